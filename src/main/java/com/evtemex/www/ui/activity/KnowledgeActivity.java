/*
 * Shows knowledge categories as tabs, with a list below them. getUrl names the category endpoint.
 * onSuccess turns the response's list into the parallel categoryIds and tabNames and adds one tab
 * for each category. Every tab change restyles the tabs and calls loadKnowledgeList for the
 * selected index, which requests that category's articles with KnowledgeListCallback.
 */
package com.evtemex.www.ui.activity;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.request.OkHttpRequest;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.KnowledgeType;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.widget.TitleBar;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 常识
 */
public class KnowledgeActivity extends BaseActivity {
    @Bind(android.R.id.tabhost)
    TabHost tabhost;

    @Bind(R.id.titlebar)
    TitleBar titleBar;

    @Bind(R.id.recycle)
    RecyclerView recyclerView;

    /**
     * tabNames and categoryIds are filled together in onSuccess, so index i in either list is the
     * same category and also the tab at position i.
     */
    List<String> tabNames = new ArrayList<>();

    List<Integer> categoryIds = new ArrayList<>();

    ArrayList<String> tabTitles = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_knowledge;
    }

    @Override
    public void initView() {
        // The layout's title bar is hidden; going back is wired to left_back instead.
        titleBar.setVisibility(View.GONE);
        // setup must run before any addTab call; the tabs themselves are added later, in
        // onSuccess.
        tabhost.setup();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public String getUrl() {
        return ApiUrls.getKnowledgeTypeUrl(this);
    }

    @OnClick(R.id.left_back)
    public void back() {
        onBackPressed();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected synchronized void onSuccess(JSONObject response) {
        super.onSuccess(response);
        Gson gson = getGson();
        try {
            Type type = new TypeToken<List<KnowledgeType>>() {
            }.getType();
            // Expects the categories in a "list" array; if the key is missing, the exception is
            // caught below and no tabs are added.
            JSONArray list = response.getJSONArray("list");
            List<KnowledgeType> categoryTypes = gson.fromJson(list.toString(), type);
            for (int i = 0; i < categoryTypes.size(); i++) {
                categoryIds.add(categoryTypes.get(i).getID());
                tabNames.add(categoryTypes.get(i).getName());
            }

            for (int j = 0; j < tabNames.size(); j++) {
                View view = getLayoutInflater().inflate(R.layout.knowledge_tabs_item, null);
                TextView tv = (TextView) view.findViewById(R.id.tv);
                tv.setText(tabNames.get(j));
                // Every tab shares the one content view ll_content and an empty tag, so tabs are
                // told apart only by their index.
                tabhost.addTab(tabhost.newTabSpec("").setIndicator(view).setContent(R.id.ll_content));
            }
            // Each spec hides the shared content when it is made, the first tab's too: show it again.
            tabhost.getCurrentView().setVisibility(View.VISIBLE);
            // The change listener is set only after the tabs exist, so this direct call styles the
            // tabs and loads the first category.
            updateTabs();
            tabhost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
                @Override
                public void onTabChanged(String tabId) {
                    updateTabs();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void updateTabs() {
        // The selected tab gets the selected color and a rounded white background, the others
        // white text on a clear background; then the list for the selected index loads.
        int now_tab_index = tabhost.getCurrentTab();
        TabWidget tabWidget = tabhost.getTabWidget();
        int count = tabWidget.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = tabWidget.getChildTabViewAt(i);
            if (now_tab_index == i) {
                TextView tv = (TextView) view.findViewById(R.id.tv);
                tv.setTextColor(getResources().getColor(R.color.main_tab_selected));
                // setBackground needs API 16, hence the TargetApi annotation on this method.
                tv.setBackground(getResources().getDrawable(R.drawable.square_fillet_white_20));

            } else {
                TextView tv = (TextView) view.findViewById(R.id.tv);
                tv.setTextColor(Color.WHITE);
                tv.setBackgroundColor(Color.TRANSPARENT);
            }
        }
        loadKnowledgeList(now_tab_index);
    }


    public void loadKnowledgeList(int index) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            // With no network, handleError gets -3 and -1 and no request is sent.
            handleError(-3, -1, null);
            return;
        } else {
            HashMap<String, String> params = new HashMap<>();
            // Example: index 2 requests the list for categoryIds.get(2), the id of the third tab;
            // the params map stays empty.
            String url = ApiUrls.getKnowledgeListUrl(this, categoryIds.get(index));
            new OkHttpRequest.Builder()
                    .url(url)
                    .params(params)
                    .get(new KnowledgeListCallback(this));
        }

    }
}
