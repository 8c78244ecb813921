/*
 * Binds FriendListActivity's expandable friend list and its letter index view after the
 * BaseActivity bindings, and clears both fields on unbind.
 */
package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.evtemex.www.R;
import com.evtemex.www.widget.AssortView;

public class FriendListActivity$$ViewBinder<T extends com.evtemex.www.ui.activity.FriendListActivity> extends com.evtemex.www.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.expand_list, "field 'expandableListView'");
    target.expandableListView = finder.castView(view, R.id.expand_list, "field 'expandableListView'");
    view = finder.findRequiredView(source, R.id.assort_view, "field 'assortView'");
    // AssortView is a widget class from the app's widget package; the view at this id must be one,
    // or the cast fails during binding.
    target.assortView = finder.castView(view, R.id.assort_view, "field 'assortView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.expandableListView = null;
    target.assortView = null;
  }
}
