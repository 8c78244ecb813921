/*
 * Connects AtActivity's list and side index view for ButterKnife. bind calls the base binder, then
 * looks up both required views by id and stores them in the activity's fields; unbind clears them
 * after the base fields. No listeners are set here; AtActivity attaches its own.
 */
package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.evtemex.www.R;
import com.evtemex.www.widget.AssortView;

public class AtActivity$$ViewBinder<T extends com.evtemex.www.ui.activity.AtActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.expand_list, "field 'expandableListView'");
    target.expandableListView = finder.castView(view, R.id.expand_list, "field 'expandableListView'");
    view = finder.findRequiredView(source, R.id.assort_view, "field 'assortView'");
    target.assortView = finder.castView(view, R.id.assort_view, "field 'assortView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.expandableListView = null;
    target.assortView = null;
  }
}
