/*
 * Connects ChangePasswordActivity to its layout. The old, new and repeat password fields are bound
 * to their required views, and the R.id.done view's clicks are routed to the activity's done
 * method. unbind releases the three field references after the base binder has released its own.
 */
package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtemex.www.R;

public class ChangePasswordActivity$$ViewBinder<T extends ChangePasswordActivity> extends BaseActivity$$ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.et_old, "field 'oldEdit'");
        target.oldEdit = finder.castView(view, R.id.et_old, "field 'oldEdit'");
        view = finder.findRequiredView(source, R.id.et_password, "field 'newEdit'");
        target.newEdit = finder.castView(view, R.id.et_password, "field 'newEdit'");
        view = finder.findRequiredView(source, R.id.et_password_repeat, "field 'repeatEdit'");
        target.repeatEdit = finder.castView(view, R.id.et_password_repeat, "field 'repeatEdit'");
        view = finder.findRequiredView(source, R.id.done, "method 'done'");
        // DebouncingOnClickListener ignores further clicks until the main thread has reset it, so
        // a rapid double tap runs done only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.done();
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.oldEdit = null;
        target.newEdit = null;
        target.repeatEdit = null;
    }
}
