/*
 * Sets up a UserExpManager from each user the session reports. It takes the user's experience
 * record, or a level-1 record with all counts at zero when there is none, and copies the user's
 * gems into a new set. For device accounts it then loads experience and gems through
 * AnalyticsInitializer. UserExpLoadSubscriber keeps the loaded record only if it has more points.
 */
package com.zallero.manager;

import com.zallero.user.AccountType;
import com.zallero.user.User;
import com.zallero.user.UserExp;
import com.zallero.core.setup.AnalyticsInitializer;

import java.util.HashSet;

import rx.Subscriber;

class UserLoadSubscriber extends Subscriber<User> {
    final UserExpManager expManager;
    UserLoadSubscriber(UserExpManager expManager) {
        this.expManager = expManager;
    }

    @Override
    public void onCompleted() { }

    @Override
    public void onError(Throwable e) { }

    @Override
    public void onNext(User user) {
        expManager.exp = user.getExpInfo();
        if (expManager.exp == null) {
            expManager.exp = new UserExp(1, 0, 0, 0,
                    0, 0, 0, 0);
        }
        if (user.getGems() != null) {
            expManager.gems = new HashSet<>(user.getGems());
        } else {
            expManager.gems = new HashSet<>();
        }

        String guid = user.getGuid();
        boolean isGuest = user.getType() == AccountType.DEVICE.getValue();
        if (isGuest) {
            AnalyticsInitializer.loadUserExp(guid)
                    .subscribe(new UserExpLoadSubscriber(this));

           AnalyticsInitializer.loadGems(guid)
                    .subscribe(new UserExpSubscriber(this));
        }
    }
}
