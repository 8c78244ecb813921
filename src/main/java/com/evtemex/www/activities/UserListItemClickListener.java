/*
 * Opens UserInfoActivity for the user in the tapped row: the followed user when listType is 0,
 * otherwise the follower, the same rule UserListAdapter uses to draw the row.
 */
package com.evtemex.www.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evtemex.www.bean.Customer;
import com.evtemex.www.bean.FollowFans;

// ListView 项点击监听器
class UserListItemClickListener implements AdapterView.OnItemClickListener {
	UserListItemClickListener(UserListActivity activity) {
		this.activity = activity;
	}

	UserListActivity activity;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Customer customer;
		FollowFans info = activity.items.get(position);
		// 列表类型 0 为关注列表，显示被关注的用户
		if (activity.listType == 0) {
			customer = info.getFocusedCustomer();
		} else {
			customer = info.getCustomer();
		}
		Intent intent = new Intent(activity, UserInfoActivity.class);
		// Only the id is sent; unlike the black list, no isBlocked extra is added.
		intent.putExtra("id", customer.getId());
		activity.startActivity(intent);
	}
}
