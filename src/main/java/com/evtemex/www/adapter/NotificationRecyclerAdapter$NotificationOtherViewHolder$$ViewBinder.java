/*
 * Looks up the icon and content views of a NotificationOtherViewHolder by id in bind, casting each
 * to its field type, and sets both fields to null in unbind.
 */
package com.evtemex.www.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class NotificationRecyclerAdapter$NotificationOtherViewHolder$$ViewBinder<T extends NotificationRecyclerAdapter.NotificationOtherViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A row layout lacking either id makes this throw.
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override
  public void unbind(T target) {
    target.icon = null;
    target.content = null;
  }
}
