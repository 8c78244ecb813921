package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.evtemex.www.bean.WeiboFollowing;

/**
 * A tap on a friend row checks or unchecks the friend for the invite.
 */
class FriendItemClickListener implements AdapterView.OnItemClickListener {

    final WeiboFriendsActivity activity;

    FriendItemClickListener(WeiboFriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WeiboFriendsActivity.ViewHolder holder = (WeiboFriendsActivity.ViewHolder) view.getTag();
        WeiboFollowing following = activity.friends.get(position);
        following.setChecked(!following.isChecked());
        holder.checkBox.setChecked(following.isChecked());
    }
}
