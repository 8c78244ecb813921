/*
 * Adds the list screen's views to the base binding. The recycler view with id recycler is
 * required, so binding fails without it. The ptr refresh layout and the empty text view are
 * optional, and each field stays null when its view is absent. Unbind clears all three fields.
 */
package com.evtemex.www.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtemex.www.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class BaseRecyclerActivity$$ViewBinder<T extends BaseRecyclerActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler, "field 'mRecyclerView'");
    view = finder.findOptionalView(source, R.id.ptr, null);
    target.mRefreshLayout = finder.castView(view, R.id.ptr, "field 'mRefreshLayout'");
    view = finder.findOptionalView(source, R.id.empty, null);
    target.mEmptyView = finder.castView(view, R.id.empty, "field 'mEmptyView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mEmptyView = null;
  }
}
