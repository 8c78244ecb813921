/*
 * Shows StarGachaAward entries: a row of star icons followed by a grid of award images that is
 * built in code for each bind. Both onBindViewHolder overloads route to bindGachaAwardHolder. That
 * method empties both containers and rebuilds them from the award, because recycled holders still
 * carry the previous item's children. Display metrics are read once in the constructor and reused
 * for every dp to pixel conversion.
 */
package com.evtemex.www.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.evtemex.www.R;
import com.evtemex.www.bean.StarGachaAward;
import com.evtemex.www.widget.DynamicHeightImageView;

public class GachaAwardRecyclerAdapter extends BaseRecyclerAdapter {

    /**
     * Cached once so each bind can convert dp margins without looking the metrics up again.
     */
    private final DisplayMetrics displayMetrics;

    public GachaAwardRecyclerAdapter(Context context) {
        super(context);
        displayMetrics = context.getResources().getDisplayMetrics();
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return createGachaAwardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindGachaAwardHolder((GachaAwardViewHolder) viewHolder, position);
    }

    public void bindGachaAwardHolder(GachaAwardViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        // The item at position must be a StarGachaAward.
        StarGachaAward award = (StarGachaAward) getItem(position);

        //set stars
        viewHolder.stars.removeAllViews();
        // Adds one star image per starNo; a starNo of zero or less leaves the row empty.
        for (int i = 0; i < award.starNo; i++) {
            ImageView image = new ImageView(context);
            image.setImageResource(R.drawable.gacha_star);
            viewHolder.stars.addView(image);
        }

        //set images
        viewHolder.images.removeAllViews();
        int awardNum = award.awards.size();
        // A single award fills the whole width. The image gets height ratio 0.5625, a 10dp top
        // margin, and a 10dp bottom margin only when this is the last item in the list.
        if (awardNum == 1) {
            DynamicHeightImageView image = new DynamicHeightImageView(context);
            image.setHeightRatio(0.5625);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin =
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, displayMetrics);
            if (position == items.size() - 1) {
                params.bottomMargin =
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, displayMetrics);
            } else {
                params.bottomMargin = 0;
            }
            viewHolder.images.addView(image, params);

            Glide.with(context).load(award.awards.get(0).getImg()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(image);
        } else {
            // Two awards share each row, rounding up; for example, 5 awards give 5/2 + 1 = 3 rows
            // and 4 give 2. With zero awards, rowNum is 0 and no rows are added.
            int rowNum = awardNum % 2 == 0 ? awardNum / 2 : (awardNum / 2 + 1);
            for (int i = 0; i < rowNum; i++) {
                LinearLayout linear = new LinearLayout(context);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
                params.topMargin =
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, displayMetrics);
                // Only the final row of the final list item gets a bottom margin, so the list ends
                // with 10dp of space below it.
                if (position == items.size() - 1 && i == rowNum - 1) {
                    params.bottomMargin =
                        (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, displayMetrics);
                } else {
                    params.bottomMargin = 0;
                }
                viewHolder.images.addView(linear, params);

                // Row i shows awards 2i and 2i+1. In the 5-award example, the third row uses
                // indices 4 and 5.
                final int index1 = i * 2;
                final int index2 = i * 2 + 1;

                // Both cells have width 0 and weight 1, so each takes half the row. The 5dp gaps
                // on their facing sides add up to 10dp between them.
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                params1.weight = 1;
                DynamicHeightImageView image1 = new DynamicHeightImageView(context);
                image1.setHeightRatio(0.5625);
                params1.leftMargin = 0;
                params1.rightMargin =
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, displayMetrics);
                linear.addView(image1, params1);

                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
                params2.weight = 1;
                DynamicHeightImageView image2 = new DynamicHeightImageView(context);
                image2.setHeightRatio(0.5625);
                params2.rightMargin = 0;
                params2.leftMargin =
                    (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, displayMetrics);
                linear.addView(image2, params2);

                Glide.with(context).load(award.awards.get(index1).getImg()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(
                    image1);

                // When the count is odd, index2 reaches awardNum in the last row. image2 is still
                // added but never loaded, so the lone award keeps half width instead of
                // stretching.
                if (index2 < awardNum) {
                    Glide.with(context).load(award.awards.get(index2).getImg()).diskCacheStrategy(
                        com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(image2);
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        bindGachaAwardHolder((GachaAwardViewHolder) baseViewHolder, position);
    }

    public GachaAwardViewHolder createGachaAwardViewHolder(View view) {
        return new GachaAwardViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain the stars and images containers; everything inside them is
        // created by the bind method.
        return R.layout.gacha_award_item;
    }

    static class GachaAwardViewHolder extends BaseViewHolder {
        @Bind(R.id.stars)
        LinearLayout stars;
        @Bind(R.id.images)
        LinearLayout images;

        public GachaAwardViewHolder(View itemView) {
            super(itemView);
        }
    }
}
