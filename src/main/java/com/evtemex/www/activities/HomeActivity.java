/*
 * Shows a two-column staggered grid of topics loaded page by page from one list URL. The URL comes
 * from the launching intent's url extra, or is the default article list when that extra is empty;
 * a title extra switches the title bar from the search button to a close button. refreshTopics
 * resets paging and requests page 0, and loadNextPage requests the following page, guarded by
 * loadingMore; each request hands its response to a handler object built with this activity. The
 * topics list is shared with TopicAdapter, so every change to it must be followed by a notify
 * call. A receiver for the refresh action is registered in onCreate and unregistered in onDestroy.
 */
package com.evtemex.www.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baoyz.widget.PullRefreshLayout;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.evtemex.www.R;
import com.evtemex.www.adapter.TopicAdapter;
import com.evtemex.www.bean.Topic;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.HttpHelper;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.views.TitleBar;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class HomeActivity extends Activity {
	/**
	 * Endpoint used by both refreshTopics and loadNextPage, fixed once in onCreate.
	 */
	private String listUrl;
	/** 话题的列表 */
	ArrayList<Topic> topics;
	TopicAdapter topicAdapter;
	RecyclerView topicList;
	PullRefreshLayout refreshLayout;
	/** 加载错误提画面 */
	LinearLayout errorLayout;
	/** 错误信息显示 */
	TextView errorText;

	/** 接口参数 */
	int pageNo = 0;
	int pageSize = 20;
	/**
	 * -1 means no startTime parameter is sent with next-page requests; any other value is added to
	 * them.
	 */
	int startTime = -1;
	/**
	 * Set true before each next-page request so repeated scroll callbacks don't overlap requests;
	 * it must be cleared again or loadNextPage returns immediately forever.
	 */
	boolean loadingMore = false;

	Gson gson;

	ResponseStatusParser parser;

	/** 首页的退出提示 */
	private Toast exitToast;
	/** 记录退出提示的时间 */
	private long lastBackPressTime;
	/**
	 * True only when no url extra was given; it makes the back key need a second press within two
	 * seconds.
	 */
	private boolean isDefaultList;

	@SuppressWarnings("SpellCheckingInspection")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);

		String url = getIntent().getStringExtra("url");
		String title = getIntent().getStringExtra("title");
		// An empty or missing url falls back to the default list, e.g. no extras gives the
		// "/article/list" URL with the home title and search button.
		if (!TextUtils.isEmpty(url)) {
			listUrl = url;
			isDefaultList = false;
		} else {
			listUrl = ApiUrls.buildUrl(this, "/article/list", false);
			isDefaultList = true;
		}

		TitleBar titleBar = (TitleBar) findViewById(R.id.homeTitleBar);
		// The title extra is checked separately from the url extra, so a caller can set either one
		// without the other.
		if (!TextUtils.isEmpty(title)) {
			titleBar.setTitle(title);
			titleBar.setLeftDrawable(R.drawable.ic_close_main_normal);
			titleBar.setOnLeftButtonClick(new HomeCloseClickListener(this));
		} else {
			titleBar.setTitle(getString(R.string.title_home));
			titleBar.setRightDrawable(R.drawable.ic_search);
			titleBar.setOnRightButtonClick(new OpenSearchClickListener(this));
		}

		// Built once so onBackPressed can cancel the same instance it showed earlier.
		exitToast = Toast.makeText(this, "再按一次返回键退出程序", Toast.LENGTH_SHORT);

		topics = new ArrayList<>();
		topicList = (RecyclerView) findViewById(R.id.homeScrollableList);

		StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
		topicList.setLayoutManager(layoutManager);
		topicList.addOnScrollListener(new LoadMoreScrollListener(this));
		topicAdapter = new TopicAdapter(this, topics);
		topicAdapter.setItemClickListener(new TopicItemClickListener(this));
		topicList.setAdapter(topicAdapter);

		refreshLayout = (PullRefreshLayout) findViewById(R.id.homePullRefresh);
		refreshLayout.setOnRefreshListener(new HomeRefreshListener(this));
		errorLayout = (LinearLayout) findViewById(R.id.homeErrorLayout);
		errorText = (TextView) findViewById(R.id.homeErrorText);
		// 取得数据失败后点击「重试」按钮
		View retryButton = findViewById(R.id.homeRetryButton);
		retryButton.setOnClickListener(new RetryClickListener(this));

		gson = new Gson();
		parser = ResponseStatusParser.create(this);
		// Runs before the receiver is registered, so the first load never comes from a broadcast.
		refreshTopics();

		IntentFilter filter = new IntentFilter("com.evtemex.www.refresh");
		registerReceiver(refreshReceiver, filter);

	}

	/**
	 * Field initializers run before onCreate, so the receiver already exists when registerReceiver
	 * uses it.
	 */
	private final BroadcastReceiver refreshReceiver = new RefreshReceiver(this);


	final void refreshTopics() {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "没有网络连接", Toast.LENGTH_SHORT).show();
			errorText.setText("没有网络连接，请检查你的网络设置");

			errorLayout.setVisibility(View.VISIBLE);
			topicList.setVisibility(View.GONE);
		} else {
			// A refresh always restarts from page 0; later loadNextPage calls continue from there.
			refreshing = false;
			pageNo = 0;
			RequestParams params = new RequestParams();
			params.put("pageNo", pageNo);
			params.put("pageSize", pageSize);

			// The dialog is created and passed to the handler even when showProgress is false and
			// it is never shown.
			ProgressDialog progressDialog = DialogUtils.createProgressDialog(this, null);
			if (showProgress) {
				progressDialog.show();
			}

			HttpHelper.get(listUrl, params, new LoadTopicsHandler(this, progressDialog));
		}
	}

	final void loadNextPage() {
		// Drops the call while a next-page request is still pending.
		if (loadingMore) {
			return;
		}

		if (!NetworkUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, "没有网络连接", Toast.LENGTH_SHORT).show();
		} else {
			RequestParams params = new RequestParams();
			// Pre-increment: right after a refresh pageNo is 0, so the first call sends 1, the
			// next 2.
			params.put("pageNo", ++pageNo);
			params.put("pageSize", pageSize);
			if (startTime != -1) {
				params.put("startTime", startTime);
			}

			loadingMore = true;
			HttpHelper.get(listUrl, params, new LoadMoreTopicsHandler(this));
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 0) {
			// Only a successful result with the deleteTopic flag removes anything; position must
			// be a valid index into topics.
			if (resultCode == RESULT_OK && data.getBooleanExtra("deleteTopic", false)) {
				int position = data.getIntExtra("position", -1);
				if (position != -1) {
					topics.remove(position);
					topicAdapter.notifyDataSetChanged();
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		com.umeng.analytics.MobclickAgent.onPageStart("HomeActivity");
		com.umeng.analytics.MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		com.umeng.analytics.MobclickAgent.onPageEnd("HomeActivity");
		com.umeng.analytics.MobclickAgent.onPause(this);
	}

	@Override
	public void onBackPressed() {
		// Lists opened with a url close on the first back press.
		if (!isDefaultList) {
			super.onBackPressed();
		} else if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
			// 两秒内第二次返回
			if (exitToast.getView().getWindowToken() != null) {
				exitToast.cancel();
			}
			super.onBackPressed();
		} else {
			exitToast.show();
			lastBackPressTime = System.currentTimeMillis();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		ImageLoader.getInstance().clearMemoryCache();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the registerReceiver call in onCreate.
		unregisterReceiver(refreshReceiver);
	}

	/** 加载话题时是否显示加载对话框 */
	boolean showProgress = true;
	boolean refreshing = false;
}
