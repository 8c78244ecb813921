/*
 * Adds to the base binding the required recycler view and the optional pull-to-refresh and empty
 * views, storing them in the target's fields; unbind nulls all three so the views are released.
 */
package com.evtemex.www.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class BaseRecyclerFragment$$ViewBinder<T extends BaseRecyclerFragment> extends BaseFragment$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.recycler, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler, "field 'mRecyclerView'");
        // Optional lookups leave the field null when the layout lacks the view, which is why the
        // fragment null-checks these fields before use.
        view = finder.findOptionalView(source, R.id.ptr, null);
        target.mRefreshLayout = finder.castView(view, R.id.ptr, "field 'mRefreshLayout'");
        view = finder.findOptionalView(source, R.id.empty, null);
        target.mEmptyView = finder.castView(view, R.id.empty, "field 'mEmptyView'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mRecyclerView = null;
        target.mRefreshLayout = null;
        target.mEmptyView = null;
    }
}
