/*
 * Draws a vertical index strip of the 26 capital letters plus "#" in equal rows, highlights the
 * row under the finger, and reports that letter to an OnTouchAssortListener. dispatchTouchEvent
 * maps each touch's y to a row and updates selectedIndex, which onDraw reads after invalidate to
 * pick the highlighted letter.
 */
package com.evtemex.www.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

public class AssortView extends Button{

	private String[] letters={"A","B","C","D","E","F","G","H","I","J","K","L","M","N","O","P","Q","R","S","T","U","V","W","X","Y","Z","#"};
	private Paint paint=new Paint();
	private OnTouchAssortListener touchListener;
	/**
	 * Index into letters of the highlighted row; -1 means none.
	 */
	private int selectedIndex=-1;
	public AssortView(Context context) {
		super(context);
	}

	public AssortView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public AssortView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Row from y as a fraction of the height: with height 540 and y 100, 100/540*27 truncates
		// to 5, which is F.
		int currentIndex=(int) (event.getY()/getHeight()*letters.length);
		if (currentIndex>=0&&currentIndex<letters.length) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				selectedIndex=currentIndex;
				if (touchListener!=null) {
					touchListener.onLetterSelected(letters[selectedIndex]);
				}
				break;
			case MotionEvent.ACTION_UP:
				if (touchListener!=null) {
					touchListener.onLetterReleased();
				}
				selectedIndex=-1;
				break;
			case MotionEvent.ACTION_MOVE:
				// Reports only when the finger crosses into another row, not on every move event.
				if (selectedIndex!=currentIndex) {
					selectedIndex=currentIndex;
					if (touchListener!=null) {
						touchListener.onLetterSelected(letters[selectedIndex]);
					}
				}
				break;
			default:
				break;
			}
		}else{
			// Dragging off the strip clears the selection and calls onLetterReleased on every such
			// event, not just once.
			selectedIndex=-1;
			if (touchListener!=null) {
				touchListener.onLetterReleased();
			}
		}
		// Returning true without calling super keeps every event here, so the Button's own touch
		// listener and onTouchEvent never receive them.
		invalidate();
		return true;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	
		int height=getHeight();
		int width=getWidth();
		// Integer cell height. With height 540 each row is 20 pixels, and each letter's baseline
		// sits at the bottom of its row: 20 for A, up to 540 for #.
		int cellheight=height/letters.length;
		for (int i = 0,length=letters.length; i < length; i++) {
			paint.setAntiAlias(true);
			paint.setTypeface(Typeface.DEFAULT_BOLD);
			paint.setColor(Color.parseColor("#8c8c8c"));
			paint.setTextSize(Math.round(12*getResources().getDisplayMetrics().density));
			if (i==selectedIndex) {
				paint.setColor(Color.parseColor("#ff7c54"));
				paint.setFakeBoldText(true);
				paint.setTextSize(Math.round(14*getResources().getDisplayMetrics().density));
			}
			// Centres the letter horizontally, using its measured width at the size just chosen.
			float x=width/2-paint.measureText(letters[i])/2;
			float y=cellheight*i+cellheight;
			canvas.drawText(letters[i], x, y,paint);
			// reset clears the selected letter's colour, fake bold and larger size, which is why
			// every setting is applied again for each letter.
			paint.reset();
		}
	
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
	public void setOnTouchAssortListener(OnTouchAssortListener assortListener){
		this.touchListener=assortListener;
	}
	public interface OnTouchAssortListener{
		void onLetterSelected(String s);
		void onLetterReleased();
	}

	
}
