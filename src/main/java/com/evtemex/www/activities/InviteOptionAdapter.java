/*
 * Supplies the six rows of the invite list. The constructor copies the icon resource ids out of a
 * TypedArray, recycles it, and loads the labels string array. getView then inflates a fresh row
 * for each position and fills it from both arrays.
 */
package com.evtemex.www.activities;

import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtemex.www.R;

public class InviteOptionAdapter extends BaseAdapter {
    final InviteFriendsActivity activity;
    TypedArray icons;
    String[] labels;
    private final int[] iconIds;

    public InviteOptionAdapter(InviteFriendsActivity activity) {
        this.activity = activity;
        icons = activity.getResources().obtainTypedArray(R.array.invite_options_icons);
        iconIds = new int[icons.length()];
        for (int i = 0; i < iconIds.length; i++) {
            // An entry that is not a resource gets 0.
            iconIds[i] = icons.getResourceId(i, 0);
        }
        // Recycled only after every id has been copied, because a recycled TypedArray must not be
        // read again.
        icons.recycle();
        labels = activity.getResources().getStringArray(R.array.invite_options_labels);

    }

    @Override
    public int getCount() {
        // Fixed at 6, so both resource arrays need at least six entries. Otherwise getView throws
        // ArrayIndexOutOfBoundsException.
        return 6;
    }

    @Override
    public Object getItem(int position) {
        // Rows carry no item objects, and the click listener works by position only.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is never reused, so every call inflates a new row.
        View v = LayoutInflater.from(activity).inflate(R.layout.invite_item_layout, parent, false);
        ImageView icon = (ImageView) v.findViewById(R.id.invite_item_icon);
        TextView label = (TextView) v.findViewById(R.id.invite_item_label);
        icon.setImageResource(iconIds[position]);
        label.setText(labels[position]);
        return v;
    }

}
