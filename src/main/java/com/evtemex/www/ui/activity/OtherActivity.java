/*
 * Shows another user's profile. initView reads the user id and entry type from the launching
 * intent, then sets up two tabs and a paging gallery. getUrl builds the detail request from that
 * id. onSuccess fills in name, description, counts, level, sex and avatar from the JSON reply,
 * then issues three more requests for extended info, posts and records. The follow button switches
 * between follow and unfollow based on userInfo and relationState, and the chat button opens
 * ChatActivity.
 */
package com.evtemex.www.ui.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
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
import com.cyrovo.tubatu.ScalePageTransformer;
import com.evtemex.www.R;
import com.evtemex.www.bean.Person;
import com.evtemex.www.bean.UserMoreInfo;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.config.LevelColors;
import com.evtemex.www.config.LevelIcons;
import com.evtemex.www.config.LevelNames;
import com.evtemex.www.model.FriendItem;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.ToastUtils;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.HashMap;
import java.util.Map;
import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.json.JSONObject;

public class OtherActivity extends BaseActivity {

    @Bind(android.R.id.tabhost)
    TabHost tabHost;
    @Bind(R.id.vp_gallery)
    ClipViewPager pager;
    @Bind(R.id.ll_content1)
    LinearLayout linearLayout;
    @Bind(R.id.recycle_topic)
    RecyclerView recycle_topic;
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
    @Bind(R.id.tv_like_num)
    TextView tv_like_num;
    @Bind(R.id.tv_focus_num)
    TextView tv_focus_num;
    @Bind(R.id.tv_fan_num)
    TextView tv_fan_num;
    @Bind(R.id.img_blur)
    ImageView img_blur;
    @Bind(R.id.tv_otherfocus)
    TextView tv_otherfocus;
    @Bind(R.id.tv_othernotes)
    TextView tv_othernotes;

    private int selectedTab = 1;

    /**
     * Read from the "id" extra in initView and again in onNewIntent, and 0 when the extra is
     * absent. Every URL this activity builds uses it.
     */
    private int userId;

    /**
     * Must be non-null before the follow or chat button is clicked, because postFocusStatus and
     * toChat dereference it without a check.
     */
    UserMoreInfo userInfo;

    /**
     * May be null; postFocusStatus checks for that before reading it.
     */
    FriendItem relationState;

