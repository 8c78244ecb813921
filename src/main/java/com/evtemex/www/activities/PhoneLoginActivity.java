/*
 * Runs a phone-number and SMS-code form in one of two modes chosen by the "isValidate" intent
 * extra: verifying a phone number or logging in. PhoneLoginTableView asks for a code through
 * onValidCodeRequested, which sends the number to the SMS code endpoint. Pressing the login button
 * reads the number and the code from the table view. If both are present and the network is up, it
 * sends a PUT to the phone endpoint in verify mode, or a POST to the login endpoint otherwise,
 * each with its own response handler.
 */
package com.evtemex.www.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.HttpHelper;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.views.PhoneLoginTableView;
import com.evtemex.www.views.SendValidCodeListener;
import com.evtemex.www.views.TitleBar;
import com.umeng.analytics.MobclickAgent;

/**
 * 手机号登录页
 */
public class PhoneLoginActivity extends Activity implements Handler.Callback,
        View.OnClickListener, SendValidCodeListener {
    ResponseStatusParser parser;
    PhoneLoginTableView tableView;
    private TitleBar titleBar;
    private Gson gson;
    /**
     * True in verify mode. It is set once in onCreate and read on each click to pick the URL, the
     * HTTP method and the handler.
     */
    private boolean isValidate;

    @Override
    public void onValidCodeRequested(String phoneNum) {
        String url = ApiUrls.buildUrl(this,
                "/user/smsValidCode", false);

        RequestParams params = new RequestParams();
        params.put("mobilePhone", phoneNum);

        ProgressDialog dialog = DialogUtils.showProgressDialog(this, null);
        HttpHelper.get(url, params, new SendCodeResponseHandler(this, dialog));

    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Toast.makeText(this, msg.obj.toString(), Toast.LENGTH_SHORT)
                        .show();
                break;
            default:
                break;
        }

        return false;
    }

    @Override
    public void onClick(View view) {
        // The phone number and the code are read before the view ID is checked; a null from either
        // ends the click silently.
        int vId = view.getId();
        String phoneNum = tableView.getPhoneNum();
        if (phoneNum == null) {
            return;
        }

        String validCode = tableView.getValidNum();

        if (validCode == null) {
            return;
        }

        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "没有网络连接", Toast.LENGTH_SHORT).show();
        } else {
            // Only the login button leads to a request.
            if (vId == R.id.button_login) {
                String url;
                if (isValidate) {
                    url = ApiUrls.buildUrl(this, "/user/mobilePhone", false);
                } else {
                    url = ApiUrls.buildUrl(this, "/user/login", false);
                }

                RequestParams params = new RequestParams();
                params.put("mobilePhone", phoneNum);
                params.put("smsValidCode", validCode);

                ProgressDialog dialog = DialogUtils.showProgressDialog(this, null);
                if (isValidate) {
                    HttpHelper.put(url, params, new PhoneVerifyResponseHandler(
                            this, dialog, phoneNum));
                } else {
                    HttpHelper.post(url, params, new PhoneLoginResponseHandler(
                            this, dialog));
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_phone_login);

        Intent intent = getIntent();
        // When the extra is absent, the screen runs in login mode.
        isValidate = intent.getBooleanExtra("isValidate", false);

        titleBar = (TitleBar) findViewById(R.id.title_bar);
        if (isValidate) {
            // 这里就显示验证手机号
            titleBar.setTitle("验证手机");
        } else {
            titleBar.setTitle("登录");
        }
        titleBar.setOnLeftButtonClick(new CloseClickListener(this));

        Button loginButton = (Button) findViewById(R.id.button_login);
        if (isValidate) {
            loginButton.setText("验证");
        } else {
            loginButton.setText("进入");
        }
        loginButton.setOnClickListener(this);

        tableView = (PhoneLoginTableView) findViewById(R.id.phone_login_table_view);
        tableView.setOnSendValidCodeListener(this);
        gson = new Gson();
        parser = ResponseStatusParser.create(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PhoneLoginActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("PhoneLoginActivity");
        MobclickAgent.onResume(this);

    }

}
