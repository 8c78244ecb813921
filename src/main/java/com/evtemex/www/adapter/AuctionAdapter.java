/*
 * Lists auction rows. Each row's name is taken from auctionNames by position and its countdown is
 * started from countdownMillis. The money, note, number and clock views are bound but not set
 * here, so they show whatever the auction_item layout gives them.
 */
package com.evtemex.www.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import cn.iwgang.countdownview.CountdownView;

import com.evtemex.www.R;

import java.util.ArrayList;

public class AuctionAdapter extends BaseRecyclerAdapter<String, AuctionAdapter.ViewHolder> {
    ArrayList<String> auctionNames;
    long countdownMillis;

    @Override
    public int getItemCount() {
        return auctionNames.size();
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.auction_name.setText(auctionNames.get(position));
        // start runs on every bind, so a row scrolled back into view restarts from the full
        // countdownMillis instead of continuing.
        holder.countdownView.start(countdownMillis);
    }

    @Override
    public int getLayoutId() {
        return R.layout.auction_item;
    }

    protected AuctionAdapter() {
        super(null);
    }

    /**
     * An inner class, not a static nested class, so each holder belongs to an adapter instance.
     */
    public class ViewHolder extends BaseViewHolder {

        @Bind(R.id.auction_name)
        TextView auction_name;
        @Bind(R.id.auction_money)
        TextView auction_money;
        @Bind(R.id.tv_auction_note)
        TextView auction_note;
        @Bind(R.id.tv_num)
        TextView tv_num;
        @Bind(R.id.iv_clock)
        ImageView auction_clock;
        @Bind(R.id.cv_countdownView)
        CountdownView countdownView;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
