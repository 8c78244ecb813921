/*
 * Builds a screen with an auto-scrolling slider of images fetched from the server, a row of image
 * buttons that each start another activity, and a red dot that reflects whether the user has
 * signed. init sizes the slider and calls loadSliders; the HTTP callback hands the list back
 * through onSlidersLoaded, and showSliders turns each DiscoverSlider into a slide carrying the
 * item in its bundle. A slide tap reaches onSliderClick, which picks a target screen from keywords
 * in the item's URL and parses a numeric id from its query. The signed flag starts from the
 * fragment arguments and is set again when the sign screen returns OK.
 */
package com.evtemex.www.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;

import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.DiscoverSlider;
import com.evtemex.www.ui.activity.AuctionActivity;
import com.evtemex.www.ui.activity.AuctionDetailActivity;
import com.evtemex.www.ui.activity.EventDetailActivity;
import com.evtemex.www.ui.activity.EventListActivity;
import com.evtemex.www.ui.activity.GachaActivity;
import com.evtemex.www.ui.activity.InformationActivity;
import com.evtemex.www.ui.activity.InformationDetailActivity;
import com.evtemex.www.ui.activity.KnowledgeActivity;
import com.evtemex.www.ui.activity.NiudanListActivity;
import com.evtemex.www.ui.activity.ResourceActivity;
import com.evtemex.www.ui.activity.ResourceDetailActivity;
import com.evtemex.www.ui.activity.ScoreActivity;
import com.evtemex.www.ui.activity.SignActivity;
import com.evtemex.www.ui.activity.TopicDetailActivity;
import com.evtemex.www.ui.activity.VideoActivity;
import com.evtemex.www.ui.activity.VideoDetailActivity;
import com.evtemex.www.ui.activity.WebviewActivity;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.ToastUtils;
import com.evtemex.www.widget.BottomTabBar;
import com.evtemex.www.widget.TitleBar;

import java.util.List;

public class DiscoverFragment extends BaseFragment implements cn.lightsky.infiniteindicator.slideview.BaseSliderView.OnSliderClickListener {

    /**
     * Filled during view binding and set back to null on unbind, so these three fields are only
     * valid between the two.
     */
    @Bind(R.id.titlebar)
    TitleBar titleBar;
    @Bind(R.id.recycle_slider)
    InfiniteIndicatorLayout slider;

    @Bind(R.id.red_dot)
    ImageView red_dot;

    private static int pageCount = 5;

