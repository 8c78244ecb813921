package com.evtemex.www.hx;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Chat contacts, one row each: the row layout is a TextView that shows the contact's nick (its
 * user name when it has none).
 */
public class ContactAdapter extends ArrayAdapter<HXUser> {

	public ContactAdapter(Context context, int resource, List<HXUser> users) {
		super(context, resource, users);
	}

	public HXUser getUser(int position) {
		return getItem(position);
	}
}
