/*
 * Shows one user's profile, fetched from the server each time the screen resumes, with actions to
 * follow or unfollow, chat, unblock, edit one's own profile, and open the user's tags or topics.
 * onCreate reads the target id and blocked flag from the intent, works out isSelf, wires the views
 * in initViews and registers an IM contact listener that keeps isFriend and the chat label
 * current. bindViews copies a loaded userInfo into the views, and most actions return early while
 * userInfo is still null. Network actions check connectivity, open a progress dialog and pass it
 * with this activity to a response handler class. Tapping the avatar animates a full-screen copy
 * in and out, and back collapses that copy before leaving.
 */
package com.evtemex.www.activities;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Bitmap.Config;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMContactListener;
import com.easemob.chat.EMContactManager;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.bean.Photo;
import com.evtemex.www.bean.Topic;
import com.evtemex.www.bean.UserMoreInfo;
import com.evtemex.www.hx.ChatHelper;
import com.evtemex.www.hx.HXUser;
import com.evtemex.www.ui.activity.ChatActivity;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.HttpHelper;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.UserSession;
import com.evtemex.www.widget.FlowLayout;
import com.umeng.analytics.MobclickAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class UserInfoActivity extends Activity implements OnClickListener {
	/**
	 * Target user id from the "id" extra, -1 when absent; sent in the profile and unblock
	 * requests.
	 */
	private int userId;
	/**
	 * True when userId matches the logged-in user; decides between the edit button and the friend
	 * or block controls.
	 */
	private boolean isSelf;

	private TextView nicknameView, focusCountView, fansCountView,
			descriptionView, birthdayView, constellationView, bloodTypeView;

	private ImageView sexView;
	private ImageView avatarView;
	private ImageView articleView1, articleView2, articleView3;
	private Button editButton;
	LinearLayout notFriendLayout;
	private LinearLayout tagsContainer, topicsLayout, birthdayLayout,
			constellationLayout, bloodTypeLayout;
	private FlowLayout tagsFlowLayout;

	TextView chatView, focusView, blockView;

	UserMoreInfo userInfo;

	private DisplayImageOptions avatarOptions;
	private DisplayImageOptions photoOptions;
	private ImageLoader imageLoader;

	Gson gson;
	ResponseStatusParser parser;
	private LayoutInflater inflater;
	/**
	 * Backgrounds for tag chips; bindViews picks one of the first six entries at random for each
	 * tag.
	 */
	private TypedArray tagColors;
	/**
	 * Set from the cached contact map in bindViews and flipped by the contact listener; passed on
	 * to the chat screen.
	 */
	boolean isFriend;
	/**
	 * From the "isBlocked" extra; a blocked user other than oneself sees the unblock view instead
	 * of the not-friend layout.
	 */
	boolean blocked;
	ChatHelper hxChatHelper;

	/**
	 * Fills every profile view from userInfo, which must already be set, along with the views and
	 * loader from initViews. Rows for birthday, constellation and blood type are hidden when their
	 * value is missing.
	 */
	final void bindViews() {
		imageLoader.displayImage(userInfo.getAvatar(), avatarView,
				avatarOptions);
		nicknameView.setText(userInfo.getNickName());
		Integer sex = userInfo.getSex();
		if (sex != null && sex == 0) {
			sexView.setImageResource(R.drawable.gender_male);
		} else if (sex != null && sex == 1) {
			sexView.setImageResource(R.drawable.gender_female);
		}

		focusCountView.setText(userInfo.getFocusCount() + "");
		fansCountView.setText(userInfo.getFansCount() + "");
		final String description = userInfo.getDes();

		if (!TextUtils.isEmpty(description)) {
			descriptionView.setText("简介：" + description);
		}

		final String[] tags = userInfo.getTags();
		// Clears chips from an earlier bind so that binding again does not duplicate them.
		tagsFlowLayout.removeAllViews();

		if (tags != null) {
			for (String tag : tags) {
				TextView tagView = (TextView) inflater.inflate(
						R.layout.er_tag_view_item, tagsFlowLayout, false);
				tagView.setText(tag);
				// Index 0 to 5 picks the chip color and is also stored as the view's tag.
				int index = new Random().nextInt(6);
				tagView.setBackgroundResource(tagColors.getResourceId(index, 0));
				tagView.setTag(index);
				tagsFlowLayout.addView(tagView);
			}
		}

		ArrayList<Topic> articles = userInfo.getArticles();
		for (int i = 0; i < articles.size(); i++) {
			ImageView imageView = null;
			if (i == 0) {
				imageView = articleView1;
			} else if (i == 1) {
				imageView = articleView2;
			} else if (i == 2) {
				imageView = articleView3;
			} else {
				// We don't show more than 3 cover images for user topics.
				break;
			}

			Topic topic = articles.get(i);
			final ArrayList<Photo> photos = topic.getPhotos();
			// Only the first photo of each topic is used as its cover.
			Photo photo = photos.get(0);
			imageLoader.displayImage(photo.getName(), imageView, photoOptions);
		}

		final String birthday = userInfo.getBirthday();
		// The literal string "null" is treated like an empty birthday and hides the row.
		if (TextUtils.isEmpty(birthday) || "null".equals(birthday)) {
			birthdayLayout.setVisibility(View.GONE);
		} else {
			birthdayLayout.setVisibility(View.VISIBLE);
			birthdayView.setText(birthday);
		}

		Integer constellation = userInfo.getConstellation();
		// Constellation values are 1-based: 1 shows the first entry of the constellations array,
		// while 0 or null hides the row.
		if (constellation != null && constellation != 0) {
			constellationLayout.setVisibility(View.VISIBLE);
			constellationView.setText(getResources().getStringArray(
					R.array.constellations)[constellation - 1]);
		} else {
			constellationLayout.setVisibility(View.GONE);
		}

		Integer bloodType = userInfo.getBloodType();
		// Blood type is also 1-based, so 2 shows the second entry of the blood array; only null
		// hides the row.
		if (bloodType != null) {
			bloodTypeLayout.setVisibility(View.VISIBLE);
			bloodTypeView
					.setText(getResources().getStringArray(R.array.blood)[bloodType - 1]);
		} else {
			bloodTypeLayout.setVisibility(View.GONE);
		}

		int loginState = UserSession.getInstance().getLoginState(this);
		// 0: not logged in
		if (loginState == 0) {
			editButton.setVisibility(View.GONE);
		} else {
			// Logged in: one's own profile gets the edit button; for others, blocked shows the
			// unblock view and otherwise the not-friend layout holding chat and follow.
			if (isSelf) {
				editButton.setVisibility(View.VISIBLE);
			} else {
				if (blocked) {
					blockView.setVisibility(View.VISIBLE);
				} else {
					notFriendLayout.setVisibility(View.VISIBLE);
				}
			}
		}

		// Switches the follow view to the unfollow label when the current user already follows
		// this one.
		if (userInfo.isMeFocused()) {
			focusView.setText("取消关注");
		}

		// 缓存的好友数据
		Map<String, HXUser> hxCurrentUserList = NewleApplication.getInstance()
				.getContacts();
		// The IM id is matched against the cached contact keys; a match marks the user as a friend
		// and changes the chat label.
		if (null != hxCurrentUserList
				&& hxCurrentUserList.containsKey(userInfo.getImID())) {
			isFriend = true;
		}

		if (isFriend) {
			chatView.setText("聊天");
		}
	}

	/**
	 * Looks up every view, routes their clicks to onClick, and builds the parser, image options
	 * and helpers used later; it must run before bindViews or any click handler touches these
	 * fields.
	 */
	private void initViews() {
		findViewById(R.id.close).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		editButton = (Button) findViewById(R.id.edit);
		avatarView = (ImageView) findViewById(R.id.avatar);
		nicknameView = (TextView) findViewById(R.id.nickname);
		sexView = (ImageView) findViewById(R.id.sex);
		focusCountView = (TextView) findViewById(R.id.focus_count);
		fansCountView = (TextView) findViewById(R.id.fans_count);
		descriptionView = (TextView) findViewById(R.id.description);
		tagsContainer = (LinearLayout) findViewById(R.id.tags_container);
		tagsFlowLayout = (FlowLayout) findViewById(R.id.tags_flow_layout);
		topicsLayout = (LinearLayout) findViewById(R.id.topics_layout);
		articleView1 = (ImageView) findViewById(R.id.article_1);
		articleView2 = (ImageView) findViewById(R.id.article_2);
		articleView3 = (ImageView) findViewById(R.id.article_3);
		birthdayLayout = (LinearLayout) findViewById(R.id.birthday_layout);
		birthdayView = (TextView) findViewById(R.id.birthday);
		constellationLayout = (LinearLayout) findViewById(R.id.constellation_layout);
		constellationView = (TextView) findViewById(R.id.constellation);
		bloodTypeLayout = (LinearLayout) findViewById(R.id.blood_type_layout);
		bloodTypeView = (TextView) findViewById(R.id.blood_type);
		notFriendLayout = (LinearLayout) findViewById(R.id.not_friend_layout);
		chatView = (TextView) findViewById(R.id.chat);
		focusView = (TextView) findViewById(R.id.focus);
		blockView = (TextView) findViewById(R.id.block);

		editButton.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		tagsContainer.setOnClickListener(this);
		topicsLayout.setOnClickListener(this);
		chatView.setOnClickListener(this);
		focusView.setOnClickListener(this);
		blockView.setOnClickListener(this);

		gson = new Gson();
		parser = ResponseStatusParser.create(this);
		// Avatars use a rounded displayer with a 45 dp radius converted to pixels, the default
		// avatar for loading, empty and failed images, and full ARGB_8888 color.
		avatarOptions = new DisplayImageOptions.Builder()
				.displayer(
						new RoundedBitmapDisplayer((int) TypedValue
								.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
										45, getResources().getDisplayMetrics())))
				.showImageOnLoading(R.drawable.default_avatar)
				.showImageForEmptyUri(R.drawable.default_avatar)
				.showImageOnFail(R.drawable.default_avatar).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Config.ARGB_8888).build();
		// Topic covers use RGB_565, two bytes per pixel instead of four, with one fallback image
		// for the loading, empty and failed states.
		photoOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.load_fail_bg)
				.showImageForEmptyUri(R.drawable.load_fail_bg)
				.showImageOnFail(R.drawable.load_fail_bg).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Config.RGB_565).build();
		imageLoader = ImageLoader.getInstance();
		tagColors = getResources().obtainTypedArray(R.array.tag_colors);
		inflater = LayoutInflater.from(this);
		hxChatHelper = new ChatHelper(this);
	}

	/**
	 * Runs on every onResume, so coming back from the edit or chat screens fetches the profile
	 * again; without a network it only shows a toast and leaves the current views as they are.
	 */
	private void loadUserInfo() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "没有网络连接", Toast.LENGTH_SHORT).show();
		} else {
			String url = ApiUrls.getUserMoreUrl(this, userId);
			ProgressDialog loadingDialog = DialogUtils.showProgressDialog(this, null);
			// The handler gets this activity and the open dialog.
			HttpHelper.get(url, null, new UserInfoLoadHandler(this,
					loadingDialog));
		}
	}

	/**
	 * Removes this user from the blacklist with an HTTP DELETE on their entry URL, the id sent as
	 * text.
	 */
	private void unblockUser() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "没有网络连接", Toast.LENGTH_SHORT).show();
		} else {
			String url = ApiUrls.getBlacklistEntryUrl(this, userId + "");
			ProgressDialog loadingDialog = DialogUtils.showProgressDialog(this,
					"正在取消屏蔽，请稍后");
			HttpHelper.delete(url, null, new UserInfoFollowHandler(this,
					loadingDialog));
		}
	}

	@Override
	public void onBackPressed() {
		// zoomed is false only while the full-screen avatar is showing, so the first back press
		// collapses it and the next one leaves.
		if (!zoomed) {
			toggleAvatarZoom();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Full-screen image added to the content frame on the first zoom and reused afterwards.
	 */
	private ImageView zoomView;
	/**
	 * True while the overlay is hidden, which is the starting state; toggleAvatarZoom flips it on
	 * each run that gets past its early returns.
	 */
	private boolean zoomed = true;

	/**
	 * Animates the overlay between the avatar's spot and full screen over 500 ms. Does nothing
	 * until userInfo is loaded and the avatar file sits in the image loader's disk cache.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	final void toggleAvatarZoom() {
		if (userInfo == null) {
			return;
		}
		DisplayMetrics dm = getResources().getDisplayMetrics();
		final int screenWidth = dm.widthPixels;
		final int screenHeight = dm.heightPixels;
		final int startSize = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 70, dm);
		// Worked example: 70 dp at density 3 is 210 px, so on a 1080 px wide screen sx is 210 /
		// 1080, about 0.19.
		final float sx = (float) startSize / screenWidth;
		final float sy = (float) startSize / screenHeight;

		FrameLayout parent = (FrameLayout) findViewById(android.R.id.content);

		File f = imageLoader.getDiskCache().get(userInfo.getAvatar());
		if (f == null) {
			return;
		} else {
			ObjectAnimator scaleX;
			ObjectAnimator scaleY;
			ObjectAnimator transY;
			ObjectAnimator alpha;
			int[] startPos = new int[2];
			avatarView.getLocationInWindow(startPos);
			int[] parentPos = new int[2];
			parent.getLocationInWindow(parentPos);

			// Converts the avatar's window y into the content frame's coordinates by subtracting
			// the frame's own offset in the window.
			startPos[1] -= parentPos[1];

			if (zoomView == null) {
				zoomView = new ImageView(this);
				zoomView.setScaleType(ScaleType.FIT_CENTER);
				zoomView.setBackgroundColor(Color.WHITE);
				FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
						screenWidth, screenHeight);
				zoomView.setLayoutParams(params);
				parent.addView(zoomView);
				zoomView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						toggleAvatarZoom();
					}
				});
			}
			// Start y for the overlay: with the avatar at 300 px and a 1920 px screen, zoomY is
			// 300 - 960 = -660, so the view slides between -660 and 0.
			int zoomY = startPos[1] - screenHeight / 2;

			// Both axes use the width ratio so the image keeps its aspect
			if (zoomed) {
				zoomView.setImageURI(Uri.fromFile(f));

				scaleX = ObjectAnimator.ofFloat(zoomView, "scaleX", sx, 1);
				scaleY = ObjectAnimator.ofFloat(zoomView, "scaleY", sx, 1);
				transY = ObjectAnimator.ofFloat(zoomView, "y", zoomY, 0);
				alpha = ObjectAnimator.ofFloat(zoomView, "alpha", 0, 1);

				zoomed = false;
			} else {
				// Clears the image when collapsing, so the hidden overlay holds no bitmap.
				zoomView.setImageDrawable(null);

				scaleX = ObjectAnimator.ofFloat(zoomView, "scaleX", 1, sx);
				scaleY = ObjectAnimator.ofFloat(zoomView, "scaleY", 1, sx);
				transY = ObjectAnimator.ofFloat(zoomView, "y", 0, zoomY);
				alpha = ObjectAnimator.ofFloat(zoomView, "alpha", 1, 0);

				zoomed = true;
			}

			AnimatorSet animatorSet = new AnimatorSet();

			// All four animators start and run together.
			animatorSet.play(scaleX).with(scaleY).with(transY).with(alpha);

			animatorSet.setDuration(500);
			animatorSet.start();

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_info_activity);
		userId = getIntent().getIntExtra("id", -1);

		// 是否好友防护状态
		blocked = getIntent().getBooleanExtra("isBlocked", false);
		int myUserId = UserSession.getInstance().getUserId(this);
		// A logged-out session reports -1, which equals the default when the intent has no id;
		// mapping it to -2 keeps isSelf false in that case.
		if (myUserId == -1) {
			myUserId = -2;
		}
		isSelf = userId == myUserId ? true : false;
		initViews();

		// Contact events update isFriend and the chat label; runOnUiThread is needed because views
		// may only be changed on the main thread.
		EMContactManager.getInstance().setContactListener(new EMContactListener() {

			@Override
			public void onContactAdded(List<String> usernameList) {
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						isFriend = true;
						chatView.setText("聊天");
						Toast.makeText(UserInfoActivity.this, "好友添加成功",
								Toast.LENGTH_SHORT).show();
					}
				});
			}

			@Override
			public void onContactDeleted(final List<String> usernameList) {
				// 被删除
				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						isFriend = false;
						chatView.setText("加好友");

						// Only the first name in the list is compared with the current user's IM
						// name.
						String deleteHuanXinId = usernameList.get(0);
						String myHuanXinId = UserSession.getInstance()
								.getImUserName(UserInfoActivity.this);

						// 发送者不为自己的话，就进行提示
						if (!TextUtils.isEmpty(myHuanXinId)
								&& !"null".equals(myHuanXinId)
								&& !deleteHuanXinId.equals(myHuanXinId)) {
							Toast.makeText(UserInfoActivity.this, "好友被对方删除",
									Toast.LENGTH_SHORT).show();
						}

					}
				});

			}

			// Invites, agreements and refusals are ignored on this screen.
			@Override
			public void onContactInvited(final String username,
					final String reason) {

			}

			@Override
			public void onContactAgreed(final String username) {

			}

			@Override
			public void onContactRefused(String username) {

			}
		});

	}

	/**
	 * Unfollows with an HTTP DELETE on the focus URL when already followed, otherwise POSTs
	 * focusedUserID to /user/focus; one handler serves both requests.
	 */
	private void toggleFocus() {
		if (userInfo == null) {
			return;
		}

		if (!NetworkUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "没有网络连接", Toast.LENGTH_SHORT).show();
		} else {
			String url = ApiUrls.buildUrl(this, "/user/focus", false);
			ProgressDialog loadingDialog = DialogUtils.showProgressDialog(this, null);
			UserInfoFocusToggleHandler handler = new UserInfoFocusToggleHandler(
					this, loadingDialog);
			if (userInfo.isMeFocused()) {
				HttpHelper
						.delete(ApiUrls.getFocusUrl(this, userInfo.getUserID()),
								null, handler);
			} else {
				RequestParams params = new RequestParams();
				params.put("focusedUserID", userInfo.getUserID());
				HttpHelper.post(url, params, handler);
			}
		}
	}

	/***
	 * 开始聊天
	 */
	private void startChat() {
		if (userInfo == null) {
			return;
		}

		Intent i = new Intent(this, ChatActivity.class);
		// CLEAR_TOP removes activities above an existing chat screen in the task instead of
		// stacking a second one; the IM id travels as the userId extra.
		i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		i.putExtra("userId", userInfo.getImID());
		i.putExtra("isfriend", isFriend);
		i.putExtra("nickName", userInfo.getNickName());
		i.putExtra("avatar", userInfo.getAvatar());
		startActivity(i);
	}

	private void openTopics() {
		if (userInfo == null) {
			return;
		}

		int myUserId = UserSession.getInstance().getUserId(UserInfoActivity.this);
		int targetUserId = userInfo.getUserID();
		String title;
		// Titles the list as one's own topics when the ids match, and otherwise puts the nickname
		// in front.
		if (targetUserId == myUserId) {
			title = "我的话题";
		} else {
			title = userInfo.getNickName() + "的话题";
		}
		String userTopicsUrl = ApiUrls
				.getUserArticleListUrl(this, targetUserId);
		// The topics list reuses HomeActivity, driven by the title and url extras.
		Intent i = new Intent(UserInfoActivity.this, HomeActivity.class);
		i.putExtra("title", title);
		i.putExtra("url", userTopicsUrl);
		startActivity(i);
	}

	private void openTags() {
		if (userInfo == null) {
			return;
		}

		String[] tags = userInfo.getTags();
		// With no tags there is nothing to show, so the tap is ignored.
		if (tags == null || tags.length == 0) {
			return;
		}

		Intent i = new Intent(UserInfoActivity.this, ErTagsActivity.class);
		i.putExtra("tags", userInfo.getTags());
		startActivity(i);

	}

	private void openEditProfile() {
		if (userInfo == null) {
			return;
		}

		Intent i = new Intent(this, EditProfileActivity.class);
		// userInfo goes as a whole object extra, which requires UserMoreInfo to be Serializable or
		// Parcelable.
		i.putExtra("info", userInfo);
		startActivity(i);
	}

	@Override
	public void onClick(View v) {
		// Dispatch for every view registered in initViews; the close button has its own listener.
		switch (v.getId()) {
		case R.id.edit:
			openEditProfile();
			break;
		case R.id.chat:
			startChat();
			break;
		case R.id.avatar:

			toggleAvatarZoom();
			break;
		case R.id.tags_container:
			openTags();
			break;
		case R.id.topics_layout:
			openTopics();
			break;
		case R.id.focus:
			toggleFocus();
			break;
		case R.id.block:

			unblockUser();
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page and session tracking, paired with the end calls in onPause.
		MobclickAgent.onPageStart("UserInfoActivity");
		MobclickAgent.onResume(this);

		// Reloading here fetches the profile on first show and after every return to this screen.
		loadUserInfo();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("UserInfoActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onDestroy() {
		// Drops the contact listener set in onCreate before the activity is destroyed.
		EMContactManager.getInstance().removeContactListener();
		super.onDestroy();
	}

}
