package com.evtemex.www.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.evtemex.www.R;
import com.evtemex.www.adapter.SquareNewestRecyclerAdapter;
import com.evtemex.www.bean.Topic;
import com.evtemex.www.ui.SpaceItemDecoration;
import com.evtemex.www.ui.activity.TopicDetailActivity;
import com.evtemex.www.util.ApiUrls;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Posts that match a search keyword, in a two-column grid. The hosting activity must implement
 * SearchResultListener, which is told when a search starts so it can bring the results up.
 */
public class SearchResultFragment extends BaseRecyclerFragment {

    public interface SearchResultListener {
        void showSearchResult();
    }

    private SearchResultListener listener;
    private String keyword;

    public static SearchResultFragment newInstance() {
        return new SearchResultFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void init() {
        super.init();
        setAdapter(new SquareNewestRecyclerAdapter(getActivity()),
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        addItemDecoration(new SpaceItemDecoration((int) getResources().getDimension(R.dimen.dp_4)));
    }

    /**
     * Starts over with the first page of the posts that match the keyword.
     */
    public void search(String keyword) {
        this.keyword = keyword;
        pageNo = 0;
        if (listener != null) {
            listener.showSearchResult();
        }
        requestData(getUrl(), getParams());
    }

    @Override
    public String getUrl() {
        return TextUtils.isEmpty(keyword) ? null : ApiUrls.getUrl(getActivity(), "/article/search");
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        return params;
    }

    /**
     * The first page replaces the shown posts, later pages are appended.
     */
    @Override
    protected void onListParsed(boolean isFirstPage, String listString) {
        super.onListParsed(isFirstPage, listString);
        List<Topic> topics = getGson().fromJson(listString, new TypeToken<List<Topic>>() {
        }.getType());
        if (isFirstPage) {
            getAdapter().setData(topics);
        } else {
            getAdapter().addData(topics);
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        Topic topic = (Topic) getAdapter().getItem(position);
        Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
        intent.putExtra("id", topic.getID());
        intent.putExtra("type", topic.getType());
        startActivity(intent);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = (SearchResultListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }
}
