package com.zallero.api;

import com.zallero.api.response.FriendProfileResponse;

/**
 * Removes its key from requestCache when a friend profile response arrives, so getFriendList
 * fetches again.
 */
class FriendListCacheRemover implements rx.c.b_2<FriendProfileResponse> {
    final UserRepository repository;
    final CacheKey cacheKey;

    FriendListCacheRemover(UserRepository repository, CacheKey cacheKey) {
        this.repository = repository;
        this.cacheKey = cacheKey;
    }

    @Override
    public void a(FriendProfileResponse frinedProfileResponse) {
        repository.requestCache.remove(cacheKey);
    }
}
