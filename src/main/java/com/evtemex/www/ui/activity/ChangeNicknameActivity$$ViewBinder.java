/*
 * Binds ChangeNicknameActivity's et_nickname field to the R.id.et_nickname view after the base
 * binder's views are bound, and nulls it again on unbind. Because the view is looked up as
 * required, a layout without that id fails at bind time.
 */
package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class ChangeNicknameActivity$$ViewBinder<T extends ChangeNicknameActivity> extends BaseActivity$$ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.et_nickname, "field 'et_nickname'");
        target.et_nickname = finder.castView(view, R.id.et_nickname, "field 'et_nickname'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.et_nickname = null;
    }
}
