/*
 * Shows one auction and lets the user bid on it. initView reads the auction ID from the intent,
 * getUrl and the request methods build addresses from it, and onSuccess fills the title,
 * description, step, current price, image and end countdown. The bid records area is filled with
 * up to two entries only on the first response that has any. The fare and sub buttons step the bid
 * held in tv_myprice by addPrice using BigDecimal, with currentPrice as the floor, and bid posts
 * that text. While resumed, a Timer runs RefreshTimerTask every 10 seconds; onStop cancels it.
 */
package com.evtemex.www.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Point;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.Auction;
import com.evtemex.www.bean.AuctionLog;
import com.evtemex.www.util.DateUtil;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.ToastUtils;
import com.evtemex.www.widget.AnimatorRelativeLayout;
import com.zhy.http.okhttp.request.OkHttpRequest;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * function:福利拍卖详情
 */
public class AuctionDetailActivity extends BaseActivity {
    @Bind(R.id.auction_detail_name)
    TextView tv_name;
    @Bind(R.id.money_range)
    TextView tv_range;
    @Bind(R.id.tv_price)
    TextView tv_nowprice;
    @Bind(R.id.tv_myprice)
    TextView tv_myprice;
    @Bind(R.id.auction_detail_descript)
    TextView tv_descript;
    @Bind(R.id.cv_countdownView)
    CountdownView countdownView;
    @Bind(R.id.auction_detail_img)
    ImageView detail_img;
    @Bind(R.id.rl_loglist_content)
    AnimatorRelativeLayout ar;
    Dialog dialog;
    RecyclerView recyclerView;

    /**
     * Stays 0 until initView reads the "auctionID" extra; getUrl, reloadPrice and sendBid all
     * embed it.
     */
    private int auctionId;

    private float addPrice;         //加价额度

    private TimerTask refreshTask;
    /**
     * A new Timer is made on each onResume because a cancelled Timer cannot schedule tasks again.
     */
    private Timer refreshTimer;

    Point screenSize = new Point();
    ArrayList<String> nameList = new ArrayList<>();
    Handler handler = new Handler();
    /**
     * True until a response arrives with at least one log entry, so later refreshes do not add the
     * record rows again.
     */
    private boolean firstLoad = true;
    int logCount = 0;
    boolean loaded2 = false;
    /**
     * Latest price from the response: the base for the first fareprice tap and the floor for
     * subprice.
     */
    float currentPrice = 0.0f;
    /**
     * Decides whether the next step starts from currentPrice (first tap) or from the text already
     * in tv_myprice.
     */
    boolean firstFare = true;
    List<AuctionLog> auctionLogs = new ArrayList<>();
    boolean showingRecord = false;
    private boolean canBid = true;

