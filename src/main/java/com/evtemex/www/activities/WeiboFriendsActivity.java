/*
 * Lists the accounts the user follows on Sina Weibo through ShareSDK, 50 per request, lets them
 * tick some and posts one invite status naming each ticked account. initViews registers the
 * platform listener and asks for the first page; onComplete turns each returned user map into a
 * WeiboFollowing, updates friendCursor and noMoreData, and posts the page to mHandler as message
 * 0. handleMessage appends the page to friends and builds or refreshes the adapter. Scrolling to
 * the last row requests the next page from friendCursor, with loading blocking repeat requests
 * until a result or error arrives.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.graphics.Bitmap.Config;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.sina.weibo.SinaWeibo.ShareParams;

import com.evtemex.www.R;
import com.evtemex.www.bean.WeiboFollowing;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.UserSession;
import com.umeng.analytics.MobclickAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WeiboFriendsActivity extends BaseActivity implements
		Handler.Callback {
	private ListView listView;
	int pageSize;
	/**
	 * Cursor for the next friend request, taken from "next_cursor"; it starts at 0, and a
	 * non-empty page that returns 0 marks the last page.
	 */
	int friendCursor = 0;
	boolean loading = false;
	boolean noMoreData = false;

	Platform weiboPlatform;
	private WeiboFriendsAdapter adapter;
	ArrayList<WeiboFollowing> friends;
	ArrayList<WeiboFollowing> selectedFriends;

	DisplayImageOptions imageOptions;

	ImageLoader imageLoader;

	private ProgressDialog inviteDialog;
	private ProgressDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weibo_friends_activity);
		friends = new ArrayList<WeiboFollowing>();
		selectedFriends = new ArrayList<WeiboFollowing>();

		// Both dialogs are created once and afterwards only shown or dismissed.
		inviteDialog = DialogUtils.createProgressDialog(this, "正在发送邀请...");
		loadingDialog = DialogUtils.createProgressDialog(this, "正在获取好友列表...");
		initViews();
	}

	private void initViews() {
		setLeftClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		setRightClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// With nothing ticked, the right button just closes the screen.
				if (selectedFriends.size() == 0) {
					finish();
				} else {
					StringBuilder builder = new StringBuilder();
					for (WeiboFollowing user : selectedFriends) {
						// A space goes only between names: ticking A and then B yields "@A @B".
						if (builder.length() == 0) {
							builder.append("@").append(user.getName());
						} else {
							builder.append(" @").append(user.getName());
						}
					}
					String inviteWords = builder.toString();
					String inviteContent = "你的微信好友"
							+ UserSession.getInstance().getNickName(
									WeiboFriendsActivity.this)
							+ "正在使用通信工具“圈圈”参与话题热议，新鲜有趣，邀你一起玩儿。安卓手机可在应用宝下载“圈圈”，苹果手机可在应用商店下载“圈圈”,"
							+ inviteWords
							+ "去应用宝下载并分享话题吧！http://a.app.qq.com/o/simple.jsp?pkgname=com.example.app&app_id=YOUR_APP_ID#";
					// No image is attached; the result comes back through onComplete or onError.
					shareInvite(
							inviteContent,
							null);
				}
			}
		});

		imageLoader = ImageLoader.getInstance();
		imageOptions = new DisplayImageOptions.Builder()
				.displayer(
						new RoundedBitmapDisplayer((int) TypedValue
								.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
										5, getResources().getDisplayMetrics())))
				.showImageOnLoading(R.drawable.default_avatar)
				.showImageForEmptyUri(R.drawable.default_avatar)
				.showImageOnFail(R.drawable.default_avatar).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Config.ARGB_8888).build();

		listView = (ListView) findViewById(R.id.lv_user);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				WeiboFollowing user = friends.get(position);
				// contains and remove rely on WeiboFollowing.equals; a second tap on the same row
				// unticks it.
				if (selectedFriends.contains(user)) {
					selectedFriends.remove(user);
				} else {
					selectedFriends.add(user);
				}
				// The adapter draws the box from the model's checked flag.
				user.setChecked(selectedFriends.contains(user));
				adapter.notifyDataSetChanged();
			}
		});
		listView.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				final int lastItem = firstVisibleItem + visibleItemCount;

				if (!loading && adapter != null && !noMoreData) {
					if (lastItem == totalItemCount) {
						// Set before the request so that further scroll events send no duplicates;
						// onComplete or message 1 after an error clears it again.
						loading = true;
						weiboPlatform.listFriend(50, friendCursor, null);
					}
				}
			}
		});

		weiboPlatform = ShareSDK.getPlatform(SinaWeibo.NAME);
		weiboPlatform.setPlatformActionListener(new PlatformActionListener() {

			@Override
			public void onError(Platform p, int action, Throwable t) {
				// Errors from any action, listing or sharing, end up as message 1.
				mHandler.sendMessage(mHandler.obtainMessage(1, t.getMessage()));
			}

			@Override
			public void onComplete(Platform p, int action,
					HashMap<String, Object> res) {
				// Friend-list results refresh the list; share completions close the invite dialog.
				if (action == Platform.ACTION_GETTING_FRIEND_LIST) {
					loading = false;
					@SuppressWarnings("unchecked")
					List<HashMap<String, Object>> resources = (List<HashMap<String, Object>>) res
							.get("users");
					// Read as a Number, so either an Integer or a Long value works.
					friendCursor = ((Number) res.get("next_cursor")).intValue();
					ArrayList<WeiboFollowing> page = new ArrayList<WeiboFollowing>();

					if (resources != null && resources.size() > 0) {
						for (HashMap<String, Object> r : resources) {
							WeiboFollowing fc = new WeiboFollowing();
							fc.setName((String) r.get("name"));
							fc.setSex((String) r.get("gender"));
							fc.setRemarkName((String) r.get("remark_name"));
							fc.setScreenName((String) r.get("screen_name"));
							fc.setPortrait((String) r.get("profile_image_url"));
							fc.setDes((String) r.get("description"));
							fc.setAvatar((String) r.get("avatar_large"));
							page.add(fc);
						}
						// Example: 50 users with next_cursor 0 is the last page; an empty users
						// list also ends paging.
						if (friendCursor == 0) {
							noMoreData = true;
						}
					} else {
						noMoreData = true;
					}
					// Sent even for an empty page so that the loading dialog is dismissed.
					mHandler.sendMessage(mHandler.obtainMessage(0, page));
				} else if (action == Platform.ACTION_SHARE) {
					mHandler.sendEmptyMessage(3);
				}
			}

			@Override
			public void onCancel(Platform p, int action) {

			}
		});
		loadingDialog.show();
		// First page request; its result or its error closes the loading dialog.
		weiboPlatform.listFriend(50, friendCursor, null);

	}

	/**
	 * Shows the invite dialog unless it is already showing, then posts content as a status with
	 * the given image URL, null from the right button; completion arrives as message 3.
	 */
	void shareInvite(String content, String icon) {
		if (!inviteDialog.isShowing()) {
			inviteDialog.show();
		}
		ShareParams sp = new ShareParams();
		sp.setText(content);
		sp.setImageUrl(icon);
		weiboPlatform.share(sp);
	}

	@Override
	public boolean handleMessage(Message msg) {
		// Message 0 redraws the list after a page and creates the adapter on the first one.
		// Message 1 closes the open dialogs and shows the error text. Message 2 marks the end and
		// steps friendCursor back by one. Message 3 closes the invite dialog after a share.
		switch (msg.what) {
		case 0:
			if (msg.obj != null) {
				friends.addAll((List<WeiboFollowing>) msg.obj);
			}
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			// The adapter is created only after the first page, so the scroll listener's adapter
			// check holds back paging until then.
			if (adapter == null) {
				adapter = new WeiboFriendsAdapter(this);
				listView.setAdapter(adapter);
			} else {
				adapter.notifyDataSetChanged();
			}
			break;
		case 1:
			loading = false;
			if (inviteDialog.isShowing()) {
				inviteDialog.dismiss();
			}
			if (loadingDialog.isShowing()) {
				loadingDialog.dismiss();
			}
			// msg.obj is the Throwable's message text passed from onError.
			Toast.makeText(this, (String) msg.obj, Toast.LENGTH_SHORT).show();
			break;
		case 2:
			noMoreData = true;
			Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
			friendCursor--;
			break;
		case 3:
			if (inviteDialog.isShowing()) {
				inviteDialog.dismiss();
			}
			Toast.makeText(this, "邀请已发送", Toast.LENGTH_SHORT).show();
			break;
		}
		// Returning false lets the Handler's own handleMessage run as well, which a plain Handler
		// leaves empty.
		return false;
	}

	// Delivers platform callbacks to handleMessage on the main thread
	private Handler mHandler = new Handler(this);

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("WeiboFriendsActivity");
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("WeiboFriendsActivity");
		MobclickAgent.onPause(this);
	}

}
