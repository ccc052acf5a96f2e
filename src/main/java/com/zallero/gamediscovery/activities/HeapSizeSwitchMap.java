package com.zallero.gamediscovery.activities;

/**
 * Maps the heap size constants to switch case indices.
 */

class HeapSizeSwitchMap {
    /**
     * Indexed by MemoryHeapLevel ordinal; slots never assigned stay 0, so case numbers 1 to 6 mark
     * known constants and 0 means unmapped.
     */
    static final int[] HEAP_SIZE_CASES = new int[MemoryHeapLevel.values().length];

    static {
        // Each constant sits in its own try, so a constant missing at run time leaves only its
        // slot at 0 and the rest are still filled.
        try {
            HEAP_SIZE_CASES[MemoryHeapLevel.TINY_HEAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            HEAP_SIZE_CASES[MemoryHeapLevel.SMALL_HEAP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            HEAP_SIZE_CASES[MemoryHeapLevel.MEDIUM_HEAP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            HEAP_SIZE_CASES[MemoryHeapLevel.MEDIUM_LARGE_HEAP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            HEAP_SIZE_CASES[MemoryHeapLevel.LARGE_HEAP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            HEAP_SIZE_CASES[MemoryHeapLevel.HUGE_HEAP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
