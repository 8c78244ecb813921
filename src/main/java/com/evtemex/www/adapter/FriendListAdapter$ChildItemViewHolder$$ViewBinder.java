/*
 * Fills the avatar and nickname fields of a friend row holder from its layout, and clears them on
 * unbind.
 */
package com.evtemex.www.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evtemex.www.R;

public class FriendListAdapter$ChildItemViewHolder$$ViewBinder<T extends FriendListAdapter.ChildItemViewHolder>
implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source)
  {
    // A layout without either id fails here, while the holder is constructed, with the field name
    // in the message.
    target.avatar = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.avatar, "field 'avatar'"), R.id.avatar, "field 'avatar'"));
    target.nickname = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.nickname, "field 'nickname'"), R.id.nickname, "field 'nickname'"));
  }

  @Override
  public void unbind(T target)
  {
    target.avatar = null;
    target.nickname = null;
  }

}
