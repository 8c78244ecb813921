/*
 * Shows a list of auctions: getUrl supplies the list address, and onSuccess turns each response's
 * "list" array into Auction objects, one inflated row each, appended to ll_content. A switch on
 * each auction's status code sets the row's price, labels, countdowns and action button. Click
 * listeners built from this activity and the auction handle the image, reminder and enter actions.
 * initView prepares the popup menu and title bar, remindAuction sends a reminder request for one
 * auction, and onStop dismisses the popup.
 */
package com.evtemex.www.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.Auction;
import com.evtemex.www.util.DateUtil;
import com.evtemex.www.util.NetworkUtils;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * function:福利拍卖
 */
public class AuctionActivity extends BaseActivity {
    /**
     * Filled in by the view binder; onSuccess adds one row to it per auction.
     */
    @Bind(R.id.ll_content)
    LinearLayout ll_content;

    /**
     * Created in initView and dismissed in onStop, so initView has to have run before the activity
     * stops.
     */
    PopupWindow popupWindow;
    ImageView rightImage;

    /**
     * Replaced by each successful parse; if parsing fails, the previous list (initially empty) is
     * rendered again.
     */
    List<Auction> auctions = new ArrayList<>();

    Handler handler = new AuctionHandler(this);

    /**
     * 开拍提醒
     *
     * @param auctionId 竞拍ID
     */
    final void remindAuction(int auctionId) {
        // Without a network no request is sent and the failure is reported through handleError
        // instead.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            handleError(-3, -1, null);
        } else {
            // The map stays empty; the auction ID travels only in the path, so ID 7 requests
            // "/auction/remind/7".
            HashMap<String, String> paramsMap = new HashMap<>();
            new OkHttpRequest.Builder()
                    .url(ApiUrls.buildUrl(this, "/auction/remind/" + auctionId, false))
                    .params(paramsMap)
                    .get(new RemindCallback(this));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auction;
    }

    /**
     * dp转px.
     *
     * @param context context.
     * @param f       dp.
     * @return px.
     */
    public int dp2px(Context context, float f) {
        // Scales by screen density and adds 0.5 before truncating, which rounds positive values to
        // the nearest pixel: 10.3 dp at density 2.0 gives 20.6 + 0.5 = 21.1, so 21 px.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (f * scale + 0.5f);
    }

