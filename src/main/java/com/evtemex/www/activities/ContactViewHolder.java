/*
 * Caches the checkbox and two text views of one contact row so the adapter can rebind a recycled
 * row without looking them up again.
 */
package com.evtemex.www.activities;

import android.widget.CheckBox;
import android.widget.TextView;

class ContactViewHolder {
    CheckBox checkBox;
    TextView nameView;
    TextView phoneView;

    final ContactListActivity activity;

    ContactViewHolder(ContactListActivity cla) {
        this.activity = cla;
    }
}
