/*
 * Page class the home pager creates for its fourth and last position; it inherits all behaviour.
 */
package com.evtemex.www;

public class HomeThirdWebViewFragment extends WebViewFragment{
}
