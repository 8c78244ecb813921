/*
 * Binds the photo pager screen's views to PhotoPickPagerActivity: bind looks up each required view
 * in source, casts it into its field and attaches click listeners that route to the activity's
 * check, back and next handlers, while unbind clears the four fields. The base class binding runs
 * first in both directions.
 */
package com.evtemex.www.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class PhotoPickPagerActivity$$ViewBinder<T extends PhotoPickPagerActivity> extends BaseActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // One lookup serves both the checkButton field and its click listener, so the description
        // string names both.
        view = finder.findRequiredView(source, R.id.button_check, "field 'checkButton' and method 'onCheckButtonClick'");
        target.checkButton = finder.castView(view, R.id.button_check, "field 'checkButton'");
        view.setOnClickListener(new CheckButtonClickListener(this, target));
        target.indexView = finder.castView((View) finder.findRequiredView(source, R.id.index, "field 'indexView'"), R.id.index, "field 'indexView'");
        target.viewPager = finder.castView((View) finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'");
        target.bottomBar = (View) finder.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
        ((View) finder.findRequiredView(source, R.id.title_back, "method 'back'")).setOnClickListener(new BackClickListener(this, target));
        ((View) finder.findRequiredView(source, R.id.button_ok, "method 'next'")).setOnClickListener(new NextClickListener(this, target));
    }


    @Override
    public void unbind(T target) {
        // The title_back and button_ok views only got listeners and were never stored, so only
        // these four fields need clearing.
        super.unbind(target);
        target.checkButton = null;
        target.indexView = null;
        target.viewPager = null;
        target.bottomBar = null;
    }
}
