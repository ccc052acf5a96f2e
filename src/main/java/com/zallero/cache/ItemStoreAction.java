package com.zallero.cache;

import com.zallero.user.User;
import rx.c.b_2;

class ItemStoreAction implements b_2<User> {

    final ItemCache owner;

    ItemStoreAction(ItemCache owner) {
        this.owner = owner;
    }

    @Override
    public void a(User response) {
        // Cached before posting, so itemSubject observers see the updated cache.
        owner.putItem(response);
        owner.itemSubject.a(response);
    }
}
