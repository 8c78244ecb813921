/*
 * Toggles a Weibo friend's selection on tap. It flips the row checkbox, stores the state in the
 * WeiboFollowing, and adds the friend to or removes it from activity.selectedFriends.
 */
package com.evtemex.www.activities;

import android.view.View;
import android.widget.AdapterView;

import com.evtemex.www.bean.WeiboFollowing;

// ListView 项点击监听器
class WeiboFriendItemClickListener implements AdapterView.OnItemClickListener {
	
	WeiboFriendsActivity activity;
	
	WeiboFriendItemClickListener(WeiboFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		WeiboFriendViewHolder holder = (WeiboFriendViewHolder) view.getTag();
		WeiboFollowing following = activity.friends.get(position);
		holder.checkBox.setChecked(!holder.checkBox.isChecked());
		following.setChecked(holder.checkBox.isChecked());
		// selectedFriends follows the checkbox, so the share listener reads only the friends
		// chosen here.
		if (holder.checkBox.isChecked())
			activity.selectedFriends.add(following);
		else
			activity.selectedFriends.remove(following);
	}

}
