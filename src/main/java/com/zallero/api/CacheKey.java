/*
 * Identifies a cached request by user guid plus request kind, so one guid can have separate user
 * and friend-list entries at the same time.
 */
package com.zallero.api;

class CacheKey {
    String guid;
    RequestType type;

    CacheKey(String guid, RequestType type) {
        this.guid = guid;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CacheKey)) return false;

        CacheKey cacheKey = (CacheKey) o;

        // guid must be non-null, because a null guid throws here and in hashCode.
        if (!guid.equals(cacheKey.guid)) return false;
        if (type != cacheKey.type) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = guid.hashCode();
        result = 31 * result + type.hashCode();
        return result;
    }
}
