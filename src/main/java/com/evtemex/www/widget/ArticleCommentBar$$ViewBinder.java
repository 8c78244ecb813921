/*
 * Wires an ArticleCommentBar to its inflated layout: the edit and lenovo views are looked up, cast
 * and stored on the target, and the send button gets a SendClickListener built from this binder
 * and the target. unbind clears the two fields.
 */
package com.evtemex.www.widget;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class ArticleCommentBar$$ViewBinder<T extends ArticleCommentBar>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, so the layout must contain all three views
    // bound here.
    view = finder.findRequiredView(source, R.id.edit, "field 'editText'");
    target.editText = finder.castView(view, R.id.edit, "field 'editText'");
    view = finder.findRequiredView(source, R.id.lenovo, "field 'lenovo'");
    target.lenovo = finder.castView(view, R.id.lenovo, "field 'lenovo'");
    view = finder.findRequiredView(source, R.id.button_send, "method 'onSendClick'");
    ((View) view).setOnClickListener(new SendClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.editText = null;
    target.lenovo = null;
  }
}
