package com.zallero.gamediscovery.adapters;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Views of one friend row, kept as the row's tag so recycled rows skip lookups.
 */
class FriendViewHolder2 {
    ImageView avatarImage;
    TextView nameText;
}
