/*
 * Shows one event and lets the user vote, browse recommended topics, read and post discussions,
 * and share it. The event id comes from the launching intent; `onSuccess` parses the
 * `EventDetail`, and `bindEventDetail` fills the header, adds the vote, recommendation and
 * discussion tabs, and loads only the first enabled section. One `ListView` carries two headers, a
 * load-more footer and `EventListAdapter`, whose mode picks which of the shared fields `vote`,
 * `discusses` or `topics` it renders; network callbacks fill those fields. Posting goes through
 * `discussInput`, an optional camera or gallery image compressed after `tmpDir` is emptied, and
 * `sendDiscuss`, with `replyToId` marking a reply and `maskView` covering the list while
 * composing. Share templates are cached per event in `SharedPreferences` and rotated by
 * per-platform indexes that `onStop` saves.
 */
package com.evtemex.www.ui.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.inthecheesefactory.thecheeselibrary.widget.AdjustableImageView;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.Customer;
import com.evtemex.www.bean.EventDetail;
import com.evtemex.www.bean.EventDiscuss;
import com.evtemex.www.bean.EventShare;
import com.evtemex.www.bean.EventVote;
import com.evtemex.www.bean.Photo;
import com.evtemex.www.bean.Topic;
import com.evtemex.www.ui.RefreshViewHolder;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.FileUtils;
import com.evtemex.www.util.ImageCompressor;
import com.evtemex.www.util.BitmapLoader;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.UserSession;
import com.evtemex.www.util.ShareHelper;
import com.evtemex.www.util.ToastUtils;
import com.evtemex.www.widget.EventVoteProgressBar;
import com.evtemex.www.widget.SimpleTabLayout;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.json.JSONObject;

/**
 * Registered as click listener for header views, dialog buttons, the input bar and the mask, and
 * as the share listener for `shareHelper`.
 */
public class EventDetailActivity extends BaseActivity implements View.OnClickListener, ShareHelper.ShareListener {

	EventListAdapter   adapter;
	ListView           listView;
	SimpleTabLayout headerTabs;
	SimpleTabLayout tabLayout;
	LinearLayout discussLayout;
	private LinearLayout photoContainer;
	private TextView   tagView;
	private TextView   nameView;
	private TextView   introView;
	private EditText discussInput;
	private ImageView     discussImage;
	private Button        removeImageButton;
	private RelativeLayout imageContainer;

	List<Topic> topics;
	EventVote     vote;
	List<EventDiscuss> discusses;
	int eventId;
	private String eventUrl;
	EventDetail    eventDetail;
	private ProgressBar    loadingProgress;
	private TextView       loadMoreText;
	/**
	 * Footer state as applied by `setLoadMoreState`: 0 shows the load-more text, 1 shows loading
	 * text with a spinner, 2 hides both.
	 */
	int     loadMoreState = 0;
	View    footerView;
	BGARefreshLayout refreshLayout;
	private String imagePath;
	private File   tmpDir;

	/**
	 * -1 means a new top-level discussion; any other value is the ID of the discussion being
	 * answered, sent as `otherCommentID`.
	 */
	private int replyToId = -1;
	private Dialog avatarDialog;
	/**
	 * Set by `takePhoto` before the camera starts, and read back for request code 0, because with
	 * `EXTRA_OUTPUT` the camera writes to that file rather than returning it in the result intent.
	 */
	Uri cameraUri;
	View                   maskView;
	ShareHelper shareHelper;
	private ArrayList<EventShare> weiboShares;
	private ArrayList<EventShare> wechatShares;
	private ArrayList<EventShare> qzoneShares;
	/**
	 * Rotation positions into the matching template lists, restored per event in
	 * `restoreShareIndexes` and written back in `onStop`.
	 */
	int weiboIndex;
	int wechatIndex;
	int qzoneIndex;
	SharedPreferences prefs;

	/**
	 * Number of options this user has already voted for, recounted each time the vote panel is
	 * built and checked against the vote's limit in `voteOption`.
	 */
	private int selectedVoteCount;

	@Override
	public int getLayoutId() {
		return R.layout.activity_event_detail;
	}

	/**
	 * Enters reply mode: the next `sendDiscuss` carries this discussion's ID, and the visible mask
	 * lets a tap outside the input cancel through `resetDiscussInput`.
	 */
	void setReplyTarget(EventDiscuss discuss) {
		replyToId = discuss.getID();
		discussInput.setHint("回复" + discuss.getCustomer().getNickName() + "的评论");
		showKeyboard();
		maskView.setVisibility(View.VISIBLE);
	}

	/**
	 * Splits the template array by type: 1, 2 and 3 go to the three platform lists, and any other
	 * type is dropped. The lists are cleared first, so a second parse replaces the templates
	 * instead of appending duplicates.
	 */
	void parseShareTemplates(String result) {
		Type type = new ShareTemplateListType(this).getType();
		ArrayList<EventShare> templates = getGson().fromJson(result, type);
		weiboShares.clear();
		wechatShares.clear();
		qzoneShares.clear();
		for (EventShare template : templates) {
			int shareType = template.getType();
			if (shareType == 1) {
				weiboShares.add(template);
			} else if (shareType == 2) {
				wechatShares.add(template);
			} else if (shareType == 3) {
				qzoneShares.add(template);
			}
		}
	}

