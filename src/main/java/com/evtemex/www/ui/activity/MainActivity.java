/*
 * Main screen: a bottom tab bar picks which of four tab fragments is shown in the container.
 * Fragments are created lazily, tagged with the tab name, and every other fragment is hidden after
 * each switch. Tab changes also come from the launch intent's "tabIndex", onNewIntent, a
 * "home.logout" broadcast and EventBus events. The bar's post button opens an animated overlay
 * whose two buttons start the photo picker or record list, gated by login and, on Android M and
 * later, runtime permissions. Startup also fetches user info, uploads one location fix, offers to
 * delete a leftover install package, and refreshes unread notifications on every resume.
 */
package com.evtemex.www.ui.activity;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.format.Formatter;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;

import com.easemob.chat.EMChatManager;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.event.LevelUpdateEvent;
import com.evtemex.www.event.MainThreadEvent;
import com.evtemex.www.event.TabSelectEvent;
import com.evtemex.www.hx.ChatEventRegistry;
import com.evtemex.www.ui.fragment.DiscoverFragment;
import com.evtemex.www.ui.fragment.MessageFragment;
import com.evtemex.www.ui.fragment.MineFragment;
import com.evtemex.www.ui.fragment.SquareFragment;
import com.evtemex.www.util.ActivityHelper;
import com.evtemex.www.util.LoginHelper;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.PreferenceHelper;
import com.evtemex.www.util.UserSession;
import com.evtemex.www.util.ToastUtils;
import com.evtemex.www.widget.BottomTabBar;
import android.widget.Toast;
import com.evtemex.www.widget.GuidePopup;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.request.OkHttpRequest;
import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends FragmentActivity implements AMapLocationListener, BottomTabBar.OnTabClickListener {
    @Bind(R.id.bottom_bar)
    BottomTabBar mBottomBar;
    @Bind(R.id.bg_post_buttons)
    RelativeLayout mPostButtonsBG;
    @Bind(R.id.buttons)
    LinearLayout mButtons;
    @Bind(R.id.iv_guide)
    ImageView iv_guide;
    @Bind(R.id.iv_forceupdate)
    ImageView iv_forceupdate;
    @Bind(R.id.container)
    FrameLayout container;
    /**
     * Time of the back press that last showed the exit toast; a second press within 2000 ms of it
     * leaves.
     */
    private long lastBackPressTime;
    /**
     * Toast built in initViews, so it exists before any back press reaches onBackPressed.
     */
    private Toast exitDialog;
    /**
     * Resting translationY of mButtons, captured in initViews before any animation moves them; the
     * open animation ends here and the close animation starts here.
     */
    private float buttonsTranslationY;

    private FragmentManager fragmentManager;
    /**
     * Tab index to fragment, filled by showFragment; onTabSelected creates a fragment only for an
     * index missing here.
     */
    private Map<Integer, Fragment> fragments;
    private LocationManagerProxy locationClient;

    ActivityHelper appHelper;
    /**
     * Both permission requests share this code.
     */
    private final int permissionRequestCode = 123;

    LogoutReceiver logoutReceiver;
    /**
     * Read only when the Discover fragment is first created, as its "isSign" argument.
     */
    boolean signed = false;
    boolean finishing = false;
    /**
     * These counts are copied into the Message fragment's arguments only when that fragment is
     * first created.
     */
    int commentCount;
    int praiseCount;
    int focusCount;
    int otherCount;
    int noticeCount;

    /**
     * Only for a logged-in user; on M and later, camera permission is requested first, then
     * storage, one per tap. Each request returns at once, so the user taps again after granting.
     * The overlay is closed before the photo picker opens.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @OnClick(R.id.bt_post_article)
    public void goPostArticle() {
        if (NewleApplication.getInstance().isLoggedIn()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, permissionRequestCode);
                    return;
                }

                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, permissionRequestCode);
                    return;
                }
            }

            mBottomBar.setPostButtonOpen(false);
            startActivity(new Intent(this, NewlePhotoPickerActivity.class));
        } else {
            LoginHelper.startLogin(this);
        }
    }

    /**
     * Same login and permission gate as goPostArticle, then opens the record list with "post_type"
     * 0.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @OnClick(R.id.bt_post_record)
    public void goPostRecord() {
        if (NewleApplication.getInstance().isLoggedIn()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, permissionRequestCode);
                    return;
                }

                if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, permissionRequestCode);
                    return;
                }
            }

            mBottomBar.setPostButtonOpen(false);
            Intent intent = new Intent(this, RecordListActivity.class);
            intent.putExtra("post_type", 0);
            startActivity(intent);
        } else {
            LoginHelper.startLogin(this);
        }
    }

    /**
     * Every non-null fragment the support manager holds gets each result, whichever fragment
     * started the request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Order matters: an open post overlay is closed before the exit check runs. Example: a press
     * at t=10000 shows the toast; a press at 11500 exits because 10000+2000 > 11500; a press at
     * 12500 instead shows the toast again and restarts the window.
     */
    @Override
    public void onBackPressed() {
        if (finishing) {
            super.onBackPressed();
            return;
        }
        if (mBottomBar.isPostButtonOpen()) {
            mBottomBar.setPostButtonOpen(false);
        } else if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
            // The toast's view has a window token only while it is on screen, so it is cancelled
            // only then.
            if (exitDialog.getView().getWindowToken() != null) {
                exitDialog.cancel();
            }
            super.onBackPressed();
        } else {
            exitDialog.show();
            lastBackPressTime = System.currentTimeMillis();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind must run before initViews, which reads mButtons, iv_guide and
        // mBottomBar.
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        appHelper = new ActivityHelper(this);
        fetchUserInfo();
        initViews();
        // A logged-out user gets the login screen on top, but the main screen is still built
        // underneath; conversations and location start only for a logged-in user.
        if (!NewleApplication.getInstance().isLoggedIn()) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            // 获取所有会话
            EMChatManager.getInstance().loadAllConversations();

            startLocation();
        }
        logoutReceiver = new LogoutReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("home.logout");
        registerReceiver(logoutReceiver, intentFilter);

        // Values 1 to 3 switch to Discover, Message or Mine; 0 or any other value keeps the Square
        // tab that initViews already showed.
        int index = getIntent().getIntExtra("tabIndex", 0);
        if (index == 1) {
            mBottomBar.selectDiscover();
        } else if (index == 2) {
            mBottomBar.selectMessage();
        } else if (index == 3) {
            mBottomBar.selectMine();
        }

        checkPendingInstall();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the chat helper's list of started screens only between onStart and onStop.
        ((ChatEventRegistry) ChatEventRegistry.getInstance()).pushActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ((ChatEventRegistry) ChatEventRegistry.getInstance()).popActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Releases the receiver and the EventBus subscription registered in onCreate.
        super.onDestroy();
        if (logoutReceiver != null) {
            unregisterReceiver(logoutReceiver);
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reached through the EventBus subscription registered in onCreate, on the main thread.
     * Switches to Square only when another tab is current, then clears both red dots.
     */
    public void onEventMainThread(MainThreadEvent event) {
        if (!"广场".equals(mBottomBar.getCurrentTabName())) {
            mBottomBar.selectSquare();
        }
        mBottomBar.setMessageRedDotVisible(false);
        mBottomBar.setDiscoverRedDotVisible(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A "from" extra wins over "tabIndex". "EarnScoreActivity" always selects Square.
        // "post_content" selects Square if needed and posts TabSelectEvent(0).
        String from = intent.getStringExtra("from");
        if ("EarnScoreActivity".equals(from)) {
            mBottomBar.selectSquare();
        } else if ("post_content".equals(from)) {
            if (!"广场".equals(mBottomBar.getCurrentTabName())) {
                mBottomBar.selectSquare();
            }
            EventBus.getDefault().post(new TabSelectEvent(0));
        } else {
            // A missing extra defaults to the current index, so nothing changes. Example: tabIndex
            // 2 while on Discover calls selectMessage; tabIndex 2 while already on Message does
            // nothing.
            int newTabIndex = intent.getIntExtra("tabIndex", mBottomBar.getCurrentTabIndex());
            String tabName = mBottomBar.getCurrentTabName();
            if (newTabIndex == 0 && !"广场".equals(tabName)) {
                mBottomBar.selectSquare();
            } else if (newTabIndex == 1 && !"发现".equals(tabName)) {
                mBottomBar.selectDiscover();
            } else if (newTabIndex == 2 && !"消息".equals(tabName)) {
                mBottomBar.selectMessage();
            } else if (newTabIndex == 3 && !"我的".equals(tabName)) {
                mBottomBar.selectMine();
            }
        }
    }

    /**
     * Inner receiver so it can reach mBottomBar; registered for "home.logout" only, and it
     * switches back to Square.
     */
    public class LogoutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("home.logout")) {
                mBottomBar.selectSquare();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // TalkingData is reported only when the application flag enables it; the Umeng calls
        // always run.
        if (NewleApplication.tcAgentEnabled) {
            TCAgent.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (NewleApplication.tcAgentEnabled) {
            TCAgent.onResume(this);
        }
        // Runs on every resume, so unread counts refresh each time the screen returns.
        fetchUnreadNotifications();
    }

    private void showFragment(int tabIndex, String name) {
        // Looking up by tag first reuses a fragment the FragmentManager already holds, such as one
        // restored with the activity, instead of adding a second with the same tag.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(name);
        if (fragment == null) {
            if ("广场".equals(name)) {
                fragment = new SquareFragment();
            } else if ("发现".equals(name)) {
                fragment = new DiscoverFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSign", signed);
                fragment.setArguments(bundle);
            } else if ("消息".equals(name)) {
                fragment = new MessageFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("comment", commentCount);
                bundle.putInt("praise", praiseCount);
                bundle.putInt("focus", focusCount);
                bundle.putInt("other", otherCount);
                bundle.putInt("zhitiao", noticeCount);
                fragment.setArguments(bundle);
            } else if ("我的".equals(name)) {
                fragment = new MineFragment();
            }

            // The tab name doubles as the fragment tag that hideFragmentsExcept matches on.
            fragmentManager.beginTransaction().add(R.id.container, fragment, name).commit();
        }
        // Recorded whether the fragment was found or created.
        fragments.put(tabIndex, fragment);
    }

    private void hideFragmentsExcept(String name) {
        // Each fragment gets its own transaction: the one tagged with name is shown, all others
        // hidden. commitAllowingStateLoss lets this run even after the state is saved.
        List<Fragment> fms = getSupportFragmentManager().getFragments();
        if (fms != null && fms.size() != 0) {
            for (Fragment f : fms) {
                FragmentTransaction ft = fragmentManager.beginTransaction();
                if (f.getTag().equals(name)) {
                    ft.show(f).commitAllowingStateLoss();
                } else {
                    ft.hide(f).commitAllowingStateLoss();
                }
            }
        }
    }

    /*
     * 首次运行此版本时提示删除残留的安装包
     */
    private void checkPendingInstall() {
        // The "CVC" preference holds 300 once this check has run, so it runs once. Example: a
        // stored 0 is below 300, so the check runs and writes 300, and later launches skip it.
        // Without the directory, nothing is written and the check repeats on the next launch.
        File dir = new File(Environment.getExternalStorageDirectory() + "/newle");
        if (dir.exists()) {
            int lastClearVC = PreferenceHelper.getInstance(this).getInt("CVC", 0);
            if (lastClearVC < 300) {
                File file = new File(dir, "300.apk");
                if (file.exists()) {
                    showDeleteApkDialog();
                }

                checkVersion();

                PreferenceHelper.getInstance(this).putInt("CVC", 300);
            }
        }
    }

    private void checkVersion() {
        // Offline, the request is skipped.
        if (!NetworkUtils.isNetworkAvailable(this)) return;
        String url = ApiUrls.getUrl(this, "/version/install");

        new OkHttpRequest.Builder().url(url)
                .get(new VersionInstallCallback(this));
    }

    private void showDeleteApkDialog() {
        // Rebuilds the same path that checkPendingInstall tested.
        File dir = new File(Environment.getExternalStorageDirectory() + "/newle");
        final File file = new File(dir, "300.apk");

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("安装已完成");
        builder.setMessage("安装包占用" + Formatter.formatFileSize(this, file.length()) + "储存空间，是否删除？");
        builder.setPositiveButton("确定", new DeleteApkConfirmListener(this));
        builder.setNegativeButton("取消", new DeleteApkCancelListener(this));
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /*
     * 执行定位
     */
    private void startLocation() {
        // The client is created once and reused with GPS disabled; fixes come back through
        // onLocationChanged(AMapLocation).
        if (locationClient == null) {
            locationClient = LocationManagerProxy.getInstance(this);
            locationClient.setGpsEnable(false);
        }
        locationClient.requestLocationData("lbs", -1, 0f, this);
    }

    /**
     * The four listener methods below are intentionally empty. Fixes arrive through onLocationChanged(AMapLocation).
     */
    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    /*
     * 初始化视图
     */
    private void initViews() {
        // The newbie popup shows on every creation, with no preference check.
        showNewbieTips();
        exitDialog = ToastUtils.makeImageToast(this, R.drawable.newle_exit_complete);
        // The map and fragment manager must exist before showFragment runs on the next line.
        fragments = new HashMap<>();
        fragmentManager = getSupportFragmentManager();
        showFragment(0, "广场");
        mBottomBar.setOnTabClickListener(this);
        // Read here, before onPostButtonToggled first sets translationY to 1000.
        buttonsTranslationY = mButtons.getTranslationY();
        // The guide image shows only on the first launch; the flag is cleared at once, so any
        // later launch hides it.
        boolean showGuide = PreferenceHelper.getInstance(this).getBoolean("showMainGuide", true);
        if (showGuide) {
            iv_guide.setVisibility(View.VISIBLE);
            PreferenceHelper.getInstance(this).putBoolean("showMainGuide", false);
        } else {
            iv_guide.setVisibility(View.GONE);
        }
        iv_guide.setOnClickListener(new GuideClickListener(this));
    }

    /*
     * 获取未读通知
     */
    private void fetchUnreadNotifications() {
        // Skipped when logged out or offline.
        if (!NewleApplication.getInstance().isLoggedIn()) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {
            return;
        }
        String url = ApiUrls.getUrl(this, "/notification/unread");
        new OkHttpRequest.Builder().url(url).get(new UnreadNotificationCallback(this));
    }

    private void showNewbieTips() {
        GuidePopup guidePopup = new GuidePopup(this);
        guidePopup.setListener(new GuidePopupListener(this));
        guidePopup.show();
    }

    /**
     * Public entry point, also called from onCreate; it does nothing when logged out or offline.
     */
    public void fetchUserInfo() {
        if (!NewleApplication.getInstance().isLoggedIn()) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(this)) {
            return;
        }
        String url = ApiUrls.getUserInfoUrl(this);

        new OkHttpRequest.Builder().url(url)
                .params(null)
                .get(new UserInfoCallback(this));

    }

    @Override
    public void onTabSelected(int index, String name, boolean reselect) {
        if (reselect) {
            if (name.equals("广场")) {
                EventBus.getDefault().post(new TabSelectEvent(-1));
            }
        } else {
            Fragment fragment = fragments.get(index);
            if (fragment == null) {
                showFragment(index, name);
            } else {
                if (name.equals("我的")) {
                    EventBus.getDefault().post(new LevelUpdateEvent());
                }
            }
            hideFragmentsExcept(name);
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null fix, an error code other than 0, or no network all drop the fix without
        // uploading.
        if (location == null) {
            return;
        }
        if (location.getAMapException().getErrorCode() != 0) { // 定位失败
            return;
        }

        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        if (!NetworkUtils.isNetworkAvailable(this)) {
            return;
        }

        // The user token goes into the URL; latitude and longitude are sent as decimal strings,
        // e.g. 31.23 becomes "31.23".
        String key = UserSession.getInstance().getUserToken(this);
        String url = ApiUrls.getLocationUrl(this, key);
        Map<String, String> params = new HashMap<>();

        params.put("lat", String.valueOf(latitude));
        params.put("lng", String.valueOf(longitude));
        new OkHttpRequest.Builder().url(url).params(params).post(new LocationUploadCallback(this));
    }

    @Override
    public void onPostButtonToggled(boolean open) {
        // Opening first moves the buttons 1000 px down so they start off-screen, then runs the
        // steps in sequence: the backdrop fades from 0 to 1 over 100 ms, then the buttons
        // overshoot back to buttonsTranslationY over 300 ms, 400 ms in all.
        if (open) {
            mButtons.setTranslationY(1000);
            mPostButtonsBG.setVisibility(View.VISIBLE);
            ObjectAnimator alpha = ObjectAnimator.ofFloat(mPostButtonsBG, "alpha", 0, 1).setDuration(100);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(mButtons, "translationY", 1000, buttonsTranslationY).setDuration(300);
            translationY.setInterpolator(new OvershootInterpolator());
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playSequentially(alpha, translationY);
            animatorSet.start();
        } else {
            // Closing runs both 100 ms animations together, with PostButtonsHideListener attached
            // to the set.
            ObjectAnimator alpha = ObjectAnimator.ofFloat(mPostButtonsBG, "alpha", 1, 0).setDuration(100);
            ObjectAnimator translationY = ObjectAnimator.ofFloat(mButtons, "translationY", buttonsTranslationY, 1000).setDuration(100);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(translationY, alpha);
            animatorSet.addListener(new PostButtonsHideListener(this));
            animatorSet.start();
        }
    }

    /**
     * Public pass-through so other code can toggle the Discover red dot.
     */
    public void setDiscoverRedDotVisible(boolean visible) {
        mBottomBar.setDiscoverRedDotVisible(visible);
    }

    @OnClick(R.id.bg_post_buttons)
    public void onPostButtonsBGClick() {
        mBottomBar.setPostButtonOpen(false);
    }
}
