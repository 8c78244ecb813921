/*
 * Shows the user's stored mobile number, with links to password change, phone change and the
 * type-1 registration screen. With no stored number, the type-2 registration screen opens at once
 * for a result. Both requests for a result use code 0. When a result returns, code 0 closes this
 * screen, and any other code reads the number from the session again.
 */
package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.evtemex.www.R;
import com.evtemex.www.util.UserSession;

public class BindPhoneActivity extends BaseActivity {

    @Bind(R.id.phone)
    TextView phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    public void initView() {
        super.initView();
        setTitleRes(R.string.bind_phone);
        setLeftButton(R.drawable.back, new PhoneBackListener(this));
        String phoneNum = UserSession.getInstance().getMobilePhone(this);
        // The literal text "null" counts as missing, the same as an empty value.
        if (TextUtils.isEmpty(phoneNum) || "null".equals(phoneNum)) {
            Intent intent = new Intent(this, RegisterActivity.class);
            intent.putExtra("type", 2);
            startActivityForResult(intent, 0);
        } else {
            phone.setText(phoneNum);
        }
    }

    @OnClick(R.id.change_password)
    public void changePassword() {
        startActivity(new Intent(this, ChangePasswordActivity.class));
    }

    @OnClick(R.id.change_phone)
    public void changePhone() {
        startActivityForResult(new Intent(this, ChangePhoneActivity.class), 0);
    }

    @OnClick(R.id.forget)
    public void forget() {
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 0 equals Activity.RESULT_CANCELED, so backing out of the registration
        // or phone-change screen also closes this one. The request code is not checked, since both
        // starts pass 0.
        if (resultCode == 0) {
            finish();
        } else {
            phone.setText(UserSession.getInstance().getMobilePhone(this));
        }
    }
}
