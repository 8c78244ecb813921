/*
 * Binds the tag editor screen. bind stores the tag input and the flow layout into the target's
 * fields, and gives the add-tag and change-tags buttons separate click listeners without keeping
 * fields for them. Because of that, unbind only nulls the two fields, after the base binder's
 * unbind.
 */
package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class SetPersonTagsActivity$$ViewBinder<T extends SetPersonTagsActivity> extends BaseActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_tag, "field 'mTagEditText'");
    target.mTagEditText = finder.castView(view, R.id.et_tag, "field 'mTagEditText'");
    view = finder.findRequiredView(source, R.id.flowlayout, "field 'mFlowLayout'");
    target.mFlowLayout = finder.castView(view, R.id.flowlayout, "field 'mFlowLayout'");
    view = finder.findRequiredView(source, R.id.button_addtag, "method 'onClick'");
    view.setOnClickListener(new AddTagClickListener(this, target));
    view = finder.findRequiredView(source, R.id.button_changetags, "method 'onClick'");
    view.setOnClickListener(new ChangeTagsClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

    target.mTagEditText = null;
    target.mFlowLayout = null;
  }
}
