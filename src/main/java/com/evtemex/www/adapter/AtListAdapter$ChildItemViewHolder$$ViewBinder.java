/*
 * Binds the avatar, nickname and check views of an @-list child row to the matching fields of its
 * holder, looking each one up by id. ButterKnife's findRequiredView fails if an id is not in the
 * row. unbind clears the same three fields, so the holder stops holding the row's views.
 */
package com.evtemex.www.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class AtListAdapter$ChildItemViewHolder$$ViewBinder<T extends AtListAdapter.ChildItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    // castView converts the found view to the field's declared type, ImageView or TextView; the
    // quoted field name is used in its error message.
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.check, "field 'check'");
    target.check = finder.castView(view, R.id.check, "field 'check'");
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.nickname = null;
    target.check = null;
  }
}
