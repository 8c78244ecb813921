/*
 * Builds the person screen's menu rows. The row count comes from the activity's menuTitles, while
 * icons come from a fixed four-entry array matched by position. menuTitles must therefore have no
 * more than four entries. Row order must match the cases in PersonMenuItemClickListener. Items are
 * addressed only by position, and getItem returns null.
 */
package com.evtemex.www.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evtemex.www.R;

public class PersonMenuAdapter extends BaseAdapter {

    final PersonActivity activity;

    private final int[] iconResIds = new int[] {
            R.drawable.btn_item_1, R.drawable.btn_item_2,
            R.drawable.btn_item_3, R.drawable.btn_item_4
    };

    public PersonMenuAdapter(PersonActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.menuTitles.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is given. No holder is kept, so both child views are
        // looked up again on every bind.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(
                    R.layout.item_person_menu, parent, false);
        }

        ImageView iconView =
                (ImageView) convertView.findViewById(R.id.item_icon);
        TextView titleView =
                (TextView) convertView.findViewById(R.id.item_menu_title);

        iconView.setImageResource(iconResIds[position]);
        titleView.setText(activity.menuTitles[position]);

        return convertView;
    }

}
