/*
 * Base activity that hides the window title bar, reports login state from the stored user record,
 * and shows short toasts at the top of the screen. Toast requests go through a handler that
 * onCreate builds, so toastMessage can be called from callbacks once onCreate has run. Resume and
 * pause are also passed to the analytics agent.
 */
package com.evtemex.www;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.evtemex.www.common.UserDefault;
import com.evtemex.www.common.UserInfo;
import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends Activity {

	//下面是toastMessage 相关变量
    private Handler toastHandler;
    /**
     * Message code the toast handler acts on; the handler ignores any other code.
     */
    public final static int SHOW_TOAST = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 无标题栏  
        // Must run before any toastMessage call, because toastMessage dereferences toastHandler.
        initHandler();
    }

	protected boolean isLogined(){
		UserInfo user = this.getUserInfo();
		// A missing record, or a user ID of zero or below, counts as logged out.
		if(user!=null && user.getUserID() > 0){
			return true;
		}else{
			return false;
		}
	}
	protected UserInfo getUserInfo(){
		return UserDefault.getUserDefault(this);
	}

	protected void toastMessage(String msg){
        Message message = new Message();
        message.what = SHOW_TOAST;
        message.obj = msg;
        // Passes the text to the handler instead of building the toast here, so the toast is shown
        // on the thread that created the handler.
        toastHandler.sendMessage(message);
	}
	private void showToast(String text)  
    {  
        Toast toast = Toast.makeText(this,text,Toast.LENGTH_SHORT);  
        toast.setGravity(Gravity.TOP, 0, 40);  
  
        View view = toast.getView();
        if (view != null) { // a text toast has no view under Robolectric (or for apps that target API 30+)
            view.setBackgroundColor(Color.parseColor("#e97d2e"));
            toast.setView(view);
        }
        toast.show();  
    }  
   private void initHandler(){
        // A Handler built with no arguments binds to the looper of the creating thread, which is
        // the main thread during onCreate.
        toastHandler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {
                switch (msg.what){
                    case SHOW_TOAST:
                    	showToast(msg.obj.toString());
                        break;
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
   }
   @Override
   public void onResume() {
       super.onResume();
       MobclickAgent.onResume(this);
   }

   @Override
   public void onPause() {
       super.onPause();
       MobclickAgent.onPause(this);
   }
}
