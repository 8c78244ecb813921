/*
 * Binds the activity's customers list to rows of R.layout.black_list_item, showing each blocked
 * customer's nickname and avatar. Count and items are read from that list on every call, so a
 * change to it shows only after the adapter is told the data changed.
 */
package com.evtemex.www.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evtemex.www.R;
import com.evtemex.www.bean.BlockedCustomer;

/**
 * 数据显示适配器类
 */
class BlackListAdapter extends BaseAdapter {
	BlackListActivity activity;
	
	BlackListAdapter(BlackListActivity activity) {
		this.activity = activity;
	}
	@Override
	public int getCount() {
		return activity.customers.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.customers.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id, so an id points to a different customer once the
		// list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BlackListViewHolder holder;
		// A new row gets its holder stored as the view tag, and a recycled row takes it back from
		// the tag, so views are looked up once per row.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.black_list_item, parent,
					false);
			holder = new BlackListViewHolder(this, convertView);
			convertView.setTag(holder);
		} else {
			holder = (BlackListViewHolder) convertView.getTag();
		}
		BlockedCustomer customer = activity.customers.get(position);
		holder.name.setText(customer.getBlockedCustomer().getNickName());
		activity.imageLoader.displayImage(customer.getBlockedCustomer()
				.getAvatarPic(), holder.avatar, activity.displayOptions);
		return convertView;
	}

}
