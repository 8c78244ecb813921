/* Stand-in for the Easemob IM SDK 2.x message body: the content part of a chat message. */
package com.easemob.chat;

public abstract class MessageBody {
}
