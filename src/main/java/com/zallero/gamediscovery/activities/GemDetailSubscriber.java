package com.zallero.gamediscovery.activities;

import com.bumptech.glide.f_2;
import com.zallero.base.R;
import com.zallero.user.User;
import com.zallero.utils.CircleCropTransformation;

import rx.Subscriber;

/**
 * Observer that updates the current gem's data.
 */

class GemDetailSubscriber extends Subscriber<User> {
    final MainActivity activity;

    GemDetailSubscriber(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(User profile) {
        activity.userNameTextView.setText(profile.getName());
        // Fetch the user image
        String imgUrl = profile.getImgUrl();
        // A null URL shows the fixed invite icon; both branches crop to a circle.
        if (imgUrl == null) {
            f_2.b(activity.activityContext).a(Integer.valueOf(R.drawable.ic_invite_friend)).a(new CircleCropTransformation(activity.activityContext)).a(activity.userImageView);
        } else {
            f_2.b(activity.activityContext).a(imgUrl)
                    .a(R.drawable.gem_list_icon).a(new CircleCropTransformation(activity.activityContext)).a
                    (activity.userImageView);
        }

        // imgUrl is passed even when null.
        activity.showUserProfile(profile.getName(), imgUrl);
    }
}
