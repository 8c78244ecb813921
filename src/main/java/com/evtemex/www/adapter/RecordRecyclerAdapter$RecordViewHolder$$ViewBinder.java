/*
 * Attaches the image, content and time views of RecordRecyclerAdapter's topic holder by id, and
 * fails with a message naming the field when one is missing. unbind sets all three fields back to
 * null.
 */
package com.evtemex.www.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class RecordRecyclerAdapter$RecordViewHolder$$ViewBinder<T extends RecordRecyclerAdapter.RecordViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is cast to the declared type of the field, so the view at this id must be a
    // DynamicHeightImageView.
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  @Override public void unbind(T target) {
    target.image = null;
    target.content = null;
    target.time = null;
  }
}
