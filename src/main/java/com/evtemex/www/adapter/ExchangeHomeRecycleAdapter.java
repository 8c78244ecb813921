/*
 * Shows prizes, each as a row with an image, a name and the points needed, read as PrizeItem
 * objects from the base items list and laid out with recycle_item. Both onBindViewHolder overloads
 * route to bindPrize after the base bind, and getPrizeId lets callers turn a row position back
 * into a prize ID.
 */
package com.evtemex.www.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;
import com.evtemex.www.R;
import com.evtemex.www.bean.PrizeItem;

public class ExchangeHomeRecycleAdapter extends BaseRecyclerAdapter {

    public ExchangeHomeRecycleAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        // The count comes from the base class's items, the same list that bindPrize and getPrizeId
        // read from, so row positions line up with item indexes.
        return items.size();
    }

    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseViewHolder {

        @Bind(R.id.iv_exchange)
        RoundedImageView iv_exchange;
        @Bind(R.id.tv_exchange_name)
        TextView tv_exchange_name;
        @Bind(R.id.tv_exchange_needscore)
        TextView tv_need_score;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindPrize((ViewHolder) viewHolder, position);

    }

    public void bindPrize(final ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Each item must be a PrizeItem, or the cast throws.
        PrizeItem item = (PrizeItem) items.get(position);
        // Only the first photo is shown. An item whose photos array is empty throws
        // ArrayIndexOutOfBoundsException here. The image fades in and is cropped to fill the
        // rounded view.
        Glide.with(context).load(item.getPhotos()[0].getSrc())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .crossFade()
                .centerCrop()
                .into(holder.iv_exchange);
        holder.tv_exchange_name.setText(item.getName());
        // The concatenation turns the point value into text, so setText receives a CharSequence. A
        // value of 500 shows as "500".
        holder.tv_need_score.setText(""+item.getNeedPoints());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        bindPrize((ViewHolder) viewHolder, position);
    }

    @Override
    public BaseRecyclerAdapter.BaseViewHolder createViewHolder(View view) {
        return newViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.recycle_item;
    }


    /**
     * The position has to be within items. The item found there is cast to PrizeItem before its ID
     * is read.
     */
    public int getPrizeId(int position){
        return ((PrizeItem) items.get(position)).getID();
    }

}
