/*
 * Binds a mobile number to the user. The send-code button checks for an 11-character number, locks
 * itself, starts a 60-second countdown and requests an SMS code. The submit button posts the
 * number and code, and on status 0 closes this screen and opens MainActivity. A Timer thread
 * counts leftSecond down and posts what-4 ticks and a final what-5 message to myHandler, which
 * updates the hint and re-enables the button. initHandler runs before initView so that myHandler
 * exists before any click uses it.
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
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.Header;

/**
 * 设置手机号
 */
public class SetMobileActivity extends BaseActivity {
    /**
     * Countdown timer, replaced by startTimer and cleared by its final tick or by onDestroy.
     */
    private Timer timer;
    /**
     * Seconds left in the countdown; reset to 60 at the end of each countdown.
     */
    private int leftSecond  = 60;
    public Handler myHandler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_mobile);
        initHandler();
        initView();


    }
    private void initView() {
        Button sendSmsValidCodeBtn = (Button) findViewById(R.id.sendSmsValidCode_btn);
        sendSmsValidCodeBtn.setOnClickListener(new Button.OnClickListener(){
            public void onClick(View v){
                EditText mobilePhoneTxt = (EditText)findViewById(R.id.mobilePhone);
                String mobilePhone = mobilePhoneTxt.getText().toString();
                // The number must be exactly 11 characters before the button is locked or anything
                // is sent.
                if (mobilePhone == null || mobilePhone.length() != 11) {
                    toastMessage("手机号码格式不正确");
                    return;
                }
                // Locks the button and starts the timer before the request, so the lock holds even
                // if the request fails; message 5 re-enables the button after 60 seconds.
                sendSmsValidCodeBtn.setEnabled(false);
                sendSmsValidCodeBtn.setBackground(getResources().getDrawable(R.drawable.border_disabled));
                startTimer();
                RequestParams requestParams = new RequestParams();
                requestParams.add("mobilePhone", ((EditText) findViewById(R.id.mobilePhone)).getText().toString());

                NewLeHttpClient.GetData(SetMobileActivity.this, "/api/user/smsValidCode", requestParams, new TextHttpResponseHandler() {
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        toastMessage("短信验证码发送失败");
                        MobclickAgent.reportError(SetMobileActivity.this,throwable.toString());
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        JsonResult jsonResult = NewLeHttpClient.parseResponseResult(responseString);
                        // Any non-zero status shows the fixed failure text, and the server's
                        // message is not used here.
                        if (jsonResult.getStatus() == 0) {
                            toastMessage("已将验证码短信发送到您的手机");
                        } else {
                            toastMessage("短信验证码发送失败");
                        }

                    }
                });
            }
        });


        Button submitBtn = (Button) findViewById(R.id.mobile_login_submit_btn);
        submitBtn.setOnClickListener(new Button.OnClickListener() {
            public void onClick(View v) {
                // Submit sends whatever is in the two fields without local checks, so empty values
                // also reach the server.
                RequestParams requestParams = new RequestParams();
                requestParams.add("mobilePhone", ((EditText) findViewById(R.id.mobilePhone)).getText().toString());
                requestParams.add("smsValidCode", ((EditText) findViewById(R.id.smsValidCode)).getText().toString());
                NewLeHttpClient.PostData(SetMobileActivity.this,"/api/user/setMobile", requestParams, new TextHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode,  Header[] headers, String responseString) {
                        try {
                            JsonResult jsonResult = NewLeHttpClient.parseResponseResult(responseString);
                            // Status 0 closes this screen and opens MainActivity. Other statuses
                            // show the server message, or the default text when that message is
                            // empty.
                            if (jsonResult.getStatus() == 0) {
                                SetMobileActivity.this.finish();
                                startActivity(new Intent(SetMobileActivity.this,MainActivity.class));
                            } else {
                                String msg = jsonResult.getMsg();
                                toastMessage(msg.isEmpty() ? "设置手机号码失败" : msg);
                            }
                        } catch (Exception ex) {
                            // Parse errors go only to analytics, and no toast is shown.
                            MobclickAgent.reportError(SetMobileActivity.this,ex.toString());
                        }

                    }

                    @Override
                    public void onFailure(int statusCode,  Header[] headers, String responseString, Throwable throwable) {
                        toastMessage("设置手机号码失败");
                        MobclickAgent.reportError(SetMobileActivity.this,throwable.toString());
                    }
                });
            }
        });
    }
    private void initHandler() {
        myHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Case 4 writes the seconds from obj into the hint, and case 5 ends the countdown.
                switch (msg.what) {
                    case 4:
                        TextView sendSmsValidCodeHintText = (TextView)findViewById(R.id.sendSmsValidCode_hint);
                        sendSmsValidCodeHintText.setVisibility(View.VISIBLE);
                        sendSmsValidCodeHintText.setText(msg.obj.toString() + "秒之后再次发送");
                        break;

                    case 5:
                        TextView sendSmsValidCodeHintText2 = (TextView)findViewById(R.id.sendSmsValidCode_hint);
                        // INVISIBLE keeps the hint's space in the layout, and the text is cleared
                        // as well.
                        sendSmsValidCodeHintText2.setVisibility(View.INVISIBLE);
                        sendSmsValidCodeHintText2.setText("");
                        Button sendSmsValidCodeBtn = (Button)findViewById(R.id.sendSmsValidCode_btn);
                        sendSmsValidCodeBtn.setEnabled(true);
                        sendSmsValidCodeBtn.setBackground(getResources().getDrawable(R.drawable.corner_border_red));
                    // Case 5 falls through to default, which only breaks.
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
    }
    /**
     * Cancels any previous timer, then schedules a task that ticks every second after a one-second
     * delay.
     */
    private void startTimer(){
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread. Starting from 60, ticks send 59 down to 1; the 60th
                // tick resets the count to 60, cancels the timer held in the field and posts 5.
                leftSecond--;
                if (leftSecond > 0) {
                    Message msg = new Message();
                    msg.what = 4;
                    msg.obj = leftSecond;
                    myHandler.sendMessage(msg);
                } else {
                    leftSecond = 60;
                    // Copying the field first lets the null check and the cancel use the same
                    // reference.
                    Timer currentTimer = timer;
                    if (currentTimer != null) {
                        currentTimer.cancel();
                    }
                    timer = null;
                    Message msg = new Message();
                    msg.what = 5;
                    myHandler.sendMessage(msg);
                }
            }
        };
        timer.schedule(timerTask, 1000, 1000);
    }

    @Override
    public void onDestroy() {
        // Copies the field so the null check and the cancel act on the same timer.
        Timer currentTimer = timer;
        if (currentTimer != null) {
            currentTimer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}
