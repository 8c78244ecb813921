/*
 * Run on the main thread by ContactChangeListener to restore the non-contact label on the
 * profile's chat view after a deletion.
 */
package com.evtemex.www.activities;

class ContactDeletedNoteTextRunnable implements Runnable {

	final ContactChangeListener listener;

	ContactDeletedNoteTextRunnable(ContactChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.activity.chatView.setText("小纸条");
	}

}
