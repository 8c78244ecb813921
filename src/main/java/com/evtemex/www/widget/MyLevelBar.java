/*
 * Draws a 13-step level track from an inflated layout and places a speech bubble over it.
 * setProgress marks the dots up to the given level, colours the even-level labels reached, and
 * fills the bars passed and part of the current bar. It also stores the fill fraction, the
 * remaining score and whether the bubble anchors to a dot or a bar. addBubble must run next to
 * create bubbleText; showBubble then uses those stored values to set the bubble's text and margins
 * inside progressAll. resetView re-inflates the track to clear it.
 */
package com.evtemex.www.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.library.bubbleview.BubbleTextVew;
import com.evtemex.www.R;
import com.evtemex.www.config.LevelScores;

public class MyLevelBar extends LinearLayout {
    private Context context;
    private View levelView;
    private View bubbleView;
    private RelativeLayout progressAll;
    private ProgressBar currentBar;
    /**
     * levelScores holds score thresholds indexed by level 0 to 12, and pointIds has one dot per
     * level. barIds holds the 12 bars, bar i joining dot i and dot i + 1. levelTextIds holds the
     * labels for levels 0, 2 and so on up to 12.
     */
    private int[] levelScores = {LevelScores.LEVEL_0, LevelScores.LEVEL_1, LevelScores.LEVEL_2, LevelScores.LEVEL_3, LevelScores.LEVEL_4, LevelScores.LEVEL_5, LevelScores.LEVEL_6, LevelScores.LEVEL_7, LevelScores.LEVEL_8, LevelScores.LEVEL_9, LevelScores.LEVEL_10, LevelScores.LEVEL_11, LevelScores.LEVEL_12};
    private int[] pointIds = {R.id.iv_point0, R.id.iv_point1, R.id.iv_point2, R.id.iv_point3, R.id.iv_point4, R.id.iv_point5, R.id.iv_point6, R.id.iv_point7, R.id.iv_point8, R.id.iv_point9, R.id.iv_point10, R.id.iv_point11, R.id.iv_point12};
    private int[] barIds = {R.id.pb0, R.id.pb1, R.id.pb2, R.id.pb3, R.id.pb4, R.id.pb5, R.id.pb6, R.id.pb7, R.id.pb8, R.id.pb9, R.id.pb10, R.id.pb11,};
    private int[] levelTextIds = {R.id.tv_lv0, R.id.tv_lv2, R.id.tv_lv4, R.id.tv_lv6, R.id.tv_lv8, R.id.tv_lv10, R.id.tv_lv12};
    /**
     * setProgress writes reachedTop, progress and remainingScore, and showBubble reads them.
     * reachedTop chooses a dot rather than a bar as the bubble's anchor.
     */
    private boolean reachedTop = false;
    private float progress;
    private ImageView attachImage;
    private int arrowOffset;
    private BubbleTextVew bubbleText;
    private long remainingScore;

