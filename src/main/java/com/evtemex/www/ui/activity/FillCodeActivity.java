/*
 * Lets the current user submit an invitation code. confirm calls submitCode, which checks the
 * network and then posts the typed code to "/user/<userId>/invitedCode" with a
 * CloseOnSuccessCallback given this activity.
 */
package com.evtemex.www.ui.activity;

import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.NetworkUtils;
import com.zhy.http.okhttp.request.OkHttpRequest;
import com.evtemex.www.util.UserSession;

import java.util.HashMap;
import java.util.Map;

/**
 * @方法说明: 填写邀请码界面
 */
public class FillCodeActivity extends BaseActivity {

    @Bind(R.id.et_code)
    EditText et_code;

    @OnClick(R.id.tv_confirm)
    public void confirm(){
        submitCode();
    }

    private void submitCode() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            handleError(-3, -1, null);
        } else {
            // The user id comes from UserSession, so for user 42 the path becomes
            // "/user/42/invitedCode".
            int userId= UserSession.getInstance().getUserId(this);
            String url = ApiUrls.buildUrl(this, "/user"+"/"+userId+"/"+"invitedCode",false);
            Map<String, String> params = new HashMap<>();
            // The code is sent exactly as typed, without trimming, so an empty or space-padded
            // entry is still posted.
            params.put("invitedCode", et_code.getText().toString());
            new OkHttpRequest.Builder()
                    .url(url)
                    .params(params)
                    .post(new CloseOnSuccessCallback(this));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fillcode;
    }

    @Override
    public void initView() {
        setTitleText("输入邀请码");
        setLeftButton(R.drawable.back,new FillCodeBackListener(this));
    }

}
