/*
 * Draws one to four text tags around a red dot ringed by four arcs, underlines each tag with a
 * line that meets the ring, and reports taps on a tag's text while dragging is off. setTags picks
 * a layout mode from the tag count and the reversed flag. Modes 0, 32, 48 and 64 serve one to four
 * tags, and each reversed mode is one higher and swaps the sides. calculateLayout then sizes the
 * view and places the dot for onMeasure and the getters. onDraw lays tags out left to right and
 * records the edge and row coordinates that pickTagAt tests touches against, so hit testing only
 * works after a draw. A background thread started by setAnimate pulses the dot radius that onDraw
 * reads on the UI thread.
 */
package com.evtemex.www.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.evtemex.www.bean.PostTag;
import com.evtemex.www.bean.Tag;

public class TagView extends View implements View.OnLongClickListener, Runnable {
  private TextPaint textPaint;
  private Paint linePaint;
  private RectF arcRect;

  /**
   * Running x position in onDraw: the right end of the left-hand column, or 0 if there is none,
   * where the ring box starts; later the right end of the right-hand column.
   */
  private float contentWidth;
  /**
   * Size reported by onMeasure, set by calculateLayout; both stay 0 until setTags runs.
   */
  private int viewWidth;
  private int viewHeight;
  private int dotCenterX;
  private int dotCenterY;

  /**
   * Layout mode: 0, 32, 48 or 64 for one to four tags, plus one when reversed; pickTagAt and the
   * tag drawing in onDraw handle only these eight values.
   */
  private int mode;
  private boolean reversed = false;
  /**
   * Radius of the red dot; run() moves it between 12 and 20, and setAnimate(false) restores 20.
   */
  private int dotRadius = 20;

  private String firstTag = "";
  private String secondTag = "";
  private String thirdTag = "";
  private String fourthTag = "";

  /**
   * Hit-test bounds written by onDraw: the x where the left-hand column ends, the x where
   * right-hand tags start, and the y of the first and second underline.
   */
  private int leftEdge;
  private int rightEdge;
  private int firstRowY;
  private int secondRowY;
  /**
   * Position and time of the last ACTION_DOWN, used to tell a tap from a drag.
   */
  private float downX;
  private float downY;
  private long downTime;
  private OnTagClickListener listener;

  /**
   * Radius of the ring around the dot; onDraw gives the ring a fixed 50 px box, which matches
   * twice this value.
   */
  private int arcRadius = 25;
  private boolean draggable = true;
  /**
   * Read by the animation thread; a thread keeps looping only while this is true and it is still
   * the current animationThread.
   */
  private volatile boolean animating = false;
  private volatile Thread animationThread;
  /**
   * Per-tick change of dotRadius, +1 or -1.
   */
  int animationStep = -1;

  public TagView(Context context) {
    super(context);
    initView();
  }

