package com.evtemex.www.activities;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

/**
 * Reports Sina Weibo share outcomes; every outcome builds a pooled Message and passes it with the
 * activity to UIHandler.sendMessage.
 */
class WeiboShareListener implements PlatformActionListener {
	final TopicDetailActivity activity;
	WeiboShareListener(TopicDetailActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCancel(Platform platform, int action) {
		Message msg = Message.obtain();
		// what is 0 for cancel, success and error alike, so only obj tells them apart.
		msg.what = 0;
		msg.obj = "取消分享到新浪微博";
		UIHandler.sendMessage(msg, activity);
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		Message msg = Message.obtain();
		msg.what = 0;
		msg.obj = "分享到新浪微博成功";
		UIHandler.sendMessage(msg, activity);
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		Message msg = Message.obtain();
		msg.what = 0;
		msg.obj = "分享到新浪微博失败";
		UIHandler.sendMessage(msg, activity);
	}
}
