/*
 * Opens UserInfoActivity when an avatar is clicked, passing the stored position as the "id" extra.
 */
package com.evtemex.www.hx;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.activities.UserInfoActivity;

class UserAvatarClickListener implements View.OnClickListener {

	/**
	 * 当前的Adapter
	 */
	final HXMessageAdapter adapter;

	final int position; 
	
	UserAvatarClickListener(HXMessageAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// A position of -1 makes the click do nothing.
		if(position != -1){
			Intent intent = new Intent(adapter.context, UserInfoActivity.class);
			intent.putExtra("id", position);
	        adapter.context.startActivity(intent);
		}
	}

}
