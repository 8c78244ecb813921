package com.evtemex.www;

/**
 * The first page of the home tab.
 */
public class HomeFragment extends WebViewFragment {
    public HomeFragment() {
        index = 0;
        webViewLoad("/static/home.html");
    }
}
