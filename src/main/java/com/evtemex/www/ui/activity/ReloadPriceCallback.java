package com.evtemex.www.ui.activity;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.evtemex.www.R;
import com.evtemex.www.bean.AuctionLog;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;
import jp.wasabeef.glide.transformations.CropCircleTransformation;

import java.util.Collections;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply to the price reload: shows the current price, slides new bids into the log and, when the
 * record was asked for, lists every bid.
 */
class ReloadPriceCallback extends StringCallback {

    final AuctionDetailActivity activity;

    ReloadPriceCallback(AuctionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        ToastUtils.show(activity, "访问出错");
    }

    @Override
    public void onResponse(String response) {
        try {
            JSONObject json = new JSONObject(response);
            if (ResponseStatusParser.create(activity).checkStatus(json) == 200) {
                JSONObject data = json.getJSONObject("data");
                activity.currentPrice = (float) data.getDouble("newPrice");
                activity.tv_nowprice.setText(activity.currentPrice + "");
                List<AuctionLog> logs = activity.getGson().fromJson(data.getJSONArray("auctionlogList").toString(),
                        new TypeToken<List<AuctionLog>>() {
                        }.getType());
                // Same order as the screen's first load, so entries past logCount are the new bids.
                Collections.reverse(logs);
                for (int i = activity.logCount; i < logs.size(); i++) {
                    activity.ar.animateAddView(logView(logs.get(i)), activity.screenSize);
                }
                activity.logCount = logs.size();
                activity.auctionLogs = logs;
                if (activity.showingRecord) {
                    activity.showingRecord = false;
                    activity.nameList.clear();
                    for (AuctionLog log : logs) {
                        activity.nameList.add(log.getNickName() + "  " + log.getPayprice());
                    }
                    new AlertDialog.Builder(activity)
                            .setItems(activity.nameList.toArray(new String[activity.nameList.size()]), null)
                            .show();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // One bid row, filled as the screen fills its first rows.
    private View logView(AuctionLog log) {
        View view = activity.getLayoutInflater().inflate(R.layout.auctionlog_item, null);
        ImageView avatar = (ImageView) view.findViewById(R.id.user_img);
        Glide.with(activity).load(log.getUserImg())
                .placeholder(R.drawable.photo_default)
                .bitmapTransform(new Transformation[]{new CropCircleTransformation(activity)})
                .crossFade()
                .into(avatar);
        ((TextView) view.findViewById(R.id.tv_username)).setText(log.getNickName());
        ((TextView) view.findViewById(R.id.price)).setText(log.getPayprice() + "");
        return view;
    }
}
