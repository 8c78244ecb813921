/*
 * Shows the launch screen and keeps its image current. The image cached at newle/splash.jpg on
 * external storage is shown if it exists; otherwise the bundled splash drawable is loaded through
 * Glide. When the network is up it queries the launch image endpoint, and downloadSplash saves a
 * file from a given URL under the cached file's name. onCreate must set splashFile before
 * showSplash, which uses it, and reads the first-launch flag before starting the delayed jump on a
 * new thread. The back key is ignored.
 */
package com.evtemex.www.ui.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
import com.bumptech.glide.Glide;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.PreferenceHelper;
import com.tendcloud.tenddata.TCAgent;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class SplashActivity extends Activity {

    private ImageView splashView;
    PreferenceHelper prefs;
    boolean firstInApp;
    private File splashFile;

    /**
     * 显示启动图片
     */
    private void showSplash() {
        if (splashFile.exists()) {
            splashView.setImageURI(Uri.fromFile(splashFile));
        } else {
            Glide.with(this).load(R.drawable.splash_bg).into(splashView);
        }
        if (NetworkUtils.isNetworkAvailable(this)) {
            String url = ApiUrls.buildUrl(this, "/system/launchimage", false);
            // ct and vn go out as fixed parameters on this GET, and the reply goes to
            // LaunchImageCallback.
            Map<String, String> params = new HashMap<>();
            params.put("ct", "android");
            params.put("vn", "300");
            new OkHttpRequest.Builder()
                    .url(url)
                    .params(params)
                    .get(new LaunchImageCallback(this));
        }
    }

    /**
     * 下载闪屏图片的方法
     *
     * @param file_url 图片地址
     */
    final void downloadSplash(String file_url) {
        // Writes into splashFile's directory under the same name, replacing the cached image; this
        // screen has already set its image, so the new file shows on a later launch.
        new OkHttpRequest.Builder()
                .url(file_url)
                .destFileDir(splashFile.getParent())
                .destFileName(splashFile.getName())
                .download(new SplashDownloadCallback(this, file_url));
    }

    private void startDelayedJump() {
        // Runs SplashDelayRunnable on a new thread so onCreate returns without waiting for the
        // delay.
        new Thread(new SplashDelayRunnable(this)).start();
    }

    @Override
    public void onBackPressed() {
        // 屏蔽返回键
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // 准备SD卡存储空间
        File rootFile = new File(Environment.getExternalStorageDirectory(), "newle");

        if (!rootFile.exists())
            rootFile.mkdirs();

        splashFile = new File(rootFile, "splash.jpg");

        // 显示启动图片
        splashView = (ImageView) findViewById(R.id.iv_splash_background);
        showSplash();

        // 检测一下是否第一次打开APP
        prefs = PreferenceHelper.getInstance(this);
        // Defaults to true when the key has never been written.
        firstInApp = prefs.getBoolean("isFirstInApp", true);

        startDelayedJump();
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // TCAgent is paused and resumed only when NewleApplication.tcAgentEnabled is set. MobclickAgent is
        // always called.
        if (NewleApplication.tcAgentEnabled)
            TCAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (NewleApplication.tcAgentEnabled)
            TCAgent.onResume(this);
    }
}
