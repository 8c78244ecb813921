/*
 * Arranges children left to right and starts a new row whenever the next child, with its
 * horizontal margins, would not fit inside the padding. onMeasure measures every child and adds up
 * row heights and the widest row to size the container. onLayout then rebuilds the same rows from
 * the measured sizes and places each child at its margins. Both passes cast each child's params to
 * MarginLayoutParams, and the layout-params overrides keep that true for children added here.
 */
package com.evtemex.www.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    /**
     * These are the rows found by the last onLayout, cleared and rebuilt on each pass. rows.get(i)
     * pairs with rowHeights.get(i), which holds the tallest child height plus vertical margins in
     * that row.
     */
    private List<List<View>> rows = new ArrayList<List<View>>();
    private List<Integer> rowHeights = new ArrayList<Integer>();

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Children need MarginLayoutParams because measuring and layout cast every child's params
        // to that type. Children with other params are converted to it below.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Existing margins are copied. Any other params keep only their width and height and get
        // zero margins.
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Returning false makes ViewGroup convert a child's params through
        // generateLayoutParams(LayoutParams) when the child is added.
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        rows.clear();
        rowHeights.clear();

        // Wrapping uses the laid-out width with the same test as onMeasure. Example: a width of
        // 300 with 10 px padding on each side leaves 280. Three 100 px children with no margins
        // reach 100 and then 200; the third would reach 300, so it starts a second row.
        int width = getWidth();
        int lineWidth = 0;
        int lineHeight = 0;
        List<View> lineViews = new ArrayList<View>();
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (childWidth + lineWidth + lp.leftMargin + lp.rightMargin > width - getPaddingLeft() - getPaddingRight()) {
                // A child wider than the whole row wraps even when the row is empty, so an empty
                // row of height 0 is added first.
                rowHeights.add(lineHeight);
                rows.add(lineViews);
                lineWidth = 0;
                lineHeight = childHeight + lp.topMargin + lp.bottomMargin;
                lineViews = new ArrayList<View>();
            }
            lineWidth += childWidth + lp.leftMargin + lp.rightMargin;
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin + lp.bottomMargin);
            lineViews.add(child);
        }
        // The last row is never closed inside the loop, so it is added here. With no children this
        // adds one empty row.
        rowHeights.add(lineHeight);
        rows.add(lineViews);

        int left = getPaddingLeft();
        int top = getPaddingTop();

        int rowCount = rows.size();
        for (int i = 0; i < rowCount; i++) {
            lineViews = rows.get(i);
            lineHeight = rowHeights.get(i);
            int lc = lineViews.size();
            for (int j = 0; j < lc; j++) {
                View child = lineViews.get(j);
                // Gone children are not placed, but they still took part in the row split above.
                if (child.getVisibility() == View.GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int lc2 = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc2 + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc2, tc, rc, bc);

                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            }
            left = getPaddingLeft();
            top += lineHeight;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);

        int width = 0;
        int height = 0;

        int lineWidth = 0;
        int lineHeight = 0;
        int cCount = getChildCount();
        for (int i = 0; i < cCount; i++) {
            View child = getChildAt(i);
            // Margins are not passed to measureChild, so they are added to each child's size by
            // hand below.
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();

            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // On overflow the finished row's width and height are committed and this child opens
            // the next row. If the first child overflows, the empty row adds 0 height.
            if (lineWidth + childWidth > sizeWidth - getPaddingLeft() - getPaddingRight()) {
                width = Math.max(width, lineWidth);
                lineWidth = childWidth;

                height += lineHeight;
                lineHeight = childHeight;
            } else {
                lineWidth += childWidth;
                lineHeight = Math.max(lineHeight, childHeight);
            }
            // The final row has no later child to close it, so it is committed at the last index.
            // With no children, width and height stay 0 and only padding remains.
            if (i == cCount - 1) {
                width = Math.max(lineWidth, width);
                height += lineHeight;
            }
        }

        // EXACTLY takes the parent's size as given. AT_MOST and UNSPECIFIED both report content
        // plus padding, even when that exceeds an AT_MOST limit.
        setMeasuredDimension(modeWidth == MeasureSpec.EXACTLY ? sizeWidth : width + getPaddingLeft() + getPaddingRight(), modeHeight == MeasureSpec.EXACTLY ? sizeHeight : height + getPaddingTop() + getPaddingBottom());
    }


}
