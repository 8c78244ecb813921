/*
 * Orders pairs of time and conversation so that the newest time comes first.
 */
package com.evtemex.www.activities;

import android.util.Pair;

import com.easemob.chat.EMConversation;

import java.util.Comparator;

class MessageTimeComparator implements Comparator {

	final MessageActivity activity;

	MessageTimeComparator(MessageActivity activity) {
		this.activity = activity;
	}

	public int compareByTime(Pair<Long, EMConversation> lhs, Pair<Long, EMConversation> rhs) {
		// Sorts newest first: the pair with time 5 compared to the pair with time 9 gives 1, so 9
		// comes before 5. Equal times give 0, checked by reference first and then by equals.
		return lhs.first == rhs.first || lhs.first.equals(rhs.first) ? 0 : rhs.first > lhs.first ? 1 : -1;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		// Callers must pass Pair objects; any other type fails the cast.
		return compareByTime((Pair<Long, EMConversation>) lhs, (Pair<Long, EMConversation>) rhs);
	}

}
