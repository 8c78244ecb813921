/*
 * Page class the home pager creates for its third position; it inherits all behaviour from
 * WebViewFragment.
 */
package com.evtemex.www;

public class HomeSecondWebViewFragment extends WebViewFragment{
}