	/**
	 * Maps the whole response onto `EventDetail` and then builds the header and tabs from it.
	 */
	@Override
	protected synchronized void onSuccess(JSONObject result) {
		super.onSuccess(result);
		eventDetail = getGson().fromJson(result.toString(), EventDetail.class);
		bindEventDetail();
	}

	/**
	 * When offline it only stops the pull-to-refresh spinner. The progress dialog is always
	 * created and passed to `VoteCallback`, but it is shown only when `showDialog` is true.
	 */
	void loadVotes(boolean showDialog) {
		if (!NetworkUtils.isConnected(this)) {
			refreshLayout.endRefreshing();
			return;
		}
		String url = ApiUrls.getVoteUrl(this, eventId+"");
		final ProgressDialog progressDialog = DialogUtils.createProgressDialog(this, "正在获取投票数据");
		if (showDialog) progressDialog.show();
		new OkHttpRequest.Builder().url(url).get(new VoteCallback(this, progressDialog));
	}

	void loadDiscusses(boolean refresh, boolean showDialog) {
		if (!NetworkUtils.isConnected(this)) {
			ToastUtils.showToast(this, R.string.no_net_connection);
			return;
		}
		String url = ApiUrls.getDiscussListUrl(this, eventId+"");
		// A refresh starts from ID 0; a load-more uses the ID of the last loaded discussion as its
		// cursor. For example, if the last row has ID 57, the request sends startID=57 with
		// limit=20.
		int startId = refresh ? 0 : discusses.get(discusses.size() - 1).getID();
		if (!refresh) {
			// Switches the footer to its loading look before the request goes out; this applies
			// only to load-more, not to a refresh.
			setLoadMoreState(1);
		}
		Map<String, String> params = new HashMap<String, String>();
		params.put("startID", String.valueOf(startId));
		params.put("limit", String.valueOf(20));
		final ProgressDialog progressDialog = DialogUtils.createProgressDialog(this, "正在获取讨论数据");
		if (showDialog) progressDialog.show();
		new OkHttpRequest.Builder().url(url).params(params).get(new DiscussListCallback(this, progressDialog, refresh));
	}

	/**
	 * Requests the first page (pageNo 0) of five topics, ordered by comment count descending. The
	 * size 5 matters: the adapter adds a "more" row only when exactly five topics are held.
	 */
	void loadRecommends(boolean showDialog) {
		if (!NetworkUtils.isConnected(this)) {
			refreshLayout.endRefreshing();
			return;
		}
		String url = ApiUrls.getRecommendUrl(this, eventId+"");
		Map<String, String> params = new HashMap<String, String>();
		params.put("pageNo", String.valueOf(0));
		params.put("pageSize", String.valueOf(5));
		params.put("order", "desc");
		params.put("orderBy", "commentCount");

		final ProgressDialog progressDialog = DialogUtils.createProgressDialog(this, "正在获取推荐数据");
		if (showDialog) progressDialog.show();
		new OkHttpRequest.Builder().url(url).params(params).get(new RecommendCallback(this, progressDialog));
	}

	@Override
	public void initView() {
		super.initView();
		String eventName = getIntent().getStringExtra("name");
		setTitleText(eventName);
		setLeftButton(R.drawable.back, new BackClickListener(this));
		setRightImageButton(R.drawable.event_share, new ShareClickListener(this));

		// Must be read before `getShareTemplateUrl` and `initShareState`, because the share URL
		// and every preference key are built from `eventId`. A missing extra yields -1.
		eventId = getIntent().getIntExtra("id", -1);
		eventUrl = ApiUrls.getShareTemplateUrl(this, eventId+"");
		// Creates the image-source dialog and prepares the temporary upload directory.
		initAvatarDialog();
		initShareState();

		discusses = new ArrayList<EventDiscuss>();
		topics = new ArrayList<Topic>();
		maskView = findViewById(R.id.mask);
		maskView.setOnClickListener(this);

		refreshLayout = (BGARefreshLayout) findViewById(R.id.ptr);
		refreshLayout.setDelegate(new RefreshDelegate(this));
		refreshLayout.setRefreshViewHolder(new RefreshViewHolder(this, false));
		listView = (ListView) findViewById(R.id.listview);

		// Inflated with the list as parent but not attached, so the list's layout params apply
		// before `addHeaderView` adds it.
		View headerView = LayoutInflater.from(this).inflate(R.layout.layout_event_detail_header, listView, false);
		photoContainer = (LinearLayout) headerView.findViewById(R.id.ll_pics);
		tagView = (TextView) headerView.findViewById(R.id.tv_tag);
		tagView.setOnClickListener(this);
		nameView = (TextView) headerView.findViewById(R.id.tv_name);
		introView = (TextView) headerView.findViewById(R.id.tv_intro);
		headerView.findViewById(R.id.bt_post).setOnClickListener(this);
		listView.addHeaderView(headerView);

		// `headerTabs` scrolls inside the list, while `tabLayout` at 240 belongs to the activity
		// layout. Both get the same tabs in the same order and share one listener.
		headerTabs = (SimpleTabLayout) LayoutInflater.from(this).inflate(R.layout.layout_event_detail_tabs, listView, false);
		listView.addHeaderView(headerTabs);

		footerView = LayoutInflater.from(this).inflate(R.layout.layout_load_more, listView, false);
		loadMoreText = (TextView) footerView.findViewById(R.id.tv_load);
		loadingProgress = (ProgressBar) footerView.findViewById(R.id.progress_loading_more);
		// Header and footer views are added before `setAdapter`, the order older `ListView`
		// versions require.
		listView.addFooterView(footerView);
		adapter = new EventListAdapter();
		listView.setAdapter(adapter);
		tabLayout = (SimpleTabLayout) findViewById(R.id.tablayout);
		TabClickListener tabListener = new TabClickListener(this);
		headerTabs.setOnTabClickListener(tabListener);
		tabLayout.setOnTabClickListener(tabListener);
		listView.setOnScrollListener(new ListScrollListener(this));

		discussLayout = (LinearLayout) findViewById(R.id.ll_discuss);
		findViewById(R.id.btn_select_pic).setOnClickListener(this);
		discussInput = (EditText) findViewById(R.id.et_discuss);
		discussInput.setOnFocusChangeListener(new DiscussFocusListener(this));
		findViewById(R.id.ll_send).setOnClickListener(this);
		imageContainer = (RelativeLayout) findViewById(R.id.image_container);
		discussImage = (ImageView) findViewById(R.id.iv_discuss);
		removeImageButton = (Button) findViewById(R.id.button_X);
		removeImageButton.setOnClickListener(this);

	}

