package com.evtemex.www;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * A page of a tab in a web view. A URL given before its view exists is shown when the view is made.
 */
public class WebViewFragment extends BaseChildFragment {
    private String url;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_myaward, null);
        webView = (WebView) view.findViewById(R.id.webview);
        prepareWebView(url, index);
        if (url != null) {
            showDefaultView();
        }
        return view;
    }

    @Override
    protected void webViewLoad(String url) {
        if (webView == null) {
            this.url = url;
        } else {
            super.webViewLoad(url);
        }
    }
}
