/*
 * Attaches the eight views of RecordAdapter's row holder by id and releases them. bind finds each
 * id in source and casts the view to the type of its field; unbind sets every field back to null
 * so the holder stops referencing the views.
 */
package com.evtemex.www.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class RecordAdapter$ViewHolder$$ViewBinder<T extends RecordAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required: an id missing from the row layout makes binding fail with an error
    // that quotes the field name given here.
    view = finder.findRequiredView(source, R.id.record_name, "field 'record_name'");
    target.record_name = finder.castView(view, R.id.record_name, "field 'record_name'");
    view = finder.findRequiredView(source, R.id.record_score, "field 'record_score'");
    target.record_score = finder.castView(view, R.id.record_score, "field 'record_score'");
    view = finder.findRequiredView(source, R.id.record_success, "field 'record_success'");
    target.record_success = finder.castView(view, R.id.record_success, "field 'record_success'");
    view = finder.findRequiredView(source, R.id.record_code, "field 'record_code'");
    target.record_code = finder.castView(view, R.id.record_code, "field 'record_code'");
    view = finder.findRequiredView(source, R.id.record_time, "field 'record_time'");
    target.record_time = finder.castView(view, R.id.record_time, "field 'record_time'");
    // The id copy feeds the field record_copy, so the error text names the field rather than the
    // id.
    view = finder.findRequiredView(source, R.id.copy, "field 'record_copy'");
    target.record_copy = finder.castView(view, R.id.copy, "field 'record_copy'");
    view = finder.findRequiredView(source, R.id.iv_recode_itemimg, "field 'recode_img'");
    target.recode_img = finder.castView(view, R.id.iv_recode_itemimg, "field 'recode_img'");
    view = finder.findRequiredView(source, R.id.record_code_text, "field 'record_code_text'");
    target.record_code_text = finder.castView(view, R.id.record_code_text, "field 'record_code_text'");
  }

  /**
   * Only clears the fields; they stay null until bind runs again with a new source.
   */
  @Override public void unbind(T target) {
    target.record_name = null;
    target.record_score = null;
    target.record_success = null;
    target.record_code = null;
    target.record_time = null;
    target.record_copy = null;
    target.recode_img = null;
    target.record_code_text = null;
  }
}
