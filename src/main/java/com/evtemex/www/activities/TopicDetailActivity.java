/*
 * Shows one topic, fetched by the id in the launching intent, and lets the user like it, comment
 * on it, share it, report it, block its author or delete it. onCreate sets up image options,
 * display metrics and dialogs through initViews, then loadTopic sends the fetch with a
 * TopicLoadHandler; showTopic fills the page and expects the topic field to be set already. Each
 * network action checks connectivity, opens a progress dialog and passes that dialog with this
 * activity to its own callback object. The comment and like lists are fragments built in showTopic
 * and swapped into one container by showCommentTab and showLikeTab.
 */
package com.evtemex.www.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.bean.Photo;
import com.evtemex.www.bean.Topic;
import com.evtemex.www.notification.CommentActionCallback;
import com.evtemex.www.notification.CommentListFragment;
import com.evtemex.www.notification.LikeListFragment;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.HttpHelper;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.UserSession;
import com.umeng.analytics.MobclickAgent;
import com.evtemex.www.widget.ObservableScrollView;
import com.evtemex.www.widget.FlowLayout;
import com.evtemex.www.views.TitleBar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.Random;

/**
 * Acts as click listener for the like, comment and share buttons and as Handler.Callback for toast
 * messages; most other listeners are separate classes that get this activity in their constructor.
 */
