/*
 * Thread factory that creates background FifoThreads named "fifo-pool-thread-" with a counter
 * starting at 0.
 */
package com.zallero.utils;

import java.util.concurrent.ThreadFactory;

public class FifoThreadFactory implements ThreadFactory {

    /**
     * Incremented after each thread is created, so it also counts the threads made so far.
     */
    int threadCount = 0;

    @Override
    public Thread newThread(Runnable runnable) {
        String name = "fifo-pool-thread-" + threadCount;
        Thread th = new FifoThread(this, runnable, name);
        threadCount++;
        return th;
    }
}
