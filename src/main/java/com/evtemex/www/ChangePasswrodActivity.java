/*
 * Screen that resets a password with an SMS code. When the user is logged in, the phone number
 * comes from the stored user; otherwise it comes from the phone field, which is shown only to
 * logged-out users. Sending a code disables the send button and starts a one-second timer whose
 * thread posts countdown messages to myHandler, which updates the hint and re-enables the button
 * when the count ends. A successful submit stores the returned user ID and token, closes this
 * screen and opens the main activity; each failure is shown as a toast through BaseActivity.
 */
package com.evtemex.www;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TableRow;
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

public class ChangePasswrodActivity  extends BaseActivity  {

	/**
	 * Created in onCreate before initView, so it exists before any timer task runs.
	 */
	public Handler myHandler;  // 定义一个Handler，用于处理计时线程与UI间通讯 
	
    @Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        setContentView(R.layout.activity_change_passwrod);
        TableRow fieldMobilePhone = (TableRow)findViewById(R.id.field_mobilePhone);
        // Logged-in users already have a phone number on record, so the entry row is hidden.
        if(this.isLogined()){
            fieldMobilePhone.setVisibility(View.GONE);
        }else{
            fieldMobilePhone.setVisibility(View.VISIBLE);
        }
        initHandler();
        initView();
    }  
    private void initView(){
		//发送短信验证码按钮
		final Button sendSmsValidCodeBtn = (Button)findViewById(R.id.sendSmsValidCode_btn);
		sendSmsValidCodeBtn.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final RequestParams p = new RequestParams();
                String mobilePhone = null;
                if(ChangePasswrodActivity.this.isLogined()) {
                    mobilePhone = UserDefault.getUserDefault(ChangePasswrodActivity.this).getMobilePhone();
                }else{
                    mobilePhone = ((EditText)findViewById(R.id.mobilePhone)).getText().toString();
                }
				// Only the length is checked: any text of 11 or more characters passes.
				if(mobilePhone.length()<11){
					ChangePasswrodActivity.this.toastMessage("手机号码格式不正确");
				}else{
					// The button is disabled before the request, so more taps cannot start more
					// requests while the countdown runs.
					sendSmsValidCodeBtn.setEnabled(false);
					sendSmsValidCodeBtn.setBackground(ChangePasswrodActivity.this.getResources().getDrawable(R.drawable.border_disabled));
					startTimer();
					p.add("mobilePhone", mobilePhone);

					// A reply with a nonzero status shows nothing, and the countdown continues in
					// every case.
					NewLeHttpClient.GetData(ChangePasswrodActivity.this, "/api/user/smsValidCode", p, new TextHttpResponseHandler() {
						@Override
						public void onFailure(int i,Header[] headers, String responseText,Throwable throwable){
							ChangePasswrodActivity.this.toastMessage("短信验证码发送失败");
							MobclickAgent.reportError(ChangePasswrodActivity.this, throwable.toString());
						}
						@Override
						public void onSuccess(int statusCode, Header[] headers, String responseText) {
							JsonResult result = NewLeHttpClient.parseResponseResult(responseText);
							if(result.getStatus() == 0){
								ChangePasswrodActivity.this.toastMessage("已将验证码短信发送到您的手机");
							}
						}
					});
				}
			}
		});		
		
		//提交按钮
		final Button submitBtn = (Button)findViewById(R.id.mobile_login_submit_btn);
		submitBtn.setOnClickListener( new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final RequestParams p = new RequestParams();
				String mobilePhone = null;
				// Uses the same phone source as the send button, so the number that received the
				// code is the one submitted.
				if(ChangePasswrodActivity.this.isLogined()){
					mobilePhone = UserDefault.getUserDefault(ChangePasswrodActivity.this).getMobilePhone();
				}else{
					mobilePhone = ((EditText)findViewById(R.id.mobilePhone)).getText().toString();
				}
				String password = ((EditText)findViewById(R.id.password)).getText().toString();
				String smsValidCode = ((EditText)findViewById(R.id.smsValidCode)).getText().toString();

				// Checks run in order and only the first failure is shown; for example, a
				// 5-character password with an empty code reports only the password rule.
				if(mobilePhone.length()<11){
					ChangePasswrodActivity.this.toastMessage("手机号码格式不正确");
				}else if(password.length()<6){
					ChangePasswrodActivity.this.toastMessage("请至少输入6位的中英文字符");
				}else if(smsValidCode.isEmpty()){
					ChangePasswrodActivity.this.toastMessage("请输入短信验证码");
				}else{
					p.add("mobilePhone", mobilePhone);
					p.add("password", password);
					p.add("smsValidCode", smsValidCode);
					NewLeHttpClient.PostData(ChangePasswrodActivity.this, "/api/user/password", p, new TextHttpResponseHandler() {
						@Override
						public void onFailure(int i,Header[] headers, String responseText,Throwable throwable){
							ChangePasswrodActivity.this.toastMessage("修改密码失败");
							MobclickAgent.reportError(ChangePasswrodActivity.this, throwable.toString());
						}
						@Override
						public void onSuccess(int statusCode, Header[] headers, String responseText) {
							// If userID or userToken is missing from the data, getInt or getString
							// throws, the catch below handles it, and the generic failure text is
							// shown.
							try {
								JsonResult result = NewLeHttpClient.parseResponseResult(responseText);
								if(result.getStatus() == 0){//修改成功后保存登录信息并跳转到首页
                                    UserInfo user = UserDefault.getUserDefault(ChangePasswrodActivity.this);
                                    JSONObject data = result.getData();
                                    user.setUserID(data.getInt("userID"));
                                    user.setUserToken(data.getString("userToken"));
                                    // Saves the updated record before leaving, so MainActivity
                                    // sees the new token.
                                    UserDefault.setUserDefault(ChangePasswrodActivity.this, user);
                                    // Calling finish does not stop the next line; the close and
                                    // the new activity both take effect.
                                    ChangePasswrodActivity.this.finish();
                                    ChangePasswrodActivity.this.startActivity(new Intent(ChangePasswrodActivity.this, MainActivity.class));
                                }else{
                                    String msg = result.getMsg();
                                    // Falls back to the generic text when the server sends an
                                    // empty message.
                                    ChangePasswrodActivity.this.toastMessage(msg.isEmpty()?"修改密码失败":msg);
                                }
                            } catch (Exception e) {
                                ChangePasswrodActivity.this.toastMessage("修改密码失败");
                                MobclickAgent.reportError(ChangePasswrodActivity.this, e.toString());
                            }
                        }

					}, false);
				}
			}
		});
    }
	private void initHandler(){
		myHandler = new Handler() {
			   // 信息处理
			   public void handleMessage(Message msg) {
			    switch (msg.what) {
				    // Countdown tick: obj holds the seconds left.
				    case 4:
						TextView textView = (TextView)findViewById(R.id.sendSmsValidCode_hint);
						textView.setText(msg.obj.toString()+"秒之后再次发送");
						textView.setVisibility(View.VISIBLE);
						break;
					// Countdown over: hide the hint and give the button back its enabled state and
					// look.
					case 5:
						((TextView)findViewById(R.id.sendSmsValidCode_hint)).setVisibility(View.INVISIBLE);
						Button sendSmsValidCodeBtn = (Button)findViewById(R.id.sendSmsValidCode_btn);
						sendSmsValidCodeBtn.setEnabled(true);
						sendSmsValidCodeBtn.setBackground(ChangePasswrodActivity.this.getResources().getDrawable(R.drawable.corner_border_red));
			    }
			    super.handleMessage(msg);
			   }
		};
	}

	private Timer timer;
	/**
	 * Shared with the timer thread and reset to 60 when a countdown ends, so each countdown starts
	 * from 60.
	 */
	private int leftSecond = 60;
	private void startTimer(){
		// A running timer is cancelled before a new one starts; leftSecond is not reset here, so a
		// new timer counts on from its current value.
		if(timer != null){
			timer.cancel();
			timer = null;
		}
		timer = new Timer();
		TimerTask task = new TimerTask(){
			@Override
			public void run() {
				// Example: the first tick, after one second, takes 60 to 59 and posts 59; the tick
				// that reaches 0 posts code 5 instead, about 60 seconds after the start.
				leftSecond = leftSecond-1;
				if(leftSecond>0){
					Message message=new Message();
					message.what=4;
					message.obj=leftSecond;
					myHandler.sendMessage(message);
				}else{
					leftSecond = 60;
					Timer currentTimer = timer;
					if(currentTimer != null){
						currentTimer.cancel();
					}
					timer = null;
					Message message=new Message();
					message.what=5;
					myHandler.sendMessage(message);
				}
			}
			
		};
		// The first run comes after one second, then one run every second.
		timer.schedule(task, 1000, 1000);
	}
	@Override
	public void onDestroy(){
		// Cancelling here stops ticks from posting to the handler after the activity is gone.
		Timer currentTimer = timer;
		if(currentTimer != null){
			currentTimer.cancel();
			timer = null;
		}
		super.onDestroy();
	}
}
