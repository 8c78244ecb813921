/*
 * Recreates EventSlider from a Parcel through its protected constructor and makes EventSlider
 * arrays of the requested size.
 */
package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class EventSliderCreator implements Parcelable.Creator<EventSlider> {
    EventSliderCreator() {
    }

    public EventSlider createFromParcel(Parcel in) {
        return new EventSlider(in);
    }

    public EventSlider[] newArray(int size) {
        return new EventSlider[size];
    }
}
