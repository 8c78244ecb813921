/*
 * Binds InviteFriendWebActivity's share grid and web view to views found by id, after the base
 * binder's bindings, and clears both fields again on unbind.
 */
package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class InviteFriendWebActivity$$ViewBinder<T extends com.evtemex.www.ui.activity.InviteFriendWebActivity> extends com.evtemex.www.ui.activity.BaseActivity$$ViewBinder<T>  {


  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
        // findRequiredView fails the whole bind if the id is absent, so the layout must contain
        // both gv_invite_friends and webView.
        view = finder.findRequiredView(source, R.id.gv_invite_friends, "field 'gv_invite_friends'");
    target.gv_invite_friends = finder.castView(view, R.id.gv_invite_friends, "field 'gv_invite_friends'");
        view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.gv_invite_friends = null;
    target.webView = null;
  }
}
