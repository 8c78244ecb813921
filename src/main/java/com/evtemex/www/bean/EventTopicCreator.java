/*
 * Recreates EventTopic from a Parcel via its protected constructor and allocates EventTopic arrays
 * of the requested size.
 */
package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class EventTopicCreator implements Parcelable.Creator<EventTopic> {
    EventTopicCreator() {
    }

    public EventTopic createFromParcel(Parcel in) {
        return new EventTopic(in);
    }

    public EventTopic[] newArray(int size) {
        return new EventTopic[size];
    }
}
