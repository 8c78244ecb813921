/*
 * Binds NewSearchActivity's search field and tag list by id after the base binder has run. It also
 * attaches click listeners that route the cancel_search and button_search views to cancelSearch
 * and doSearch. unbind clears only the two fields, because the two buttons have no fields.
 */
package com.evtemex.www.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class NewSearchActivity$$ViewBinder<T extends NewSearchActivity>
    extends BaseActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.search_edit, "field 'searchEdit'");
    target.searchEdit = finder.castView(view, R.id.search_edit, "field 'searchEdit'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    // The view variable is reused, so each listener goes on the view found just before it.
    view = finder.findRequiredView(source, R.id.cancel_search, "method 'cancelSearch'");
    view.setOnClickListener(new CancelClickListener(this, target));
    view = finder.findRequiredView(source, R.id.button_search, "method 'doSearch'");
    view.setOnClickListener(new SearchClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.searchEdit = null;
    target.recyclerView = null;
  }
}
