/*
 * Builds the discover screen: an auto-scrolling image slider, up to eight hot tag buttons and a
 * horizontal list of past activities. init sets up the slider and list, then, if the network is
 * up, starts three GET requests whose callbacks each receive this fragment. Slider taps go through
 * SliderRouter and tag taps through HotGroupClickListener. A RefreshEvent on the default EventBus
 * reloads all three sources, and the slider's auto-scroll stops in onPause and restarts in
 * onResume.
 */
package com.evtemex.www.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.lightsky.infiniteindicator.InfiniteIndicator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evtemex.www.R;
import com.evtemex.www.adapter.HistoryEventsAdapter;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.DiscoverSlider;
import com.evtemex.www.bean.Group;
import com.evtemex.www.event.RefreshEvent;
import com.evtemex.www.ui.activity.MoreGroupsActivity;
import com.evtemex.www.ui.activity.NewSearchActivity;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.SliderRouter;
import com.evtemex.www.util.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class NewDiscoverFragment extends BaseFragment implements cn.lightsky.infiniteindicator.page.OnPageClickListener {
    //轮播图
    @Bind(R.id.recycle_slider)
    InfiniteIndicator slider;
    //标签
    @Bind(R.id.hot_buttons)
    LinearLayout hotButtons;
    //历史事件
    @Bind(R.id.recycler_history_events)
    RecyclerView recyclerView;
    //历史事件列表
    HistoryEventsAdapter historyAdapter;


    /**
     * Set in init; onPageClick depends on it being there.
     */
    private SliderRouter router;

    //展示标签分组
    void showHotGroups(ArrayList<Group> groups) {
        // At most eight groups are shown, one per slot; with three groups only slots 0 to 2 are
        // filled and the rest keep their previous content.
        for (int i = 0; i < 8 && i < groups.size(); i++) {
            final Group group = groups.get(i);
            // The i-th slot is found by adding i to tag_button_0's id, which relies on the eight
            // slot ids being consecutive values.
            View button = hotButtons.findViewById(R.id.tag_button_0 + i);
            ImageView image = (ImageView) button.findViewById(R.id.image);
            TextView text = (TextView) button.findViewById(R.id.text);
            Glide.with(getActivity()).load(group.getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).bitmapTransform(new CropCircleTransformation(getActivity())).into(image);
            text.setText(group.getTag());
            button.setOnClickListener(new HotGroupClickListener(this, group));
        }
    }

    //展示轮播图
    void showSliders(List<DiscoverSlider> slides) {
        List<cn.lightsky.infiniteindicator.page.Page> targets = new ArrayList<>();
        for (DiscoverSlider slide : slides) {
            // The slide itself is stored as the page's resource so onPageClick can cast it back.
            targets.add(new cn.lightsky.infiniteindicator.page.Page(slide.getTitle(), slide, this));
        }
        slider.addPages(targets);
        slider.setPosition(InfiniteIndicator.IndicatorPosition.Right_Bottom);
        slider.start();
    }


    //轮播图点击
    @Override
    public void onPageClick(int position, cn.lightsky.infiniteindicator.page.Page target) {
        // res holds the DiscoverSlider put there in showSliders, so this cast matches.
        DiscoverSlider slide = (DiscoverSlider) target.res;
        router.route(slide);
    }

    @Override
    protected void init() {
        router = SliderRouter.getInstance(getActivity());
        // Runs whether or not the network is up, so the slider and list are configured even when
        // nothing loads.
        initSlider();
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.make(getActivity(), R.string.no_net_connection).show();
        } else {
            loadSlides();
            loadCircles();
            loadActivities();
        }

    }


    //加载所有标签
    private void loadCircles() {
        String url = ApiUrls.buildUrl(getActivity(), "/circle/list");
        new com.zhy.http.okhttp.request.OkHttpRequest.Builder().url(url).addParams("types", "101").get(new CirclesCallback(this));
    }


    //加载历史事件
    private void loadActivities() {
        String url = ApiUrls.buildUrl(getActivity(), "/activity/list");
        // Passing Integer.MAX_VALUE as the limit asks for every activity in one request.
        new com.zhy.http.okhttp.request.OkHttpRequest.Builder().url(url).addParams("limit", String.valueOf(Integer.MAX_VALUE)).get(new ActivitiesCallback(this));
    }

    private void initSlider() {


        int width = getResources().getDisplayMetrics().widthPixels;
        // Keeps a 750:360 shape: a 1080-pixel-wide screen gives 1080 * 360 / 750 = 518 pixels
        // after integer division; multiplying first keeps that precision.
        int height = width * 360 / 750;
        ViewGroup.LayoutParams params = slider.getLayoutParams();
        params.height = height;
        slider.setLayoutParams(params);

        slider.setInterval(3000);
        slider.setScrollDurationFactor(5);


        slider.setImageLoader(new SliderImageLoader(this));
        recyclerView.setFocusable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        historyAdapter = new HistoryEventsAdapter(getActivity());
        historyAdapter.setOnItemClickListener(new HistoryItemClickListener(this));
        recyclerView.setAdapter(historyAdapter);

    }


    //请求轮播图
    private void loadSlides() {
        // loadSlides checks the network itself because the RefreshEvent path calls it without
        // init's check; loadCircles and loadActivities do no such check.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.make(getActivity(), R.string.no_net_connection).show();
        } else {
            String url = ApiUrls.buildUrl(getActivity(), "/ad/slideAdList");
            new com.zhy.http.okhttp.request.OkHttpRequest.Builder().url(url).addParams("types", String.valueOf(103)).get(new SlidesCallback(this));
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discover_new;
    }


    @OnClick(R.id.search_hint)
    public void onSearchHintClick() {
        startActivity(new Intent(getActivity(), NewSearchActivity.class));
    }


    @OnClick(R.id.more_tags)
    public void seeMoreTags() {
        Intent intent = new Intent(getActivity(), MoreGroupsActivity.class);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 832 reloads the tags; other codes are ignored and resultCode is not
        // checked.
        if (requestCode == 832) {
            loadCircles();
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }


    /**
     * Runs on the main thread and reloads all three sources; only the slide request is skipped
     * when offline.
     */
    public void onEventMainThread(RefreshEvent event) {
        loadSlides();
        loadCircles();
        loadActivities();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Halts auto-scroll while the fragment is not visible; onResume restarts it.
        slider.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        slider.start();
    }
}
