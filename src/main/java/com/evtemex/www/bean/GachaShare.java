/*
 * Holds the text content, link, image and type used to share one gacha, keyed by its own ID and by
 * gachaID, and parcels them for passing between Android components.
 */
package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class GachaShare implements Parcelable{
    private int ID;
    private String content;
    private String link;
    private int gachaID;
    private String img;
    private int type;

    public GachaShare() {
    }

    /**
     * The read order is content, link, gachaID, ID, type, img, which is not the order the fields
     * are declared in. It must match writeToParcel exactly, since Parcel values carry no names.
     */
    protected GachaShare(Parcel in) {
        content = in.readString();
        link = in.readString();
        gachaID = in.readInt();
        ID = in.readInt();
        type = in.readInt();
        img = in.readString();
    }

    public static final Creator<GachaShare> CREATOR = new Creator<GachaShare>() {
        @Override
        public GachaShare createFromParcel(Parcel in) {
            return new GachaShare(in);
        }

        @Override
        public GachaShare[] newArray(int size) {
            return new GachaShare[size];
        }
    };

    public String getContent() {
        return content;
    }

    public int getGachaID() {
        return gachaID;
    }

    public int getID() {
        return ID;
    }

    public String getImg() {
        return img;
    }

    public String getLink() {
        return link;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGachaID(int gachaID) {
        this.gachaID = gachaID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(link);
        dest.writeInt(gachaID);
        // ID is written after gachaID. Because both are plain ints, swapping these two lines on
        // only one side would silently exchange the ids when the object is rebuilt.
        dest.writeInt(ID);
        dest.writeInt(type);
        dest.writeString(img);
    }
}