    /**
     * 重新加载价格
     */
    final void reloadPrice() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            handleError(-3, -1, null);
        } else {
            // A GET with no parameters; the auction ID goes only in the path.
            new OkHttpRequest.Builder()
                    .url(ApiUrls.buildUrl(this, "/auction/reloadPrice/" + auctionId, false))
                    .params(null)
                    .get(new ReloadPriceCallback(this));
        }
    }

    private void sendBid() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            handleError(-3, -1, null);
        } else {
            Map<String, String> paramsMap = new HashMap<>();
            // The bid is the displayed text sent as it is, so it carries whatever scale the step
            // arithmetic produced.
            paramsMap.put("newPrice", tv_myprice.getText().toString());
            new OkHttpRequest.Builder()
                    .url(ApiUrls.getBidUrl(this, auctionId))
                    .params(paramsMap)
                    .post(new BidCallback(this));
        }
    }

    /**
     * 跳转弹出二级确认框
     */
    final void showWonDialog() {
        //跳转弹出二级确认框
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("恭喜！您已成功竞拍下此宝贝！要跳转到我的拍卖查看吗?");
        builder.setPositiveButton("确定", new ConfirmClick(this));
        builder.setNegativeButton("取消", new CancelClick(this));
        builder.create().show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auction_detail;
    }

    @Override
    protected synchronized void onSuccess(JSONObject jsonObject) {
        super.onSuccess(jsonObject);
        try {
            // Every detail field comes from the "data" object; a missing key skips the rest of
            // this method through the JSONException handler.
            JSONObject dataObj = jsonObject.getJSONObject("data");
            Auction auction = getGson().fromJson(dataObj.toString(), Auction.class);
            tv_name.setText(auction.getTitle());
            tv_descript.setText(auction.getSummary());
            tv_range.setText(auction.getAddPrice() + "");
            long disTime = 0;
            try {
                disTime = DateUtil.parse(auction.getEndTime(), "yyyy-MM-dd kk:mm:ss").getTime() - System.currentTimeMillis();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Counts down to the end time; it starts from zero if the end time fails to parse.
            countdownView.start(disTime);
            tv_nowprice.setText(auction.getNewPrice() + "");

            Glide.with(this).load(auction.getImgs()[0])
                    .placeholder(R.drawable.photo_default)
                    .crossFade()
                    .into(detail_img);

            // Read straight from the JSON as a double and narrowed to float, rather than taken
            // from the Auction bean.
            currentPrice = (float) dataObj.getDouble("newPrice");
            addPrice = auction.getAddPrice();
            auctionLogs = auction.getAuctionlogList();
            // Reversed in place before counting, so indices 0 and 1 below are the first two
            // entries after reversal.
            Collections.reverse(auctionLogs);
            logCount = auctionLogs.size();
            // 出价记录只在第一次加载时填充
            if (logCount != 0 && logCount != 0 && firstLoad) {
                if (logCount == 1) {
                    AuctionLog tempLog = auctionLogs.get(0);
                    View view = getLayoutInflater().inflate(R.layout.auctionlog_item, null);
                    ImageView iv_userimg = (ImageView) view.findViewById(R.id.user_img);
                    // This local tv_name hides the title field; only the inflated row's name view
                    // is set here.
                    TextView tv_name = (TextView) view.findViewById(R.id.tv_username);
                    TextView tv_price = (TextView) view.findViewById(R.id.price);
                    Glide.with(this).load(tempLog.getUserImg())
                            .placeholder(R.drawable.photo_default)
                            .crossFade()
                            .bitmapTransform(new Transformation[]{new CropCircleTransformation(this)})
                            .into(iv_userimg);
                    tv_name.setText(tempLog.getNickName());
                    tv_price.setText(tempLog.getPayprice() + "");
                    ar.addView(view);
                } else {
                    AuctionLog tempLog = auctionLogs.get(0);
                    View view = getLayoutInflater().inflate(R.layout.auctionlog_item, null);
                    ImageView iv_userimg = (ImageView) view.findViewById(R.id.user_img);
                    TextView tv_name = (TextView) view.findViewById(R.id.tv_username);
                    TextView tv_price = (TextView) view.findViewById(R.id.price);
                    Glide.with(this).load(tempLog.getUserImg())
                            .placeholder(R.drawable.photo_default)
                            .bitmapTransform(new Transformation[]{new CropCircleTransformation(this)})
                            .crossFade()
                            .into(iv_userimg);
                    tv_name.setText(tempLog.getNickName());
                    tv_price.setText(tempLog.getPayprice() + "");
                    AuctionLog tempLog2 = auctionLogs.get(1);
                    View view2 = getLayoutInflater().inflate(R.layout.auctionlog_item, null);
                    ImageView iv_userimg2 = (ImageView) view2.findViewById(R.id.user_img);
                    TextView tv_name2 = (TextView) view2.findViewById(R.id.tv_username);
                    TextView tv_price2 = (TextView) view2.findViewById(R.id.price);
                    Glide.with(this).load(tempLog2.getUserImg())
                            .placeholder(R.drawable.photo_default)
                            .bitmapTransform(new Transformation[]{new CropCircleTransformation(this)})
                            .crossFade()
                            .into(iv_userimg2);
                    tv_name2.setText(tempLog2.getNickName());
                    tv_price2.setText(tempLog2.getPayprice() + "");
                    // Both rows go to the animated layout together, the second passed along with
                    // the first.
                    ar.addViewBelow(view, view2);
                }
                firstLoad = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        setTitleText("福利拍卖");
        setLeftButton(R.drawable.back, new DetailBackClick(this));
        // Stores the display size in screenSize.
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        // Defaults to 0 when the intent has no "auctionID" extra.
        auctionId = getIntent().getIntExtra("auctionID", 0);
    }

    @OnClick(R.id.btn_bid)
    public void bid() {
        // An empty bid field stops the request and shows a toast instead.
        if (tv_myprice.getText().toString().length() == 0) {
            ToastUtils.showToast(this, "请先标明要出的价格");
            return;
        }
        // canBid starts true; when it is false a toast is shown instead of sending.
        if (canBid) {
            sendBid();
        } else {
            ToastUtils.showToast(this, "您的等级不能参加拍卖");
        }
    }

    @Override
    public String getUrl() {
        // Built from auctionId, so it must be read after initView has set the ID.
        return ApiUrls.buildUrl(this, "/auction/" + auctionId, false);
    }

    @OnClick(R.id.tv_fare)
    public void fareprice(){
        if (firstFare) {
            // Both floats go through their decimal strings to avoid binary rounding: currentPrice
            // 100.5 and addPrice 10.0 give "100.5" + "10.0" = 110.5.
            BigDecimal farePrice = new BigDecimal(currentPrice + "");
            farePrice = farePrice.add(new BigDecimal(addPrice + ""));
            tv_myprice.setText(farePrice + "");
            firstFare = false;
        } else {
            // Later taps add to the displayed value: 110.5 becomes 120.5.
            BigDecimal farePrice = new BigDecimal(tv_myprice.getText().toString());
            farePrice = farePrice.add(new BigDecimal(addPrice + ""));
            tv_myprice.setText(farePrice + "");
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling is not called; the list activity is started and this one
        // finishes.
        startActivity(new Intent(this, AuctionActivity.class));
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cancels any earlier timer so that two refresh loops never run at once.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        refreshTimer = new Timer();
        refreshTask = new RefreshTimerTask(this);
        // The first run comes after 10 s and then repeats every 10 s, on the Timer's own
        // background thread.
        refreshTimer.schedule(refreshTask, 10000,
                10000);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Both references are set in onResume, which the lifecycle runs before onStop.
        refreshTask.cancel();
        refreshTimer.cancel();
    }

    /**
     * 显示拍卖记录
     */
    @OnClick(R.id.tv_price_record)
    public void showRecord(){
        // The flag is set before the reload request is issued.
        showingRecord = true;
        reloadPrice();
    }

    /**
     * 减钱
     */
    @OnClick(R.id.tv_sub)
    public void subprice(){
        // Nothing to subtract from while the field is empty.
        if (tv_myprice.getText().toString().length() == 0) {
            return;
        }
        // One step down: with 120 shown and addPrice 10, subStartPrice is 110.
        BigDecimal subStartPrice = new BigDecimal(tv_myprice.getText().toString()).subtract(new BigDecimal(addPrice + ""));
        BigDecimal currentMoney = new BigDecimal(currentPrice + "");

        // BigDecimal.compareTo returns -1, 0 or 1, so only results strictly above currentPrice are
        // kept: 110 against 100 is shown, but 100 against 100 leaves the field as it was.
        if (subStartPrice.compareTo(currentMoney) != 1) {
            return;
        }
        tv_myprice.setText(subStartPrice + "");
    }
}
