/*
 * Decides what tapping a gacha's button does. A gacha with a pre-registration award the user
 * hasn't claimed fetches its detail. Otherwise a logged-in user opens the gacha, and a logged-out
 * user is sent to the third-party login screen. The adapter passes the same flag it used to pick
 * the button label.
 */
package com.evtemex.www.activities;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.NewleApplication;
import com.evtemex.www.bean.Gacha;

class GachaItemClickListener implements View.OnClickListener {

    final NiudanGachaAdapter adapter;

    final boolean preRegistAward;

    final Gacha gacha;

    GachaItemClickListener(NiudanGachaAdapter adapter, boolean preRegistAward, Gacha gacha) {
        this.adapter = adapter;
        this.preRegistAward = preRegistAward;
        this.gacha = gacha;
    }

    @Override
    public void onClick(View v) {
        if (preRegistAward && !gacha.isHasPreRegisted()) {
            adapter.activity.fetchGachaDetail(gacha);
        } else if (NewleApplication.getInstance().isLoggedIn()) {
            adapter.activity.openGacha(gacha);
        } else {
            Intent intent = new Intent(adapter.activity, ThirdLoginActivity.class);
            adapter.activity.startActivity(intent);
        }
    }

}
