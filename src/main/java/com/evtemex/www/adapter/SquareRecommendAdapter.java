/*
 * Binds one recommended topic per row: the avatar, the nickname, a score shown in the temp view,
 * and the first photo at source resolution. The photo's tags are placed over it as non-draggable
 * AnnotationEditor views. Rows whose position exceeds the last bound one get a short scale-up
 * animation. Tag positions are percentages, converted to pixels with the screen width taken as the
 * displayed image width.
 */
package com.evtemex.www.adapter;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.evtemex.www.R;
import com.evtemex.www.bean.Customer;
import com.evtemex.www.bean.Photo;
import com.evtemex.www.bean.Tag;
import com.evtemex.www.bean.Topic;
import com.evtemex.www.widget.AnnotationEditor;
import com.evtemex.www.widget.DynamicHeightImageView;

import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

public class SquareRecommendAdapter extends BaseRecyclerAdapter {
    /**
     * Length of the scale-in animation, in milliseconds.
     */
    private int animationDuration = 800;
    private Interpolator interpolator = new LinearInterpolator();
    /**
     * Position bound most recently; starting at -1 lets position 0 animate on the first bind.
     */
    private int lastAnimatedPosition = -1;

    public SquareRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return newViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((SquareRecommendViewHolder) holder, position);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindItem((SquareRecommendViewHolder) holder, position);
    }

    public void bindItem(SquareRecommendViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // Only animate items that scroll into view below the last animated one.
        if (position > lastAnimatedPosition) {
            for (Animator anim : createAnimators(holder.itemView)) {
                anim.setDuration(animationDuration).start();
                anim.setInterpolator(interpolator);
            }
        }
        // Overwritten on every bind, so binding a lower position while scrolling back up lowers
        // the threshold and the rows below animate again.
        lastAnimatedPosition = position;

        Topic data = (Topic) items.get(position);
        Customer customer = data.getCustomer();

        // Empty defaults keep a recycled row from showing the previous poster when the topic has
        // no customer.
        String url = "";
        String nickname = "";
        if (customer != null) {
            url = customer.getAvatar();
            nickname = customer.getNickName();
        }

        Glide.with(context).load(url)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .placeholder(R.drawable.avatar_default)
                .error(R.drawable.avatar_default)
                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new CropCircleTransformation(context)})
                .into(holder.avatar);
        holder.avatar.setOnClickListener(new RecommendAvatarClickListener(this, customer));

        holder.nickname.setText(nickname);
        // The score is shown as plain decimal text.
        holder.temp.setText(String.valueOf(data.getScoreNum()));

        List<Photo> photos = data.getPhotos();
        if (photos == null || photos.isEmpty()) {
            // Cancels any load still pending for this recycled view so it cannot replace the
            // placeholder. Old tags are cleared before returning.
            Glide.clear(holder.photo);
            holder.photo.setImageResource(R.drawable.empty_photo);
            holder.tagContainer.removeAllViews();
            return;
        }
        Photo photo = photos.get(0);
        float width = photo.getWidth();
        float height = photo.getHeight();
        // Float division: an 800x600 photo gives a ratio of 0.75.
        holder.photo.setHeightRatio(height / width);
        Glide.with(context).load(photo.getSrc())
                .asBitmap()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .placeholder(R.drawable.empty_photo)
                .error(R.drawable.empty_photo)
                .animate(android.R.anim.fade_in)
                .into(holder.photo);

        List<Tag> tagList = photo.getTags();
        // The photo is taken to span the screen width, and its height follows from the aspect
        // ratio: 1080 wide with an 800x600 photo gives 810.
        int realImageWidth = context.getResources().getDisplayMetrics().widthPixels;
        int realImageHeight = (int) (realImageWidth * height / width);
        // Removes the tags from the previous topic bound to this holder.
        holder.tagContainer.removeAllViews();
        if (tagList != null && tagList.size() != 0) {
            for (Tag tag : tagList) {
                float leftPercent = tag.getLeft();
                float topPercent = tag.getTop();
                // Tag coordinates are percentages: left 25 and top 50 on a 1080x810 area give 270
                // and 405 pixels.
                int left = (int) (leftPercent * realImageWidth / 100);
                int top = (int) (topPercent * realImageHeight / 100);

                AnnotationEditor textEditor = new AnnotationEditor(context);
                textEditor.setCanDrag(false);
                textEditor.setContainerSize(realImageWidth, realImageHeight);
                textEditor.setText(tag.getTag());
                // Style 2 selects the reversed look; any other style uses the normal one.
                textEditor.setReverse(tag.getStyle() == 2);
                holder.tagContainer.addView(textEditor);
                // Positioned only after addView, once the editor is inside the container.
                textEditor.moveTo(left, top);
            }
        }
    }

    public SquareRecommendViewHolder newViewHolder(View view) {
        return new SquareRecommendViewHolder(view);
    }

    /**
     * Two animators scale the row from 95% to 100% in X and Y; bindItem sets their duration and
     * interpolator.
     */
    protected Animator[] createAnimators(View view) {
        Animator[] result = new ObjectAnimator[2];
        result[0] = ObjectAnimator.ofFloat(view, "scaleX", 0.95f, 1f);
        result[1] = ObjectAnimator.ofFloat(view, "scaleY", 0.95f, 1f);
        return result;
    }

    @Override
    public int getLayoutId() {
        return R.layout.topic_list_item_recommend;
    }

    /**
     * All five views must exist in topic_list_item_recommend.
     */
    static class SquareRecommendViewHolder extends BaseViewHolder {
        @Bind(R.id.avatar)
        ImageView avatar;
        @Bind(R.id.nickname)
        TextView nickname;
        @Bind(R.id.temp)
        TextView temp;
        @Bind(R.id.photo)
        DynamicHeightImageView photo;
        @Bind(R.id.tag_container)
        RelativeLayout tagContainer;

        public SquareRecommendViewHolder(View view) {
            super(view);
        }
    }
}
