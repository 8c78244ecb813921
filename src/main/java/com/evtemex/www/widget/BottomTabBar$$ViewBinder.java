/*
 * Connects a BottomTabBar to its inflated views through ButterKnife. bind looks up each view by id
 * in source and casts it into the matching field of the target. It also gives the four tab
 * containers and the post container a debouncing click listener that calls the target's handler.
 * unbind clears the same twelve fields. The description strings are used in the error ButterKnife
 * raises when a required view is missing or has the wrong type.
 */
package com.evtemex.www.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtemex.www.R;

public class BottomTabBar$$ViewBinder<T extends BottomTabBar> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so bind fails at the first id missing from source, and any fields
   * set before that point stay set.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same view object serves the field and the click listener, so it is looked up once and
    // kept in view.
    view = finder.findRequiredView(source, R.id.tab_square, "field 'mTabSquare' and method 'selectSquare'");
    target.mTabSquare = finder.castView(view, R.id.tab_square, "field 'mTabSquare'");
    // The debouncing listener ignores clicks that arrive before its re-enable task runs on the
    // main thread, so taps in quick succession are dropped after the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectSquare();
      }
    });
    // Image views are bound as fields only, with no listener.
    target.mSquareImage = finder.castView(finder.findRequiredView(source, R.id.tab_square_image, "field 'mSquareImage'"), R.id.tab_square_image, "field 'mSquareImage'");
    view = finder.findRequiredView(source, R.id.tab_discover, "field 'mTabDiscover' and method 'selectDiscover'");
    target.mTabDiscover = finder.castView(view, R.id.tab_discover, "field 'mTabDiscover'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectDiscover();
      }
    });
    target.mDiscoverImage = finder.castView(finder.findRequiredView(source, R.id.tab_discover_image, "field 'mDiscoverImage'"), R.id.tab_discover_image, "field 'mDiscoverImage'");
    view = finder.findRequiredView(source, R.id.tab_message, "field 'mTabMessage' and method 'selectMessage'");
    target.mTabMessage = finder.castView(view, R.id.tab_message, "field 'mTabMessage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectMessage();
      }
    });
    target.mMessageImage = finder.castView(finder.findRequiredView(source, R.id.tab_message_image, "field 'mMessageImage'"), R.id.tab_message_image, "field 'mMessageImage'");
    view = finder.findRequiredView(source, R.id.tab_mine, "field 'mTabMine' and method 'selectMine'");
    target.mTabMine = finder.castView(view, R.id.tab_mine, "field 'mTabMine'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectMine();
      }
    });
    target.mMineImage = finder.castView(finder.findRequiredView(source, R.id.tab_mine_image, "field 'mMineImage'"), R.id.tab_mine_image, "field 'mMineImage'");
    // A click on the post container toggles the plus button through onPostClicked.
    view = finder.findRequiredView(source, R.id.post_contaier, "field 'mTabPost' and method 'onPostClicked'");
    target.mTabPost = finder.castView(view, R.id.post_contaier, "field 'mTabPost'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onPostClicked();
      }
    });
    // plus and the two red-dot views are fields only; BottomTabBar rotates plusView and shows or
    // hides the dots.
    target.plusView = finder.castView(finder.findRequiredView(source, R.id.plus, "field 'plusView'"), R.id.plus, "field 'plusView'");
    target.discoverRedDot = finder.castView(finder.findRequiredView(source, R.id.discover_red_dot, "field 'discoverRedDot'"), R.id.discover_red_dot, "field 'discoverRedDot'");
    target.messageRedDot = finder.castView(finder.findRequiredView(source, R.id.message_red_dot, "field 'messageRedDot'"), R.id.message_red_dot, "field 'messageRedDot'");
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.mTabSquare = null;
    target.mSquareImage = null;
    target.mTabDiscover = null;
    target.mDiscoverImage = null;
    target.mTabMessage = null;
    target.mMessageImage = null;
    target.mTabMine = null;
    target.mMineImage = null;
    target.mTabPost = null;
    target.plusView = null;
    target.discoverRedDot = null;
    target.messageRedDot = null;
  }
}
