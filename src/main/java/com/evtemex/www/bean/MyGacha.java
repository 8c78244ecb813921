/*
 * Carries an award object and two int counters across Android Parcels. writeToParcel writes award,
 * oneDayGachaLeft and gachaLeft in that order, and the protected Parcel constructor, called by
 * CREATOR, reads them back in the same order. Swapping the two int reads would silently exchange
 * the counters, because both are plain ints.
 */
package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MyGacha implements Parcelable {
    private GachaAward award;
    private int oneDayGachaLeft;
    private int gachaLeft;

    protected MyGacha(Parcel in) {
        // The GachaAward class loader lets readParcelable resolve the class name that
        // writeParcelable stored. An award written as null reads back as null.
        award = in.readParcelable(GachaAward.class.getClassLoader());
        oneDayGachaLeft = in.readInt();
        gachaLeft = in.readInt();
    }

    public static final Creator<MyGacha> CREATOR = new Creator<MyGacha>() {
        @Override
        public MyGacha createFromParcel(Parcel in) {
            return new MyGacha(in);
        }

        @Override
        public MyGacha[] newArray(int size) {
            return new MyGacha[size];
        }
    };

    public MyGacha() {

    }

    public GachaAward getAward() {
        return award;
    }

    public int getGachaLeft() {
        return gachaLeft;
    }

    public int getOneDayGachaLeft() {
        return oneDayGachaLeft;
    }

    public void setAward(GachaAward award) {
        this.award = award;
    }

    public void setGachaLeft(int gachaLeft) {
        this.gachaLeft = gachaLeft;
    }

    public void setOneDayGachaLeft(int oneDayGachaLeft) {
        this.oneDayGachaLeft = oneDayGachaLeft;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(award, 0);
        dest.writeInt(oneDayGachaLeft);
        dest.writeInt(gachaLeft);
    }
}
