/*
 * Binds the search screen's views onto a SearchTagActivity after the parent binder has run. The
 * edit box and the list are looked up by id, cast and stored in the activity's fields. The cancel
 * view gets a debounced click listener that calls cancel(). unbind nulls the two stored fields.
 */
package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtemex.www.R;

public class SearchTagActivity$$ViewBinder<T extends SearchTagActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.edit, "field 'editText'");
    target.editText = finder.castView(view, R.id.edit, "field 'editText'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.cancel, "method 'cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.cancel();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.editText = null;
    target.recyclerView = null;
  }
}
