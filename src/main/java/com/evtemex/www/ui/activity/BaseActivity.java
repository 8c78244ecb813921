/*
 * Provides a screen shell. onCreate inflates a base layout with a title bar, content frame,
 * progress bar and error text. initLayout then adds the subclass layout, binds views and calls
 * initView. After that it either requests getUrl with getRequestParams or shows the content at
 * once. Replies arrive at onSuccess or handleError, which switch between the loading, content and
 * error states. The loaded flag stops the error view from replacing content once any request has
 * succeeded. The lifecycle hooks report pause and resume to analytics and register the screen with
 * the chat event registry.
 */
package com.evtemex.www.ui.activity;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.hx.ChatEventRegistry;
import com.evtemex.www.util.ActivityHelper;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.ToastUtils;
import com.evtemex.www.widget.TitleBar;
import com.tendcloud.tenddata.TCAgent;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.util.Map;

import org.json.JSONObject;

public class BaseActivity extends FragmentActivity {

    /**
     * Set by the first onSuccess and never cleared; after that, failures no longer show the error
     * view.
     */
    private boolean loaded = false;
    /**
     * Recomputed in initLayout from getUrl; refresh uses it to choose between sending a request
     * and just showing content.
     */
    boolean hasUrl = true;
    private Gson gson;
    private ActivityHelper helper;

    TitleBar titleBar;
    RelativeLayout contentLayout;
    FrameLayout contentFrame;
    ProgressBar progressBar;
    TextView errorView;

    private void initLayout() {
        int layoutId = getLayoutId();
        // An id of 0 means the subclass adds no content layout of its own.
        if (layoutId != 0) {
            ViewGroup view = (ViewGroup) LayoutInflater.from(this).inflate(layoutId, contentFrame, false);
            contentFrame.addView(view);
        }
        // Binding must come after the inflate so the subclass views exist, and before initView,
        // which uses them.
        ButterKnife.bind(this);

        initView();

        // getUrl is read only after initView, so a subclass may prepare its URL there.
        hasUrl = !TextUtils.isEmpty(getUrl());
        if (hasUrl) {
            showLoading();
            request(getUrl(), getRequestParams());
        } else {
            showContent();
        }
    }

    public int getLayoutId() {
        return 0;
    }

    public void initView() {

    }

    public String getUrl() {
        return null;
    }

    // Not getParams: Context.getParams() (API 31) already returns a ContextParams.
    public Map<String, String> getRequestParams() {
        return null;
    }

    protected void request(String url, Map<String, String> params) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            // Offline, no request is sent: status -3 with code -1 ends in the no-connection toast.
            handleError(-3, -1, null);
        } else {
            new OkHttpRequest.Builder().url(url).params(params).get(new RequestCallback(this));
        }
    }

    protected synchronized void onSuccess(JSONObject result) {
        if (!loaded) {
            loaded = true;
        }
        showContent();
    }

    protected void onRequestError(Throwable th) {

    }

    protected void onNetworkError(int code) {

    }

    protected void showErrorToast(int code) {
        String tip;
        // Code 500 means server error, 0 means timeout and -1 means no connection; any other code
        // gets the generic text.
        if (code == 500) {
            tip = getString(R.string.server_internal_error);
        } else if (code == 0) {
            tip = getString(R.string.connection_timeout);
        } else if (code == -1) {
            tip = getString(R.string.no_net_connection);
        } else {
            tip = "访问出错";
        }
        ToastUtils.show(this, tip);
    }

    private void showLoading() {
        errorView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        contentFrame.setVisibility(View.GONE);
        progressBar.setVisibility(View.VISIBLE);
    }

    private void showContent() {
        errorView.setVisibility(View.GONE);
        contentLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        contentFrame.setVisibility(View.VISIBLE);
    }

    private void showError() {
        errorView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    /**
     * Status -3 shows a toast, -2 goes to onRequestError and -1 to onNetworkError. Any other status only
     * switches views.
     */
    protected synchronized void handleError(int status, int code, Throwable th) {
        // Once loaded, a later failure leaves the current content on screen, and only the
        // status-specific step below runs.
        if (!loaded) {
            showError();
        }

        switch (status) {
            case -3:
                showErrorToast(code);
                break;
            case -2:
                onRequestError(th);
                break;
            case -1:
                onNetworkError(code);
                break;
        }
    }

    public void setTitleText(String title) {
        titleBar.setTitle(title);
    }

    public void setTitleRes(@StringRes int title) {
        titleBar.setTitle(title);
    }

    public void setLeftButton(@DrawableRes int resId, View.OnClickListener l) {
        titleBar.setLeftImage(resId);
        titleBar.setLeftClickListener(l);
    }

    public void setRightImageButton(@DrawableRes int resId, View.OnClickListener l) {
        titleBar.setRightImage(resId);
        titleBar.setRightClickListener(l);
    }

    public void setRightTextButton(String text, View.OnClickListener l) {
        titleBar.setRightText(text);
        titleBar.setRightClickListener(l);
    }

    @OnClick(R.id.tv_err)
    public void refresh() {
        // The spinner shows only before the first success; later refreshes keep the content
        // visible while requesting again.
        if (hasUrl && !loaded) {
            showLoading();
        }

        if (hasUrl) {
            request(getUrl(), getRequestParams());
        } else {
            showContent();
        }
    }

    public Gson getGson() {
        // Created on the first call, then reused for the activity's lifetime.
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    public ActivityHelper getHelper() {
        if (helper == null) {
            helper = new ActivityHelper(this);
        }
        return helper;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base layout must be set before the findById calls, and these must run before
        // initLayout, which adds to contentFrame and toggles these views.
        setContentView(R.layout.activity_base);
        titleBar = ButterKnife.findById(this, R.id.titlebar);
        contentLayout = ButterKnife.findById(this, R.id.rl_content);
        contentFrame = ButterKnife.findById(this, R.id.content);
        progressBar = ButterKnife.findById(this, R.id.progressBar);
        errorView = ButterKnife.findById(this, R.id.tv_err);
        initLayout();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        // TCAgent calls run only when NewleApplication.tcAgentEnabled is set. onResume uses the same check, so
        // the calls stay paired.
        if (NewleApplication.tcAgentEnabled) {
            TCAgent.onPause(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        if (NewleApplication.tcAgentEnabled) {
            TCAgent.onResume(this);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the chat helper's list of started screens only between onStart and onStop.
        // The push and pop calls must stay balanced.
        ((ChatEventRegistry) ChatEventRegistry.getInstance()).pushActivity(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        ((ChatEventRegistry) ChatEventRegistry.getInstance()).popActivity(this);
    }

}
