/* Stand-in for the Easemob IM SDK 2.x event listener: told of the chat events it registered for. */
package com.easemob;

public interface EMEventListener {
    void onEvent(EMNotifierEvent event);
}
