/*
 * Wires the post-composing screen's title row, title and content inputs, mentioned-users text,
 * image container and two share toggles onto a PostContentActivity after the base binder's fields.
 * Click listeners go on the Weibo, Moments and mention buttons; unbind nulls the seven fields it
 * set.
 */
package com.evtemex.www.ui.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class PostContentActivity$$ViewBinder<T extends PostContentActivity> extends BaseActivity$$ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Every view here is required, so a layout missing any of these ids fails the whole bind.
        view = finder.findRequiredView(source, R.id.record_title, "field 'mTitleLayout'");
        target.mTitleLayout = finder.castView(view, R.id.record_title, "field 'mTitleLayout'");
        view = finder.findRequiredView(source, R.id.et_record_title, "field 'mRecordTitle'");
        target.mRecordTitle = finder.castView(view, R.id.et_record_title, "field 'mRecordTitle'");
        view = finder.findRequiredView(source, R.id.et_content, "field 'mContent'");
        target.mContent = finder.castView(view, R.id.et_content, "field 'mContent'");
        view = finder.findRequiredView(source, R.id.at_users, "field 'mAtUsers'");
        target.mAtUsers = finder.castView(view, R.id.at_users, "field 'mAtUsers'");
        view = finder.findRequiredView(source, R.id.image_container, "field 'mImageContainer'");
        target.mImageContainer = finder.castView(view, R.id.image_container, "field 'mImageContainer'");
        view = finder.findRequiredView(source, R.id.button_weibo, "field 'weiboButton' and method 'selectWeibo'");
        target.weiboButton = finder.castView(view, R.id.button_weibo, "field 'weiboButton'");
        // Each listener is given this binder and the target, and stays on its view after unbind.
        view.setOnClickListener(new WeiboButtonClickListener(this,target));
        view = finder.findRequiredView(source, R.id.button_moments, "field 'momentsButton' and method 'selectMoments'");
        target.momentsButton = finder.castView(view, R.id.button_moments, "field 'momentsButton'");
        view.setOnClickListener(new MomentsButtonClickListener(this,target));
        // The mention button has no field on the target, so only its listener is attached and
        // unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.button_at, "method 'at'");
        view.setOnClickListener(new AtButtonClickListener(this,target));
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.mTitleLayout = null;
        target.mRecordTitle = null;
        target.mContent = null;
        target.mAtUsers = null;
        target.mImageContainer = null;
        target.weiboButton = null;
        target.momentsButton = null;
    }
}
