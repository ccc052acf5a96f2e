/*
 * Attached by fetchItem via doOnNext: each fetched user is cached under its guid, then replayed
 * through the owner's item subject.
 */
package com.zallero.cache;

import com.zallero.user.User;
import rx.functions.Action1;

class ItemStoreAction implements Action1<User> {

    final ItemCache owner;

    ItemStoreAction(ItemCache owner) {
        this.owner = owner;
    }

    @Override
    public void call(User response) {
        owner.putItem(response);
        owner.itemSubject.onNext(response);
    }
}
