/*
 * Shows the user's favorites under three tabs: posts, records and news. The post tab uses the base
 * recycler flow: getUrl gives the type=0 favorites address, and onDataLoaded parses the reply into
 * a two-column grid whose items open TopicDetailActivity. initView sets up the TabHost, restyles
 * the tab labels on each change, and then starts separate requests for type=1 and type=2
 * favorites, answered by RecordCallback and InformationCallback. initView relies on tabHost and
 * recycler_information already being bound.
 */
package com.evtemex.www.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.request.OkHttpRequest;
import com.evtemex.www.R;
import com.evtemex.www.adapter.CollectAdapter;
import com.evtemex.www.adapter.InformationAdapter;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.MineTopicCollect;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.UserSession;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CollectActivity extends BaseRecyclerActivity {

    /**
     * Holds the last parsed post list so onItemClick can map a grid position to an entry.
     */
    List<MineTopicCollect> topics = new ArrayList<>();
    @Bind(R.id.recycler)
    RecyclerView recycler_topic;
    @Bind(R.id.recycler_information)
    RecyclerView recycler_information;
    @Bind(R.id.recycler_record)
    RecyclerView recycler_record;
    @Bind(android.R.id.tabcontent)
    FrameLayout tabcontent;
    @Bind(android.R.id.tabs)
    TabWidget tabWidget;
    @Bind(android.R.id.tabhost)
    TabHost tabHost;
    InformationAdapter informationAdapter;

    @Override
    public String getUrl() {
        // The type=0 query selects post favorites, and the user id comes from the session. For
        // user 7, the path "7/favorites?type=0" is passed to ApiUrls.userUrl.
        return ApiUrls.userUrl(this, UserSession.getInstance().getUserId(this) + "/" + "favorites?type=0");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_collect;
    }

    @Override
    public void onItemClick(View view, int position) {
        super.onItemClick(view, position);
        Intent intent = new Intent(this, TopicDetailActivity.class);
        // Position indexes topics, which onDataLoaded refills with the same list it hands to the
        // adapter, so grid positions match entries.
        intent.putExtra("id", topics.get(position).getTarget().getID());
        // The target type travels with the id, so TopicDetailActivity gets both from the same
        // entry.
        intent.putExtra("type", topics.get(position).getTargetType());
        startActivity(intent);
    }

    private void loadRecords() {
        // With no network, no request is made, and handleError receives -3, the same code every
        // offline branch in these activities passes.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            handleError(-3, -1, null);
        } else {
            // The type=1 query selects record favorites. The params map is empty, so the whole
            // query is in the URL.
            String url = ApiUrls.userUrl(this,UserSession.getInstance().getUserId(this)+"/favorites?type=1");
            HashMap<String, String> params = new HashMap<>();
            new OkHttpRequest.Builder().url(url).params(params).get(new RecordCallback(this));
        }
    }

    /**
     * 加载资讯收藏
     */
    private void loadInformation() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            handleError(-3, -1, null);
        } else {
            String url = ApiUrls.userUrl(this, UserSession.getInstance().getUserId(this) + "/" + "favorites?type=2");
            HashMap<String, String> params = new HashMap<>();
            // The type=2 query selects news favorites, and the same value is also added as a
            // request parameter.
            new OkHttpRequest.Builder().url(url).addParams("type", String.valueOf(2)).get(new InformationCallback(this));
        }
    }

    @Override
    protected void onDataLoaded(boolean isSuccess, String message) {
        // The base handling of the load runs before the reply is parsed here.
        super.onDataLoaded(isSuccess, message);

        // The anonymous TypeToken subclass keeps the generic element type, which Gson needs to
        // build MineTopicCollect objects rather than plain maps.
        Type type = new TypeToken<ArrayList<MineTopicCollect>>() {
        }.getType();
        ArrayList<MineTopicCollect> list = getGson().fromJson(message, type);
        // Clearing before adding drops the previous load, so topics holds the same entries, in the
        // same order, as the list given to the adapter.
        topics.clear();
        topics.addAll(list);
        CollectAdapter adapter = new CollectAdapter(this, list);
        // Two columns: positions 0 and 1 fill the first row, and 2 and 3 the second.
        GridLayoutManager layout = new GridLayoutManager(this, 2);
        setAdapter(adapter, layout);
    }

    @Override
    public void initView() {
        setTitleText("我的收藏");
        setLeftButton(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // setup must come before addTab when the TabHost is found by id rather than through a
        // TabActivity, because it finds the tabs and tabcontent children.
        tabHost.setup();

        // Each tab gets its own inflated tab_item view. Its TextView with id tab shows the label,
        // and updateTabs later finds that same TextView to restyle it.
        View topicIndicator = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        TextView tab = (TextView) topicIndicator.findViewById(R.id.tab);
        tab.setText("帖子");
        View recordIndicator = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        tab = (TextView) recordIndicator.findViewById(R.id.tab);
        tab.setText("记录");
        View infomationIndicator = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        tab = (TextView) infomationIndicator.findViewById(R.id.tab);
        tab.setText("资讯");

        // Tab indexes 0, 1 and 2 follow this add order, and updateTabs relies on that order.
        tabHost.addTab(tabHost.newTabSpec("1").setIndicator(topicIndicator).setContent(R.id.ll_topic));
        tabHost.addTab(tabHost.newTabSpec("2").setIndicator(recordIndicator).setContent(R.id.ll_record));
        tabHost.addTab(tabHost.newTabSpec("3").setIndicator(infomationIndicator).setContent(R.id.ll_information));

        // The change listener is attached only afterwards, so this call is what styles the tab
        // selected at start.
        updateTabs();

        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String s) {
                updateTabs();
            }
        });

        // News favorites use a vertical list with their own adapter, apart from the post grid.
        recycler_information.setLayoutManager(new LinearLayoutManager(this));
        informationAdapter = new InformationAdapter(this);
        recycler_information.setAdapter(informationAdapter);

        // Both requests start only after the news adapter is attached to its list.
        loadRecords();
        loadInformation();
    }

    /**
     * The TargetApi level matches View.setBackground(Drawable), which exists from API 16 on.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void updateTabs() {
        // The selected tab gets white text on the square_fillet_round drawable. Every other tab
        // gets titlebar-colored text on a transparent background, so with tab 1 selected, tabs 0
        // and 2 are reset.
        int selIndex = tabHost.getCurrentTab();
        // This local variable hides the bound field of the same name and reads the widget from
        // tabHost.
        TabWidget tabWidget = tabHost.getTabWidget();
        int count = tabWidget.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = tabWidget.getChildTabViewAt(i);
            if (selIndex == i) {
                TextView tab = (TextView) view.findViewById(R.id.tab);
                tab.setTextColor(Color.WHITE);
                tab.setBackground(getResources().getDrawable(R.drawable.square_fillet_round));
            } else {
                TextView tab = (TextView) view.findViewById(R.id.tab);
                tab.setTextColor(getResources().getColor(R.color.titlebar));
                tab.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }
}
