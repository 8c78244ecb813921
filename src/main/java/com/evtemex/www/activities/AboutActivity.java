/*
 * Shows an about screen with a hard-coded version label and two underlined links, and opens the
 * chosen link in WebViewActivity when it is tapped. The activity is the click listener for both
 * links and picks the page by view ID. onResume and onPause mark the screen as one analytics page.
 */
package com.evtemex.www.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.evtemex.www.R;

public class AboutActivity extends BaseActivity implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // Any view other than the convention text gets the disclaimer page, so only those two
        // views should be registered with this listener.
        String url;
        if (view.getId() == R.id.about_convention_textview) {
            url = "http://www.sample-site.example/convention.html";
        } else
            url = "http://www.sample-site.example/disclaimer.html";

        Intent intent = new Intent(this, WebViewActivity.class);
        // Both the clicked view's ID and the page address are sent as extras, under the keys "id"
        // and "link".
        intent.putExtra("id", view.getId());
        intent.putExtra("link", url);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_about);
        setLeftClickListener(new AboutFinishListener(this));

        TextView version = (TextView) findViewById(R.id.about_version_name);
        TextView convention = (TextView) findViewById(R.id.about_convention_textview);
        TextView disclaimer = (TextView) findViewById(R.id.about_disclaimer_textview);
        version.setText("v2.0.3");
        // Html.fromHtml turns the u tags into underline spans, so the labels look like links.
        convention.setText(Html.fromHtml("<u>使用条款</u>"));
        disclaimer.setText(Html.fromHtml("<u>免责声明</u>"));

        convention.setOnClickListener(this);
        disclaimer.setOnClickListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AboutActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("AboutActivity");
        MobclickAgent.onResume(this);
    }
}
