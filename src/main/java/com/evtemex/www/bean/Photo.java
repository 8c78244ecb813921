package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A photo of a topic. name is the image URL; thumb1 and thumb3 hold "width|height" of the first
 * and third thumbnails when the server has made them.
 */
public class Photo implements Parcelable {
    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        public Photo createFromParcel(Parcel in) {
            return new Photo(in);
        }

        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    private int height;
    private int ID;
    private String name;
    private String src;
    private String summary;
    private int tagType;
    private List<Tag> tags;
    private String thumb1;
    private String thumb3;
    private int width;

    public Photo() {
    }

    protected Photo(Parcel in) {
        height = in.readInt();
        ID = in.readInt();
        name = in.readString();
        src = in.readString();
        summary = in.readString();
        setTagType(in.readInt());
        setTags(in.createTypedArrayList(Tag.CREATOR));
        thumb1 = in.readString();
        thumb3 = in.readString();
        width = in.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public int getHeight() {
        return height;
    }

    public int getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public String getSrc() {
        return src;
    }

    public String getSummary() {
        return summary;
    }

    public int getTagType() {
        return tagType;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public String getThumb1() {
        return thumb1;
    }

    public String getThumb3() {
        return thumb3;
    }

    /**
     * The URL of thumbnail size (1 to 3) of this image: the image URL asking for that size, e.g.
     * "http://h/a.jpg" and 2 give "http://h/a.jpg?thumb=2".
     */
    public String getThumbImagePath(int size) {
        if (name == null) {
            return null;
        }
        return name + (name.indexOf('?') < 0 ? "?" : "&") + "thumb=" + size;
    }

    public int getWidth() {
        return width;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(height);
        dest.writeInt(ID);
        dest.writeString(name);
        dest.writeString(src);
        dest.writeString(summary);
        dest.writeInt(getTagType());
        dest.writeTypedList(getTags());
        dest.writeString(thumb1);
        dest.writeString(thumb3);
        dest.writeInt(width);
    }
}
