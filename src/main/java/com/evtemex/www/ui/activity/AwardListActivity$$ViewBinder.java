/*
 * Binds the award screen's list: after the base binding wires the error view's refresh click, the
 * required view with id listview is stored in the activity's listView field, and unbind clears it.
 */
package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class AwardListActivity$$ViewBinder<T extends AwardListActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.listview, "field 'listView'");
    target.listView = finder.castView(view, R.id.listview, "field 'listView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.listView = null;
  }
}