    /**
     * Read from the "isSign" argument in init, passed to SignActivity, and set to true when that
     * screen reports a sign.
     */
    private boolean signed;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discoverhome;
    }

    /**
     * Uses slider, red_dot and titleBar right away, so the views must already be bound;
     * getArguments() must be non-null, and an absent "isSign" reads as false, which shows the red
     * dot.
     */
    @Override
    protected void init() {
        // Slides advance every 5000 ms once auto scroll is running.
        slider.setInterval(5 * 1000L);
        signed = getArguments().getBoolean("isSign");
        if (signed) {
            red_dot.setVisibility(View.GONE);
        } else {
            red_dot.setVisibility(View.VISIBLE);
        }

        titleBar.setTitle("发现");

        // Keeps the slider at a 750:300 width-to-height ratio using integer math; a
        // 1080-pixel-wide screen gives 1080 * 300 / 750 = 432 pixels of height.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int height = screenWidth * 300 / 750;
        ViewGroup.LayoutParams mLayoutParams = slider.getLayoutParams();
        mLayoutParams.height = height;
        slider.setLayoutParams(mLayoutParams);

        loadSliders();
    }

    /**
     * Without a network it only shows a toast and returns, leaving the slider empty; otherwise it
     * requests the slide list for column 1 and lets SliderListCallback deliver the result.
     */
    private void loadSliders() {
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            ToastUtils.show(getActivity(), R.string.no_net_connection);
            return;
        }

        String url = ApiUrls.buildUrl(getActivity(), "/ad/slideAdList");
        new com.zhy.http.okhttp.request.OkHttpRequest.Builder()
                .url(url)
                .addParams("column", "" + 1)
                .get(new SliderListCallback(this));
    }

    // Called by SliderListCallback with the loaded slide list
    static void onSlidersLoaded(DiscoverFragment fragment, List<DiscoverSlider> sliders) {
        // Being static, it takes the fragment as an argument and passes the list on to the private
        // showSliders.
        fragment.showSliders(sliders);
    }

    /**
     * Adds one DefaultSliderView per item, in list order, with the image fitted and empty_photo
     * shown while the image is empty or fails to load; an empty list adds no slides but still
     * starts auto scroll.
     */
    private void showSliders(List<DiscoverSlider> sliders) {
        for (DiscoverSlider item : sliders) {
            cn.lightsky.infiniteindicator.slideview.DefaultSliderView textSliderView = new cn.lightsky.infiniteindicator.slideview.DefaultSliderView(getActivity());
            textSliderView
                    .image(item.getImageUrl())
                    .setScaleType(cn.lightsky.infiniteindicator.slideview.BaseSliderView.ScaleType.Fit)
                    .showImageResForEmpty(R.drawable.empty_photo)
                    .showImageResForError(R.drawable.empty_photo)
                    .setOnSliderClickListener(this);

            // onSliderClick reads the item back from this bundle under the same "entity" key, so
            // the two keys must match.
            textSliderView.getBundle().putParcelable("entity", item);

            slider.addSlider(textSliderView);
        }
        slider.setIndicatorPosition(InfiniteIndicatorLayout.IndicatorPosition.Right_Bottom);
        slider.startAutoScroll();

    }

    /**
     * A result with RESULT_OK and an "isSign" extra of true hides both this fragment's red dot and
     * the bottom bar's discover dot; skipToSign is the only place here that starts an activity for
     * a result.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && data.getBooleanExtra("isSign", false)) {
            signed = true;
            red_dot.setVisibility(View.GONE);

            // The bottom bar belongs to the host activity's layout, so it is looked up through
            // getActivity() rather than in this fragment's views.
            BottomTabBar bar = (BottomTabBar) getActivity().findViewById(R.id.bottom_bar);
            bar.setDiscoverRedDotVisible(false);
        }
    }

    @OnClick(R.id.iv_auction)
    public void skipToAuction() {
        startActivity(new Intent(getActivity(), AuctionActivity.class));
    }

    /**
     * Passes the current signed flag to SignActivity and waits for its result under request code
     * 1, which onActivityResult handles.
     */
    @OnClick(R.id.iv_sign)
    public void skipToSign() {
        Intent intent = new Intent(getActivity(), SignActivity.class);
        intent.putExtra("isSign", signed);
        startActivityForResult(intent, 1);
    }

    @OnClick(R.id.iv_event)
    public void skipToEvent() {
        startActivity(new Intent(NewleApplication.getInstance(), EventListActivity.class));
    }

    @OnClick(R.id.iv_resource)
    public void skipToSource() {
        startActivity(new Intent(getActivity(), ResourceActivity.class));
    }

    @OnClick(R.id.iv_score)
    public void skipToScore() {
        startActivity(new Intent(getActivity(), ScoreActivity.class));
    }

    @OnClick(R.id.iv_niudan)
    public void skipToNiudan() {
        startActivity(new Intent(NewleApplication.getInstance(), NiudanListActivity.class));
    }

    @OnClick(R.id.iv_video)
    public void skipToVideo() {
        startActivity(new Intent(getActivity(), VideoActivity.class));
    }

    @OnClick(R.id.iv_news)
    public void skipToInformation() {
        startActivity(new Intent(getActivity(), InformationActivity.class));
    }

    @OnClick(R.id.iv_know)
    public void skipToKnowledge() {
        startActivity(new Intent(getActivity(), KnowledgeActivity.class));
    }

    /**
     * Branches are tried in order and the first match wins: a URL starting with "http" opens
     * externally even if it also contains a keyword, and "activity" is checked before "article".
     * For example "/activity?id=7" opens EventDetailActivity with id 7, while a URL matching no
     * keyword does nothing.
     */
    @Override
    public void onSliderClick(cn.lightsky.infiniteindicator.slideview.BaseSliderView indicatorField) {
        DiscoverSlider entity = indicatorField.getBundle().getParcelable("entity");
        if (entity == null) {
            return;
        }

        String url = entity.getUrl();
        if (url.startsWith("http")) {
            openUrl(entity);
        } else if (url.contains("activity")) { //活动优先
            openEventDetail(entity);
        } else if (url.contains("article")) {    //文章
            openTopicDetail(entity);
        } else if (url.contains("gacha")) {    //扭蛋
            openGacha(entity);
        } else if(url.contains("auction")) { //拍卖
            openAuctionDetail(entity);
        } else if(url.contains("video")) {
            openVideoDetail(entity);
        } else if(url.contains("resource")) {
            openResourceDetail(entity);
        }
        else if(url.contains("information")) {
            openInformationDetail(entity);
        }
        else if(url.contains("knowledge")) {
            openKnowledgeDetail(entity);
        }
    }

    /**
     * Unlike the handlers below, the id here is everything after "id=" with no split on "&", and
     * it goes into a web page link as text rather than being parsed as a number.
     */
    private void openKnowledgeDetail(DiscoverSlider entity) {
        String detailUrl = entity.getUrl();
        int index = detailUrl.indexOf("id=");
        String detailId = detailUrl.substring(index + 3);

        Intent intent = new Intent(getActivity(), WebviewActivity.class);
        intent.putExtra("title", entity.getTitle());
        intent.putExtra("link", ApiUrls.getBaseUrl() + "/static/knowledgeDetail.php?ID=" + detailId);
        startActivity(intent);
    }

    private void openInformationDetail(DiscoverSlider entity) {
        String detailUrl = entity.getUrl();
        int index = detailUrl.indexOf("id=");
        String detailId = detailUrl.substring(index + 3).split("&")[0];

        Intent intent = new Intent(getActivity(), InformationDetailActivity.class);
        // Integer.valueOf throws NumberFormatException if the text after "id=", up to any "&", is
        // not a plain integer.
        intent.putExtra("id", Integer.valueOf(detailId));
        startActivity(intent);
    }

    private void openResourceDetail(DiscoverSlider entity) {
        String detailUrl = entity.getUrl();
        // The id comes from the first "id=": for "...?id=12&type=2" the text after it is
        // "12&type=2", and splitting on "&" leaves "12". If "id=" is absent, indexOf gives -1 and
        // the substring starts at index 2 of the URL.
        int index = detailUrl.indexOf("id=");
        String detailId = detailUrl.substring(index + 3).split("&")[0];

        Intent intent = new Intent(getActivity(), ResourceDetailActivity.class);
        intent.putExtra("id", Integer.valueOf(detailId));
        startActivity(intent);
    }


    /**
     * Besides the parsed id, it forwards the slide's title and image URL and an empty "summery"
     * extra, and starts the activity through getActivity().
     */
    private void openVideoDetail(DiscoverSlider entity) {
        Intent intent = new Intent(getActivity(), VideoDetailActivity.class);
        intent.putExtra("title", entity.getTitle());
        String detailUrl = entity.getUrl();
        int index = detailUrl.indexOf("id=");
        Integer detailId = Integer.valueOf(detailUrl.substring(index + 3).split("&")[0]);

        intent.putExtra("id", detailId);
        intent.putExtra("summery", "");
        intent.putExtra("imgurl", entity.getImageUrl());

        getActivity().startActivity(intent);
    }

    /**
     * AuctionDetailActivity receives the id under the key "auctionID", not "id" as the other
     * detail screens do.
     */
    private void openAuctionDetail(DiscoverSlider entity) {
        String detailUrl = entity.getUrl();
        int index = detailUrl.indexOf("id=");
        String detailId = detailUrl.substring(index + 3).split("&")[0];

        Intent intent = new Intent(getActivity(), AuctionDetailActivity.class);
        intent.putExtra("auctionID", Integer.valueOf(detailId));
        startActivity(intent);
    }

    private void openEventDetail(DiscoverSlider entity) {
        String detailUrl = entity.getUrl();
        int index = detailUrl.indexOf("id=");
        String detailId = detailUrl.substring(index + 3).split("&")[0];
        Intent intent = new Intent(getActivity(), EventDetailActivity.class);
        intent.putExtra("id", Integer.valueOf(detailId));
        intent.putExtra("name", entity.getTitle());
        startActivity(intent);
    }

    private void openGacha(DiscoverSlider entity) {
        String detailUrl = entity.getUrl();
        int index = detailUrl.indexOf("id=");
        String detailId = detailUrl.substring(index + 3).split("&")[0];
        // An empty id or an id of 0 opens nothing.
        if (detailId.length() == 0 || Integer.valueOf(detailId) == 0) {
            return;
        }
        Intent intent = new Intent(getActivity(), GachaActivity.class);
        intent.putExtra("id", Integer.valueOf(detailId));
        startActivity(intent);
    }

    /**
     * An empty id opens nothing; a non-empty id that is not an integer still makes Integer.valueOf
     * throw.
     */
    private void openTopicDetail(DiscoverSlider entity) {
        String detailUrl = entity.getUrl();
        int index = detailUrl.indexOf("id=");
        String detailId = detailUrl.substring(index + 3).split("&")[0];
        if (detailId.length() > 0) {
            Intent intent = new Intent(getActivity(), TopicDetailActivity.class);
            intent.putExtra("id", Integer.valueOf(detailId));
            startActivity(intent);
        }
    }

    /**
     * Sends the whole URL out as an ACTION_VIEW intent; an empty URL opens nothing.
     */
    private void openUrl(DiscoverSlider entity) {
        String url = entity.getUrl();
        if (!TextUtils.isEmpty(url)) {
            Intent it = new Intent(Intent.ACTION_VIEW);
            it.setData(Uri.parse(url));
            startActivity(it);
        }
    }

    /**
     * Auto scroll is stopped while the fragment is paused and restarted in onResume, so slides do
     * not advance while the fragment is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        slider.stopAutoScroll();
    }

    @Override
    public void onResume() {
        super.onResume();
        slider.startAutoScroll();
    }
}
