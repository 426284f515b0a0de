/*
 * Receives the task's result as a string, which TaskRunner always passes as null.
 */
package com.lib.task;

/**
 * Called by TaskRunner once its task has run.
 */
public interface TaskCallback {
    void back(String result);
}
