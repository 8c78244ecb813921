/*
 * Shows one information article in a WebView and handles its actions. initView loads a static HTML
 * page for the id passed in the Intent and exposes JavascriptBridge to it as Android; the page
 * uses it to open links, tags, images, like lists, profiles and the reply editor. The base class
 * then requests getUrl, and onSuccess stores the parsed detail, hooks up the comment bar and
 * fetches share data. Comment, like, collect and share actions arrive through the comment bar and
 * ShareHelper listeners, and each checks the network first.
 */
package com.evtemex.www.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.Bind;

import com.google.gson.Gson;
import com.zhy.http.okhttp.request.OkHttpRequest;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.InformationDetail;
import com.evtemex.www.bean.InformationShare;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.UserSession;
import com.evtemex.www.util.ShareHelper;
import com.evtemex.www.util.ToastUtils;
import com.evtemex.www.widget.TopicCommentBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class InformationDetailActivity extends BaseActivity
		implements ShareHelper.ShareListener, TopicCommentBar.CommentListener {

	Handler handler = new DetailHandler(this);
	ProgressDialog progressDialog;
	/**
	 * The three share payloads start as empty objects. shareArticle, shareLinkInfo and
	 * shareSecondInfo read content, link and image from them.
	 */
	InformationShare shareInfo = new InformationShare();
	InformationShare linkShareInfo = new InformationShare();
	InformationShare secondShareInfo = new InformationShare();
	/**
	 * detail is set from the server response in onSuccess and is null until then. onSendComment,
	 * onShare, likeArticle and collectArticle check it before acting.
	 */
	InformationDetail detail;
	Intent resultIntent = new Intent();

	/**
	 * Fades the view in while moving it up 200 pixels, then fades it out. AnimatorSet.setDuration
	 * gives each child 1500 ms, so a view at y 600 rises to 400 over 1.5 s, then fades over the
	 * next 1.5 s.
	 */
	void playFloatAnimation(View view) {
		view.setVisibility(View.VISIBLE);
		AnimatorSet set = new AnimatorSet();
		ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
		ObjectAnimator moveUp = ObjectAnimator.ofFloat(view, "y", view.getY(),
				view.getY() - 200);
		ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view, "alpha", 1, 0f);
		set.play(fadeIn).with(moveUp).before(fadeOut);
		set.setDuration(1500);
		set.start();
	}

	/**
	 * Stores which comment is being answered so the next postComment sends it as otherCommentID.
	 * It then opens the editor with a hint naming the user.
	 */
	public void setReplyTarget(int commentPosition, String userName) {
		this.replyPosition = commentPosition;
		mCommentBar.setEditHint("回复" + userName + "的评论");
		mCommentBar.showEditing();
	}

	public class JavascriptBridge {
		InformationDetailActivity activity;
		private Gson gson;
		private InformationDetail cachedDetail;

		public JavascriptBridge(InformationDetailActivity activity) {
			this.activity = activity;
			gson = new Gson();
		}

		@JavascriptInterface
		public void openWeb(String url) {
			Intent intent = new Intent(activity,
					com.evtemex.www.ui.activity.WebviewActivity.class);
			intent.putExtra("title", "网页");
			intent.putExtra("link", url);
			activity.startActivity(intent);
		}

		@JavascriptInterface
		public void searchTag(String key) {
			Intent intent = new Intent(activity, TagRelativeActivity.class);
			intent.putExtra("tagname", key);
			activity.startActivity(intent);
		}

		@JavascriptInterface
		public void setArticleInfo(String data) {
			// Parses the article JSON that the page sends and passes it to the activity. A copy is
			// kept for showMorePraise, which needs the article id.
			Type type = new ArticleDetailTypeToken(this).getType();
			InformationDetail detail = gson.fromJson(data, type);
			activity.setArticleDetail(detail);
			cachedDetail = detail;
		}

		@JavascriptInterface
		public void showImages(String data) {
			// data holds a leading decimal index, one separator character, then image URLs joined
			// by &&. For example, 2,a.jpg&&b.jpg gives index 2 and the list [a.jpg, b.jpg]. Input
			// without leading digits makes Integer.valueOf throw NumberFormatException.
			int sep = 0;
			while (sep < data.length() && Character.isDigit(data.charAt(sep))) {
				sep++;
			}
			int index = Integer.valueOf(data.substring(0, sep));
			String images = data.substring(sep + 1);
			String imageArray[] = images.split("&&");
			ArrayList<String> listImages = new ArrayList<String>();
			listImages.addAll(Arrays.asList(imageArray));

			Intent intent = new Intent(activity, ImagePagerActivity.class);
			intent.putExtra("index", index);
			intent.putStringArrayListExtra("photoUrls", listImages);
			activity.startActivity(intent);
		}

		@JavascriptInterface
		public void showMorePraise(int likeTopicId) {
			// The list URL comes from the article cached by setArticleInfo, so the page must have
			// called that first.
			String url = ApiUrls.getInformationPraiseListUrl(activity, cachedDetail.getID());
			Intent intent = new Intent(activity, LikeListActivity.class);
			intent.putExtra("url", url);
			activity.startActivity(intent);
		}

		@JavascriptInterface
		public void showUserInfo(int userId) {

			// The current user's own id opens nothing; any other id opens that user's profile.
			if (userId == UserSession.getInstance().getUserId(activity)) {

			} else {
				Intent intent = new Intent(activity, OtherActivity.class);
				intent.putExtra("id", userId);
				activity.startActivity(intent);
			}

		}

		@JavascriptInterface
		public void textFieldShow(String replyContent) {

			activity.runOnUiThread(new TextFieldRunnable(this, replyContent));

		}

	}

	private int informationId;
	private int detailPosition;

	/**
	 * Filled by page script through setArticleInfo, separately from detail, which comes from the
	 * server response.
	 */
	private InformationDetail articleDetail;

	public void setArticleDetail(InformationDetail detail) {
		this.articleDetail = detail;
	}

	/**
	 * -1 means a top-level comment; setReplyTarget replaces it with the position of the comment
	 * being answered.
	 */
	private int replyPosition = -1;

	@Bind(R.id.webView)
	WebView mWebView;
	@Bind(R.id.comment_bar)
	TopicCommentBar mCommentBar;
	@Bind(R.id.mask)
	View mMask;
	@Bind(R.id.iv_collect_red)
	ImageView iv_collect_red;
	@Bind(R.id.iv_like_red)
	ImageView iv_like_red;

	private ShareHelper shareHelper;

	@Override
	public int getLayoutId() {
		return R.layout.activity_information_detail2;
	}

	@Override
	public void onSendComment(String content) {
		// Comments are ignored until onSuccess has loaded detail, because postComment needs its
		// id.
		if (detail != null) {
			postComment(content, replyPosition);
		}
	}

	private void postComment(String content, int replyTo) {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.showToast(this, R.string.no_net_connection);
			return;
		}
		String url = ApiUrls.getInformationCommentUrl(this, detail.getID());
		Map<String, String> params = new HashMap<String, String>();
		params.put("content", content);
		// With replyPosition 3 the form carries content and otherCommentID=3. With -1 only content
		// is sent.
		if (replyTo != -1) {
			params.put("otherCommentID", String.valueOf(replyTo));
		}
		ProgressDialog dialog = DialogUtils.showProgressDialog(this, "正在发送评论");
		new OkHttpRequest.Builder().url(url).params(params)
				.post(new CommentCallback(this, dialog));
	}

	@Override
	public String getUrl() {
		return ApiUrls.getInformationDetailUrl(this, informationId);
	}

	@Override
	protected synchronized void onSuccess(JSONObject json) {
		super.onSuccess(json);
		// The comment bar gets its listener only once detail exists, and its liked and collected
		// states mirror the server flags. loadDetail then requests the share data.
		detail = getGson().fromJson(json.toString(), InformationDetail.class);
		mCommentBar.setListener(this);
		mCommentBar.setLiked(detail.isPraised());
		mCommentBar.setCollected(detail.isFavorited());
		loadDetail();
	}

	@Override
	public void onCollect(boolean isCollected) {
		collectArticle();
	}

	@Override
	public void onLike(boolean isLikeTopic) {
		// Once detail reports the article as praised, further likes are ignored. likeArticle also
		// returns early without detail or network.
		if (!detail.isPraised()) {
			likeArticle();
		}
	}

	private void loadDetail() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			handleError(-3, -1, null);
			return;
		}

		String url = ApiUrls.getInformationShareUrl(this, informationId);

		Map<String, String> params = new HashMap<String, String>();

		new OkHttpRequest.Builder().url(url).params(params)
				.get(new DetailCallback(this));
	}

	@Override
	public void onEditingChanged(boolean isEditing) {
		// The mask is visible exactly while the comment editor is open, and onBackPressed relies
		// on that.
		if (!isEditing) {
			mMask.setVisibility(View.GONE);
		} else {
			mMask.setVisibility(View.VISIBLE);
		}
	}

	private void likeArticle() {
		if (detail != null && !detail.isPraised()) {
			if (!NetworkUtils.isNetworkAvailable(this)) {
				ToastUtils.showToast(this, R.string.no_net_connection);
				return;
			}
			String url = ApiUrls.getInformationPraiseUrl(this, informationId);

			LikeCallback likeCallback = new LikeCallback(this);
			new OkHttpRequest.Builder().url(url)
					.addParams("informationID", String.valueOf(detail.getID()))
					.post(likeCallback);
		}
	}

	private void collectArticle() {
		if (detail != null) {
			if (!NetworkUtils.isNetworkAvailable(this)) {
				ToastUtils.showToast(this, R.string.no_net_connection);
				return;
			}
			String url = ApiUrls.getInformationFavoriteUrl(this, informationId + "");

			CollectCallback collectCallback = new CollectCallback(this);
			// The same favorite URL is used both ways, chosen by detail's current flag. A POST
			// with informationID adds the favorite and a DELETE removes it.
			if (!detail.isFavorited()) // 收藏
			{
				new OkHttpRequest.Builder().url(url)
						.addParams("informationID", String.valueOf(detail.getID()))
						.post(collectCallback);
			} else // 取消收藏
			{
				new OkHttpRequest.Builder().url(url).delete(collectCallback);
			}
		}
	}

	/**
	 * Each share target has its own payload: WeChat friends use shareArticle, WeChat uses
	 * shareLinkInfo and Weibo uses shareSecondInfo.
	 */
	@Override
	public void onWechatFriendClick() {
		shareArticle();

	}

	@Override
	public void onWechatClick() {
		shareLinkInfo();
	}

	@Override
	public void onWeiboClick() {
		shareSecondInfo();
	}

	@Override
	public void onShare() {
		if (detail != null) {
			shareHelper.openShare();
		}
	}

	@Override
	public void initView() {
		super.initView();
		setTitleText("详情");
		setLeftButton(R.drawable.back, new LeftBackListener(this));
		// The caller receives RESULT_OK with resultIntent by default. detailPosition is put into
		// that same Intent just below.
		setResult(RESULT_OK, resultIntent);
		String url = ApiUrls.getBaseUrl() + "/static/information.html?id=";
		informationId = getIntent().getIntExtra("id", 0);
		detailPosition = getIntent().getIntExtra("detailPosition", 0);
		resultIntent.putExtra("detailPosition", detailPosition);
		// getCommonParams returns a query starting with ?, which is turned into & so it follows
		// id. For id 42 and ?a=1, the URL ends in information.html?id=42&a=1.
		String params = ApiUrls.getCommonParams(this, false).replace("?", "&");
		url += informationId + params;

		// JavaScript and the bridge are set up before loadUrl so the page can call Android methods
		// while it loads.
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.addJavascriptInterface(new JavascriptBridge(this), "Android");
		mWebView.loadUrl(url);
		mWebView.setWebViewClient(new DetailWebViewClient(
				InformationDetailActivity.this));

		shareHelper = new ShareHelper(this);
		shareHelper.setShareListener(this);

		// 是否要评论
		if (getIntent().getBooleanExtra("comment", false)) {
			mCommentBar.showEditing();
		}
	}

	private void shareArticle() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.showToast(this, R.string.no_net_connection);
			return;
		}
		if (shareInfo == null) {
			Toast.makeText(this, "没有获取到内容详情", Toast.LENGTH_SHORT).show();
			return;
		}
		// The share text contains a {def.link} placeholder, which is replaced with this article's
		// static page URL.
		String content = shareInfo.getContent().replace("{def.link}",
				ApiUrls.getBaseUrl() + "/static/information.html?id=" + informationId);
		shareHelper.shareContent(content, shareInfo.getImg(), null);
	}

	private void shareLinkInfo() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.showToast(this, R.string.no_net_connection);
			return;
		}
		if (linkShareInfo == null) {
			Toast.makeText(this, "没有获取到内容详情", Toast.LENGTH_SHORT).show();
			return;
		}
		String link = linkShareInfo.getLink();
		String content = linkShareInfo.getContent();
		// A link that does not start with http falls back to this article's static page URL.
		if (!link.startsWith("http")) {
			link = ApiUrls.getBaseUrl() + "/static/information.html?id="
					+ informationId;
		}
		shareHelper.shareLink(content, link, linkShareInfo.getImg(), null);
	}

	private void shareSecondInfo() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			ToastUtils.showToast(this, R.string.no_net_connection);
			return;
		}
		if (secondShareInfo == null) {
			Toast.makeText(this, "没有获取到内容详情", Toast.LENGTH_SHORT).show();
			return;
		}
		// The link comes from linkShareInfo, while the content and image come from
		// secondShareInfo.
		String link = linkShareInfo.getLink();
		if (!link.startsWith("http")) {
			link = ApiUrls.getBaseUrl() + "/static/information.html?id="
					+ informationId;
		}
		shareHelper.shareSecondLink(secondShareInfo.getContent(), link,
				secondShareInfo.getImg(), null);
	}

	@Override
	public void onBackPressed() {
		// A visible mask means the comment editor is open, so Back closes the editor instead of
		// leaving the screen.
		if (mMask.isShown()) {
			mCommentBar.hideEditing();
		} else {
			super.onBackPressed();
		}
	}

}
