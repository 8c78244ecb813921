/*
 * Binds the four views of a NotificationFollowViewHolder (avatar, nickname, time, content) from
 * the row by resource id, casting each to its field type, and unbind nulls the same four fields.
 */
package com.evtemex.www.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class NotificationRecyclerAdapter$NotificationFollowViewHolder$$ViewBinder<T extends NotificationRecyclerAdapter.NotificationFollowViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The layout used for this holder must define all four ids, otherwise findRequiredView throws
    // and names the field it could not fill.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override
  public void unbind(T target) {
    target.avatar = null;
    target.nickname = null;
    target.time = null;
    target.content = null;
  }
}
