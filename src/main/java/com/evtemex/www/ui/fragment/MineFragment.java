/*
 * Shows the signed-in user's profile page: header views, a two-tab host with a records pager and a
 * topic list, and buttons that open other screens. init builds and styles the tabs, sets the
 * pager's look and touch forwarding, then calls loadData. loadData checks the network and sends
 * three GET requests whose results go to callbacks built with this fragment. loadData also runs on
 * every resume and on each LevelUpdateEvent, which reaches the fragment only between onStart and
 * onStop. MineRecordAdapter renders records as pager pages plus one trailing placeholder page.
 */
package com.evtemex.www.ui.fragment;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyrovo.tubatu.ClipViewPager;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.MineRecord;
import com.evtemex.www.event.LevelUpdateEvent;
import com.evtemex.www.ui.activity.BigPhotoActivity;
import com.evtemex.www.ui.activity.CollectActivity;
import com.evtemex.www.ui.activity.EditProfileActivity;
import com.evtemex.www.ui.activity.OtherActivity;
import com.evtemex.www.ui.activity.ScoreActivity;
import com.evtemex.www.ui.activity.SettingActivity;
import com.evtemex.www.ui.activity.UserListActivity;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.UserSession;
import com.evtemex.www.widget.MyLevelBar;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//我的界面
public class MineFragment extends BaseFragment {

    /**
     * Starts at 1, the index of the second tab that init adds; onTabChanged keeps it in step with
     * the tab host.
     */
    private int currentTabIndex = 1;

    @Bind(android.R.id.tabhost)
    TabHost tabHost;

    @Bind(R.id.vp_gallery)
    ClipViewPager pager;

    @Bind(R.id.ll_content1)
    LinearLayout linearLayout;

    @Bind(R.id.recycle_topic)
    RecyclerView recycle_topic;

    /**
     * Sent as the 'url' extra by display; nothing in this class assigns it, so it stays null
     * unless other code holding the fragment sets it.
     */
    String photoUrl;

    @Bind(R.id.tv_name)
    TextView tv_name;

    @Bind(R.id.img_sex)
    ImageView img_sex;

    @Bind(R.id.tv_script)
    TextView tv_script;

    @Bind(R.id.img_user_avart)
    ImageView img_user_avart;

    @Bind(R.id.iv_lv)
    ImageView iv_lv;

    @Bind(R.id.tv_lv_name)
    TextView tv_lv_name;

    @Bind(R.id.tv_mine_score)
    TextView tv_mine_score;

    @Bind(R.id.tv_like_num)
    TextView tv_like_num;

    @Bind(R.id.tv_focus_num)
    TextView tv_focus_num;

    @Bind(R.id.tv_fan_num)
    TextView tv_fan_num;

    @Bind(R.id.tv_collect_num)
    TextView tv_collect_num;

    int pendingCount;

    @Bind(R.id.img_set)
    ImageView img_set;

    @Bind(R.id.iv_edit)
    ImageView iv_edit;

    @Bind(R.id.img_blur)
    ImageView img_blur;

    @Bind(R.id.mylevelbar_mine)
    MyLevelBar myLevelBar;

    /**
     * Request code for goEdit; onActivityResult never compares it, so any OK result is read as a
     * profile edit.
     */
    private int editRequestCode=123;

    @Override
    protected void init() {
        super.init();

        // setup() has to run before addTab, because the tabs are added to the widget it prepares.
        tabHost.setup();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.tab_item,null);
        TextView textView = (TextView) view.findViewById(R.id.tab);
        textView.setText("记录");

        View view1 = LayoutInflater.from(getActivity()).inflate(R.layout.tab_item,null);
        TextView tv = (TextView) view1.findViewById(R.id.tab);
        tv.setText("帖子");
        //tabhost顺序决定
        tabHost.addTab(tabHost.newTabSpec("tab2")
                .setIndicator(view1).setContent(R.id.ll_content2));
        // Tab order follows add order: the 'tab2' spec is index 0 and this 'tab1' spec, showing
        // ll_content1, is index 1, the index currentTabIndex starts at.
        tabHost.addTab(tabHost.newTabSpec("tab1")
                .setIndicator(view).setContent(R.id.ll_content1));

