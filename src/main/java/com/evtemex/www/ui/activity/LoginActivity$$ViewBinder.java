/*
 * Binds LoginActivity's views without a base binder: six views are found by id, and each gets its
 * own click listener class built from this binder and the target, while only wechatLogin is also
 * kept as a field.
 */
package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class LoginActivity$$ViewBinder<T extends com.evtemex.www.ui.activity.LoginActivity> implements ButterKnife.ViewBinder<T> {


  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
        // The wechat view is both a field and a click target, so it is found once and used for
        // both.
        view = finder.findRequiredView(source, R.id.wechat_login, "field 'wechatLogin' and method 'wechatLogin'");
    target.wechatLogin = finder.castView(view, R.id.wechat_login, "field 'wechatLogin'");
    view.setOnClickListener(new WechatLoginClickListener(this, target));

    // The remaining views are required only as click targets and are not stored.
    view = finder.findRequiredView(source, R.id.register, "method 'register'");
    view.setOnClickListener(new RegisterClickListener(this, target));

    view = finder.findRequiredView(source, R.id.phone_login, "method 'phoneLogin'");
    view.setOnClickListener(new PhoneLoginClickListener(this, target));

    view = finder.findRequiredView(source, R.id.suibian, "method 'suibiankankan'");
    view.setOnClickListener(new SuibianClickListener(this, target));

    view = finder.findRequiredView(source, R.id.weibo_login, "method 'weiboLogin'");
    view.setOnClickListener(new WeiboLoginClickListener(this, target));

    view = finder.findRequiredView(source, R.id.qq_login, "method 'qqLogin'");
    view.setOnClickListener(new QqLoginClickListener(this, target));
  }

  /**
   * Only the one field is cleared; the listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.wechatLogin = null;
  }
}
