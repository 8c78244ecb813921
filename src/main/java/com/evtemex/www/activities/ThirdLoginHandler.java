/*
 * Handles the server reply to a third-party login and routes the user by how complete their
 * profile is. On a 200 status it reads avatar, nickName and tags from data. An empty avatar or
 * nickname opens SetAvatarActivity, no tags opens TagsActivity, and a complete profile saves the
 * login state with this handler's loginType and signs into chat. The first two routes pass the
 * whole data object as the "dataJson" extra and leave this screen open.
 */
package com.evtemex.www.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.loopj.android.http.TextHttpResponseHandler;
import com.evtemex.www.util.LoginHelper;
import com.evtemex.www.util.UserSession;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class ThirdLoginHandler extends TextHttpResponseHandler{
    final ThirdLoginActivity activity;
    final ProgressDialog dialog;
    final int loginType;

    ThirdLoginHandler(ThirdLoginActivity activity,ProgressDialog dialog,int loginType){
        this.activity = activity;
        this.dialog = dialog;
        this.loginType = loginType;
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
            if(status == 200){
                JSONObject jsonObject = new JSONObject(responseString).getJSONObject("data");
                // getString throws when a key is absent, so all three keys must be present, even
                // if empty, or the parse-error toast appears.
                String avatar = jsonObject.getString("avatar");
                String nickName = jsonObject.getString("nickName");
                String tags = jsonObject.getString("tags");
                // The checks run in order, so a user missing both an avatar and tags goes to
                // SetAvatarActivity first.
                if(TextUtils.isEmpty(avatar) || TextUtils.isEmpty(nickName)){
                    //设置用户头像
                    Intent intent = new Intent(activity,SetAvatarActivity.class);
                    intent.putExtra("dataJson",jsonObject.toString());
                    activity.startActivity(intent);
                }else if(TextUtils.isEmpty(tags) || "null".equals(tags)){
                    //用户没有设置过标签，跳转到标签页
                    Intent intent = new Intent(activity, TagsActivity.class);
                    intent.putExtra("pt",false);
                    intent.putExtra("dataJson",jsonObject.toString());
                    activity.startActivity(intent);
                }else{
                    //增加用户信息保存登录状态
                    UserSession.getInstance().saveLoginState(activity,loginType,jsonObject);
                    //接下来环信登录
                    String imId = jsonObject.getString("imID");
                    // imID and imPassword are read after the login state is saved, so if either is
                    // missing the session is already stored when the parse-error toast appears.
                    String imPassword = jsonObject.getString("imPassword");
                    LoginHelper.login(activity,imId,imPassword);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity, "数据解析出错", Toast.LENGTH_SHORT).show();
        }
    }
}
