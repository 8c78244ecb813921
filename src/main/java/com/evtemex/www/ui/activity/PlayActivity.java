/*
 * Shows a web page from the intent's url extra in a JavaScript-enabled WebView, with a title
 * picked from the title extra and a back button that closes the screen; the page loads only when
 * the url has an http or https scheme.
 */
package com.evtemex.www.ui.activity;

import android.net.Uri;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.evtemex.www.R;

public class PlayActivity extends BaseActivity {
    @Bind(R.id.webView)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    public void initView() {
        // Any title other than the two rules pages, including none, falls back to the video title.
        if ("积分规则".equals(getIntent().getStringExtra("title"))){
            setTitleText("积分规则");
        }else if ("拍卖规则".equals(getIntent().getStringExtra("title"))){
            setTitleText("拍卖规则");
        }else {
            setTitleText("视频");
        }
        setLeftButton(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String url = getIntent().getStringExtra("url");
        webView.setWebViewClient(new PlayWebViewClient(this));

        webView.setDownloadListener(new PlayDownloadListener(this));

        WebSettings webSettings = webView.getSettings();
        // 设置支持js
        webSettings.setJavaScriptEnabled(true);
        // 设置允许访问 Content Provider
        webSettings.setAllowContentAccess(true);
        // 设置具有读取文件权限
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // For any other url, including null, the WebView stays empty.
        if (isWebUrl(url)) {
            webView.loadUrl(url);
        }
    }

    static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }
}
