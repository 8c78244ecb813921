/*
 * Shows UserListActivity.items as user rows with avatar, nickname and description. Each FollowFans
 * record holds two users: listType 0 shows the followed user and any other value shows the
 * follower. Rows are recycled through a UserListViewHolder stored as the view tag. Count and items
 * are read from the activity's list on every call.
 */
package com.evtemex.www.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtemex.www.R;
import com.evtemex.www.bean.Customer;
import com.evtemex.www.bean.FollowFans;

/**
 * 数据显示适配器类
 */
public class UserListAdapter extends BaseAdapter {
	UserListActivity activity;

	public UserListAdapter(UserListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UserListViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.user_info_list_item, parent, false);

			// Views are looked up once, when a row is inflated, and cached in the holder; recycled
			// rows reuse them.
			holder = new UserListViewHolder(this);
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.user_avatar_image);
			holder.nickname = (TextView) convertView
					.findViewById(R.id.user_nickname_text);
			holder.description = (TextView) convertView
					.findViewById(R.id.info_text);

			convertView.setTag(holder);
		} else {
			holder = (UserListViewHolder) convertView.getTag();
		}

		FollowFans info = activity.items.get(position);
		// This choice matches UserListItemClickListener, so tapping a row opens the user drawn in
		// it.
		Customer customer;
		// 列表类型 0 为关注列表，显示被关注的用户
		if (activity.listType == 0) {
			customer = info.getFocusedCustomer();
		} else {
			customer = info.getCustomer();
		}
		// 用于显示头像
		activity.imageLoader.displayImage(customer.getAvatarPic(),
				holder.avatar, activity.imageOptions);
		holder.nickname.setText(customer.getNickName());
		// A null description is shown as empty text.
		holder.description.setText(customer.getDes() == null ? "" : customer
				.getDes());
		return convertView;
	}

}
