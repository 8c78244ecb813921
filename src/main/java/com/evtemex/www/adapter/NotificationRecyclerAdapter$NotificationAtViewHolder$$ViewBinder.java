/*
 * Fills the avatar, photo and content fields of a NotificationAtViewHolder from the row view by
 * resource id in bind, and clears those three fields to null in unbind.
 */
package com.evtemex.www.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class NotificationRecyclerAdapter$NotificationAtViewHolder$$ViewBinder<T extends NotificationRecyclerAdapter.NotificationAtViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each id must be present in the layout; a missing one makes findRequiredView throw with the
    // field name.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.photo, "field 'photo'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override
  public void unbind(T target) {
    target.avatar = null;
    target.photo = null;
    target.content = null;
  }
}
