/*
 * Page class the home pager creates for its second position; it inherits all behaviour from
 * WebViewFragment.
 */
package com.evtemex.www;

public class HomeFirstWebViewFragment extends WebViewFragment{
}
