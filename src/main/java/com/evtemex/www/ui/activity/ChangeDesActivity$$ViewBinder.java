/*
 * Binds ChangeDesActivity's et_des field to the R.id.et_des view after the base binder has bound
 * its own views, and clears the field on unbind. findRequiredView makes binding fail when the
 * layout lacks that id, rather than leaving the field null.
 */
package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class ChangeDesActivity$$ViewBinder<T extends ChangeDesActivity> extends BaseActivity$$ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.et_des, "field 'et_des'");
        target.et_des = finder.castView(view, R.id.et_des, "field 'et_des'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.et_des = null;
    }
}
