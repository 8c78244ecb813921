/*
 * Binds the base fragment's error text view (tv_err) at bind time, attaching a click listener
 * built from this binder and the target; unbind has nothing to release.
 */
package com.evtemex.www.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class BaseFragment$$ViewBinder<T extends BaseFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_err, "method 'refresh'");
        view.setOnClickListener(new RefreshClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
    }
}
