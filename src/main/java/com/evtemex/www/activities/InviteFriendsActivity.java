/*
 * Lists sharing and friend-finding options in a ListView; its adapter and item click listener are
 * built with this activity and reach the package-visible final methods here. The share methods
 * send the app's link through ShareSDK to Wechat, Moments, QQ or QZone, and two others open
 * ContactListActivity or WeiboFriendsActivity. Each share reads title, link and image URL from the
 * "ShareTemplate" preferences, uses built-in defaults for keys that are absent, fills that
 * platform's ShareParams, attaches a result listener and calls share. handleMessage shows a
 * message's object as a toast.
 */
package com.evtemex.www.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ListView;
import android.widget.Toast;

import com.evtemex.www.R;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 分享到哪些平台的Activity
 */
@SuppressWarnings("SpellCheckingInspection")
public class InviteFriendsActivity extends BaseActivity implements Handler.Callback {
	private ListView shareList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_invite);

		initViews();
	}

	private void initViews() {
		// The left title button closes this screen through its own listener class.
		setLeftClickListener(new InviteCloseClickListener(this));

		shareList = (ListView) findViewById(R.id.shareList);
		shareList.setAdapter(new InviteOptionAdapter(this));
		shareList.setOnItemClickListener(new InviteItemClickListener(this));
	}

	final void shareToMoments() {
		shareWechatOrMoments(true);
	}

	final void shareToWechat() {
		shareWechatOrMoments(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart("InviteFriendsActivity");
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("InviteFriendsActivity");
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	private void shareWechatOrMoments(boolean moments) {
		// Wechat and Moments read the app_wechat_* keys; QQ and QZone read app_qq_*.
		SharedPreferences shareTemplatePreferences = getSharedPreferences("ShareTemplate", MODE_PRIVATE);
		String title = shareTemplatePreferences.getString("app_wechat_content", "推荐给你一个好玩的应用，它的名字叫趣玩。");
		String titleUrl = shareTemplatePreferences.getString("app_wechat_link", "http://www.funapp.example/special/app-all.html");
		String imagePath = shareTemplatePreferences.getString("app_wechat_pic", "http://static.funapp.example/bundles/webappindex/upload/img/5562f29f376d6applogo.png");

		Platform.ShareParams sp;
		Platform wechat;
		// true picks the Moments params and platform, false the Wechat ones; everything else is
		// shared.
		if (moments) {
			sp = new WechatMoments.ShareParams();
			wechat = ShareSDK.getPlatform(WechatMoments.NAME);
		} else {
			sp = new Wechat.ShareParams();
			wechat = ShareSDK.getPlatform(Wechat.NAME);
		}
		// 分享网页
		sp.setShareType(4);
		sp.setTitle(title);
		sp.setText(title);
		sp.setImageUrl(imagePath);
		sp.setUrl(titleUrl);

		// 设置分享完成后的回调
		wechat.setPlatformActionListener(new ShareResultListener(this));
		wechat.share(sp);
	}

	final void shareQQ() {
		SharedPreferences shareTemplatePreferences = getSharedPreferences("ShareTemplate", MODE_PRIVATE);
		String title = shareTemplatePreferences.getString("app_qq_content", "推荐给你一个好玩的应用，它的名字叫趣玩。");
		String titleUrl = shareTemplatePreferences.getString("app_qq_link", "http://www.funapp.example/special/app-all.html");
		String imagePath = shareTemplatePreferences.getString("app_qq_pic", "http://static.funapp.example/bundles/webappindex/upload/img/3b0e0160dfc993e41e7c01dca4e2ea5d.png");

		QQ.ShareParams sp = new QQ.ShareParams();
		Platform qq = ShareSDK.getPlatform(QQ.NAME);
		sp.setTitle(title);
		sp.setTitleUrl(titleUrl); //分享链接
		// QQ text is the title with the link appended, unlike the other platforms, which send the
		// title alone.
		sp.setText(title + titleUrl);
		sp.setImageUrl(imagePath);
		sp.setUrl(titleUrl);

		qq.setPlatformActionListener(new ShareErrorMessageListener(this));
		qq.share(sp);
	}



	final void shareToQzone() {
		SharedPreferences shareTemplatePreferences = getSharedPreferences("ShareTemplate", MODE_PRIVATE);
		String title = shareTemplatePreferences.getString("app_qq_content", "推荐给你一个好玩的应用，它的名字叫趣玩。");
		String titleUrl = shareTemplatePreferences.getString("app_qq_link", "http://www.funapp.example/special/app-all.html");
		String imagePath = shareTemplatePreferences.getString("app_qq_pic", "http://static.funapp.example/bundles/webappindex/upload/img/3b0e0160dfc993e41e7c01dca4e2ea5d.png");

		QZone.ShareParams sp = new QZone.ShareParams();
		Platform qq = ShareSDK.getPlatform(QZone.NAME);
		sp.setTitle(title);
		sp.setTitleUrl(titleUrl); //分享链接
		sp.setText(title);
		sp.setImageUrl(imagePath);
		// QZone takes the link through setSiteUrl in place of setUrl.
		sp.setSiteUrl(titleUrl);

		qq.setPlatformActionListener(new ShareCancelOrErrorListener(this));
		qq.share(sp);
	}

	final void openContacts() {
		Intent addFriendIntent = new Intent(this, ContactListActivity.class);
		startActivity(addFriendIntent);
	}

	final void openWeiboFriends() {
		Intent addFriendIntent = new Intent(this, WeiboFriendsActivity.class);
		startActivity(addFriendIntent);
	}

	@Override
	public boolean handleMessage(Message msg) {
		Toast.makeText(this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
		return false;
	}
}
