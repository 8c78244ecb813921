package com.evtemex.www.adapter;

import android.view.View;

/**
 * A contact row: ticks the contact or clears the tick, on the contact and on the row's box.
 */
class ContactClickListener implements View.OnClickListener {
    final ContactListAdapter adapter;
    final ContactListAdapter.ViewHolder holder;
    final int position;

    ContactClickListener(ContactListAdapter adapter, ContactListAdapter.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        boolean checked = !adapter.contacts.get(position).isChecked();
        adapter.contacts.get(position).setChecked(checked);
        holder.checkBox.setChecked(checked);
    }
}
