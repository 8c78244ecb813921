/*
 * Orders contacts by username using case-sensitive String comparison, so "Zed" sorts before "amy".
 * It is used to sort the contact picker list.
 */
package com.evtemex.www.activities;

import com.evtemex.www.hx.HXUser;

import java.util.Comparator;

class UsernameComparator implements Comparator {
   final PickContactNoCheckboxActivity activity;

   UsernameComparator(PickContactNoCheckboxActivity activity) {
      this.activity = activity;
   }

   public int compareByUsername(HXUser lhs, HXUser rhs) {
      return lhs.getUsername().compareTo(rhs.getUsername());
   }

   public int compare(Object o1, Object o2) {
      return this.compareByUsername((HXUser)o1, (HXUser)o2);
   }
}
