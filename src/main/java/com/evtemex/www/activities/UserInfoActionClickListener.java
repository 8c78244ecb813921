/*
 * Passes every tap on its view to the profile screen's toggleAvatarZoom and ignores which view was
 * tapped.
 */
package com.evtemex.www.activities;

import android.view.View;

class UserInfoActionClickListener implements View.OnClickListener 
{

	final UserInfoActivity activity;

	UserInfoActionClickListener(UserInfoActivity activity) 
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) 
	{
		activity.toggleAvatarZoom();
	}

}
