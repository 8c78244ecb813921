/*
 * Fills the icon, name, button, cover image and web view fields of a gacha row holder from its
 * layout, and clears all five on unbind.
 */
package com.evtemex.www.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtemex.www.R;
import com.evtemex.www.widget.DynamicHeightImageView;

public class GachaRecyclerAdapter$GachaViewHolder$$ViewBinder<T extends GachaRecyclerAdapter.GachaViewHolder>
implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    // The button field niudanButton is typed as a TextView, so the view under bt_niudan only has
    // to be a TextView or a subclass of it.
    target.iconImageView = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_icon, "field 'iconImageView'"), R.id.iv_icon, "field 'iconImageView'"));
    target.nameTextView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field 'nameTextView'"), R.id.tv_name, "field 'nameTextView'"));
    target.niudanButton = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.bt_niudan, "field 'niudanButton'"), R.id.bt_niudan, "field 'niudanButton'"));
    // These casts require the layout to use DynamicHeightImageView under iv_content and WebView
    // under webview; any other view class makes castView fail with the field name.
    target.contentImageView = ((DynamicHeightImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_content, "field 'contentImageView'"), R.id.iv_content, "field 'contentImageView'"));
    target.webView = ((WebView)finder.castView((View)finder.findRequiredView(source, R.id.webview, "field 'webView'"), R.id.webview, "field 'webView'"));
  }

  @Override
  public void unbind(T target)
  {
    // Every field is set to null, including the WebView, so the holder stops referring to the
    // row's views.
    target.iconImageView = null;
    target.nameTextView = null;
    target.niudanButton = null;
    target.contentImageView = null;
    target.webView = null;
  }

}
