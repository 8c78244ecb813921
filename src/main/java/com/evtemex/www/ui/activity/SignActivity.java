/*
 * Runs the daily sign-in screen. The sign info response is parsed into SignInfo, shown as a streak
 * message and used to lay out three card slots: either face down and tappable, or with today's
 * drawn card face up in its slot. Tapping a slot posts a draw request for that slot number and
 * disables the other two slots. The static score level and draw value are shared with the static
 * card fragments, which read them while inflating, so they must be set before the fragments are
 * added. A remedy dialog is built when the server flags a broken streak and is shown only when the
 * last sign date is not today.
 */
package com.evtemex.www.ui.activity;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.SignInfo;
import com.evtemex.www.util.ConfirmDialog;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.PreferenceHelper;
import com.zhy.http.okhttp.request.OkHttpRequest;
import com.evtemex.www.util.UserSession;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SignActivity extends BaseActivity {
    @Bind(R.id.tv_note)
    TextView tv_note;
    @Bind(R.id.fl_card1)
    FrameLayout fl_card1;
    @Bind(R.id.fl_card2)
    FrameLayout fl_card2;
    @Bind(R.id.fl_card3)
    FrameLayout fl_card3;
    @Bind(R.id.tv_sign)
    TextView tv_sign;
    CardFrontFragment frontCard1;
    CardFrontFragment frontCard2;
    CardFrontFragment frontCard3;
    CardBackFragment backCard;
    private boolean flipped = false;
    TranslateAnimation shakeAnimation;
    /**
     * Static so the static CardBackFragment can read it. CardBackFragment maps 5, 8, 10, 15 and 20
     * to face images and skips 0.
     */
    static int todayDrawSource;
    /**
     * Static for the same reason; both fragments treat 1 as the base level and any other value as
     * high.
     */
    private static int scoreLevel = 0;
    boolean pendingRemedy = false;
    int yesterdaySigin = 0;
    int signDateNum = 0;//连续签到天数
    float signPercent = 0;//超越所少用户百分比

    @Override
    public String getUrl() {
        return ApiUrls.getSignInfoUrl(this);
    }

    /**
     * Uses the device's default time zone. onSuccess compares the result by string equality with
     * the server's last sign date, so both sides must use exactly this pattern.
     */
    public static String getTodayDate() {
        Date date = new Date();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    /**
     * Sends the slot number (1, 2 or 3) as the drawNum form field, and DrawCallback is given the
     * same number. With no network it reports through handleError and sends nothing, while the
     * click handler still disables the other two slots.
     */
    private void requestDraw(int drawNum) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            handleError(-3, -1, null);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("drawNum", drawNum + "");
            new OkHttpRequest.Builder()
                    .url(ApiUrls.getDrawUrl(this))
                    .params(params)
                    .post(new DrawCallback(this, drawNum));
        }
    }

    /**
     * position is passed to replace as the container view id, so callers must give a card frame id
     * such as R.id.fl_card1, not a slot number. The last two animators apply only when a back
     * stack entry is popped, and this transaction is not added to the back stack.
     */
    private void flipCard(int position) {
        flipped = true;
        getFragmentManager().beginTransaction()
                .setCustomAnimations(
                        R.animator.card_flip_right_in, R.animator.card_flip_right_out,
                        R.animator.card_flip_left_in, R.animator.card_flip_left_out)
                .replace(position, backCard)
                .commit();
    }

    /**
     * Posts the current user id to the remedy endpoint and hands the reply to SignInfoCallback;
     * with no network it reports through handleError, like requestDraw.
     */
    final void remedySign() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            handleError(-3, -1, null);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("userID", "" + UserSession.getInstance().getUserId(this));
            new OkHttpRequest.Builder()
                    .url(ApiUrls.getRemedyUrl(this))
                    .params(params)
                    .post(new SignInfoCallback(this));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sign;
    }

    /**
     * Face-down card whose image depends only on scoreLevel at inflation time: the base back for
     * level 1 and the high back otherwise.
     */
    public static class CardFrontFragment extends Fragment {
        public CardFrontFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_card_front, container, false);
            ImageView img_front = (ImageView) view.findViewById(R.id.iv_back);
            if (scoreLevel == 1) {
                img_front.setImageResource(R.drawable.lv_base_back);
            } else {
                img_front.setImageResource(R.drawable.lv_high_back);
            }
            return view;
        }
    }

    public static class CardBackFragment extends Fragment {
        View cardBackView;
        ImageView cardBackImage;

        public CardBackFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            cardBackView = inflater.inflate(R.layout.fragment_card_back, container, false);
            cardBackImage = (ImageView) cardBackView.findViewById(R.id.img_back);
            // The two levels differ only for a draw of 10, which gets the base image at level 1
            // and the high image otherwise; 0 or any value outside the five cases leaves the
            // layout's own image.
            if (scoreLevel == 1) {
                if (todayDrawSource != 0) {
                    switch (todayDrawSource) {
                        case 5:
                            cardBackImage.setImageResource(R.drawable.lv_base_5);
                            break;
                        case 8:
                            cardBackImage.setImageResource(R.drawable.lv_base_8);
                            break;
                        case 10:
                            cardBackImage.setImageResource(R.drawable.lv_base_10);
                            break;
                        case 15:
                            cardBackImage.setImageResource(R.drawable.lv_high_15);
                            break;
                        case 20:
                            cardBackImage.setImageResource(R.drawable.lv_high_20);
                            break;
                    }
                }
            } else {
                if (todayDrawSource != 0) {
                    switch (todayDrawSource) {
                        case 5:
                            cardBackImage.setImageResource(R.drawable.lv_base_5);
                            break;
                        case 8:
                            cardBackImage.setImageResource(R.drawable.lv_base_8);
                            break;
                        case 10:
                            cardBackImage.setImageResource(R.drawable.lv_high_10);
                            break;
                        case 15:
                            cardBackImage.setImageResource(R.drawable.lv_high_15);
                            break;
                        case 20:
                            cardBackImage.setImageResource(R.drawable.lv_high_20);
                            break;
                    }
                }
            }
            return cardBackView;
        }
    }

    /**
     * The red span starts at 6, the length of the fixed prefix 已经连续签到, and covers the digits of
     * the day count. Example: signDays 3 and percent 42.5 give days "3", span [6, 7), "42.5%" and
     * 再签到4天, since 7 - 3 = 4. From 6 days on, the upgrade sentence is left out.
     */
    public void updateNoteText(int signDays, float percent, int todaySigin) {
        String shareNum = percent + "%";
        // When todaySigin is 0, a zero streak gets a plain invitation with no span.
        if (todaySigin == 0) {
            String days = signDays + "";
            SpannableString spannableString = null;
            if (signDays == 0) {
                spannableString = new SpannableString("还在等什么，快来签到赚取积分吧！(￣▽￣))");
            } else if (signDays >= 6) {
                spannableString = new SpannableString("已经连续签到" + days + "天，打败了" + shareNum + "的模玩驾驶员.");
                ForegroundColorSpan whiteSpan = new ForegroundColorSpan(Color.RED);
                spannableString.setSpan(whiteSpan, 6, days.length() + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString = new SpannableString("已经连续签到" + days + "天，打败了" + shareNum + "的模玩驾驶员,再签到" + (7 - signDays) + "天，将升级为高级签到了呦!");
                ForegroundColorSpan whiteSpan = new ForegroundColorSpan(Color.RED);
                spannableString.setSpan(whiteSpan, 6, days.length() + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            tv_note.setText(spannableString);

        } else {
            String days = signDays + "";
            SpannableString spannableString = null;
            // When todaySigin is nonzero, a zero streak still shows the count, 0天, in red.
            if (signDays == 0) {
                spannableString = new SpannableString("已经连续签到" + days + "天，打败了" + shareNum + "的模玩驾驶员.");
                ForegroundColorSpan whiteSpan = new ForegroundColorSpan(Color.RED);
                spannableString.setSpan(whiteSpan, 6, days.length() + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                if (signDays >= 6) {
                    spannableString = new SpannableString("已经连续签到" + days + "天，打败了" + shareNum + "的模玩驾驶员.");
                    ForegroundColorSpan whiteSpan = new ForegroundColorSpan(Color.RED);
                    spannableString.setSpan(whiteSpan, 6, days.length() + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString = new SpannableString("已经连续签到" + days + "天，打败了" + shareNum + "的模玩驾驶员,再签到" + (7 - signDays) + "天，将升级为高级签到了呦!");
                    ForegroundColorSpan whiteSpan = new ForegroundColorSpan(Color.RED);
                    spannableString.setSpan(whiteSpan, 6, days.length() + 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            tv_note.setText(spannableString);
        }
    }

    /**
     * Parses the whole response with Gson into SignInfo, then stores the streak values and both
     * statics before any card fragment is added, because the fragments read the statics while
     * inflating.
     */
    @Override
    protected synchronized void onSuccess(JSONObject object) {
        super.onSuccess(object);
        SignInfo info = new SignInfo();
        info = getGson().fromJson(object.toString(), SignInfo.class);

        updateNoteText(info.getSignDateNum(), info.getSignPercent(), info.getTodaySigin());
        yesterdaySigin = info.getYesterdaySigin();
        signDateNum = info.getSignDateNum();
        signPercent = info.getSignPercent();

        scoreLevel = info.getScoreLevel();
        todayDrawSource = info.getTodayDrawSource();
        // Prompt for a card still to be opened; the nonzero todaySigin branch below replaces this
        // text and color.
        tv_sign.setTextColor(getResources().getColor(R.color.main_tab_selected));
        tv_sign.setText("打开你的命运吧");

        String today = getTodayDate();
        String lastSignDate = info.getLastSignDate();
        // Once the last sign date is today, the remedy dialog is suppressed; on any other day it
        // is allowed again. The preference defaults to true when never written.
        if (lastSignDate.equals(today)) {
            PreferenceHelper.getInstance(SignActivity.this).putBoolean("retroactiveDialogShow", false);
        } else {
            PreferenceHelper.getInstance(SignActivity.this).putBoolean("retroactiveDialogShow", true);
        }

        // The dialog is built whenever isRemedy is 1, but it is shown only if the preference
        // written just above is true, that is, only when the last sign date differs from today.
        if (info.getIsRemedy() == 1) {
            final ConfirmDialog dialog = new ConfirmDialog(this);
            View view = getLayoutInflater().inflate(R.layout.sign_dialog, null);
            TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
            TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
            TextView tv_no = (TextView) view.findViewById(R.id.tv_no);

            tv_content.setText("真可惜连续" + info.getSignDateNum() + "天签到已中断，花20积分获得一次补救机会");

            tv_sure.setOnClickListener(new RemedyConfirmListener(this, dialog));
            tv_no.setOnClickListener(new RemedyCancelListener(this, dialog));

            dialog.setContentView(view, Gravity.CENTER);
            if (PreferenceHelper.getInstance(this).getBoolean("retroactiveDialogShow", true))
                dialog.show();
        }
        // With todaySigin 0, all three slots accept taps and each one gets its own front fragment.
        if (info.getTodaySigin() == 0) {
            fl_card1.setEnabled(true);
            fl_card2.setEnabled(true);
            fl_card3.setEnabled(true);
            getFragmentManager().beginTransaction().add(R.id.fl_card1, frontCard1).commit();
            getFragmentManager().beginTransaction().add(R.id.fl_card2, frontCard2).commit();
            getFragmentManager().beginTransaction().add(R.id.fl_card3, frontCard3).commit();

            updateNoteText(signDateNum, signPercent, info.getTodaySigin());

        } else {
            // Otherwise the slots stay disabled and todayDrawNum picks the slot for the single
            // backCard. For example, 2 puts it in fl_card2 with fronts in fl_card1 and fl_card3. A
            // value other than 1, 2 or 3 adds no fragments, so all three slots stay empty.
            fl_card1.setEnabled(false);
            fl_card2.setEnabled(false);
            fl_card3.setEnabled(false);

            signDateNum = info.getSignDateNum();
            switch (info.getTodayDrawNum()) {
                case 1:
                    getFragmentManager().beginTransaction().add(R.id.fl_card1, backCard).commit();
                    getFragmentManager().beginTransaction().add(R.id.fl_card2, frontCard2).commit();
                    getFragmentManager().beginTransaction().add(R.id.fl_card3, frontCard3).commit();
                    break;
                case 2:
                    getFragmentManager().beginTransaction().add(R.id.fl_card1, frontCard1).commit();
                    getFragmentManager().beginTransaction().add(R.id.fl_card2, backCard).commit();
                    getFragmentManager().beginTransaction().add(R.id.fl_card3, frontCard3).commit();
                    break;
                case 3:
                    getFragmentManager().beginTransaction().add(R.id.fl_card1, frontCard1).commit();
                    getFragmentManager().beginTransaction().add(R.id.fl_card2, frontCard2).commit();
                    getFragmentManager().beginTransaction().add(R.id.fl_card3, backCard).commit();
                    break;
            }
            tv_sign.setText("你的命运已被打开");
            tv_sign.setTextColor(getResources().getColor(R.color.exchange_itemblack));

            updateNoteText(signDateNum, signPercent, info.getTodaySigin());
        }
    }

    /**
     * The four fragments are created once here and reused by onSuccess and flipCard; backCard is a
     * single instance, so it can sit in only one slot at a time.
     */
    @Override
    public void initView() {
        super.initView();
        frontCard1 = new CardFrontFragment();
        frontCard2 = new CardFrontFragment();
        frontCard3 = new CardFrontFragment();
        backCard = new CardBackFragment();
        setTitleText("每日签到");
        setLeftButton(R.drawable.back, new SignBackClickListener(this));
        //每张卡片的抖动动画
        shakeAnimation = new TranslateAnimation(0f, -8f, 0f, 0f);
        // Each pass moves the card 8 px left over 20 ms; 6 reverse repeats make 7 passes, about
        // 140 ms in all. The overshoot interpolator carries each pass slightly past its end point.
        shakeAnimation.setInterpolator(new OvershootInterpolator());
        shakeAnimation.setDuration(20);
        shakeAnimation.setRepeatCount(6);
        shakeAnimation.setRepeatMode(Animation.REVERSE);
    }

    /**
     * Each handler requests a draw for its own slot and disables the other two slots; the tapped
     * slot itself stays enabled.
     */
    @OnClick(R.id.fl_card1)
    public void card1flip() {
        requestDraw(1);
        fl_card2.setEnabled(false);
        fl_card3.setEnabled(false);
    }

    @OnClick(R.id.fl_card2)
    public void card2flip() {
        requestDraw(2);
        fl_card1.setEnabled(false);
        fl_card3.setEnabled(false);
    }

    @OnClick(R.id.fl_card3)
    public void card3flip() {
        requestDraw(3);
        fl_card2.setEnabled(false);
        fl_card1.setEnabled(false);
    }

    /**
     * 动画监听器，动画结束时将牌面替换
     */
    class FlipAnimationListener implements Animation.AnimationListener {
        /**
         * Handed to flipCard when the animation ends, so it must be a container view id.
         */
        int position;

        public FlipAnimationListener(int position) {
            this.position = position;
        }

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            flipCard(position);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    }
}
