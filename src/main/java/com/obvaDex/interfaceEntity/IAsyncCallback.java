/*
 * Declares two no-argument, no-result callbacks, workToDo and onComplete, for callers to
 * implement.
 */
package com.obvaDex.interfaceEntity;

// for the asynchronous executing
public interface IAsyncCallback {
    void workToDo();
    void onComplete();
}
