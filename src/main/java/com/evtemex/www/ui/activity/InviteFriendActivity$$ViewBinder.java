/*
 * Connects InviteFriendActivity to its layout after the base binder. The invite code,
 * invited-count and description text views are assigned to the activity's fields. The tv_invide
 * and tv_beinvided views get listeners that call invite and fillCode. unbind clears the three text
 * fields but leaves the listeners attached.
 */
package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class InviteFriendActivity$$ViewBinder<T extends com.evtemex.www.ui.activity.InviteFriendActivity> extends com.evtemex.www.ui.activity.BaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each required lookup fails if its id is missing from the layout, so the bound fields are
    // non-null once bind returns.
    view = finder.findRequiredView(source, R.id.tv_invitecode, "field 'tv_invitecode'");
    target.tv_invitecode = finder.castView(view, R.id.tv_invitecode, "field 'tv_invitecode'");
    view = finder.findRequiredView(source, R.id.tv_invided_num, "field 'tv_invided_num'");
    target.tv_invided_num = finder.castView(view, R.id.tv_invided_num, "field 'tv_invided_num'");
    view = finder.findRequiredView(source, R.id.tv_invide_script, "field 'tv_invide_script'");
    target.tv_invide_script = finder.castView(view, R.id.tv_invide_script, "field 'tv_invide_script'");
    view = finder.findRequiredView(source, R.id.tv_invide, "method 'invite'");
    view.setOnClickListener(new InviteClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_beinvided, "method 'fillCode'");
    view.setOnClickListener(new FillCodeClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tv_invitecode = null;
    target.tv_invided_num = null;
    target.tv_invide_script = null;
  }
}
