/*
 * Wraps a map from int keys to lists of Tag and carries it through a Parcel by Java serialization
 * instead of field-by-field parceling. The whole map is written as one Serializable, so every list
 * and Tag in it must be serializable at runtime, or the write throws.
 */
package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;

public class PostTagMap implements Parcelable{
    /**
     * Declared as HashMap rather than Map because writeSerializable needs a Serializable type,
     * which HashMap is.
     */
    HashMap<Integer,List<Tag>> data;


    public HashMap<Integer, List<Tag>> getData() {
        return data;
    }

    public void setData(HashMap<Integer, List<Tag>> data) {
        this.data = data;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null map is written as null and comes back as null.
        dest.writeSerializable(data);
    }


    protected PostTagMap(Parcel in) {
        // The cast is unchecked: generic types are not verified, so a map with other element types
        // would only fail later when its elements are used.
        data=(HashMap<Integer,List<Tag>>)in.readSerializable();
    }

    public PostTagMap() {
    }

    public static final Parcelable.Creator<PostTagMap> CREATOR = new Parcelable.Creator<PostTagMap>() {
        @Override
        public PostTagMap createFromParcel(Parcel source) {
            return new PostTagMap(source);
        }

        @Override
        public PostTagMap[] newArray(int size) {
            return new PostTagMap[size];
        }
    };
}
