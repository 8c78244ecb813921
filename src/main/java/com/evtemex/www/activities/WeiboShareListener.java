package com.evtemex.www.activities;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

/**
 * Reports each share outcome through a message. On the gacha screen, success also posts the next
 * request to the UI thread and advances weiboIndex.
 */
class WeiboShareListener implements PlatformActionListener {
	final GachaActivity activity;
	/** Gets the outcome messages: the gacha screen, or the topic screen, which has no share rotation. */
	final Handler.Callback callback;

	WeiboShareListener(GachaActivity activity) {
		this.activity = activity;
		this.callback = activity;
	}

	WeiboShareListener(TopicDetailActivity activity) {
		this.activity = null;
		this.callback = activity;
	}

	@Override
	public void onCancel(Platform platform, int action) {
		Message msg = Message.obtain();
		msg.what = 0;
		msg.obj = "取消分享到新浪微博";
		UIHandler.sendMessage(msg, callback);
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		Message msg = Message.obtain();
		msg.what = 0;
		msg.obj = "分享到新浪微博成功";
		UIHandler.sendMessage(msg, callback);
		if (activity == null) {
			return;
		}
		activity.runOnUiThread(new WeiboShareUiTask(this));
		// The index wraps: with 3 templates, 2 becomes 0. weiboShares must not be empty, or the
		// modulus throws.
		activity.weiboIndex = (activity.weiboIndex + 1) % activity.weiboShares.size();
	}

	@Override
	public void onError(Platform platform, int action, Throwable error) {
		Message msg = Message.obtain();
		msg.what = 0;
		msg.obj = "分享到新浪微博失败";
		UIHandler.sendMessage(msg, callback);
	}
}
