/*
 * Empty callback interface that declares no methods.
 */
package com.evtemex.www.notification;

public interface CommentActionCallback {
}
