/*
 * Binds the six views of an auction row to the holder's fields by id, failing if any is missing.
 * Some field names differ from their ids. The fields auction_note, auction_clock and countdownView
 * come from tv_auction_note, iv_clock and cv_countdownView. unbind sets all six fields back to
 * null so the holder stops referencing the row.
 */
package com.evtemex.www.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class AuctionAdapter$ViewHolder$$ViewBinder<T extends AuctionAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.auction_name, "field 'auction_name'");
    target.auction_name = finder.castView(view, R.id.auction_name, "field 'auction_name'");
    view = finder.findRequiredView(source, R.id.auction_money, "field 'auction_money'");
    target.auction_money = finder.castView(view, R.id.auction_money, "field 'auction_money'");
    view = finder.findRequiredView(source, R.id.tv_auction_note, "field 'auction_note'");
    target.auction_note = finder.castView(view, R.id.tv_auction_note, "field 'auction_note'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.iv_clock, "field 'auction_clock'");
    target.auction_clock = finder.castView(view, R.id.iv_clock, "field 'auction_clock'");
    view = finder.findRequiredView(source, R.id.cv_countdownView, "field 'countdownView'");
    // countdownView is cast to the CountdownView type declared in the holder.
    target.countdownView = finder.castView(view, R.id.cv_countdownView, "field 'countdownView'");
  }

  @Override public void unbind(T target) {
    target.auction_name = null;
    target.auction_money = null;
    target.auction_note = null;
    target.tv_num = null;
    target.auction_clock = null;
    target.countdownView = null;
  }
}
