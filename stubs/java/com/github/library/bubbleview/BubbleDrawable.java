/* Stand-in for BubbleView's BubbleDrawable: a rounded speech bubble, filled with one colour, with a triangular arrow on one side. */
package com.github.library.bubbleview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class BubbleDrawable extends Drawable {

    public enum ArrowLocation {
        LEFT, RIGHT, TOP, BOTTOM;

        /** The values of the arrowLocation attribute: 0 left, 1 right, 2 top, 3 bottom; others give LEFT. */
        public static ArrowLocation fromInt(int value) {
            for (ArrowLocation location : values()) {
                if (location.ordinal() == value) {
                    return location;
                }
            }
            return LEFT;
        }
    }

    public enum FillType {
        COLOR
    }

    private final Path path = new Path();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The body fills rect less the arrow's depth on the arrow side; the arrow's base starts
     * arrowPosition along that side, arrowWidth wide (arrowHeight on the left and right sides),
     * and its tip touches the edge of rect.
     */
    BubbleDrawable(Builder builder) {
        RectF rect = builder.rect;
        float width = builder.arrowWidth;
        float height = builder.arrowHeight;
        float position = builder.arrowPosition;
        ArrowLocation location = builder.arrowLocation == null ? ArrowLocation.LEFT : builder.arrowLocation;
        RectF body = new RectF(rect);
        switch (location) {
            case LEFT:
                body.left += width;
                triangle(body.left, rect.top + position, rect.left, rect.top + position + height / 2,
                        body.left, rect.top + position + height);
                break;
            case RIGHT:
                body.right -= width;
                triangle(body.right, rect.top + position, rect.right, rect.top + position + height / 2,
                        body.right, rect.top + position + height);
                break;
            case TOP:
                body.top += height;
                triangle(rect.left + position, body.top, rect.left + position + width / 2, rect.top,
                        rect.left + position + width, body.top);
                break;
            case BOTTOM:
                body.bottom -= height;
                triangle(rect.left + position, body.bottom, rect.left + position + width / 2, rect.bottom,
                        rect.left + position + width, body.bottom);
                break;
        }
        path.addRoundRect(body, builder.angle, builder.angle, Path.Direction.CW);
        paint.setColor(builder.bubbleColor);
        paint.setStyle(Paint.Style.FILL);
    }

    private void triangle(float x1, float y1, float x2, float y2, float x3, float y3) {
        path.moveTo(x1, y1);
        path.lineTo(x2, y2);
        path.lineTo(x3, y3);
        path.close();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {
        public static final float DEFAULT_ARROW_WIDTH = 25f;
        public static final float DEFAULT_ARROW_HEIGHT = 25f;
        public static final float DEFAULT_ANGLE = 20f;
        public static final float DEFAULT_ARROW_POSITION = 50f;
        public static final int DEFAULT_BUBBLE_COLOR = Color.LTGRAY;

        private RectF rect = new RectF();
        private ArrowLocation arrowLocation = ArrowLocation.LEFT;
        private float arrowWidth = DEFAULT_ARROW_WIDTH;
        private float arrowHeight = DEFAULT_ARROW_HEIGHT;
        private float angle = DEFAULT_ANGLE;
        private float arrowPosition = DEFAULT_ARROW_POSITION;
        private int bubbleColor = DEFAULT_BUBBLE_COLOR;

        public Builder setBounds(RectF rect) {
            this.rect = rect;
            return this;
        }

        public Builder setArrowLocation(ArrowLocation arrowLocation) {
            this.arrowLocation = arrowLocation;
            return this;
        }

        /** Only a colour fill is drawn. */
        public Builder setFillType(FillType fillType) {
            return this;
        }

        public Builder setAngle(float angle) {
            this.angle = angle;
            return this;
        }

        public Builder setArrowHeight(float arrowHeight) {
            this.arrowHeight = arrowHeight;
            return this;
        }

        public Builder setArrowWidth(float arrowWidth) {
            this.arrowWidth = arrowWidth;
            return this;
        }

        public Builder setBubbleColor(int bubbleColor) {
            this.bubbleColor = bubbleColor;
            return this;
        }

        public Builder setArrowPosition(float arrowPosition) {
            this.arrowPosition = arrowPosition;
            return this;
        }

        public BubbleDrawable build() {
            return new BubbleDrawable(this);
        }
    }
}