    public MyLevelBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        levelView = LayoutInflater.from(this.context).inflate(R.layout.layout_levelprogress, null);
        progressAll = (RelativeLayout) levelView.findViewById(R.id.rl_progress_all);
        addView(levelView);
    }

    public MyLevelBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        //通过LayoutInflater的from，inflater.from,inflate三种方法实现把一个布局文件转成view或者viewgroup
        levelView = LayoutInflater.from(this.context).inflate(R.layout.layout_levelprogress, null);
        progressAll = (RelativeLayout) levelView.findViewById(R.id.rl_progress_all);
        addView(levelView);
    }

    public MyLevelBar(Context context) {
        super(context);
        this.context = context;
        //通过LayoutInflater的from，inflater.from,inflate三种方法实现把一个布局文件转成view或者viewgroup
        levelView = LayoutInflater.from(this.context).inflate(R.layout.layout_levelprogress, null);
        progressAll = (RelativeLayout) levelView.findViewById(R.id.rl_progress_all);
        addView(levelView);
    }

    public static void setViewMargin(View v, int left, int top) {
        // v must already have layout params. Only their width and height are kept, the right and
        // bottom margins become 0, and any RelativeLayout rules on v are dropped.
        ViewGroup.MarginLayoutParams margin = new ViewGroup.MarginLayoutParams(v.getLayoutParams());
        margin.setMargins(left, top, 0, 0);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(margin);
        v.setLayoutParams(layoutParams);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 14 dp at density 2.75 is 38.5,
        // which gives 39.
        return (int) (dp * scale + 0.5f);
    }

    public void resetView() {
        // Removing the old track also removes any bubble, since the bubble lives inside the old
        // progressAll.
        removeAllViews();
        levelView = LayoutInflater.from(context).inflate(R.layout.layout_levelprogress, null);
        progressAll = (RelativeLayout) levelView.findViewById(R.id.rl_progress_all);
        addView(levelView);
    }

    /**
     * 设置进度
     *
     * @param totalScore 表示的是总经验
     * @param level      表示的是当前等级
     */
    public void setProgress(int level, long totalScore) {
        // Level 0 with a nonzero score only partly fills the first bar. Level 0 with a score of 0
        // goes through the general branch below.
        if (level == 0 && !(totalScore == 0)) {
            ImageView arrowIcon = (ImageView) levelView.findViewById(R.id.iv_point0);
            arrowIcon.setImageResource(R.drawable.round_at);
            // Long integer division truncates before the float conversion: a score one third of
            // the way to LEVEL_1 gives 33, so progress is 0.33.
            float temp = 100L * totalScore / LevelScores.LEVEL_1;
            ProgressBar pb = (ProgressBar) levelView.findViewById(R.id.pb0);
            pb.setMax(100);
            pb.setProgress((int) temp);
            currentBar = pb;
            progress = temp / 100;
            remainingScore = LevelScores.LEVEL_1 - totalScore;
            reachedTop = false;

            TextView tv_level2 = (TextView) levelView.findViewById(R.id.tv_lv0);
            tv_level2.setTextColor(getResources().getColor(R.color.event_item_title));
        } else {
            //先设置进度条的圆点
            for (int i = 0; i <= level; i++) {
                ImageView arrowIcon = (ImageView) levelView.findViewById(pointIds[i]);
                if (i == level) {
                    arrowIcon.setImageResource(R.drawable.round_at);
                } else {
                    arrowIcon.setImageResource(R.drawable.round_pass);
                }
            }


            // level / 2 picks the labels of the even levels up to level: level 5 colours the
            // labels for 0, 2 and 4.
            for (int i = 0; i <= level / 2; i++) {
                TextView tv_level = (TextView) levelView.findViewById(levelTextIds[i]);
                tv_level.setTextColor(getResources().getColor(R.color.event_item_title));
            }
            for (int i = 0; i < levelScores.length; i++) {
                if (!(totalScore - levelScores[i] == 0) && totalScore - levelScores[12] < 0) {
                    // A score strictly between threshold i and the next fills every bar below i
                    // and part of bar i. For i = 12 the first test fails, so levelScores[i + 1] is
                    // not read.
                    if (totalScore - levelScores[i] > 0 && totalScore - levelScores[i + 1] < 0) {
                        for (int j = 0; j < i; j++) {
                            ProgressBar pb = (ProgressBar) levelView.findViewById(barIds[j]);
                            pb.setMax(100);
                            pb.setProgress(100);
                        }
                        reachedTop = false;
                        ProgressBar pb = (ProgressBar) levelView.findViewById(barIds[i]);
                        pb.setMax(100);
                        // This is the truncated percent of the way from threshold i to i + 1: 30
                        // points into a 120-point gap gives 25 and a progress of 0.25.
                        float temp = (totalScore - levelScores[i]) * 100L / (levelScores[i + 1] - levelScores[i]);
                        pb.setProgress((int) temp);
                        currentBar = pb;
                        progress = temp / 100;
                        //如果达到满级就不计算剩余的分数
                        if (level != 12) {
                            remainingScore = levelScores[i + 1] - totalScore;
                        }
                    }
                } else {
                    // A score exactly on threshold i, or at or above the last threshold, fills the
                    // bars below i and anchors the bubble to the current level's dot.
                    for (int j = 0; j < i; j++) {
                        ProgressBar pb = (ProgressBar) levelView.findViewById(barIds[j]);
                        pb.setMax(100);
                        pb.setProgress(100);
                    }
                    reachedTop = true;
                    attachImage = (ImageView) levelView.findViewById(pointIds[level]);
                    if (level != 12) {
                        remainingScore = levelScores[i + 1] - totalScore;
                    }
                }
            }
        }
    }

    /**
     * The argument is compared with the score constant LEVEL_6 to pick a bubble layout with a
     * left, middle or right arrow. arrowOffset is in dp and is subtracted from the bubble's left
     * margin in showBubble.
     */
    public void addBubble(long level) {
        if (level < LevelScores.LEVEL_6) {
            bubbleView = LayoutInflater.from(context).inflate(R.layout.bubble_arrowleft, null);
            bubbleText = (BubbleTextVew) bubbleView.findViewById(R.id.lebubble);
            progressAll.addView(bubbleView);
            arrowOffset = 14;
        } else if (level == LevelScores.LEVEL_6) {
            bubbleView = LayoutInflater.from(context).inflate(R.layout.bubble_arrowmid, null);
            bubbleText = (BubbleTextVew) bubbleView.findViewById(R.id.lebubble);
            progressAll.addView(bubbleView);
            arrowOffset = 54;
        } else {
            bubbleView = LayoutInflater.from(context).inflate(R.layout.bubble_arrowright, null);
            bubbleText = (BubbleTextVew) bubbleView.findViewById(R.id.lebubble);
            progressAll.addView(bubbleView);
            arrowOffset = 74;
        }
        bubbleText.setVisibility(View.INVISIBLE);
    }

    /**
     * 显示气泡，需要的参数用于定位气泡的位置，所在等级是为了显示出还差还分
     */
    public void showBubble(View view, int level) {            //显示气泡
        // Level 12 gets a completion message. Other levels show remainingScore and the next level
        // number.
        if (level != 12) {
            bubbleText.setText("到lv." + (level + 1) + "还有" + remainingScore + "积分");
        } else {
            bubbleText.setText("恭喜达到满级");
        }
        bubbleText.setVisibility(View.VISIBLE);
        int[] parrentViewsLocation = new int[2];
        view.getLocationInWindow(parrentViewsLocation);     //返回视图左上角的在窗口中的顶点
        int[] locationOffset = new int[2];
        progressAll.getLocationOnScreen(locationOffset);
        view.measure(0, 0);
        bubbleText.measure(0, 0);
        bubbleView.measure(0, 0);
        progressAll.measure(0, 0);
        int height = view.getHeight();
        int offset = 0;
        // On a dot the bubble aims at the dot's centre. On a bar it aims at the filled fraction:
        // 0.25 of a 200 px bar is 50 px in.
        if (reachedTop) {
            offset = (int) (view.getWidth() * 0.5);
        } else {
            offset = (int) (view.getWidth() * progress);
        }
        int oft = parrentViewsLocation[1] - locationOffset[1];
        int left = parrentViewsLocation[0] + offset - dpToPx(context, arrowOffset);
        // top is the anchor's vertical position relative to progressAll minus the bubble text
        // height, so the bubble sits just above the anchor.
        int top = parrentViewsLocation[1] - locationOffset[1] - bubbleText.getHeight();
        setViewMargin(bubbleView, left, top);
    }

    /**
     * Pass the result to showBubble after setProgress. It is the partly filled bar, or the current
     * level's dot when reachedTop is set.
     */
    public View getAttachView() {
        if (!reachedTop) {
            return currentBar;
        } else {
            return attachImage;
        }
    }

    @Override
    public void addView(View view) {
        super.addView(view);
    }


}
