package com.zallero.gamediscovery.fragments;

import com.zallero.gamediscovery.activities.MemoryHeapLevel;

/**
 * Maps {@link MemoryHeapLevel} constants to switch case numbers.
 */
class HeapSizeSwitchMap {

	/**
	 * Indexed by MemoryHeapLevel ordinal. Entries hold case numbers 1 to 6, and 0 means no case. It is
	 * sized from values(), so every ordinal has a slot.
	 */
	static final int[] $SwitchMap$com$zallero$gamediscovery$activities$HeapSize = new int[MemoryHeapLevel.values().length];

	// A constant missing at runtime is left unmapped.
	static {
		// Each constant has its own try, so one missing constant does not skip the others.
		try {
			$SwitchMap$com$zallero$gamediscovery$activities$HeapSize[MemoryHeapLevel.TINY_HEAP.ordinal()] = 1;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$zallero$gamediscovery$activities$HeapSize[MemoryHeapLevel.SMALL_HEAP.ordinal()] = 2;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$zallero$gamediscovery$activities$HeapSize[MemoryHeapLevel.MEDIUM_HEAP.ordinal()] = 3;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$zallero$gamediscovery$activities$HeapSize[MemoryHeapLevel.MEDIUM_LARGE_HEAP.ordinal()] = 4;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$zallero$gamediscovery$activities$HeapSize[MemoryHeapLevel.LARGE_HEAP.ordinal()] = 5;
		} catch (NoSuchFieldError e) {}
		try {
			$SwitchMap$com$zallero$gamediscovery$activities$HeapSize[MemoryHeapLevel.HUGE_HEAP.ordinal()] = 6;
		} catch (NoSuchFieldError e) {}
	}
}