    @Override
    protected synchronized void onSuccess(JSONObject jsonObject) {
        super.onSuccess(jsonObject);
        try {
            JSONArray array = jsonObject.getJSONArray("list");
            // The type token lets Gson build a typed list of Auction from the array's JSON text.
            auctions = getGson().fromJson(array.toString(), new AuctionListTypeToken().getType());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Rows are appended to whatever ll_content already holds; nothing here removes earlier
        // children.
        for (int i = 0; i < auctions.size(); i++) {
            // Inflated with no parent, so ll_content applies its own layout params when the row is
            // added.
            View view = getLayoutInflater().inflate(R.layout.auction_item, null);
            ImageView auction_img = (ImageView) view.findViewById(R.id.auction_img);
            TextView auction_name = (TextView) view.findViewById(R.id.auction_name);
            TextView auction_money = (TextView) view.findViewById(R.id.auction_money);
            TextView tv_auction_note = (TextView) view.findViewById(R.id.tv_auction_note);
            TextView tv_num = (TextView) view.findViewById(R.id.tv_num);
            TextView auction_distance = (TextView) view.findViewById(R.id.distance_start_text);
            TextView auction_money_mark = (TextView) view.findViewById(R.id.auction_money_mark);
            TextView auction_money_text = (TextView) view.findViewById(R.id.auction_money_text);
            ImageView iv_clock = (ImageView) view.findViewById(R.id.iv_clock);
            CountdownView cv_countdownView = (CountdownView) view.findViewById(R.id.cv_countdownView);
            CountdownView cv_countdownView_no = (CountdownView) view.findViewById(R.id.cv_countdownView_no);
            LinearLayout ll_aauction = (LinearLayout) view.findViewById(R.id.ll_aauction);
            final Auction auction = auctions.get(i);
            auction_name.setText(auction.getTitle());
            // Index 0 is read unconditionally, so every auction needs at least one image.
            Glide.with(this)
                    .load(auction.getImgs()[0])
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .crossFade()
                    .into(auction_img);
            auction_img.setOnClickListener(new AuctionImageClick(this, auction));
            // The count badge appears only for two or more images; with 3 images it shows "3".
            if (auction.getImgs().length > 1) {
                tv_num.setVisibility(View.VISIBLE);
                tv_num.setText(auction.getImgs().length + "");
            } else {
                tv_num.setVisibility(View.GONE);
            }
            // Stays 0 if a date fails to parse, so the countdown then starts from zero.
            long disTime = 0;
            // A status outside these four cases adds the row with its layout defaults and no click
            // handling.
            switch (auction.getStatus()) {
                // Status 101 shows the starting price, counts down to the begin time and offers
                // the reminder button.
                case 101:
                    auction_money_mark.setTextColor(getResources().getColor(R.color.main_tab_selected));
                    auction_money.setText(auction.getBeginPrice() + "");
                    auction_money.setTextColor(getResources().getColor(R.color.main_tab_selected));
                    auction_money_text.setVisibility(View.VISIBLE);
                    auction_money_text.setText("起拍价");
                    auction_money_text.setTextColor(getResources().getColor(R.color.exchange_itemblack));
                    auction_distance.setTextColor(getResources().getColor(R.color.exchange_itemblack));
                    auction_distance.setText("距开始 : ");
                    cv_countdownView.setVisibility(View.VISIBLE);
                    try {
                        // Milliseconds until the begin time: a begin time 90 seconds ahead gives
                        // about 90000.
                        disTime = DateUtil.parse(auction.getBeginTime(), "yyyy-MM-dd kk:mm:ss").getTime() - System.currentTimeMillis();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    cv_countdownView.start(disTime);
                    cv_countdownView_no.setVisibility(View.GONE);
                    ll_aauction.setBackgroundDrawable(getResources().getDrawable(R.drawable.square_fillet));
                    iv_clock.setImageResource(R.drawable.auction_noty_clock);
                    tv_auction_note.setText("开拍提醒");
                    // The reminder listener also receives the row's button container so it can act
                    // on that row.
                    ll_aauction.setOnClickListener(new AuctionRemindClick(this, auction, ll_aauction));
                    break;
                // Status 200 shows the newest price, counts down to the end time and opens the
                // auction on click.
                case 200:
                    auction_money_mark.setTextColor(getResources().getColor(R.color.main_tab_selected));
                    auction_money.setText(auction.getNewPrice() + "");
                    auction_money.setTextColor(getResources().getColor(R.color.main_tab_selected));
                    auction_money_text.setVisibility(View.VISIBLE);
                    auction_money_text.setText("最新价");
                    auction_money_text.setTextColor(getResources().getColor(R.color.exchange_itemblack));
                    auction_distance.setTextColor(getResources().getColor(R.color.main_tab_selected));
                    auction_distance.setText("距结束 : ");
                    ll_aauction.setBackgroundDrawable(getResources().getDrawable(R.drawable.square_fillet));
                    // The clock icon is hidden here, unlike the status 101 branch, which shows a
                    // clock image.
                    iv_clock.setVisibility(View.GONE);
                    tv_auction_note.setText("进入拍卖");
                    ll_aauction.setOnClickListener(new AuctionEnterClick(this, auction));
                    try {
                        disTime = DateUtil.parse(auction.getEndTime(), "yyyy-MM-dd kk:mm:ss").getTime() - System.currentTimeMillis();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    cv_countdownView.setVisibility(View.VISIBLE);
                    cv_countdownView.start(disTime);
                    cv_countdownView_no.setVisibility(View.GONE);
                    // When this countdown finishes, the end listener gets the second countdown,
                    // the container, the clock and the note view to update the row.
                    cv_countdownView.setOnCountdownEndListener(new AuctionEndListener(this, cv_countdownView_no, ll_aauction, iv_clock, tv_auction_note));
                    break;
                // Statuses 300 and 310 render the same way: grey price, second countdown started
                // from the end seconds, grey disabled button.
                case 300:
                    auction_money_mark.setTextColor(getResources().getColor(R.color.exchange_itemblack));
                    auction_money.setText(auction.getNewPrice() + "");
                    auction_money.setTextColor(getResources().getColor(R.color.exchange_itemblack));
                    auction_money_text.setVisibility(View.GONE);
                    auction_distance.setTextColor(getResources().getColor(R.color.exchange_itemblack));
                    auction_distance.setText("已成交 ：");
                    cv_countdownView.setVisibility(View.GONE);
                    // getEndSecond is in seconds; multiplying by 1000L keeps the product in long
                    // arithmetic, so 45 becomes 45000 ms.
                    cv_countdownView_no.start(auction.getEndSecond() * 1000L);
                    cv_countdownView_no.setVisibility(View.VISIBLE);
                    ll_aauction.setBackgroundDrawable(getResources().getDrawable(R.drawable.square_fillet_lightgray));
                    iv_clock.setVisibility(View.GONE);
                    tv_auction_note.setText("已结束");
                    // Disabled with no listener attached, so taps on a finished auction do
                    // nothing.
                    ll_aauction.setEnabled(false);
                    break;
                case 310:
                    auction_money_mark.setTextColor(getResources().getColor(R.color.exchange_itemblack));
                    auction_money.setText(auction.getNewPrice() + "");
                    auction_money.setTextColor(getResources().getColor(R.color.exchange_itemblack));
                    auction_money_text.setVisibility(View.GONE);
                    auction_distance.setTextColor(getResources().getColor(R.color.exchange_itemblack));
                    auction_distance.setText("已成交 ：");
                    cv_countdownView.setVisibility(View.GONE);
                    cv_countdownView_no.start(auction.getEndSecond() * 1000L);
                    cv_countdownView_no.setVisibility(View.VISIBLE);
                    ll_aauction.setBackgroundDrawable(getResources().getDrawable(R.drawable.square_fillet_lightgray));
                    iv_clock.setVisibility(View.GONE);
                    tv_auction_note.setText("已结束");
                    ll_aauction.setEnabled(false);
                    break;
            }
            // Added only after every field of the row has been set.
            ll_content.addView(view);
        }
    }

    @Override
    public void initView() {
        //弹出菜单
        View popupView = getLayoutInflater().inflate(R.layout.popupmenu, null);
        // Sized to its content; the two menu entries get listeners holding this activity.
        popupWindow = new PopupWindow
                (popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupView.findViewById(R.id.ll_myauction).setOnClickListener(new PopupMyAuctionClick(this));
        popupView.findViewById(R.id.ll_auctionrule).setOnClickListener(new PopupRuleClick(this));
        // Touches outside the popup are not delivered to it.
        popupWindow.setOutsideTouchable(false);

        // The right image is found inside the title bar view, not at the activity root.
        rightImage = (ImageView) findViewById(R.id.titlebar).findViewById(R.id.right_image);
        setTitleText("福利拍卖");
        setLeftButton(R.drawable.back, new BackClick(this));
        setRightImageButton(R.drawable.auction_menu, new MenuClick(this));
    }

    @Override
    public String getUrl() {
        // The list address comes from ApiUrls with this activity as context.
        return ApiUrls.getAuctionUrl(this);
    }

    /**
     * Opens UserAuctionRecordActivity.
     */
    public void openMyAuctions() {
        // Opens the user's auction records from the popup menu.
        startActivity(new Intent(this, UserAuctionRecordActivity.class));
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and then MainActivity is started.
        super.onBackPressed();
        startActivity(new Intent(this, MainActivity.class));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only delegates; the new intent is not read here.
        super.onNewIntent(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissed so the popup does not stay shown once the activity is no longer visible.
        popupWindow.dismiss();
    }
}
