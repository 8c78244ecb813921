package com.evtemex.www.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Grid image that lets go of its picture when it leaves the window, so the bitmaps of cells that
 * scrolled away can be freed.
 */
public class HXRecyclingImageView extends ImageView {

    public HXRecyclingImageView(Context context) {
        super(context);
    }

    public HXRecyclingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDetachedFromWindow() {
        setImageDrawable(null);
        super.onDetachedFromWindow();
    }
}
