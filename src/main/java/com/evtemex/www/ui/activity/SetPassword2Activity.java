/*
 * Drives the second step of a password reset. sendValidCode asks for an SMS code, and done posts
 * the phone number, the code and the new password to the reset endpoint, then sends a separate
 * usage report. A Timer started by startCountdown fires once a second on its own thread, and each
 * tick is relayed through UIHandler to handleMessage. handleMessage counts down on the send button
 * and re-enables it when the count runs out. countdownSeconds and timer are shared by these paths,
 * and onDestroy clears timer so that late ticks do nothing.
 */
package com.evtemex.www.ui.activity;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mob.tools.utils.UIHandler;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.ToastUtils;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 设置新密码的位置
 */
public class SetPassword2Activity extends BaseActivity implements Handler.Callback {
    @Bind(R.id.et_valid_code)
    EditText mValidEdit;
    @Bind(R.id.et_new_password)
    EditText mPasswordEdit;
    @Bind(R.id.send_valid_code)
    TextView mSendValid;
    @Bind(R.id.done)
    TextView mDoneText;

    /**
     * handleMessage treats exactly 60 as the first tick, which disables the button, and 0 as the
     * last tick.
     */
    private int countdownSeconds = 60; // 倒计时的秒数
    private Timer timer; // 倒计时要用到的timer
    private TimerTask timerTask; // 定时任务

    /**
     * Cancels any running timer first, otherwise two timers would both decrement countdownSeconds
     * and the display would skip numbers. It then resets the count to 60 and ticks every second
     * after a one-second delay.
     */
    final void startCountdown() {
        // 将焦点移到验证码输入框
        mValidEdit.requestFocus();

        // 处理已存在的timer
        if (timer != null) {
            timer.cancel();
            timer = null;
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
        }
        countdownSeconds = 60;

        timer = new Timer();
        timerTask = new CountdownTask();
        timer.schedule(timerTask, 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        // Nulling timer makes any tick still queued return early in handleMessage instead of
        // updating views.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    private void reportRunningType() {
        if (NetworkUtils.isNetworkConnected(this)) {
            String url = ApiUrls.buildSimpleUrl(this, "/version/appRunningType");
            Map<String,String> params = new HashMap<>();
            params.put("runningType", "pwsswordpage_clickFinishButton");
            params.put("fromPage", "login_view");
            new OkHttpRequest.Builder().url(url).params(params).post(new SetPassword2RunningTypeCallback(this));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_password2;
    }

    @Override
    public void initView() {
        super.initView();

        String title = getIntent().getStringExtra("title");
        setTitleText(title);
        setLeftButton(R.drawable.back, new SetPassword2BackListener(this));

        mPasswordEdit.addTextChangedListener(new PasswordWatcher(this));
    }

    @OnClick(R.id.done)
    public void done() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils.show(this, R.string.no_net_connection);
        } else {
            String phone = getIntent().getStringExtra("phonenum");
            String valid = mValidEdit.getText().toString().trim();
            // Only the phone number and the code are required here; the trimmed password fills
            // both password and repassword.
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(valid)) {
                ToastUtils.show(this, R.string.phone_and_valid_cant_empty);
            } else {
                String password = mPasswordEdit.getText().toString().trim();
                String url = ApiUrls.buildUrl(this, "/resetPassword", false);

                Map<String, String> params = new HashMap<>();
                params.put("mobilePhone", phone);
                params.put("smsValidCode", valid);
                params.put("password", password);
                params.put("repassword", password);

                ProgressDialog progressDialog = DialogUtils.showProgressDialog(this, null);
                ResetPasswordCallback callback = new ResetPasswordCallback(this, progressDialog);
                // The usage report that follows is sent right after this post rather than from its
                // response, so it goes out whatever the reset result is.
                new OkHttpRequest.Builder().url(url).params(params).post(callback);

                //reportRunningType
                reportRunningType();
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // timer is null once the countdown has finished or the activity has been destroyed, so
        // later ticks are ignored.
        if (timer == null) {
            return false;
        }
        // Trace: the first tick after startCountdown sees 60, disables the button, shows 60 and
        // decrements to 59. Ticks 2 to 60 show 59 down to 1. The 61st tick sees 0, restores the
        // text, re-enables the button and stops the timer.
        if (countdownSeconds == 60) {
            mSendValid.setEnabled(false);
        }

        if (countdownSeconds == 0) {
            mSendValid.setText(R.string.send_valid_code);
            mSendValid.setEnabled(true);

            timer.cancel();
            timer = null;
            countdownSeconds = 60;
        } else {
            mSendValid.setText(getString(R.string.timer_count, countdownSeconds));
            countdownSeconds--;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }

    @OnClick(R.id.send_valid_code)
    public void sendValidCode() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils.show(this, R.string.no_net_connection);
        } else {
            String phone = getIntent().getStringExtra("phonenum");
            if (TextUtils.isEmpty(phone)) {
                ToastUtils.show(this, R.string.phone_num_cannot_empty);
            } else {
                String url = ApiUrls.buildUrl(this, "/user/smsValidCode", false);
                Map<String, String> params = new HashMap<>();
                params.put("mobilePhone", phone);

                ProgressDialog progressDialog = DialogUtils.showProgressDialog(this, getString(R.string.sending));
                new OkHttpRequest.Builder().url(url).params(params).get(new SmsCodeCallback(this, progressDialog));
            }
        }
    }

    class CountdownTask extends TimerTask {
        @Override
        public void run() {
            // Timer runs its tasks on a background thread, so the task only sends message 0
            // through UIHandler with this activity as the callback and does not touch views
            // itself.
            UIHandler.sendEmptyMessage(0, SetPassword2Activity.this);
        }
    }
}
