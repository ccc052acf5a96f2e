/*
 * Rx action run on each friend-profile response that deletes its cache key from the repository, so
 * a later friend-list lookup issues a new network request; the response itself is not read.
 */
package com.zallero.api;

import com.zallero.api.response.FriendProfileResponse;

class FriendListCacheRemover implements rx.functions.Action1<FriendProfileResponse> {
    final UserRepository repository;
    final CacheKey cacheKey;

    FriendListCacheRemover(UserRepository repository, CacheKey cacheKey) {
        this.repository = repository;
        this.cacheKey = cacheKey;
    }

    @Override
    public void call(FriendProfileResponse frinedProfileResponse) {
        repository.requestCache.remove(cacheKey);
    }
}
