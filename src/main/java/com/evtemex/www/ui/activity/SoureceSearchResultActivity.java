/*
 * Shows search results for the keyword passed in the starting Intent, split into one tab per
 * result type. initView reads the keyword and sets up the TabHost, which must happen before any
 * tab is added. getUrl appends the encoded keyword to the search URL, and onSuccess turns the
 * server's type list into tabs and keeps the full result list. updateTabs highlights the current
 * tab and rebuilds the adapter from the results whose type matches that tab. An item click opens
 * the detail screen for the matching filtered entry.
 */
package com.evtemex.www.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.evtemex.www.R;
import com.evtemex.www.adapter.ResourceResultAdapter;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.ResourceDetail;
import com.evtemex.www.bean.SearchType;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SoureceSearchResultActivity extends BaseRecyclerActivity {

    @Bind(android.R.id.tabhost) TabHost tabhost;
    @Bind(R.id.recycler) RecyclerView recycler;

    private String keyword;

    /**
     * Filled in the same order as the tabs are added, so tab index i maps to typeIds.get(i).
     */
    List<Integer> typeIds = new ArrayList<>();
    List<String> typeNames = new ArrayList<>();

    List<ResourceDetail> allResults = new ArrayList<>();
    List<ResourceDetail> filteredResults = new ArrayList<>();

    /**
     * Example: with typeIds [3, 7] and index 1, only results whose type is 7 are kept. With no
     * types at all it shows a toast and an empty list. A new adapter over the same filteredResults
     * list is set on every call.
     */
    private void filterResults(int index) {
        filteredResults.clear();
        ResourceDetail item;
        if (typeIds.size() == 0) {
            filteredResults.clear();
            Toast toast = Toast.makeText(SoureceSearchResultActivity.this, "没有搜索结果", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            int type = typeIds.get(index);
            for (int i = 0; i < allResults.size(); i++) {
                if (allResults.get(i).getType() == type) {
                    item = allResults.get(i);
                    filteredResults.add(item);
                }
            }
        }
        ResourceResultAdapter adapter = new ResourceResultAdapter(this, filteredResults);
        setAdapter(adapter);
        recycler.getAdapter().notifyDataSetChanged();
    }


    @Override
    public String getUrl() {
        try {
            // String.valueOf turns a missing keyword into the text "null" rather than failing.
            // UTF-8 is a standard charset on every Java platform, so the exception branch is not
            // reached in practice.
            return ApiUrls.getSearchUrl(this) + "&keyword=" + URLEncoder.encode(String.valueOf(keyword), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * position indexes filteredResults, the list the current adapter was built from, so it matches
     * the tapped row.
     */
    @Override
    public void onItemClick(View v, int position) {
        Intent intent = new Intent(this, ResourceDetailActivity.class);
        intent.putExtra("id", filteredResults.get(position).getID());
        startActivity(intent);
    }

    /**
     * Reads the "list" and "typelist" arrays and parses each with Gson. On a JSONException the
     * trace is printed and the method returns, leaving the lists as they were.
     */
    @Override
    protected synchronized void onSuccess(JSONObject object) {
        super.onSuccess(object);
        try {
            Type resList = new ResourceListType(this).getType();
            Type typeList = new SearchTypeListType(this).getType();

            JSONArray array = object.getJSONArray("list");
            JSONArray typeArray = object.getJSONArray("typelist");

            List<ResourceDetail> fromServer = getGson().fromJson(array.toString(), resList);
            List<SearchType> types = getGson().fromJson(typeArray.toString(), typeList);

            SearchType temp;
            for (int i = 0; i < types.size(); i++) {
                temp = types.get(i);
                typeIds.add(temp.getID());
                typeNames.add(temp.getName());
            }

            for (int i = 0; i < typeNames.size(); i++) {
                View view = getLayoutInflater().inflate(R.layout.resourcesult_tabs_item, null);
                TextView tv = ((TextView) view.findViewById(R.id.tv));
                tv.setText(typeNames.get(i));
                // Every tab shares the one R.id.ll_content view, so switching tabs changes only
                // which results the adapter shows.
                tabhost.addTab(tabhost.newTabSpec("").setIndicator(view).setContent(R.id.ll_content));
            }
            // Each spec hides the shared content when it is made, the first tab's too: show it again.
            if (tabhost.getCurrentView() != null) {
                tabhost.getCurrentView().setVisibility(View.VISIBLE);
            }
            // The listener is set only after the tabs exist: TabHost switches to tab 0 when the
            // first tab is added, and an earlier listener would fire before allResults is filled.
            // updateTabs runs explicitly instead, after addAll.
            tabhost.setOnTabChangedListener(new SourceSearchTabChangeListener(this));
            allResults.addAll(fromServer);
            updateTabs();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.resource_search_result;
    }


    @Override
    public void initView() {
        setTitleText("搜索结果");
        setLeftButton(R.drawable.back, new SourceSearchBackListener(this));
        keyword = getIntent().getStringExtra("keyword");
        tabhost.setup();
    }

    /**
     * Needs API 16 for View.setBackground. Example: with three tabs and tab 1 current, tab 1 gets
     * white text on the rounded drawable, and tabs 0 and 2 get the title bar color on a
     * transparent background. The results are then filtered to tab 1's type.
     */
    @TargetApi(16)
    public void updateTabs() {
        int curPosition = tabhost.getCurrentTab();
        TabWidget tabWidget = tabhost.getTabWidget();
        for (int i = 0; i < tabWidget.getChildCount(); i++) {
            View v = tabWidget.getChildTabViewAt(i);
            if(curPosition==i){
                TextView tv = (TextView) v.findViewById(R.id.tv);
                tv.setTextColor(Color.WHITE);
                tv.setBackground(getResources().getDrawable(R.drawable.square_fillet_round));
            }else {
                TextView tv = (TextView) v.findViewById(R.id.tv);
                tv.setTextColor(getResources().getColor(R.color.titlebar));
                tv.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        filterResults(curPosition);
    }


}