	@Override
	public String getUrl() {
		// Detail endpoint path built from the `eventId` read in `initView`.
		return ApiUrls.buildUrl(this, "/activity/" + String.valueOf(eventId), false);
	}

	/**
	 * Adds one `AdjustableImageView` per photo URL, or hides the photo strip when there are none.
	 * Tabs are appended in the fixed order vote, recommendation, discussion. Only the first
	 * enabled section is loaded at once, e.g. with recommendations and discussion enabled but no
	 * vote, `loadRecommends` runs and discussions wait for their tab.
	 */
	private void bindEventDetail() {
		int size = eventDetail.getPhotos().size();
		if (size > 0) {
			for (int i = 0; i < size; i++) {
				String iconUrl = eventDetail.getPhotos().get(i);
				AdjustableImageView imageView = (AdjustableImageView) LayoutInflater.from(
						EventDetailActivity.this).inflate(R.layout.event_imageview, photoContainer, false);
				Glide.with(this).load(iconUrl)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.placeholder(R.drawable.empty_photo)
						.error(R.drawable.empty_photo)
						.into(imageView);
				photoContainer.addView(imageView);
			}
		} else {
			photoContainer.setVisibility(View.GONE);
		}
		tagView.setText(eventDetail.getTags());
		nameView.setText(eventDetail.getName());
		introView.setText(eventDetail.getTitle());
		boolean hasVote = eventDetail.isSupportVote();
		if (hasVote) {
			headerTabs.addTab("投票");
			tabLayout.addTab("投票");
			loadVotes(true);
		}
		boolean hasRecommend = eventDetail.isSupportRecommend();
		if (hasRecommend) {
			headerTabs.addTab("推荐");
			tabLayout.addTab("推荐");
			if (!hasVote) loadRecommends(true);
		}
		boolean hasComment = eventDetail.isSupportComment();
		if (hasComment) {
			headerTabs.addTab("讨论");
			tabLayout.addTab("讨论");
			// Discussion is the first tab only when vote and recommendation are both off. The
			// input bar is revealed here only for a logged-in user.
			if (!(hasVote || hasRecommend)) {
				if (NewleApplication.getInstance().isLoggedIn()) {
					discussLayout.setVisibility(View.VISIBLE);
				}
				loadDiscusses(true, true);
			}
		}
	}

	/**
	 * Checks login, then the vote limit, then network, stopping at the first failure. For example,
	 * with a limit of 2 and two options already voted, `selectedVoteCount` equals 2 and a toast is
	 * shown instead of a request.
	 */
	final void voteOption(int optionId) {
		if (!NewleApplication.getInstance().isLoggedIn()) {
			ToastUtils.showToast(this, R.string.not_login_cant_operate);
			return;
		}
		if (selectedVoteCount == vote.getMutil()) {
			Toast.makeText(this, "最多只能投"+vote.getMutil()+"项", Toast.LENGTH_SHORT).show();
			return;
		}
		if (!NetworkUtils.isConnected(this)) {
			ToastUtils.showToast(this, R.string.no_net_connection);
			return;
		}
		String url = ApiUrls.getVoteUrl(this, eventId+"");
		new OkHttpRequest.Builder().url(url).addParams("optionID", String.valueOf(optionId)).post(new VoteSubmitCallback(this));
	}

	/**
	 * Passes the event's tags and ID to the tag page.
	 */
	final void openTagPage() {
		Intent intent = new Intent(this, TagRelativeActivity.class);
		intent.putExtra("tagname", eventDetail.getTags());
		intent.putExtra("eventID", eventDetail.getID());
		startActivity(intent);
	}

