/*
 * Fills the four view fields of a contact row holder from the row layout and clears them again, so
 * that the adapter's bind step can use the checkbox, name, phone and container views directly.
 */
package com.evtemex.www.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class ContactListAdapter$ViewHolder$$ViewBinder<T extends ContactListAdapter.ViewHolder>
implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    // Each lookup uses findRequiredView, so a layout that lacks one of these ids fails here, when
    // the holder is bound, with the field name in the message, rather than later with a null view.
    target.checkBox = ((CheckBox)finder.castView((View)finder.findRequiredView(source, R.id.checkbox, "field 'checkBox'"), R.id.checkbox, "field 'checkBox'"));
    target.tv_name = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'"), R.id.tv_name, "field 'tv_name'"));
    target.tv_phone = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'"), R.id.tv_phone, "field 'tv_phone'"));
    target.ll_main = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_main, "field 'll_main'"), R.id.ll_main, "field 'll_main'"));
  }

  @Override
  public void unbind(T target)
  {
    // Unbinding sets every field to null so the holder no longer refers to its row's views.
    target.checkBox = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.ll_main = null;
  }

}
