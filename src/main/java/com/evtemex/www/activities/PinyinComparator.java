/*
 * Orders contacts by the lowercase pinyin spelling of their nicknames, so converted and plain
 * names sort in one alphabetical sequence.
 */
package com.evtemex.www.activities;

import android.text.TextUtils;

import com.easemob.util.HanziToPinyin;
import com.evtemex.www.hx.HXUser;

import java.util.Comparator;

class PinyinComparator implements Comparator {
   final HXContactsActivity activity;

   PinyinComparator(HXContactsActivity activity) {
      this.activity = activity;
   }

   public int comparePinyin(HXUser o1, HXUser o2) {
      StringBuilder sb = new StringBuilder();

      // Each token's target text is concatenated to build a single key per nickname.
      for (HanziToPinyin.Token token : HanziToPinyin.getInstance().get(o1.getNick())) {
         sb.append(token.target);
      }

      String str1 = sb.toString().toLowerCase();
      // If conversion yields an empty key, the plain lowercase nickname is used instead.
      if (TextUtils.isEmpty(str1)) {
         str1 = o1.getNick().toLowerCase();
      }

      sb = new StringBuilder();

      for (HanziToPinyin.Token tokenx : HanziToPinyin.getInstance().get(o2.getNick())) {
         sb.append(tokenx.target);
      }

      String str2 = sb.toString().toLowerCase();
      if (TextUtils.isEmpty(str2)) {
         str2 = o2.getNick().toLowerCase();
      }

      // Ordinary String comparison of the two keys; equal keys give 0.
      return str1.compareTo(str2);
   }

   public int compare(Object o1, Object o2) {
      return this.comparePinyin((HXUser) o1, (HXUser) o2);
   }
}
