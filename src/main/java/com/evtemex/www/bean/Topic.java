package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.List;

/**
 * An article (type 0), a record (type 1) or a record article (type 2) with its author, photos and
 * counters, as the server sends it.
 */
public class Topic implements Parcelable {
    public static final Creator<Topic> CREATOR = new Creator<Topic>() {
        public Topic createFromParcel(Parcel in) {
            return new Topic(in);
        }

        public Topic[] newArray(int size) {
            return new Topic[size];
        }
    };

    private int activityID;
    private boolean alarmed;
    private List<String> articleTags;
    private String avatar;
    private ArrayList<Topic> children;
    private int commentCount;
    private String content;
    private String createTime;
    private Customer customer;
    private int customerID;
    private int focusStatus;
    private int ID;
    private boolean isFavorited;
    private boolean isMePraised;
    private boolean isPraised;
    private ArrayList<Photo> photos;
    private int praiseCount;
    private int scoreNum;
    private String tags;
    private String title;
    private int type;
    private String updateMoment;
    private String updateTime;

    public Topic() {
    }

    protected Topic(Parcel in) {
        activityID = in.readInt();
        alarmed = in.readByte() != 0;
        articleTags = in.createStringArrayList();
        avatar = in.readString();
        children = in.createTypedArrayList(Topic.CREATOR);
        commentCount = in.readInt();
        content = in.readString();
        createTime = in.readString();
        customer = in.readParcelable(Customer.class.getClassLoader());
        customerID = in.readInt();
        focusStatus = in.readInt();
        ID = in.readInt();
        isFavorited = in.readByte() != 0;
        isMePraised = in.readByte() != 0;
        isPraised = in.readByte() != 0;
        photos = in.createTypedArrayList(Photo.CREATOR);
        praiseCount = in.readInt();
        scoreNum = in.readInt();
        tags = in.readString();
        title = in.readString();
        type = in.readInt();
        updateMoment = in.readString();
        updateTime = in.readString();
    }

    public int describeContents() {
        return 0;
    }

    public int getActivityID() {
        return activityID;
    }

    public List<String> getArticleTags() {
        return articleTags;
    }

    public String getAvatar() {
        return avatar;
    }

    public ArrayList<Topic> getChildren() {
        return children;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Customer getCustomer() {
        return customer;
    }

    public int getCustomerID() {
        return customerID;
    }

    public int getFocusStatus() {
        return focusStatus;
    }

    public int getID() {
        return ID;
    }

    public ArrayList<Photo> getPhotos() {
        return photos;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public int getScoreNum() {
        return scoreNum;
    }

    public String getTags() {
        return tags;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getUpdateMoment() {
        return updateMoment;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public boolean isAlarmed() {
        return alarmed;
    }

    public boolean isFavorited() {
        return isFavorited;
    }

    public boolean isMePraised() {
        return isMePraised;
    }

    public boolean isPraised() {
        return isPraised;
    }

    public void setAlarmed(boolean alarmed) {
        this.alarmed = alarmed;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setFocusStatus(int focusStatus) {
        this.focusStatus = focusStatus;
    }

    public void setIsFavorited(boolean isFavorited) {
        this.isFavorited = isFavorited;
    }

    public void setIsMePraised(boolean isMePraised) {
        this.isMePraised = isMePraised;
    }

    public void setIsPraised(boolean isPraised) {
        this.isPraised = isPraised;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setScoreNum(int scoreNum) {
        this.scoreNum = scoreNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(activityID);
        dest.writeByte((byte) (alarmed ? 1 : 0));
        dest.writeStringList(articleTags);
        dest.writeString(avatar);
        dest.writeTypedList(children);
        dest.writeInt(commentCount);
        dest.writeString(content);
        dest.writeString(createTime);
        dest.writeParcelable(customer, flags);
        dest.writeInt(customerID);
        dest.writeInt(focusStatus);
        dest.writeInt(ID);
        dest.writeByte((byte) (isFavorited ? 1 : 0));
        dest.writeByte((byte) (isMePraised ? 1 : 0));
        dest.writeByte((byte) (isPraised ? 1 : 0));
        dest.writeTypedList(photos);
        dest.writeInt(praiseCount);
        dest.writeInt(scoreNum);
        dest.writeString(tags);
        dest.writeString(title);
        dest.writeInt(type);
        dest.writeString(updateMoment);
        dest.writeString(updateTime);
    }
}
