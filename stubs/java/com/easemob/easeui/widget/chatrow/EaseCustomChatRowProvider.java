/* Stand-in for EaseUI 2.x custom chat row provider: what a chat screen may hand the chat fragment for its own rows. */
package com.easemob.easeui.widget.chatrow;

public interface EaseCustomChatRowProvider {
}
