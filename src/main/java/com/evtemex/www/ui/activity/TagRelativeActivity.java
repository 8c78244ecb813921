/*
 * Lists topics that match a tag keyword in a two-column staggered grid, optionally narrowed to one
 * event. The base recycler activity drives loading: it reads getUrl, getRequestParams and
 * getStartPage, then passes each JSON response to onDataLoaded, which replaces the adapter's data
 * on refresh and appends to it otherwise. Tapping a topic opens its detail screen. The result it
 * sends back either removes that item or updates its like and comment counts in place.
 */
package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.view.View;

import com.cundong.recyclerview.ExStaggeredGridLayoutManager;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.adapter.SquareNewestRecyclerAdapter;
import com.evtemex.www.bean.Topic;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TagRelativeActivity extends BaseRecyclerActivity {

    private String tagName;
    private int eventId;
    private SquareNewestRecyclerAdapter adapter;

    @Override
    public void initView() {
        super.initView();
        tagName = getIntent().getStringExtra("tagname");
        // -1 marks that no event ID was passed, and getRequestParams then leaves out activityID.
        eventId = getIntent().getIntExtra("eventID", -1);
        // Pages by the last topic's ID (getLastTopicId), as /article/search expects.
        pagingMode = 1;
        setTitleText(tagName);
        setLeftButton(R.drawable.back, new TagRelativeBackListener(this));
        adapter = new SquareNewestRecyclerAdapter(this);
        // Two spans with orientation 1, which is vertical for a staggered grid.
        setAdapter(adapter, new ExStaggeredGridLayoutManager(2, 1));
    }

    @Override
    public String getUrl() {
        return ApiUrls.buildListUrl(this, "/article/search");
    }


    @Override
    protected void onDataLoaded(boolean isRefresh, String data) {
        // The type token carries the generic ArrayList<Topic> type that Gson needs to build the
        // list.
        Type listType = new TopicListTypeToken(this).getType();
        ArrayList<Topic> list = getGson().fromJson(data, listType);
        if (isRefresh)
            adapter.setData(list);
        else adapter.addData(list);

    }

    @Override
    protected int getStartPage() {
        return 1;
    }

    @Override
    public Map<String, String> getRequestParams() {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", tagName);

        if (eventId != -1) {
            params.put("activityID", String.valueOf(eventId));
        }
        return params;
    }

    @Override
    protected int getLastTopicId() {
        // Reads the ID of the last loaded topic, so it relies on at least one item being in the
        // adapter.
        return adapter.getItem(adapter.getDataCount() - 1).getID();
    }

    @Override
    protected void onItemClick(View view, int position) {
        Topic topic = ((Topic) getAdapter().getItem(position));

        Intent intent = new Intent(this, TopicDetailActivity.class);
        intent.putExtra("id", topic.getID());
        intent.putExtra("type", topic.getType());
        intent.putExtra("position", position);
        // The detail screen gets the item's position so it can return it; onActivityResult uses
        // that position to find the item again.
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != RESULT_OK)
            return;
        int position = data.getIntExtra("position", -1);

        if (position == -1) return;
        // A deleted topic is removed. Otherwise a missing count extra falls back to the topic's
        // current value, so that count stays unchanged.
        if (data.getBooleanExtra("deleted", false)) {
            getAdapter().removeItem(position);
        } else {
            Topic mTopic = ((Topic) getAdapter().getItem(position));
            int praiseno = data.getIntExtra("likeno", mTopic.getPraiseCount());
            int commentno = data.getIntExtra("commentno", mTopic.getCommentCount());
            mTopic.setPraiseCount(praiseno);
            mTopic.setCommentCount(commentno);
            getAdapter().refreshItem(position);
        }
    }
}
