/*
 * Package-private class that declares no members or behaviour.
 */
package com.tj.framework.scheduler;

class SchedulerHelper {
}
