/*
 * Declares two callbacks, workToDo and onComplete, which take no arguments and return nothing.
 */
package com.norrerel.dumplings.cook.interfaces;

public interface IAsyncCallback {
    public void workToDo();
    public void onComplete();
}
