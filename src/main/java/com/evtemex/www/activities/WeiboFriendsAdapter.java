/*
 * Shows activity.friends as rows with an avatar, name, description and selection checkbox. getView
 * inflates each row once and caches its views in a WeiboFriendViewHolder tag. On every bind it
 * copies the friend's fields into those views. Count and items are read from the list, which grows
 * as the platform listener appends new pages.
 */
package com.evtemex.www.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtemex.www.R;
import com.evtemex.www.bean.WeiboFollowing;

/**
 * 数据显示适配器类
 */
public class WeiboFriendsAdapter extends BaseAdapter {
	WeiboFriendsActivity	activity;
	
	public WeiboFriendsAdapter(WeiboFriendsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return activity.friends.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.friends.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WeiboFriendViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.weibo_friend_item, parent, false);

			// Views are looked up only when a row is inflated; recycled rows get them back from
			// the tag.
			holder = new WeiboFriendViewHolder(activity);
			holder.checkBox = (CheckBox) convertView.findViewById(R.id.follow_edit);
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.friend_avatar_image);
			holder.name = (TextView) convertView
					.findViewById(R.id.nickname_text);
			holder.description = (TextView) convertView
					.findViewById(R.id.info_text);

			convertView.setTag(holder);
		} else {
			holder = (WeiboFriendViewHolder) convertView.getTag();
		}

		WeiboFollowing friend = activity.friends.get(position);
		// 用于显示头像
		activity.imageLoader.displayImage(friend.getAvatar(),
				holder.avatar, activity.imageOptions);
		holder.name.setText(friend
				.getName());
		holder.description
				.setText(friend.getDes());
		// The checkbox is set from the model on every bind, because a recycled row still shows the
		// previous friend's checked state.
		holder.checkBox.setChecked(friend.isChecked());
		return convertView;
	}

}
