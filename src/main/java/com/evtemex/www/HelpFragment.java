package com.evtemex.www;

/**
 * The first page of the help tab.
 */
public class HelpFragment extends WebViewFragment {
    public HelpFragment() {
        index = 3;
        webViewLoad("/static/help.html");
    }
}
