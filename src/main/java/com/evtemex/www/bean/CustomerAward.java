/*
 * Carries one award a customer obtained in a project: the numeric customer, project, type and
 * award ids, the GachaAward itself, a code string and the time it was obtained. It parcels these
 * for passing between Android components. Fields travel in one fixed order (four ints, the award,
 * the code, then the time), so the Parcel constructor and writeToParcel must always change
 * together.
 */
package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomerAward implements Parcelable{

    private int customerId;
    private int projectId;
    private int awardType;
    private int awardId;
    private GachaAward award;
    private String code;
    private Time getTime;

    public CustomerAward() {
    }

    /**
     * Called through CREATOR. Each read consumes the next value in the Parcel, so this sequence
     * mirrors writeToParcel line by line.
     */
    protected CustomerAward(Parcel in) {
        customerId = in.readInt();
        projectId = in.readInt();
        awardType = in.readInt();
        awardId = in.readInt();
        award = in.readParcelable(GachaAward.class.getClassLoader());
        code = in.readString();
        // The time is rebuilt through Time's class loader, and null round-trips as null.
        getTime = in.readParcelable(Time.class.getClassLoader());
    }

    public static final Creator<CustomerAward> CREATOR = new Creator<CustomerAward>() {
        @Override
        public CustomerAward createFromParcel(Parcel in) {
            return new CustomerAward(in);
        }

        @Override
        public CustomerAward[] newArray(int size) {
            return new CustomerAward[size];
        }
    };

    public GachaAward getAward() {
        return award;
    }

    public int getAwardId() {
        return awardId;
    }

    public int getAwardType() {
        return awardType;
    }

    public String getCode() {
        return code;
    }

    public int getCustomerId() {
        return customerId;
    }

    public Time getGetTime() {
        return getTime;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setAward(GachaAward award) {
        this.award = award;
    }

    public void setAwardId(int awardId) {
        this.awardId = awardId;
    }

    public void setAwardType(int awardType) {
        this.awardType = awardType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setGetTime(Time getTime) {
        this.getTime = getTime;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(customerId);
        dest.writeInt(projectId);
        dest.writeInt(awardType);
        dest.writeInt(awardId);
        dest.writeParcelable(award, 0);
        // writeString accepts null, so a missing code survives the round trip as null.
        dest.writeString(code);
        dest.writeParcelable(getTime, 0);
    }
}
