/*
 * Holds one conversation row's views, and ConversationUserHandler writes its name and avatar
 * views.
 */
package com.evtemex.www.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ConversationViewHolder {
    TextView nameView;
    TextView unreadView;
    TextView messageView;
    TextView timeView;
    ImageView avatarView;
    View failView;
    RelativeLayout container;
}
