/*
 * Shows Group items as rows with a round image and the group's tag text. Both onBindViewHolder
 * overloads cast the holder and route to bindFocusGroupHolder, which runs the base binding first.
 * The row layout comes from getLayoutId and the holder from createFocusGroupViewHolder.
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
import com.evtemex.www.bean.Group;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class FocusGroupAdapter extends BaseRecyclerAdapter {

    public FocusGroupAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return createFocusGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindFocusGroupHolder((FocusGroupViewHolder) viewHolder, position);
    }

    /**
     * The item at position must be a Group, or the cast fails.
     */
    public void bindFocusGroupHolder(FocusGroupViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        Group g = (Group) items.get(position);
        // Crops the group image to fill its view and then to a circle. There is no placeholder or
        // error drawable, so while loading or after a failed load the view shows nothing from this
        // request.
        Glide.with(context).load(g.getImg()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).centerCrop().bitmapTransform(
            new com.bumptech.glide.load.Transformation[] { new CropCircleTransformation(context) }).into(viewHolder.image);
        // The name view shows the group's tag, not a separate name field.
        viewHolder.name.setText(g.getTag());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        bindFocusGroupHolder((FocusGroupViewHolder) baseViewHolder, position);
    }

    public FocusGroupViewHolder createFocusGroupViewHolder(View view) {
        return new FocusGroupViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.focus_group_item;
    }

    static class FocusGroupViewHolder extends BaseViewHolder {

        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.name)
        TextView name;

        public FocusGroupViewHolder(View itemView) {
            super(itemView);
        }
    }
}
