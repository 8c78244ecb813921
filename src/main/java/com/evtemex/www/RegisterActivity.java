/*
 * Registers an account by mobile phone number. The send-code button first asks the server whether
 * the number may register, and only a status of 0 posts SEND_SMS_VALIDCODE to myHandler; the
 * handler then locks the button, starts a 60-second countdown and requests the SMS code. A Timer
 * thread decrements leftSecond each second and posts what-4 ticks to update the hint, then a
 * what-5 message that re-enables the button. Submit posts the number, password and code. On
 * success it stores the returned userID and userToken through UserDefault, and MainActivity
 * replaces this screen.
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

import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 手机号注册
 */
public class RegisterActivity extends BaseActivity {
    /**
     * Timer for the current countdown. startTimer replaces it, and the timer's last tick or
     * onDestroy clears it; every write happens inside a block synchronized on the activity.
     */
    private Timer timer;
    /**
     * 0x0b is 11, which handleMessage's case 11 turns into a call to sendSmsValidCode.
     */
    private final int SEND_SMS_VALIDCODE = 0x0b;
    /**
     * Seconds left in the countdown. The timer thread decrements it and resets it to 60 when it
     * reaches zero, so the next countdown starts full.
     */
    private int leftSecond  = 60;

    /**
     * Created in onCreate on the main thread. Network callbacks and the timer thread post messages
     * to it, so view changes run on the UI thread.
     */
    public Handler myHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.root_activity_register);
        // initHandler runs first because clicks, network callbacks and the timer all send messages
        // through myHandler.
        initHandler();
        initView();
    }

    private void initView() {

        Button sendSmsValidCodeBtn = (Button) findViewById(R.id.sendSmsValidCode_btn);
        sendSmsValidCodeBtn.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View v){
                EditText mobilePhoneTxt = (EditText)findViewById(R.id.mobilePhone);
                String mobilePhone = mobilePhoneTxt.getText().toString();
                // Requires exactly 11 characters. The submit button only rejects numbers shorter
                // than 11.
                if (mobilePhone == null || mobilePhone.length() != 11) {
                    toastMessage("手机号码格式不正确");
                    return;
                }
                // No SMS is requested here. The code is sent only after the existence check
                // returns status 0.
                checkMobilePhone(mobilePhone);
            }
        });


        Button submitBtn = (Button) findViewById(R.id.mobile_login_submit_btn);
        submitBtn.setOnClickListener(new Button.OnClickListener() {
            // Kept on the listener object and overwritten on each click.
            String mobilePhone;
            public void onClick(View v) {
                EditText mobilePhoneTxt = (EditText)findViewById(R.id.mobilePhone);
                mobilePhone = mobilePhoneTxt.getText().toString();
                EditText passwordTxt = (EditText)findViewById(R.id.password);
                String password = passwordTxt.getText().toString();
                EditText validCodeTxt = (EditText)findViewById(R.id.smsValidCode);
                String validCode = validCodeTxt.getText().toString();

                // Only numbers shorter than 11 characters are rejected here, so a 12-character
                // entry still reaches the server.
                if (mobilePhone.length() < 11) {
                    toastMessage("手机号码格式不正确");
                    return;
                }
                // Length counts characters of any kind, so a six-character entry such as abc123
                // passes.
                if (password.length() < 6) {
                    toastMessage("请至少输入6位的中英文字符");
                    return;
                }
                if (validCode.isEmpty()) {
                    toastMessage("请输入短信验证码");
                    return;
                }
                RequestParams postData = new RequestParams();
                postData.add("mobilePhone",mobilePhone);
                postData.add("password",password);
                postData.add("smsValidCode",validCode);
                // TextHttpResponseHandler hands the raw response body as a string to one of the
                // two callbacks below.
                NewLeHttpClient.PostData(RegisterActivity.this,"/api/user/register/mobilePhone", postData, new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode,  Header[] headers, String responseString) {
                        // JSON or parse errors go to analytics, and the user sees the failure toast.
                        try {
                            JsonResult jsonResult = NewLeHttpClient.parseResponseResult(responseString);
                            // Status 0 means success. The data object must hold userID as an int
                            // and userToken as a string; otherwise getInt or getString throws, and
                            // the catch shows the failure toast.
                            if (jsonResult.getStatus() == 0) {
                                UserInfo userInfo = UserDefault.getUserDefault(RegisterActivity.this);
                                JSONObject loginInfo = jsonResult.getData();
                                userInfo.setUserID(loginInfo.getInt("userID"));
                                userInfo.setUserToken(loginInfo.getString("userToken"));
                                // Writes the updated UserInfo back so the stored login holds the
                                // new ID and token.
                                UserDefault.setUserDefault(RegisterActivity.this, userInfo);
                                // Finishing this screen first keeps Back in MainActivity from
                                // returning to registration.
                                RegisterActivity.this.finish();
                                startActivity(new Intent(RegisterActivity.this,MainActivity.class));
                            } else {
                                String msg = jsonResult.getMsg();
                                // An empty server message falls back to the generic failure text.
                                toastMessage(msg.isEmpty() ? "注册失败" : msg);
                            }
                        } catch (Exception ex) {
                            toastMessage("注册失败");
                            MobclickAgent.reportError(RegisterActivity.this,ex.toString());
                        }

                    }

                    @Override
                    public void onFailure(int statusCode,  Header[] headers, String responseString, Throwable throwable) {
                        // Network or HTTP-error path; the throwable's text goes to analytics.
                        toastMessage("注册提交失败");
                        MobclickAgent.reportError(RegisterActivity.this,throwable.toString());
                    }
                });
            }
        });
    }

    /**
     * Posts the number to the existence check. Only status 0 moves on, by sending
     * SEND_SMS_VALIDCODE through myHandler so that sendSmsValidCode runs from the handler.
     */
    private void checkMobilePhone(final String mobilePhone) {
        RequestParams postData = new RequestParams();
        postData.add("mobilePhone", mobilePhone);
        NewLeHttpClient.PostData(RegisterActivity.this, "/api/user/register/mobilePhone/checkEixst", postData, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                toastMessage("发送短信验证码失败");
                MobclickAgent.reportError(RegisterActivity.this,throwable.toString());
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                try {
                    JsonResult jsonResult = NewLeHttpClient.parseResponseResult(responseString);
                    if (jsonResult.getStatus() == 0) {
                        Message msg = new Message();
                        msg.what = SEND_SMS_VALIDCODE;
                        myHandler.sendMessage(msg);
                    } else {
                        String serverMsg = jsonResult.getMsg();
                        toastMessage(serverMsg.isEmpty() ? "发送短信验证码失败" : serverMsg);
                    }
                }catch (Exception ex){
                    // Parse errors here go only to analytics, and no toast is shown.
                    MobclickAgent.reportError(RegisterActivity.this,ex.toString());
                }
            }
        });
    }

    /**
     * Locks the button and starts the countdown before the request, so repeated taps cannot fire
     * while it runs. The number is read again from the field rather than passed in from the check.
     */
    private void sendSmsValidCode(){
        Button sendSmsValidCodeBtn = (Button) findViewById(R.id.sendSmsValidCode_btn);
        sendSmsValidCodeBtn.setEnabled(false);
        sendSmsValidCodeBtn.setBackground(getResources().getDrawable(R.drawable.border_disabled));

        startTimer();

        EditText mobilePhoneTxt = (EditText)findViewById(R.id.mobilePhone);
        String mobilePhone = mobilePhoneTxt.getText().toString();
        RequestParams postData = new RequestParams();
        postData.add("mobilePhone", mobilePhone);
        // The result only changes the toast. The countdown keeps running whether the request fails
        // or succeeds.
        NewLeHttpClient.GetData(RegisterActivity.this, "/api/user/smsValidCode", postData, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                toastMessage("短信验证码发送失败");
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                JsonResult jsonResult = NewLeHttpClient.parseResponseResult(responseString);
                if (jsonResult.getStatus() == 0) {
                    toastMessage("已将验证码短信发送到您的手机");
                } else {
                    String serverMsg = jsonResult.getMsg();
                    toastMessage(serverMsg.isEmpty() ? "短信验证码发送失败" : serverMsg);
                }
            }
        });
    }

    private void initHandler() {
        myHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Case 4 is a countdown tick carrying the seconds left in obj, case 5 ends the
                // countdown, and case 11 is SEND_SMS_VALIDCODE.
                switch (msg.what) {
                    case 4:
                        TextView sendSmsValidCodeHintText = (TextView)findViewById(R.id.sendSmsValidCode_hint);
                        // With obj set to 59, the hint shows 59 followed by the fixed suffix.
                        sendSmsValidCodeHintText.setText(msg.obj.toString() + "秒之后再次发送");
                        sendSmsValidCodeHintText.setVisibility(View.VISIBLE);
                        break;

                    case 5:
                        TextView sendSmsValidCodeHintText2 = (TextView)findViewById(R.id.sendSmsValidCode_hint);
                        // GONE removes the hint from the layout, and the button gets its enabled
                        // red-border background back.
                        sendSmsValidCodeHintText2.setVisibility(View.GONE);
                        Button sendSmsValidCodeBtn = (Button)findViewById(R.id.sendSmsValidCode_btn);
                        sendSmsValidCodeBtn.setEnabled(true);
                        sendSmsValidCodeBtn.setBackground(getResources().getDrawable(R.drawable.corner_border_red));
                        break;
                    // Case 11 falls through to default, which only breaks.
                    case 11:
                        sendSmsValidCode();
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Starts a fresh one-second countdown and cancels any earlier timer under the activity's
     * monitor, so the field refers to one Timer at a time. The task keeps its own currentTimer
     * and, at zero, clears the field only if it still points to that timer, so a newer timer
     * stored in the field is not dropped.
     */
    private void startTimer(){
        final Timer currentTimer = new Timer();
        synchronized (this) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = currentTimer;
        }
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's background thread and touches views only through myHandler.
                // Starting from 60, ticks one through 59 send 59 down to 1; the 60th tick reaches
                // 0, resets to 60 and sends 5.
                leftSecond--;
                if (leftSecond > 0) {
                    Message msg = new Message();
                    msg.what = 4;
                    msg.obj = leftSecond;
                    myHandler.sendMessage(msg);
                } else {
                    leftSecond = 60;
                    synchronized (RegisterActivity.this) {
                        if (timer == currentTimer) {
                            timer = null;
                        }
                    }
                    // Cancelling from inside its own task stops further runs. The current run
                    // still finishes and posts message 5.
                    currentTimer.cancel();
                    Message msg = new Message();
                    msg.what = 5;
                    myHandler.sendMessage(msg);
                }
            }
        };
        // The first tick comes after one second, then one tick every second.
        currentTimer.schedule(timerTask, 1000, 1000);
    }

    @Override
    public void onDestroy() {
        // Cancels a running countdown so the timer thread stops posting messages after the
        // activity is destroyed.
        synchronized (this) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        }
        super.onDestroy();
    }
}
