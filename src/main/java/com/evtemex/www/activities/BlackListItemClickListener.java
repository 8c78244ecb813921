/*
 * Opens UserInfoActivity for the tapped blocked customer, passing the blocked customer's id under
 * "id".
 */
package com.evtemex.www.activities;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evtemex.www.bean.BlockedCustomer;

/**
 * 选项点击监听器类
 */
class BlackListItemClickListener implements AdapterView.OnItemClickListener {
	BlackListActivity activity;
	
	BlackListItemClickListener(BlackListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		BlockedCustomer customer = activity.customers.get(position);
		Intent intent = new Intent(activity, UserInfoActivity.class);
		intent.putExtra("id", customer.getBlockedCustomerID());
		// Only this caller sets isBlocked to true; the user list sends just the id.
		intent.putExtra("isBlocked", true);
		activity.startActivity(intent);
	}

}
