package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One award of a gacha; star is its rank.
 */
public class GachaAward implements Parcelable {
    public static final Creator<GachaAward> CREATOR = new Creator<GachaAward>() {
        public GachaAward createFromParcel(Parcel in) {
            return new GachaAward(in);
        }

        public GachaAward[] newArray(int size) {
            return new GachaAward[size];
        }
    };

    private int gachaId;
    private String icon;
    private int ID;
    private String img;
    private String name;
    private int star;

    public GachaAward() {
    }

    protected GachaAward(Parcel in) {
        gachaId = in.readInt();
        icon = in.readString();
        ID = in.readInt();
        img = in.readString();
        name = in.readString();
        star = in.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public int getGachaId() {
        return gachaId;
    }

    public String getIcon() {
        return icon;
    }

    public int getID() {
        return ID;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }

    public int getStar() {
        return star;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(gachaId);
        dest.writeString(icon);
        dest.writeInt(ID);
        dest.writeString(img);
        dest.writeString(name);
        dest.writeInt(star);
    }
}
