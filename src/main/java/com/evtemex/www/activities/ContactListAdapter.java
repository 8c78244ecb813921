/*
 * Supplies a list with one row per entry of the activity's contacts list, showing each contact's
 * name, phone and checked state. The adapter keeps no copy of the list: count, item lookup and
 * binding all read activity.contacts directly, so the activity has to call notifyDataSetChanged
 * after changing that list. Rows are reused through a ContactViewHolder stored in each row's tag.
 */
package com.evtemex.www.activities;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evtemex.www.R;
import com.evtemex.www.bean.Contact;

public class ContactListAdapter extends BaseAdapter {
    final ContactListActivity activity;
    public ContactListAdapter(ContactListActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public int getCount() {
        return activity.contacts.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.contacts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the item ID, so IDs are not stable across inserts or
        // removals.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactViewHolder holder;
        // A row is inflated only when there is no recycled view to reuse; the holder caches the
        // three child views so a rebound row skips findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.member_contact_item, parent, false);
            holder = new ContactViewHolder(activity);
            holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
            holder.nameView = (TextView) convertView.findViewById(R.id.member_name);
            holder.phoneView = (TextView) convertView.findViewById(R.id.member_phone);
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }

        Contact contact = activity.contacts.get(position);
        holder.nameView.setText(contact.getName());
        holder.phoneView.setText(contact.getPhone());
        // Set on every bind because a recycled row still shows the previous contact's check state.
        holder.checkBox.setChecked(contact.isChecked());

        return convertView;
    }
}
