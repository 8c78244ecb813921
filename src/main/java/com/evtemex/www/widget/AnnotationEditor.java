package com.evtemex.www.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Photo annotation: a tag label whose text is typed in by the user and which can be dragged over
 * the photo. In the feed it is shown with dragging off.
 */
public class AnnotationEditor extends TagLabelView {

    private boolean canDrag = true;
    private boolean dragging;
    private float lastX, lastY;
    private int touchSlop;

    public AnnotationEditor(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setHint(String hint) {
        textView.setHint(hint);
    }

    public void setReverse(boolean reverse) {
        if (reverse != isHighlighted()) {
            reverse();
        }
    }

    public void setCanDrag(boolean canDrag) {
        this.canDrag = canDrag;
    }

    /**
     * Puts the annotation's point at (x, y) of the container, in pixels.
     */
    public void moveTo(int x, int y) {
        setDotLocation(x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!canDrag) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // A move beyond the touch slop turns the touch into a drag instead of a tap.
                if (Math.abs(event.getRawX() - lastX) > touchSlop || Math.abs(event.getRawY() - lastY) > touchSlop) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canDrag) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:
                // The point follows the finger and stays inside the container.
                int x = Math.max(0, Math.min(width(), dotX + Math.round(event.getRawX() - lastX)));
                int y = Math.max(0, Math.min(height(), dotY + Math.round(event.getRawY() - lastY)));
                lastX = event.getRawX();
                lastY = event.getRawY();
                moveTo(x, y);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
        }
        return super.onTouchEvent(event);
    }
}
