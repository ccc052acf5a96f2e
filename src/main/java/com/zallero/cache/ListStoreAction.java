/*
 * Attached by fetchList via doOnNext: each fetched list is stored under the requested key, letting
 * getItems serve it from cache, then posted to listSubject.
 */
package com.zallero.cache;

import java.util.List;

import com.zallero.user.User;
import rx.functions.Action1;

class ListStoreAction implements Action1<List<User>> {

    final ItemCache owner;
    final String key;

    ListStoreAction(ItemCache owner, String key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public void call(List<User> response) {
        owner.putList(key, response);
        owner.listSubject.onNext(response);
    }
}