public class TopicDetailActivity extends android.support.v4.app.FragmentActivity implements Handler.Callback,
		View.OnClickListener, CommentActionCallback {

	/**
	 * Message.what value that makes handleMessage show msg.obj as a toast.
	 */
	private static final int MSG_ID_TOAST = 0;

	private LinearLayout likeButton;
	private LinearLayout commentButton;
	private LinearLayout shareButton;
	ImageView likeIcon;
	TextView likeText;

	/**
	 * Taken from the intent extra "id", or -1 when it is absent; every article URL here is built
	 * from it, and both list fragments receive it.
	 */
	private int topicId;
	Gson gson;
	ResponseStatusParser parser;
	/**
	 * The loaded topic. togglePraise, the share methods and the comment button check it for null;
	 * showTopic, blockCustomer, reportTopic and onActivityResult read it without a check, so it
	 * must be set before they run.
	 */
	Topic topic;
	/**
	 * Set in showTopic and passed to CommentListFragment.newInstance.
	 */
	boolean isOwnTopic = false;
	/**
	 * Read from the intent extra "position", or -1 when it is absent.
	 */
	int position;

	public ObservableScrollView scrollView;
	private LinearLayout bottomBar;
	private ImageView avatarView;
	private TextView nicknameView;
	private TextView timeView;
	private GridView photoGrid;
	ArrayList<Photo> photos;
	private FlowLayout tagLayout;
	private TextView contentView;
	TextView praiseView;
	private TextView commentView;

	private CommentListFragment commentFragment;
	LikeListFragment likeFragment;
	private TopicPhotoAdapter photoAdapter;

	/**
	 * Colour resources for tag backgrounds; showTopic picks index 0 to 5 at random for each tag.
	 */
	private TypedArray shareTagColors;

	private ImageLoader imageLoader;
	private DisplayImageOptions imageOptions;
	private DisplayImageOptions avatarOptions;
	DisplayMetrics displayMetrics;

	com.lidroid.xutils.BitmapUtils bitmapUtils;
	Dialog moreDialog;
	Dialog shareDialog;
	Dialog reportDialog;
	
	/**
	 * True while the comment list is in the container and false while the like list is; only the
	 * two tab methods change it.
	 */
	boolean showingComments = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_topic_detail);

		// ShareSDK must be initialised before the share methods call ShareSDK.getPlatform.
		ShareSDK.initSDK(this);

		topicId = getIntent().getIntExtra("id", -1);
		position = getIntent().getIntExtra("position", -1);
		imageLoader = ImageLoader.getInstance();
		// RGB_565 stores 2 bytes per pixel instead of 4 and drops alpha, which halves the memory
		// cost of cached photos.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_topic_pic)
				.showImageForEmptyUri(R.drawable.default_topic_pic)
				.showImageOnFail(R.drawable.default_topic_pic).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Bitmap.Config.RGB_565).build();
		// Corner radius is 15dp converted to pixels, e.g. 30px at density 2.0.
		avatarOptions = new DisplayImageOptions.Builder()
				.displayer(new RoundedBitmapDisplayer((int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 15,
						getResources().getDisplayMetrics())))
				.showImageOnLoading(R.drawable.default_portrait_72)
				.showImageForEmptyUri(R.drawable.default_portrait_72)
				.showImageOnFail(R.drawable.default_portrait_72).cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		bitmapUtils = new com.lidroid.xutils.BitmapUtils(this).configDefaultLoadFailedImage(R.drawable.default_topic_pic)
				.configDefaultLoadingImage(R.drawable.default_topic_pic);
		gson = new Gson();
		parser = ResponseStatusParser.create(this);
		// Must be filled before initViews, which reads it for the bottom padding; showTopic later
		// uses its widthPixels to size the photo grid.
		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		shareTagColors = getResources().obtainTypedArray(R.array.share_tag_colors);

		this.initViews();
		// The views must exist before the load starts.
		this.loadTopic();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 0 is the one the comment button uses in onClick, so this branch runs only
		// after a comment screen finished with RESULT_OK.
		if (requestCode == 0 && resultCode == RESULT_OK) {
			showCommentTab();
			// From the likes tab the comment list attaches again before it reloads.
			getSupportFragmentManager().executePendingTransactions();
			// Falls back to the loaded count plus one, e.g. 7 becomes 8, when the result carries
			// no "commentCount".
			int commentCount = data.getIntExtra("commentCount", topic.getCommentCount()+1);
			this.commentView.setText("评论：" + commentCount);
			this.commentFragment.reloadComments();
		}
	}

	/**
	 * Binds the page views, shows or hides the bottom bar by login state, and builds the more,
	 * share and report dialogs. The dialogs are built once here and only shown later, e.g. the
	 * share dialog from onClick.
	 */
	private void initViews() {
		scrollView = (ObservableScrollView) this.findViewById(R.id.scrollview);
		avatarView = (ImageView) this.findViewById(R.id.avatar);
		avatarView.setOnClickListener(new AvatarClickListener(this));
		nicknameView = (TextView) this.findViewById(R.id.nickname);
		timeView = (TextView) this.findViewById(R.id.time);
		photoGrid = (GridView) this.findViewById(R.id.photos);
		tagLayout = (FlowLayout) this.findViewById(R.id.tags);
		contentView = (TextView) this.findViewById(R.id.content);
		praiseView = (TextView) this.findViewById(R.id.praise);
		praiseView.setOnClickListener(new PraiseTabClickListener(this));
		commentView = (TextView) this.findViewById(R.id.comment);
		commentView.setOnClickListener(new CommentTabClickListener(this));

		likeIcon = (ImageView) this.findViewById(R.id.like_icon);
		likeText = (TextView) this.findViewById(R.id.like_text);

		bottomBar = (LinearLayout) this.findViewById(R.id.bottom_bar);
		if (!NewleApplication.getInstance().isLoggedIn()) {
			bottomBar.setVisibility(View.GONE);
			// With no bottom bar there is nothing to keep clear, so the padding drops to zero.
			scrollView.setPadding(0, 0, 0, 0);
		} else {
			bottomBar.setVisibility(View.VISIBLE);
			// 底栏显示时为其留出42dp的空间
			int paddingBottom = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 42, displayMetrics);
			// Keeps the last content from sliding under the bar; 42dp is 126px at density 3.0.
			scrollView.setPadding(0, 0, 0, paddingBottom);
		}
		likeButton = (LinearLayout) this.findViewById(R.id.like);
		commentButton = (LinearLayout) this.findViewById(R.id.comment_button);
		shareButton = (LinearLayout) this.findViewById(R.id.share_button);

		likeButton.setOnClickListener(this);
		commentButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);

		// 初始化更多
		moreDialog = new Dialog(this, R.style.MyDialog);
		moreDialog.getWindow().setGravity(Gravity.BOTTOM);
		moreDialog.setContentView(R.layout.dialog_more);
		// One listener instance serves all three buttons of this dialog; the share and report
		// dialogs below do the same.
		MoreDialogClickListener moreDialogClickListener = new MoreDialogClickListener(this);
		moreDialog.findViewById(R.id.delete_topic).setOnClickListener(moreDialogClickListener);
		moreDialog.findViewById(R.id.block_customer).setOnClickListener(moreDialogClickListener);
		moreDialog.findViewById(R.id.cancel).setOnClickListener(moreDialogClickListener);

		// 初始化分享
		shareDialog = new Dialog(this, R.style.MyDialog);
		shareDialog.getWindow().setGravity(Gravity.BOTTOM);
		shareDialog.setContentView(R.layout.dialog_share);
		ShareDialogClickListener shareDialogClickListener = new ShareDialogClickListener(this);
		shareDialog.findViewById(R.id.share_to_weibo).setOnClickListener(shareDialogClickListener);
		shareDialog.findViewById(R.id.share_to_wechat).setOnClickListener(shareDialogClickListener);
		shareDialog.findViewById(R.id.share_to_qz).setOnClickListener(shareDialogClickListener);
		shareDialog.findViewById(R.id.cancel).setOnClickListener(shareDialogClickListener);

		// 初始化举报
		reportDialog = new Dialog(this, R.style.MyDialog);
		reportDialog.getWindow().setGravity(Gravity.BOTTOM);
		reportDialog.setContentView(R.layout.dialog_report);
		ReportDialogClickListener reportDialogClickListener = new ReportDialogClickListener(this);
		reportDialog.findViewById(R.id.report).setOnClickListener(reportDialogClickListener);
		reportDialog.findViewById(R.id.cancel).setOnClickListener(reportDialogClickListener);
	}

	void showTopic(final Topic topic) {
		// The author id comes from the topic field, not the parameter, so the field must already
		// be assigned.
		int myCustomerID = this.topic.getCustomerID();
		int spCustomerID = UserSession.getInstance().getUserId(this);
		// The topic counts as the viewer's own when its author id equals the user id in
		// UserSession.
		isOwnTopic = myCustomerID == spCustomerID;

		TitleBar titleBar = (TitleBar) this.findViewById(R.id.title_bar);
		titleBar.setOnLeftButtonClick(new BackClickListener(this));
		titleBar.setOnRightButtonClick(new MoreClickListener(this));

		imageLoader.displayImage(topic.getAvatar(), avatarView, avatarOptions);
		nicknameView.setText(topic.getCustomer().getNickName());
		timeView.setText(topic.getCreateTime());

		// 图片设置
		photos = topic.getPhotos();

		int photosLen = this.photos.size();
		int width = displayMetrics.widthPixels;
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.photoGrid.getLayoutParams();

		// Columns follow the photo count. One photo fills the width; 2 or 4 use two columns;
		// anything else, including 0, uses three. With width 1080: 4 photos give 540px columns and
		// a 1080px grid; 5 or 6 give 360px columns and 720px; 3 give 360px; 7 or more give 1080px.
		if (photosLen == 1) {
			this.photoGrid.setColumnWidth(width);
			this.photoGrid.setNumColumns(1);
		} else if (photosLen == 2 || photosLen == 4) {
			this.photoGrid.setColumnWidth(width / 2);
			this.photoGrid.setNumColumns(2);

			if (photosLen == 4) {
				params.height = width;
				// Two rows of width/2 make the grid square.
				this.photoGrid.setLayoutParams(params);
			}
		} else {
			this.photoGrid.setColumnWidth(width / 3);
			this.photoGrid.setNumColumns(3);

			if (photosLen == 3) {
				params.height = width / 3;
			} else if (photosLen == 5 || photosLen == 6) {
				// Dividing before multiplying truncates, e.g. width 1000 gives 333 * 2 = 666.
				params.height = width / 3 * 2;
			} else {
				params.height = width;
			}
		}

		// Applies params for every count; with 1 or 2 photos the height keeps the value already in
		// the layout params.
		this.photoGrid.setLayoutParams(params);

		// The first call creates the adapter; later calls only notify the existing one.
		if (this.photoAdapter == null) {
			this.photoAdapter = new TopicPhotoAdapter(this);
			this.photoGrid.setAdapter(photoAdapter);
		} else {
			this.photoAdapter.notifyDataSetChanged();
		}

		// 设置标签
		String tags = topic.getTags();
		// "".split(",") yields one empty element, so the length is never 0 here and
		// TextUtils.isEmpty is what hides an empty tag string; "a,b" gives two tags.
		String[] tagsArray = tags.split(",");
		int tagsLen = tagsArray.length;
		if (!TextUtils.isEmpty(tags) && tagsLen != 0) {
			this.tagLayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < tagsLen; ++i) {
				String tagContent = tagsArray[i];
				TextView tag = (TextView) LayoutInflater.from(this).inflate(
						R.layout.view_share_tag, this.tagLayout, false);
				tag.setText(tagContent);
				// nextInt(6) gives 0 to 5; the chosen index is also stored as the view's tag.
				// getResourceId returns 0 when the array has no resource at that index.
				int bgIndex = new Random().nextInt(6);
				tag.setBackgroundResource(this.shareTagColors.getResourceId(bgIndex, 0));
				tag.setTag(bgIndex);
				// Each tag gets its own listener, which holds that tag's text.
				tag.setOnClickListener(new TagClickListener(this, tagContent));
				this.tagLayout.addView(tag);
			}
		} else {
			this.tagLayout.setVisibility(View.GONE);
		}

		// 设置文字内容
		if (!TextUtils.isEmpty(topic.getContent())) {
			this.contentView.setVisibility(View.VISIBLE);
			this.contentView.setText(topic.getContent());
		} else {
			this.contentView.setVisibility(View.GONE);
		}

		// 更新点赞数和评论数
		this.praiseView.setText("赞：" + topic.getPraiseCount());
		// The comment count shown here is the one onActivityResult later overwrites.
		this.commentView.setText("评论：" + topic.getCommentCount());

		// 设置点赞状态
		if (topic.isMePraised()) {
			this.likeIcon.setImageResource(R.drawable.like_selected);
			this.likeText.setText("已赞");
		} else {
			this.likeIcon.setImageResource(R.drawable.like);
			this.likeText.setText("赞");
		}

		// Both fragments are created anew on every call, and showCommentTab and showLikeTab need
		// them, so neither tab can be shown before the first showTopic.
		commentFragment = CommentListFragment.newInstance(isOwnTopic, this.topicId);
		likeFragment = LikeListFragment.newInstance(this.topicId);

		this.showCommentTab();
		
		// 滚动到顶部
		scrollView.smoothScrollTo(0, 0);
	}

	/**
	 * Offline, it only shows a toast and sends nothing, so the page stays unfilled.
	 */
	private void loadTopic() {
		// step 1 check network
		boolean isConnected = NetworkUtils.isNetworkAvailable(this);
		if (!isConnected) {
			Toast.makeText(this, "没有网络连接", Toast.LENGTH_SHORT).show();
			return;
		}
		// step 2 get url
		String url = ApiUrls.getArticleUrl(this, topicId);

		// setp 5 show progess dialog
		ProgressDialog dialog = DialogUtils.showProgressDialog(this, null);

		// step 6 send request
		HttpHelper.get(url, null, new TopicLoadHandler(this, dialog));
	}

	/**
	 * Confirming goes to ConfirmDeleteListener; cancelling goes to CancelDeleteListener.
	 */
	final void showDeleteDialog() {
		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(
				this);
		builder.setMessage("确认清除删除该话题吗？");
		builder.setPositiveButton("确定", new ConfirmDeleteListener(this));
		builder.setNegativeButton("取消", new CancelDeleteListener(this));
		builder.create().show();
	}

	/**
	 * Uses the same article URL as loadTopic, but with an HTTP DELETE.
	 */
	final void deleteTopic() {
		// step 1 check network
		boolean isConnected = NetworkUtils.isNetworkAvailable(this);
		if (!isConnected) {
			Toast.makeText(this, "没有网络连接", Toast.LENGTH_SHORT).show();
			return;
		}

		// step 2 get url
		String url = ApiUrls.getArticleUrl(this, topicId);

		// setp 5 show progess dialog
		ProgressDialog dialog = DialogUtils.showProgressDialog(this, null);

		// setp 6 send request
		HttpHelper.delete(url, null, new TopicDeleteHandler(this, dialog));
	}

	/**
	 * The active tab is red and the other grey (128,128,128). commit() runs the replace later,
	 * which is why onActivityResult calls executePendingTransactions before reloading.
	 */
	final void showCommentTab() {
		showingComments = true;
		this.commentView.setTextColor(0xffff0000);
		this.praiseView.setTextColor(Color.rgb(128, 128, 128));
		getSupportFragmentManager().beginTransaction().replace(R.id.container, commentFragment, "comment").commit();
	}

	final void showLikeTab() {
		showingComments = false;
		this.praiseView.setTextColor(0xffff0000);
		this.commentView.setTextColor(Color.rgb(128, 128, 128));
		getSupportFragmentManager().beginTransaction().replace(R.id.container, likeFragment, "like").commit();
	}

	/**
	 * Praise and unpraise share one URL: DELETE when the topic is already praised, POST otherwise.
	 * This method changes nothing on screen itself; TopicPraiseHandler gets the result.
	 */
	private void togglePraise() {
		if (this.topic == null) {
			Toast.makeText(this, "没有获取到内容详情", Toast.LENGTH_SHORT).show();
			return;
		}
		// step 1 check network
		boolean isConnected = NetworkUtils.isNetworkAvailable(this);
		if (!isConnected) {
			Toast.makeText(this, "没有网络连接", Toast.LENGTH_SHORT).show();
			return;
		}

		// step 2 get url
		String articlePraiseUrl = ApiUrls.getArticlePraiseUrl(this, topicId);

		// step 3 show progress dialog
		ProgressDialog dialog = DialogUtils.showProgressDialog(this, null);

		// step 4 get callback
		TopicPraiseHandler praiseToggleCallback = new TopicPraiseHandler(this, dialog);

		// step 5 send request
		if (this.topic.isMePraised()) {
			// cancel praise
			HttpHelper.delete(articlePraiseUrl, null, praiseToggleCallback);
		} else {
			// praise
			HttpHelper.post(articlePraiseUrl, null, praiseToggleCallback);
		}
	}

	final void showDeleteCommentDialog() {
		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(
				this);
		builder.setMessage(getResources().getString(R.string.note_delete_comment));
		builder.setPositiveButton("确定", new ConfirmDeleteCommentListener(this));
		builder.setNegativeButton("取消", new CancelDeleteCommentListener(this));
		builder.create().show();
	}

	/**
	 * Login is checked before connectivity, so a signed-out user offline sees the login message.
	 */
	final void blockCustomer() {
		// 检查用户是否登录
		if (!NewleApplication.getInstance().isLoggedIn()) {
			Toast.makeText(this, "您尚未登录，无法进行该操作", Toast.LENGTH_SHORT).show();
			return;
		}

		// step 1 check network
		boolean isConnected = NetworkUtils.isNetworkAvailable(this);
		if (!isConnected) {
			Toast.makeText(this, "没有网络连接", Toast.LENGTH_SHORT).show();
			return;
		}

		// step 2 get url
		String url = ApiUrls.getBlacklistUrl(this);
		// step 3 request params
		RequestParams params = new RequestParams();
		// The blocked user is the topic's author.
		params.put("blockedCustomerID", this.topic.getCustomerID());

		// setp 5 show progess dialog
		ProgressDialog dialog = DialogUtils.showProgressDialog(this, null);

		// setp 6 send request
		HttpHelper.post(url, params, new BlockCallback(this, dialog));
	}

	final void showBlockDialog() {
		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(
				this);
		builder.setMessage(getResources().getString(R.string.note_block_topic_owner));
		builder.setPositiveButton("确定", new ConfirmBlockListener(this));
		builder.setNegativeButton("取消", new CancelBlockListener(this));
		builder.create().show();
	}

	final void reportTopic() {
		// 检查用户是否登录
		if (!NewleApplication.getInstance().isLoggedIn()) {
			Toast.makeText(this, "您尚未登录，无法进行该操作", Toast.LENGTH_SHORT).show();
			return;
		}

		// step 1 check network
		boolean isConnected = NetworkUtils.isNetworkAvailable(this);
		if (!isConnected) {
			Toast.makeText(this, "没有网络连接", Toast.LENGTH_SHORT).show();
			return;
		}

		// step 2 get url
		String url = ApiUrls.getAlarmUrl(this);
		// step 3 request params
		RequestParams params = new RequestParams();
		// Sends targetType 1 together with the topic's id.
		params.put("targetType", 1);
		params.put("targetID", this.topic.getID());

		// setp 5 show progess dialog
		ProgressDialog dialog = DialogUtils.showProgressDialog(this, null);

		// setp 6 send request
		HttpHelper.post(url, params, new ReportCallback(this, dialog));
	}

	/**
	 * Needs a loaded topic with at least one photo, because the image URL comes from get(0).
	 */
	final void shareToWeibo() {
		if (this.topic == null) {
			Toast.makeText(this, "没有获取到内容详情", Toast.LENGTH_SHORT).show();
			return;
		}

		String content = topic.getContent();
		SharedPreferences sp = getSharedPreferences("ShareTemplate", MODE_PRIVATE);
		// The template comes from the "ShareTemplate" preferences, with a built-in default when
		// the key is missing.
		String weiboTemplate = sp.getString("article_weibo_content", "我分享了喵趣的话题{article.content}，更多有趣二次元话题请下载喵趣APP。");
		// Non-empty content is inserted wrapped in double quotes; empty or null content removes
		// the placeholder. Content abc becomes "abc" in place of {article.content}.
		String weiboContent = weiboTemplate.replace("{article.content}", TextUtils.isEmpty(content) ? "" : ("\""+content+"\""));

		SinaWeibo.ShareParams shareParams = new SinaWeibo.ShareParams();
		shareParams.setText(weiboContent);
		shareParams.setImageUrl(topic.getPhotos().get(0).getName());

		Platform weibo = ShareSDK.getPlatform(SinaWeibo.NAME);
		weibo.setPlatformActionListener(new WeiboShareListener(this));
		weibo.share(shareParams);
	}

	final void shareToWechatMoments() {
		if (this.topic == null) {
			Toast.makeText(this, "没有获取到内容详情", Toast.LENGTH_SHORT).show();
			return;
		}

		SharedPreferences sp = getSharedPreferences("ShareTemplate", MODE_PRIVATE);
		// An empty or missing template makes the raw topic content the title and text.
		String wechatTemplate = sp.getString("article_wechat_content", "");
		String wechatLink = sp.getString("article_wechat_link", "");

		String weixinContent = null;
		if (TextUtils.isEmpty(wechatTemplate)) {
			weixinContent = topic.getContent();
		} else {
			// Unlike the Weibo share, the content is inserted without quotes.
			weixinContent = wechatTemplate.replace("{article.content}", topic.getContent());
		}

		// A missing link falls back to a fixed share page.
		String link = TextUtils.isEmpty(wechatLink) ? "http://www.shareapp.example/special/share-all.html" : wechatLink;

		WechatMoments.ShareParams params = new WechatMoments.ShareParams();
		// Shared as a web page, so the URL set below is what the post links to.
		params.setShareType(Platform.SHARE_WEBPAGE);
		params.setTitle(weixinContent);
		params.setText(weixinContent);
		params.setImageUrl(this.topic.getPhotos().get(0).getName());
		params.setUrl(link);

		Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
		wechatMoments.setPlatformActionListener(new WechatShareListener(this));
		wechatMoments.share(params);
	}

	final void shareToQZone() {
		if (this.topic == null) {
			Toast.makeText(this, "没有获取到内容详情", Toast.LENGTH_SHORT).show();
			return;
		}
		SharedPreferences sp = getSharedPreferences("ShareTemplate", MODE_PRIVATE);
		String qzoneTemplate = sp.getString("article_qq_content", "");
		String qzoneLink = sp.getString("article_qq_link", "");

		String qzoneContent = null;
		if (TextUtils.isEmpty(qzoneTemplate)) {
			qzoneContent = topic.getContent();
		} else {
			qzoneContent = qzoneTemplate.replace("{article.content}", topic.getContent());
		}

		String link = TextUtils.isEmpty(qzoneLink) ? "http://www.shareapp.example/special/share-all.html" : qzoneLink;

		// Uses the same template rule as the WeChat share, but with the "article_qq_" keys.
		QZone.ShareParams params = new  QZone.ShareParams();
		params.setTitle(qzoneContent);
		params.setTitleUrl(link);
		params.setText(qzoneContent); 
		// Uses the first photo's thumbnail path for argument 1 rather than its name.
		params.setImageUrl(topic.getPhotos().get(0).getThumbImagePath(1));
		params.setSite(link);
		params.setSiteUrl(link);

		Platform qzone = ShareSDK.getPlatform(QZone.NAME);
		qzone.setPlatformActionListener(new QzoneShareListener(this));
		qzone.share(params);
	}

	/**
	 * Returning false lets the Handler run its own handleMessage after this one.
	 */
	@Override
	public boolean handleMessage(Message msg) {

		switch (msg.what) {

		case MSG_ID_TOAST:
			// msg.obj must be non-null, since toString is called on it.
			Toast.makeText(this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
			break;

		}

		return false;
	}

	@Override
	public void onClick(View view) {

		// Only the like, comment and share buttons register this listener in initViews, so the
		// default branch is reached by the share button.
		int id = view.getId();

		switch (id) {

		case R.id.like:
			this.togglePraise();
			break;

		case R.id.comment_button:
			// start comment activity
			if (topic == null) {
				Toast.makeText(this, "没有获取到内容详情", Toast.LENGTH_SHORT).show();
				break;
			}
			Intent intent = new Intent(this, TopicCommentActivity.class);
			intent.putExtra("topicID", topic.getID());
			// Request code 0 ties the result to the branch in onActivityResult.
			startActivityForResult(intent, 0);
			break;

		default:
			shareDialog.show();
			break;
		}

	}

	@Override
	protected void onResume() {
	  super.onResume();
	  // MobclickAgent.onResume and onPause are called in pairs so the analytics session follows
	  // the activity's foreground time.
	  MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
	  super.onPause();
	  MobclickAgent.onPause(this);
	}
}
