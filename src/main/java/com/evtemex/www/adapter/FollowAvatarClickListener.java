package com.evtemex.www.adapter;

/**
 * The avatar on a follow notification: opens the page of the new follower.
 */
class FollowAvatarClickListener extends AtAvatarClickListener {

    FollowAvatarClickListener(NotificationRecyclerAdapter adapter, String customerId) {
        super(adapter, customerId);
    }
}
