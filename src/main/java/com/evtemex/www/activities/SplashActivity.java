/*
 * Launch screen. onCreate reads whether this is the first launch from the "config" preferences,
 * with true when the key is absent. It then creates the Gson instance, an empty guide list and a
 * BitmapUtils, and starts SplashRunnable on a new thread with this activity. The back key is
 * ignored while this screen is shown.
 */
package com.evtemex.www.activities;

import android.app.Activity;
import android.os.Bundle;

import com.umeng.analytics.MobclickAgent;
import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;
import com.evtemex.www.R;
import com.evtemex.www.bean.Guide;

import java.util.ArrayList;

public class SplashActivity extends Activity {

    // 是否第一次进入应用
    boolean isFirstLaunch;
    private Gson gson;
    /**
     * Starts empty in onCreate; the guide list and the load flag are private, so only this class's
     * code can change them.
     */
    private ArrayList<Guide> guides;

    private BitmapUtils bitmapUtils;

    /**
     * Starts false.
     */
    private boolean guidesLoaded = false;

    /** 开始加载 */
    private void startLoading(){

        // The loading work runs on a background thread and receives this activity.
        new Thread(new SplashRunnable(this)).start();

    }

    /** ********************************** 活动生命周期 ***********************************/
    /** 屏蔽后退键 */
    @Override
    public void onBackPressed(){
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        this.gson = new Gson();
        this.guides = new ArrayList<Guide>();
        this.bitmapUtils = new BitmapUtils(this);
        // A missing "isFirstInApp" key counts as a first launch.
        this.isFirstLaunch = getSharedPreferences("config", MODE_PRIVATE).getBoolean("isFirstInApp", true);
        startLoading();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SplashActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SplashActivity");
        MobclickAgent.onResume(this);
    }
}
