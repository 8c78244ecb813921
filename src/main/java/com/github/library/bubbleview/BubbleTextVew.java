/*
 * A TextView drawn on a speech-bubble background. Arrow size, corner angle, arrow position, color
 * and arrow side are read from XML attributes in the constructor. The padding on the arrow's side
 * is then widened by the arrow size. The bubble drawable is rebuilt to the view's full size after
 * each layout and each nonzero size change. It is painted before the text so the text sits on top
 * of it.
 */
package com.github.library.bubbleview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

import com.github.bubbleview.R;

public class BubbleTextVew extends TextView {
    /**
     * Null until the first layout or size change; until then onDraw paints only the text.
     */
    private BubbleDrawable bubbleDrawable;

    private float arrowWidth;
    private float angle;
    private float arrowHeight;
    private float arrowPosition;
    private int bubbleColor;
    private BubbleDrawable.ArrowLocation arrowLocation;

    /**
     * With no attributes, every setting keeps its Java default of zero or null, so no arrow
     * padding is added.
     */
    public BubbleTextVew(Context context) {
        super(context);
        readAttributes(null);
    }

    public BubbleTextVew(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public BubbleTextVew(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
    }

    private void updateBubbleForSize() {
        updateBubbleSize(getWidth(), getHeight());
    }

    private void updateBubbleSize(int width, int height) {
        createBubble(0, width, 0, height);
    }

    private void createBubble(int left, int right, int top, int bottom) {

        // The bubble fills the view from 0,0 to width and height in the view's own coordinates.
        RectF bounds = new RectF(left, top, right, bottom);

        bubbleDrawable = new BubbleDrawable.Builder()
                .setBounds(bounds)
                .setArrowLocation(arrowLocation)
                .setFillType(BubbleDrawable.FillType.COLOR)
                .setAngle(angle)
                .setArrowHeight(arrowHeight)
                .setArrowWidth(arrowWidth)
                .setBubbleColor(bubbleColor)
                .setArrowPosition(arrowPosition)
                .build();

    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.BubbleView);
            arrowWidth = a.getDimension(R.styleable.BubbleView_arrowWidth, BubbleDrawable.Builder.DEFAULT_ARROW_WIDTH);
            arrowHeight = a.getDimension(R.styleable.BubbleView_arrowHeight, BubbleDrawable.Builder.DEFAULT_ARROW_HEIGHT);
            // angle is read with getDimension, so it is scaled to pixels like the arrow sizes.
            angle = a.getDimension(R.styleable.BubbleView_angle, BubbleDrawable.Builder.DEFAULT_ANGLE);
            arrowPosition = a.getDimension(R.styleable.BubbleView_arrowPosition, BubbleDrawable.Builder.DEFAULT_ARROW_POSITION);
            bubbleColor = a.getColor(R.styleable.BubbleView_bubbleColor, BubbleDrawable.Builder.DEFAULT_BUBBLE_COLOR);
            // When arrowLocation is not set, the value passed to fromInt is 0.
            arrowLocation = BubbleDrawable.ArrowLocation.fromInt(a.getInt(R.styleable.BubbleView_arrowLocation, 0));
            // The TypedArray is released once all values have been copied into fields.
            a.recycle();
        }
        // Runs for all three constructors, after any attributes have been read.
        applyArrowPadding();
    }

    /**
     * Widens the padding on the arrow's side so the text stays inside the bubble body.
     */
    private void applyArrowPadding() {
        // No attributes were read, so there is no arrow side to pad.
        if (arrowLocation == null) {
            return;
        }

        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        switch (arrowLocation) {
            case LEFT:
                // arrowWidth is a float, and the compound assignment truncates the sum to int. For
                // example, a padding of 10 plus an arrow of 7.6 gives 17.
                paddingLeft += arrowWidth;
                break;
            case RIGHT:
                paddingRight += arrowWidth;
                break;
            case TOP:
                paddingTop += arrowHeight;
                break;
            case BOTTOM:
                paddingBottom += arrowHeight;
                break;
        }

        // setPadding replaces all four sides. Each call adds the arrow size to the current padding
        // again, so repeated calls would stack.
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    @Override
    public void layout(int l, int t, int r, int b) {
        super.layout(l, t, r, b);
        // Runs after every layout pass, even when the size is unchanged. It uses getWidth and
        // getHeight, which super.layout has just set.
        updateBubbleForSize();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bubbleDrawable != null) {
            // Drawn before super.onDraw so the text paints over the bubble.
            bubbleDrawable.draw(canvas);
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int xNew, int yNew, int xOld, int yOld) {
        super.onSizeChanged(xNew, yNew, xOld, yOld);
        // A zero width or height is skipped here, but the next layout still rebuilds the bubble
        // from getWidth and getHeight.
        if (xNew > 0 && yNew > 0) {
            updateBubbleSize(xNew, yNew);
        }
    }
}
