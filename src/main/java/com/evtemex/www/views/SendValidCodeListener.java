/*
 * Receives the trimmed phone number when the send-code button is clicked.
 */
package com.evtemex.www.views;

public interface SendValidCodeListener {
    void onValidCodeRequested(String phoneNum);
}