    /**
     * Taken from the "type" extra, and 0 when it is absent; onNewIntent does not refresh it.
     */
    int entryType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_other;
    }

    /**
     * Converts dp to pixels, rounding to the nearest value. With density 3.0, 14 dp gives 14*3 +
     * 0.5 = 42.5, which is cast to 42.
     */
    public int dp2px(Context ctx, float dpValue) {
        float scale = ctx.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Any exception while parsing or filling views goes to handleError(-1, 0, e), including a
     * level outside the bounds of the level arrays. Views set before the failure keep their new
     * values, and the three follow-up requests are not sent.
     */
    @SuppressWarnings("deprecation")
    @Override
    protected synchronized void onSuccess(JSONObject response) {
        super.onSuccess(response);
        try {
            Person person = getGson().fromJson(response.toString(), Person.class);
            tv_name.setText(person.nickName);

            String des = "";

            if (person.des != null) {
                des = person.des;
            }

            tv_script.setText("迷の物语：" + des);

            // A missing follow count is shown as 0 instead of being concatenated as null.
            if (person.focusCount == null) {
                tv_focus_num.setText("0");
            } else {
                tv_focus_num.setText(person.focusCount
                        + "");
            }

            tv_fan_num.setText(person.fansCount
                    + "");

            // Both loads use the same avatar URL with DiskCacheStrategy.ALL, which caches the
            // source image as well as each transformed result. The blurred copy can therefore
            // reuse the downloaded image.
            Glide.with(this)
                    .load(person.avatar)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.photo_default)
                    .bitmapTransform(new CropCircleTransformation(this))
                    .into(img_user_avart);//用户头像

            Glide.with(this)
                    .load(person.avatar)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .bitmapTransform(new BlurTransformation(this, 10))
                    .into(img_blur);//模糊背景

            // person.level indexes three parallel arrays and must be a valid index in each one.
            // For example, level 2 picks the third icon, color and name.
            iv_lv.setImageResource(LevelIcons.ICONS[person.level]);

            tv_lv_name.setTextColor(getResources().getColor(LevelColors.COLORS[person.level]));

            tv_lv_name.setText(LevelNames.NAMES[person.level]);

            tv_like_num.setText(person.praiseCount + "");

            // Values other than 1 and 0 leave the sex icon as the layout set it.
            if (person.sex == 1) {
                img_sex.setImageResource(R.drawable.male);
            } else if (person.sex == 0) {
                img_sex.setImageResource(R.drawable.female);
            }
            // The three follow-up requests go out only after the profile has been parsed and shown
            // without error. Each response goes to its own callback.
            loadUserInfo();

            loadPosts();
            loadRecords();
        } catch (Exception e) {
            e.printStackTrace();
            handleError(-1, 0, e);
        }
    }

    @Override
    public void initView() {

        tabHost.setup();//初始化TabHost

        // Hides the titlebar view; goSet on img_set is what finishes the screen.
        this.findViewById(R.id.titlebar).setVisibility(View.GONE);

        //使用TabHost的addTab()方法
        View view1 = LayoutInflater.from(this).inflate(
                R.layout.tab_item, null);
        TextView tv1 = (TextView) view1.findViewById(R.id.tab);
        tv1.setText("帖子");
        View view2 = LayoutInflater.from(this).inflate(
                R.layout.tab_item, null);
        TextView tv2 = (TextView) view2.findViewById(R.id.tab);
        tv2.setText("记录");

        // Tabs are added with records first, so index 0 is "记录" showing ll_content2 and index 1 is
        // "帖子" showing ll_content1. updateTabs styles tabs by index, so changing this order
        // changes which label gets highlighted.
        tabHost.addTab(tabHost.newTabSpec("tab2")
                .setIndicator(view2)
                .setContent(R.id.ll_content2));
        tabHost.addTab(tabHost.newTabSpec("tab1")
                .setIndicator(view1)
                .setContent(R.id.ll_content1));
        // The first tab added becomes current, so this call highlights index 0 before any
        // tab-change event has fired.
        updateTabs();//初始化布局

        tabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String s) {
                updateTabs();
            }
        });

        pager.setPageTransformer(true, new ScalePageTransformer());
        // A negative margin pulls neighboring pages into the visible area; at density 3.0 the
        // margin is -42 px.
        pager.setPageMargin(-dp2px(this, 14));

        // Touches on ll_content1 are forwarded to the pager, so a swipe anywhere in that area
        // moves the gallery. The pager's return value reports whether the event was consumed.
        linearLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return pager.onTouchEvent(event);
            }
        });

        // Read last in initView, so nothing above this line may depend on userId.
        userId = getIntent().getIntExtra("id", 0);
        entryType = getIntent().getIntExtra("type", 0);
    }

    @Override
    public String getUrl() {
        return ApiUrls.userDetailUrl(this, userId);
    }

    /**
     * setBackground(Drawable) exists only from API 16, which is why the target annotation is
     * needed.
     */
    @TargetApi(16)
    public void updateTabs() {

        int currentTab = tabHost.getCurrentTab();
        TabWidget tabWidget = tabHost.getTabWidget();
        int len = tabWidget.getChildCount();
        // Only the current index gets white text on the rounded drawable. Every other tab goes
        // back to titlebar-colored text on a transparent background, so calling this after each
        // change leaves no stale highlight.
        for (int i = 0; i < len; ++i) {
            View childTabView = tabWidget.getChildTabViewAt(i);
            if (currentTab == i) {
                TextView tabText = (TextView) childTabView.findViewById(R.id.tab);
                tabText.setTextColor(Color.WHITE);
                tabText.setBackground(getResources().getDrawable(R.drawable.square_fillet_round));
            } else {
                TextView tabText = (TextView) childTabView.findViewById(R.id.tab);
                tabText.setTextColor(getResources().getColor(R.color.titlebar));
                tabText.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    @OnClick(R.id.img_set)
    public void goSet() {
        finish();
    }

    /**
     * Follow sends a POST with focusedUserID as a form parameter, while unfollow sends a DELETE
     * with the id in the path. Both check connectivity first and only show a toast when offline.
     */
    private void focusUser(int id) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(this, R.string.no_net_connection);
        } else {

            String url = ApiUrls.buildUrl(this, "/user/focus", false);

            Map<String, String> params = new HashMap<>();
            params.put("focusedUserID", String.valueOf(id));

            new OkHttpRequest.Builder()
                    .url(url)
                    .params(params)
                    .post(new FocusResponseCallback(this));
        }
    }

    private void unfocusUser(int id) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(this, R.string.no_net_connection);
        } else {

            String url = ApiUrls.buildUrl(this, "/user/focus/" + id, false);

            new OkHttpRequest.Builder()
                    .url(url)
                    .delete(new UnfocusResponseCallback(this));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent. Only userId is read again, and
        // nothing here fetches the profile again.
        setIntent(intent);
        userId = getIntent().getIntExtra("id", 0);
    }

    @OnClick(R.id.tv_otherfocus)
    public void postFocusStatus() {

        // If either source says the user is already followed, this unfollows. It follows only when
        // userInfo says not followed and relationState is null or not followed. The id always
        // comes from userInfo, not from userId.
        if (userInfo.isMeFocused() || (relationState != null && relationState.isFocused())) {
            unfocusUser(userInfo.getUserID());
        } else {
            focusUser(userInfo.getUserID());
        }
    }

    @OnClick(R.id.tv_othernotes)
    public void toChat() {
        // Both labels open ChatActivity with the chat id from userInfo; any other label text makes
        // the click do nothing.
        if (tv_othernotes.getText().toString()
                .equals("小纸条")) {
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("userId", userInfo.getImID());
            startActivity(intent);
        } else if (tv_othernotes.getText().toString().equals("聊天")) {
            Intent intent = new Intent(this, ChatActivity.class);
            intent.putExtra("userId", userInfo.getImID());
            startActivity(intent);
        }
    }

    private void loadUserInfo() {
        String url = ApiUrls.userInfoUrl(this, userId);
        new OkHttpRequest.Builder()
                .url(url)
                .get(new UserInfoCallback(this));
    }

    private void loadPosts() {

        // Posts and records use the same endpoint. They differ only in the type parameter, 0 for
        // posts and 1 for records, and in the callback that handles the reply.
        String url = ApiUrls.userPostsUrl(this, userId);

        Map<String, String> params = new HashMap<>();
        params.put("type", 0 + "");

        new OkHttpRequest.Builder()
                .url(url)
                .params(params)
                .get(new PostsCallback(this));
    }

    private void loadRecords() {
        String url = ApiUrls.userPostsUrl(this, userId);

        Map<String, String> params = new HashMap<>();
        params.put("type", 1 + "");

        new OkHttpRequest.Builder()
                .url(url)
                .params(params)
                .get(new RecordsCallback(this));
    }
}
