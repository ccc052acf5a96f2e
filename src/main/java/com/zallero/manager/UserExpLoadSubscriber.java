/*
 * Handles a loaded experience record. It replaces the manager's record only when the loaded one is
 * non-null and has strictly more points, so 80 loaded against 120 held is dropped and 150 replaces
 * it. Load errors are logged and otherwise ignored.
 */
package com.zallero.manager;

import com.zallero.common.log.Logger;
import com.zallero.user.UserExp;

import rx.Subscriber;

class UserExpLoadSubscriber extends Subscriber<UserExp> {
    final UserLoadSubscriber parent;

    UserExpLoadSubscriber(UserLoadSubscriber parent) {
        this.parent = parent;
    }

    @Override
    public void onCompleted() { }

    @Override
    public void onError(Throwable e) {
        Logger.log("UserExpManager", "PersistManager.loadUserExp() error"
                + e.getLocalizedMessage());
    }

    @Override
    public void onNext(UserExp loadedUserExp) {
        if (loadedUserExp != null && loadedUserExp.getExp() > parent.expManager.exp.getExp()) {
            parent.expManager.updateExp(loadedUserExp);
        }
    }
}
