/*
 * Connects SetRecordTagsActivity's bound fields and click handlers to the views of its layout.
 * bind looks up each view by id with findRequiredView and casts it to the type of the target field
 * with castView. For the two guide images and the back and confirm buttons, it also attaches a
 * listener object built from this binder and the target. unbind clears every field that bind set,
 * so bind must run first; the back and confirm buttons are never stored and need no clearing.
 */
package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class SetRecordTagsActivity$$ViewBinder<T extends SetRecordTagsActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // super.bind runs first so the fields declared on BaseActivity are bound before this
        // class's own.
        super.bind(finder, target, source);

        View view;
        // The description string names the field and handler that a view serves, and ButterKnife
        // puts it in its error when the id is missing from the layout.
        view = finder.findRequiredView(source, R.id.images, "field 'images'");
        target.images = finder.castView(view, R.id.images, "field 'images'");
        view = finder.findRequiredView(source, R.id.image_to_be_tagged, "field 'imageToBeTagged'");
        target.imageToBeTagged = finder.castView(view, R.id.image_to_be_tagged, "field 'imageToBeTagged'");
        view = finder.findRequiredView(source, R.id.flowlayout, "field 'flowLayout'");
        target.flowLayout = finder.castView(view, R.id.flowlayout, "field 'flowLayout'");
        view = finder.findRequiredView(source, R.id.tag_container, "field 'tagLayout'");
        target.tagLayout = finder.castView(view, R.id.tag_container, "field 'tagLayout'");
        view = finder.findRequiredView(source, R.id.iv_recordguide, "field 'iv_recordguide' and method 'open'");
        target.iv_recordguide = finder.castView(view, R.id.iv_recordguide, "field 'iv_recordguide'");
        view.setOnClickListener(new RecordGuideClickListener(this,target));
        view = finder.findRequiredView(source, R.id.iv_record_tagguide, "field 'iv_record_tagguide' and method 'hide'");
        target.iv_record_tagguide = finder.castView(view, R.id.iv_record_tagguide, "field 'iv_record_tagguide'");
        view.setOnClickListener(new TagGuideClickListener(this,target));
        view = finder.findRequiredView(source, R.id.button_back, "method 'back'");
        view.setOnClickListener(new RecordTagsBackClickListener(this,target));
        view = finder.findRequiredView(source, R.id.tag_set_ok, "method 'allOK'");
        view.setOnClickListener(new OkClickListener(this,target));


    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.images = null;
        target.imageToBeTagged = null;
        target.flowLayout = null;
        target.tagLayout = null;
        target.iv_recordguide = null;
        target.iv_record_tagguide = null;
    }
}
