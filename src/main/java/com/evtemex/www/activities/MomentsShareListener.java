/*
 * Reports WeChat Moments share outcomes to GachaActivity as message 0 carrying a text, sent
 * through UIHandler. On success it also posts a GachaRefreshTask to the UI thread and advances
 * wechatIndex.
 */
package com.evtemex.www.activities;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

class MomentsShareListener implements PlatformActionListener {
	final GachaActivity activity;

	MomentsShareListener(GachaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(Platform platform, int action) {
		Message msg = Message.obtain();
		msg.what = 0;
		msg.obj = "取消分享到朋友圈";
		UIHandler.sendMessage(msg, activity);
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		Message msg = Message.obtain();
		msg.what = 0;
		msg.obj = "分享到朋友圈成功";
		UIHandler.sendMessage(msg, activity);
		activity.runOnUiThread(new GachaRefreshTask(this));
		// The index wraps around: with 3 shares, index 2 becomes 0, so the first template comes up
		// again.
		activity.wechatIndex = (activity.wechatIndex + 1) % activity.wechatShares.size();
	}

	@Override
	public void onError(Platform platform, int action, Throwable error) {
		Message msg = Message.obtain();
		msg.what = 0;
		msg.obj = "分享到朋友圈失败";
		UIHandler.sendMessage(msg, activity);
	}
}
