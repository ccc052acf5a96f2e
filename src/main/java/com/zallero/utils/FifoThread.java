/*
 * Pool thread that lowers its own priority to the Android background level before running its
 * task.
 */
package com.zallero.utils;

class FifoThread extends Thread {
    final FifoThreadFactory threadFactory;

    FifoThread(FifoThreadFactory factory, Runnable runnable, String name) {
        super(runnable, name);
        this.threadFactory = factory;
    }

    @Override
    public void run() {
        // The priority is set from inside run because setThreadPriority applies to the calling
        // thread.
        android.os.Process.setThreadPriority(
                android.os.Process.THREAD_PRIORITY_BACKGROUND);
        super.run();
    }
}
