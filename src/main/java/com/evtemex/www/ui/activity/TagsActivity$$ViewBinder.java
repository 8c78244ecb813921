/*
 * Butter Knife view binding for TagsActivity. After the base binder runs, it looks up the tag
 * input and the flow layout by ID, casts them and stores them in the activity's fields; unbind
 * clears both fields after the base unbind.
 */
package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.evtemex.www.R;
import com.evtemex.www.widget.FlowLayout;

// Generated code from Butter Knife. Do not modify!
public class TagsActivity$$ViewBinder<T extends com.evtemex.www.ui.activity.TagsActivity> extends com.evtemex.www.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the ID is absent from the inflated layout.
    view = finder.findRequiredView(source, R.id.et_tag, "field 'mTagEditText'");
    target.mTagEditText = finder.castView(view, R.id.et_tag, "field 'mTagEditText'");
    view = finder.findRequiredView(source, R.id.flowlayout, "field 'mFlowLayout'");
    target.mFlowLayout = finder.castView(view, R.id.flowlayout, "field 'mFlowLayout'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mTagEditText = null;
    target.mFlowLayout = null;
  }
}
