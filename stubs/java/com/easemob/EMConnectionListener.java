/* Stand-in for the Easemob IM SDK 2.x connection listener: told when the chat connection comes up or drops. */
package com.easemob;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
