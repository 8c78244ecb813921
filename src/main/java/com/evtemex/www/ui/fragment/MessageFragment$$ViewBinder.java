/*
 * Binds the titlebar view of a MessageFragment after the BaseRecyclerFragment binder has bound its
 * own views, and clears that one field again in unbind.
 */
package com.evtemex.www.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;
import com.evtemex.www.widget.TitleBar;

public class MessageFragment$$ViewBinder<T extends com.evtemex.www.ui.fragment.MessageFragment> extends com.evtemex.www.ui.fragment.BaseRecyclerFragment$$ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.titlebar, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.titlebar, "field 'titleBar'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.titleBar = null;
  }
}
