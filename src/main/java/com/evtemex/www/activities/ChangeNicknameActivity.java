/*
 * Lets the user edit a nickname prefilled from the "nickname" extra. A changed nickname is sent
 * with a PUT request under the "nickName" parameter. The title bar's left and right buttons go to
 * back and save listeners. saveNickname holds the checks and the request, and its handler receives
 * both the progress dialog and the new nickname.
 */
package com.evtemex.www.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.loopj.android.http.RequestParams;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.HttpHelper;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.views.TitleBar;

public class ChangeNicknameActivity extends Activity {
    private EditText nicknameInput;


    final void saveNickname() {
        // Trimming first means surrounding spaces neither count toward the limit nor make the name
        // look changed. For example, " Tom " becomes "Tom", and if the extra was "Tom", the screen
        // just closes.
        String nickname = nicknameInput.getText().toString().trim();
        // Checks run in this order: empty, over 10 characters, unchanged, no network. Only the
        // final branch opens a dialog and sends the request.
        if (TextUtils.isEmpty(nickname)) {
            Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();
        } else if (nickname.length() > 10) {
            Toast.makeText(this, "昵称长度不能超过10", Toast.LENGTH_SHORT).show();
        } else if (nickname.equals(getIntent().getStringExtra("nickname"))) {
            finish();
        } else if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "没有网络连接", Toast.LENGTH_SHORT).show();
        } else {
            String url = ApiUrls.getNickNameUrl(this, getIntent().getIntExtra("userID", -1));
            RequestParams params = new RequestParams();
            params.put("nickName", nickname);
            ProgressDialog dialog = DialogUtils.showProgressDialog(this, null);
            HttpHelper.put(url, params, new ChangeNicknameResponseHandler(this, dialog, nickname));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_change_nickname);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setOnLeftButtonClick(new ChangeNicknameBackClickListener(this));
        titleBar.setOnRightButtonClick(new ChangeNicknameSaveClickListener(this));
        nicknameInput = (EditText) findViewById(R.id.change_nickname_input);
        nicknameInput.setText(getIntent().getStringExtra("nickname"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ChangeNicknameActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ChangeNicknameActivity");
        MobclickAgent.onResume(this);
    }

}
