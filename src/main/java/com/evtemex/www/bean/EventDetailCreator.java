/*
 * Rebuilds EventDetail objects from a Parcel through its protected constructor and allocates typed
 * arrays of the requested size during unparcelling.
 */
package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class EventDetailCreator implements Parcelable.Creator<EventDetail> {
    EventDetailCreator() {
    }

    public EventDetail createFromParcel(Parcel in) {
        return new EventDetail(in);
    }

    public EventDetail[] newArray(int size) {
        return new EventDetail[size];
    }
}
