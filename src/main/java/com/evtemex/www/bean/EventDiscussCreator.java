/*
 * Builds EventDiscuss objects from a Parcel via the protected constructor and supplies sized
 * arrays when Android unparcels lists of them.
 */
package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class EventDiscussCreator implements Parcelable.Creator<EventDiscuss> {
    EventDiscussCreator() {
    }

    public EventDiscuss createFromParcel(Parcel in) {
        return new EventDiscuss(in);
    }

    public EventDiscuss[] newArray(int size) {
        return new EventDiscuss[size];
    }
}
