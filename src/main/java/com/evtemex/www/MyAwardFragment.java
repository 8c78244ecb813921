package com.evtemex.www;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

public class MyAwardFragment extends BaseChildFragment
{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_myaward, null);
        webView = (WebView) view.findViewById(R.id.webview);
        // webView is assigned first, then prepared with path "/myaward" before the default view is
        // shown.
        prepareWebView("/myaward",2);
        showDefaultView();

        return view;

    }
}
