/*
 * Binds the required TabHost and result RecyclerView into SoureceSearchResultActivity after the
 * base binder runs, and unbind clears both fields after the base unbind.
 */
package com.evtemex.www.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TabHost;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class SoureceSearchResultActivity$$ViewBinder<T extends SoureceSearchResultActivity> extends BaseRecyclerActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // The TabHost is found by the framework's android.R.id.tabhost, so the layout must use
        // that id rather than an app id.
        view = (View) finder.findRequiredView(source, android.R.id.tabhost, "field 'tabhost'");
        target.tabhost = finder.castView(view, android.R.id.tabhost, "field 'tabhost'");
        view = (View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
        target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.tabhost = null;
        target.recycler = null;
    }
}
