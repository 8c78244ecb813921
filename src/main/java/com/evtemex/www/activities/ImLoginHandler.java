/*
 * Handles the server reply to a request from the tags screen. On a 200 status it saves the login
 * state from the activity's userJson with login type 1, then signs into chat with that JSON's imID
 * and imPassword. A failed request shows the status code in a toast, and a JSON error shows a
 * parse-error toast.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.util.LoginHelper;
import com.evtemex.www.util.UserSession;

import org.apache.http.Header;
import org.json.JSONException;

class ImLoginHandler extends TextHttpResponseHandler{
    final TagsActivity activity;
    final ProgressDialog dialog;

    ImLoginHandler(TagsActivity activity,ProgressDialog dialog){
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
        dialog.dismiss();
        Toast.makeText(activity, "访问出错[" + statusCode + "]", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, String responseString) {
        dialog.dismiss();
        try {
            int status = activity.parser.parseStatus(responseString);
            // Login state is stored before the chat credentials are read. If imID or imPassword is
            // missing, the session is already saved when the JSONException shows the parse-error
            // toast.
            if(status == 200){
                //保存登录状态
                UserSession.getInstance().saveLoginState(activity,1,activity.userJson);
                //登陆IM
                String imId = activity.userJson.getString("imID");
                String imPassword = activity.userJson.getString("imPassword");
                LoginHelper.login(activity,imId,imPassword);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "数据解析出错", Toast.LENGTH_SHORT).show();
        }
    }

}
