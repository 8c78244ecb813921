package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Where a posted photo sits on the screen: position and size in pixels.
 */
public class PostPhotoScreen implements Parcelable {
    public static final Creator<PostPhotoScreen> CREATOR = new Creator<PostPhotoScreen>() {
        public PostPhotoScreen createFromParcel(Parcel in) {
            return new PostPhotoScreen(in);
        }

        public PostPhotoScreen[] newArray(int size) {
            return new PostPhotoScreen[size];
        }
    };

    private int height;
    private int left;
    private int top;
    private int width;

    public PostPhotoScreen() {
    }

    protected PostPhotoScreen(Parcel in) {
        height = in.readInt();
        left = in.readInt();
        top = in.readInt();
        width = in.readInt();
    }

    public int describeContents() {
        return 0;
    }

    public int getHeight() {
        return height;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLeft(int left) {
        this.left = left;
    }

    public void setTop(int top) {
        this.top = top;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(height);
        dest.writeInt(left);
        dest.writeInt(top);
        dest.writeInt(width);
    }
}
