/*
 * Lets the user edit a short description prefilled from the "des" extra. When the text has
 * changed, it sends it with a PUT request to the URL built for the "userID" extra. The title bar
 * buttons go to back and save listeners, and saveDescription holds the checks and the request.
 */
package com.evtemex.www.activities;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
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

public class ChangeDesActivity extends Activity {
    private EditText desInput;

    final void saveDescription() {
        // Checks run in this order on the trimmed text. Over 30 characters shows a toast;
        // unchanged text just finishes; no network shows a toast. Otherwise a progress dialog
        // opens and the request goes out. An empty description passes, and if the "des" extra is
        // missing, any text counts as changed.
        String description = desInput.getText().toString().trim();
        if (description.length() > 30) {
            Toast.makeText(this, "简介长度不能超过30", Toast.LENGTH_SHORT).show();
        } else if (description.equals(getIntent().getStringExtra("des"))) {
            finish();
        } else if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "没有网络连接", Toast.LENGTH_SHORT).show();
        } else {
            ProgressDialog dialog = DialogUtils.showProgressDialog(this, null);
            // A missing "userID" extra yields -1 in the URL.
            String url = ApiUrls.getDescriptionUrl(this, getIntent().getIntExtra("userID", -1));
            RequestParams params = new RequestParams();
            params.put("des", description);
            HttpHelper.put(url, params, new ChangeDesResponseHandler(this, dialog, description));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.old_activity_change_des);
        TitleBar titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setOnLeftButtonClick(new ChangeDesBackClickListener(this));
        titleBar.setOnRightButtonClick(new ChangeDesSaveClickListener(this));
        desInput = (EditText) findViewById(R.id.change_des_input);
        desInput.setText(getIntent().getStringExtra("des"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ChangeDesActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("ChangeDesActivity");
        MobclickAgent.onResume(this);
    }
}
