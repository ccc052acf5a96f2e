/*
 * Rx action that removes one request-cache entry from the repository when a user is emitted, so
 * the next lookup starts a fresh request.
 */
package com.zallero.api;

import com.zallero.user.User;

class CacheRemover implements rx.functions.Action1<User> {
    final UserRepository repository;
    final CacheKey cacheKey;

    CacheRemover(UserRepository repository, CacheKey cacheKey) {
        this.repository = repository;
        this.cacheKey = cacheKey;
    }

    @Override
    public void call(User user) {
        repository.requestCache.remove(cacheKey);
    }
}
