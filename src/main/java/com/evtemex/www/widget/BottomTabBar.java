/*
 * Bottom navigation bar with four tabs, indexed 0 to 3 in the order square, discover, message,
 * mine, plus a centre post button. initView inflates the bar's layout into this view, binds the
 * fields and starts with tab 0 selected. Each select method moves the selected state to its tab
 * image, records currentTabIndex, tells the OnTabClickListener and closes the post button if it is
 * open. Tabs 1 to 3 first require a logged-in user; otherwise they only start the login flow. The
 * post button's state is held in postButtonOpen and shown by rotating the plus icon.
 */
package com.evtemex.www.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.util.LoginHelper;

public class BottomTabBar extends FrameLayout {

    @Bind(R.id.tab_square_image) ImageView mSquareImage;
    @Bind(R.id.tab_discover_image) ImageView mDiscoverImage;
    @Bind(R.id.tab_message_image) ImageView mMessageImage;
    @Bind(R.id.tab_mine_image) ImageView mMineImage;
    @Bind(R.id.tab_square) LinearLayout mTabSquare;
    @Bind(R.id.tab_discover) RelativeLayout mTabDiscover;
    @Bind(R.id.tab_message) RelativeLayout mTabMessage;
    @Bind(R.id.tab_mine) LinearLayout mTabMine;

    @Bind(R.id.post_contaier)
    RelativeLayout mTabPost;
    @Bind(R.id.plus)
    ImageView plusView;
    @Bind(R.id.discover_red_dot) TextView discoverRedDot;
    @Bind(R.id.message_red_dot) TextView messageRedDot;

    /**
     * Kept within 0 to 3; only initView and the select methods change it.
     */
    private int currentTabIndex;
    private OnTabClickListener tabClickListener;
    /**
     * Starts false and is changed only by setPostButtonOpen.
     */
    private boolean postButtonOpen = false;

    public BottomTabBar(Context context) {
        super(context);
        initView(context);
    }

    public BottomTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BottomTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BottomTabBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        // Inflation must come before bind, since binding looks up the children that the layout
        // adds.
        inflate(context, R.layout.bottom_tab_bar, this);
        ButterKnife.bind(this);
        mSquareImage.setSelected(true);
        currentTabIndex = 0;
    }

    /**
     * Clears all four images, so setting one afterwards leaves exactly one selected.
     */
    private void resetTabSelection() {
        mSquareImage.setSelected(false);
        mDiscoverImage.setSelected(false);
        mMessageImage.setSelected(false);
        mMineImage.setSelected(false);
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden dot takes no space in the layout.
     */
    public void setDiscoverRedDotVisible(boolean visible){
        if(visible){
            discoverRedDot.setVisibility(View.VISIBLE);
        }else{
            discoverRedDot.setVisibility(View.GONE);
        }
    }
    public boolean isPostButtonOpen(){
        return postButtonOpen;
    }

    public void setMessageRedDotVisible(boolean visible){
        if(visible){
            messageRedDot.setVisibility(View.VISIBLE);
        }else{
            messageRedDot.setVisibility(View.GONE);
        }
    }

    public int getCurrentTabIndex() {
        return currentTabIndex;
    }

    /**
     * Returns the same names the select methods pass to the listener. The default branch yields an
     * empty string, but no code here sets any other index.
     */
    public String getCurrentTabName() {
        String tabName = "";
        switch (currentTabIndex) {
            case 0:
                tabName = "广场";
                break;
            case 1:
                tabName = "发现";
                break;
            case 2:
                tabName = "消息";
                break;
            case 3:
                tabName = "我的";
                break;
            default:
                break;
        }
        return tabName;
    }

    @OnClick(R.id.post_contaier)
    public void onPostClicked() {
        // Each click flips the state, so taps alternate between open and closed.
        setPostButtonOpen(!postButtonOpen);
    }

    @OnClick(R.id.tab_discover)
    public void selectDiscover() {
        // When logged out, the tab, index, listener and post button are all left as they were; the
        // user is only sent to login.
        if(!NewleApplication.getInstance().isLoggedIn()) {
            LoginHelper.startLogin(getContext());
        }else {
            // Computed before the index changes, so a tap on the tab that is already selected
            // reports true; the listener is still called in that case.
            boolean isSameTab = currentTabIndex == 1;
            if (!isSameTab) {
                resetTabSelection();
                mDiscoverImage.setSelected(true);
                currentTabIndex = 1;
            }
            if (tabClickListener != null) {
                tabClickListener.onTabSelected(1, "发现", isSameTab);
            }
            // The post button closes only after the listener call, so the listener gets
            // onTabSelected before onPostButtonToggled(false).
            if (postButtonOpen) {
                setPostButtonOpen(false);
            }
        }
    }

    @OnClick(R.id.tab_message)
    public void selectMessage() {
        if(!NewleApplication.getInstance().isLoggedIn()) {
            LoginHelper.startLogin(getContext());
        }else {
            boolean isSameTab = currentTabIndex == 2;
            if (!isSameTab) {
                resetTabSelection();
                mMessageImage.setSelected(true);
                currentTabIndex = 2;
            }
            if (tabClickListener != null) {
                tabClickListener.onTabSelected(2, "消息", isSameTab);
            }
            if (postButtonOpen) {
                setPostButtonOpen(false);
            }
        }
    }

    @OnClick(R.id.tab_mine)
    public void selectMine() {
        if(!NewleApplication.getInstance().isLoggedIn()) {
            LoginHelper.startLogin(getContext());
        }else {
            boolean isSameTab = currentTabIndex == 3;
            if (!isSameTab) {
                resetTabSelection();
                mMineImage.setSelected(true);
                currentTabIndex = 3;
            }
            if (tabClickListener != null) {
                tabClickListener.onTabSelected(3, "我的", isSameTab);
            }
            if (postButtonOpen) {
                setPostButtonOpen(false);
            }
        }
    }

    /**
     * The square tab needs no login, so it can always be selected.
     */
    @OnClick(R.id.tab_square)
    public void selectSquare() {
        boolean isSameTab = currentTabIndex == 0;
        if (!isSameTab) {
            resetTabSelection();
            mSquareImage.setSelected(true);
            currentTabIndex = 0;
        }
        if (tabClickListener != null) {
            tabClickListener.onTabSelected(0, "广场", isSameTab);
        }
        if (postButtonOpen) {
            setPostButtonOpen(false);
        }
    }

    public void setOnTabClickListener(OnTabClickListener listener) {
        tabClickListener = listener;
    }

    /**
     * Rotation is absolute (45 degrees open, 0 closed, over 300 ms), so calling again with the
     * same value does not turn the icon further, yet the listener is still notified. The flag is
     * set before the callback, so isPostButtonOpen already returns the new state inside it.
     */
    public void setPostButtonOpen(boolean open) {
        if (open) {
            ViewCompat.animate(plusView).rotation(45).setDuration(300).start();
        } else {
            ViewCompat.animate(plusView).rotation(0).setDuration(300).start();
        }
        postButtonOpen = open;
        if (tabClickListener != null) {
            tabClickListener.onPostButtonToggled(postButtonOpen);
        }
    }

    /**
     * onTabSelected gets the index, the tab's name as in getCurrentTabName, and whether that tab
     * was already selected; onPostButtonToggled gets the new post button state.
     */
    public interface OnTabClickListener {
        void onTabSelected(int position, String name, boolean isSameTab);
        void onPostButtonToggled(boolean open);
    }
}
