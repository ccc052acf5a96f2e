/*
 * Gives the priority FifoPriorityTask reads once; lower values run first.
 */
package com.zallero.utils;

public interface Prioritized {
    int getPriority();
}
