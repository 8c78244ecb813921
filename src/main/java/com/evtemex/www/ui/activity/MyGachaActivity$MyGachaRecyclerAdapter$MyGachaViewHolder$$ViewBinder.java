/*
 * Binds the icon image and name text of one award list row into its view holder, and clears both
 * on unbind. A row layout lacking either id fails during bind.
 */
package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class MyGachaActivity$MyGachaRecyclerAdapter$MyGachaViewHolder$$ViewBinder<T extends MyGachaActivity.MyGachaRecyclerAdapter.MyGachaViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'icon'");
        target.icon = finder.<ImageView>castView(view, R.id.iv_icon, "field 'icon'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'name'");
        target.name = finder.<TextView>castView(view, R.id.tv_name, "field 'name'");
    }

    @Override
    public void unbind(T target) {
        target.icon = null;
        target.name = null;
    }
}
