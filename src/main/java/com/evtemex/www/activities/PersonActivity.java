/*
 * Shows the logged-in user's profile header (avatar, nickname, following and fan counts) above a
 * menu list. onCreate builds the views, the click listeners and the rounded avatar image options.
 * Each onResume asks UserSession whether a user is logged in and, if so, fetches the base user
 * info by the session's user ID. UserInfoResponseHandler receives this activity and a progress
 * dialog. Clicks on the avatar, the following and fans layouts, and the menu rows go to separate
 * listener classes built with this activity. The back key uses the same two-press exit rule as
 * NiudanActivity.
 */
package com.evtemex.www.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.HttpHelper;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.UserSession;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;

/**
 * 个人中心页
 */
public class PersonActivity extends Activity {
    DisplayImageOptions avatarOptions;
    ImageLoader imageLoader;
    TextView followingView;
    TextView fansView;
    ImageView avatarView;
    TextView nicknameView;
    private ListView menuList;
    /**
     * One shared session instance, obtained once and read on every resume for the login state and
     * the user ID.
     */
    final UserSession session = UserSession.getInstance();
    private RelativeLayout followingLayout;
    private RelativeLayout fansLayout;
    /**
     * Four menu labels kept on the activity; PersonMenuAdapter and the item click listener are
     * both constructed with this activity.
     */
    final String[] menuTitles = new String[]{
            "我的扭蛋", "我的话题", "邀请好友", "系统设置"
    };

    Gson gson;
    private Toast toast;
    /**
     * Milliseconds of the last press that showed the exit hint; 0 until the first press.
     */
    private long lastBackPressTime;

    @Override
    public void onBackPressed() {
        // Within 2000 ms of the previous hint, cancel the hint if it is still on a window and let
        // the activity close; otherwise show the hint and restart the window. For example, a hint
        // at 5000 ms followed by a press at 6500 ms closes, while a press at 7200 ms shows the
        // hint again.
        if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            if (toast.getView().getWindowToken() != null) {
                toast.cancel();
            }
            super.onBackPressed();
        } else {
            toast.show();
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        gson = new Gson();
        toast = Toast.makeText(this, "再按一次返回键退出程序", Toast.LENGTH_SHORT);
        initViews();


    }

    private void initViews() {
        avatarView = (ImageView) findViewById(R.id.avatar_iv);
        avatarView.setOnClickListener(new OpenUserInfoClickListener(this));
        nicknameView = (TextView) findViewById(R.id.nickname_tv);
        followingView = (TextView) findViewById(R.id.focus_tv);
        fansView = (TextView) findViewById(R.id.fans_tv);
        // bottom_router_layout_1 opens the following list, and bottom_router_layout_2 opens the
        // fans list.
        followingLayout = (RelativeLayout) findViewById(R.id.bottom_router_layout_1);
        followingLayout.setOnClickListener(new FocusListClickListener(this));
        fansLayout = (RelativeLayout) findViewById(R.id.bottom_router_layout_2);
        fansLayout.setOnClickListener(new FansListClickListener(this));

        menuList = (ListView) findViewById(R.id.listview);
        menuList.setAdapter(new PersonMenuAdapter(this));
        menuList.setOnItemClickListener(new PersonMenuItemClickListener(this));

        // Corner radius of 45 dp converted to pixels, for example 90 px at density 2.0. Loading,
        // empty-URI and failed loads all show the default account icon. Images are cached in
        // memory and on disk.
        avatarOptions = new DisplayImageOptions.Builder()
                .displayer(
                        new RoundedBitmapDisplayer(
                                (int) TypedValue
                                        .applyDimension(
                                                TypedValue.COMPLEX_UNIT_DIP,
                                                45,
                                                getResources()
                                                        .getDisplayMetrics())))
                .showImageOnLoading(R.drawable.ic_account_default)
                .showImageForEmptyUri(R.drawable.ic_account_default)
                .showImageOnFail(R.drawable.ic_account_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();

        // The global ImageLoader is given a default configuration here in onCreate, before
        // onResume can start any avatar load.
        imageLoader = ImageLoader.getInstance();
        imageLoader
                .init(ImageLoaderConfiguration.createDefault(this));

    }

    /**
     * When no user is logged in, no request is made and the header stays as laid out.
     */
    private void loadUserIfLoggedIn() {
        if (session.isLoggedIn(this)) {
            loadUserInfo();
        }
    }

    /**
     * Without network only a toast is shown. Otherwise a GET is sent to the base-info URL built
     * from the session's user ID, and the handler gets the progress dialog.
     */
    private void loadUserInfo() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "没有网络连接", Toast.LENGTH_SHORT).show();
        } else {
            String requestUrl = ApiUrls.getUserBaseInfoUrl(this,
                    session.getUserId(this));
            ProgressDialog dialog = DialogUtils.showProgressDialog(this, null);
            HttpHelper.get(requestUrl, null, new UserInfoResponseHandler(this,
                    dialog));
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PersonActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PersonActivity");
        MobclickAgent.onResume(this);
        // This runs on every resume, so coming back from another screen fetches the profile again.
        loadUserIfLoggedIn();

    }

}
