/*
 * Copies views from the inflated fragment layout into NewMineFragment's fields and attaches click
 * listeners, after the BaseFragment binder has bound its own fields. Every lookup goes through
 * findRequiredView, so a layout missing any of these ids fails binding with an error quoting the
 * description string, such as "field 'nickname'". The avatar view is both stored and given a
 * listener. The header background and the eight buttons are looked up only for their listeners.
 * unbind reverses just the field assignments, nulling each one after the base class has unbound
 * its own.
 */
package com.evtemex.www.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

/**
 * T is bounded by NewMineFragment so the generated assignments can reach its package-private
 * fields directly.
 */
public class NewMineFragment$$ViewBinder<T extends NewMineFragment> extends BaseFragment$$ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    // Holds a view that is needed past a single statement: either one that is both cast into a
    // field and given a listener, or one that only takes a listener.
    View view;
    target.headerImage = finder.castView((View) finder.findRequiredView(source, R.id.header_image,
        "field 'headerImage'"), R.id.header_image, "field 'headerImage'");
    target.nickname = finder.castView((View) finder.findRequiredView(source, R.id.nickname, 
        "field 'nickname'"), R.id.nickname, "field 'nickname'");
    target.gender = finder.castView((View) finder.findRequiredView(source, R.id.iv_gender, 
        "field 'gender'"), R.id.iv_gender, "field 'gender'");
    target.signature = finder.castView((View) finder.findRequiredView(source, R.id.tv_sign, 
        "field 'signature'"), R.id.tv_sign, "field 'signature'");
    // One lookup serves both the avatar field and its click listener, which is why the description
    // names the field and the method editProfile together.
    view = finder.findRequiredView(source, R.id.avatar,
        "field 'avatar' and method 'editProfile'");
    target.avatar = finder.castView(view,R.id.avatar, "field 'avatar'");
    view.setOnClickListener(new MineAvatarClickListener(this, target));
    target.followNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_follow_number, 
        "field 'followNumber'"), R.id.tv_follow_number, "field 'followNumber'");
    target.fansNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_fans_number, 
        "field 'fansNumber'"), R.id.tv_fans_number, "field 'fansNumber'");
    target.favorNumber = finder.castView((View) finder.findRequiredView(source, R.id.number_favor, 
        "field 'favorNumber'"), R.id.number_favor, "field 'favorNumber'");
    target.threadNumber = finder.castView((View) finder.findRequiredView(source, R.id.number_thread, 
        "field 'threadNumber'"), R.id.number_thread, "field 'threadNumber'");
    target.changeBg = finder.castView((View) finder.findRequiredView(source, R.id.change_background, 
        "field 'changeBg'"), R.id.change_background, "field 'changeBg'");
    // newMessageDot is declared as a plain View, so it needs no cast.
    target.newMessageDot = finder.findRequiredView(source, R.id.message_red_dot, 
        "field 'newMessageDot'");
    // bg_header has no field; the view is kept only long enough to set its listener.
    view = finder.findRequiredView(source, R.id.bg_header,
        "method 'changeHeaderImage'");
    view.setOnClickListener(new MineHeaderClickListener(this, target));
    view = finder.findRequiredView(source, R.id.button_follow,
        "method 'goFollowList'");
    view.setOnClickListener(new MineFollowClickListener(this, target));
    view = finder.findRequiredView(source, R.id.button_fans,
        "method 'goFansList'");
    view.setOnClickListener(new MineFansClickListener(this, target));
    view = finder.findRequiredView(source, R.id.button_favor,
        "method 'goFavorList'");
    view.setOnClickListener(new MineFavorClickListener(this, target));
    view = finder.findRequiredView(source, R.id.button_thread,
        "method 'goThreadList'");
    view.setOnClickListener(new MineThreadClickListener(this, target));
    view = finder.findRequiredView(source, R.id.button_invite,
        "method 'inviteFriends'");
    view.setOnClickListener(new MineInviteClickListener(this, target));
    view = finder.findRequiredView(source, R.id.button_exchange,
        "method 'exchangeGift'");
    view.setOnClickListener(new MineExchangeClickListener(this, target));
    view = finder.findRequiredView(source, R.id.button_message,
        "method 'goMessages'");
    view.setOnClickListener(new MineMessageClickListener(this, target));
    view = finder.findRequiredView(source, R.id.button_setting,
        "method 'goSetting'");
    view.setOnClickListener(new MineSettingClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Base fields are cleared first; the listeners set in bind stay on their views, and only the
    // fragment's references are dropped.
    super.unbind(target);
    target.headerImage = null;
    target.nickname = null;
    target.gender = null;
    target.signature = null;
    target.avatar = null;
    target.followNumber = null;
    target.fansNumber = null;
    target.favorNumber = null;
    target.threadNumber = null;
    target.changeBg = null;
    target.newMessageDot = null;
  }
}
