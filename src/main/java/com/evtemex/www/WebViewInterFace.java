package com.evtemex.www;

import android.app.Activity;
import android.os.Message;
import android.webkit.JavascriptInterface;

/**
 * The "newleAndroidInterFace" object that the web-based version's pages call: they reach MainActivity's handler
 * (reload, load a URL), its showFragment and its share.
 */
public class WebViewInterFace {
    private final Activity activity;
    /** The tab of the page that this object was added to. */
    private final Integer index;

    public WebViewInterFace(Activity activity, Integer index) {
        this.activity = activity;
        this.index = index;
    }

    @JavascriptInterface
    public void reload() {
        send(1, null);
    }

    @JavascriptInterface
    public void loadUrl(String url) {
        send(2, url);
    }

    @JavascriptInterface
    public void showFragment(final String tag) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((MainActivity) activity).showFragment(tag);
            }
        });
    }

    @JavascriptInterface
    public void share(final String info) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((MainActivity) activity).share(info);
            }
        });
    }

    private void send(int what, Object obj) {
        MainActivity mainActivity = (MainActivity) activity;
        Message msg = new Message();
        msg.what = what;
        msg.obj = obj;
        mainActivity.myHandler.sendMessage(msg);
    }
}
