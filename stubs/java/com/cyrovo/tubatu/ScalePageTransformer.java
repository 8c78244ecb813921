/* Stand-in for the tubatu ClipViewPager demo's scale PageTransformer: the centred page is full size, its neighbours smaller. */
package com.cyrovo.tubatu;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    /** position is 0 for the centred page and -1 or 1 one page to either side. */
    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(Math.abs(position), 1f);
        float scale = 1f - distance * (1f - MIN_SCALE);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
