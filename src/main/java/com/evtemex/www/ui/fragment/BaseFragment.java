/*
 * Wraps a subclass layout in a shared frame that switches between a loading spinner, the content
 * and an error text. onCreateView inflates that frame and the subclass layout, and turns automatic
 * loading on only when getUrl returns a non-empty string. onViewCreated binds views, runs init,
 * then either shows loading and sends a GET request or shows the content straight away. Results
 * come back through onDataLoaded, which marks the data loaded and shows content, or through
 * handleError, which routes by error type to a toast or to subclass hooks. Tapping the error text
 * calls refresh to retry.
 */
package com.evtemex.www.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import com.evtemex.www.R;
import com.evtemex.www.util.ActivityHelper;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.ToastUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * 用于显示加载中信息的fragment
 * 没数据时显示加载中，加载失败后显示错误信息
 * 点击错误信息重新加载
 *
 * 子类需实现对应的过程
 */
public abstract class BaseFragment extends Fragment {

    /**
     * loaded turns true on the first successful load and is never reset here, so later failures no
     * longer swap the content for the error view; autoLoad is recomputed in onCreateView.
     */
    private boolean loaded = false, autoLoad = true;
    RelativeLayout contentLayout;
    FrameLayout contentFrame;
    ProgressBar progressBar;
    TextView errorView;


    private Gson gson;
    private ActivityHelper activityHelper;

    /**
     * 显示加载中
     */
    private void showLoading() {
        // Shows the outer layout but swaps the content frame for the progress bar.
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

    /**
     * Hides the whole content layout, spinner included, so only the error text is visible.
     */
    private void showError() {
        errorView.setVisibility(View.VISIBLE);
        contentLayout.setVisibility(View.GONE);
    }

    /**
     * 子类的初始化操作
     */
    protected void init() {

    }

    /**
     * 数据获取失败,子类可重写
     *
     * @param errorCode 错误码
     */
    protected void onDataFailed(int errorCode) {
        // 数据获取失败
        ToastUtils.showToast(getActivity(), R.string.data_get_failed);
    }

    /**
     * 处理错误，避免多次进行'刷新'操作,子类可重写
     *
     * @param errorType 错误类型
     * @param errorCode 错误码
     * @param e         错误传递的异常信息
     */
    synchronized protected void handleError(int errorType, int errorCode, Throwable e) {
        // Only before the first success does the screen switch to the error view; after that,
        // failures leave the content on screen and rely on the toast or hooks below.
        if (!loaded) {
            showError();//首页显示错误提示
        }
        // -3 is a connection error whose code goes to showErrorMessage (requestData sends -3 with
        // code -1 when offline), -1 is a data failure and -2 an exception; other types only get
        // the error screen.
        switch (errorType) {
            case -3:
                //网络连接错误
                showErrorMessage(errorCode);
                break;
            case -1:
                //数据获取错误
                onDataFailed(errorCode);
                break;
            case -2:
                //异常
                onException(e);
                break;
            default:
                break;
        }
    }

    /**
     * 展示错误信息,子类可重写
     *
     * @param errCode 错误码
     */
    protected void showErrorMessage(int errCode) {
        // Example: 500 gives the server error text, 0 the timeout text, -1 the no-connection text;
        // any other code keeps this default.
        String errorMessage = "访问出错";
        if (errCode == 500) {
            errorMessage = getString(R.string.server_internal_error);
        } else if (errCode == 0) {
            errorMessage = getString(R.string.connection_timeout);
        } else if (errCode == -1) {
            errorMessage = getString(R.string.no_net_connection);
        }
        ToastUtils.showToast(getActivity(), errorMessage);
    }

    /**
     * 子类布局的id
     *
     * @return layout id
     */
    abstract public int getLayoutId();

    /**
     * A null or empty URL turns off automatic loading, so the fragment shows its content at once
     * and never sends a request.
     */
    public String getUrl() {
        return null;
    }

    public Map<String, String> getParams() {
        return null;
    }

    /**
     * 发送网络请求
     * 子类可重写
     *
     * @param url    地址
     * @param params 参数
     */
    protected void requestData(String url, Map<String, String> params) {
        // When offline this fails at once as type -3, code -1, so no request is sent and the
        // no-connection message is shown.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            handleError(-3, -1, null);
            return;
        }
        // The response is handled by a ResponseCallback built on this fragment.
        new com.zhy.http.okhttp.request.OkHttpRequest.Builder().url(url).params(params).get(new ResponseCallback(this));
    }

    /**
     * 发送网络异常，子类可重写
     *
     * @param e 网络异常
     */
    protected void onException(Throwable e) {
    }

    /**
     * 根据http返回的json解析数据，子类可重写
     *
     * @param object 返回的json数据
     */
    synchronized protected void onDataLoaded(JSONObject object) {
        if (!loaded) {
            loaded = true;
        }
        showContent();
    }


    /**
     * Created on first use and reused after that.
     */
    public Gson getGson() {
        if (gson == null) {
            gson = new Gson();
        }
        return gson;
    }

    /**
     * Built with the current activity on first use and reused after that.
     */
    public ActivityHelper getActivityHelper() {
        if (activityHelper == null) {
            activityHelper = new ActivityHelper(getActivity());
        }
        return activityHelper;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned root, and the container only
        // supplies layout params.
        View root = inflater.inflate(R.layout.fragment_base, container,false);
        contentLayout = (RelativeLayout) ButterKnife.findById(root, R.id.rl_content);
        contentFrame = (FrameLayout) ButterKnife.findById(root, R.id.content);
        progressBar = (ProgressBar) ButterKnife.findById(root, R.id.progressBar);
        errorView = (TextView) ButterKnife.findById(root, R.id.tv_err);
        // The subclass layout sits inside root, so ButterKnife.bind in onViewCreated can find
        // subclass views such as the list.
        View content = inflater.inflate(getLayoutId(), contentFrame, false);
        contentFrame.addView(content);

        // Set here, before onViewCreated reads it to choose between loading and showing content.
        autoLoad = !TextUtils.isEmpty(getUrl());
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {

        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public final void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        init();
        if (autoLoad) {
            showLoading();//切换为加载中布局
            requestData(getUrl(), getParams());
        } else {
            // 非网络请求状态
            showContent();
        }
    }

    /**
     * 重新获取数据
     */
    @OnClick(R.id.tv_err)
    public void refresh() {
        // The loading view appears only while nothing has loaded yet; a retry after a success
        // keeps the current content visible while the request runs.
        if(autoLoad){
            if(!loaded){
                showLoading();
            }
        }
        // Without a URL there is nothing to request, so the content is just shown.
        if (autoLoad) {
            requestData(getUrl(), getParams());
        } else {
            showContent();
        }
    }
}
