/*
 * Coordinator behavior that makes a view follow an app bar by counter-translating it. It records
 * the bar's top on the first change callback and then offsets the view by how far the bar has
 * moved since then, unless the view's tag asks for it to stay put.
 */
package com.evtemex.www.ui;

import android.content.Context;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

public class BottomBarBehavior extends CoordinatorLayout.Behavior<View> {
    /**
     * -1 marks that no baseline top has been recorded yet.
     */
    private int baseTop = -1;

    public BottomBarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Only the first callback stores the baseline, so later offsets are measured from the
        // bar's first observed position.
        if (baseTop == -1) {
            baseTop = dependency.getTop();
        }
        // Any tag set on the child must be a Boolean, or the cast below fails. A tag of true
        // leaves the current translation unchanged.
        Object needHide = child.getTag();
        if (needHide == null || !(boolean) needHide) {
            // Offset is baseTop minus the current top. With a baseline of 0 and the bar at -120,
            // the child moves down 120 px.
            child.setTranslationY(-dependency.getTop() + baseTop);
        }
        return true;
    }
}
