/*
 * Shows a list of user relations and picks which customer to display from each item according to
 * the listType given at construction. A present customer fills the nickname, description and
 * circular avatar and hides tv_hexie. A missing customer blanks the row and shows tv_hexie
 * instead.
 */
package com.evtemex.www.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.evtemex.www.R;
import com.evtemex.www.bean.Customer;
import com.evtemex.www.bean.UserCustomer;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class UserListAdapter extends BaseRecyclerAdapter {

    /**
     * A value of 0 reads getFocusedCustomer from each item; any other value reads getCustomer.
     */
    private int listType;

    public UserListAdapter(Context context, int listType) {
        super(context);
        this.listType = listType;
    }


    @Override
    public BaseViewHolder createViewHolder(View view) {
        return newViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindItem((ViewHolder) holder, position);
    }

    public void bindItem(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        UserCustomer userCustomer = (UserCustomer) items.get(position);
        Customer customer = null;
        if (listType == 0) {
            customer = userCustomer.getFocusedCustomer();
        } else {
            customer = userCustomer.getCustomer();
        }
        if (customer != null) {
            holder.tv_nickname.setText(customer.getNickName());
            // A null description is shown as an empty string.
            holder.tv_des.setText(customer.getDes() == null ? "" : customer.getDes());
            // Visibility is set in both branches because holders are reused between rows with and
            // without a customer.
            holder.tv_hexie.setVisibility(View.GONE);
            Glide.with(context).load(customer.getAvatar())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.avatar_default)
                    .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new CropCircleTransformation(context)})
                    .into(holder.iv_head_image);
        } else {
            holder.tv_nickname.setText("");
            holder.tv_des.setText("");
            // Cancels a pending avatar load so it cannot land on this row after the row has been
            // blanked.
            Glide.clear(holder.iv_head_image);
            holder.iv_head_image.setImageDrawable(null);
            holder.tv_hexie.setVisibility(View.VISIBLE);
        }
    }

    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_user_list_item;
    }

    @Override
    public int getItemBackgroundResId() {
        return R.drawable.selectable_item_background;
    }

    /**
     * All four views must exist in layout_user_list_item, since binding fails on a missing id.
     */
    public class ViewHolder extends BaseViewHolder {
        @Bind(R.id.iv_head_image)
        ImageView iv_head_image;
        @Bind(R.id.tv_nickname)
        TextView tv_nickname;
        @Bind(R.id.tv_des)
        TextView tv_des;
        @Bind(R.id.tv_hexie)
        TextView tv_hexie;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
