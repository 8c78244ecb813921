/*
 * Fills the four row views of an EventAdapter holder from its item layout. bind looks up each id
 * in the source through the finder, which needs the view to be present and casts it to the field's
 * type. unbind clears the same four fields so the holder no longer refers to those views.
 */
package com.evtemex.www.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtemex.www.R;
import com.evtemex.www.widget.DynamicHeightImageView;

public class EventAdapter$EventViewHolder$$ViewBinder<T extends EventAdapter.EventViewHolder>
    implements ButterKnife.ViewBinder<T> {

    /**
     * Each lookup carries a field description, so a missing or wrongly typed view is reported by
     * field name. All four ids must therefore exist in the row layout.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.avatar = (ImageView) finder.<ImageView>castView(
            (View) finder.<View>findRequiredView(source, R.id.avatar, "field \'avatar\'"),
            R.id.avatar, "field \'avatar\'");
        target.nickname = (TextView) finder.<TextView>castView(
            (View) finder.<View>findRequiredView(source, R.id.nickname, "field \'nickname\'"),
            R.id.nickname, "field \'nickname\'");
        target.temp = (TextView) finder.<TextView>castView(
            (View) finder.<View>findRequiredView(source, R.id.temp, "field \'temp\'"), R.id.temp,
            "field \'temp\'");
        target.photo = (DynamicHeightImageView) finder.<DynamicHeightImageView>castView(
            (View) finder.<View>findRequiredView(source, R.id.photo, "field \'photo\'"),
            R.id.photo, "field \'photo\'");
    }

    /**
     * Nulls every field that bind set; a field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.avatar = null;
        target.nickname = null;
        target.temp = null;
        target.photo = null;
    }
}
