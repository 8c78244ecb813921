package com.evtemex.www.activities;

import android.widget.Toast;

import com.evtemex.www.R;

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
		String str = listener.activity.getResources().getString(R.string.have_contacted);
        // Toasts and marks the user as a friend only if an open chat screen belongs to one of the
        // added users; 0 is Toast.LENGTH_SHORT.
        if (HXChatActivity.instance != null && contacts.contains(HXChatActivity.instance.getUsername())) 
        {
            String nick = HXChatActivity.instance.getNickName();
            Toast.makeText(listener.activity, nick + str, 0).show();
            HXChatActivity.instance.setFriend(true);
        }
	}

}
