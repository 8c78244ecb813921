/*
 * Binds the text view of one search-result row into its SearchTagHolder by id and nulls that field
 * on unbind; unlike the activity binders, it has no parent binder to call.
 */
package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class SearchTagActivity$SearchTagAdapter$SearchTagHolder$$ViewBinder<T extends SearchTagActivity.SearchTagAdapter.SearchTagHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.text, "field 'textView'");
    target.textView = finder.castView(view, R.id.text, "field 'textView'");
  }

  @Override public void unbind(T target) {

    target.textView = null;
  }
}