	/**
	 * State 1 changes only the text and spinner, so the text stays visible or hidden as the
	 * previous state left it.
	 */
	final void setLoadMoreState(int state) {
		loadMoreState = state;
		switch (loadMoreState) {
			case 0:
				loadMoreText.setText("加载更多");
				loadMoreText.setVisibility(View.VISIBLE);
				loadingProgress.setVisibility(View.GONE);
				break;
			case 1:
				loadMoreText.setText("正在加载...");
				loadingProgress.setVisibility(View.VISIBLE);
				break;
			case 2:
				loadMoreText.setVisibility(View.GONE);
				loadingProgress.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * Offline only shows a toast. With no templates it falls back to a fixed message built from
	 * the event name and a logo image.
	 */
	@Override
	public void onWechatFriendClick() {
		if (!NetworkUtils.isConnected(this)) {
			ToastUtils.showToast(this, R.string.no_net_connection);
			return;
		}
		final String content;
		final String img;
		if (weiboShares.size() == 0) {
			content = "我在星点参与\"" + eventDetail.getName() + "\"的活动，快来跟我一起玩吧~";
			img = "http://www.starpoint.example/logo.png";
		} else {
			EventShare share = weiboShares.get(weiboIndex % weiboShares.size());
			content = share.getContent();
			img = share.getImg();
			weiboIndex = (weiboIndex + 1) % weiboShares.size();
		}
		shareHelper.shareWeibo(content, img, null);
	}

	/**
	 * Text is required even when an image is attached, because the trimmed content must be
	 * non-empty. An image path switches the request to a multipart upload with the file under the
	 * part name `img`; otherwise the params are posted plainly.
	 */
	private void sendDiscuss() {
		String content = discussInput.getText().toString().trim();
		if (TextUtils.isEmpty(content)) {
			ToastUtils.showToast(this, R.string.comment_word_cant_empty);
			return;
		}
		String url = ApiUrls.getPostDiscussUrl(this, eventId+"");

		Map<String, String> params = new HashMap<String, String>();
		params.put("content", content);
		// The poster's identity comes from `UserSession`, not from the current discussion or reply
		// target.
		params.put("customerID", String.valueOf(UserSession.getInstance().getUserId(this)));
		if (replyToId != -1) {
			params.put("otherCommentID", String.valueOf(replyToId));
		}
		Pair<String, File> file = null;
		if (!TextUtils.isEmpty(imagePath)) {
			file = new Pair<String, File>("img", new File(imagePath));
		}
		ProgressDialog progressDialog = DialogUtils.createProgressDialog(this, "正在发送...");

		SendDiscussCallback callback = new SendDiscussCallback(this, progressDialog);
		if (file != null) {
			new OkHttpRequest.Builder().url(url).files(file).params(params).upload(callback);
		} else {
			new OkHttpRequest.Builder().url(url).params(params).post(callback);
		}
	}

	/**
	 * One handler serves the header tag and post button, the dialog's camera, album and cancel
	 * buttons, the send area, the image remove button and the mask.
	 */
	@Override public void onClick(View v) {
		switch (v.getId()) {
			case R.id.bt_more:
			case R.id.tv_tag:
				openTagPage();
				break;
			case R.id.btn_select_pic:
				showAvatarDialog();
				break;
			case R.id.button_camera:
				takePhoto();
				break;
			case R.id.button_albumn:
				pickPhoto();
				break;
			case R.id.button_cancel:
				dismissAvatarDialog();
				break;
			case R.id.ll_send:
				sendDiscuss();
				break;
			case R.id.bt_post:
				openEventInfo();
				break;
			case R.id.button_X:
				clearPickedImage();
				break;
			case R.id.mask:
				resetDiscussInput();
				break;
		}
	}

	private void showAvatarDialog() {
		avatarDialog.show();
	}

	/**
	 * The dialog sits at the bottom of the window. Temporary upload files go under external
	 * storage when it is mounted and under the app's internal files directory otherwise, and the
	 * directory is created up front.
	 */
	private void initAvatarDialog() {
		avatarDialog = new Dialog(this, R.style.CustomDialog);
		avatarDialog.getWindow().setGravity(Gravity.BOTTOM);
		avatarDialog.setContentView(R.layout.layout_select_avatar_dialog);
		avatarDialog.findViewById(R.id.button_camera).setOnClickListener(this);
		avatarDialog.findViewById(R.id.button_albumn).setOnClickListener(this);
		avatarDialog.findViewById(R.id.button_cancel).setOnClickListener(this);

		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			tmpDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), "starpoint" + File.separator + "uploadTmpFiles");
		} else {
			tmpDir = new File(getFilesDir(), "uploadTmpFiles");
		}
		if (!tmpDir.exists()) {
			tmpDir.mkdirs();
		}
	}

	/**
	 * Uses request code 0, which `onActivityResult` maps to `cameraUri`. The dialog is dismissed
	 * whether or not the camera could start.
	 */
	private void takePhoto() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			File dir = FileUtils.createImageFile();
			cameraUri = Uri.fromFile(dir);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
			startActivityForResult(intent, 0);
		} else {
			Toast.makeText(EventDetailActivity.this, "内存卡不存在", Toast.LENGTH_SHORT).show();
		}
		avatarDialog.dismiss();
	}

	/**
	 * Uses request code 1 through a chooser; the picked image's URI comes back in the result
	 * intent.
	 */
	private void pickPhoto() {
		Intent intent = new Intent();
		intent.setType("image/*");
		intent.setAction(Intent.ACTION_GET_CONTENT);
		startActivityForResult(Intent.createChooser(intent, "选择图片"), 1);
		avatarDialog.dismiss();
	}

	/**
	 * Only `RESULT_OK` results are handled. Request code 2 returns updated counts for one
	 * recommended topic, and any other code here is treated as an image result.
	 */
	@Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			if (requestCode == 2) {
				// The position and both counts use -1 for "absent", so only values actually
				// returned overwrite the topic.
				int pos = data.getIntExtra("position", -1);
				if (pos != -1) {
					Topic item = topics.get(pos);
					int likeNo = data.getIntExtra("likeno", -1);
					int commentNo = data.getIntExtra("commentno", -1);
					if (likeNo != -1) item.setPraiseCount(likeNo);
					if (commentNo != -1) item.setCommentCount(commentNo);
					// Redraws only when the recommendation tab is current, since in other modes
					// the adapter is not showing topics. The name must match the tab text added in
					// `bindEventDetail`.
					if ("推荐".equals(headerTabs.getCurrentTabName())) {
						adapter.notifyDataSetChanged();
					}
				}
				return;
			}
			Uri uri = requestCode == 0 ? cameraUri : data.getData();
			imagePath = FileUtils.getPath(this, uri);
			// The temporary directory is deleted and recreated before compression, so files from
			// earlier picks do not pile up.
			if (tmpDir.exists()) {
				FileUtils.deleteDir(tmpDir);
			}
			tmpDir.mkdirs();
			File file = ImageCompressor.compress(imagePath);
			// From here on `imagePath` points to the compressed copy, which `sendDiscuss` uploads.
			// A 100x100 thumbnail is previewed.
			imagePath = file.getAbsolutePath();
			discussImage.setImageBitmap(BitmapLoader.loadThumbnail(imagePath, 100, 100));
			removeImageButton.setVisibility(View.VISIBLE);
			imageContainer.setVisibility(View.VISIBLE);
		}
	}

	private void dismissAvatarDialog() {
		avatarDialog.dismiss();
	}

	/**
	 * Must run after `eventId` and `eventUrl` are set in `initView`, because `restoreShareIndexes`
	 * keys its preferences and request on them.
	 */
	private void initShareState() {
		shareHelper = new ShareHelper(this);
		shareHelper.setShareListener(this);
		prefs = getSharedPreferences("EventShare", MODE_PRIVATE);
		weiboShares = new ArrayList<EventShare>();
		wechatShares = new ArrayList<EventShare>();
		qzoneShares = new ArrayList<EventShare>();
		restoreShareIndexes();
	}

	/**
	 * Every key is suffixed with `eventId`, so each event keeps its own indexes and template
	 * cache. A cached template saved 10 minutes ago gives 600000 ms, which is under 1800000 ms, so
	 * it is parsed locally. Otherwise a fresh fetch starts if online; offline, the lists stay
	 * empty and sharing uses the fixed fallback text.
	 */
	private void restoreShareIndexes() {
		weiboIndex = prefs.getInt("weiboIndex"+eventId, 0);
		wechatIndex = prefs.getInt("wechatIndex"+eventId, 0);
		qzoneIndex = prefs.getInt("qzoneIndex"+eventId, 0);
		long lastUpdateTime = prefs.getLong("lastUpdateTime"+eventId, 0);
		if (System.currentTimeMillis() - lastUpdateTime < 1800000) { //template effective in 30 minutes
			String template = prefs.getString("template" + eventId, null);
			parseShareTemplates(template);
		} else {
			if (NetworkUtils.isConnected(this)) {
				new OkHttpRequest.Builder().url(eventUrl).get(new ShareTemplateCallback(this));
			}
		}
	}

	/**
	 * Offline only shows a toast. With no templates it shares a fixed message, link and logo
	 * image.
	 */
	@Override public void onWeiboClick() {
		if (!NetworkUtils.isConnected(this)) {
			ToastUtils.showToast(this, R.string.no_net_connection);
			return;
		}
		final String content;
		final String link;
		final String img;
		if (qzoneShares.size() == 0) {
			content = "我在星点参与\"" + eventDetail.getName() + "\"的活动，快来跟我一起玩吧~";
			link = "http://www.starpoint.example/special/home.html";
			img = "http://www.starpoint.example/logo.png";
		} else {
			EventShare share = qzoneShares.get(qzoneIndex % qzoneShares.size());
			content = share.getContent();
			link = share.getLink();
			img = share.getImg();
			qzoneIndex = (qzoneIndex + 1) % qzoneShares.size();
		}
		shareHelper.shareQzone(content, link, img, null);
	}

	/**
	 * Picks a template by the index modulo the list size, then advances the index. With 3
	 * templates and a stored index of 4, it shares template 4 % 3 = 1 and stores 2. Taking the
	 * modulo on read keeps a stored index valid after the list shrinks.
	 */
	@Override public void onWechatClick() {
		if (!NetworkUtils.isConnected(this)) {
			ToastUtils.showToast(this, R.string.no_net_connection);
			return;
		}
		final String content;
		final String link;
		final String img;
		if (wechatShares.size() == 0) {
			content = "我在星点参与\"" + eventDetail.getName() + "\"的活动，快来跟我一起玩吧~";
			link = "http://www.starpoint.example/special/home.html";
			img = "http://www.starpoint.example/logo.png";
		} else {
			EventShare share = wechatShares.get(wechatIndex % wechatShares.size());
			content = share.getContent();
			link = share.getLink();
			img = share.getImg();
			wechatIndex = (wechatIndex + 1) % wechatShares.size();
		}
		shareHelper.shareWechat(content, link, img, null);
	}

	/**
	 * Only the rotation indexes are saved here. `commit` writes synchronously, so they are on disk
	 * before the activity stops.
	 */
	@Override protected void onStop() {
		super.onStop();
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("weiboIndex"+eventId, weiboIndex);
		editor.putInt("wechatIndex"+eventId, wechatIndex);
		editor.putInt("qzoneIndex"+eventId, qzoneIndex);
		editor.commit();
	}

	/**
	 * The action code goes into the URL path, and the event ID is also sent as the `activityID`
	 * form parameter.
	 */
	final void submitEventAction(int action) {
		if (!NetworkUtils.isConnected(this)) {
			ToastUtils.showToast(this, R.string.no_net_connection);
			return;
		}
		String url = ApiUrls.getEventActionUrl(this, eventId+"", action+"");

		new OkHttpRequest.Builder().url(url).addParams("activityID", String.valueOf(eventId)).post(
				new EventActionCallback(this));
	}

	/**
	 * Mode -1 shows nothing, 0 one vote panel row, 1 one row per discussion, 2 the recommended
	 * topics. `highlightedPosition` is the discussion row whose inline menu is open.
	 */
	class EventListAdapter extends BaseAdapter {

		private int mode = -1;
		int highlightedPosition;

		public int getMode() {
			return mode;
		}

		public void setMode(int mode) {
			this.mode = mode;
			// Entering discussion mode closes any open row menu, and every mode change forces a
			// redraw.
			if (mode == 1) highlightedPosition = -1;
			EventListAdapter.this.notifyDataSetChanged();
		}

		@Override public int getCount() {
			int count;
			if (mode == 0) {
				count = 1;
			} else if (mode == 1) {
				count = discusses.size();
			} else if (mode == 2) {
				// A full page of five topics adds a sixth row for "more"; `getItem` returns null
				// for that position, and `getTopicView` draws it from a separate layout.
				if (topics.size() == 5) {
					count = 6;
				} else {
					count = topics.size();
				}
			} else {
				count = 0;
			}
			return count;
		}

		@Override public Object getItem(int position) {
			Object item = null;
			switch (mode) {
				case 0:
					item = vote;
					break;
				case 1:
					item = discusses.get(position);
					break;
				case 2:
					if (position < topics.size()) {
						item = topics.get(position);
					}
					break;
			}
			return item;
		}

		@Override public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View view, ViewGroup parent) {
			// Unknown modes return null, but `getCount` gives 0 for them, so no row is ever
			// requested.
			return mode == 0 ? getVoteView(parent) : (mode == 2 ? getTopicView(position, view, parent) : (mode == 1 ? getDiscussView(position, view, parent) : null));
		}

		/**
		 * Inflates a new panel on every call and never reuses `convertView`. A first pass sums the
		 * votes and checks whether this user voted anywhere, because percentages appear only after
		 * voting. For example, counts 3 and 1 give a total of 4, so the bars show 75 and 25.
		 */
		private View getVoteView(ViewGroup parent) {
			View voteFragView = LayoutInflater.from(EventDetailActivity.this).inflate(
					R.layout.fragment_event_vote, parent, false);
			LinearLayout optionListParent = (LinearLayout) voteFragView.findViewById(R.id.ll_vote_options);
			if (vote != null && vote.getOptions() != null && vote.getOptions().size() > 0) {
				optionListParent.removeAllViews();
				// Reset here and incremented below for each already-voted option, so `voteOption`
				// compares its limit against the latest data.
				selectedVoteCount = 0;
				int totalVoteCount = 0;
				boolean hasVoted = false;
				for (EventVote.VoteOption option : vote.getOptions()) {
					totalVoteCount += option.getVoteCount();
					hasVoted = hasVoted || option.isVoted();
				}
				for (final EventVote.VoteOption option : vote.getOptions()) {
					View child = LayoutInflater.from(EventDetailActivity.this).inflate(R.layout.layout_event_vote_item_m, optionListParent, false);
					ImageView iconView = (ImageView) child.findViewById(R.id.iv_icon);
					TextView nameView = (TextView) child.findViewById(R.id.tv_name);
					ImageButton button = (ImageButton) child.findViewById(R.id.bt_vote);
					EventVoteProgressBar progressBar = (EventVoteProgressBar) child.findViewById(R.id.event_progress);
					Glide.with(EventDetailActivity.this)
							.load(option.getIcon())
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.placeholder(R.drawable.empty_photo)
							.error(R.drawable.empty_photo)
							.into(iconView);
					nameView.setText(option.getTitle());
					if (hasVoted) {
						// The zero-total check avoids dividing by zero when nobody has voted yet.
						float percent = totalVoteCount == 0 ? 0 : option.getVoteCount() * 100F / totalVoteCount;
						progressBar.setPercent(percent);
					} else {
						progressBar.setVisibility(View.INVISIBLE);
					}
					button.setOnClickListener(new VoteOptionClickListener(this, option));
					// An option the user already chose cannot be clicked again and shows the voted
					// background.
					if (option.isVoted()) {
						button.setClickable(false);
						button.setBackgroundResource(R.drawable.vote_option_voted);
						selectedVoteCount++;
					}
					optionListParent.addView(child);
				}
			}
			return voteFragView;
		}

		/**
		 * Reuses a row only when its root id is the discussion layout, since vote or topic rows
		 * may arrive as `convertView` after a mode switch.
		 */
		private View getDiscussView(int position, View convertView, ViewGroup parent) {
			DiscussViewHolder holder;
			if (convertView != null && convertView.getId() == R.id.discuss) {
				holder = (DiscussViewHolder) convertView.getTag();
			} else {
				convertView = LayoutInflater.from(EventDetailActivity.this)
						.inflate(R.layout.layout_event_discuss_list_item_m, parent, false);
				holder = new DiscussViewHolder(convertView);
				convertView.setTag(holder);
			}
			final EventDiscuss discuss = (EventDiscuss) getItem(position);

			Customer customer = discuss.getCustomer();
			// A discussion without a customer gets an empty avatar URL and nickname, so the
			// placeholder image shows.
			String iconUrl = customer == null ? "" : customer.getAvatar();
			String nickname = customer == null ? "" : customer.getNickName();

			Glide.with(EventDetailActivity.this)
					.load(iconUrl)
					.diskCacheStrategy(DiskCacheStrategy.ALL)
					.placeholder(R.drawable.photo_default)
					.bitmapTransform(new CropCircleTransformation(EventDetailActivity.this))
					.into(holder.avatar);
			holder.avatar
					.setOnClickListener(new DiscussAvatarClickListener(this, discuss));

			holder.nicknameView.setText(nickname);
			// Listeners are rebuilt on every bind so they capture the current discussion, not the
			// one a recycled row last showed.
			holder.reportView.setOnClickListener(new ReportClickListener(this, holder, discuss));
			holder.replyButton.setOnClickListener(new ReplyClickListener(this, holder, discuss));
			//已登录用户才显示菜单
			holder.menuButton.setOnClickListener(new MenuClickListener(this, holder, position));

			if (!NewleApplication.getInstance().isLoggedIn()) {
				holder.menuButton.setVisibility(View.GONE);
			}

			convertView.setOnClickListener(new DiscussItemClickListener(this, holder, discuss));

			// At most one row, the highlighted one, shows its action menu; every other bound row
			// hides it.
			if (highlightedPosition == position) {
				holder.menuLayout.setVisibility(View.VISIBLE);
			} else {
				holder.menuLayout.setVisibility(View.GONE);
			}
			//显示被回复人信息
			if (discuss.getOtherCustomer() != null) {
				StringBuilder builder = new StringBuilder();
				builder.append("回复<font color='#42ccc5'>").append(
						discuss.getOtherCustomer().getNickName()).append(":</font>");
				String otherCommentContent = discuss.getOtherCommentContent();
				if (!TextUtils.isEmpty(otherCommentContent)) {
					builder.append(otherCommentContent);
				}
				holder.replyView.setText(Html.fromHtml(builder.toString()));
				holder.replyView.setVisibility(View.VISIBLE);
			} else {
				holder.replyView.setVisibility(View.GONE);
			}
			//显示文字、图片内容
			String content = discuss.getContent();
			if (TextUtils.isEmpty(content)) {
				holder.contentView.setVisibility(View.GONE);
			} else {
				holder.contentView.setText(content);
				holder.contentView.setVisibility(View.VISIBLE);
			}
			if (TextUtils.isEmpty(discuss.getImg())) {
				holder.contentImage.setVisibility(View.GONE);
			} else {
				holder.contentImage.setVisibility(View.VISIBLE);
				Glide.with(EventDetailActivity.this)
						.load(discuss.getImg())
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.placeholder(R.drawable.empty_photo)
						.error(R.drawable.empty_photo)
						.into(holder.contentImage);
				holder.contentImage.setOnClickListener(new DiscussImageClickListener(this, discuss));
			}
			// Shows the discussion's floor number as formatted by the server field, e.g. floor 12
			// gives "12楼".
			holder.floorNoView.setText(String.format("%d楼", discuss.getFloorNO()));
			return convertView;
		}

		/**
		 * Caches the row's subviews once per inflated discussion row; it is stored as the view
		 * tag.
		 */
		class DiscussViewHolder {
			ImageView avatar;
			TextView  nicknameView;
			TextView  floorNoView;
			TextView  replyView;
			TextView  contentView;
			ImageView contentImage;
			ImageView menuButton;
			View  menuLayout;
			View  reportView;
			View  replyButton;

			public DiscussViewHolder(View parent) {
				avatar = (ImageView) parent.findViewById(R.id.iv_head);
				nicknameView = (TextView) parent.findViewById(R.id.tv_nickname);
				floorNoView = (TextView) parent.findViewById(R.id.tv_floorno);
				replyView = (TextView) parent.findViewById(R.id.tv_reply);
				contentView = (TextView) parent.findViewById(R.id.tv_content);
				contentImage = (ImageView) parent.findViewById(R.id.iv_content);

				menuButton = (ImageView) parent.findViewById(R.id.bt_menu);
				menuLayout = parent.findViewById(R.id.layout_menu);
				reportView = parent.findViewById(R.id.rl_report);
				replyButton = parent.findViewById(R.id.rl_reply);
			}
		}

		/**
		 * Topics with more than two photos use the three-thumbnail layout, with a count badge when
		 * there are more than three. Others use the single-photo layout, with a badge when there
		 * is more than one. For example, 5 photos show three thumbnails and "5"; 2 photos show one
		 * thumbnail and "2".
		 */
		private View getTopicView(final int position, View convertView, ViewGroup parent) {

			if (position == 5) {
				convertView = LayoutInflater.from(EventDetailActivity.this)
						.inflate(R.layout.event_relative_more, parent, false);
				convertView.findViewById(R.id.bt_more).setOnClickListener(new MoreTopicsClickListener(this));
			} else {
				final Topic topic = topics.get(position);
				List<Photo> photos = topic.getPhotos();
				int size = photos.size();
				if (size > 2) {
					// The layout root id tells which of the two topic layouts a recycled view is,
					// so a view is reused only by the matching kind.
					if (convertView == null || convertView.getId() != R.id.relative1) {
						convertView = LayoutInflater.from(EventDetailActivity.this).inflate(
								R.layout.layout_event_relative_item_1, parent, false);
					}

					ImageView iv1 = (ImageView) convertView.findViewById(R.id.photo1);
					ImageView iv2 = (ImageView) convertView.findViewById(R.id.photo2);
					ImageView iv3 = (ImageView) convertView.findViewById(R.id.photo3);
					Glide.with(EventDetailActivity.this).load(photos.get(0).getThumbImagePath(2))
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.placeholder(R.drawable.empty_photo).into(iv1);
					Glide.with(EventDetailActivity.this).load(photos.get(1).getThumbImagePath(2))
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.placeholder(R.drawable.empty_photo).into(iv2);
					Glide.with(EventDetailActivity.this).load(photos.get(2).getThumbImagePath(2))
							.diskCacheStrategy(DiskCacheStrategy.ALL)
							.placeholder(R.drawable.empty_photo).into(iv3);
					TextView tv_photo_num = (TextView) convertView.findViewById(R.id.tv_photo_num);
					if (size > 3) {
						tv_photo_num.setVisibility(View.VISIBLE);
						tv_photo_num.setText(String.valueOf(size));
					} else {
						tv_photo_num.setVisibility(View.GONE);
					}
				} else {
					if (convertView == null || convertView.getId() != R.id.relative2) {
						convertView = LayoutInflater.from(EventDetailActivity.this).inflate(
								R.layout.layout_event_relative_item_2, parent, false);
					}

					ImageView iv_photo = (ImageView) convertView.findViewById(R.id.photo);
					TextView tv_photo_num = (TextView) convertView.findViewById(R.id.tv_photo_num);
					if (size > 1) {
						tv_photo_num.setVisibility(View.VISIBLE);
						tv_photo_num.setText(String.valueOf(size));
					}
					String url = photos.get(0).getThumbImagePath(2);
					Glide.with(EventDetailActivity.this).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
							.placeholder(R.drawable.empty_photo).into(iv_photo);
				}

				ImageView iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
				TextView tv_nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
				TextView tv_content = (TextView) convertView.findViewById(R.id.tv_content);
				TextView tv_like = (TextView) convertView.findViewById(R.id.tv_like_no);
				TextView tv_comment = (TextView) convertView.findViewById(R.id.tv_comment_no);

				final Customer customer = topic.getCustomer();
				String iconUrl = customer == null ? "" : customer.getAvatar();
				Glide.with(EventDetailActivity.this)
						.load(iconUrl)
						.diskCacheStrategy(DiskCacheStrategy.ALL)
						.placeholder(R.drawable.photo_default)
						.bitmapTransform(new CropCircleTransformation(EventDetailActivity.this))
						.into(iv_head);
				iv_head.setOnClickListener(new TopicAvatarClickListener(this, topic));
				tv_nickname.setText(customer == null ? "" : customer.getNickName());
				tv_content.setText(topic.getContent());
				tv_like.setText(String.valueOf(topic.getPraiseCount()));
				tv_comment.setText(String.valueOf(topic.getCommentCount()));
				// The row's position is passed along with the topic, matching the `position` extra
				// read back for request code 2.
				convertView.setOnClickListener(new TopicItemClickListener(this, topic, position));
			}
			return convertView;
		}

	}

	/**
	 * Leaves compose mode completely: it clears the reply target, restores the default hint,
	 * empties the text and any picked image, and hides the mask. Both a mask tap and the back key
	 * end up here.
	 */
	final void resetDiscussInput() {
		hideKeyboard();
		replyToId = -1;
		discussInput.setHint(R.string.hint_event_discuss);
		discussInput.setText("");
		discussInput.clearFocus();
		clearPickedImage();
		maskView.setVisibility(View.GONE);
	}

	/**
	 * Nulling `imagePath` makes the next `sendDiscuss` post text only.
	 */
	private void clearPickedImage() {
		imagePath = null;
		discussImage.setImageBitmap(null);
		removeImageButton.setVisibility(View.GONE);
		imageContainer.setVisibility(View.GONE);
	}

	/**
	 * While composing, the first back press only closes the composer.
	 */
	@Override public void onBackPressed() {
		if (maskView.isShown()) {
			resetDiscussInput();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Removes the temporary upload directory when the activity is destroyed.
	 */
	@Override protected void onDestroy() {
		super.onDestroy();
		FileUtils.deleteDir(tmpDir);
	}

	/**
	 * Starts the info screen with the parsed detail and also sends a GET to the event info URL,
	 * handled by `EventInfoCallback`.
	 */
	private void openEventInfo() {
		Intent intent = new Intent(this, EventInfoActivity.class);
		intent.putExtra("bean", eventDetail);
		startActivity(intent);
		String url = ApiUrls.getEventInfoUrl(this, eventDetail.getID()+"");
		new OkHttpRequest.Builder().url(url).get(new EventInfoCallback(this));
	}

	/**
	 * Uses the input's window token, so it works whether or not the input still has focus.
	 */
	final void hideKeyboard() {
		InputMethodManager manager = (InputMethodManager) getSystemService(
				Context.INPUT_METHOD_SERVICE);
		manager.hideSoftInputFromWindow(discussInput.getWindowToken(), 0);
	}

	/**
	 * Focus is requested before `showSoftInput`, which acts on the view that is taking input.
	 */
	private void showKeyboard() {
		discussInput.requestFocus();
		InputMethodManager manager = (InputMethodManager) getSystemService(
				Context.INPUT_METHOD_SERVICE);
		manager.showSoftInput(discussInput, 0);
	}
}
