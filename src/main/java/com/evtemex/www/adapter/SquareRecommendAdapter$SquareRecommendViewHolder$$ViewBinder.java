/*
 * Binds the avatar, nickname, temp, photo and tagContainer fields by looking up each id in the row
 * and casting it to the field's declared type. findRequiredView rejects a missing id with a
 * message that names the field. Unbind nulls all five fields so the holder stops referencing the
 * row's views.
 */
package com.evtemex.www.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class SquareRecommendAdapter$SquareRecommendViewHolder$$ViewBinder<T extends SquareRecommendAdapter.SquareRecommendViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.temp, "field 'temp'");
    target.temp = finder.castView(view, R.id.temp, "field 'temp'");
    view = finder.findRequiredView(source, R.id.photo, "field 'photo'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'");
    view = finder.findRequiredView(source, R.id.tag_container, "field 'tagContainer'");
    target.tagContainer = finder.castView(view, R.id.tag_container, "field 'tagContainer'");
  }

  @Override public void unbind(T target) {
    target.avatar = null;
    target.nickname = null;
    target.temp = null;
    target.photo = null;
    target.tagContainer = null;
  }
}
