package com.zallero.gamediscovery.activities;

/**
 * Maps the heap size constants to switch case indices.
 */

class HeapSizeSwitchMap {
    /**
     * Indexed by HeapSize ordinal; slots never assigned stay 0, so case numbers 1 to 6 mark known
     * constants and 0 means unmapped.
     */
    static final int[] HEAP_SIZE_CASES = new int[HeapSize.values().length];

    static {
        // Each constant sits in its own try, so a constant missing at run time leaves only its
        // slot at 0 and the rest are still filled.
        try {
            HEAP_SIZE_CASES[HeapSize.TINY_HEAP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            HEAP_SIZE_CASES[HeapSize.SMALL_HEAP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            HEAP_SIZE_CASES[HeapSize.MEDIUM_HEAP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            HEAP_SIZE_CASES[HeapSize.MEDIUM_LARGE_HEAP.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            HEAP_SIZE_CASES[HeapSize.LARGE_HEAP.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            HEAP_SIZE_CASES[HeapSize.HUGE_HEAP.ordinal()] = 6;
        } catch (NoSuchFieldError e) {
        }
    }
}
