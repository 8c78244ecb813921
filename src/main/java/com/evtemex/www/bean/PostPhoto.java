/*
 * Describes one photo of a post being composed and makes it Parcelable, so it can be passed
 * between Android components. writeToParcel and the Parcel constructor handle the same nine fields
 * in the same order, and each nested screen and tag is flattened through its own Parcelable code.
 * The fields are package-private, and photoID, width and height have setters but no getters, so
 * outside this package they only leave the object through the parcel.
 */
package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PostPhoto implements Parcelable {
    /**
     * Android looks up this public static CREATOR field by name to rebuild objects; newArray only
     * allocates an array of nulls.
     */
    public static final Creator<PostPhoto> CREATOR = new Creator<PostPhoto>() {
        public PostPhoto createFromParcel(Parcel in) {
            return new PostPhoto(in);
        }

        public PostPhoto[] newArray(int size) {
            return new PostPhoto[size];
        }
    };
    /**
     * Written with writeParcelable, so PostPhotoScreen must itself be Parcelable; its class name
     * travels with it and a null screen reads back as null.
     */
    PostPhotoScreen screen;
    int index;
    int tagType;
    List<PostTag> tags;
    /**
     * The caption, the local path or URL, and for a photo already on the server its ID and size.
     */
    String imgContent;
    String path;
    int photoID;
    int width;
    int height;

    public PostPhoto() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added to one method
     * must be added at the same position in the other, or every later value is read from the wrong
     * place.
     */
    protected PostPhoto(Parcel in) {
        // Passing PostPhotoScreen's class loader lets the nested object's class be found when it
        // is rebuilt.
        screen = in.readParcelable(PostPhotoScreen.class.getClassLoader());
        index = in.readInt();
        tagType = in.readInt();
        // Rebuilds the list with PostTag.CREATOR; a null list that was written returns as null,
        // and an empty list returns as empty.
        tags = in.createTypedArrayList(PostTag.CREATOR);
        imgContent = in.readString();
        path = in.readString();
        photoID = in.readInt();
        width = in.readInt();
        height = in.readInt();
    }

    /**
     * Returns 0 because no file descriptors are placed in the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public String getImgContent() {
        return imgContent;
    }

    public String getPath() {
        return path;
    }

    public int getIndex() {
        return index;
    }

    public PostPhotoScreen getScreen() {
        return screen;
    }

    public int getTagType() {
        return tagType;
    }

    public List<PostTag> getTags() {
        return tags;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setImgContent(String imgContent) {
        this.imgContent = imgContent;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setPhotoID(int photoID) {
        this.photoID = photoID;
    }

    public void setScreen(PostPhotoScreen screen) {
        this.screen = screen;
    }

    public void setTagType(int tagType) {
        this.tagType = tagType;
    }

    public void setTags(List<PostTag> tags) {
        this.tags = tags;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Write order must match the Parcel constructor: screen, index, tagType, tags, imgContent,
     * path, photoID, width, height.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(screen, flags);
        dest.writeInt(index);
        dest.writeInt(tagType);
        dest.writeTypedList(tags);
        dest.writeString(imgContent);
        dest.writeString(path);
        dest.writeInt(photoID);
        dest.writeInt(width);
        dest.writeInt(height);
    }
}
