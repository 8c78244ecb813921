/*
 * Collects written feedback to post to the feedback URL. sendFeedback validates the input, checks
 * the network, and sends the content as a POST parameter with a CloseOnSuccessCallback given this
 * activity.
 */
package com.evtemex.www.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;

import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.util.NetworkUtils;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class FeedbackActivity extends BaseActivity {
    @Bind(R.id.et_feedback) EditText et_feedback;
    @Bind(R.id.recycler_view) RecyclerView recycler_view;

    private ArrayList<String> images=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void initView() {
        setTitleText("意见反馈");
        setLeftButton(R.drawable.back, new FeedbackBackListener(this));
        setRightTextButton("发送", new FeedbackSendListener(this));
    }

     final void sendFeedback() {
        // Trimming means text made only of spaces or line breaks counts as empty.
        String content=et_feedback.getText().toString().trim();
        // Sending needs either non-empty text or at least one image. With neither, the user gets a
        // short toast and nothing is sent.
        if (TextUtils.isEmpty(content) && images.size()==0) {
            Toast.makeText(this, "您没有添加任何反馈内容", Toast.LENGTH_SHORT).show();
        } else {
            if (!NetworkUtils.isNetworkAvailable(this)) {
                // Code -3 goes to the shared error path used when there is no network, as in the
                // other screens.
                handleError(-3, -1, null);
            } else {
                String url = ApiUrls.feedbackUrl(this);
                Map<String, String> params = new HashMap<>();
                params.put("content", content);
                new OkHttpRequest.Builder()
                        .url(url)
                        .params(params)
                        .post(new CloseOnSuccessCallback(this));
            }
        }
    }


}
