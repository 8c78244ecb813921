/*
 * Feeds an expandable list of friend groups. Each group row shows the group's name in upper case,
 * and each child row shows a friend's round avatar and nickname. The data sits in groups, which
 * setGroups refills before it notifies the view. getGroupView and getChildView reuse convertView
 * through a holder kept in its tag, and each holder binds its own views in its constructor.
 * Clicking a child row runs a FriendClickListener for that friend.
 */
package com.evtemex.www.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.evtemex.www.R;
import com.evtemex.www.bean.FriendGroup;
import com.evtemex.www.model.FriendItem;

import java.util.ArrayList;

public class FriendListAdapter extends BaseExpandableListAdapter {

    Context context;
    /**
     * Created once in the constructor and only refilled in place, so the adapter starts with zero
     * groups and this reference never changes.
     */
    private ArrayList<FriendGroup> groups;

    public FriendListAdapter(Context context) {
        this.context = context;
        groups = new ArrayList<>();
    }

    private void bindChildItem(ChildItemViewHolder holder, final int groupPosition, final int childPosition) {

        // Reads the group's list field directly. Both positions come from the list view and must
        // be in range.
        final FriendItem friend = groups.get(groupPosition).list.get(childPosition);

        // The default avatar is shown while loading and on error, and the image is cropped to a
        // circle.
        Glide.with(context).load(friend.getAvatar())
                .placeholder(R.drawable.avatar_default).error(R.drawable.avatar_default)
                .bitmapTransform(new Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(context)})
                .into(holder.avatar);
        holder.nickname.setText(friend.getNick());

        // The listener holds the friend object rather than a position. Each bind replaces it, so
        // it always matches the friend currently shown in the row.
        holder.itemView.setOnClickListener(new FriendClickListener(this, friend));

    }

    private void bindGroupItem(GroupItemViewHolder holder, int groupPosition) {
        // The name is upper-cased on every bind. A group whose name is null throws here.
        holder.textView.setText(groups.get(groupPosition).name.toUpperCase());
    }

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list do
     * not show until setGroups is called again. A null argument throws in addAll after the clear,
     * which leaves the adapter empty.
     */
    public void setGroups(ArrayList<FriendGroup> groups) {
        this.groups.clear();
        this.groups.addAll(groups);
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).list.get(childPosition);
    }

    /**
     * IDs are only positions. Because hasStableIds returns false, the list view does not rely on
     * them across data changes.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildItemViewHolder holder;
        // A null convertView means there is no row to reuse, so one is inflated and its holder is
        // stored in the tag. Otherwise the tag's holder is reused, which assumes the recycled view
        // came from the child layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.friend_recycler_item, parent, false);
            holder = new ChildItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildItemViewHolder) convertView.getTag();
        }
        // Binding happens on both paths, so a reused row always shows the current friend.
        bindChildItem(holder, groupPosition, childPosition);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).list.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupItemViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.at_recycler_item_header, parent, false);
            holder = new GroupItemViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupItemViewHolder) convertView.getTag();
        }
        convertView.setOnClickListener(null);
        bindGroupItem(holder, groupPosition);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets every child row be selected and clicked.
        return true;
    }

    /**
     * Keeps the inflated row and its looked-up views together, so each view is found once per row
     * instead of on every bind.
     */
    static class GroupItemViewHolder {
        @Bind(R.id.text)
        TextView textView;
        View itemView;

        public GroupItemViewHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    static class ChildItemViewHolder {
        @Bind(R.id.avatar)
        ImageView avatar;
        @Bind(R.id.nickname)
        TextView nickname;
        View itemView;

        public ChildItemViewHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
