/*
 * Finds the avatar, nickname and photo views by id in the row and casts each into the matching
 * holder field. A missing id or a wrong view type makes bind fail. Unbind nulls all three fields.
 */
package com.evtemex.www.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class SquareNewestAdapter$SquareNewestViewHolder$$ViewBinder<T extends SquareNewestAdapter.SquareNewestViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.photo, "field 'photo'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'");
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.nickname = null;
    target.photo = null;
  }
}
