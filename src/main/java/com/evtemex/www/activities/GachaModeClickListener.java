/*
 * Sends a click to one of three share methods on the activity, chosen by the clicked view's id.
 * The share dialog is closed after every click, including ids that match no case.
 */
package com.evtemex.www.activities;

import android.view.View;

import com.evtemex.www.R;

class GachaModeClickListener implements View.OnClickListener {
	final GachaActivity activity;

	GachaModeClickListener(GachaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.share_qzone_zone:
			activity.shareToQZone();
			break;
		case R.id.share_qzone_friends:
			activity.shareToWechatMoments();
			break;
		case R.id.share_qzone_weibo:
			activity.shareToWeibo();
			break;
		}
		activity.shareDialog.dismiss();
	}
}
