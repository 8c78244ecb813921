/*
 * Stacks views vertically with animation. Each view passed to animateAddView is added as the last
 * child and slides in from p.x to 0, while the children already present move down one child
 * height. With three children before a call, four exist briefly and the oldest is removed, leaving
 * three, with the second-oldest fading out as it drops to the third slot. addViewBelow sets up two
 * views in a fixed order, and the two delayed helpers chain these calls through a Handler that
 * must post to the UI thread, because the posted work adds views.
 */
package com.evtemex.www.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.evtemex.www.R;

/**
 * 带有动画效果的RelativeLayout
 */
public class AnimatorRelativeLayout extends RelativeLayout {

    public AnimatorRelativeLayout(Context context) {
        super(context);
    }

    public AnimatorRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatorRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    /**
     * Vertical steps use the height of one of the moving children, so the children are expected to
     * share a height; a child whose height is still 0 does not move. Each y animation starts from
     * a fixed position (0, one height, two heights) rather than the view's current one, which
     * matches where the previous call left it. Example with 100-pixel rows and two children: the
     * new view slides in at y 0, the newer old view goes from 0 to 100, and the oldest goes from
     * 100 to 200 while fading.
     */
    public void animateAddView(final View view,final Point p) {
        if (getChildCount()==0){
            ObjectAnimator anim = new ObjectAnimator();
            addView(view);
            anim = ObjectAnimator.ofFloat(view, "x", p.x, 0);
            anim.setDuration(1500).start();
        }else if (getChildCount()==1){
            View one=getChildAt(0);
            AnimatorSet animatorSet=new AnimatorSet();
            addView(view);
            ObjectAnimator anim_x=ObjectAnimator.ofFloat(view, "x", p.x, 0);
            ObjectAnimator anim_y=ObjectAnimator.ofFloat(one, "y", 0, one.getHeight());
            animatorSet.playTogether(anim_x,anim_y);
            animatorSet.setDuration(1500).start();
        }else if(getChildCount()==2){
            View one=getChildAt(0);
            View two=getChildAt(1);
            AnimatorSet animatorSet=new AnimatorSet();
            addView(view);
            ObjectAnimator anim_x=ObjectAnimator.ofFloat(view, "x", p.x, 0);
            ObjectAnimator anim_two_y=ObjectAnimator.ofFloat(two, "y", 0, one.getHeight());
            ObjectAnimator anim_one_y=ObjectAnimator.ofFloat(one, "y", one.getHeight(), one.getHeight()*2);
            ObjectAnimator anim_one_alpha=ObjectAnimator.ofFloat(one,"alpha",1.0f,0.0f);
            animatorSet.playTogether(anim_x,anim_two_y,anim_one_y,anim_one_alpha);
            animatorSet.setDuration(1500).start();

        }else{
            View three=getChildAt(2);
            View two=getChildAt(1);
            View one=getChildAt(0);
            AnimatorSet animatorSet=new AnimatorSet();
            addView(view);
            ObjectAnimator anim_x=ObjectAnimator.ofFloat(view, "x", p.x, 0);
            ObjectAnimator anim_three_y=ObjectAnimator.ofFloat(three, "y", 0, three.getHeight());
            ObjectAnimator anim_two_y=ObjectAnimator.ofFloat(two, "y", two.getHeight(), two.getHeight()*2);
            ObjectAnimator anim_two_alpha=ObjectAnimator.ofFloat(two,"alpha",1.0f,0.0f);
            animatorSet.playTogether(anim_x,anim_three_y,anim_two_y,anim_two_alpha);
            animatorSet.setDuration(1500).start();
            removeView(one);
        }
    }

    /**
     * Replaces all children. secondView is added first, so it is index 0 and firstView is index 1,
     * which is the order animateAddView later reads. secondView is added before its layout params
     * are read, so addView has already given it params of this layout for the cast.
     */
    public void addViewBelow(View firstView,View secondView){
        removeAllViews();
        this.addView(secondView);
        this.addView(firstView);
        // firstView gets the fixed id oneid so the BELOW rule can anchor to it; calling this again
        // gives that id to the new firstView.
        firstView.setId(R.id.oneid);
        RelativeLayout.LayoutParams layoutParams = (LayoutParams) secondView.getLayoutParams();
        layoutParams.addRule(RelativeLayout.BELOW, R.id.oneid);
        secondView.setLayoutParams(layoutParams);
    }

    private View first;
    private Point point;

    /**
     * Animates two in at once, then one 1000 ms later, so the two 1500 ms animations overlap for
     * 500 ms.
     */
    public void addViewWithDelay(final View one,final View two,final Point p,final Handler handler){
        first=one;
        point=p;
        animateAddView(two, p);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animateAddView(one, p);
            }
        },1000);
    }
    /**
     * Places secondView above thirdView at once, then posts animateAddView for firstView with a 1
     * ms delay, so it runs in a later message. By then there are two children, so the two-child
     * branch runs and thirdView, at index 0, fades out.
     */
    public void addViewAfterDelay(final View firstView,View secondView,View thirdView,final Point p,Handler handler){
        addViewBelow(secondView,thirdView);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                animateAddView(firstView, p);
            }
        },1);
    }

}
