/*
 * Maps chat SDK event constants to the small numbers 1 to 3 for use in a switch. Every other event
 * keeps 0. Each lookup has its own try that catches NoSuchFieldError, so a constant missing from
 * the SDK leaves only its own slot at 0 instead of failing class setup.
 */
package com.evtemex.www.activities;

import com.easemob.EMNotifierEvent;

class NotifierEventSwitchMap {
    static final int[] peer = new int[EMNotifierEvent.Event.values().length];

    static {
        try {
            peer[EMNotifierEvent.Event.EventNewMessage.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            peer[EMNotifierEvent.Event.EventOfflineMessage.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            peer[EMNotifierEvent.Event.EventConversationListChanged.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }

    }
}
