/*
 * Binds a blocked-customer row's name text, avatar image and unblock button to the holder's fields
 * by id; a missing view fails. unbind clears all three references.
 */
package com.evtemex.www.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class BlackListAdapter$ViewHolder$$ViewBinder<T extends BlackListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.avatar, "field 'avatar'");
    target.avatar = finder.castView(view, R.id.avatar, "field 'avatar'");
    view = finder.findRequiredView(source, R.id.bt_lift_shield, "field 'bt_lift_shield'");
    // bt_lift_shield is cast to the TextView type declared in the holder.
    target.bt_lift_shield = finder.castView(view, R.id.bt_lift_shield, "field 'bt_lift_shield'");
  }

  @Override public void unbind(T target) {
    target.tv_name = null;
    target.avatar = null;
    target.bt_lift_shield = null;
  }
}
