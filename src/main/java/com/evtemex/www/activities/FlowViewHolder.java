/*
 * Holds the two flow layouts of one award list row. They are looked up once from the row view so
 * the adapter can reuse them without repeated searches.
 */
package com.evtemex.www.activities;

import android.view.View;

import com.evtemex.www.R;
import com.evtemex.www.widget.FlowLayout;

class FlowViewHolder {
   final AwardListAdapter adapter;
   FlowLayout primaryFlow;
   FlowLayout secondaryFlow;

   public FlowViewHolder(AwardListAdapter adapter, View view) {
      this.adapter = adapter;
      this.primaryFlow = (FlowLayout)view.findViewById(R.integer.old_id_award_primary_flow);
      this.secondaryFlow = (FlowLayout)view.findViewById(R.integer.old_id_award_secondary_flow);
   }
}
