/*
 * Shows a web page. initView sets the title from the "title" extra, enables JavaScript, and loads
 * the URL from the "link" extra into the bound WebView.
 */
package com.evtemex.www.ui.activity;

import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.Bind;

import com.evtemex.www.R;

public class WebviewActivity extends BaseActivity {
    @Bind(R.id.webview)
    WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }
    @Override
    public void initView() {
        super.initView();
        setLeftButton(R.drawable.back,new WebviewBackListener(WebviewActivity.this));
        setTitleText(getIntent().getStringExtra("title"));
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        webView.loadUrl(getIntent().getStringExtra("link"));
    }

}
