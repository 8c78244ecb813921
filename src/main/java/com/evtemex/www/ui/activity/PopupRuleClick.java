package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.view.View;

import com.evtemex.www.util.ApiUrls;

/**
 * Menu "auction rules": opens the rules page, as the points screen opens its rule page.
 */
class PopupRuleClick implements View.OnClickListener {

    final AuctionActivity activity;

    PopupRuleClick(AuctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.popupWindow.dismiss();
        Intent intent = new Intent(activity, PlayActivity.class);
        intent.putExtra("url", ApiUrls.getBaseUrl() + "/static/auctionRule.html");
        intent.putExtra("title", "拍卖规则");
        activity.startActivity(intent);
    }
}
