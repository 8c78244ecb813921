/*
 * After the parent binding, finds the slider, hot-buttons row and history list and casts them into
 * the fragment's fields, then attaches debouncing click listeners that call seeMoreTags and
 * onSearchHintClick. Every lookup is required, so a layout lacking any of these ids fails at bind
 * time. unbind nulls only the three fields, since the fragment holds no reference to the two
 * clickable views.
 */
package com.evtemex.www.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.evtemex.www.R;

public class NewDiscoverFragment$$ViewBinder<T extends NewDiscoverFragment> extends BaseFragment$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.recycle_slider, "field 'slider'");
    // castView converts the found view to the field's declared type, InfiniteIndicator here.
    target.slider = finder.castView(view, R.id.recycle_slider, "field 'slider'");
    view = finder.findRequiredView(source, R.id.hot_buttons, "field 'hotButtons'");
    target.hotButtons = finder.castView(view, R.id.hot_buttons, "field 'hotButtons'");
    view = finder.findRequiredView(source, R.id.recycler_history_events, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_history_events, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.more_tags, "method 'seeMoreTags'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seeMoreTags();
      }
    });
    view = finder.findRequiredView(source, R.id.search_hint, "method 'onSearchHintClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchHintClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.slider = null;
    target.hotButtons = null;
    target.recyclerView = null;
  }
}
