/*
 * Connects the sort-photos screen's views to its fields and click handlers. bind first lets the
 * base binder run, then looks up each required view by id in the source and stores it on the
 * target, cast where the field needs it. It also attaches listener objects that hold this binder
 * and the target. unbind, after the parent's unbind, clears the five view fields.
 */
package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class SortPhotosActivity$$ViewBinder<T extends SortPhotosActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.edit_title, "field 'mEditText'");
        target.mEditText = finder.castView(view, R.id.edit_title, "field 'mEditText'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.title_hint, "field 'titleHint' and method 'onTitleHintClick'");
        target.titleHint = finder.castView(view, R.id.title_hint, "field 'titleHint'");
        view.setOnClickListener(new TitleHintClickListener(this, target));
        view = finder.findRequiredView(source, R.id.mask, "field 'maskView' and method 'onMaskClick'");
        target.maskView = view;
        view.setOnClickListener(new MaskClickListener(this, target));
        view = finder.findRequiredView(source, R.id.guide, "field 'guideView'");
        target.guideView = view;
        // The three buttons are looked up only to attach click handlers, so no field keeps them.
        view = finder.findRequiredView(source, R.id.button_i_know, "method 'iKnow'");
        view.setOnClickListener(new IKnowClickListener(this, target));
        view = finder.findRequiredView(source, R.id.button_left, "method 'back'");
        view.setOnClickListener(new SortPhotosBackClickListener(this, target));
        view = finder.findRequiredView(source, R.id.button_next, "method 'next'");
        view.setOnClickListener(new SortPhotosNextClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling these fields drops the target's references to the views once the binding ends.
        target.mEditText = null;
        target.mRecyclerView = null;
        target.titleHint = null;
        target.maskView = null;
        target.guideView = null;
    }
}
