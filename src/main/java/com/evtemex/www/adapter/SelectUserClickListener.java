package com.evtemex.www.adapter;

import android.view.View;

import com.evtemex.www.bean.AtUser;

/**
 * A user row of the @ list: adds the user to the selection or takes them out, and sets the row's
 * check mark to match.
 */
class SelectUserClickListener implements View.OnClickListener {
    final AtListAdapter adapter;
    final AtUser user;
    final AtListAdapter.ChildItemViewHolder holder;

    SelectUserClickListener(AtListAdapter adapter, AtUser user, AtListAdapter.ChildItemViewHolder holder) {
        this.adapter = adapter;
        this.user = user;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectedUsers.contains(user)) {
            adapter.selectedUsers.remove(user);
        } else {
            adapter.selectedUsers.add(user);
        }
        user.selected = adapter.selectedUsers.contains(user);
        holder.check.setSelected(user.selected);
    }
}
