/*
 * Adds one int to the Share parcel layout: the constructor reads Share's fields first and then
 * activityID, and writeToParcel writes them in the same order, so the int always sits after the
 * parent's data.
 */
package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 活动转发
 */
public class EventShare extends Share {
    public static final Parcelable.Creator<EventShare> CREATOR = new EventShareCreator();
    private int activityID;

    public EventShare() {
    }

    protected EventShare(Parcel in) {
        super(in);
        activityID = in.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public int getActivityID() {
        return this.activityID;
    }

    public void setActivityID(int activityID) {
        this.activityID = activityID;
    }

    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(activityID);
    }
}
