/*
 * Lets Android recreate EventShare from a Parcel through its protected constructor and allocate
 * EventShare arrays of a given size.
 */
package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class EventShareCreator implements Parcelable.Creator<EventShare> {
    EventShareCreator() {
    }

    public EventShare createFromParcel(Parcel in) {
        return new EventShare(in);
    }

    public EventShare[] newArray(int size) {
        return new EventShare[size];
    }
}
