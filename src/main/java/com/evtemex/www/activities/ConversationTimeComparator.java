/*
 * Sorts Pair<Long, EMConversation> entries by their timestamp, newest first. Pairs with equal
 * times compare as 0.
 */
package com.evtemex.www.activities;

import android.util.Pair;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

class ConversationTimeComparator implements Comparator {
    final LittleNoteActivity activity;

    ConversationTimeComparator(LittleNoteActivity activity) {
        this.activity = activity;
    }

    public int compareTimes(Pair<Long, EMConversation> lhs, Pair<Long, EMConversation> rhs) {
        // Pairs are equal when they share the same Long or equal values. Otherwise, for example,
        // lhs 100 and rhs 200 returns 1, so rhs sorts first. A null time on only one side throws
        // when unboxed.
        if (lhs.first == rhs.first || (lhs.first != null && lhs.first.equals(rhs.first))) {
            return 0;
        } else if (rhs.first.longValue() > lhs.first.longValue()) {
            return 1;
        } else {
            return -1;
        }
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        // Uses a raw Comparator, so any element that is not a Pair throws ClassCastException.
        return compareTimes((Pair<Long, EMConversation>) lhs, (Pair<Long, EMConversation>) rhs);
    }

}
