/*
 * Fills the image and name views of a FocusGroupAdapter holder. bind finds each required id in the
 * source and casts it to the field's type, and unbind clears both fields again.
 */
package com.evtemex.www.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class FocusGroupAdapter$FocusGroupViewHolder$$ViewBinder<T extends FocusGroupAdapter.FocusGroupViewHolder>
    implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.image = (ImageView) finder.<ImageView>castView(
            (View) finder.<View>findRequiredView(source, R.id.image, "field \'image\'"), R.id.image,
            "field \'image\'");
        target.name = (TextView) finder.<TextView>castView(
            (View) finder.<View>findRequiredView(source, R.id.name, "field \'name\'"), R.id.name,
            "field \'name\'");
    }

    /**
     * Nulls both fields set in bind; keep the two lists in step.
     */
    @Override
    public void unbind(T target) {
        target.image = null;
        target.name = null;
    }
}
