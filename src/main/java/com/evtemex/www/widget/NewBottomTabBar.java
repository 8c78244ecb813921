/*
 * Bottom navigation bar with four selectable tabs, indexed 0 to 3 as square, discover, focus and
 * mine, plus a post button that is not a tab. Each select method clears the other tabs through
 * resetTabSelection, marks its own tab's image selected and records currentTab. It then notifies
 * the OnTabClickListener, passing whether the tab was already current. The focus and mine tabs
 * first check the application's login state and open LoginActivity instead when nobody is logged
 * in. The two red-dot labels can be shown or hidden separately.
 */
package com.evtemex.www.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtemex.www.NewleApplication;
import com.evtemex.www.R;
import com.evtemex.www.ui.activity.LoginActivity;

public class NewBottomTabBar extends FrameLayout {

  @Bind(R.id.tab_square) RelativeLayout mTabSquare;
  @Bind(R.id.tab_square_image) ImageView mSquareImage;
  @Bind(R.id.tab_discover) RelativeLayout mTabDiscover;
  @Bind(R.id.tab_discover_image) ImageView mDiscoverImage;
  @Bind(R.id.tab_focus) RelativeLayout mTabFocus;
  @Bind(R.id.tab_focus_image) ImageView mFocusImage;
  @Bind(R.id.tab_mine) RelativeLayout mTabMine;
  @Bind(R.id.tab_mine_image) ImageView mMineImage;
  @Bind(R.id.tab_post) RelativeLayout mTabPost;
  @Bind(R.id.tab_post_image) ImageView mPostImage;
  @Bind(R.id.focus_red_dot) TextView focusRedDot;
  @Bind(R.id.mine_red_dot) TextView mineRedDot;

  private OnTabClickListener tabListener;
  /**
   * Index of the selected tab, 0 to 3. It starts at 0 to match the square image selected in
   * initView.
   */
  private int currentTab;

  public NewBottomTabBar(Context context) {
    super(context);
    initView(context);
  }

  public NewBottomTabBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context);
  }

  public NewBottomTabBar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public NewBottomTabBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context);
  }

  /**
   * The post image is left alone because post is never a selected tab.
   */
  private void resetTabSelection() {
    mSquareImage.setSelected(false);
    mDiscoverImage.setSelected(false);
    mFocusImage.setSelected(false);
    mMineImage.setSelected(false);
  }

  private void initView(Context context) {
    inflate(context, R.layout.bottom_tab_bar_new, this);
    ButterKnife.bind(this);
    ((AnimationDrawable) mPostImage.getBackground()).start();
    mSquareImage.setSelected(true);
    currentTab = 0;
  }

  public void setFocusRedDotVisible(boolean visible) {
    if (visible) {
      focusRedDot.setVisibility(View.VISIBLE);
    } else {
      // GONE rather than INVISIBLE, so a hidden dot takes no space in the layout.
      focusRedDot.setVisibility(View.GONE);
    }
  }

  public void setMineRedDotVisible(boolean visible) {
    if (visible) {
      mineRedDot.setVisibility(View.VISIBLE);
    } else {
      mineRedDot.setVisibility(View.GONE);
    }
  }

  /**
   * @return The currently selected tab's index
   */
  public int getCurrentTabIndex() {
    return currentTab;
  }

  /**
   * @return The currently selected tab's name
   */
  public String getCurrentTabName() {
    // Any index outside 0 to 3 yields the empty string. The names match those the select methods
    // pass to onTabSelected.
    String currentTabName = "";
    switch (currentTab) {
      case 0:
        currentTabName = "广场";
        break;
      case 1:
        currentTabName = "发现";
        break;
      case 2:
        currentTabName = "关注";
        break;
      case 3:
        currentTabName = "我的";
        break;
    }
    return currentTabName;
  }

  @OnClick(R.id.tab_post) public void onPostClicked() {
    if (tabListener != null) {
      tabListener.onPost();
    }
  }

  @OnClick(R.id.tab_discover) public void selectDiscover() {
    // Tapping the current tab changes nothing on screen, but the listener is still called with
    // reselected true. For example, tapping discover while currentTab is 1 sends index 1 with
    // reselected true.
    boolean ignoreSetTab = currentTab == 1;
    if (!ignoreSetTab) {
      resetTabSelection();
      mDiscoverImage.setSelected(true);
      currentTab = 1;
    }
    if (tabListener != null) {
      tabListener.onTabSelected(1, "发现", ignoreSetTab);
    }
  }

  @OnClick(R.id.tab_focus) public void selectFocus() {
    // Without a login, the tab stays as it was and the listener is not called; only the login
    // screen is started.
    if (!NewleApplication.getInstance().isLoggedIn()) {
      Intent intent = new Intent(getContext(), LoginActivity.class);
      getContext().startActivity(intent);
    } else {
      boolean ignoreSetTab = currentTab == 2;
      if (!ignoreSetTab) {
        resetTabSelection();
        mFocusImage.setSelected(true);
        currentTab = 2;
      }
      if (tabListener != null) {
        tabListener.onTabSelected(2, "关注", ignoreSetTab);
      }
    }
  }

  /**
   * Same login gate and reselection rule as selectFocus, for index 3.
   */
  @OnClick(R.id.tab_mine) public void selectMine() {
    if (!NewleApplication.getInstance().isLoggedIn()) {
      Intent intent = new Intent(getContext(), LoginActivity.class);
      getContext().startActivity(intent);
    } else {
      boolean ignoreSetTab = currentTab == 3;
      if (!ignoreSetTab) {
        resetTabSelection();
        mMineImage.setSelected(true);
        currentTab = 3;
      }
      if (tabListener != null) {
        tabListener.onTabSelected(3, "我的", ignoreSetTab);
      }
    }
  }

  @OnClick(R.id.tab_square) public void selectSquare() {
    boolean ignoreSetTab = currentTab == 0;
    if (!ignoreSetTab) {
      resetTabSelection();
      mSquareImage.setSelected(true);
      currentTab = 0;
    }
    if (tabListener != null) {
      tabListener.onTabSelected(0, "广场", ignoreSetTab);
    }
  }

  public void setOnTabClickListener(OnTabClickListener listener) {
    this.tabListener = listener;
  }

  public interface OnTabClickListener {
    /**
     * reselected is true when tabIndex was already the current tab.
     */
    void onTabSelected(int tabIndex, String tabName, boolean reselected);

    void onPost();
  }
}
