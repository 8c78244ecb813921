/*
 * Shows a weekly selection page in a WebView with JavaScript enabled, under a fixed title and a
 * back button. initView sets up the page clients and an "Android" bridge object, then loads a URL
 * built from the "id" extra. Script on the page can call the bridge to open the native article
 * detail screen for a given article id.
 */
package com.evtemex.www.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import butterknife.Bind;

import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import android.app.ProgressDialog;
import com.evtemex.www.util.DialogUtils;

public class WeeklyChoiceActivity extends BaseActivity {
    @Bind(R.id.webview)
    WebView webView;

    ProgressDialog progressDialog;

    /**
     * Built when the activity is constructed, holding this activity.
     */
    Handler handler = new WeeklyChoiceHandler(this);

    /**
     * Return the content view resource ID, like R.layout.activity_main;
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_weekly_choice;
    }

    /**
     * Use this method to place your activity initialization code.
     */
    @Override
    public void initView() {
        setTitleText("每周精选");
        setLeftButton(R.drawable.back_small, new WeeklyBackClickListener(this));
        webView.getSettings().setJavaScriptEnabled(true);
        // Page script reaches articleDetail through the global name "Android".
        webView.addJavascriptInterface(new ArticleJsInterface(this), "Android");
        progressDialog = DialogUtils.createProgressDialog(this, null);
        webView.setWebChromeClient(new WeeklyChromeClient(this));
        webView.setWebViewClient(new WeeklyWebViewClient(this));

        // A missing extra gives 0, and a URL is still built and loaded.
        int articleId = getIntent().getIntExtra("id", 0);
        String url = ApiUrls.getWeeklyChoiceUrl(articleId);
        webView.loadUrl(url);
    }

    /**
     * Static, so it keeps only the context passed in and no hidden reference to an outer instance.
     */
    static class ArticleJsInterface {
        private Context context;

        private ArticleJsInterface(WeeklyChoiceActivity context) {
            this.context = context;
        }

        /**
         * articleId arrives as a string and must hold a decimal int, or parseInt throws
         * NumberFormatException.
         */
        @JavascriptInterface
        public void articleDetail(String articleId) {
            Intent intent = new Intent(context, ArticleDetailActivity.class);
            intent.putExtra("id", Integer.parseInt(articleId));
            context.startActivity(intent);
        }
    }
}
