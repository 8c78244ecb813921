/*
 * Binds ChangePhoneActivity's phone and code fields, its send-code button and its done button to
 * required views, and routes clicks on the two buttons to sendValidCode and done. The base binder
 * runs first on bind and on unbind, and unbind clears all four fields.
 */
package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtemex.www.R;

public class ChangePhoneActivity$$ViewBinder<T extends ChangePhoneActivity> extends BaseActivity$$ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.et_phone_num, "field 'mPhoneEdit'");
        target.mPhoneEdit = finder.castView(view, R.id.et_phone_num, "field 'mPhoneEdit'");
        // The same view serves as the mSendValid field and as the trigger for sendValidCode. Its
        // click is debounced, so one quick double tap asks for a code once.
        view = finder.findRequiredView(source, R.id.send_valid_code, "field 'mSendValid' and method 'sendValidCode'");
        target.mSendValid = finder.castView(view, R.id.send_valid_code, "field 'mSendValid'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.sendValidCode();
            }
        });
        view = finder.findRequiredView(source, R.id.et_valid_code, "field 'mValidEdit'");
        target.mValidEdit = finder.castView(view, R.id.et_valid_code, "field 'mValidEdit'");
        // mDone is bound both as a field and as the click source for done, again through a
        // debounced listener.
        view = finder.findRequiredView(source, R.id.done, "field 'mDone' and method 'done'");
        target.mDone = finder.castView(view, R.id.done, "field 'mDone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.done();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.mPhoneEdit = null;
        target.mSendValid = null;
        target.mValidEdit = null;
        target.mDone = null;
    }
}
