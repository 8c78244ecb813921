/*
 * Binds ExchangeDetailActivity's name, score, rule, stock and slider views after the BaseActivity
 * bindings. It also wires two click handlers: the get-score text calls displayScorerule, which
 * opens EarnScoreActivity, and the exchange button calls exchange. Unbind clears the five view
 * fields and leaves the listeners on their views.
 */
package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.lightsky.infiniteindicator.InfiniteIndicatorLayout;

import com.evtemex.www.R;

public class ExchangeDetailActivity$$ViewBinder<T extends com.evtemex.www.ui.activity.ExchangeDetailActivity> extends com.evtemex.www.ui.activity.BaseActivity$$ViewBinder<T> {
  /**
   * target is final because the anonymous click listeners below capture it to call back into the
   * activity.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_exdetail_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_exdetail_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_exdetail_score, "field 'tv_score'");
    target.tv_score = finder.castView(view, R.id.tv_exdetail_score, "field 'tv_score'");
    view = finder.findRequiredView(source, R.id.tv_rule, "field 'tv_rule'");
    target.tv_rule = finder.castView(view, R.id.tv_rule, "field 'tv_rule'");
    view = finder.findRequiredView(source, R.id.tv_stock_num, "field 'tv_stocknum'");
    target.tv_stocknum = finder.castView(view, R.id.tv_stock_num, "field 'tv_stocknum'");
    // The slider is cast to InfiniteIndicatorLayout, so a view of any other type at this id fails
    // the cast during binding.
    view = finder.findRequiredView(source, R.id.recycle_slider, "field 'slider'");
    target.slider = finder.castView(view, R.id.recycle_slider, "field 'slider'");
    view = finder.findRequiredView(source, R.id.tv_exdetail_getscore, "method 'displayScorerule'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not start two
    // screens or open two confirm dialogs.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.displayScorerule();
        }
      });
    view = finder.findRequiredView(source, R.id.btn_exchange, "method 'exchange'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.exchange();
        }
      });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tv_name = null;
    target.tv_score = null;
    target.tv_rule = null;
    target.tv_stocknum = null;
    target.slider = null;
  }
}