        // Styles the tabs once now, because the listener below fires only on later switches.
        updateTabs();

        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {

            @Override
            public void onTabChanged(String tabName) {
                //index表示按下的tab标签
                int index = tabHost.getCurrentTab();

                // getCurrentTab already returns the newly pressed tab here, so updateTabs
                // highlights it.
                updateTabs();
                currentTabIndex = index;
            }
        });

        // The true argument draws pages in reverse order while ScalePageTransformer resizes them.
        pager.setPageTransformer(true, new com.cyrovo.tubatu.ScalePageTransformer());

        // A negative margin draws neighbouring pages closer together; at density 2.0, dpToPx gives
        // 40, so the margin is -40 px.
        pager.setPageMargin(-dpToPx(getActivity(), 20));

        // Forwards touches on the content area to the pager, so swipes outside the pager's own
        // bounds still move it. Returning true keeps the gesture here, so the move events that
        // follow the down event are delivered as well.
        linearLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                pager.dispatchTouchEvent(event);
                return true;
            }
        });

        // First fetch; onResume fetches again whenever the fragment resumes.
        loadData();

    }

    public int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel: 20dp at density 1.5 gives
        // 30.5, so 30; at 2.625 it gives 53.0, so 53.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @OnClick(R.id.img_user_avart)
    public void display() {
        // Opens the full-size photo viewer with photoUrl as its 'url' extra.
        Intent intent = new Intent(getActivity(), BigPhotoActivity.class);
        intent.putExtra("url", photoUrl);
        startActivity(intent);
    }

    @OnClick(R.id.collect)
    public void displayCollect() {
        Intent intent = new Intent(getActivity(), CollectActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.fan)
    public void displayFanList()
    {
        Intent intent=new Intent(getActivity(), UserListActivity.class);
        // type 1 with the followers title; displayFocusList opens the same activity with type 0.
        intent.putExtra("type",1);
        intent.putExtra("title","粉丝");
        startActivity(intent);
    }

    @OnClick(R.id.focus)
    public void displayFocusList()
    {
        Intent intent=new Intent(getActivity(), UserListActivity.class);
        intent.putExtra("type",0);
        intent.putExtra("title","关注的人");
        startActivity(intent);
    }

    /**
     * Styles each tab's label: the current one in white on the rounded drawable, the others in the
     * titlebar colour on a transparent background. Each tab view must contain R.id.tab, as the
     * tab_item views inflated in init do.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public void updateTabs() {
        int index = tabHost.getCurrentTab();
        TabWidget tabWidget = tabHost.getTabWidget();
        int count = tabWidget.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = tabWidget.getChildTabViewAt(i);
            if (index == i)
            {
                TextView textView = (TextView) view.findViewById(R.id.tab);
                textView.setTextColor(Color.WHITE);
                // setBackground(Drawable) exists only from API 16, which the TargetApi annotation
                // on this method covers.
                textView.setBackground(getResources().getDrawable(R.drawable.square_fillet_round));
            }
            else
            {
                TextView textView = (TextView) view.findViewById(R.id.tab);
                textView.setTextColor(getResources().getColor(R.color.titlebar));
                textView.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    @OnClick(R.id.iv_edit)
    public void goEdit() {
        Intent intent = new Intent(getActivity(), EditProfileActivity.class);
        // Started for a result so that onActivityResult can copy the edited name and description
        // into the header without a reload.
        startActivityForResult(intent, editRequestCode);
    }

    @OnClick(R.id.tv_getscore)
    public void goGetScore()
    {
        Intent intent = new Intent(getActivity(), ScoreActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.img_set)
    public void goSet() {
        Intent intent = new Intent(getActivity(), SettingActivity.class);
        startActivity(intent);
    }


    public void loadData() {
        // When offline, handleError is called and none of the three requests is sent.
        if (!NetworkUtils.isNetworkAvailable(getActivity()))
        {
            handleError(-3, -1, null);
        }
        else {
            HashMap<String, String> params = new HashMap<>();

            // The user token goes into the URL; params stays empty for this request.
            String url= ApiUrls.getUserInfoUrl(getActivity(), UserSession.getInstance().getUserToken(getActivity()));

            // The request runs asynchronously, and the three callbacks, each holding this
            // fragment, may finish in any order.
            new com.zhy.http.okhttp.request.OkHttpRequest.Builder().url(url).params(params).get(new UserInfoCallback(this));

            loadTopics();

            loadRecords();

        }
    }

    private void loadTopics()
    {
        String url= ApiUrls.getMineListUrl(getActivity(), UserSession.getInstance().getUserToken(getActivity()));
        Map<String,String> params=new HashMap<>();
        // "0" selects the list handled by TopicListCallback. loadRecords sends "1" to the same
        // URL.
        params.put("type","0");
        new com.zhy.http.okhttp.request.OkHttpRequest.Builder().url(url).params(params).get(new TopicListCallback(this));
    }

    /**
     * MineHandler is constructed with this fragment; no method in this class posts to it.
     */
    Handler handler=new MineHandler(this);

    private void loadRecords()
    {
        String url= ApiUrls.getMineListUrl(getActivity(), UserSession.getInstance().getUserToken(getActivity()));
        Map<String,String> params=new HashMap<>();
        // Same URL as loadTopics. Only the type differs, and the result goes to RecordListCallback.
        params.put("type","1");
        new com.zhy.http.okhttp.request.OkHttpRequest.Builder().url(url).params(params).get(new RecordListCallback(this));
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, and data is then expected to carry 'name' and 'des'; a
        // cancelled edit leaves the header as it was.
        if (resultCode==Activity.RESULT_OK)
        {
            String name=data.getStringExtra("name");
            String des=data.getStringExtra("des");
            tv_name.setText(name);
            tv_script.setText(des);
        }
    }

    public void onEventMainThread(LevelUpdateEvent event) {
        // onEventMainThread makes EventBus deliver this on the UI thread, so the level bar can be
        // reset before the full refetch.
        myLevelBar.resetView();
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the fragment refetches, so changes made in screens opened from here show
        // up.
        loadData();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop, so LevelUpdateEvents posted while the
        // fragment is stopped are not received.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * One page per record plus one trailing placeholder page: for 3 records getCount is 4, pages 0
     * to 2 show records and page 3 is the placeholder. With no records, the single page is a
     * placeholder too.
     */
    public static class MineRecordAdapter extends com.cyrovo.tubatu.adapter.RecyclingPagerAdapter {

        final Context context;

        final List<MineRecord> records;

        public MineRecordAdapter(Context context, List<MineRecord> records) {
            this.records = records;
            this.context = context;
        }

        @Override
        public int getCount() {
            // The +1 is the placeholder slot, so the count is never 0.
            return records.size() + 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            LayoutInflater.from(context).inflate(R.layout.mine_record, null);

            ViewHolder holder;

            // New views get a ViewHolder stored in their tag and recycled views reuse it, so each
            // branch below must set the view state it depends on.
            if (convertView == null) {

                convertView = LayoutInflater.from(context).inflate(R.layout.mine_record, null);

                holder = new ViewHolder();

                holder.image = (RoundedImageView) convertView.findViewById(R.id.iv_record);

                holder.title = (TextView) convertView.findViewById(R.id.tv_record);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Empty list: inside OtherActivity the page's views are hidden; anywhere else the page
            // shows the blank image, and a tap on it goes to EmptyRecordClickListener.
            if (records.size()==0)
            {
                // This compares the exact class, so a subclass of OtherActivity takes the other
                // branch.
                if (context.getClass()== OtherActivity.class)
                {
                    holder.image.setVisibility(View.GONE);
                    holder.title.setVisibility(View.GONE);
                }else
                {
                    holder.title.setVisibility(View.GONE);
                    holder.image.setBackgroundResource(R.drawable.square_fillet_white);
                    holder.image.setImageResource(R.drawable.mine_blank);
                    holder.image.setPadding(10,10,10,10);
                    holder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    holder.image.setOnClickListener(new EmptyRecordClickListener(this));
                }

            }
            else {
                // The slot after the last record; it uses AddRecordClickListener, not the
                // empty-list listener.
                if (position == records.size()) {
                    if (context.getClass()== OtherActivity.class)
                    {
                        holder.image.setVisibility(View.GONE);
                        holder.title.setVisibility(View.GONE);
                    }else
                    {
                        holder.title.setVisibility(View.GONE);
                        holder.image.setBackgroundResource(R.drawable.square_fillet_white);
                        holder.image.setPadding(10,10,10,10);
                        holder.image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        holder.image.setImageResource(R.drawable.mine_blank);
                        holder.image.setOnClickListener(new AddRecordClickListener(this));
                    }

                } else {
                    // A recycled view may come from a placeholder page, so visibility, background,
                    // padding and scale type are all restored here.
                    holder.image.setVisibility(View.VISIBLE);
                    holder.title.setVisibility(View.VISIBLE);
                    holder.image.setBackgroundResource(0);
                    holder.image.setPadding(0,0,0,0);
                    holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    // Only the first photo is shown, so each record needs at least one photo;
                    // DiskCacheStrategy.ALL caches both the source and the resized image.
                    Glide.with(context).load(records.get(position).getPhotos().get(0).getSrc())
                            .diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop().into(holder.image);
                    // The listener is given the position, which ties the tap to this record.
                    holder.image.setOnClickListener(new RecordClickListener(this, position));
                    holder.title.setText(records.get(position).getTitle());
                }
            }
            return convertView;
        }

        private class ViewHolder {
            RoundedImageView image;
            TextView title;
        }

    }

}
