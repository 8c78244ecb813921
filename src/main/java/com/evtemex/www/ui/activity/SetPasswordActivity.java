/*
 * Collects a password twice and, when both trimmed entries match, posts it together with the phone
 * number and SMS code from the launching intent. The "type" extra, read in initView and 0 when
 * absent, picks the endpoint: 1 or 2 go to the reset endpoint, and any other value goes to
 * registration. Every submit is followed by a usage report whose fromPage also depends on type.
 */
package com.evtemex.www.ui.activity;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.DialogUtils;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.ToastUtils;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置密码的界面
 */
public class SetPasswordActivity extends BaseActivity {
    @Bind(R.id.et_password)
    EditText mPasswordEdit;
    @Bind(R.id.et_password_repeat)
    EditText mRepeatEdit;
    @Bind(R.id.done)
    TextView mDoneText;
    int type;

    private void submitPassword(String password) {
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils.show(this, R.string.no_net_connection);
        } else {
            final String url;
            if (type == 1 || type == 2) {
                url = ApiUrls.buildUrl(this, "/resetPassword", false);
            } else {
                url = ApiUrls.buildUrl(this, "/user/register", false);
            }

            Map<String, String> params = new HashMap<>();
            // Phone number and code are not checked here; they are passed on from the intent
            // extras as they are.
            params.put("mobilePhone", getIntent().getStringExtra("phonenum"));
            params.put("smsValidCode", getIntent().getStringExtra("validcode"));
            params.put("password", password);
            params.put("repassword", password);

            ProgressDialog progressDialog = DialogUtils.showProgressDialog(this, null);
            RegisterCallback callback = new RegisterCallback(this, progressDialog);
            new OkHttpRequest.Builder().url(url).params(params).post(callback);

            //reportRunningType
            if (type == 0) {
                // Trace: type 0 reports register_view, type 1 reports login_view, and 2 or any
                // other value reports an empty page, which reportRunningType leaves out of the
                // request.
                reportRunningType("register_view");
            } else if (type == 1) {
                reportRunningType("login_view");
            } else {
                reportRunningType("");
            }
        }
    }

    private void reportRunningType(String fromPage) {
        if (NetworkUtils.isNetworkConnected(this)) {
            String url = ApiUrls.buildSimpleUrl(this, "/version/appRunningType");
            Map<String,String> params = new HashMap<>();
            params.put("runningType", "pwsswordpage_clickFinishButton");
            // An empty fromPage omits the parameter entirely rather than sending an empty value.
            if (!TextUtils.isEmpty(fromPage)) {
                params.put("fromPage", fromPage);
            }
            new OkHttpRequest.Builder().url(url).params(params).post(new SetPasswordRunningTypeCallback(this));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_password;
    }

    @Override
    public void initView() {
        super.initView();
        type = getIntent().getIntExtra("type", 0);

        setTitleRes(R.string.set_password);
        setLeftButton(R.drawable.back, new SetPasswordBackListener(this));
        mPasswordEdit.addTextChangedListener(new SetPasswordWatcher(this));
    }

    @OnClick(R.id.done)
    public void done() {
        String password = mPasswordEdit.getText().toString().trim();
        String repeat = mRepeatEdit.getText().toString().trim();
        // Equal entries are submitted even when both are empty; a mismatch only shows a toast and
        // sends nothing.
        if (password.equals(repeat)) {
            submitPassword(password);
        } else {
            ToastUtils.show(this, R.string.two_password_not_same);
        }
    }
}
