package com.evtemex.www.activities;

import android.widget.Toast;

import com.evtemex.www.R;
import com.evtemex.www.ui.activity.ChatActivity;

import java.util.List;

class ContactAddedToastRunnable implements Runnable 
{

	final ContactChangeListener listener;

	final List contacts;

	ContactAddedToastRunnable(ContactChangeListener listener, List contacts) 
	{
		this.listener = listener;
		this.contacts = contacts;
	}

	@Override
	public void run() 
	{
		String message = listener.activity.getResources().getString(R.string.have_contacted);
        // Toasts and marks the user as a friend only if an open chat screen belongs to one of the
        // added users.
        if (ChatActivity.activityInstance != null && contacts.contains(ChatActivity.activityInstance.getToChatUsername())) 
        {
            String nick = ChatActivity.activityInstance.getToChatNickName();
            Toast.makeText(listener.activity, nick + message, Toast.LENGTH_SHORT).show();
            ChatActivity.activityInstance.setFriend(true);
        }
	}

}
