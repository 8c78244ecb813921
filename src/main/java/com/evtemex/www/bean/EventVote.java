/*
 * Holds a vote's name, detail, timestamps, the mutil value, its ID and a list of options, and lets
 * Android carry it inside a Parcel. writeToParcel writes the scalar fields and then the option
 * list. The Parcel constructor, reached through CREATOR, reads them back in that same order into a
 * fresh ArrayList. The nested VoteOption is Serializable rather than Parcelable, so each option is
 * stored in the parcel through Java serialization.
 */
package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EventVote implements Parcelable {

    private String createTime;

    private String detail;

    public int getID() {
        return ID;
    }

    private int ID;

    private List<VoteOption> options;

    public String getUpdateTime() {
        return updateTime;
    }

    private String updateTime;

    private String name;

    public int getMutil() {
        return mutil;
    }

    private int mutil;

    public String getDetail() {
        return detail;
    }

    public String getName() {
        return name;
    }

    public List<VoteOption> getOptions() {
        return options;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setMutil(int mutil) {
        this.mutil = mutil;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptions(List<VoteOption> options) {
        this.options = options;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes createTime, detail, updateTime, name, mutil, ID, then options, which is not the field
     * declaration order. The Parcel constructor follows this write order, so both must change
     * together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createTime);
        dest.writeString(detail);
        dest.writeString(updateTime);
        dest.writeString(name);
        dest.writeInt(mutil);
        dest.writeInt(ID);
        // writeList stores each option through writeValue, which serializes a VoteOption. A null
        // list is written as length -1, so after a round trip it comes back as an empty list
        // rather than null.
        dest.writeList(options);
    }

    public static final Creator<EventVote> CREATOR = new Creator<EventVote>() {
        @Override
        public EventVote createFromParcel(Parcel source) {

            return new EventVote(source);
        }

        @Override
        public EventVote[] newArray(int size) {
            return new EventVote[size];
        }
    };

    protected EventVote(Parcel in) {
        createTime = in.readString();
        detail = in.readString();
        updateTime = in.readString();
        name = in.readString();
        mutil = in.readInt();
        ID = in.readInt();
        // readList appends into an existing list, so the list must exist first; the fresh
        // ArrayList also keeps the rebuilt object from sharing a list with the written one.
        options = new ArrayList<>();

        in.readList(options, VoteOption.class.getClassLoader());
    }

    /**
     * Leaves options null until setOptions is called, unlike a parcel-built EventVote, whose list
     * is never null.
     */
    public EventVote() {
    }

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape; every field,
     * voted included, goes into the serialized form.
     */
    public static class VoteOption implements Serializable {
        private String createTime;

        private int ID;

        private String icon;

        private String title;

        private String updateTime;

        private int voteCount;

        private int voteID;

        private boolean voted;

        public String getCreateTime() {
            return createTime;
        }

        public int getID() {
            return ID;
        }

        public String getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getVoteCount() {
            return voteCount;
        }

        public int getVoteID() {
            return voteID;
        }

        public boolean isVoted() {
            return voted;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setVoteCount(int voteCount) {
            this.voteCount = voteCount;
        }

        public void setVoteID(int voteID) {
            this.voteID = voteID;
        }

        public void setVoted(boolean voted) {
            this.voted = voted;
        }
    }

}
