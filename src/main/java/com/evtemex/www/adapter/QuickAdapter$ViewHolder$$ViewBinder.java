/*
 * Attaches the five views of QuickAdapter's row holder by id and detaches them again. bind looks
 * each id up in the given source and casts it into the matching field of the target; unbind clears
 * those same fields.
 */
package com.evtemex.www.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class QuickAdapter$ViewHolder$$ViewBinder<T extends QuickAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup here is required: if an id is absent from the row layout, binding fails with an
    // error that quotes the field name given as the last argument.
    view = finder.findRequiredView(source, R.id.iv_head_image, "field 'iv_head_image'");
    target.iv_head_image = finder.castView(view, R.id.iv_head_image, "field 'iv_head_image'");
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
    target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
    view = finder.findRequiredView(source, R.id.tv_des, "field 'tv_des'");
    target.tv_des = finder.castView(view, R.id.tv_des, "field 'tv_des'");
    view = finder.findRequiredView(source, R.id.iv_lv, "field 'iv_lv'");
    target.iv_lv = finder.castView(view, R.id.iv_lv, "field 'iv_lv'");
    view = finder.findRequiredView(source, R.id.tv_hexie, "field 'tv_hexie'");
    target.tv_hexie = finder.castView(view, R.id.tv_hexie, "field 'tv_hexie'");
  }

  @Override public void unbind(T target) {
    target.iv_head_image = null;
    target.tv_nickname = null;
    target.tv_des = null;
    target.iv_lv = null;
    target.tv_hexie = null;
  }
}
