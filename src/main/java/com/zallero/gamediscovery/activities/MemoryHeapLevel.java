/*
 * Heap size buckets, declared from smallest to largest.
 */
package com.zallero.gamediscovery.activities;

public enum MemoryHeapLevel {
    TINY_HEAP, SMALL_HEAP, MEDIUM_HEAP, MEDIUM_LARGE_HEAP, LARGE_HEAP, HUGE_HEAP
}
