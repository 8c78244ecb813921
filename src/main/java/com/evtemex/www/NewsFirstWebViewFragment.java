/*
 * WebViewFragment under its own class name, registered by NewsMainFragment.
 */
package com.evtemex.www;

public class NewsFirstWebViewFragment extends WebViewFragment
{
}
