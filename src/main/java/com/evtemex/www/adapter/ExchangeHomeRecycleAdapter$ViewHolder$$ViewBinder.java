/*
 * Fills the name, points and rounded image fields of a prize row holder from its layout, and
 * clears them on unbind.
 */
package com.evtemex.www.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedImageView;
import com.evtemex.www.R;

public class ExchangeHomeRecycleAdapter$ViewHolder$$ViewBinder<T extends ExchangeHomeRecycleAdapter.ViewHolder>
implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    // The field tv_need_score is bound to the id tv_exchange_needscore, so the field name and the
    // id differ. A missing id fails here with the field name in the message.
    target.tv_exchange_name = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_exchange_name, "field 'tv_exchange_name'"), R.id.tv_exchange_name, "field 'tv_exchange_name'"));
    target.tv_need_score = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_exchange_needscore, "field 'tv_need_score'"), R.id.tv_exchange_needscore, "field 'tv_need_score'"));
    target.iv_exchange = ((RoundedImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_exchange, "field 'iv_exchange'"), R.id.iv_exchange, "field 'iv_exchange'"));
  }

  @Override
  public void unbind(T target)
  {
    // All three references are set to null so the holder releases its views.
    target.tv_exchange_name = null;
    target.tv_need_score = null;
    target.iv_exchange = null;
  }

}
