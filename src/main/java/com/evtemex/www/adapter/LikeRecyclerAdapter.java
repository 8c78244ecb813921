/*
 * Shows a list of Like entries, each row holding the liking user's circular avatar, nickname,
 * level badge, fans count and a follow toggle, all bound in bindLikeViewHolder. followUser and
 * unfollowUser send a POST or DELETE to the focus endpoint and give a FocusStateCallback the user
 * id and the target state. setFocusState rewrites the focused flag on matching entries and redraws
 * the list.
 */
package com.evtemex.www.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.Customer;
import com.evtemex.www.bean.Like;
import com.evtemex.www.util.ActivityHelper;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.UserSession;
import com.evtemex.www.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class LikeRecyclerAdapter extends BaseRecyclerAdapter {
    ActivityHelper activityHelper;

    public LikeRecyclerAdapter(Context context) {
        super(context);
        activityHelper = new ActivityHelper(context);
    }

    // Updates the follow state of every entry of this user and refreshes the list
    void setFocusState(int userId, boolean focused) {
        // items holds Like objects; entries are matched by customer id, so when the same user
        // appears in several rows every one of them gets the new state.
        for (Like customer : (Iterable<Like>) items) {
            if (customer.getCustomerID() == userId) {
                customer.getCustomer().setFocused(focused);
            }
        }
        // A full refresh is used because the matching rows can be anywhere in the list.
        notifyDataSetChanged();
    }

    final void followUser(int userId) {
        // Without a connection only a toast is shown and no request is made.
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context, R.string.no_net_connection);
        } else {
            String url = ApiUrls.getUrl(context, "/user/focus", false);
            Map<String, String> params = new HashMap<>();
            // The target user travels as the focusedUserID form parameter; the callback is created
            // with true as the new state.
            params.put("focusedUserID", String.valueOf(userId));
            new com.zhy.http.okhttp.request.OkHttpRequest.Builder()
                    .url(url)
                    .params(params)
                    .post(new FocusStateCallback(this, userId, true));
        }
    }

    final void unfollowUser(int userId) {
        if (!NetworkUtils.isNetworkAvailable(context)) {
            ToastUtils.show(context, R.string.no_net_connection);
        } else {
            // Unfollowing puts the id in the path instead, e.g. userId 42 gives "/user/focus/42",
            // sent as a DELETE with false as the new state.
            String url = ApiUrls.getUrl(context, "/user/focus/" + userId, false);
            new com.zhy.http.okhttp.request.OkHttpRequest.Builder()
                    .url(url)
                    .delete(new FocusStateCallback(this, userId, false));
        }
    }

    public LikeViewHolder createLikeViewHolder(View view) {
        return new LikeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        // Both onBindViewHolder overloads land in bindLikeViewHolder, so holders must come from
        // createLikeViewHolder or the cast fails.
        bindLikeViewHolder((LikeViewHolder) viewHolder, position);
    }

    public void bindLikeViewHolder(LikeViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        Like like = (Like) items.get(position);
        Customer customer = like.getCustomer();
        // Empty defaults for a null customer leave the nickname blank and let the avatar fall back
        // to the default drawable.
        String avatarUrl = "";
        String nickname = "";
        if (customer != null) {
            avatarUrl = customer.getAvatar();
            nickname = customer.getNickName();
        }
        Glide.with(context)
                .load(avatarUrl)
                .asBitmap()
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .placeholder(R.drawable.avatar_default)
                .error(R.drawable.avatar_default)
                .transform(new jp.wasabeef.glide.transformations.CropCircleTransformation(context))
                .into(holder.avatar);

        holder.avatar.setOnClickListener(new ProfileClickListener(this, customer));
        holder.nickname.setText(nickname);
        if (customer != null) {
            // The customer's level indexes the levels array, so level 2 selects the third
            // drawable; the array is recycled right after the single read.
            TypedArray levels = context.getResources().obtainTypedArray(R.array.levels);
            holder.level.setImageResource(levels.getResourceId(customer.getLevel(), 0));
            levels.recycle();
        } else {
            // Clears the badge a recycled row may still show from an earlier customer.
            holder.level.setImageDrawable(null);
        }

        // The follow button is hidden for a missing customer and for the signed-in user's own
        // entry; INVISIBLE keeps its space so the row layout does not shift.
        if (customer != null && customer.getId() != UserSession.getInstance().getUserId(context)) {
            final int userId = customer.getId();
            holder.follow.setVisibility(View.VISIBLE);
            boolean focused = customer.isFocused();
            holder.follow.setText(focused ? "已关注" : "+ 关注");
            holder.follow.setSelected(focused);

            // The listener captures the state at bind time; after setFocusState the list rebinds
            // and a new listener carries the updated state.
            holder.follow.setOnClickListener(new FollowClickListener(LikeRecyclerAdapter.this, focused, userId));
        } else {
            holder.follow.setVisibility(View.INVISIBLE);
        }
        if (customer != null) {
            holder.like.setVisibility(View.VISIBLE);
            holder.likeno.setText(String.valueOf(customer.getFansCount()));
        } else {
            holder.like.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindLikeViewHolder((LikeViewHolder) holder, position);
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return createLikeViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.like_list_item;
    }

    static class LikeViewHolder extends BaseViewHolder {
        @Bind(R.id.avatar)
        ImageView avatar;
        @Bind(R.id.nickname)
        TextView nickname;
        @Bind(R.id.level)
        ImageView level;
        @Bind(R.id.follow)
        TextView follow;
        @Bind(R.id.like)
        LinearLayout like;
        @Bind(R.id.like_no)
        TextView likeno;

        public LikeViewHolder(View view) {
            super(view);
        }
    }

}
