package com.evtemex.www.bean;

/**
 * A Weibo user the signed-in user follows, offered for an invitation.
 */
public class WeiboFollowing {
    private String avatar;
    private boolean checked;
    private String des;
    private String name;
    private String portrait;
    private String remarkName;
    private String screenName;
    private String sex;

    public String getAvatar() {
        return avatar;
    }

    public String getDes() {
        return des;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public void setRemarkName(String remarkName) {
        this.remarkName = remarkName;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }
}
