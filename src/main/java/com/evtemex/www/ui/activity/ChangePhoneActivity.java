/*
 * Rebinds the account to a new mobile number in two steps. sendValidCode asks the server to text a
 * code to the entered number. done then sends the number and the typed code as a PUT. A Timer
 * drives a 60-step countdown on the send button through CountdownTask, which hands each tick to
 * handleMessage on the UI thread. The timer fields and countdown are shared by startCountdown,
 * stopCountdown, handleMessage and onDestroy.
 */
package com.evtemex.www.ui.activity;

import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mob.tools.utils.UIHandler;
import com.zhy.http.okhttp.request.OkHttpRequest;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.UserSession;
import com.evtemex.www.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ChangePhoneActivity extends BaseActivity implements Handler.Callback {
    @Bind(R.id.et_phone_num)
    EditText mPhoneEdit;
    @Bind(R.id.send_valid_code)
    TextView mSendValid;
    @Bind(R.id.et_valid_code)
    EditText mValidEdit;
    @Bind(R.id.done)
    TextView mDone;
    /**
     * Seconds left on the resend button. 60 is both the starting value and the marker
     * handleMessage uses to disable the button on the first tick.
     */
    private int countdown = 60;
    private Timer timer;
    private TimerTask timerTask;
    ProgressDialog progressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_phone;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleRes(R.string.change_phone);
        setLeftButton(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mValidEdit.addTextChangedListener(new ValidCodeWatcher(this));
        // This one dialog is created once and reused by every sendValidCode call.
        progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.sending));
    }

    @OnClick(R.id.done)
    public void done() {
        // Requires a network and a non-empty trimmed phone number. The trimmed code field is sent
        // as is. The dialog shown here and the number are handed to ChangePhoneCallback.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showToast(this, R.string.no_net_connection);
            return;
        }
        String phoneNum = mPhoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showToast(this, R.string.phone_num_cannot_empty);
        } else {
            String validCode = mValidEdit.getText().toString().trim();
            String url = ApiUrls.changePhoneUrl(this, UserSession.getInstance().getUserToken(this));
            Map<String, String> params = new HashMap<>();
            params.put("mobilePhone", phoneNum);
            params.put("smsValidCode", validCode);
            ProgressDialog progressDialog = DialogUtils.showProgressDialog(this, "正在修改绑定手机");
            new OkHttpRequest.Builder()
                    .url(url)
                    .params(params)
                    .put(new ChangePhoneCallback(this, progressDialog, phoneNum));
        }
    }

    // Resets the send button and stops the countdown.
    final void stopCountdown() {
        mSendValid.setText(R.string.send_valid_code);
        mSendValid.setEnabled(true);
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Resetting to 60 means the next countdown disables the button again on its first tick.
        countdown = 60;
    }

    // Starts a one-second countdown for resending the valid code.
    final void startCountdown() {
        mValidEdit.requestFocus();
        // Any running timer is cancelled first, so two timers never decrement the same counter,
        // which would make it fall two steps per second.
        if (timer != null) {
            timer.cancel();
            timer = null;
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
        }
        countdown = 60;
        timer = new Timer();
        timerTask = new CountdownTask();
        // The first tick comes after one second and then one every second.
        timer.schedule(timerTask, 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the timer thread from posting ticks after the screen is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // A tick still queued after the timer was stopped is ignored. Starting from 60, the first
        // tick disables the button, shows 60 and leaves 59. Later ticks show 59 down to 1. The
        // tick that finds 0 calls stopCountdown. The button therefore returns after 61 ticks,
        // about 61 seconds after startCountdown.
        if (timer == null) {
            return false;
        }
        if (countdown == 60) {
            mSendValid.setEnabled(false);
        }
        if (countdown == 0) {
            stopCountdown();
        } else {
            mSendValid.setText(getString(R.string.timer_count, countdown));
            countdown--;
        }
        return false;
    }

    @OnClick(R.id.send_valid_code)
    public void sendValidCode() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            progressDialog.dismiss();
            ToastUtils.showToast(this, R.string.no_net_connection);
            return;
        }
        String phoneNum = mPhoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            progressDialog.dismiss();
            ToastUtils.showToast(this, R.string.phone_num_cannot_empty);
        } else {
            String url = ApiUrls.buildUrl(this, "/user/smsValidCode", false);
            Map<String, String> params = new HashMap<>();
            params.put("mobilePhone", phoneNum);
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            new OkHttpRequest.Builder()
                    .url(url)
                    .params(params)
                    .get(new ChangePhoneSendCodeCallback(this));
        }
    }

    // Posts a tick to handleMessage on the UI thread.
    class CountdownTask extends TimerTask {

        @Override
        public void run() {
            // TimerTask.run executes on the Timer's background thread, which must not touch views.
            // The message code 0 is never read by handleMessage.
            UIHandler.sendEmptyMessage(0, ChangePhoneActivity.this);
        }
    }
}
