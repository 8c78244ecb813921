package com.evtemex.www.ui.activity;

import android.view.View;

import com.evtemex.www.R;
import com.evtemex.www.bean.SignInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the draw: keeps the points won for the face-up card, shakes the tapped card and flips it
 * when the shake ends, and shows today as signed.
 */
class DrawCallback extends StatusCallback<SignActivity> {

    final int drawNum;

    DrawCallback(SignActivity activity, int drawNum) {
        super(activity);
        this.drawNum = drawNum;
    }

    @Override
    void onAccepted(JSONObject json) throws JSONException {
        SignInfo info = activity.getGson().fromJson(json.getJSONObject("data").toString(), SignInfo.class);
        SignActivity.todayDrawSource = info.getTodayDrawSource();
        View card;
        int containerId;
        if (drawNum == 1) {
            card = activity.fl_card1;
            containerId = R.id.fl_card1;
        } else if (drawNum == 2) {
            card = activity.fl_card2;
            containerId = R.id.fl_card2;
        } else {
            card = activity.fl_card3;
            containerId = R.id.fl_card3;
        }
        card.setEnabled(false);
        activity.shakeAnimation.setAnimationListener(activity.new FlipAnimationListener(containerId));
        card.startAnimation(activity.shakeAnimation);
        activity.tv_sign.setText("你的命运已被打开");
        activity.tv_sign.setTextColor(activity.getResources().getColor(R.color.exchange_itemblack));
        activity.updateNoteText(info.getSignDateNum(), info.getSignPercent(), 1);
        activity.setResult(android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("isSign", true));
    }
}
