/*
 * Runs three phone-number flows on one screen, chosen by the "type" intent extra: 0 registers, 1
 * resets a password, and any other value shows the bind-phone title. The user enters a number and
 * requests an SMS code. For type 0 the number is first checked through CheckPhoneCallback; the
 * other types call sendValidCode directly. Next either submits the binding (type 2) or passes the
 * phone and code to SetPasswordActivity. A Timer posts one message per second to handleMessage,
 * which counts secondsLeft down and keeps the send button disabled. The fields timer, timerTask
 * and secondsLeft are shared by startCountdown, handleMessage and onDestroy.
 */
package com.evtemex.www.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class RegisterActivity extends BaseActivity implements Handler.Callback{

	@Bind(R.id.et_phone_num) EditText mPhoneEdit;
	@Bind(R.id.send_valid_code) TextView mSendValid;
	@Bind(R.id.et_valid_code) EditText mValidEdit;
	@Bind(R.id.next) TextView mNext;
	@Bind(R.id.tip) TextView mTip;
	@Bind(R.id.ll_tk) LinearLayout mTiaokuanLayout;
	
	/**
	 * Read once in initView and then consulted by both click handlers to pick the flow, so it must
	 * be set before any tap.
	 */
	private int type;
		
	/**
	 * Shared dialog shown during the phone check and the code request. It is created in initView,
	 * so both request paths depend on initView having run.
	 */
	ProgressDialog progressDialog;
	
	@Override
	public int getLayoutId() {
		return R.layout.activity_register;
	}
	
	@Override
	public void initView() {
		super.initView();
		
		// A missing extra gives 0, so the screen falls back to registration.
		type = getIntent().getIntExtra("type", 0);
		switch (type) {
		case 0:
			//注册
			setTitleRes(R.string.register);
			break;
			
		case 1:
			//忘记密码
			setTitleRes(R.string.forget_password);
			// The tip is hidden only for password reset, while the terms layout is hidden in every
			// flow except registration.
			mTip.setVisibility(View.GONE);
			mTiaokuanLayout.setVisibility(View.GONE);
			break;
		default:
			setTitleRes(R.string.bind_phone);
			mTiaokuanLayout.setVisibility(View.GONE);
			break;
		}
		
		setLeftButton(R.drawable.back, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				RegisterActivity.this.finish();
			}
		});
		
		mValidEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				
				// Next is enabled only when the code has a non-blank character. For example "  "
				// trims to length 0 and disables the button. The button's state changes only after
				// an edit.
				if (s.toString().trim().length() > 0) {
					mNext.setEnabled(true);
				}else {
					mNext.setEnabled(false);
				}
				
			}
		});
		
		progressDialog = DialogUtils.createProgressDialog(this, getString(R.string.sending));
		
	}
	
	@OnClick(R.id.send_valid_code)
	public void onSendValidClicked() {
		// Registration checks the number through the existence endpoint before a code is sent;
		// every other type requests the code at once.
		if (type == 0) {
			checkPhone();
		}else {
			sendValidCode();
		}
	}
	
	@OnClick(R.id.next)
	public void next() {
		// Only type 2 submits here. Any other value, including 0 and 1, forwards the trimmed
		// phone, the code and the type to the password screen.
		if (type == 2) {
			submitRegister();
		}else {
			Intent intent = new Intent(RegisterActivity.this, SetPasswordActivity.class);
			intent
					.putExtra("phonenum", mPhoneEdit.getText().toString().trim())
					.putExtra("validcode", mValidEdit.getText().toString().trim())
					.putExtra("type", type);
			startActivity(intent);

			// The statistics post goes out only for registration and only when online. The next
			// screen has already been started, so this request never delays navigation.
			if (type == 0) {
				if (NetworkUtils.isNetworkAvailable(RegisterActivity.this)) {
					String url = ApiUrls.buildStatisticsUrl(RegisterActivity.this, "/version/appRunningType");
					new OkHttpRequest.Builder()
							.url(url)
							.addParams("runningType", "registpage_clickNextButton")
							.post(new RegisterRunningTypeCallback(this));
				}
			}
		}
	}
	
	@OnClick(R.id.tiaokuan)
	public void tiaokuan() {
		Intent intent = new Intent(this, WebviewActivity.class);
		intent.putExtra("title", "使用条款");
		intent.putExtra("link", "http://www.appsite.example/convention.html");
		startActivity(intent);
	}

	//验证手机号
	public void checkPhone() {
		// A blank trimmed number shows a toast and sends nothing. Otherwise the dialog is shown
		// before the GET, and CheckPhoneCallback receives this activity to handle the reply.
		if (NetworkUtils.isNetworkAvailable(RegisterActivity.this)) {
			String phoneString = mPhoneEdit.getText().toString().trim();
			if (TextUtils.isEmpty(phoneString)) {
				ToastUtils.showToast(this, R.string.phone_num_cannot_empty);
			} else {
				progressDialog.show();
				String urlString = ApiUrls.buildUrl(this, "/mobilePhone/isExist", false);
				Map<String, String> params = new HashMap<String, String>();
				params.put("mobilePhone", phoneString);
				new OkHttpRequest.Builder()
						.url(urlString)
						.params(params)
						.get(new CheckPhoneCallback(this));
			}

		} else {
			ToastUtils.showToast(this, R.string.no_net_connection);
		}

	}
	
	private Timer timer;
	/**
	 * Runs on the Timer's own thread, so it touches no views. It only posts an empty message
	 * through UIHandler to this activity as the Handler.Callback, and handleMessage then updates
	 * the button.
	 */
	class CountdownTask extends TimerTask {

		@Override
		public void run() {
			UIHandler.sendEmptyMessage(0, RegisterActivity.this);
		}
	
	}
	/**
	 * Any running timer and task are cancelled first, so two tasks never decrement secondsLeft
	 * together. The count is reset to 60, and the first tick comes after 1000 ms, then one every
	 * 1000 ms.
	 */
	final void startCountdown() {
		mValidEdit.requestFocus();
		if (timer != null) {
			timer.cancel();
			timer = null;
			if (timerTask != null) {
				timerTask.cancel();
				timerTask = null;
			}
		}
		secondsLeft = 60;
		timer = new Timer();
		timerTask = new CountdownTask();
		timer.schedule(timerTask, 1000, 1000);
	}
	
	/**
	 * 60 marks a countdown that has not yet shown its first tick; handleMessage uses that value to
	 * disable the send button.
	 */
	private int secondsLeft = 60;
	private TimerTask timerTask;
	public void sendValidCode() {
		if (NetworkUtils.isNetworkAvailable(RegisterActivity.this)) {
			String phoneString = mPhoneEdit.getText().toString().trim();
			if (TextUtils.isEmpty(phoneString)) {
				// Both failure paths dismiss the dialog because it may already be showing. The
				// isShowing check below keeps a showing dialog from being shown again.
				progressDialog.dismiss();
				ToastUtils.showToast(this, R.string.phone_num_cannot_empty);
			} else {
				String urlString = ApiUrls.buildUrl(this, "/user/smsValidCode", false);
				Map<String, String> params = new HashMap<String, String>();
				params.put("mobilePhone", phoneString);
				if (!progressDialog.isShowing()) {
					progressDialog.show();
				}
				new OkHttpRequest.Builder()
						.url(urlString)
						.params(params)
						.get(new RegisterValidCodeCallback(this));
			}

		} else {
			progressDialog.dismiss();
			ToastUtils.showToast(this, R.string.no_net_connection);
		}
	}

	// Called once per second by the countdown task until the code can be sent again
	@Override
	public boolean handleMessage(Message msg) {
		// A tick that arrives after the timer has been cleared, by the count reaching zero or by
		// onDestroy, is ignored.
		if (timer == null) {
			return false;
		}
		// Trace: the first tick sees 60, disables the button, shows 60 and moves to 59. The ticks
		// continue down to one that shows 1 and moves to 0. The next tick restores the text,
		// enables the button and resets to 60, so the countdown spans 61 ticks.
		if (secondsLeft == 60) {
			mSendValid.setEnabled(false);
		}
		if (secondsLeft == 0) {
			mSendValid.setText(R.string.send_valid_code);
			mSendValid.setEnabled(true);
			timer.cancel();
			timer = null;
			secondsLeft = 60;
		} else {
			mSendValid.setText(getString(R.string.timer_count, secondsLeft));
			secondsLeft--;
		}
		return false;
	}
	
	@Override
	protected void onDestroy() {
		// Both the timer and the task are cancelled so no tick is posted to an activity that is
		// already destroyed.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		if (timerTask != null) {
			timerTask.cancel();
			timerTask = null;
		}
		super.onDestroy();
	}

	private void submitRegister() {
		if (!NetworkUtils.isNetworkAvailable(RegisterActivity.this)) {
			ToastUtils.showToast(this, R.string.no_net_connection);
			return;
		}
		final String phoneString = mPhoneEdit.getText().toString().trim();
		String codeString = mValidEdit.getText().toString().trim();

		// The URL is built from the current session's user id, and the phone and code go in a PUT
		// request.
		String urlString = ApiUrls.getRegisterUrl(this, UserSession.getInstance().getUserId(this));
		Map<String, String> params = new HashMap<String, String>();

		params.put("mobilePhone", phoneString);
		params.put("smsValidCode", codeString);

		// A separate local dialog, not the shared field, is handed to SubmitRegisterCallback
		// together with the phone number.
		ProgressDialog progressDialog = DialogUtils.createProgressDialog(this, null);

		new OkHttpRequest.Builder().url(urlString).params(params).put(new SubmitRegisterCallback(this, progressDialog, phoneString));

	}
}
