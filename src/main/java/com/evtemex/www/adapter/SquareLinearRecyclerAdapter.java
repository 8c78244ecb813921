/*
 * Binds Topic items into linear list rows: the author's avatar, level badge and name, a follow
 * button, one photo with tag overlays, counts, and like, favorite and comment buttons. Follow,
 * unfollow, praise and favorite clicks check connectivity, send an HTTP request and, only when the
 * response status parses as 200, update the in-memory Topic and either the row or the whole list.
 * Two pieces of shared state steer the rows. boundHolders lets setAnimate fade the tag layers of
 * every row seen so far. lastPosition limits the scale-in entry animation to rows bound at a
 * higher position than the previous one. Screen and photo widths, fixed in the constructor, turn
 * the tags' percentage positions into pixel margins.
 */
package com.evtemex.www.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.bean.Customer;
import com.evtemex.www.bean.Photo;
import com.evtemex.www.bean.Tag;
import com.evtemex.www.bean.Topic;
import com.evtemex.www.util.ActivityHelper;
import com.evtemex.www.util.NetworkUtils;
import com.evtemex.www.util.UserSession;
import com.evtemex.www.util.ToastUtils;
import com.evtemex.www.util.ResponseStatusParser;
import com.evtemex.www.widget.DynamicHeightImageView;
import com.evtemex.www.widget.TagLabelView;
import com.evtemex.www.widget.TagView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapter for the linear topic list, with tag views placed over each photo.
 */
public class SquareLinearRecyclerAdapter extends BaseRecyclerAdapter<Topic, SquareLinearRecyclerAdapter.SquareAllViewHolder> {

