package com.cyrovo.tubatu;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * ViewPager that, on finger-up, switches to the child page lying under the touch point.
 */
public class ClipViewPager extends ViewPager {

	public ClipViewPager(Context context) {
		super(context);
	}

	public ClipViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 根据xy坐标找到点中的子View
	 */
	private View findChildAtPoint(MotionEvent evt) {
		View target = null;
		int count = this.getChildCount();
		int location[] = new int[2];

		for (int i = 0; i < count; i++) {
			View child = this.getChildAt(i);

			child.getLocationOnScreen(location);
			int xMin = location[0];
			// Both ranges use the child's screen position and are compared with the raw screen
			// touch point. The bounds are exclusive, so a touch exactly on an edge matches no
			// child.
			int yMin = location[1];
			int xMax = location[0] + child.getWidth();
			int yMax = location[1] + child.getHeight();
			float x = evt.getRawX();
			float y = evt.getRawY();
			if (x > xMin && x < xMax && y > yMin && y < yMax) {
				target = child;
				break;
			}
		}
		return target;

	}

	/**
	 * 拦截View的事件,选中一个view.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_UP) {
			View view = findChildAtPoint(ev);
			if (view != null) {
				// Pages are added and removed out of item order, so the item index is the touched
				// page's distance from the current one (at the scroll position), in pages with margin.
				final int index = getCurrentItem() + Math.round((view.getLeft() - getScrollX() - getPaddingLeft())
						/ (float) (getWidth() - getPaddingLeft() - getPaddingRight() + getPageMargin()));
				if (getCurrentItem() != index)
					setCurrentItem(index);
			}
		}
		// The event is always passed on, so normal paging still sees it.
		return super.dispatchTouchEvent(ev);
	}

}
