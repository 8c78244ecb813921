/*
 * Shows a list of UserCustomer entries as rows with an avatar, nickname, description and level
 * icon. The constructor fixes mode, and onBindViewHolder uses it to pick which Customer of the
 * entry at that position is displayed. When that Customer is null, the row falls back to a blank
 * state with tv_hexie shown. The layout id and createViewHolder tell the base class how to build
 * each row.
 */
package com.evtemex.www.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.evtemex.www.R;
import com.evtemex.www.config.LevelIcons;
import com.evtemex.www.bean.Customer;
import com.evtemex.www.bean.UserCustomer;

/**
 * Lists users, one row per UserCustomer. mode decides which Customer of that entry the row
 * shows.
 */
public class QuickAdapter extends BaseRecyclerAdapter<UserCustomer,QuickAdapter.ViewHolder> {
    /**
     * Only the value 0 is tested: 0 shows getFocusedCustomer, and any other value shows
     * getCustomer.
     */
    int mode;
    Context context;
    public QuickAdapter(Context context,int mode) {
        super(context);
        this.context=context;
        this.mode=mode;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_user_list_item;
    }

    @Override
    public QuickAdapter.ViewHolder createViewHolder(View view) {
        return new QuickAdapter.ViewHolder(view);
    }
    public class ViewHolder extends BaseViewHolder{
        @Bind(R.id.iv_head_image)
        ImageView iv_head_image;
        @Bind(R.id.tv_nickname)
        TextView tv_nickname;
        @Bind(R.id.tv_des)
        TextView tv_des;
        @Bind(R.id.iv_lv)
        ImageView iv_lv;
        @Bind(R.id.tv_hexie)
        TextView tv_hexie;


        public ViewHolder(View itemView){
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        final UserCustomer userCustomer=items.get(position);
        final Customer focusedCustomer;
        if (mode==0){
            focusedCustomer=userCustomer.getFocusedCustomer();
        }else{
            focusedCustomer=userCustomer.getCustomer();
        }
        if (focusedCustomer!=null) {
            holder.tv_nickname.setText(focusedCustomer.getNickName());
            holder.iv_lv.setVisibility(View.VISIBLE);
            // getLevel is used directly as an array index, so it must lie within the bounds of
            // ICONS.
            holder.iv_lv.setImageResource(LevelIcons.ICONS[focusedCustomer.getLevel()]);
            holder.tv_des.setText(focusedCustomer.getDes()==null?"":focusedCustomer.getDes());
            holder.tv_hexie.setVisibility(View.GONE);
            // Loads the avatar cropped to a circle and caches both the source and the transformed
            // image on disk; photo_default shows while the load runs.
            Glide.with(context).load(focusedCustomer.getAvatar()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.photo_default)
                    .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(context)}).into(holder.iv_head_image);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }else{
            // Rows are recycled, so this branch resets every view that the other branch sets.
            // Glide.clear cancels any pending avatar load so it cannot land in this row later, and
            // the default photo then replaces whatever image the row last held.
            holder.iv_lv.setVisibility(View.GONE);
            holder.tv_hexie.setVisibility(View.VISIBLE);
            holder.tv_nickname.setText("");
            holder.tv_des.setText("");
            Glide.clear(holder.iv_head_image);
            holder.iv_head_image.setImageResource(R.drawable.photo_default);
        }

    }
}
