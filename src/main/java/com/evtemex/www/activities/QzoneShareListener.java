package com.evtemex.www.activities;

import android.os.Handler;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.mob.tools.utils.UIHandler;

import java.util.HashMap;

/**
 * Reports each share outcome through a message. On the gacha screen, success also posts the next
 * request to the UI thread and advances qzoneIndex.
 */
class QzoneShareListener implements PlatformActionListener {
	final GachaActivity activity;
	/** Gets the outcome messages: the gacha screen, or the topic screen, which has no share rotation. */
	final Handler.Callback callback;

	QzoneShareListener(GachaActivity activity) {
		this.activity = activity;
		this.callback = activity;
	}

	QzoneShareListener(TopicDetailActivity activity) {
		this.activity = null;
		this.callback = activity;
	}

	@Override
	public void onCancel(Platform platform, int action) {
		Message msg = Message.obtain();
		msg.what = 0;
		msg.obj = "取消分享到QQ空间";
		UIHandler.sendMessage(msg, callback);
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		Message msg = Message.obtain();
		msg.what = 0;
		msg.obj = "分享到QQ空间成功";
		UIHandler.sendMessage(msg, callback);
		if (activity == null) {
			return;
		}
		activity.runOnUiThread(new QzoneShareUiTask(this));
		// The index wraps: with 3 templates, 2 becomes 0. qzoneShares must not be empty, or the
		// modulus throws.
		activity.qzoneIndex = (activity.qzoneIndex + 1) % activity.qzoneShares.size();
	}

	@Override
	public void onError(Platform platform, int action, Throwable error) {
		Message msg = Message.obtain();
		msg.what = 0;
		msg.obj = "分享到QQ空间失败";
		UIHandler.sendMessage(msg, callback);
	}
}
