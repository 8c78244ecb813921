/*
 * Shows blocked customers, each row with a round avatar, nickname and an unblock control. Each
 * click listener carries the row's position. liftShield builds the unblock URL from the customer's
 * id and sends a DELETE request. Its response goes to UnblockCallback, which is given this adapter
 * and the position.
 */
package com.evtemex.www.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.BlockedCustomer;
import com.evtemex.www.util.NetworkUtils;

public class BlackListAdapter extends BaseRecyclerAdapter<BlockedCustomer, BlackListAdapter.ViewHolder> {

    public BlackListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public ViewHolder createViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // The avatar is decoded as a bitmap and cropped to a circle. DiskCacheStrategy.ALL caches
        // both the source and the transformed image.
        Glide.with(context).load(items.get(position).getBlockedCustomer().getAvatarPic())
                .asBitmap()
                .placeholder(R.drawable.photo_default)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .transform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(context)})
                .into(holder.avatar);

        holder.tv_name.setText(items.get(position).getBlockedCustomer().getNickName());
        // A new listener on each bind carries this row's position, replacing the one from the
        // reused view's previous row.
        holder.bt_lift_shield.setOnClickListener(new LiftShieldClickListener(this, position));
    }

    /**
     * Asks the server to remove the customer from the block list; does nothing while offline.
     */
    void liftShield(BlockedCustomer customer, final int position) {

        if (NetworkUtils.isNetworkAvailable(context)) {

            // The numeric id becomes text through string concatenation before it goes into the
            // URL.
            String url = ApiUrls.getLiftShieldUrl(context, customer.getBlockedCustomerID() + "");

            // The request is built and sent in one chain. Nothing is returned, so the outcome is
            // known only through UnblockCallback.
            new com.zhy.http.okhttp.request.OkHttpRequest.Builder()
                    .url(url)
                    .delete(new UnblockCallback(this, position));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_item_black_list;
    }

    public class ViewHolder extends BaseViewHolder {

        @Bind(R.id.avatar)
        ImageView avatar;
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.bt_lift_shield)
        TextView bt_lift_shield;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
