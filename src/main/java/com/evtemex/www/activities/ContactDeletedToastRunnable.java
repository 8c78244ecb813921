/*
 * Posted by ContactChangeListener after a deletion to tell an open chat screen that its partner is
 * no longer a contact. It reads that screen through the static ChatActivity.activityInstance and
 * checks it against the removed usernames it was given.
 */
package com.evtemex.www.activities;

import android.widget.Toast;

import com.evtemex.www.R;
import com.evtemex.www.ui.activity.ChatActivity;

import java.util.List;

class ContactDeletedToastRunnable implements Runnable 
{

	final ContactChangeListener listener;

	final List contacts;

	ContactDeletedToastRunnable(ContactChangeListener listener, List contacts) 
	{
		this.listener = listener;
		this.contacts = contacts;
	}

	@Override
	public void run() 
	{
		String message = listener.activity.getResources().getString(R.string.have_not_contacted);

        // Only an open chat with one of the removed users gets the toast and loses its friend
        // flag.
        if (ChatActivity.activityInstance != null && contacts.contains(ChatActivity.activityInstance.getToChatUsername())) 
        {
            // The toast text is the partner's nickname followed directly by the have_not_contacted
            // string, with no separator.
            String nick = ChatActivity.activityInstance.getToChatNickName();
            Toast.makeText(listener.activity, nick + message, Toast.LENGTH_SHORT).show();
            ChatActivity.activityInstance.setFriend(false);
        }
	}

}
