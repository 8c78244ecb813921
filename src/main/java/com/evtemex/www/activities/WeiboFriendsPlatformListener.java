package com.evtemex.www.activities;

import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.evtemex.www.bean.WeiboFollowing;

import java.util.ArrayList;
import java.util.HashMap;

// 微博平台操作回调接口的实现
@SuppressWarnings({ "unchecked", "rawtypes" })
class WeiboFriendsPlatformListener implements PlatformActionListener {

	WeiboFriendsActivity activity;
	
	WeiboFriendsPlatformListener(WeiboFriendsActivity activity) {
		this.activity = activity;
	}
	
	// action 2：获取好友列表；action 9：分享
	@Override
	public void onCancel(Platform platform, int action) {
		// Only a cancelled friend fetch releases the loading flag and steps friendCursor back to the
		// page before it; other cancels do nothing.
		if (action == 2) {
			activity.loading = false;
			activity.friendCursor--;
		}
	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> res) {
		// 操作成功
		if (action == 2) {
			activity.loading = false;
			ArrayList<HashMap<String, Object>> users = (ArrayList<HashMap<String, Object>>) res
					.get("users");
			// An empty page still runs the loop and the final call below.
			if (users.size() == 0) {
				com.mob.tools.utils.UIHandler.sendEmptyMessage(2, activity);
			}
			for (HashMap<String, Object> node : users) {
				// String.valueOf turns a missing field into the text "null", never a null
				// reference.
				String name = String.valueOf(node.get("name"));
				String des = String.valueOf(node.get("description"));
				String avatar = String.valueOf(node
						.get("avatar_large"));
				WeiboFollowing following = new WeiboFollowing();
				following.setAvatar(avatar);
				following.setName(name);
				following.setDes(des);
				activity.friends.add(following);
			}
			com.mob.tools.utils.UIHandler.sendEmptyMessage(0, activity);
		} else if (action == 9) {
			Message msg = Message.obtain();
			msg.what = 1;
			msg.obj = "发送成功";
			com.mob.tools.utils.UIHandler.sendMessage(msg, activity);
		}
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {
		// For actions other than 2 and 9 the message is still sent, with no text.
		Message msg = Message.obtain();
		msg.what = 1;
		if (action == 9) {
			msg.obj = "发送失败";
		} else if (action == 2) {
			// Releasing loading and stepping friendCursor back lets the scroll listener request
			// the failed page again.
			activity.loading = false;
			activity.friendCursor--;
			msg.obj = "获取微博好友列表失败";
		}
		com.mob.tools.utils.UIHandler.sendMessage(msg, activity);
	}

}
