/*
 * Holds the Scheduler singleton; class initialization creates it, and starts its thread, the first
 * time this holder is used.
 */
package com.tj.framework.scheduler;

class SchedulerHolder {
    public static final Scheduler instance = new Scheduler();
}
