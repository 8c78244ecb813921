/*
 * Fills the avatar, image, nickname and content views of a FocusTrendAdapter holder. The time view
 * is not handled here: the holder's constructor looks it up, because only one of the two row
 * layouts contains it.
 */
package com.evtemex.www.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class FocusTrendAdapter$FocusTrendViewHolder$$ViewBinder<T extends FocusTrendAdapter.FocusTrendViewHolder>
    implements ButterKnife.ViewBinder<T> {

    /**
     * All four ids are required, so both row layouts must contain them.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.avatar = (ImageView) finder.<ImageView>castView(
            (View) finder.<View>findRequiredView(source, R.id.avatar, "field \'avatar\'"),
            R.id.avatar, "field \'avatar\'");
        target.image = (ImageView) finder.<ImageView>castView(
            (View) finder.<View>findRequiredView(source, R.id.image, "field \'image\'"), R.id.image,
            "field \'image\'");
        target.nickname = (TextView) finder.<TextView>castView(
            (View) finder.<View>findRequiredView(source, R.id.nickname, "field \'nickname\'"),
            R.id.nickname, "field \'nickname\'");
        target.content = (TextView) finder.<TextView>castView(
            (View) finder.<View>findRequiredView(source, R.id.content, "field \'content\'"),
            R.id.content, "field \'content\'");
    }

    /**
     * Nulls the four fields set in bind; time is left as the constructor set it.
     */
    @Override
    public void unbind(T target) {
        target.avatar = null;
        target.image = null;
        target.nickname = null;
        target.content = null;
    }
}
