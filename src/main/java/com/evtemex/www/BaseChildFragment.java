/*
 * One page of a pager: it wraps a WebView that subclasses assign, keeps a default URL and a page
 * index, and loads pages with common request parameters added through the URL helper.
 * prepareWebView must be called after webView is set, because every other method does nothing
 * while it is null. goBack lets the owning BaseFragment ask whether the web history can take a
 * back press before it moves the pager itself.
 */
package com.evtemex.www;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evtemex.www.common.NewLeHttpClient;
import com.evtemex.www.common.UrlUtil;
import com.evtemex.www.common.UserDefault;
import com.evtemex.www.common.UserInfo;
import com.umeng.analytics.MobclickAgent;

public class BaseChildFragment extends Fragment {
	public WebView webView;
	private String defaultUrl;
	public BaseFragment parentFragment;
	/**
	 * Page index passed to the JavaScript bridge; prepareWebView sets it.
	 */
	protected Integer index = 0;

	protected void prepareWebView(final String url,final Integer pageIndex){
		defaultUrl = url;//保存页面的默认Url
		index = pageIndex;
		if(webView != null){
			// 设置Web视图
			webView.setWebViewClient(new WebViewClient());
			webView.getSettings().setJavaScriptEnabled(true);
			// Returning false leaves the touch to the WebView's own handling; the listener only
			// adds focus.
			webView.setOnTouchListener(new View.OnTouchListener() {
		            public boolean onTouch(View v, MotionEvent event) {
		                switch (event.getAction()) {
		                    case MotionEvent.ACTION_DOWN:
		                    case MotionEvent.ACTION_UP:
		                        // 获焦，软键盘才能显示
		                        if (!v.hasFocus()) {
		                            v.requestFocusFromTouch();
		                        }
		                        break;
		                }
		                return false;
		            }
			 });

             WebViewInterFace myJavaScriptInterface = new WebViewInterFace(this.getActivity(), index);
             // Page scripts must use exactly this name to reach the bridge.
             webView.addJavascriptInterface(myJavaScriptInterface, "newleAndroidInterFace");
		}
	}
	public void showDefaultView(){
		if(webView != null){
			// Clearing history first makes goBack stop at the default page after a reset.
			webView.clearHistory();
			try {
				// Session cookies are removed before the default page reloads; if this step fails,
				// the error is reported and the load still runs.
				CookieSyncManager.createInstance(this.getActivity());   
				CookieManager cookieManager = CookieManager.getInstance();
				cookieManager.removeSessionCookie();
				CookieSyncManager.getInstance().sync();
			} catch (Exception e) {
				MobclickAgent.reportError(this.getActivity(), e.toString());
			}
			webView.loadUrl(UrlUtil.parseUrl(defaultUrl,NewLeHttpClient.getCommonParams(this.getActivity())));
		}
	}
	public void reloadWebView(){
		if(webView!=null){
			webView.reload();
		}
	}
	public boolean goBack() {
		if(webView!=null){
			String url = webView.getOriginalUrl();
			// Back navigation is refused once the original URL equals the default URL, so the
			// default page is the bottom of history; a null URL still falls through to canGoBack.
			if((url == null || !url.equals(defaultUrl)) && webView.canGoBack()) {
	            webView.goBack();
	            return true;
	        } 
		}
		return false;
	}
	protected void webViewLoad(String url){
		if(webView != null && url!=null && !url.isEmpty()){
	        // Loading a blank page first hides the previous page while the new one loads.
	        webView.loadUrl("about:blank");//清空Web视图之前的内容
			String parsedUrl = UrlUtil.parseUrl(url,NewLeHttpClient.getCommonParams(this.getActivity()));
	        webView.loadUrl(parsedUrl);		
		}
	}
	protected boolean isLogined(Activity activity){
		UserInfo user = this.getUserInfo(activity);
		if(user.getUserID() > 0){
			return true;
		}else{
			return false;
		}
	}
	protected UserInfo getUserInfo(Activity activity){
		return UserDefault.getUserDefault(activity);
	}

	@Override
	public void onDestroyView(){
		super.onDestroyView();
	}
}
