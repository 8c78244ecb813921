/*
 * Fills the five view fields of a NotificationTopicViewHolder (avatar, photo, nickname, time,
 * content) from the row view by resource id in bind, and unbind resets all five to null.
 */
package com.evtemex.www.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class NotificationTopicRecyclerAdapter$NotificationTopicViewHolder$$ViewBinder<T extends NotificationTopicRecyclerAdapter.NotificationTopicViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: if the topic row layout lacks an id, findRequiredView throws and
    // the message names the field, so the layout and these five ids must stay in step.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.photo, "field 'photo'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'");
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
    target.photo = null;
    target.nickname = null;
    target.time = null;
    target.content = null;
  }
}
