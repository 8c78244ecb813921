package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A slide of the discover page; url is a web address or names the screen and id to open.
 */
public class DiscoverSlider implements Parcelable {
    public static final Creator<DiscoverSlider> CREATOR = new Creator<DiscoverSlider>() {
        public DiscoverSlider createFromParcel(Parcel in) {
            return new DiscoverSlider(in);
        }

        public DiscoverSlider[] newArray(int size) {
            return new DiscoverSlider[size];
        }
    };

    private String imageUrl;
    private String title;
    private String url;

    public DiscoverSlider() {
    }

    protected DiscoverSlider(Parcel in) {
        imageUrl = in.readString();
        title = in.readString();
        url = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageUrl);
        dest.writeString(title);
        dest.writeString(url);
    }
}
