/*
 * Binds FeedbackActivity's feedback text box and recycler view after the BaseActivity bindings,
 * and clears both on unbind. If either id is missing from the layout, binding fails.
 */
package com.evtemex.www.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class FeedbackActivity$$ViewBinder<T extends com.evtemex.www.ui.activity.FeedbackActivity> extends com.evtemex.www.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_feedback, "field 'et_feedback'");
    target.et_feedback = finder.castView(view, R.id.et_feedback, "field 'et_feedback'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
    // castView fails at bind time if the view at this id is not a RecyclerView.
    target.recycler_view = finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.et_feedback = null;
    target.recycler_view = null;
  }
}
