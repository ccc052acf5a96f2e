/*
 * Fills the activity's profile header from each emitted User. It sets the name, loads the avatar
 * with a circular crop, then shows the profile with the name and image URL. Completion and errors
 * are ignored.
 */
package com.zallero.gamediscovery.activities;

import com.bumptech.glide.Glide;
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
        // With no image URL, a local invite-friend drawable is loaded instead. Otherwise the
        // remote image shows the gem list icon as a placeholder while it loads.
        if (imgUrl == null) {
            Glide.with(activity.activityContext).load(Integer.valueOf(R.drawable.ic_invite_friend)).transform(new CircleCropTransformation(activity.activityContext)).into(activity.userImageView);
        } else {
            Glide.with(activity.activityContext).load(imgUrl)
                    .placeholder(R.drawable.gem_list_icon).transform(new CircleCropTransformation(activity.activityContext)).into
                    (activity.userImageView);
        }

        // Receives the raw URL, which may be null here.
        activity.showUserProfile(profile.getName(), imgUrl);
    }
}