  public TagView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  /**
   * Returns the text of the tag whose region holds the point, or null. Left-hand tags need x <
   * leftEdge and right-hand tags need x > rightEdge. In a two-row column, y above firstRowY picks
   * the top tag and y below secondRowY the bottom one, so the band between the underlines matches
   * nothing. Modes 0 and 1 test x only. Example: in mode 64 with leftEdge 100 and firstRowY 55,
   * the point (5, 10) gives thirdTag.
   */
  private String pickTagAt(float x, float y) {
    String tag = null;
    // 点中标签的判断
    if (mode == 0) {
      if (x > rightEdge) {
        tag = firstTag;
      }
    } else if (mode == 32) {
      if (x > rightEdge) {
        if (y < firstRowY) {
          tag = firstTag;
        } else if (y > secondRowY) {
          tag = secondTag;
        }
      }
    } else if (mode == 48) {
      if (x < leftEdge && y < firstRowY) {
        tag = thirdTag;
      } else if (x > rightEdge) {
        if (y < firstRowY) {
          tag = firstTag;
        } else if (y > secondRowY) {
          tag = secondTag;
        }
      }
    } else if (mode == 64) {
      if (x < leftEdge) {
        if (y < firstRowY) {
          tag = thirdTag;
        } else if (y > secondRowY) {
          tag = fourthTag;
        }
      } else if (x > rightEdge) {
        if (y < firstRowY) {
          tag = firstTag;
        } else if (y > secondRowY) {
          tag = secondTag;
        }
      }
    } else if (mode == 1) {
      if (x < leftEdge) {
        tag = firstTag;
      }
    } else if (mode == 33) {
      if (x < leftEdge) {
        if (y < firstRowY) {
          tag = firstTag;
        } else if (y > secondRowY) {
          tag = secondTag;
        }
      }
    } else if (mode == 49) {
      if (x < leftEdge) {
        if (y < firstRowY) {
          tag = firstTag;
        } else if (y > secondRowY) {
          tag = secondTag;
        }
      } else if (x > rightEdge) {
        if (y < firstRowY) {
          tag = thirdTag;
        }
      }
    } else if (mode == 65) {
      if (x < leftEdge) {
        if (y < firstRowY) {
          tag = firstTag;
        } else if (y > secondRowY) {
          tag = secondTag;
        }
      } else if (x > rightEdge) {
        if (y < firstRowY) {
          tag = thirdTag;
        } else if (y > secondRowY) {
          tag = fourthTag;
        }
      }
    }
    return tag;
  }

  /**
   * Computes viewWidth, viewHeight and the dot centre for the current mode and tags, using the
   * same geometry as onDraw. Width is each column's widest tag plus 40 padding, plus the ring's
   * diameter. Example: mode 32 with tags 100 and 60 px wide gives width 140 and viewWidth
   * (int)(140 + 50) + 1 = 191.
   */
  private void calculateLayout() {
    float fontHeight = textPaint.descent() - textPaint.ascent();
    // The ring centre's y: the first underline is at font height + 20, and the centre lies
    // r·sin15° below it (about 6.47 for r = 25), so the underline meets the ring 15° above
    // horizontal.
    double firstRowLine = fontHeight + 20 + arcRadius * Math.sin(15 * Math.PI / 180);
    // One-row height reaches the bottom of the ring; the extra pixel covers what the int cast
    // truncates.
    viewHeight = (int) (firstRowLine + arcRadius);
    viewHeight = viewHeight + 1;
    // Bottom of the second row's text: its underline is 2·r·sin15° below the first, its baseline
    // one font height lower, plus the descent.
    double secondRowLine = fontHeight + 20 + arcRadius * Math.sin(15 * Math.PI / 180) * 2 + fontHeight
        + textPaint.descent();
    int height2 = (int) (secondRowLine);
    height2 = height2 + 1;
    float width = 0;
    if (mode == 0 || mode == 1) {
      width = 40 + textPaint.measureText(firstTag);
      if (mode == 0) {
        // Mode 0 puts the ring at the far left, so the dot's x is just r·cos15°, which truncates
        // to 24 for r = 25.
        dotCenterX = (int) (0 + arcRadius * Math.cos(15 * Math.PI / 180));
      } else if (mode == 1) {
        // Mode 1 draws the tag first, so the dot sits past the tag's width plus padding.
        dotCenterX = (int) (width + arcRadius * Math.cos(15 * Math.PI / 180));
      }
      // One-row modes put the dot arcRadius above the view's bottom edge.
      dotCenterY = viewHeight - arcRadius;
    } else if (mode == 32 || mode == 33) {
      float width1 = textPaint.measureText(firstTag);
      float width2 = textPaint.measureText(secondTag);
      // The two stacked tags share one column, as wide as the wider tag.
      width = (width1 > width2 ? width1 : width2) + 40;
      // Two-row modes take the larger of the ring's bottom and the second row's text bottom.
      viewHeight = viewHeight > height2 ? viewHeight : height2;
      if (mode == 32) {
        dotCenterX = (int) (0 + arcRadius * Math.cos(15 * Math.PI / 180));
      } else if (mode == 33) {
        dotCenterX = (int) (width + arcRadius * Math.cos(15 * Math.PI / 180));
      }
      dotCenterY = (int) (fontHeight + 20 + arcRadius * Math.sin(15 * Math.PI / 180));
    } else if (mode == 48 || mode == 49) {
      float width1 = textPaint.measureText(firstTag);
      float width2 = textPaint.measureText(secondTag);
      float width3 = textPaint.measureText(thirdTag);
      // Two columns plus the ring: the wider of the first two tags, the third tag, and 40 padding
      // for each column.
      width = (width1 > width2 ? width1 : width2) + width3 + 80;
      viewHeight = viewHeight > height2 ? viewHeight : height2;
      if (mode == 48) {
        // Mode 48 draws the third tag on the left, so the dot follows that column; mode 49 draws
        // the first two on the left.
        dotCenterX = (int) (width3 + 40 + arcRadius * Math.cos(15 * Math.PI / 180));
      } else if (mode == 49) {
        dotCenterX = (int) ((width1 > width2 ? width1 : width2) + 40 + arcRadius * Math.cos(15 * Math.PI / 180));
      }
      dotCenterY = (int) (fontHeight + 20 + arcRadius * Math.sin(15 * Math.PI / 180));
    } else if (mode == 64 || mode == 65) {
      float width1 = textPaint.measureText(firstTag);
      float width2 = textPaint.measureText(secondTag);
      float width3 = textPaint.measureText(thirdTag);
      float width4 = textPaint.measureText(fourthTag);
      width = width1 > width2 ? width1 : width2;
      width += width3 > width4 ? width3 : width4;
      width += 80;
      viewHeight = viewHeight > height2 ? viewHeight : height2;
      if (mode == 64) {
        // Mode 64 draws the third and fourth tags on the left; mode 65 draws the first two there.
        dotCenterX = (int) ((width3 > width4 ? width3 : width4) + 40 + arcRadius * Math.cos(15 * Math.PI / 180));
      } else if (mode == 65) {
        dotCenterX = (int) ((width1 > width2 ? width1 : width2) + 40 + arcRadius * Math.cos(15 * Math.PI / 180));
      }
      dotCenterY = (int) (fontHeight + 20 + arcRadius * Math.sin(15 * Math.PI / 180));
    }

    // Adds the ring's diameter between the columns, plus one pixel for truncation.
    viewWidth = (int) (width + 2 * arcRadius);
    viewWidth = viewWidth + 1;
  }

