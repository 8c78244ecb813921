package com.evtemex.www.util;

import android.content.Context;
import android.content.Intent;

import com.evtemex.www.bean.Topic;
import com.evtemex.www.ui.activity.OtherActivity;
import com.evtemex.www.ui.activity.TopicDetailActivity;

/**
 * 打开常用界面
 */
public class ActivityHelper {

	private final Context context;

	public ActivityHelper(Context context) {
		this.context = context;
	}

	/**
	 * 用户主页
	 */
	public void actionProfileActivity(int userId) {
		Intent intent = new Intent(context, OtherActivity.class);
		intent.putExtra("id", userId);
		context.startActivity(intent);
	}

	/**
	 * 打开帖子详情并直接进入评论输入
	 */
	public static void start_topic_activity_for_comment(Context context, Topic topic) {
		Intent intent = new Intent(context, TopicDetailActivity.class);
		intent.putExtra("id", topic.getID());
		intent.putExtra("type", topic.getType());
		intent.putExtra("comment", true);
		context.startActivity(intent);
	}
}
