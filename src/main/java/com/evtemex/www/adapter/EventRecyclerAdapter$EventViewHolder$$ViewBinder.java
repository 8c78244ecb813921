/*
 * Fills the image and three text fields of an event row holder from its layout, and clears them
 * when the holder is unbound.
 */
package com.evtemex.www.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class EventRecyclerAdapter$EventViewHolder$$ViewBinder<T extends EventRecyclerAdapter.EventViewHolder>
implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    // The ids carry the layout's item1 prefix while the field names are shorter, so renaming
    // either side means changing both the annotation and this lookup. A missing id fails here with
    // the field name in the message.
    target.imageView = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.item1_image, "field 'imageView'"), R.id.item1_image, "field 'imageView'"));
    target.texttitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.item1_rl_texttitle, "field 'texttitle'"), R.id.item1_rl_texttitle, "field 'texttitle'"));
    target.textcontent = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.item1_rl_textcontent, "field 'textcontent'"), R.id.item1_rl_textcontent, "field 'textcontent'"));
    target.textend = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.item1_rl_textend, "field 'textend'"), R.id.item1_rl_textend, "field 'textend'"));
  }

  @Override
  public void unbind(T target)
  {
    // All four view references are dropped so the holder stops holding the row's views.
    target.imageView = null;
    target.texttitle = null;
    target.textcontent = null;
    target.textend = null;
  }

}