  private void initView() {
    textPaint = new TextPaint();
    textPaint.setFlags(TextPaint.ANTI_ALIAS_FLAG);
    textPaint.setTextAlign(Paint.Align.LEFT);
    textPaint.setTextSize(30);
    textPaint.setColor(Color.WHITE);
    textPaint.setShadowLayer(5, 0, 0, Color.GRAY);
    // Software rendering lets the paints' shadow layers show on lines, arcs and circles, which
    // hardware-accelerated drawing on older Android versions renders only for text.
    setLayerType(View.LAYER_TYPE_SOFTWARE, textPaint);
    linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    setLayerType(View.LAYER_TYPE_SOFTWARE, linePaint);
    arcRect = new RectF();
    contentWidth = 0;

    setOnLongClickListener(this);
  }

  /**
   * Moves the tags to the other side of the dot by toggling reversed and stepping mode between its
   * even value and the odd one above it, e.g. 48 to 49 and back, then recomputes the size and
   * redraws. This relies on mode already matching reversed, as setTags ensures.
   */
  public void flip() {
    reversed = !reversed;
    if (reversed) {
      mode++;
    } else {

      mode--;
    }
    calculateLayout();
    invalidate();
  }

  public boolean isReverse() {
    return reversed;
  }

  public boolean getAnimate() {
    return animating;
  }

  /**
   * Size and dot position from calculateLayout, readable before any measure or draw pass; all four
   * are 0 until setTags runs.
   */
  public int getCalculateHeight() {
    return viewHeight;
  }

  public int getCalculateWidth() {
    return viewWidth;
  }

  public int getDotCenterX() {
    return dotCenterX;
  }

  public int getDotCenterY() {
    return dotCenterY;
  }

