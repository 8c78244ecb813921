/*
 * Caches one like row's avatar and nick name views, which LikeAdapter fills in when it inflates
 * the row.
 */
package com.evtemex.www.notification;

import android.widget.ImageView;
import android.widget.TextView;

class LikeViewHolder{
    final LikeAdapter adapter;
    ImageView avatarView;
    TextView nicknameView;

    LikeViewHolder(LikeAdapter adapter) {
        this.adapter = adapter;
    }
}
