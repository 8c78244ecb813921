/*
 * Provides a phone-number field, a code field and a send button with a resend countdown. A click
 * checks the network and passes the trimmed phone number to the registered listener.
 * startCountdown schedules a Timer whose task posts a message each second through UIHandler.
 * handleMessage updates the button text, disables the button on the first tick and re-enables it
 * after 0. Focus changes swap each field's icon, and getValidNum checks the code before returning
 * it.
 */
package com.evtemex.www.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.mob.tools.utils.UIHandler;
import com.evtemex.www.R;
import com.evtemex.www.util.NetworkUtils;

import java.util.Timer;
import java.util.TimerTask;

public class PhoneLoginTableView extends FrameLayout implements Handler.Callback, View.OnClickListener, View.OnFocusChangeListener {

    private OnSendValidCodeListener sendListener;

    private ImageView phoneIcon;
    private ImageView validIcon;
    private EditText phoneEdit;
    private EditText validEdit;
    private Button sendButton;

    private Timer timer;
    private TimerTask timerTask;
    /**
     * This is the number of seconds shown on the button; handleMessage lowers it by one on each
     * tick.
     */
    private int countdown = 59;

    public PhoneLoginTableView(Context context) {
        this(context, null);
    }

    public PhoneLoginTableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhoneLoginTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_phone_login_table_view, this, true);

        phoneIcon = (ImageView) findViewById(R.id.iv_phone_num);
        validIcon = (ImageView) findViewById(R.id.iv_valid_num);

        phoneEdit = (EditText) findViewById(R.id.et_phone_num);
        validEdit = (EditText) findViewById(R.id.et_valid_num);

        sendButton = (Button) findViewById(R.id.bt_get_valid_code);
        phoneEdit.setOnFocusChangeListener(this);
        validEdit.setOnFocusChangeListener(this);
        sendButton.setOnClickListener(this);
    }
    /**
     * 开始倒计时
     */
    public void startCountdown() {
        validEdit.requestFocus();
        // An earlier countdown is cancelled first, so two timers never tick into the same counter.
        if (timer != null) {
            timer.cancel();
            timer = null;
            if (timerTask != null) {
                timerTask.cancel();
                timerTask = null;
            }
        }
        countdown = 59;
        timer = new Timer();
        timerTask = new CountdownTask();
        // The first tick shows 59, and because of the 1 s delay the button changes one second
        // after this call.
        timer.schedule(timerTask, 1000, 1000);
    }

    /**
     * 获取用户输入的手机号码
     */
    public String getPhoneNum() {
        return phoneEdit.getText().toString().trim();
    }

    /**
     * 获取用户输入的验证码
     */
    public String getValidNum() {
        String num = validEdit.getText().toString().trim();
        // Returns null after showing a toast when the trimmed code is empty or not exactly six
        // digits, such as 12345 or 12a456. Callers must handle null.
        if (num == null || "".equals(num)) {
            Toast.makeText(getContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
            return null;
        }
        if (!num.matches("^\\d{6}$")) {
            Toast.makeText(getContext(), "验证码不正确", Toast.LENGTH_SHORT).show();
            return null;
        }
        return num;
    }

    /**
     * 每1秒钟执行一次的任务
     */
    class CountdownTask extends TimerTask {
        @Override
        public void run() {
            // This runs on the Timer's thread and only posts message 0; all view changes happen in
            // handleMessage.
            UIHandler.sendEmptyMessage(0,PhoneLoginTableView.this);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // 倒计时开始时禁止再次点击
        sendButton.setText(countdown + "秒后重发");
        // Trace: the ticks show 59 down to 1. On the tick where countdown is 0, the text and
        // clickability are restored and the timer stops. countdown is then set to 60, so the
        // decrement below leaves 59 for the next start.
        if (countdown == 59) {
            sendButton.setClickable(false);
        }
        // 倒计时结束，恢复按钮并重置计数器
        if (countdown == 0) {
            sendButton.setText("发送验证码");
            sendButton.setClickable(true);
            timer.cancel();
            timer = null;
            countdown = 60;
        }
        --countdown;
        return false;
    }

    @Override
    public void onClick(View v) {
        // Without a network no listener is called. A click never starts the countdown;
        // startCountdown must be called separately.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            Toast.makeText(getContext(), "没有网络连接", Toast.LENGTH_SHORT).show();
            return;
        }
        String phoneNum = getPhoneNum();
        if (phoneNum != null && sendListener != null) {
            sendListener.onSendCode(phoneNum);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int id = v.getId();
        if (hasFocus) {
            if (id == R.id.et_phone_num) {
                phoneIcon.setImageResource(R.drawable.phone_num_focus);
            } else if (id == R.id.et_valid_num) {
                validIcon.setImageResource(R.drawable.validation_code_focus);
            }
        } else {
            if (id == R.id.et_phone_num) {
                phoneIcon.setImageResource(R.drawable.phone_num);
            } else if (id == R.id.et_valid_num) {
                validIcon.setImageResource(R.drawable.validation_code);
            }
        }
    }

    public void setOnSendValidCodeListener(OnSendValidCodeListener listener) {
        sendListener = listener;
    }

    public interface OnSendValidCodeListener {

        void onSendCode(String phoneNum);
    }
}
