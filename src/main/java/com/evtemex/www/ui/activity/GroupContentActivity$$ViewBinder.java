/*
 * Binds the group screen's name text and subscribe button into the activity after the base
 * binding, and attaches a listener object to the back button. unbind runs the base unbind and then
 * clears only the two stored fields.
 */
package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class GroupContentActivity$$ViewBinder<T extends GroupContentActivity> extends BaseRecyclerActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        super.bind(finder, target, source);
        View v = finder.findRequiredView(source, R.id.name, "field 'title'");
        target.title = finder.castView(v, R.id.name, "field 'title'");
        v = finder.findRequiredView(source, R.id.button_subscribe, "field 'subButton'");
        target.subButton = finder.castView(v, R.id.button_subscribe, "field 'subButton'");

        // The back view is given a listener but not kept in a field, so unbind leaves it alone.
        v = finder.findRequiredView(source, R.id.button_back, "method 'back'");
        v.setOnClickListener(new GroupBackClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.title = null;
        target.subButton = null;
    }
}
