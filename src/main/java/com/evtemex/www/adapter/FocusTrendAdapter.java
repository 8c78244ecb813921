/*
 * Shows FocusTrend activity entries, choosing one of two row layouts by message type.
 * getItemViewType marks comments on the user's own article or comment; getLayoutId turns that type
 * into the "mine" layout and any other type into the "follow" layout. Both onBindViewHolder
 * overloads go to bindFocusTrendHolder. That method fills the avatar, nickname, message text and
 * article picture, and sets the time only for the "mine" type. getLastTrend exposes the final
 * entry of the list.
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
import com.evtemex.www.bean.FocusTrend;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class FocusTrendAdapter extends BaseRecyclerAdapter {

    public FocusTrendAdapter(Context context) {
        super(context);
    }

    /**
     * Returns 291 for commentMyArticle and commentMyComment, and 145 otherwise.
     * getLayoutId maps these values back to layouts, so both must change together.
     */
    @Override
    public int getItemViewType(int position) {
        int i = 145;
        // Reads the item through getItem, while the bind method reads items directly; both must
        // give the same entry at a position.
        FocusTrend trend = (FocusTrend) getItem(position);
        String type = trend.getMsgtype();
        if ("commentMyArticle".equals(type) || "commentMyComment".equals(type)) {
            i = 291;
        }
        return i;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return createFocusTrendViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindFocusTrendHolder((FocusTrendViewHolder) viewHolder, position);
    }

    /**
     * The item at position must be a FocusTrend whose user info is present, since both the avatar
     * URL and the nickname are read from it.
     */
    public void bindFocusTrendHolder(FocusTrendViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);
        FocusTrend trend = (FocusTrend) items.get(position);

        final String url = trend.getUserinfo().getUserPic();
        Glide.with(context).load(url).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).placeholder(R.drawable.avatar_default).error(
            R.drawable.avatar_default).bitmapTransform(
            new com.bumptech.glide.load.Transformation[] { new CropCircleTransformation(context) }).into(viewHolder.avatar);
        // The whole trend goes to the listener, so a tap on the avatar can act on the entry rather
        // than only on the user.
        viewHolder.avatar.setOnClickListener(new FocusTrendClickListener(this, trend));

        String nickname = trend.getUserinfo().getNickName();
        viewHolder.nickname.setText(nickname);

        // The content text depends on the message type. An article post shows fixed text, and the
        // three comment types show the comment prefixed by a fixed label. Any other type leaves
        // the content view's text as it was.
        String type = trend.getMsgtype();
        if ("addArticle".equals(type)) {
            viewHolder.content.setText("发了一条新帖哦");
        } else if ("updArticle".equals(type)) {
            viewHolder.content.setText(trend.getArticleContent());
            viewHolder.content.setText("更新了帖子");
        } else if ("commentArticle".equals(type)
            || "commentMyArticle".equals(type)
            || "commentMyComment".equals(type)) {
            viewHolder.content.setText("评论: " + trend.getCommentContent());
        }

        // The article picture is center-cropped first and then given 6dp rounded corners. The
        // order matters: the corners are cut from the cropped image.
        Glide.with(context).load(trend.getArticlePic()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).bitmapTransform(
            new com.bumptech.glide.load.Transformation[] { new com.bumptech.glide.load.resource.bitmap.CenterCrop(context),
                new RoundedCornersTransformation(context,
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6,
                    context.getResources().getDisplayMetrics()), 0) }).into(viewHolder.image);

        // only the "mine" layout has a time view
        if (getItemViewType(position) == 291) {
            viewHolder.time.setText(trend.getCreateMoment());
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
        bindFocusTrendHolder((FocusTrendViewHolder) baseViewHolder, position);
    }

    public FocusTrendViewHolder createFocusTrendViewHolder(View view) {
        return new FocusTrendViewHolder(view);
    }

    @Override
    public int getLayoutId(int viewType) {
        return viewType == 145 ? R.layout.focus_trend_follow : R.layout.focus_trend_mine;
    }

    /**
     * Returns the entry at index size minus one. It needs a non-empty list: with zero items, the
     * index is -1.
     */
    public FocusTrend getLastTrend() {
        return (FocusTrend) items.get(items.size() - 1);
    }

    //关注
    static class FocusTrendViewHolder extends BaseViewHolder {
        @Bind(R.id.avatar)
        ImageView avatar;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.nickname)
        TextView nickname;
        /**
         * Not bound by annotation, because the "follow" layout has no time view. The field is null
         * for those rows and is only used when the view type is 291.
         */
        TextView time;
        @Bind(R.id.image)
        ImageView image;

        public FocusTrendViewHolder(View itemView) {
            super(itemView);
            // findViewById returns null when the inflated layout lacks the id, which is how the
            // "follow" rows end up with a null time.
            time = (TextView) itemView.findViewById(R.id.time);
        }
    }
}
