/*
 * Supplies empty onStart and onCancel, so subclasses implement only onSuccess and onError.
 */
package com.tj.framework.controller;

public abstract class SimpleListener implements Listener{
    public void onStart(){

    }

    public void onCancel(){

    }
}
