/* Stand-in for the Easemob IM SDK 2.x checked exception, thrown when a chat operation cannot be done. */
package com.easemob.exceptions;

public class EaseMobException extends Exception {
    public EaseMobException(String message) {
        super(message);
    }
}