    /**
     * Holds one row's views; each annotated field is filled from the view with the matching layout
     * id by the binder class for this holder.
     */
    static class SquareAllViewHolder extends BaseRecyclerAdapter.BaseViewHolder{
        @Bind(R.id.avatar)
        ImageView avatar;
        @Bind(R.id.nickname)
        TextView nickname;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.follow)
        TextView follow;
        @Bind(R.id.photo)
        DynamicHeightImageView photo;
        @Bind(R.id.content)
        TextView content;
        @Bind(R.id.like_count)
        TextView likecount;
        @Bind(R.id.comment_count)
        TextView commentcount;
        @Bind(R.id.like)
        ImageButton like;
        @Bind(R.id.comment)
        ImageButton comment;
        @Bind(R.id.collect)
        ImageButton collect;
        @Bind(R.id.tag_container)
        RelativeLayout tagContainer;
        /**
         * heart and star serve only as overlay animations after a favorite toggle: heart when a
         * favorite is added, star when it is removed.
         */
        @Bind(R.id.heart)
        ImageView heart;
        @Bind(R.id.star)
        ImageView star;
        @Bind(R.id.level)
        ImageView level;
        /**
         * Shown only for topics whose type is 1.
         */
        @Bind(R.id.record)
        RelativeLayout record;
        /**
         * Shows the number of photos, and is visible only when a topic has more than one.
         */
        @Bind(R.id.photo_num)
        TextView photonum;
        public SquareAllViewHolder(View itemView) {
            super(itemView);
        }

    }
    /**
     * Every holder bound at least once, without duplicates and never removed; setAnimate walks
     * this list to fade tag containers.
     */
    private List<SquareAllViewHolder> boundHolders;
    /**
     * Used as the height basis for tag positions: tag top percentages are taken of this value, and
     * TagLabelView gets it as container height.
     */
    private int photoWidth;
    private int screenWidth;
    final ActivityHelper activityHelper;
    /**
     * Starting scaleX and scaleY of the entry animation, which grows each item to full size.
     */
    private final float initialScale;
    /**
     * When 1, the follow button is hidden on every row.
     */
    private int viewMode;
    private int animationDuration = 800;  // ms
    private Interpolator interpolator = new LinearInterpolator();
    /**
     * Position of the most recent bind; it starts at -1 so that the first bind, at position 0,
     * animates.
     */
    private int lastPosition = -1;
    /**
     * Creates the adapter with the default initial item scale.
     *
     * @param context the context.
     * @param modeIndex the display mode; mode 1 hides the follow button.
     */
    public SquareLinearRecyclerAdapter(final Context context, int modeIndex) {
        // Rows start their entry animation at 95% size.
        this(context, 0.95f, modeIndex);
    }

    public SquareLinearRecyclerAdapter(final Context context, float initialScale, int modeIndex) {
        super(context);

        this.initialScale = initialScale;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displayMetrics.widthPixels;
        // Photo area is 80% of screen width, truncated; for example a 1080 px screen gives 864.
        photoWidth = (int)(screenWidth*0.8);
        activityHelper = new ActivityHelper(this.context);
        this.viewMode = modeIndex;
        boundHolders = new ArrayList<>();
    }

    @Override
    public SquareAllViewHolder createViewHolder(View v) {
        return new SquareAllViewHolder(v);
    }


    @Override
    public void onBindViewHolder(final SquareAllViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Only the first bind of a holder sets its tag container alpha from the current animate
        // flag; afterwards setAnimate keeps all recorded holders in step, so later rebinds leave
        // alpha alone.
        if(!this.boundHolders.contains(holder)){
            boundHolders.add(holder);
            if(animate){
                ViewCompat.animate(holder.tagContainer).setDuration(300L).alpha(1.0f).start();
            }else{
                ViewCompat.animate(holder.tagContainer).setDuration(300L).alpha(0.0f).start();
            }
        }
        // Plays the scale-in animation only when moving forward. For example, binding 5 after 4
        // animates, but then binding 3 does not.
        if(position > lastPosition){
            for (Animator anim : createItemAnimators(holder.itemView)) {
                anim.setDuration(animationDuration).start();
                anim.setInterpolator(interpolator);
            }
        }
        lastPosition = position;
        Topic topic = items.get(position);
        Customer customer =  topic.getCustomer();
        // Empty defaults keep the row bindable when the topic has no customer.
        String avatar_path = "";
        String nickname = "";
        if(customer!=null){
            avatar_path = customer.getAvatar();
            nickname = customer.getNickName();
        }
        Glide.with(context)
                .load(avatar_path)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .placeholder(R.drawable.avatar_default)
                .error(R.drawable.avatar_default)
                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(context)})
                .into(holder.avatar);
        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Avatar clicks are ignored for topics without a customer.
                if(customer==null)
                    return;
                activityHelper.actionProfileActivity(customer.getId());
            }
        });
        if(customer!=null){
            // The customer's level is the index into the levels resource array, with 0 as the
            // default resource id; recycle returns the TypedArray to the system, so it must not be
            // read afterwards.
            TypedArray ta = context.getResources().obtainTypedArray(R.array.levels);
            holder.level.setImageResource(ta.getResourceId(customer.getLevel(),0));
            ta.recycle();
        }
        holder.nickname.setText(nickname);
        holder.time.setText(topic.getUpdateMoment());
        // The follow button is visible only when the mode is not 1, a customer exists and that
        // customer is not the signed-in user. In every other case it is INVISIBLE, which keeps its
        // layout space.
        if(viewMode!= 1){
            if(customer!=null){
                if(customer.getId()!= UserSession.getInstance().getUserId(context)){
                    int user_id = customer.getId();
                    holder.follow.setVisibility(View.VISIBLE);
                    // The followed state is captured at bind time and decides which request a
                    // click sends. After a successful request, setCustomerFocused rebinds the
                    // list, which renews this listener with the new state.
                    final boolean isfocused = customer.isFocused();
                    String focus_text;
                    if(isfocused){
                        focus_text = "已关注";
                    }else{
                        focus_text = "+ 关注";
                    }
                    holder.follow.setText(focus_text);
                    holder.follow.setSelected(isfocused);
                    holder.follow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(isfocused)
                                unfocusUser(user_id);
                            else
                                focusUser(user_id);
                        }
                    });

                }else{
                    holder.follow.setVisibility(View.INVISIBLE);
                }
            }else{
                holder.follow.setVisibility(View.INVISIBLE);
            }
        }else{
            holder.follow.setVisibility(View.INVISIBLE);
        }
        List<Photo> photos = topic.getPhotos();
        if(photos.size()>1){
            holder.photonum.setVisibility(View.VISIBLE);
            holder.photonum.setText(String.valueOf(photos.size()));
        }else{
            holder.photonum.setVisibility(View.GONE);
        }

        // Show the first photo that has tags, or the first photo if none has any
        Photo return_photo = photos.get(0);
        List<Tag> tag_list;
        for (Photo _photo : photos) {
            tag_list = _photo.getTags();
            if (tag_list != null && tag_list.size()!=0) {
                return_photo = _photo;
                break;
            }
        }
        Photo photo = return_photo;
        // Uses thumbnail 3 when its value is non-empty, otherwise thumbnail 1.
        String small_path = ( TextUtils.isEmpty(photo.getThumb3())) ? photo.getThumbImagePath(1) : photo.getThumbImagePath(3);
        Glide.with(context)
                .load(small_path)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .centerCrop()
                .placeholder(R.drawable.empty_photo)
                .error(R.drawable.empty_photo)
                .into(holder.photo);
        int tagType = photo.getTagType();
        List<Tag> tags = photo.getTags();
        // Clearing first keeps a recycled row from showing the previous topic's tags alongside the
        // new ones.
        holder.tagContainer.removeAllViews();
        if (tags!=null && tags.size()!=0) {
            // Tag type 0 puts all tags in one TagView, positioned by the first tag. Any other type
            // adds one TagLabelView per tag, each placed by its own percentage position.
            if(tagType == 0){
                Tag tag = tags.get(0);
                TagView tagview = new TagView(context);
                tagview.setDraggable(false);
                tagview.setAnimate(true);
                // The view is added before placeTag runs, so that RelativeLayout has given it
                // RelativeLayout.LayoutParams, which placeTag casts and edits.
                holder.tagContainer.addView(tagview);
                tagview.setTags(tags.toArray(new Tag[tags.size()]));
                // A first tag with style 2 reverses the tag's orientation; the label branch below
                // applies the same rule per tag.
                tagview.setReverse(tag.getStyle() == 2);
                placeTag(tag.getLeft(), tag.getTop(), tagview);
                // Clicking a tag sends a follow request for the customer id the tag view reports.
                tagview.setListener(new TagView.SimpleTagClickListener() {
                    @Override
                    public void onTagViewClick(int customer_id, View v) {
                        focusUser(customer_id);
                    }
                });
            }else{
                TagLabelView labelview;
                for (Tag tag : tags) {
                    labelview = new TagLabelView(context);
                    labelview.setAnimate(true);
                    labelview.initLayout();
                    labelview.setText(tag.getTag());
                    // Labels position themselves by percentage within a screenWidth by photoWidth
                    // area, the same basis placeTag uses.
                    labelview.setContainerSize(screenWidth, photoWidth);
                    labelview.setPositionPercent(tag.getLeft(), tag.getTop());
                    holder.tagContainer.addView(labelview);
                    if(tag.getStyle() == 2){
                        labelview.reverse();
                    }
                    labelview.setListener(new TagLabelView.SimpleLabelClickListener() {
                        @Override
                        public void onLabelClick(int customer_id, View v) {
                            focusUser(customer_id);
                        }
                    });
                }
            }
        }
        if(topic.getType() == 1){
            holder.record.setVisibility(View.VISIBLE);
        }else{
            holder.record.setVisibility(View.GONE);
        }
        holder.content.setText(topic.getContent());
        holder.likecount.setText(String.valueOf(topic.getPraiseCount()));
        holder.commentcount.setText(String.valueOf(topic.getCommentCount()));
        // Praised topics show as selected and have no click action, so this adapter offers no way
        // to undo a praise.
        if(topic.isPraised()){
            holder.like.setSelected(true);
            // A recycled holder may still carry the listener of an earlier topic
            holder.like.setOnClickListener(null);
        }else{
            holder.like.setSelected(false);
            // For topics not yet praised, a click sends a praise request, which updates this
            // holder when it succeeds.
            holder.like.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    praiseTopic(topic,holder);
                }
            });
        }
        // The favorite button always has a listener; toggleFavorite chooses between adding and
        // removing from the topic's current state.
        holder.collect.setSelected(topic.isFavorited());
        holder.collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFavorite(topic,holder);
            }
        });
        holder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The comment button hands the whole topic to the helper that opens the topic
                // screen for commenting.
                ActivityHelper.start_topic_activity_for_comment(context,topic);
            }
        });
    }
    /**
     * Starts true, so tag overlays are visible by default; onBindViewHolder applies it to each
     * newly seen holder.
     */
    private boolean animate = true;
    /**
     * Stores the flag and fades the tag container of every recorded holder to alpha 1 or 0 over
     * 300 ms. Holders bound later pick up the stored flag in onBindViewHolder.
     */
    public void setAnimate(boolean animate) {
        this.animate = animate;
        for (SquareAllViewHolder holder : boundHolders){
            if(animate){
                ViewCompat.animate(holder.tagContainer).setDuration(300L).alpha(1.0f).start();
            }else{
                ViewCompat.animate(holder.tagContainer).setDuration(300L).alpha(0.0f).start();
            }
        }
    }

    /**
     * Returns two animators that scale the view's X and Y from initialScale to 1.0; the caller
     * sets their duration and interpolator.
     */
    protected Animator[] createItemAnimators(View view) {
        return new ObjectAnimator[]{
                ObjectAnimator.ofFloat(view, "scaleX", initialScale, 1.0f),
                ObjectAnimator.ofFloat(view, "scaleY", initialScale, 1.0f)
        };
    }
    /**
     * Turns percentages into pixels: left is a share of screenWidth and top a share of photoWidth,
     * multiplied before dividing to keep integer precision. The tag is then shifted so that its
     * dot center sits on that point, and clamped so it stays within the screen width. Example:
     * screen 1080, photoWidth 864, left 50%, top 25%, dotCenterX 20, width 300. That gives left
     * 540 and top 216, shiftedLeft 520, and 520 + 300 fits within 1080, so leftMargin is 520 and
     * topMargin is 216 minus dotCenterY.
     */
    private void placeTag(int leftPercent, int topPercent, TagView tagview) {
        int left = screenWidth * leftPercent / 100;
        int top = photoWidth * topPercent / 100;
        int shiftedLeft = left - tagview.getDotCenterX();
        // When the tag would start left of the screen, setting left to dotCenterX makes the left
        // margin exactly 0.
        if (shiftedLeft < 0) {
            left = tagview.getDotCenterX();
        } else if (shiftedLeft + tagview.getCalculateWidth() > screenWidth) {
            left = screenWidth - tagview.getCalculateWidth() + tagview.getDotCenterX();
        }

        RelativeLayout.LayoutParams lp  = (RelativeLayout.LayoutParams) tagview.getLayoutParams();
        lp.leftMargin = left - tagview.getDotCenterX();
        lp.topMargin = top  - tagview.getDotCenterY();
        tagview.setLayoutParams(lp);
    }
    @Override
    public int getLayoutId() {
        return R.layout.topic_list_item_linear;
    }


    /**
     * Posts focusedUserID to the follow endpoint. On status 200, marks every topic by that user as
     * followed and shows a success toast. Transport errors show a server-error toast; unparsable
     * JSON is only printed, with no message to the user.
     */
    final void focusUser(int user_id) {

        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.show(context, R.string.no_net_connection);
        } else {
            String path = ApiUrls.buildUrl(context, "/user/focus", false);
            Map<String, String> params = new HashMap<>();
            params.put("focusedUserID", String.valueOf(user_id));
            new com.zhy.http.okhttp.request.OkHttpRequest.Builder().url(path).params(params).post(
                    new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            Toast.makeText(context, context.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }
                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject j = new JSONObject(response);
                                if (ResponseStatusParser.create(context).checkStatus(j) == 200) {
                                    setCustomerFocused(user_id, true);
                                    ToastUtils.show(context, R.string.focus_user_successfully);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
            );
        }

    }
    /**
     * Sends DELETE to the follow endpoint with the user id in the path; on status 200 marks that
     * user's topics as not followed, with the same error handling as focusUser.
     */
    final void unfocusUser(int user_id){

        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.show(context, R.string.no_net_connection);
        } else {
            String path = ApiUrls.buildUrl(context, "/user/focus/" + user_id, false);
            new com.zhy.http.okhttp.request.OkHttpRequest.Builder().url(path).delete(
                    new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            Toast.makeText(context, context.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response) {
                            try {
                                JSONObject j = new JSONObject(response);
                                if (ResponseStatusParser.create(context).checkStatus(j) == 200) {
                                    setCustomerFocused(user_id, false);
                                    ToastUtils.show(context, R.string.unfocus_user_successfully);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
            );
        }
    }
    /**
     * Updates every topic whose customer id matches, since the same author can appear in several
     * rows. The call relies on getCustomer being non-null for those topics. notifyDataSetChanged
     * then rebinds all rows, so follow texts, selection and click listeners reflect the new state.
     */
    private void setCustomerFocused(int customerId, boolean b){
        for (Topic _topic : items){
            if(_topic.getCustomerID()==customerId){
                _topic.getCustomer().setFocused(b);
            }
        }
        notifyDataSetChanged();
    }
    /**
     * Shows the view, then over 1500 ms fades it from alpha 1 to 0 while moving it up 100 px. When
     * the animation ends or is cancelled, the view is hidden and its starting translation
     * restored, so a repeated run starts from the same place.
     */
    private void fadeOutAndRise(final ImageView iv) {
        iv.setVisibility(View.VISIBLE);
        float transY = iv.getTranslationY();
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(iv, "alpha", 1f, 0f);
        ObjectAnimator moveUp = ObjectAnimator.ofFloat(iv, "translationY", transY, transY - 100);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1500);
        animatorSet.playTogether(fadeOut, moveUp);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                iv.setVisibility(View.INVISIBLE);
                iv.setTranslationY(transY);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                iv.setVisibility(View.INVISIBLE);
                iv.setTranslationY(transY);
            }

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }

    /**
     * Works like fadeOutAndRise, but also turns the view one full rotation, from 0 to 360 degrees,
     * during the same 1500 ms.
     */
    private void spinFadeOut(final ImageView iv) {
        iv.setVisibility(View.VISIBLE);
        float transY = iv.getTranslationY();
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(iv, "alpha", 1f, 0f);
        ObjectAnimator moveUp = ObjectAnimator.ofFloat(iv, "translationY", transY, transY - 100);
        ObjectAnimator rotationUp = ObjectAnimator.ofFloat(iv, "rotation", 0.0f, 360f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(1500);
        animatorSet.playTogether(fadeOut, moveUp, rotationUp);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                iv.setVisibility(View.INVISIBLE);
                iv.setTranslationY(transY);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                iv.setVisibility(View.INVISIBLE);
                iv.setTranslationY(transY);
            }

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    /**
     * Sends DELETE to the topic's favorite path when the topic is already favorited, otherwise
     * POST with articleID. On status 200, the flag is flipped, the button selection updated, and
     * the heart animation plays for an add or the star animation for a removal, each with its
     * toast.
     */
    private void toggleFavorite(final Topic topic, final SquareAllViewHolder holder) {
        if (!NetworkUtils.isNetworkConnected(context)) {
            ToastUtils.show(context, R.string.no_net_connection);
        } else {
            int topic_id = topic.getID();
            String path = ApiUrls.buildUrl(context, "/favorites/article/"+topic_id, false);
            StringCallback callback =  new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtils.show(context, R.string.alert_opt_fail);
                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject responseJSON = new JSONObject(response);
                        if (ResponseStatusParser.create(context).checkStatus(responseJSON) == 200) {
                            // Flips the topic's state as it stands when the response arrives; the
                            // request type was chosen from the state at click time.
                            boolean is_favorite = !topic.isFavorited();
                            topic.setIsFavorited(is_favorite);
                            holder.collect.setSelected(is_favorite);
                            if(is_favorite){
                                fadeOutAndRise(holder.heart);
                                ToastUtils.show(context, R.string.alert_favoring_opt_ok);
                            }else{
                                spinFadeOut(holder.star);
                                ToastUtils.show(context, R.string.alert_cancel_favoring_opt_ok);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };
            if(topic.isFavorited()){
                new com.zhy.http.okhttp.request.OkHttpRequest.Builder().url(path).delete(callback);
            }else{
                new com.zhy.http.okhttp.request.OkHttpRequest.Builder().url(path).addParams("articleID", String.valueOf(topic_id)).post(callback);
            }
        }
    }
    /**
     * Posts articleID to the praise URL. On status 200, the count goes up by one locally (for
     * example 7 to 8), the topic is marked praised, and the holder's button and count are updated
     * directly without a rebind.
     */
    private void praiseTopic(final Topic topic,final SquareAllViewHolder holder){
        if(!NetworkUtils.isNetworkConnected(context)){
            ToastUtils.show(context,R.string.no_net_connection);
        }else{
            int topic_id = topic.getID();
            String path = ApiUrls.praiseUrl(context, topic_id);
            Map<String, String> params = new HashMap<>();
            params.put("articleID", String.valueOf(topic_id));
            new com.zhy.http.okhttp.request.OkHttpRequest.Builder().url(path).params(params).post(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    Toast.makeText(context, context.getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject responseJSON = new JSONObject(response);
                        if (ResponseStatusParser.create(context).checkStatus(responseJSON) == 200) {
                            topic.setPraiseCount(topic.getPraiseCount()+1);
                            topic.setIsPraised(true);
                            holder.like.setSelected(true);
                            holder.likecount.setText(String.valueOf(topic.getPraiseCount()));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
