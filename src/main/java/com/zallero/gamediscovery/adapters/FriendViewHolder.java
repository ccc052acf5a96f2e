/*
 * Holds a friend cell's name, avatar and level views, stored as the cell's tag for reuse.
 */
package com.zallero.gamediscovery.adapters;

import android.widget.ImageView;
import android.widget.TextView;

class FriendViewHolder
{
    TextView nameView;
    ImageView avatarView;
    TextView levelView;
}
