/*
 * Connects a LikeViewHolder to its row layout: bind looks up each of six views by resource id and
 * stores it, cast to the field's type, in the matching holder field, and unbind sets every one of
 * those fields back to null.
 */
package com.evtemex.www.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class LikeRecyclerAdapter$LikeViewHolder$$ViewBinder<T extends LikeRecyclerAdapter.LikeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an exception naming the field when the id is absent from the
    // row, so each id used here must exist in the layout.
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.level, "field 'level'");
    target.level = finder.castView(view, R.id.level, "field 'level'");
    view = finder.findRequiredView(source, R.id.follow, "field 'follow'");
    target.follow = finder.castView(view, R.id.follow, "field 'follow'");
    view = finder.findRequiredView(source, R.id.like, "field 'like'");
    target.like = finder.castView(view, R.id.like, "field 'like'");
    view = finder.findRequiredView(source, R.id.like_no, "field 'likeno'");
    target.likeno = finder.castView(view, R.id.like_no, "field 'likeno'");
  }

  @Override
  public void unbind(T target) {
    target.avatar = null;
    target.nickname = null;
    target.level = null;
    target.follow = null;
    target.like = null;
    target.likeno = null;
  }
}
