/*
 * Plain value object holding a share's ID, link, text, image and type, made Parcelable so Android
 * can pass it in Intents or Bundles. writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class Share implements Parcelable{

	private int ID;
	private String link;
	private String content;
	private String img;
	private int type;

	public void setID(int ID) {
		this.ID = ID;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getID() {
		return ID;
	}

	public String getLink() {
		return link;
	}

	public String getContent() {
		return content;
	}

	public String getImg() {
		return img;
	}

	public int getType() {
		return type;
	}
	
	public Share(){
	}
	
	
	/**
	 * Reads fields in the order writeToParcel writes them (int, three strings, int); reordering
	 * either side would assign values to the wrong fields.
	 */
	protected Share(Parcel in) {
		ID = in.readInt();
		link=in.readString();
		content=in.readString();
		img=in.readString();
		type=in.readInt();
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written to the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(ID);
		dest.writeString(link);
		dest.writeString(content);
		dest.writeString(img);
		dest.writeInt(type);
	}
	
    /**
     * Android looks up this static CREATOR to rebuild instances through the Parcel constructor and
     * to allocate typed arrays.
     */
    public static final Parcelable.Creator<Share> CREATOR = new Parcelable.Creator<Share>() {  
        public Share createFromParcel(Parcel in) {  
            return new Share(in);  
        }  
  
        public Share[] newArray(int size) {  
            return new Share[size];  
        }  
    };

}
