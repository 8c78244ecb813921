/*
 * Opens UserInfoActivity for the customer behind one like. It passes like.getCustomerID() as the
 * id extra and starts the activity through the LikeListFragment reached via the adapter.
 */
package com.evtemex.www.notification;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.activities.UserInfoActivity;
import com.evtemex.www.bean.Like;

class LikeAvatarClickListener implements View.OnClickListener {
    final LikeAdapter adapter;
    final Like like;

    LikeAvatarClickListener(LikeAdapter adapter, Like like) {
        this.adapter = adapter;
        this.like = like;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.fragment.context, UserInfoActivity.class);
        intent.putExtra("id", like.getCustomerID());
        adapter.fragment.startActivity(intent);
    }
}