  /**
   * Draws the left-hand tags, then the ring and dot at contentWidth, then the right-hand tags 50
   * px past it, recording leftEdge, rightEdge, firstRowY and secondRowY for pickTagAt on the way.
   * Left-hand text is right-aligned to end 20 px before the ring, right-hand text starts 20 px
   * after it, and each underline spans its whole column.
   */
  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Paint state is set again on each draw because the dot drawing below changes its style,
    // colour and shadow.
    linePaint.setStyle(Paint.Style.STROKE);
    linePaint.setColor(Color.WHITE);
    linePaint.setStrokeWidth(2);
    linePaint.setShadowLayer(5, 0, 0, Color.GRAY);
    // Reset so that modes with nothing on the left put the ring at x = 0.
    contentWidth = 0;
    float height = textPaint.descent() - textPaint.ascent();
    float firstRowLineHeight = height + 20;
    firstRowY = (int) (firstRowLineHeight);
    if (mode == 48 || mode == 1) {
      String tag = null;
      if (mode == 48) {
        tag = thirdTag;
      } else {
        tag = firstTag;
      }
      contentWidth = textPaint.measureText(tag) + 40;
      // The text baseline sits 20 px above its underline.
      canvas.drawText(tag, 20, firstRowLineHeight - 20, textPaint);
      canvas.drawLine(0, firstRowLineHeight, contentWidth, firstRowLineHeight, linePaint);
      leftEdge = (int) (contentWidth);
    }
    if (mode == 64 || mode == 33 || mode == 49 || mode == 65) {
      String tag1 = null;
      String tag2 = null;
      if (mode == 64) {
        tag1 = thirdTag;
      } else {
        tag1 = firstTag;
      }
      if (mode == 64) {
        tag2 = fourthTag;
      } else {
        tag2 = secondTag;
      }
      float width1 = textPaint.measureText(tag1);
      float width2 = textPaint.measureText(tag2);

      contentWidth = (width1 > width2 ? width1 : width2) + 40;
      canvas.drawText(tag1, contentWidth - 20 - width1, firstRowLineHeight - 20, textPaint);
      canvas.drawLine(0, firstRowLineHeight, contentWidth, firstRowLineHeight, linePaint);
      // The second underline is 2·r·sin15° below the first, where it meets the ring's 15° and 165°
      // points.
      final float secondRowLineHeight = (float) (firstRowLineHeight + arcRadius
          * Math.sin(15 * Math.PI / 180) * 2);
      secondRowY = (int) (secondRowLineHeight);
      canvas.drawLine(0, secondRowLineHeight, contentWidth, secondRowLineHeight, linePaint);
      // Second-row text hangs below its underline, with the baseline one font height lower.
      canvas.drawText(tag2, contentWidth - 20 - width2, secondRowLineHeight + height, textPaint);
      leftEdge = (int) (contentWidth);
    }
    float gap = height + 20;
    arcRect.left = contentWidth;
    // The ring box is 50 px square, with its centre r·sin15° below the first underline, so that
    // line meets the ring at 195° and 345°.
    arcRect.top = (float) (gap + arcRadius * Math.sin(15 * Math.PI / 180) - arcRadius);
    arcRect.right = contentWidth + 50;
    arcRect.bottom = arcRect.top + 50;
    // Four 60° arcs starting at 15°, 105°, 195° and 285°, measured clockwise from the positive x
    // axis, leave 30° gaps centred on the right, bottom, left and top of the ring.
    canvas.drawArc(arcRect, 195, 60, false, linePaint);
    canvas.drawArc(arcRect, 15, 60, false, linePaint);
    canvas.drawArc(arcRect, 105, 60, false, linePaint);
    canvas.drawArc(arcRect, 285, 60, false, linePaint);
    // The dot is drawn without shadow, as a red disc of dotRadius with a white centre of radius 8;
    // the shadow is then restored for the right-hand lines.
    linePaint.setShadowLayer(0, 0, 0, Color.GRAY);
    linePaint.setColor(Color.RED);
    linePaint.setStyle(Paint.Style.FILL);
    canvas.drawCircle(arcRect.left + arcRadius, arcRect.top + arcRadius, dotRadius, linePaint);
    linePaint.setColor(Color.WHITE);
    canvas.drawCircle(arcRect.left + arcRadius, arcRect.top + arcRadius, 8, linePaint);
    linePaint.setShadowLayer(5, 0, 0, Color.GRAY);
    // Right-hand tags start at the ring box's right edge.
    float tagLeft = 50 + contentWidth;
    rightEdge = (int) (tagLeft);
    if (mode == 0 || mode == 49) {
      String tag = null;
      if (mode == 0) {
        tag = firstTag;
      } else {
        tag = thirdTag;
      }
      float width = textPaint.measureText(tag);
      canvas.drawText(tag, 20 + tagLeft, gap - 20, textPaint);
      canvas.drawLine(tagLeft, gap, tagLeft + width + 40, gap, linePaint);
    }

