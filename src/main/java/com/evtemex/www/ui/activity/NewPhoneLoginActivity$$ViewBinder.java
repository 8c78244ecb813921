/*
 * Wires NewPhoneLoginActivity's views when bind runs. It looks up each required view by id and
 * stores the phone field, password field and WeChat image in the target. It also gives six views a
 * click listener built from this binder and the target. unbind clears only the three stored fields
 * and leaves the listeners on the views.
 */
package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class NewPhoneLoginActivity$$ViewBinder<T extends com.evtemex.www.ui.activity.NewPhoneLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout lacks the id, and castView
    // converts the view to the field's type, so a layout without et_phone_num stops binding here.
    target.mPhoneEdit = finder.castView((View) finder.findRequiredView(source, R.id.et_phone_num, "field 'mPhoneEdit'"), R.id.et_phone_num, "field 'mPhoneEdit'");
    target.mPasswordEdit = finder.castView((View) finder.findRequiredView(source, R.id.et_password, "field 'mPasswordEdit'"), R.id.et_password, "field 'mPasswordEdit'");
    // One lookup serves both the field and the click listener, so the WeChat view is fetched once
    // and reused for both.
    view = (View) finder.findRequiredView(source, R.id.wechat_login, "field 'wechatLogin' and method 'wechatLogin'");
    target.wechatLogin = finder.castView(view, R.id.wechat_login, "field 'wechatLogin'");
    view.setOnClickListener(new WechatClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.back, "method 'back'");
    view.setOnClickListener(new BackClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.login, "method 'login'");
    view.setOnClickListener(new LoginClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.forget, "method 'forgetPassword'");
    view.setOnClickListener(new ForgetPasswordClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.weibo_login, "method 'weiboLogin'");
    view.setOnClickListener(new WeiboClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.qq_login, "method 'qqLogin'");
    view.setOnClickListener(new QqClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    target.mPhoneEdit = null;
    target.mPasswordEdit = null;
    target.wechatLogin = null;
  }
}
