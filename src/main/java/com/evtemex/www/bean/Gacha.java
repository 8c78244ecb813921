/*
 * Describes one gacha and moves the whole object tree across a Parcel. It holds display data,
 * separate text remaining-times and start/end Time values for Android and iOS, the user-side state
 * in MyGacha, and the list of GachaAward entries. writeToParcel and the Parcel constructor walk
 * the fields in one identical order, mixing ints, strings, byte-encoded booleans, nested
 * Parcelables and a typed list. Any added field therefore has to go into both at the same
 * position.
 */
package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Gacha implements Parcelable{
    private int ID;
    private String icon;
    private String name;
    private boolean supportPreRegistAward;
    private boolean hasPreRegisted;
    private int coverType;
    private String cover;
    private String coverUrl;
    private String des;
    /**
     * Remaining time is kept as text for each platform, next to the structured start and end Time
     * values.
     */
    private String androidLeftTime;
    private Time androidStartTime;
    private Time androidEndTime;
    private String iosLeftTime;
    private Time iosStartTime;
    private Time iosEndTime;
    private MyGacha myGacha;
    private ArrayList<GachaAward> awardList;
    /**
     * type 0: a draw is earned by sharing; type 1: a draw costs points.
     */
    private int type;
    /**
     * Parcelled as a single byte, like the two flags near the top.
     */
    private boolean androidFinished;

    public Gacha() {
    }

    protected Gacha(Parcel in) {
        ID = in.readInt();
        icon = in.readString();
        name = in.readString();
        // Each flag travels as one byte. writeToParcel stores 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        supportPreRegistAward = in.readByte() != 0;
        hasPreRegisted = in.readByte() != 0;
        coverType = in.readInt();
        cover = in.readString();
        coverUrl = in.readString();
        des = in.readString();
        androidLeftTime = in.readString();
        androidStartTime = in.readParcelable(Time.class.getClassLoader());
        androidEndTime = in.readParcelable(Time.class.getClassLoader());
        iosLeftTime = in.readString();
        iosStartTime = in.readParcelable(Time.class.getClassLoader());
        iosEndTime = in.readParcelable(Time.class.getClassLoader());
        // MyGacha is nested and may be null, which round-trips as null.
        myGacha = in.readParcelable(MyGacha.class.getClassLoader());
        // createTypedArrayList rebuilds each GachaAward through its CREATOR. A list written as
        // null comes back as null, and an empty list comes back as an empty ArrayList.
        awardList = in.createTypedArrayList(GachaAward.CREATOR);
        type = in.readInt();
        androidFinished = in.readByte() != 0;
    }

    public static final Creator<Gacha> CREATOR = new Creator<Gacha>() {
        @Override
        public Gacha createFromParcel(Parcel in) {
            return new Gacha(in);
        }

        @Override
        public Gacha[] newArray(int size) {
            return new Gacha[size];
        }
    };

    public Time getAndroidEndTime() {
        return androidEndTime;
    }

    public String getAndroidLeftTime() {
        return androidLeftTime;
    }

    public Time getAndroidStartTime() {
        return androidStartTime;
    }

    public ArrayList<GachaAward> getAwardList() {
        return awardList;
    }

    public String getCover() {
        return cover;
    }

    public int getCoverType() {
        return coverType;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDes() {
        return des;
    }

    public int getID() {
        return ID;
    }

    public String getIcon() {
        return icon;
    }

    public Time getIosEndTime() {
        return iosEndTime;
    }

    public String getIosLeftTime() {
        return iosLeftTime;
    }

    public Time getIosStartTime() {
        return iosStartTime;
    }

    public boolean isHasPreRegisted() {
        return hasPreRegisted;
    }

    public int getType() {
        return type;
    }

    public boolean isAndroidFinished() {
        return androidFinished;
    }

    public boolean isSupportPreRegistAward() {
        return supportPreRegistAward;
    }

    public MyGacha getMyGacha() {
        return myGacha;
    }

    public String getName() {
        return name;
    }

    public void setAndroidEndTime(Time androidEndTime) {
        this.androidEndTime = androidEndTime;
    }

    public void setAndroidLeftTime(String androidLeftTime) {
        this.androidLeftTime = androidLeftTime;
    }

    public void setAndroidStartTime(Time androidStartTime) {
        this.androidStartTime = androidStartTime;
    }

    public void setAwardList(ArrayList<GachaAward> awardList) {
        this.awardList = awardList;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCoverType(int coverType) {
        this.coverType = coverType;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setHasPreRegisted(boolean hasPreRegisted) {
        this.hasPreRegisted = hasPreRegisted;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIosEndTime(Time iosEndTime) {
        this.iosEndTime = iosEndTime;
    }

    public void setIosLeftTime(String iosLeftTime) {
        this.iosLeftTime = iosLeftTime;
    }

    public void setIosStartTime(Time iosStartTime) {
        this.iosStartTime = iosStartTime;
    }

    public void setMyGacha(MyGacha myGacha) {
        this.myGacha = myGacha;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSupportPreRegistAward(boolean supportPreRegistAward) {
        this.supportPreRegistAward = supportPreRegistAward;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ID);
        dest.writeString(icon);
        dest.writeString(name);
        // Example: supportPreRegistAward true and hasPreRegisted false are written as bytes 1 then
        // 0.
        dest.writeByte((byte) (supportPreRegistAward ? 1 : 0));
        dest.writeByte((byte) (hasPreRegisted ? 1 : 0));
        dest.writeInt(coverType);
        dest.writeString(cover);
        dest.writeString(coverUrl);
        dest.writeString(des);
        dest.writeString(androidLeftTime);
        dest.writeParcelable(androidStartTime, 0);
        dest.writeParcelable(androidEndTime, 0);
        dest.writeString(iosLeftTime);
        dest.writeParcelable(iosStartTime, 0);
        dest.writeParcelable(iosEndTime, 0);
        dest.writeParcelable(myGacha, 0);
        // writeTypedList writes the size and then each award without its class name, which is why
        // the reader has to name GachaAward.CREATOR explicitly.
        dest.writeTypedList(awardList);
        dest.writeInt(type);
        // androidFinished is the last value written, and the constructor reads it last as well.
        dest.writeByte((byte) (androidFinished ? 1 : 0));
    }
}
