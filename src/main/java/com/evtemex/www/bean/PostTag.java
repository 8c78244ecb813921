/*
 * Describes one tag placed on a photo, with a style code, left and top position, level and text,
 * and makes it Parcelable so it can travel inside PostPhoto's tag list. The Parcel constructor and
 * writeToParcel handle the four ints and then the string in the same order.
 */
package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

//标签Bean
public class PostTag implements Parcelable {
    public static final Creator<PostTag> CREATOR = new Creator<PostTag>() {
        public PostTag createFromParcel(Parcel in) {
            return new PostTag(in);
        }

        public PostTag[] newArray(int size) {
            return new PostTag[size];
        }
    };
    /**
     * Style, position and level are raw ints; their units and codes are not given meaning in this
     * class.
     */
    int style;
    int left;
    int top;
    int level;
    String content;

    public PostTag() {
    }

    /**
     * Reads style, left, top, level and then content, the exact order writeToParcel uses;
     * reordering either side shifts every later value.
     */
    protected PostTag(Parcel in) {
        style = in.readInt();
        left = in.readInt();
        top = in.readInt();
        level = in.readInt();
        content = in.readString();
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String getContent() {
        return content;
    }

    public int getLeft() {
        return left;
    }

    public int getLevel() {
        return level;
    }

    public int getStyle() {
        return style;
    }

    public int getTop() {
        return top;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setTop(int top) {
        this.top = top;
    }

    /**
     * Write order must stay matched to the Parcel constructor above.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(style);
        dest.writeInt(left);
        dest.writeInt(top);
        dest.writeInt(level);
        dest.writeString(content);
    }
}
