/*
 * Holds one friend row's avatar and name views for reuse.
 */
package com.zallero.gamediscovery.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class FriendListViewHolder {
    ImageView avatarImage;
    TextView nameText;
}
