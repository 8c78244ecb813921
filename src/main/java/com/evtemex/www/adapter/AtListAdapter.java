/*
 * Backs an expandable list in which each group header shows a name and each child row shows a
 * user's round avatar, nickname and check mark. Groups and their user lists come from setGroups.
 * The selection is a separate list that rows are checked against each time they bind. Both setters
 * replace the contents of the adapter's own lists and then ask the list to redraw. Row views are
 * reused through view holders stored in each view's tag.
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
import com.evtemex.www.R;
import com.evtemex.www.bean.AtGroup;
import com.evtemex.www.bean.AtUser;

import java.util.ArrayList;

public class AtListAdapter extends BaseExpandableListAdapter {
    Context context;
    private ArrayList<AtGroup> groups;
    /**
     * Selection is matched with contains, so whether a row counts as selected depends on AtUser's
     * equals.
     */
    ArrayList<AtUser> selectedUsers;

    public AtListAdapter(Context context) {
        super();
        this.context = context;
        groups = new ArrayList<>();
        selectedUsers = new ArrayList<>();
    }

    /**
     * Returns the adapter's own list rather than a copy, so changes made through it show up in
     * rows the next time they bind.
     */
    public ArrayList<AtUser> getSelectedUsers() {
        return selectedUsers;
    }

    /**
     * Copies the entries into the adapter's list, so later changes to the caller's list are not
     * seen until this is called again.
     */
    public void setGroups(ArrayList<AtGroup> groups) {
        this.groups.clear();
        this.groups.addAll(groups);
        notifyDataSetChanged();
    }

    public void setSelectedUsers(ArrayList<AtUser> users) {
        this.selectedUsers.clear();
        this.selectedUsers.addAll(users);
        notifyDataSetChanged();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        AtGroup group = groups.get(groupPosition);
        return group.list.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are just positions, which matches hasStableIds returning false.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ChildItemViewHolder childItemHolder;
        // A recycled row already carries its holder in the tag. Inflating with the parent and
        // false takes the parent's layout params without attaching the view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.at_recycler_item, parent, false);
            childItemHolder = new ChildItemViewHolder(convertView);
            convertView.setTag(childItemHolder);
        } else {
            childItemHolder = (ChildItemViewHolder) convertView.getTag();
        }
        bindChildView(childItemHolder, groupPosition, childPosition);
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
        GroupItemViewHolder groupItemHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.at_recycler_item_header, parent, false);
            groupItemHolder = new GroupItemViewHolder(convertView);
            convertView.setTag(groupItemHolder);
        } else {
            groupItemHolder = (GroupItemViewHolder) convertView.getTag();
        }
        // Drops any click listener left on a reused header view.
        convertView.setOnClickListener(null);
        bindGroupView(groupItemHolder, groupPosition);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private void bindChildView(ChildItemViewHolder childItemHolder, int groupPosition, int childPosition) {
        AtGroup group = groups.get(groupPosition);
        AtUser user = group.list.get(childPosition);

        // The avatar is cropped to a circle, with the default image shown while it loads and if it
        // fails.
        Glide.with(context).load(user.avatar)
                .placeholder(R.drawable.avatar_default)
                .error(R.drawable.avatar_default)
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                .bitmapTransform(new com.bumptech.glide.load.Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(context)})
                .into(childItemHolder.avatar);

        childItemHolder.nickname.setText(user.nickname);
        // The check mark reflects whether the user is already in the selection.
        user.selected = selectedUsers.contains(user);
        // The flag is also written back onto the AtUser object, so it only stays current for rows
        // bound since the selection last changed.
        childItemHolder.check.setSelected(user.selected);
        // A new listener is created on every bind, so a reused row holds this user and not the one
        // from its earlier position.
        childItemHolder.itemView.setOnClickListener(new SelectUserClickListener(this, user, childItemHolder));
    }

    private void bindGroupView(GroupItemViewHolder groupItemHolder, int position) {
        AtGroup group = groups.get(position);
        // toUpperCase uses the default locale.
        groupItemHolder.textView.setText(group.name.toUpperCase());
    }

    static class GroupItemViewHolder {
        @Bind(R.id.text)
        TextView textView;
        /**
         * Kept so that code using the holder can reach the whole row.
         */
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
        @Bind(R.id.check)
        ImageView check;

        /**
         * The whole row is kept so bindChildView can attach the click listener to it.
         */
        View itemView;

        public ChildItemViewHolder(View itemView) {
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
