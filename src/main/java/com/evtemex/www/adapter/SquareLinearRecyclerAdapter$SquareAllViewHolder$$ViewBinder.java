/*
 * Connects a topic-list row holder to its views. bind finds each required child by layout id in
 * the given source and assigns it, cast to the field's type, to the matching holder field. unbind
 * sets those same fields back to null, so the two methods must list the same fields as the
 * holder's annotated ones.
 */
package com.evtemex.www.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class SquareLinearRecyclerAdapter$SquareAllViewHolder$$ViewBinder<T extends SquareLinearRecyclerAdapter.SquareAllViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.nickname, "field 'nickname'");
    target.nickname = finder.castView(view, R.id.nickname, "field 'nickname'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
    view = finder.findRequiredView(source, R.id.follow, "field 'follow'");
    target.follow = finder.castView(view, R.id.follow, "field 'follow'");
    view = finder.findRequiredView(source, R.id.photo, "field 'photo'");
    target.photo = finder.castView(view, R.id.photo, "field 'photo'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    // The description uses the field name (likecount), not the id name (like_count); the same
    // holds for commentcount, tagContainer and photonum.
    view = finder.findRequiredView(source, R.id.like_count, "field 'likecount'");
    target.likecount = finder.castView(view, R.id.like_count, "field 'likecount'");
    view = finder.findRequiredView(source, R.id.comment_count, "field 'commentcount'");
    target.commentcount = finder.castView(view, R.id.comment_count, "field 'commentcount'");
    view = finder.findRequiredView(source, R.id.like, "field 'like'");
    target.like = finder.castView(view, R.id.like, "field 'like'");
    view = finder.findRequiredView(source, R.id.comment, "field 'comment'");
    target.comment = finder.castView(view, R.id.comment, "field 'comment'");
    view = finder.findRequiredView(source, R.id.collect, "field 'collect'");
    target.collect = finder.castView(view, R.id.collect, "field 'collect'");
    view = finder.findRequiredView(source, R.id.tag_container, "field 'tagContainer'");
    target.tagContainer = finder.castView(view, R.id.tag_container, "field 'tagContainer'");
    view = finder.findRequiredView(source, R.id.heart, "field 'heart'");
    target.heart = finder.castView(view, R.id.heart, "field 'heart'");
    view = finder.findRequiredView(source, R.id.star, "field 'star'");
    target.star = finder.castView(view, R.id.star, "field 'star'");
    view = finder.findRequiredView(source, R.id.level, "field 'level'");
    target.level = finder.castView(view, R.id.level, "field 'level'");
    view = finder.findRequiredView(source, R.id.record, "field 'record'");
    target.record = finder.castView(view, R.id.record, "field 'record'");
    view = finder.findRequiredView(source, R.id.photo_num, "field 'photonum'");
    target.photonum = finder.castView(view, R.id.photo_num, "field 'photonum'");
  }

  @Override
  public void unbind(T target) {
    target.avatar = null;
    target.nickname = null;
    target.time = null;
    target.follow = null;
    target.photo = null;
    target.content = null;
    target.likecount = null;
    target.commentcount = null;
    target.like = null;
    target.comment = null;
    target.collect = null;
    target.tagContainer = null;
    target.heart = null;
    target.star = null;
    target.level = null;
    target.record = null;
    target.photonum = null;
  }
}
