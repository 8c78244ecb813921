/*
 * Signs a user in by phone number and password. A click on the submit button checks both input
 * lengths and posts them to "/api/user/login/mobilePhone" through NewLeHttpClient. On a zero
 * status it copies userID, userToken and mobilePhone into the UserInfo held by UserDefault, then
 * closes this screen and opens MainActivity. Two other controls only start RegisterActivity or
 * ChangePasswrodActivity, and a Handler built in onCreate updates an SMS-code countdown hint and
 * button when it receives messages 4 and 5.
 */
package com.evtemex.www;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.common.JsonResult;
import com.evtemex.www.common.NewLeHttpClient;
import com.evtemex.www.common.UserDefault;
import com.evtemex.www.common.UserInfo;
import com.umeng.analytics.MobclickAgent;

import org.apache.http.Header;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity{

    /**
     * Public so other code can post to it; it is null until initHandler runs inside onCreate.
     */
    public Handler myHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.root_activity_login);
        // initHandler runs before initView, so myHandler exists before any click listener can
        // fire.
        initHandler();
        initView();
    }

    private void initView()
    {

        Button loginBtn = (Button) findViewById(R.id.mobile_login_submit_btn);
        loginBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                RequestParams postData = new RequestParams();
                // Both fields are read at click time, so each attempt sends the text currently
                // typed.
                String mobilePhone = ((EditText) findViewById(R.id.mobilePhone)).getText().toString();
                String passwrod = ((EditText) findViewById(R.id.password)).getText().toString();
                // Only length is checked. An 11-character phone passes, while a 10-character one
                // shows a toast and sends no request; passwords shorter than 6 are stopped the
                // same way.
                if(mobilePhone.length() < 11){
                    toastMessage("手机号码格式不正确");
                    return;
                }
                if(passwrod.length() < 6){
                    toastMessage("密码格式不正确");
                    return;
                }
                postData.add("mobilePhone", mobilePhone);
                postData.add("password",passwrod);
                NewLeHttpClient.PostData(LoginActivity.this, "/api/user/login/mobilePhone", postData, new TextHttpResponseHandler()
                {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable)
                    {
                        toastMessage("登录失败，请重试");
                        MobclickAgent.reportError(LoginActivity.this,throwable.toString());
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString)
                    {

                        try
                        {
                            JsonResult result = NewLeHttpClient.parseResponseResult(responseString);
                            // Status 0 is the only success case. The stored UserInfo is updated in
                            // place and saved again, rather than a new one being built.
                            if (result.getStatus() == 0)
                            {
                                UserInfo userInfo = UserDefault.getUserDefault(LoginActivity.this);
                                JSONObject data = result.getData();
                                // getInt and getString throw when a key is absent, so a reply
                                // missing any of these three keys lands in the catch below and
                                // setUserDefault is never reached.
                                userInfo.setUserID(data.getInt("userID"));
                                userInfo.setUserToken(data.getString("userToken"));
                                userInfo.setMobilePhone(data.getString("mobilePhone"));
                                UserDefault.setUserDefault(LoginActivity.this, userInfo);
                                // finish() only marks this activity for closing, so startActivity
                                // on the next line still runs and LoginActivity does not remain
                                // behind MainActivity.
                                finish();
                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            } else
                            {
                                String serverMsg = result.getMsg();
                                // An empty server message falls back to the generic failure text.
                                // A null one would throw in isEmpty and reach the catch, which
                                // shows the same text.
                                toastMessage(serverMsg.isEmpty() ? "登录失败，请重试" : serverMsg);
                            }
                        }catch (Exception e)
                        {
                            // A parse error or a missing key such as "userID" is reported to
                            // analytics. The generic failure text is shown and the user stays on this screen.
                            toastMessage("登录失败，请重试");
                            MobclickAgent.reportError(LoginActivity.this,e.toString());
                        }
                    }

                },true);
            }
        });
        Button registerBtn = (Button) findViewById(R.id.register_btn);
        registerBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
            }
        });

        TextView changePasswrodBtn = (TextView) findViewById(R.id.forget_password_btn);
        changePasswrodBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                startActivity(new Intent(LoginActivity.this, ChangePasswrodActivity.class));
            }
        });

    }


    private void initHandler(){
        // A no-argument Handler binds to the looper of the thread that constructs it. Built from
        // onCreate, it handles messages on the UI thread, where the view changes below must
        // happen.
        myHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what)
                {
                    // Message 4 shows msg.obj as the seconds left before a resend, so an obj of 30
                    // yields "30" followed by the resend text, and makes the hint visible.
                    case 4:
                        TextView sendSmsValidhint = (TextView) findViewById(R.id.sendSmsValidCode_hint);
                        sendSmsValidhint.setText(msg.obj.toString()+"秒之后再次发送");
                        sendSmsValidhint.setVisibility(View.VISIBLE);
                        break;
                    // Message 5 ends the countdown. The hint is hidden with INVISIBLE, so it keeps
                    // its space, and the send button is enabled again with the corner_border_red
                    // background.
                    case 5:
                        ((TextView) findViewById(R.id.sendSmsValidCode_hint)).setVisibility(View.INVISIBLE);
                        Button sendSmsValidCodeBtn =  (Button) findViewById(R.id.sendSmsValidCode_btn);
                        sendSmsValidCodeBtn.setEnabled(true);
                        sendSmsValidCodeBtn.setBackground(getResources().getDrawable(R.drawable.corner_border_red));
                        break;
                }
                // Other what values skip the switch and only reach the base handleMessage.
                super.handleMessage(msg);
            }
        };
    }

}
