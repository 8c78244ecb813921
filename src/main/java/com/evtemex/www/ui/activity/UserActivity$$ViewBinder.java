/*
 * Binds the views of UserActivity's title bar to its fields and connects three clicks to
 * listeners. The follow and chat views are both stored in fields and given click listeners, while
 * the back view only gets a listener. unbind sets each stored field back to null.
 */
package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class UserActivity$$ViewBinder<T extends UserActivity> extends BaseRecyclerActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so fields and listeners from BaseRecyclerActivity are set
        // before these title bar views.
        super.bind(finder, target, source);
        // findRequiredView throws if the id is absent from the layout, and the description names
        // which field needed it, so a layout change that drops a view fails at bind time.
        target.titleImage = finder.castView((View) finder.findRequiredView(source,
                R.id.titlebar_image, "field 'titleImage'"), R.id.titlebar_image, "field 'titleImage'");
        target.titleImageContainer = finder.castView((View) finder.findRequiredView(source,
                R.id.titlebar_image_container, "field 'titleImageContainer'"), R.id.titlebar_image_container,
                "field 'titleImageContainer'");
        target.titleText = finder.castView((View) finder.findRequiredView(source, R.id.title_text,
                "field 'titleText'"), R.id.title_text, "field 'titleText'");
        target.titleRight = finder.castView((View) finder.findRequiredView(source, R.id.title_right,
                "field 'titleRight'"), R.id.title_right, "field 'titleRight'");
        // One local is reused because each view here needs both a field cast and a click listener.
        View view;
        view = finder.findRequiredView(source, R.id.title_follow, "field 'titleFollow' and method " +
                "'onFollowClick'");
        target.titleFollow = finder.castView(view, R.id.title_follow, "field 'titleFollow'");
        // The listener receives this binder and the target activity.
        view.setOnClickListener(new UserFollowClickListener(this, target));
        view = finder.findRequiredView(source, R.id.chat, "field 'titleChat' and method 'chat'");
        target.titleChat = finder.castView(view, R.id.chat, "field 'titleChat'");
        view.setOnClickListener(new UserChatClickListener(this, target));
        // title_back has no field, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.title_back, "method 'back'");
        view.setOnClickListener(new UserBackClickListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the view references the activity held.
        super.unbind(target);
        target.titleImage = null;
        target.titleImageContainer = null;
        target.titleText = null;
        target.titleRight = null;
        target.titleFollow = null;
        target.titleChat = null;
    }
}
