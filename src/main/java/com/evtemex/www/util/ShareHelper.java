package com.evtemex.www.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 分享到 QQ、QQ空间、微信好友、朋友圈、微博（ShareSDK），以及选择平台的分享框。
 * 方法传入的监听为 null 时用构造时给的监听
 */
public class ShareHelper {

	private final Activity activity;
	private final PlatformActionListener defaultListener;
	private ShareListener shareListener;
	private OnShareListener onShareListener;

	public ShareHelper(Activity activity) {
		this(activity, null);
	}

	public ShareHelper(Activity activity, PlatformActionListener listener) {
		this.activity = activity;
		this.defaultListener = listener;
	}

	public void setShareListener(ShareListener listener) {
		this.shareListener = listener;
	}

	public void setOnShareListener(OnShareListener listener) {
		this.onShareListener = listener;
	}

	/**
	 * 分享框：设置了 OnShareListener 时列出微博、朋友圈、微信好友、QQ空间，否则列出微信好友、朋友圈、微博交给 ShareListener
	 */
	public void openShare() {
		String[] items = onShareListener != null ? new String[]{"新浪微博", "微信朋友圈", "微信好友", "QQ空间"}
				: new String[]{"微信好友", "微信朋友圈", "新浪微博"};
		new AlertDialog.Builder(activity).setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				if (onShareListener != null) {
					if (which == 0) {
						onShareListener.onWeiboClick();
					} else if (which == 1) {
						onShareListener.onWechatClick();
					} else if (which == 2) {
						onShareListener.onWechatFriendClick();
					} else {
						onShareListener.onQzoneClick();
					}
				} else if (shareListener != null) {
					if (which == 0) {
						shareListener.onWechatFriendClick();
					} else if (which == 1) {
						shareListener.onWechatClick();
					} else {
						shareListener.onWeiboClick();
					}
				}
			}
		}).show();
	}

	public void shareToQQ(String title, String content, String url, String imageUrl, PlatformActionListener listener) {
		share(QQ.NAME, title, content, url, imageUrl, listener);
	}

	public void shareToQQ(String title, String url, String imageUrl, PlatformActionListener listener) {
		share(QQ.NAME, title, title, url, imageUrl, listener);
	}

	public void shareToQzone(String title, String content, String url, String imageUrl, PlatformActionListener listener) {
		share(QZone.NAME, title, content, url, imageUrl, listener);
	}

	public void shareToQzone(String title, String url, String imageUrl, PlatformActionListener listener) {
		share(QZone.NAME, title, title, url, imageUrl, listener);
	}

	public void shareToQzone(String content, String link, String imageUrl, OnShareToQzoneListener listener) {
		share(QZone.NAME, content, content, link, imageUrl, wrap(listener));
	}

	public void shareToWechat(String title, String content, String url, String imageUrl, PlatformActionListener listener) {
		share(Wechat.NAME, title, content, url, imageUrl, listener);
	}

	public void shareToWechat(String title, String url, String imageUrl, PlatformActionListener listener) {
		share(Wechat.NAME, title, title, url, imageUrl, listener);
	}

	/**
	 * 扭蛋的微信分享发到朋友圈
	 */
	public void shareToWechat(String content, String link, String imageUrl, OnShareToWeiboListener listener) {
		share(WechatMoments.NAME, content, content, link, imageUrl, wrap(listener));
	}

	public void shareToWechatMoments(String title, String url, String imageUrl, PlatformActionListener listener) {
		share(WechatMoments.NAME, title, title, url, imageUrl, listener);
	}

	public void shareImageToMoments(String imagePath, PlatformActionListener listener) {
		share(WechatMoments.NAME, null, null, null, imagePath, listener);
	}

	public void shareWeibo(String content, String imageUrl, PlatformActionListener listener) {
		share(SinaWeibo.NAME, null, content, null, imageUrl, listener);
	}

	public void shareToWeibo(String content, String imageUrl, OnShareToWeiboListener listener) {
		share(SinaWeibo.NAME, null, content, null, imageUrl, wrap(listener));
	}

	public void shareQzone(String content, String link, String imageUrl, PlatformActionListener listener) {
		share(QZone.NAME, content, content, link, imageUrl, listener);
	}

	public void shareWechat(String content, String link, String imageUrl, PlatformActionListener listener) {
		share(Wechat.NAME, content, content, link, imageUrl, listener);
	}

	/**
	 * 微信好友：文字里已带链接
	 */
	public void shareContent(String content, String imageUrl, PlatformActionListener listener) {
		share(Wechat.NAME, content, content, null, imageUrl, listener);
	}

	/**
	 * 朋友圈
	 */
	public void shareLink(String content, String link, String imageUrl, PlatformActionListener listener) {
		share(WechatMoments.NAME, content, content, link, imageUrl, listener);
	}

	/**
	 * 微博
	 */
	public void shareSecondLink(String content, String link, String imageUrl, PlatformActionListener listener) {
		share(SinaWeibo.NAME, content, content, link, imageUrl, listener);
	}

	public void authorize(Platform platform, PlatformActionListener listener) {
		platform.setPlatformActionListener(listener);
		platform.authorize();
	}

	private void share(String platformName, String title, String text, String url, String imageUrl,
					   PlatformActionListener listener) {
		Platform.ShareParams params = new Platform.ShareParams();
		params.setTitle(title);
		params.setText(text);
		params.setImageUrl(imageUrl);
		if (url != null) {
			params.setUrl(url);
			params.setTitleUrl(url);
			params.setSite(title);
			params.setSiteUrl(url);
			params.setShareType(Platform.SHARE_WEBPAGE);
		}
		Platform platform = ShareSDK.getPlatform(activity, platformName);
		platform.setPlatformActionListener(listener != null ? listener : defaultListener);
		platform.share(params);
	}

	private static PlatformActionListener wrap(final OnShareToQzoneListener listener) {
		if (listener == null) {
			return null;
		}
		listener.onStart();
		return new PlatformActionListener() {
			@Override
			public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
				listener.onComplete(res);
			}

			@Override
			public void onError(Platform platform, int action, Throwable t) {
				listener.onError(action, t.getMessage());
			}

			@Override
			public void onCancel(Platform platform, int action) {
			}
		};
	}

	/**
	 * 分享框里三个平台的选择：依次为第一、二、三项
	 */
	public interface ShareListener {
		void onWechatFriendClick();

		void onWechatClick();

		void onWeiboClick();
	}

	public interface OnShareListener {
		void onQzoneClick();

		void onWechatClick();

		void onWechatFriendClick();

		void onWeiboClick();
	}

	public interface OnShareToQzoneListener {
		void onStart();

		void onError(int errorCode, String errorMsg);

		void onComplete(Object o);
	}

	public interface OnShareToWeiboListener extends OnShareToQzoneListener {
	}
}
