/*
 * Binds the webview view to WeeklyChoiceActivity.webView after the base bindings, and nulls that
 * field again in unbind.
 */
package com.evtemex.www.ui.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class WeeklyChoiceActivity$$ViewBinder<T extends WeeklyChoiceActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView throws with this description if the layout has no webview id.
        target.webView = finder.castView((View) finder.findRequiredView(source,
                R.id.webview, "field 'webView'"), R.id.webview, "field 'webView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.webView = null;
    }
}
