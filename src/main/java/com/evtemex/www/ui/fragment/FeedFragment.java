package com.evtemex.www.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.evtemex.www.adapter.FocusGroupAdapter;
import com.evtemex.www.adapter.FocusTrendAdapter;
import com.evtemex.www.adapter.SquareLinearRecyclerAdapter;
import com.evtemex.www.adapter.SquareNewestRecyclerAdapter;
import com.evtemex.www.adapter.SquareRecommendAdapter;
import com.evtemex.www.bean.FocusTrend;
import com.evtemex.www.bean.Group;
import com.evtemex.www.bean.Topic;
import com.evtemex.www.ui.activity.TopicDetailActivity;
import com.evtemex.www.util.ApiUrls;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * One page of the square and focus tabs: a paged list from "path", shown by the adapter that
 * "style" names.
 */
public class FeedFragment extends BaseRecyclerFragment {
    public static final int RECOMMEND = 0, NEWEST = 1, TOPICS = 2, FOLLOWED_TOPICS = 3, TRENDS = 4, GROUPS = 5;

    public static FeedFragment newInstance(int style, String path) {
        FeedFragment fragment = new FeedFragment();
        Bundle args = new Bundle();
        args.putInt("style", style);
        args.putString("path", path);
        fragment.setArguments(args);
        return fragment;
    }

    private int getStyle() {
        return getArguments().getInt("style");
    }

    @Override
    public void init() {
        super.init();
        switch (getStyle()) {
            case RECOMMEND:
                setAdapter(new SquareRecommendAdapter(getActivity()));
                break;
            case NEWEST:
                setAdapter(new SquareNewestRecyclerAdapter(getActivity()),
                        new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
                break;
            case TRENDS:
                setAdapter(new FocusTrendAdapter(getActivity()));
                break;
            case GROUPS:
                setAdapter(new FocusGroupAdapter(getActivity()));
                break;
            default:
                // Mode 1 leaves out the follow button: the followed feed shows only followed users.
                setAdapter(new SquareLinearRecyclerAdapter(getActivity(), getStyle() == FOLLOWED_TOPICS ? 1 : 0));
        }
    }

    /**
     * A topic row opens the topic for a result; the trend and circle rows handle their own taps.
     * MainActivity hands each result to the square's pages, so the request code names the page.
     */
    @Override
    protected void onItemClick(View view, int position) {
        if (getStyle() != TRENDS && getStyle() != GROUPS) {
            Topic topic = (Topic) getAdapter().getItem(position);
            Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
            intent.putExtra("id", topic.getID());
            intent.putExtra("type", topic.getType());
            intent.putExtra("position", position);
            getActivity().startActivityForResult(intent, 0x100 + getStyle());
        }
    }

    /**
     * Applies what the topic's screen returns to its row: removed when deleted, else its counts.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        int position = data == null ? -1 : data.getIntExtra("position", -1);
        if (requestCode != 0x100 + getStyle() || resultCode != Activity.RESULT_OK || position == -1) return;
        if (data.getBooleanExtra("deleted", false)) {
            getAdapter().removeItem(position);
        } else {
            Topic topic = (Topic) getAdapter().getItem(position);
            topic.setPraiseCount(data.getIntExtra("likeno", topic.getPraiseCount()));
            topic.setCommentCount(data.getIntExtra("commentno", topic.getCommentCount()));
            getAdapter().refreshItem(position);
        }
    }

    @Override
    public String getUrl() {
        return ApiUrls.buildUrl(getActivity(), getArguments().getString("path"), false);
    }

    /**
     * A first page replaces the list, a later one is appended.
     */
    @Override
    protected void onListParsed(boolean isFirstPage, String listString) {
        super.onListParsed(isFirstPage, listString);
        Type type;
        if (getStyle() == TRENDS) {
            type = new TypeToken<List<FocusTrend>>() {
            }.getType();
        } else if (getStyle() == GROUPS) {
            type = new TypeToken<List<Group>>() {
            }.getType();
        } else {
            type = new TypeToken<List<Topic>>() {
            }.getType();
        }
        List list = getGson().fromJson(listString, type);
        if (isFirstPage) {
            getAdapter().setItems(list);
        } else {
            getAdapter().addItems(list);
        }
    }
}
