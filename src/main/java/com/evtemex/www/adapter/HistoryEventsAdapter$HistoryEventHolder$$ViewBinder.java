/*
 * Fills the image and text views of a HistoryEventsAdapter holder. bind finds each required id and
 * casts it, and unbind clears both fields.
 */
package com.evtemex.www.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class HistoryEventsAdapter$HistoryEventHolder$$ViewBinder<T extends HistoryEventsAdapter.HistoryEventHolder>
    implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.image = (ImageView) finder.<ImageView>castView(
            (View) finder.<View>findRequiredView(source, R.id.image, "field \'image\'"), R.id.image,
            "field \'image\'");
        target.text = (TextView) finder.<TextView>castView(
            (View) finder.<View>findRequiredView(source, R.id.text, "field \'text\'"), R.id.text,
            "field \'text\'");
    }

    /**
     * Nulls the two fields set in bind.
     */
    @Override
    public void unbind(T target) {
        target.image = null;
        target.text = null;
    }
}
