/*
 * Lazily created singleton that owns a single-thread executor and a cache reference. getInstance
 * is synchronized, so concurrent first calls still create one instance.
 */
package com.zallero.gamediscovery;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageCacheManager {

	private static ImageCacheManager instance = null;

	private Object cacheLock = new Object();
	private CacheStore cache = null;
	private ExecutorService executor = null;
	private Object stateLock = new Object();
	private boolean cancelled = false;

	private ImageCacheManager() {
		executor = Executors.newSingleThreadExecutor();
	}

	public static synchronized ImageCacheManager getInstance() {
		if (instance == null) instance = new ImageCacheManager();
		return instance;
	}

	/**
	 * Each field is guarded by its own lock; the flag is set first, then the cache is dropped.
	 */
	public void cancelPending() {
		synchronized (stateLock) {
			cancelled = true;
		}
		synchronized (cacheLock) {
			cache = null;
		}
	}

}
