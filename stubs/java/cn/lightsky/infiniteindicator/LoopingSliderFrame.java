/* Shared part of the InfiniteIndicator stand-ins: a looping ViewPager of slides with page dots and a Handler that turns the pages. */
package cn.lightsky.infiniteindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.lang.reflect.Field;

abstract class LoopingSliderFrame extends FrameLayout {

    /** With two or more slides the pager holds this many rounds of them, starting in the middle. */
    private static final int ROUNDS = 200;
    private static final int DOT_SELECTED = 0xFFFFFFFF;
    private static final int DOT_NORMAL = 0x80FFFFFF;

    final ViewPager pager;
    private final LinearLayout dots;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = 2500;
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            if (slideCount() > 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1, true);
            }
            handler.postDelayed(this, interval);
        }
    };

    LoopingSliderFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new LinearLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        int margin = dp(8);
        params.setMargins(margin, margin, margin, margin);
        addView(dots, params);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateDots();
            }
        });
    }

    abstract int slideCount();

    /** A new view for slide index, which must not be attached yet. */
    abstract View createSlideView(int index);

    public void setInterval(long interval) {
        this.interval = interval;
    }

    void startTurning() {
        handler.removeCallbacks(turnPage);
        handler.postDelayed(turnPage, interval);
    }

    void stopTurning() {
        handler.removeCallbacks(turnPage);
    }

    void placeDots(int gravity) {
        ((LayoutParams) dots.getLayoutParams()).gravity = gravity;
        dots.requestLayout();
    }

    /** Slows the pager's own page changes down by factor (2 takes twice as long). */
    void slowScrollBy(final double factor) {
        Scroller scroller = new Scroller(getContext()) {
            @Override
            public void startScroll(int startX, int startY, int dx, int dy, int duration) {
                super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
            }
        };
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(pager, scroller);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Call after slides were added: rebuilds the pages and dots and shows the first slide. */
    void slidesChanged() {
        // Set here, not in the constructor, because the subclass's slide list does not exist there.
        if (pager.getAdapter() == null) {
            pager.setAdapter(new LoopAdapter());
        } else {
            pager.getAdapter().notifyDataSetChanged();
        }
        int count = slideCount();
        dots.removeAllViews();
        for (int i = 0; i < count && count > 1; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.setMargins(dp(3), 0, dp(3), 0);
            dots.addView(dot, params);
        }
        pager.setCurrentItem(count > 1 ? count * ROUNDS / 2 : 0, false);
        updateDots();
    }

    int slideIndex(int position) {
        return position % slideCount();
    }

    private void updateDots() {
        if (dots.getChildCount() == 0) {
            return;
        }
        int selected = slideIndex(pager.getCurrentItem());
        for (int i = 0; i < dots.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == selected ? DOT_SELECTED : DOT_NORMAL);
            dots.getChildAt(i).setBackgroundDrawable(shape);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class LoopAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            int count = slideCount();
            return count > 1 ? count * ROUNDS : count;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = createSlideView(slideIndex(position));
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /** Every page is rebuilt when slides are added, since indexes shift with the count. */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
