/*
 * FutureTask that carries ordering keys so a PriorityBlockingQueue can order pending work. The
 * priority is read from the wrapped Prioritized runnable, and the sequence number comes from
 * FifoThreadPoolExecutor's counter. Lower priority values run first, and tasks with equal priority
 * run in the order they were submitted.
 */
package com.zallero.utils;

import java.util.concurrent.FutureTask;

class FifoPriorityTask<T> extends FutureTask<T> implements Comparable {

    private final int priority;
    private final int sequence;

    public FifoPriorityTask(Runnable runnable, T result, int sequence) {
        super(runnable, result);
        // Without Prioritized there is no priority to read, so construction fails instead of
        // queueing an unordered task.
        if (!(runnable instanceof Prioritized)) {
            throw new IllegalArgumentException("FifoPriorityThreadPoolExecutor must be given Runnables that implement Prioritized");
        }
        priority = ((Prioritized) runnable).getPriority();
        this.sequence = sequence;
    }

    public int compareOrder(FifoPriorityTask<?> other) {
        int diff = priority - other.priority;
        // With equal priorities the sequence breaks the tie: sequences 5 and 3 give 2, so the task
        // with sequence 3 comes out of the queue first.
        return diff == 0 ? sequence - other.sequence : diff;
    }

    @Override
    public int compareTo(Object other) {
        return compareOrder((FifoPriorityTask<?>) other);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof FifoPriorityTask<?>) {
            FifoPriorityTask<?> other = (FifoPriorityTask<?>) o;
            // Equality and hashCode use the same two fields as the ordering, which keeps them
            // consistent with compareTo.
            return sequence == other.sequence && priority == other.priority;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return priority * 31 + sequence;
    }
}
