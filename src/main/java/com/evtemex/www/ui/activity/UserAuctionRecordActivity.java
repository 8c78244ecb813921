/*
 * Shows the user's auction records. getUrl points the base class at the auction list endpoint, and
 * onSuccess parses the "list" array into Auction objects and inflates one row per auction into
 * ll_auction. Each row shows an image, title and price, and a pay button whose look depends on the
 * status and on whether the payment deadline plus a timeout is still ahead of now. When it is, the
 * row also runs a countdown. parseDate turns the server's date text into a Timestamp for that
 * check.
 */
package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.Auction;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 我的拍卖
public class UserAuctionRecordActivity extends BaseActivity{

    @Override
    public String getUrl(){
        return ApiUrls.buildUrl(this, "/auction/mylist",false);
    }

    @Bind(R.id.ll_myauction)
    LinearLayout ll_auction;

    /**
     * Parses strictly with the given pattern. With leniency off, an out-of-range field such as a
     * minute of 61 throws ParseException instead of rolling over into the next hour.
     */
    public static final Timestamp parseDate(String dateString, String pattern) throws ParseException {
        DateFormat dateFormat = new SimpleDateFormat(pattern);
        dateFormat.setLenient(false);
        java.util.Date timeDate = dateFormat.parse(dateString);
        java.sql.Timestamp dateTime = new java.sql.Timestamp(
                timeDate.getTime());
        return dateTime;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myauction;
    }

    @Override
    protected synchronized void onSuccess(JSONObject response) {
        super.onSuccess(response);
        try {
            JSONArray jsonArray = response.getJSONArray("list");
            Type type = new AuctionListType(UserAuctionRecordActivity.this).getType();
            // The Type supplied by AuctionListType drives Gson's conversion of the array text into
            // the list.
            ArrayList<Auction> list = getGson().fromJson(jsonArray.toString(), type);
            for (int i = 0;i<list.size();i++){
                    View item = getLayoutInflater().inflate(R.layout.myauction_item, null);
                ImageView imageView = (ImageView) item.findViewById(R.id.iv_recode_itemimg);
                TextView name = (TextView) item.findViewById(R.id.record_name);
                TextView price = (TextView) item.findViewById(R.id.record_price);
                TextView tv_pay = (TextView) item.findViewById(R.id.tv_pay);
                CountdownView cd = (CountdownView) item.findViewById(R.id.countdown_view);
                CountdownView cd_no = (CountdownView) item.findViewById(R.id.countdown_view_no);
                Glide.with(UserAuctionRecordActivity.this).load(list.get(i).getImgs()[0]).diskCacheStrategy(DiskCacheStrategy.ALL)
                        .bitmapTransform(new RoundedCornersTransformation(UserAuctionRecordActivity.this, 10, 0)).into(imageView);
                name.setText(list.get(i).getTitle());
                price.setText(list.get(i).getNewPrice()+"");
                // These defaults matter. If parsing fails, in stays false and date stays 0, so a
                // pending item is shown as expired.
                long now = 0;
                long date = 0;
                boolean in = false;
                // 支付截止时间加上超时秒数是否仍晚于当前时间
                try {
                    // The 1000L literal makes the timeout product a long in milliseconds. For
                    // example, a timeout of 600 seconds pushes the deadline 600000 ms later before
                    // it is compared with now.
                    date = parseDate(list.get(i).getPayEndTime(), "yyyy-MM-dd HH:mm:ss").getTime();
                    now = System.currentTimeMillis();
                    in = date+list.get(i).getPayTimeOutSecond()*1000L > now ? true : false;
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (in==true){
                    // Remaining milliseconds until the deadline plus the timeout. For example, if
                    // that moment is 90000 ms after now, the countdown starts at 90000. It is
                    // started even for paid rows, which then hide it.
                    long l = (date + list.get(i).getPayTimeOutSecond()*1000L) - now;
                    cd.start(l);
                }
                final int ID = list.get(i).getID();
                // Only statuses 300 and 310 restyle the row. Any other status leaves tv_pay and
                // both countdown views as the item layout defines them.
                switch (list.get(i).getStatus()){
                    //待支付
                    case 300:
                        if (in==true){
                            cd.setVisibility(View.VISIBLE);
                            cd_no.setVisibility(View.GONE);
                            tv_pay.setBackgroundResource(R.drawable.square_fillet_round);
                            tv_pay.setTextColor(Color.WHITE);
                            tv_pay.setText("在线支付");
                            tv_pay.setOnClickListener(new AuctionPayClickListener(UserAuctionRecordActivity.this,ID));
                            cd.setOnCountdownEndListener(new CountdownEndListener(UserAuctionRecordActivity.this,cd,cd_no,tv_pay));
                        }else{
                            // Expired branch: shows cd_no instead of cd and a gray label, and
                            // attaches no click listener.
                            cd.setVisibility(View.GONE);
                            cd_no.setVisibility(View.VISIBLE);
                            tv_pay.setBackgroundResource(R.drawable.square_fillet_lightgray_20);
                            tv_pay.setTextColor(Color.WHITE);
                            tv_pay.setText("已失效");
                        }


                        break;
                    //已支付
                    case 310:

                        // Paid rows show plain text on a transparent background. The visibility of
                        // cd_no is not changed here.
                        tv_pay.setBackgroundColor(Color.TRANSPARENT);
                        tv_pay.setTextColor(getResources().getColor(R.color.topic_list_time));
                        tv_pay.setText("已支付");
                        cd.setVisibility(View.GONE);
                        break;
                }
                ll_auction.addView(item);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initView() {
        setTitleText("我的拍卖");

        setLeftButton(R.drawable.back, new AuctionRecordBackListener(UserAuctionRecordActivity.this));

    }

    @Override
    public void onBackPressed() {
        // Back starts AuctionActivity and does not call the default back handling, so this
        // activity is not finished here.
        startActivity(new Intent(UserAuctionRecordActivity.this,AuctionActivity.class));
    }
}
