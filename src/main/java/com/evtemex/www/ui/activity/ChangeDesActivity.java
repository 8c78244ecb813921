/*
 * Lets the user edit a short intro text and send it to the server. initView fills the field from
 * the "des" intent extra and wires the submit button to saveDes. saveDes validates the text, skips
 * unchanged input and otherwise sends a PUT whose result goes to ChangeDesCallback. onResume and
 * onPause report the page to the analytics agents in matching pairs.
 */
package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;

import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.NetworkUtils;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.HashMap;
import java.util.Map;

public class ChangeDesActivity extends BaseActivity {
    @Bind(R.id.et_des)
    EditText et_des;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_des;
    }

    @Override
    public void initView() {
        setTitleText("修改简介");
        setLeftButton(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightTextButton("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveDes();
            }
        });
        et_des.setText(getIntent().getStringExtra("des"));
    }

    /**
     * The checks run in this order. Text over 30 characters after trimming shows a toast and
     * stops. Text equal to the original "des" extra closes the screen with no request. No network
     * goes to handleError. Only then is the request sent. An empty string passes every check, so
     * clearing the text counts as a change. Length counts UTF-16 units, so 31 characters fail and
     * 30 pass.
     */
    final void saveDes() {
        String des = et_des.getText().toString().trim();
        if (des.length() > 30) {
            Toast.makeText(this, "简介长度不能超过30", Toast.LENGTH_SHORT).show();
        } else {
            if (des.equals(getIntent().getStringExtra("des"))) {
                finish();
            } else {
                if (!NetworkUtils.isNetworkAvailable(this)) {
                    handleError(-3, -1, null);
                } else {
                    // A missing userID extra puts -1 into the URL. The trimmed text is also handed
                    // to the callback together with the activity.
                    String url = ApiUrls.editDesUrl(this, getIntent().getIntExtra("userID", -1));
                    Map<String, String> params = new HashMap<>();
                    params.put("des", des);
                    new OkHttpRequest.Builder()
                            .url(url)
                            .params(params)
                            .put(new ChangeDesCallback(this, des));
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("ChangeDesActivity");
        MobclickAgent.onResume(this);
        // TCAgent is called only while the application-wide flag is on, and onPause checks the
        // same flag, so resume and pause calls stay paired.
        if (NewleApplication.tcAgentEnabled) {
            TCAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ChangeDesActivity");
        MobclickAgent.onPause(this);
        if (NewleApplication.tcAgentEnabled) {
            TCAgent.onPause(this);
        }
    }
}
