/*
 * Shows contacts as rows, each with a checkbox, a name and a phone number, on top of
 * BaseRecyclerAdapter, which inflates the layout named by getLayoutId and builds holders through
 * createViewHolder. The rows come from the contacts list passed to the constructor, not from the
 * base items, and getItemCount reports that list's size. Both onBindViewHolder overloads cast the
 * holder and call bindContact, which fills the row and attaches a ContactClickListener to it.
 */
package com.evtemex.www.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.evtemex.www.R;
import com.evtemex.www.bean.Contact;

import java.util.List;

public class ContactListAdapter extends BaseRecyclerAdapter {

    /**
     * Only the reference is stored, so changes the caller makes to this list show up on the next
     * bind, and a null list fails in getItemCount.
     */
    List<Contact> contacts;
    private Context context;

    public ContactListAdapter(Context context, List<Contact> contacts) {
        super(context);
        this.context = context;
        this.contacts = contacts;

    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends BaseViewHolder {

        @Bind(R.id.checkbox)
        CheckBox checkBox;
        @Bind(R.id.tv_name)
        TextView tv_name;
        @Bind(R.id.tv_phone)
        TextView tv_phone;
        @Bind(R.id.ll_main)
        LinearLayout ll_main;

        public ViewHolder(View itemView) {
            super(itemView);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindContact((ViewHolder) viewHolder, position);

    }

    public void bindContact(final ViewHolder holder, final int position) {
        // The base bind runs first, then the row is filled from the contact at this position. The
        // checkbox is set from the model on every bind, so a reused row never keeps another
        // contact's tick.
        super.onBindViewHolder(holder, position);
        holder.checkBox.setChecked(contacts.get(position).isChecked());
        holder.tv_name.setText(contacts.get(position).getName());
        holder.tv_phone.setText(contacts.get(position).getPhone());
        // A new listener is built on each bind and captures this position, replacing whatever
        // listener the reused row had before.
        holder.ll_main.setOnClickListener(new ContactClickListener(this,holder,position));
    }




    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        bindContact((ViewHolder) viewHolder,position);
    }

    @Override
    public BaseRecyclerAdapter.BaseViewHolder createViewHolder(View view) {
        return newViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_contact_list_item;
    }



}
