package com.evtemex.www;

/**
 * The first page of the news tab.
 */
public class NewsFragment extends WebViewFragment {
    public NewsFragment() {
        index = 1;
        webViewLoad("/static/news.html");
    }
}
