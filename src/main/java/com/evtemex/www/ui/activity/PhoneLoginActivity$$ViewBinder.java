/*
 * Wires a PhoneLoginActivity's login view and login button from the layout after the base binder's
 * own fields, attaches the button's click handler, and nulls both fields again on unbind.
 */
package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class PhoneLoginActivity$$ViewBinder<T extends PhoneLoginActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.loginview, "field 'mLoginView'");
        target.mLoginView = finder.castView(view, R.id.loginview, "field 'mLoginView'");
        view = finder.findRequiredView(source, R.id.button_login, "field 'loginButton' and method 'onClick'");
        target.loginButton = finder.castView(view, R.id.button_login, "field 'loginButton'");
        // The listener holds the target; unbind clears only the fields and leaves this listener on
        // the button view.
        view.setOnClickListener(new LoginButtonClickListener(this,target));
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.mLoginView = null;
        target.loginButton = null;
    }
}
