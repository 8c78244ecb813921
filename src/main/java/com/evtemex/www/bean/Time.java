package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A server time sent as an object, {"date":"yyyy-MM-dd HH:mm:ss"}; date is shown as given.
 */
public class Time implements Parcelable {
    public static final Creator<Time> CREATOR = new Creator<Time>() {
        public Time createFromParcel(Parcel in) {
            return new Time(in);
        }

        public Time[] newArray(int size) {
            return new Time[size];
        }
    };

    private String date;

    public Time() {
    }

    protected Time(Parcel in) {
        date = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public String getDate() {
        return date;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(date);
    }
}
