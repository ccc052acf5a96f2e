/*
 * Declares no members; ImageCacheManager holds a reference and nulls it on cancel.
 */
package com.zallero.gamediscovery;

class CacheStore {
}
