/*
 * Binds the avatar, nickname, time, content and unread views of a chat row to the holder's fields
 * by id, failing on any missing id. The unread field takes the view with id num_unread. unbind
 * nulls all five fields so the holder no longer keeps the row's views.
 */
package com.evtemex.www.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class ChatRecyclerAdapter$ChatViewHolder$$ViewBinder<T extends ChatRecyclerAdapter.ChatViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.num_unread, "field 'unread'");
    target.unread = finder.castView(view, R.id.num_unread, "field 'unread'");
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.nickname = null;
    target.time = null;
    target.content = null;
    target.unread = null;
  }
}
