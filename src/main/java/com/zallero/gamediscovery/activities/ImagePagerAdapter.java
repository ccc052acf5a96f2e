/*
 * Pages image detail fragments for ImageDetailActivity from its imageUrls, recording each created
 * fragment in shareTargets so the activity can reach them.
 */
package com.zallero.gamediscovery.activities;

import android.support.v4.app.Fragment;

import com.zallero.gamediscovery.fragments.ImageDetailFragment;

class ImagePagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
    private final int count;
    final ImageDetailActivity activity;

    public ImagePagerAdapter(ImageDetailActivity activity, android.support.v4.app.FragmentManager fragmentManager, int count) {
        super(fragmentManager);
        this.activity = activity;
        this.count = count;
        // Replaces shareTargets with an array of count empty slots; imageUrls must hold at least
        // count entries.
        activity.shareTargets = new ImageDetailFragment[count];
    }

    public Fragment getItem(int position) {
        ImageDetailFragment fragment = ImageDetailFragment.newInstance(this.activity.imageUrls[position]);
        // Overwrites the slot each time the pager recreates this page.
        this.activity.shareTargets[position] = fragment;
        return fragment;
    }

    public int getCount() {
        return this.count;
    }
}
