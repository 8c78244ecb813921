/*
 * Shows one user's profile as a list header above that user's threads, and keeps a follow state in
 * step with taps, server replies and contact events. initView reads the user id, sets up the
 * adapter, scroll listener and header, then requests the profile. bindUser fills the header from a
 * Person and sets followStatus, and refreshFollowButton turns followStatus into the header button
 * text and the title bar controls. The thread list arrives through onDataLoaded from getUrl with
 * paging off. Event handlers receive events only between onResume and onPause, and onBackPressed
 * hands the final status back to the caller.
 */
package com.evtemex.www.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.util.ApiUrls;
import com.evtemex.www.adapter.MyThreadsAdapter;
import com.evtemex.www.bean.Person;
import com.evtemex.www.event.ContactAddedEvent;
import com.evtemex.www.event.ContactRemovedEvent;
import com.evtemex.www.ui.fragment.SideFragment;
import com.evtemex.www.util.NetworkUtils;
import com.zhy.http.okhttp.request.OkHttpRequest;
import com.evtemex.www.util.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;
import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.CropTransformation;

public class UserActivity extends BaseRecyclerActivity {
    @Bind(R.id.titlebar_image)
    ImageView titleImage;
    @Bind(R.id.titlebar_image_container)
    FrameLayout titleImageContainer;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_right)
    FrameLayout titleRight;
    @Bind(R.id.title_follow)
    TextView titleFollow;
    @Bind(R.id.chat)
    ImageView titleChat;

    /**
     * Read from the "id" extra (0 when absent) and used in every request URL and in the login
     * redirect.
     */
    private int userId;
    private TextView followButton;
    /**
     * Holds one of the codes 100 to 104 compared below. It comes from person.focusStatus and
     * changes on contact events.
     */
    int followStatus;
    boolean wasUnfollowed;
    /**
     * Compared against the user ids in contact events and passed to ChatActivity.
     */
    String userIdText;

    private View headerView;
    private MyThreadsAdapter threadsAdapter;
    TextView fansCountView;
    int pendingCount;
    int pendingFlag;
    /**
     * 136dp converted to pixels, for example 272 px at a density of 2.0.
     */
    int headerHeight;
    SideFragment sideFragment;

    /**
     * headerView must already be inflated, so this can only run after initView. The header views
     * are looked up again on each call.
     */
    void bindUser(Person person) {
        TextView nickView = ButterKnife.findById(headerView, R.id.nickname);
        ImageView genderView = ButterKnife.findById(headerView, R.id.iv_gender);
        TextView signView = ButterKnife.findById(headerView, R.id.tv_sign);
        ImageView avatarView = ButterKnife.findById(headerView, R.id.avatar);
        TextView followCountView = ButterKnife.findById(headerView, R.id.tv_follow_number);
        fansCountView = ButterKnife.findById(headerView, R.id.tv_fans_number);
        ImageView headerImage = ButterKnife.findById(headerView, R.id.header_image);
        TextView threadCountView = ButterKnife.findById(headerView, R.id.number_thread);
        followButton = ButterKnife.findById(headerView, R.id.follow);

        // A null nickname shows as empty text in both the header and the title.
        String nickname = person.nickName == null ? "" : person.nickName;
        nickView.setText(nickname);
        titleText.setText(nickname);
        // Only sex 1 gets the male icon, and every other value gets the female one.
        genderView.setImageResource(person.sex == 1 ? R.drawable.male : R.drawable.female);
        // A null or empty description is replaced by the default text.
        signView.setText(String.format("迷の物语：%s", TextUtils.isEmpty(person.des) ? "爱的么么哒~~" : person.des));
        // A null avatar is passed as an empty string. The placeholder shows until a loaded image
        // is cropped to a circle.
        Glide.with(this).load(person.avatar == null ? "" : person.avatar).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.avatar_default)
                .bitmapTransform(new CropCircleTransformation(this)).into(avatarView);
        avatarView.setOnClickListener(new UserAvatarClickListener(this, person));
        followCountView.setText(String.valueOf(person.focusCount));
        fansCountView.setText(String.valueOf(person.fansCount));

        // The background is loaded twice: center-cropped into the header, and cropped from its top
        // to screen width × 44dp for the title image. On a 1080 px screen at density 3 that crop
        // is 1080×132.
        if (!TextUtils.isEmpty(person.avatarbg)) {
            Glide.with(this)
               .load(person.avatarbg)
               .diskCacheStrategy(DiskCacheStrategy.ALL)
               .centerCrop()
               .into(headerImage);
            Glide.with(this)
               .load(person.avatarbg)
               .diskCacheStrategy(DiskCacheStrategy.ALL)
               .bitmapTransform(new CropTransformation(this,
                       getResources().getDisplayMetrics().widthPixels,
                       (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                               44,
                               getResources().getDisplayMetrics()),
                       CropTransformation.CropType.TOP
               ))
               .into(titleImage);
        } else {
            // Without a background URL, the same two loads use the bundled default image.
            Glide.with(this)
               .load(R.drawable.default_user_bg)
               .diskCacheStrategy(DiskCacheStrategy.ALL)
               .centerCrop()
               .into(headerImage);
            Glide.with(this)
               .load(R.drawable.default_user_bg)
               .diskCacheStrategy(DiskCacheStrategy.ALL)
               .bitmapTransform(new CropTransformation(this,
                       getResources().getDisplayMetrics().widthPixels,
                       (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                               44,
                               getResources().getDisplayMetrics()),
                       CropTransformation.CropType.TOP
               ))
               .into(titleImage);
        }
        threadCountView.setText(String.format("全部帖子(%s)", person.articleCount));

        // The status is copied before refreshing, so the controls match what the server returned.
        followStatus = person.focusStatus;
        refreshFollowButton();
    }

    private void loadUser() {
        String url = ApiUrls.getUserInfoUrl(this, userId);
        // GET request whose callback is built from this activity.
        new OkHttpRequest.Builder()
                .url(url)
                .get(new UserProfileCallback(this));
    }

    /**
     * followButton is set in bindUser, so this must not run before a profile is bound.
     */
    final void refreshFollowButton() {
        // Status 100 hides both follow controls. INVISIBLE keeps their layout space.
        if (followStatus == 100) {
            titleRight.setVisibility(View.INVISIBLE);
            followButton.setVisibility(View.INVISIBLE);
        } else {
            followButton.setVisibility(View.VISIBLE);
            titleRight.setVisibility(View.VISIBLE);
            // Status 104 shows "好友" and swaps the title follow text for the chat icon.
            if (followStatus == 104) {
                followButton.setText("好友");
                titleFollow.setVisibility(View.GONE);
                titleChat.setVisibility(View.VISIBLE);
            } else {
                titleChat.setVisibility(View.GONE);
                titleFollow.setVisibility(View.VISIBLE);
                // Status 102 shows "已关注". Any other status except 100 and 104, such as 101 or 103,
                // shows "关注".
                if (followStatus == 102) {
                    followButton.setText("已关注");
                    titleFollow.setText("已关注");
                } else {
                    followButton.setText("关注");
                    titleFollow.setText("关注");
                }
            }
            // A new listener is attached on each refresh that shows the button.
            followButton.setOnClickListener(new FollowButtonClickListener(this));
        }
    }

    private void followUser() {
        // Offline, only a toast is shown and no request is sent.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.make(this, R.string.no_net_connection).show();
        } else {
            // POST to /user/focus with the profile's id as focusedUserID.
            String url = ApiUrls.getUrl(this, "/user/focus");
            Map<String, String> params = new HashMap<>();
            params.put("focusedUserID", String.valueOf(userId));
            new OkHttpRequest.Builder()
                    .url(url)
                    .params(params)
                    .post(new UserFollowCallback(this));
        }
    }

    private void unfollowUser() {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.make(this, R.string.no_net_connection).show();
        } else {
            // Unfollowing is an HTTP DELETE to a URL built from the user id.
            String url = ApiUrls.getUnfollowUrl(this, userId);
            new OkHttpRequest.Builder()
                    .url(url)
                    .delete(new UnfollowCallback(this));
        }
    }

    /**
     * Use this method to place your activity initialization code.
     */
    @Override
    public void initView() {
        super.initView();
        hasUrl = false;
        wasUnfollowed = false;
        userId = getIntent().getIntExtra("id", 0);
        // Converts 136dp to pixels at the current display density.
        headerHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 136,
                getResources().getDisplayMetrics());
        // The base title bar is hidden. The title text, follow and chat views come from this
        // activity's own layout.
        titleBar.setVisibility(View.GONE);

        threadsAdapter = new MyThreadsAdapter(this);
        setAdapter(threadsAdapter);
        mRecyclerView.addOnScrollListener(new UserRecyclerListener(this));

        // Passing the RecyclerView as parent with attachToRoot false gives the header that
        // parent's layout params without adding it. setHeaderView then places it in the list.
        headerView = LayoutInflater.from(this)
                .inflate(R.layout.user_header, mRecyclerView, false);
        setHeaderView(headerView);

        // The profile is requested only after headerView exists, because bindUser reads from it.
        loadUser();
    }

    @Override
    protected void onDataLoaded(boolean isRefresh, String response) {
        // The type token decides the element type Gson builds for the thread list.
        Type type = new ThreadListTypeToken(this).getType();
        ArrayList threads = (ArrayList) getGson().fromJson(response, type);
        // A first page replaces the current list; any other response is appended.
        if (isRefresh) {
            threadsAdapter.replaceItems(threads);
        } else {
            threadsAdapter.appendItems(threads);
        }
    }

    @OnClick(R.id.title_back)
    public void back() {
        onBackPressed();
    }

    @OnClick(R.id.chat)
    public void chat() {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("userId", userIdText);
        startActivity(intent);
    }

    @Override
    public boolean isPagingEnabled() {
        // Paging is off for this list.
        return false;
    }

    @Override
    public String getUrl() {
        return ApiUrls.getUserThreadsUrl(this, userId);
    }

    /**
     * Return the content view resource ID, like R.layout.activity_main;
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_user;
    }

    @Override
    public void onBackPressed() {
        // A visible side fragment is closed first and the activity stays open. Otherwise the
        // status and unfollow flag go back with RESULT_OK.
        if (sideFragment != null && sideFragment.isVisible()) {
            sideFragment.close(new SideFragmentCloseListener(this));
        } else {
            Intent data = new Intent();
            data.putExtra("status", followStatus);
            data.putExtra("wasUnfollowed", wasUnfollowed);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    public void onEventMainThread(ContactAddedEvent event) {
        // When this user appears among added contacts, the status becomes 104.
        if (event.userIds.contains(userIdText)) {
            followStatus = 104;
            refreshFollowButton();
        }
    }

    public void onEventMainThread(ContactRemovedEvent event) {
        if (event.userIds.contains(userIdText)) {
            // On removal, 104 becomes 102 and 103 becomes 101. Other statuses stay the same, but
            // the controls are still refreshed.
            if (followStatus == 104) {
                followStatus = 102;
            } else if (followStatus == 103) {
                followStatus = 101;
            }
            refreshFollowButton();
        }
    }

    @OnClick(R.id.title_follow)
    public void onFollowClick() {
        // A logged-out user goes to login with a nested intent that reopens this profile. Status
        // 101 or 103 follows, 102 or 104 unfollows, and 100 does nothing.
        if (!NewleApplication.getInstance().isLoggedIn()) {
            Intent intentLogin = new Intent(this, LoginActivity.class);
            intentLogin.putExtra("intent", new Intent(this, UserActivity.class).putExtra("id", userId));
            startActivity(intentLogin);
        } else if (101 == followStatus || 103 == followStatus) {
            followUser();
        } else if (104 == followStatus || 102 == followStatus) {
            unfollowUser();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Reuses the userId read in initView. The new intent's extras are not read here.
        loadUser();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here and registering in onResume means contact events sent while paused
        // are not received.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }
}
