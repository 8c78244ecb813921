/*
 * Shows a paged, pull-to-refresh list of users fetched from the URL in the intent, titled by the
 * "title" extra, and opens UserInfoActivity for a tapped row. loadData sends pageNo and pageSize
 * and hands the activity and the refresh flag to UserListResponseHandler. A refresh restarts at
 * page 0, while reaching the end of the list asks for the next page. The scroll listener reads
 * loading, noMoreData and adapter to decide whether to fetch, so paging waits until an adapter
 * exists.
 */
package com.evtemex.www.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap.Config;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baoyz.widget.PullRefreshLayout;
import com.baoyz.widget.PullRefreshLayout.OnRefreshListener;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.evtemex.www.R;
import com.evtemex.www.bean.FollowFans;
import com.evtemex.www.util.HttpHelper;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.views.TitleBar;
import com.umeng.analytics.MobclickAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

public class UserListActivity extends Activity {
	/**
	 * When true, each request URL is printed before sending.
	 */
	static boolean DEBUG = false;

	String title;
	private String url;
	private int pageNo = 0;
	int pageSize = 20;
	boolean loading = false;
	boolean noMoreData = false;
	ListView listView;
	PullRefreshLayout refreshLayout;
	LinearLayout emptyLayout;
	TextView emptyText, hintView;
	int listType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.user_list_activity);

		url = getIntent().getStringExtra("url");
		title = getIntent().getStringExtra("title");
		listType = getIntent().getIntExtra("type", 0);
		TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
		titleBar.setTitle(title);
		titleBar.setOnLeftButtonClick(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}

		});

		listView = (ListView) findViewById(R.id.lv_user);
		listView.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Taps are ignored until an adapter exists; position indexes items.
				if (adapter == null) {
					return;
				}
				FollowFans userInfo = items.get(position);
				Intent i = new Intent(UserListActivity.this,
						UserInfoActivity.class);
				i.putExtra("id", userInfo.getUserID());
				i.putExtra("avatar", userInfo.getAvatar());
				i.putExtra("nickname", userInfo.getNickName());
				startActivity(i);
			}

		});
		listView.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				// lastItem equals totalItemCount once the last row is on screen: first 15, visible
				// 5 and total 20 give 20, which requests the next page.
				final int lastItem = firstVisibleItem + visibleItemCount;

				if (!loading && adapter != null && !noMoreData) {
					if (lastItem == totalItemCount) {
						loadData(false);
					}
				}
			}
		});

		refreshLayout = (PullRefreshLayout) findViewById(R.id.refresh_layout);
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {

			@Override
			public void onRefresh() {
				loadData(true);
			}
		});

		emptyLayout = (LinearLayout) findViewById(R.id.empty);
		emptyText = (TextView) findViewById(R.id.empty_text);
		hintView = (TextView) findViewById(R.id.hint);

		imageOptions = new DisplayImageOptions.Builder()
				.displayer(
						new RoundedBitmapDisplayer((int) TypedValue
								.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
										45, getResources().getDisplayMetrics())))
				.showImageOnLoading(R.drawable.default_avatar)
				.showImageForEmptyUri(R.drawable.default_avatar)
				.showImageOnFail(R.drawable.default_avatar).cacheInMemory(true)
				.cacheOnDisk(true).bitmapConfig(Config.ARGB_8888).build();
		imageLoader = ImageLoader.getInstance();

		gson = new Gson();

		// Shows the spinner for the first load, which is sent as a refresh from page 0.
		refreshLayout.setRefreshing(true);
		loadData(true);
	}

	/**
	 * Without a network, shows a toast and swaps the list for the empty layout. Otherwise a
	 * refresh resets pageNo to 0 and clears loading, while paging increments pageNo first, so page
	 * 0 is followed by pageNo 1, 2 and so on, each asking for 20 rows.
	 */
	final void loadData(boolean refresh) {
		if (!NetworkUtils.isNetworkAvailable(this)) {
			Toast.makeText(this, getString(R.string.no_connection),
					Toast.LENGTH_SHORT).show();
			this.emptyText.setText(getString(R.string.no_data));
			emptyLayout.setVisibility(View.VISIBLE);
			refreshLayout.setVisibility(View.GONE);
		} else {
			if (DEBUG) {
				System.out.println(url);
			}
			if (refresh) {
				pageNo = 0;
				loading = false;
			} else {
				pageNo++;
			}

			RequestParams params = new RequestParams();
			params.put("pageNo", pageNo);
			params.put("pageSize", pageSize);

			HttpHelper.get(url, params, new UserListResponseHandler(this,
					refresh));
		}
	}

	/**
	 * Both start null; the click and scroll listeners check adapter before they use items.
	 */
	UserListAdapter adapter;
	ArrayList<FollowFans> items;
	ImageLoader imageLoader;
	DisplayImageOptions imageOptions;
	Gson gson;

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("UserListActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("UserListActivity");
		MobclickAgent.onResume(this);
	}

}
