/*
 * Toggles a contact's selection on tap by flipping the row's checkbox and copying its new state
 * into the Contact.
 */
package com.evtemex.www.activities;

import android.view.View;
import android.widget.AdapterView;

import com.evtemex.www.bean.Contact;

// ListView 项点击监听器
class ContactListItemClickListener implements AdapterView.OnItemClickListener {

	ContactListActivity activity;
	
	ContactListItemClickListener(ContactListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		ContactViewHolder holder = (ContactViewHolder) view.getTag();
		Contact contact = activity.contacts.get(position);
		holder.checkBox.setChecked(!holder.checkBox.isChecked());
		// The model takes its value from the checkbox after the flip, so the two match; the holder
		// must be the tag the adapter set on the row.
		contact.setChecked(holder.checkBox.isChecked());
	}

}
