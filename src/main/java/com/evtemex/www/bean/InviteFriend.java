package com.evtemex.www.bean;

public class InviteFriend {

    private String inviteCode;

    /**
     * This is an int here, though Customer holds inviteUserCount as a String.
     */
    private int inviteUserCount;

    public String getInviteCode() {
        return inviteCode;
    }

    public int getInviteUserCount() {
        return inviteUserCount;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setInviteUserCount(int inviteUserCount) {
        this.inviteUserCount = inviteUserCount;
    }

}
