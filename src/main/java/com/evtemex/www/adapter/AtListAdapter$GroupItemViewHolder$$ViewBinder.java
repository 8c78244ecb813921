/*
 * Looks up the one text view of a group header row by id and binds it to the holder's textView
 * field, failing if it is absent. unbind clears that reference again.
 */
package com.evtemex.www.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class AtListAdapter$GroupItemViewHolder$$ViewBinder<T extends AtListAdapter.GroupItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'textView'");
    target.textView = finder.castView(view, R.id.text, "field 'textView'");
  }

  @Override public void unbind(T target) {
    target.textView = null;
  }
}
