/*
 * Shows the topics matching a search keyword in a two-column staggered grid, with pull-to-refresh,
 * paged loading and retry. refreshTopics sets startId to 0 and asks for the first page. loadMore
 * sends the ID of the last loaded topic as startId instead. Both call the same search endpoint
 * with a page size of 20 and give the reply to a handler object that holds this activity. The
 * list, adapter, paging flags and views are package-visible fields shared with those handler and
 * listener objects. onResume calls refreshTopics, so every return to the screen reloads the first
 * page.
 */
package com.evtemex.www.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.baoyz.widget.PullRefreshLayout;
import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.evtemex.www.R;
import com.evtemex.www.adapter.TopicAdapter;
import com.evtemex.www.bean.Topic;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.HttpHelper;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.views.TitleBar;

import java.util.ArrayList;

public class SearchResultActivity extends Activity {

    ResponseStatusParser parser;
    Gson gson;

    TopicAdapter adapter;
    ArrayList<Topic> topics;
    /**
     * Sent as "limit" by both refreshTopics and loadMore, so every request asks for at most 20
     * topics.
     */
    int pageSize = 20;
    /**
     * Paging cursor sent as "startID": 0 means start from the beginning, otherwise it is the ID of
     * the last topic already in the list.
     */
    private int startId = 0;
    /**
     * While true, loadMore returns at once and sends no request.
     */
    boolean noMoreData = false;

    LinearLayout emptyView;
    PullRefreshLayout refreshLayout;

    // refresh flag
    boolean refreshing = false;

    /**
     * Read from the "tagname" extra in onCreate; it is both the title bar text and the "keyword"
     * search parameter.
     */
    private String tagName;
    RecyclerView recyclerView;

    /** 刷新数据 */
    final void refreshTopics() {

        // 如果没有网络
        if (!NetworkUtils.isNetworkAvailable(SearchResultActivity.this)) {
            // Without a network only a toast is shown; startId and the list are left as they were.
            Toast.makeText(this, "没有网络连接", Toast.LENGTH_SHORT).show();
        } else {
            // The flag is cleared before the request is sent, not when the reply arrives.
            refreshing = false;

            // 从第一条开始搜索
            startId = 0;

            // 搜索参数
            RequestParams params = new RequestParams();
            params.put("startID", startId);
            params.put("limit", pageSize);
            params.put("keyword", tagName);

            // Same endpoint and parameters as loadMore; only the startID value and the handler
            // class differ.
            String apiUrl = ApiUrls.buildUrl(this, "/article/search", false);
            // 提交请求
            HttpHelper.get(apiUrl, params, new SearchResultRefreshHandler(this));
        }

    }

    /** 加载更多 */
    final void loadMore() {
        // 如果没有更多数据
        if (noMoreData) {
            // Once the end has been reached, no further pages are requested.
            return;
        }

        // 如果没有网络连接
        if (!NetworkUtils.isNetworkAvailable(SearchResultActivity.this)) {
            Toast.makeText(this, "没有网络连接", Toast.LENGTH_SHORT).show();
        } else {
            // 上拉加载从最后一条开始搜索
            startId = topics.get(topics.size() - 1).getID();

            // 搜索参数
            RequestParams params = new RequestParams();
            params.put("startID", startId);
            params.put("limit", pageSize);
            params.put("keyword", tagName);

            String apiUrl = ApiUrls.buildUrl(this, "/article/search", false);
            // 提交请求
            HttpHelper.get(apiUrl, params, new SearchResultLoadMoreHandler(this));
        }
    }

    /** ************************************** 活动生命周期 ***************************************** */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 从详情页返回
        if (requestCode == 0) {
            // Request code 0 is the topic detail screen; only an OK result with "deleteTopic" set
            // changes the list.
            if (resultCode == RESULT_OK) {
                boolean deleteTopic = data.getBooleanExtra("deleteTopic",
                        false);
                if (deleteTopic) {
                    // -1 is the default when the detail screen sent no position, and the list is
                    // left untouched in that case.
                    int position = data.getIntExtra("position", -1);
                    if (position != -1) {
                        // The position is used as an index into topics, so it must still match the
                        // list as it was when the detail screen was opened.
                        topics.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_search_result);

        tagName = getIntent().getStringExtra("tagname");

        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle(tagName);
        titleBar.setOnLeftButtonClick(new SearchResultBackClickListener(this));

        // 活动列表
        topics = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        StaggeredGridLayoutManager layoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The scroll, item click, refresh and retry listeners all receive this activity.
        recyclerView.addOnScrollListener(new SearchResultScrollListener(this));
        adapter = new TopicAdapter(this, topics);
        adapter.setItemClickListener(new SearchResultItemClickListener(SearchResultActivity.this));
        recyclerView.setAdapter(adapter);

        // 下拉刷新
        refreshLayout = (PullRefreshLayout) findViewById(R.id.topic_list_refresh_layout);
        refreshLayout.setOnRefreshListener(new SearchResultRefreshListener(this));


        // 空视图
        emptyView = (LinearLayout) findViewById(R.id.empty_view);
        // 点击重试
        findViewById(R.id.retry_view).setOnClickListener(new SearchResultRetryClickListener(this));


        // The Gson instance and the status parser are created only after all views are bound.
        this.gson = new Gson();
        parser = ResponseStatusParser.create(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SearchResultActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SearchResultActivity");
        MobclickAgent.onResume(this);

        // Android delivers onActivityResult before onResume, so a topic deleted on the detail
        // screen is removed locally first and then the whole first page is fetched again.
        refreshTopics();
    }
}
