/*
 * Fills a ListView with rows built from the likes list held by LikeListFragment, showing each
 * liker's avatar and nick name and opening their profile when the avatar is tapped. It reads the
 * fragment's list, context, image loader and display options directly. The fragment must therefore
 * have all of these set before the list is drawn.
 */
package com.evtemex.www.notification;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtemex.www.R;
import com.evtemex.www.bean.Like;

public class LikeAdapter extends BaseAdapter{
    final LikeListFragment fragment;

    public LikeAdapter(LikeListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.likes.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.likes.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LikeViewHolder holder;
        // Rows are inflated once and then recycled. The LikeViewHolder stored as the view's tag
        // saves repeated findViewById calls on reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.context).inflate(R.layout.row_like, parent, false);
            holder = new LikeViewHolder(this);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar);
            holder.nicknameView = (TextView) convertView.findViewById(R.id.nickname);
            convertView.setTag(holder);
        } else {
            holder = (LikeViewHolder) convertView.getTag();
        }

        final Like like = fragment.likes.get(position);
        fragment.imageLoader.displayImage(like.getCustomer().getAvatarPic(), holder.avatarView, fragment.displayOptions);
        // A new listener is bound every time, because a recycled row may now show a different
        // like.
        holder.avatarView.setOnClickListener(new LikeAvatarClickListener(this, like));
        holder.nicknameView.setText(like.getCustomer().getNickName());
        return convertView;
    }
}
