/*
 * Adds two click listeners to the recycler activity's binding: after the parent bind, the required
 * back and my_gacha views each get a listener built from this binder and the target. unbind only
 * delegates, since no fields are stored here.
 */
package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class NiudanListActivity$$ViewBinder<T extends com.evtemex.www.ui.activity.NiudanListActivity> extends BaseRecyclerActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new GachaBackClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.my_gacha, "method 'myGacha'");
    view.setOnClickListener(new MyGachaClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);

  }
}
