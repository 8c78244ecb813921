/*
 * Collects the old password and a new password typed twice, checks them locally and posts them to
 * the change-password endpoint. initView sets the title and back button. The done button does all
 * the checking and sends the request. A progress dialog is shown while the request runs and is
 * handed to ChangePasswordCallback.
 */
package com.evtemex.www.ui.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.UserSession;
import com.evtemex.www.util.ToastUtils;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.HashMap;
import java.util.Map;

public class ChangePasswordActivity extends BaseActivity {

    @Bind(R.id.et_old)
    EditText oldEdit;
    @Bind(R.id.et_password)
    EditText newEdit;
    @Bind(R.id.et_password_repeat)
    EditText repeatEdit;

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleRes(R.string.change_password);
        setLeftButton(R.drawable.back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.done)
    public void done() {
        // Each check returns after its own toast, so the user sees only the first problem. The
        // order is: old password empty, new password empty, repeat empty, repeat different from
        // new, and finally the format of the new password.
        String old = oldEdit.getText().toString().trim();
        if (TextUtils.isEmpty(old)) {
            ToastUtils.showToast(this, R.string.old_password_cant_be_empty);
            return;
        }
        String password = newEdit.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showToast(this, R.string.new_password_cant_be_empty);
            return;
        }
        String repeat = repeatEdit.getText().toString().trim();
        if (TextUtils.isEmpty(repeat)) {
            ToastUtils.showToast(this, R.string.plz_input_new_pass_again);
            return;
        }
        if (!repeat.equals(password)) {
            ToastUtils.showToast(this, R.string.two_password_not_same);
            return;
        }
        // Only the new password is format-checked, and it must be 6 to 12 ASCII letters or digits.
        // For example, "abc123" passes, while "abc12" (too short) and "abc_123" (underscore) fail.
        if (!password.matches("^([A-Za-z0-9]){6,12}$")) {
            ToastUtils.showToastLong(this, R.string.hint_password_format);
            return;
        }

        // The user's token is built into the URL. The old, new and repeated values are all sent,
        // and the dialog opened here is passed to the callback.
        String url = ApiUrls.changePasswordUrl(this, UserSession.getInstance().getUserToken(this));
        Map<String, String> params = new HashMap<>();
        params.put("oldPassword", old);
        params.put("password", password);
        params.put("repassword", repeat);
        ProgressDialog progressDialog = DialogUtils.showProgressDialog(this, "正在修改密码");
        new OkHttpRequest.Builder()
                .url(url)
                .params(params)
                .post(new ChangePasswordCallback(this, progressDialog));
    }
}
