/*
 * Carries one notification's data between Android components as a Parcel: customer, comment,
 * praise and article IDs plus four strings. writeToParcel sends the fields out and the protected
 * Parcel constructor takes them back in one shared sequence: three ints, three strings, one int,
 * one string. Because ints and strings are mixed, adding a field in only one of the two methods
 * shifts every later read.
 */
package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NotificationContent implements Parcelable {
    private int customerID;
    private int commentID;
    private int praiseID;
    private String avatar;
    private String nickName;
    private String content;
    private int articleID;
    private String articlePic;

    /**
     * Reads in writeToParcel's exact order. readString returns null for a string written as null,
     * so an unset avatar, nickName, content or articlePic stays null after the round trip.
     */
    protected NotificationContent(Parcel in) {
        customerID = in.readInt();
        commentID = in.readInt();
        praiseID = in.readInt();
        avatar = in.readString();
        nickName = in.readString();
        content = in.readString();
        articleID = in.readInt();
        articlePic = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name when unparceling. newArray returns an
     * array whose slots start as null.
     */
    public static final Creator<NotificationContent> CREATOR = new Creator<NotificationContent>() {
        @Override
        public NotificationContent createFromParcel(Parcel in) {
            return new NotificationContent(in);
        }

        @Override
        public NotificationContent[] newArray(int size) {
            return new NotificationContent[size];
        }
    };

    /**
     * Leaves the int IDs at zero and the strings null until the setters fill them.
     */
    public NotificationContent() {

    }

    public int getArticleID() {
        return articleID;
    }

    public String getArticlePic() {
        return articlePic;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCommentID() {
        return commentID;
    }

    public String getContent() {
        return content;
    }

    public int getCustomerID() {
        return customerID;
    }

    public String getNickName() {
        return nickName;
    }

    public int getPraiseID() {
        return praiseID;
    }

    public void setArticleID(int articleID) {
        this.articleID = articleID;
    }

    public void setArticlePic(String articlePic) {
        this.articlePic = articlePic;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCommentID(int commentID) {
        this.commentID = commentID;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCustomerID(int customerID) {
        this.customerID = customerID;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setPraiseID(int praiseID) {
        this.praiseID = praiseID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(customerID);
        dest.writeInt(commentID);
        dest.writeInt(praiseID);
        dest.writeString(avatar);
        dest.writeString(nickName);
        dest.writeString(content);
        dest.writeInt(articleID);
        dest.writeString(articlePic);
    }
}
