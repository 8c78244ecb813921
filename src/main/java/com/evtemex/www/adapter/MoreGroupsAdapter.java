/*
 * Shows Group items as rows with a rounded-corner group image and the group's tag. Both
 * onBindViewHolder overloads route to bindMoreGroupsHolder, which runs the base binding and then
 * loads the image through Glide. Unlike FocusGroupAdapter, which crops the same Group image to a
 * circle, this adapter keeps rectangular corners rounded by 6dp and shows a fallback picture.
 */
package com.evtemex.www.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.evtemex.www.R;
import com.evtemex.www.bean.Group;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class MoreGroupsAdapter extends BaseRecyclerAdapter {

    public MoreGroupsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return createMoreGroupsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindMoreGroupsHolder((MoreGroupsViewHolder) viewHolder, position);
    }

    /**
     * The item at position must be a Group, or the cast fails.
     */
    public void bindMoreGroupsHolder(MoreGroupsViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);

        Group group = (Group) items.get(position);
        // The radius is 6dp converted to pixels; for example, on a screen with density 2.0 it
        // becomes 12 pixels.
        int radius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
            context.getResources().getDisplayMetrics());
        final String url = group.getImg();
        // The small empty photo drawable is used both while loading and after a failed load, so
        // the cell never stays blank. The image is center-cropped before the corners are rounded.
        Glide.with(context).load(url).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).placeholder(R.drawable.empty_photo_small).error(
            R.drawable.empty_photo_small).bitmapTransform(
            new com.bumptech.glide.load.Transformation[] { new com.bumptech.glide.load.resource.bitmap.CenterCrop(context),
                new RoundedCornersTransformation(context, radius, 0) }).animate(
            android.R.anim.fade_in).into(viewHolder.image);
        // The name view shows the group's tag.
        viewHolder.name.setText(group.getTag());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        bindMoreGroupsHolder((MoreGroupsViewHolder) baseViewHolder, position);
    }

    public MoreGroupsViewHolder createMoreGroupsViewHolder(View view) {
        return new MoreGroupsViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        // The layout must provide the image and name ids bound to MoreGroupsViewHolder.
        return R.layout.more_groups_item;
    }

    static class MoreGroupsViewHolder extends BaseViewHolder {

        @Bind(R.id.image)
        ImageView image;
        @Bind(R.id.name)
        TextView name;

        public MoreGroupsViewHolder(View itemView) {
            super(itemView);
        }
    }
}
