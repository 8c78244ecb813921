/*
 * Run on the main thread by ContactChangeListener to relabel the profile's chat view once the
 * shown user becomes a contact.
 */
package com.evtemex.www.activities;

class ContactAddedChatTextRunnable implements Runnable 
{

	final ContactChangeListener listener;

	ContactAddedChatTextRunnable(ContactChangeListener listener) 
	{
		this.listener = listener;
	}

	@Override
	public void run() 
	{
		listener.activity.chatView.setText("聊天");
	}

}
