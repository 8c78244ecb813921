/*
 * Shows the About screen: a fixed version label and two buttons that open the disclaimer and terms
 * pages in WebviewActivity. Each button passes "title" and "link" extras, the same keys the push
 * receiver sends for web pages. Its views come from AboutActivity$$ViewBinder.
 */
package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.evtemex.www.R;

public class AboutActivity extends BaseActivity {

    @Bind(R.id.tv_version)
    TextView tv_version;

    @Bind(R.id.button_sytk)
    TextView button_sytk;

    @Bind(R.id.button_mzsm)
    TextView button_mzsm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        setTitleText("关于趣玩");
        setLeftButton(R.drawable.back, new BackClickListener(this));
        // The version shown is a fixed string, not read from the installed package.
        tv_version.setText("v3.0");
    }

    @OnClick(R.id.button_mzsm)
    public void goMzsm() {

        Intent i = new Intent(this, WebviewActivity.class);
        i.putExtra("title", "免责声明");
        i.putExtra("link", "http://www.app.example/disclaimer.html");
        startActivity(i);
    }

    @OnClick(R.id.button_sytk)
    public void goSytk() {

        Intent i = new Intent(this, WebviewActivity.class);
        i.putExtra("title", "使用条款");
        i.putExtra("link", "http://www.app.example/convention.html");
        startActivity(i);
    }
}
