/*
 * Starts a new thread for each call and runs the task, then the callback, on it. An exception in
 * the task ends that thread before the callback runs.
 */
package com.lib.task;

/**
 * Runs tasks off the main thread. The callback is called on the same background thread, after
 * the task; it posts to its own handler where it needs the main thread.
 */
public final class TaskRunner {
    public static void execute(Runnable task, TaskCallback callback) {
        new Thread(() -> {
            task.run();
            // A Runnable has no result to hand on.
            callback.back(null);
        }, "TaskRunner").start();
    }
}
