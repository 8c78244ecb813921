/*
 * Fills the single text field of a friend group header holder from its layout, and clears it on
 * unbind.
 */
package com.evtemex.www.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class FriendListAdapter$GroupItemViewHolder$$ViewBinder<T extends FriendListAdapter.GroupItemViewHolder>
implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    // The field is looked up by the generic id text, so the header layout must contain a TextView
    // under that id.
    target.textView = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.text, "field 'textView'"), R.id.text, "field 'textView'"));
  }

  @Override
  public void unbind(T target)
  {
    target.textView = null;
  }

}
