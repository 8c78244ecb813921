/*
 * Shows the page named by the "link" extra in a WebView with JavaScript enabled, beneath the
 * inherited title bar. The "id" extra selects the title: two about-screen view ids map to a
 * disclaimer or terms title, and any other value, including the -1 default, gets a generic web
 * title.
 */
package com.evtemex.www.activities;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebView;

import com.evtemex.www.R;
import com.umeng.analytics.MobclickAgent;

public class WebViewActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_view_activity);

		int id = getIntent().getIntExtra("id", -1);

		if (id == R.id.about_disclaimer_textview) {
			titleBar.setTitle("免责声明");
		} else if (id == R.id.about_convention_textview) {
			titleBar.setTitle("使用条款");
		} else {
			titleBar.setTitle("网页");
		}

		// The left title button closes the screen.
		setLeftClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		WebView webView = (WebView) findViewById(R.id.webview);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(getIntent().getStringExtra("link"));
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("WebViewActivity");
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("WebViewActivity");
		MobclickAgent.onResume(this);
	}

}
