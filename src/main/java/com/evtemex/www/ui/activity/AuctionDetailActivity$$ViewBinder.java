/*
 * Wires AuctionDetailActivity's views on top of the base binder. Eight views are found by id, cast
 * and stored on target fields, and four clickable views (tv_sub, tv_fare, tv_price_record,
 * btn_bid) get listeners built from this binder and the target. unbind clears only the eight
 * fields; the listeners stay attached to their views.
 */
package com.evtemex.www.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.iwgang.countdownview.CountdownView;

import com.evtemex.www.R;
import com.evtemex.www.widget.AnimatorRelativeLayout;

public class AuctionDetailActivity$$ViewBinder<T extends AuctionDetailActivity> extends BaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout.
    // Several field names differ from their ids: tv_nowprice comes from R.id.tv_price and ar from
    // R.id.rl_loglist_content.
    view = finder.findRequiredView(source, R.id.auction_detail_name, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.auction_detail_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.money_range, "field 'tv_range'");
    target.tv_range = (TextView) finder.castView(view, R.id.money_range, "field 'tv_range'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_nowprice'");
    target.tv_nowprice = (TextView) finder.castView(view, R.id.tv_price, "field 'tv_nowprice'");
    view = finder.findRequiredView(source, R.id.tv_myprice, "field 'tv_myprice'");
    target.tv_myprice = (TextView) finder.castView(view, R.id.tv_myprice, "field 'tv_myprice'");
    view = finder.findRequiredView(source, R.id.auction_detail_descript, "field 'tv_descript'");
    target.tv_descript = (TextView) finder.castView(view, R.id.auction_detail_descript, "field 'tv_descript'");
    view = finder.findRequiredView(source, R.id.cv_countdownView, "field 'countdownView'");
    target.countdownView = (CountdownView) finder.castView(view, R.id.cv_countdownView, "field 'countdownView'");
    view = finder.findRequiredView(source, R.id.auction_detail_img, "field 'detail_img'");
    target.detail_img = (ImageView) finder.castView(view, R.id.auction_detail_img, "field 'detail_img'");
    view = finder.findRequiredView(source, R.id.rl_loglist_content, "field 'ar'");
    target.ar = (AnimatorRelativeLayout) finder.castView(view, R.id.rl_loglist_content, "field 'ar'");
    // These four views are only looked up, not cast, since setting a click listener needs nothing
    // beyond View; each description names a method on the target.
    view = finder.findRequiredView(source, R.id.tv_sub, "method 'subprice'");
    view.setOnClickListener(new SubPriceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_fare, "method 'fareprice'");
    view.setOnClickListener(new FarePriceClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_price_record, "method 'showRecord'");
    view.setOnClickListener(new ShowRecordClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_bid, "method 'bid'");
    view.setOnClickListener(new BidClickListener(this, target));
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are nulled, after the base unbind; the views keep the listeners set in bind.
    target.tv_name = null;
    target.tv_range = null;
    target.tv_nowprice = null;
    target.tv_myprice = null;
    target.tv_descript = null;
    target.countdownView = null;
    target.detail_img = null;
    target.ar = null;
  }
}
