/*
 * Routes a tap in the share dialog by view ID to the WeChat Moments, QZone or Weibo share method,
 * then closes the dialog. Taps on other views only close it.
 */
package com.evtemex.www.activities;

import android.view.View;

import com.evtemex.www.R;

class ShareDialogClickListener implements View.OnClickListener {

	final TopicDetailActivity activity;

	ShareDialogClickListener(TopicDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.share_to_wechat: {
			activity.shareToWechatMoments();
			break;
		}
		case R.id.share_to_qz: {
			activity.shareToQZone();
			break;
		}
		case R.id.share_to_weibo: {
			activity.shareToWeibo();
			break;
		}
		}
		activity.shareDialog.dismiss();
	}

}