		/*绘制右侧细节*/
    if (mode == 32 || mode == 48 || mode == 64 || mode == 65) {
      // tag1 and tag2 are the upper and lower right-hand tags for the mode.
      String tag1 = null;
      String tag2 = null;
      if (mode == 65) {
        tag1 = thirdTag;
      } else {
        tag1 = firstTag;
      }
      if (mode == 65) {
        tag2 = fourthTag;
      } else {
        tag2 = secondTag;
      }
      float width1 = textPaint.measureText(tag1);
      float width2 = textPaint.measureText(tag2);
      // contentWidth now marks the right end of the right-hand column; rightEdge was already taken
      // from tagLeft.
      contentWidth = (width1 > width2 ? width1 : width2) + tagLeft + 40;
      canvas.drawText(tag1, 20 + tagLeft, gap - 20, textPaint);
      canvas.drawLine(tagLeft, gap, contentWidth, gap, linePaint);
      final float secondRowLineHeight = (float) (gap + arcRadius
          * Math.sin(15 * Math.PI / 180) * 2);
      secondRowY = (int) (secondRowLineHeight);
      canvas.drawLine(tagLeft, secondRowLineHeight, contentWidth, secondRowLineHeight, linePaint);
      canvas.drawText(tag2, 20 + tagLeft, secondRowLineHeight + height, textPaint);
    }
  }

  @Override
  public boolean onLongClick(View v) {
    return false;
  }

  /**
   * Ignores the parent's constraints and reports the size from calculateLayout, so the view is 0
   * by 0 until setTags runs.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(viewWidth, viewHeight);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // When not draggable, every event is consumed and a tap is reported only if the up point is
    // within 1 px of the down point on both axes and comes within 300 ms.
    boolean consume = false;
    if (draggable) {
      consume = super.onTouchEvent(event);
    } else {
      switch (event.getAction()) {
        case MotionEvent.ACTION_DOWN:
          downX = event.getX();
          downY = event.getY();
          downTime = System.currentTimeMillis();
          break;
        case MotionEvent.ACTION_UP:
          float xDiff = event.getX() - downX;
          float yDiff = event.getY() - downY;
          downX = event.getX();
          downY = event.getY();
          // The tag is picked at the up position, against the bounds from the last onDraw.
          String tag = pickTagAt(downX, downY);
          if (Math.abs(xDiff) < 1 && Math.abs(yDiff) < 1 && System.currentTimeMillis() - downTime < 300) {
            if (listener != null && tag != null) {
              listener.onTagClick(tag);
            }
          }
          break;
      }
      consume = true;
    }

    return consume;
  }

  /**
   * Pulses the dot every 100 ms. The step turns to -1 at radius 20 and to +1 at 12, so from 20 it
   * goes 19, 18 … 12, 13 … 20, a 16-tick (1.6 s) cycle. postInvalidate is used because this runs
   * off the UI thread. The loop ends once animating is false or another thread is animationThread.
   */
  @Override
  public void run() {
    while (animating && Thread.currentThread() == animationThread) {
      try {
        if (animationStep == 1 && dotRadius >= 20) {
          animationStep = -1;
        } else if (animationStep == -1 && dotRadius <= 12) {
          animationStep = 1;
        }
        dotRadius += animationStep;
        postInvalidate();
        Thread.sleep(100);
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * A true while already animating starts no second thread. A false clears animationThread, so the
   * running loop exits at its next check, and resets the dot to radius 20 before redrawing.
   */
  public void setAnimate(boolean shouldAnimate) {
    if (shouldAnimate && animating) {
      return;
    }
    animating = shouldAnimate;
    if (animating) {
      animationThread = new Thread(this);
      animationThread.start();
    } else {
      animationThread = null;
      dotRadius = 20;
      invalidate();
    }
  }

  public void setDraggable(boolean draggable) {
    this.draggable = draggable;
  }

  public void setListener(OnTagClickListener listener) {
    this.listener = listener;
  }

  public void setReverse(boolean shouldReverse) {
    // Flips only when the requested side differs from the current one, so repeated calls have no
    // effect.
    if (!(shouldReverse == reversed)) {
      flip();
    }
  }

  /**
   * Stores the texts of one to four tags, chooses mode from the count and the reversed flag, then
   * recomputes the size and redraws. An empty array or more than four tags throws
   * IllegalArgumentException. Slots beyond the count keep any earlier text but are not drawn or
   * hit-tested in the chosen mode.
   */
  public void setTags(PostTag[] tags) {
    switch (tags.length) {
      case 0:
        throw new IllegalArgumentException("至少添加一个标签");
      case 1:
        if (reversed) {
          mode = 1;
        } else {
          mode = 0;
        }
        firstTag = tags[0].getContent();
        break;
      case 2:
        if (reversed) {
          mode = 33;
        } else {
          mode = 32;
        }
        firstTag = tags[0].getContent();
        secondTag = tags[1].getContent();
        break;
      case 3:
        if (reversed) {
          mode = 49;
        } else {
          mode = 48;
        }
        firstTag = tags[0].getContent();
        secondTag = tags[1].getContent();
        thirdTag = tags[2].getContent();
        break;
      case 4:
        if (reversed) {
          mode = 65;
        } else {
          mode = 64;
        }
        firstTag = tags[0].getContent();
        secondTag = tags[1].getContent();
        thirdTag = tags[2].getContent();
        fourthTag = tags[3].getContent();
        break;
      default:
        throw new IllegalArgumentException("标签个数不能超过4个");
    }
    calculateLayout();
    invalidate();
  }

  /**
   * Same count-to-mode mapping as the PostTag overload, taking text from getTag().
   */
  public void setTags(Tag[] tags) {
    switch (tags.length) {
      case 1:
        if (reversed) {
          mode = 1;
        } else {
          mode = 0;
        }
        firstTag = tags[0].getTag();
        break;
      case 2:
        if (reversed) {
          mode = 33;
        } else {
          mode = 32;
        }
        firstTag = tags[0].getTag();
        secondTag = tags[1].getTag();
        break;
      case 3:
        if (reversed) {
          mode = 49;
        } else {
          mode = 48;
        }
        firstTag = tags[0].getTag();
        secondTag = tags[1].getTag();
        thirdTag = tags[2].getTag();
        break;
      case 4:
        if (reversed) {
          mode = 65;
        } else {
          mode = 64;
        }
        firstTag = tags[0].getTag();
        secondTag = tags[1].getTag();
        thirdTag = tags[2].getTag();
        fourthTag = tags[3].getTag();
        break;
    }
    calculateLayout();
    invalidate();
  }

  /**
   * Receives the text of the tapped tag, and only while the view is not draggable.
   */
  public interface OnTagClickListener {
    void onTagClick(String tag);
  }

  /**
   * Listener of the feed lists, which act on the customer a tag names rather than on its text.
   */
  public abstract static class SimpleTagClickListener implements OnTagClickListener {
    /**
     * Does nothing with the tag text; subclasses supply onTagViewClick instead.
     */
    @Override
    public void onTagClick(String tag) {
    }

    public abstract void onTagViewClick(int customerId, View v);
  }
}
