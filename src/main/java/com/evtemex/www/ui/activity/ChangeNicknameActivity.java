/*
 * Lets the user rename themselves and send the new nickname to the server. initView pre-fills the
 * field from the "nickname" intent extra and makes the submit button call saveNickname.
 * saveNickname validates the name, closes on unchanged input and otherwise sends a PUT handled by
 * ChangeNicknameCallback. The lifecycle overrides report the page to the analytics agents in
 * start/end pairs.
 */
package com.evtemex.www.ui.activity;

import android.text.TextUtils;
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

public class ChangeNicknameActivity extends BaseActivity {
    @Bind(R.id.et_nickname)
    EditText et_nickname;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_nickname;
    }

    @Override
    public void initView() {
        setTitleText("修改昵称");
        setLeftButton(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setRightTextButton("提交", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveNickname();
            }
        });
        et_nickname.setText(getIntent().getStringExtra("nickname"));
    }

    /**
     * The checks run in order after trimming. An empty name shows a toast. More than 10 characters
     * shows a different toast, so "abcdefghijk" (11) is rejected and "abcdefghij" (10) passes. A
     * name equal to the original extra finishes with no request. No network is reported through
     * handleError. Whitespace-only input trims to empty and is caught by the first check.
     */
    final void saveNickname() {
        String nickName = et_nickname.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();
        } else {
            if (nickName.length() > 10) {
                Toast.makeText(this, "昵称长度不能超过10", Toast.LENGTH_SHORT).show();
            } else {
                if (nickName.equals(getIntent().getStringExtra("nickname"))) {
                    finish();
                } else {
                    if (!NetworkUtils.isNetworkAvailable(this)) {
                        handleError(-3, -1, null);
                    } else {
                        // The user id comes from the "userID" extra and defaults to -1 when
                        // absent. The server receives the name under the "nickName" key, and the
                        // callback receives the same trimmed value.
                        String url = ApiUrls.editNicknameUrl(this, getIntent().getIntExtra("userID", -1));
                        Map<String, String> params = new HashMap<>();
                        params.put("nickName", nickName);
                        new OkHttpRequest.Builder()
                                .url(url)
                                .params(params)
                                .put(new ChangeNicknameCallback(this, nickName));
                    }
                }
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("ChangeNicknameActivity");
        MobclickAgent.onResume(this);
        // The tcAgentEnabled check is repeated in onPause, so TCAgent never gets a pause without a
        // matching resume.
        if (NewleApplication.tcAgentEnabled) {
            TCAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ChangeNicknameActivity");
        MobclickAgent.onPause(this);
        if (NewleApplication.tcAgentEnabled) {
            TCAgent.onPause(this);
        }
    }
}
