/*
 * Runs a phone screen in one of two modes, chosen by the boolean intent extra isValidate: SMS-code
 * login or verifying a phone number. The login view calls onSendCode when a code is requested, and
 * that sends a GET with the number. The login button reads the number and code, checks the
 * network, and sends a POST for login or a PUT for verification. Each request shows a progress
 * dialog and hands it to its callback object.
 */
package com.evtemex.www.ui.activity;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.ActivityHelper;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.ToastUtils;
import com.evtemex.www.widget.PhoneLoginTableView;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.HashMap;
import java.util.Map;

public class PhoneLoginActivity extends BaseActivity
        implements PhoneLoginTableView.OnSendValidCodeListener, Handler.Callback {

    @Bind(R.id.loginview)
    PhoneLoginTableView mLoginView;
    @Bind(R.id.button_login)
    Button loginButton;
    ActivityHelper activityHelper;
    /**
     * Read once in initView; it decides the title, the button label, the endpoint and the HTTP
     * method used in onClick.
     */
    private boolean isValidate;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_login;
    }



    @Override
    public void onSendCode(String phoneNum) {
        String url = ApiUrls.buildUrl(this, "/user/smsValidCode", false);
        Map<String, String> params = new HashMap<>();
        params.put("mobilePhone", phoneNum);
        ProgressDialog dialog = DialogUtils.showProgressDialog(this, null);
        // No reference to the dialog is kept here; only the callback receives it.
        new OkHttpRequest.Builder().url(url).params(params).get(
                new SendValidCodeCallback(this, dialog));
    }

    @Override
    public void initView() {
        super.initView();
        isValidate = getIntent().getBooleanExtra("isValidate", false);
        if (isValidate) {
            setTitleText("验证手机");
            loginButton.setText("验证");
        } else {
            setTitleText("登录");
            loginButton.setText("进入");
        }

        setLeftButton(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mLoginView.setOnSendValidCodeListener(this);
        activityHelper = new ActivityHelper(this);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only what 0 is handled, showing msg.obj as a short toast; returning false leaves the
        // message unmarked as consumed by this callback.
        switch (msg.what) {
            case 0:
                Toast.makeText(this, msg.obj.toString(), Toast.LENGTH_SHORT).show();
                break;
        }
        return false;
    }

    @OnClick(R.id.button_login)
    public void onClick(View v) {
        String phoneNum = mLoginView.getPhoneNum();
        // A null phone number or code stops the submit with no message from this method.
        if (phoneNum == null)
            return;
        String validNum = mLoginView.getValidNum();
        if (validNum == null) {
            return;
        }
        //检查网络
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.show(this, R.string.no_net_connection);
            return;
        }

        String url ;
        if(isValidate){
            url = ApiUrls.buildUrl(this,"/user/mobilePhone",false);
        }else {
            url = ApiUrls.buildUrl(this,"/user/login",false);
        }

        //组装参数
        Map<String, String> params = new HashMap<>();
        params.put("mobilePhone", phoneNum);
        params.put("smsValidCode", validNum);

        ProgressDialog dialog = DialogUtils.showProgressDialog(this,null);
        // Verification sends PUT and also gives the callback the number; login sends POST.
        if (isValidate) {
            new OkHttpRequest.Builder().url(url).params(params).put(new ValidatePhoneCallback(this, dialog, phoneNum));
        } else {
            new OkHttpRequest.Builder().url(url).params(params).post(new PhoneLoginCallback(this, dialog));
        }
    }
}
