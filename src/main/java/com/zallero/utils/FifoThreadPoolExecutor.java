package com.zallero.utils;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs Prioritized tasks by priority, then in submission order, on a pool of background threads.
 */
public class FifoThreadPoolExecutor extends ThreadPoolExecutor {

    AtomicInteger sequence = new AtomicInteger();

    /**
     * Core and maximum sizes are equal; with an unbounded queue no extra threads are ever created.
     */
    public FifoThreadPoolExecutor(int size) {
        this(size, size, 0L, TimeUnit.MILLISECONDS,
                new FifoThreadFactory());
    }

    /**
     * @param corePoolSize
     *            The size of the pool
     * @param maximumPoolSize
     *            The maximum size of the pool
     * @param keepAliveTime
     *            The amount of time that extra threads will be kept alive
     *            waiting for new tasks
     * @param unit
     *            The unit of time that keepAliveTime represents
     * @param threadFactory
     *            The factory to create new threads with
     */
    public FifoThreadPoolExecutor(int corePoolSize, int maximumPoolSize,
                                  long keepAliveTime, TimeUnit unit, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit,
                new PriorityBlockingQueue<Runnable>(), threadFactory);
    }

    /**
     * execute() bypasses this wrapping. The sequence number breaks ties so equal priorities run
     * first in, first out.
     */
    @Override
    protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
        RunnableFuture<T> fifoPriorityTask = new FifoPriorityTask<T>(runnable,
                value, sequence.getAndIncrement());
        return fifoPriorityTask;
    }
}
