/*
 * Binds a NewBottomTabBar to its layout. For each of the five tab containers (square, discover,
 * focus, mine, post), it stores the container and its image and attaches a click listener, built
 * from this binder and the target, to the container. It also stores the two red-dot labels. unbind
 * nulls all twelve fields but leaves the click listeners on the views.
 */
package com.evtemex.www.widget;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class NewBottomTabBar$$ViewBinder<T extends NewBottomTabBar>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the handler, so a missing view reports both.
    // findRequiredView throws when the id is absent, so the layout must contain every id bound
    // here.
    view = finder.findRequiredView(source, R.id.tab_square, "field 'mTabSquare' and method 'selectSquare'");
    target.mTabSquare = finder.castView(view, R.id.tab_square, "field 'mTabSquare'");
    // The listener goes on the container view found above, not on its image, so the container is
    // the view that handles the click.
    view.setOnClickListener(new SquareTabClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tab_square_image, "field 'mSquareImage'");
    target.mSquareImage = finder.castView(view, R.id.tab_square_image, "field 'mSquareImage'");
    view = finder.findRequiredView(source, R.id.tab_discover, "field 'mTabDiscover' and method 'selectDiscover'");
    target.mTabDiscover = finder.castView(view, R.id.tab_discover, "field 'mTabDiscover'");
    view.setOnClickListener(new DiscoverTabClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tab_discover_image, "field 'mDiscoverImage'");
    target.mDiscoverImage = finder.castView(view, R.id.tab_discover_image, "field 'mDiscoverImage'");
    view = finder.findRequiredView(source, R.id.tab_focus, "field 'mTabFocus' and method 'selectFocus'");
    target.mTabFocus = finder.castView(view, R.id.tab_focus, "field 'mTabFocus'");
    view.setOnClickListener(new FocusTabClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tab_focus_image, "field 'mFocusImage'");
    target.mFocusImage = finder.castView(view, R.id.tab_focus_image, "field 'mFocusImage'");
    view = finder.findRequiredView(source, R.id.tab_mine, "field 'mTabMine' and method 'selectMine'");
    target.mTabMine = finder.castView(view, R.id.tab_mine, "field 'mTabMine'");
    view.setOnClickListener(new MineTabClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tab_mine_image, "field 'mMineImage'");
    target.mMineImage = finder.castView(view, R.id.tab_mine_image, "field 'mMineImage'");
    view = finder.findRequiredView(source, R.id.tab_post, "field 'mTabPost' and method 'onPostClicked'");
    target.mTabPost = finder.castView(view, R.id.tab_post, "field 'mTabPost'");
    view.setOnClickListener(new PostTabClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tab_post_image, "field 'mPostImage'");
    target.mPostImage = finder.castView(view, R.id.tab_post_image, "field 'mPostImage'");
    // The red-dot labels get no listener; the tab bar only shows or hides them.
    view = finder.findRequiredView(source, R.id.focus_red_dot, "field 'focusRedDot'");
    target.focusRedDot = finder.castView(view, R.id.focus_red_dot, "field 'focusRedDot'");
    view = finder.findRequiredView(source, R.id.mine_red_dot, "field 'mineRedDot'");
    target.mineRedDot = finder.castView(view, R.id.mine_red_dot, "field 'mineRedDot'");
  }

  /**
   * Only field references are cleared; the views keep the listeners attached in bind.
   */
  @Override public void unbind(T target) {
    target.mTabSquare = null;
    target.mSquareImage = null;
    target.mTabDiscover = null;
    target.mDiscoverImage = null;
    target.mTabFocus = null;
    target.mFocusImage = null;
    target.mTabMine = null;
    target.mMineImage = null;
    target.mTabPost = null;
    target.mPostImage = null;
    target.focusRedDot = null;
    target.mineRedDot = null;
  }
}
