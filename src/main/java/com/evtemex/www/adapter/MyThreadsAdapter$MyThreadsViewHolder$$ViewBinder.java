/*
 * Fills the holder's two image fields by looking up each id in the row view and casting it to the
 * field's type. Unbind sets both fields back to null so the holder no longer references the views.
 */
package com.evtemex.www.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class MyThreadsAdapter$MyThreadsViewHolder$$ViewBinder<T extends MyThreadsAdapter.MyThreadsViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image1, "field 'image1'");
    target.image1 = finder.castView(view, R.id.image1, "field 'image1'");
    view = finder.findRequiredView(source, R.id.image2, "field 'image2'");
    target.image2 = finder.castView(view, R.id.image2, "field 'image2'");
  }

  @Override public void unbind(T target) {
    target.image1 = null;
    target.image2 = null;
  }
}
