/*
 * Login form with a phone field, a six-digit code field and a send-code button. A click checks the
 * network and hands the trimmed phone number to the SendValidCodeListener; the caller then calls
 * startCountdown, which ticks once a second through CountdownTask into handleMessage.
 * handleMessage shares the countdown field with startCountdown: it relabels the button on each
 * tick, disables it on the first tick and restores it after zero. Focus changes swap each field's
 * icon between its selected and normal image.
 */
package com.evtemex.www.views;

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

import com.evtemex.www.R;
import com.evtemex.www.util.NetworkUtils;

import java.util.Timer;
import java.util.TimerTask;

public class PhoneLoginTableView extends FrameLayout implements Handler.Callback, View.OnClickListener, View.OnFocusChangeListener {
    private EditText phoneEdit;
    private EditText codeEdit;
    private Button sendButton;
    private Timer timer;
    private TimerTask timerTask;
    private SendValidCodeListener listener;
    private ImageView phoneIcon;
    private ImageView codeIcon;
    /**
     * Seconds shown on the next tick; counts from 59 down to 0, then is put back to 59.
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
        LayoutInflater.from(context).inflate(R.layout.phone_login_table_view, this, true);
        phoneIcon = (ImageView) findViewById(R.id.iv_login_phone);
        codeIcon = (ImageView) findViewById(R.id.iv_valid_code);
        phoneEdit = (EditText) findViewById(R.id.et_login_phone);
        codeEdit = (EditText) findViewById(R.id.et_valid_code);
        sendButton = (Button) findViewById(R.id.bt_send_code);
        phoneEdit.setOnFocusChangeListener(this);
        codeEdit.setOnFocusChangeListener(this);
        sendButton.setOnClickListener(this);
    }

    public void startCountdown() {
        codeEdit.requestFocus();
        // An earlier timer is cancelled first so two tasks never decrement the same counter.
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
            if (this.timerTask != null) {
                this.timerTask.cancel();
                this.timerTask = null;
            }
        }
        this.countdown = 59;
        this.timer = new Timer();
        this.timerTask = new CountdownTask(this);
        // The first tick comes one second after the call, then one per second.
        this.timer.schedule(this.timerTask, 1000L, 1000L);
    }

    public String getPhoneNum() {
        return this.phoneEdit.getText().toString().trim();
    }

    /**
     * Returns null after a toast when the code is empty or not exactly six digits, e.g. "12345" or
     * "12a456"; callers must check for null.
     */
    public String getValidNum() {
        String result = null;
        String code = this.codeEdit.getText().toString().trim();
        if (code == null || "".equals(code)) {
            Toast.makeText(getContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
        } else if (!code.matches("^\\d{6}$")) {
            Toast.makeText(getContext(), "验证码不正确", Toast.LENGTH_SHORT).show();
        } else {
            result = code;
        }
        return result;
    }

    @Override
    public boolean handleMessage(Message msg) {
        this.sendButton.setText(this.countdown + "秒后重发");
        // The value is 59 only on the first tick after startCountdown, so the button is disabled
        // once per run.
        if (this.countdown == 59) {
            this.sendButton.setClickable(false);
        }
        // Trace: ticks show 59 down to 0, sixty in all. At 0 the label and clickability come back
        // and the timer stops; 60 minus the decrement below leaves 59 for the next run.
        if (this.countdown == 0) {
            this.sendButton.setText("发送验证码");
            this.sendButton.setClickable(true);
            this.timer.cancel();
            this.timer = null;
            this.countdown = 60;
        }
        this.countdown--;
        // Returning false lets the Handler's own handling run too, as Handler.Callback defines.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Offline clicks stop here with a toast, and the listener is not called.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            Toast.makeText(getContext(), "没有网络连接", Toast.LENGTH_SHORT).show();
            return;
        }
        String phone = getPhoneNum();
        // The phone number is passed as typed and may be empty; with no listener set the click
        // does nothing. The countdown is not started here but by startCountdown.
        if (phone != null && this.listener != null) {
            this.listener.onValidCodeRequested(phone);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus gained shows the selected icon for that field, and focus lost shows the normal
        // one.
        int id = v.getId();
        if (hasFocus) {
            if (id == R.id.et_login_phone) {
                this.phoneIcon.setImageResource(R.drawable.selected_phone_icon);
            } else if (id == R.id.et_valid_code) {
                this.codeIcon.setImageResource(R.drawable.selected_valid_code_icon);
            }
        } else if (id == R.id.et_login_phone) {
            this.phoneIcon.setImageResource(R.drawable.home_phone_icon);
        } else if (id == R.id.et_valid_code) {
            this.codeIcon.setImageResource(R.drawable.home_valid_icon);
        }
    }

    public void setOnSendValidCodeListener(SendValidCodeListener listener) {
        this.listener = listener;
    }
}
