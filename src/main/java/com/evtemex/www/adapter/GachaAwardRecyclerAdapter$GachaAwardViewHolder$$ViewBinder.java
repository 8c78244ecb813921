/*
 * Fills the stars and images containers of a GachaAwardRecyclerAdapter holder. bind finds and
 * casts both required views, and unbind clears them.
 */
package com.evtemex.www.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class GachaAwardRecyclerAdapter$GachaAwardViewHolder$$ViewBinder<T extends GachaAwardRecyclerAdapter.GachaAwardViewHolder>
    implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.stars = (LinearLayout) finder.<LinearLayout>castView(
            (View) finder.<View>findRequiredView(source, R.id.stars, "field \'stars\'"), R.id.stars,
            "field \'stars\'");
        target.images = (LinearLayout) finder.<LinearLayout>castView(
            (View) finder.<View>findRequiredView(source, R.id.images, "field \'images\'"),
            R.id.images, "field \'images\'");
    }

    /**
     * Nulls the two container fields set in bind.
     */
    @Override
    public void unbind(T target) {
        target.stars = null;
        target.images = null;
    }
}
