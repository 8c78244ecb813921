/*
 * Holds the text, picture and link strings that the app's sharing features use, grouped into four
 * contexts (inviting a friend, sharing the app, sharing an article and sharing a gacha) and split
 * by channel within each. A caller picks the getter for the context and channel it is sharing to.
 * The channels are not alike: no Weibo or SMS entry has a link, and only the app context carries
 * pictures. No field is checked or defaulted, so any value that was never set reads back as null.
 */
package com.evtemex.www.bean;

public class InviteFriendShare {
    /**
     * Invite-friend group: message text only, with no picture or link, for Wechat, Weibo and SMS;
     * there is no QQ entry in this group.
     */
    private String inviteFriendWechatContent;
    private String inviteFriendWeiboContent;
    private String inviteFriendSMSContent;

    /**
     * App group: the only group with pictures. Wechat and QQ each have a picture, text and link;
     * Weibo has a picture and text but no link; SMS has text only.
     */
    private String appWechatSharePic;
    private String appWechatShareContent;
    private String appWechatShareLink;
    private String appWeiboSharePic;
    private String appWeiboShareContent;
    private String appQQSharePic;
    private String appQQShareContent;
    private String appQQShareLink;
    private String appSMSShareContent;

    /**
     * Article group: Wechat and QQ carry text plus a link, Weibo carries text only, and there is
     * no SMS or picture entry.
     */
    private String articleWechatShareContent;
    private String articleWechatShareLink;
    private String articleWeiboShareContent;
    private String articleQQShareContent;
    private String articleQQShareLink;

    /**
     * Gacha group has the same channels and field kinds as the article group, so code that handles
     * one can treat the other the same way.
     */
    private String gachaWechatShareContent;
    private String gachaWechatShareLink;
    private String gachaWeiboShareContent;
    private String gachaQQShareContent;
    private String gachaQQShareLink;

    /**
     * Every getter returns the field as stored, with no fallback from one channel or context to
     * another; for example, a missing gachaQQShareLink does not fall back to articleQQShareLink.
     */
    public String getInviteFriendWechatContent() {
        return inviteFriendWechatContent;
    }

    public String getInviteFriendWeiboContent() {
        return inviteFriendWeiboContent;
    }

    public String getInviteFriendSMSContent() {
        return inviteFriendSMSContent;
    }

    public String getAppWechatSharePic() {
        return appWechatSharePic;
    }

    public String getAppWechatShareContent() {
        return appWechatShareContent;
    }

    public String getAppWechatShareLink() {
        return appWechatShareLink;
    }

    public String getAppWeiboSharePic() {
        return appWeiboSharePic;
    }

    public String getAppWeiboShareContent() {
        return appWeiboShareContent;
    }

    public String getAppQQSharePic() {
        return appQQSharePic;
    }

    public String getAppQQShareContent() {
        return appQQShareContent;
    }

    public String getAppQQShareLink() {
        return appQQShareLink;
    }

    public String getAppSMSShareContent() {
        return appSMSShareContent;
    }

    public String getArticleWechatShareContent() {
        return articleWechatShareContent;
    }

    public String getArticleWechatShareLink() {
        return articleWechatShareLink;
    }

    public String getArticleWeiboShareContent() {
        return articleWeiboShareContent;
    }

    public String getArticleQQShareContent() {
        return articleQQShareContent;
    }

    public String getArticleQQShareLink() {
        return articleQQShareLink;
    }

    public String getGachaWechatShareContent() {
        return gachaWechatShareContent;
    }

    public String getGachaWechatShareLink() {
        return gachaWechatShareLink;
    }

    public String getGachaWeiboShareContent() {
        return gachaWeiboShareContent;
    }

    public String getGachaQQShareContent() {
        return gachaQQShareContent;
    }

    public String getGachaQQShareLink() {
        return gachaQQShareLink;
    }

    /**
     * Setters store the given reference unchanged, so passing null clears a value and an empty
     * string is kept as it is.
     */
    public void setInviteFriendWechatContent(String inviteFriendWechatContent) {
        this.inviteFriendWechatContent = inviteFriendWechatContent;
    }

    public void setInviteFriendWeiboContent(String inviteFriendWeiboContent) {
        this.inviteFriendWeiboContent = inviteFriendWeiboContent;
    }

    public void setInviteFriendSMSContent(String inviteFriendSMSContent) {
        this.inviteFriendSMSContent = inviteFriendSMSContent;
    }

    public void setAppWechatSharePic(String appWechatSharePic) {
        this.appWechatSharePic = appWechatSharePic;
    }

    public void setAppWechatShareContent(String appWechatShareContent) {
        this.appWechatShareContent = appWechatShareContent;
    }

    public void setAppWechatShareLink(String appWechatShareLink) {
        this.appWechatShareLink = appWechatShareLink;
    }

    public void setAppWeiboSharePic(String appWeiboSharePic) {
        this.appWeiboSharePic = appWeiboSharePic;
    }

    public void setAppWeiboShareContent(String appWeiboShareContent) {
        this.appWeiboShareContent = appWeiboShareContent;
    }

    public void setAppQQSharePic(String appQQSharePic) {
        this.appQQSharePic = appQQSharePic;
    }

    public void setAppQQShareContent(String appQQShareContent) {
        this.appQQShareContent = appQQShareContent;
    }

    public void setAppQQShareLink(String appQQShareLink) {
        this.appQQShareLink = appQQShareLink;
    }

    public void setAppSMSShareContent(String appSMSShareContent) {
        this.appSMSShareContent = appSMSShareContent;
    }

    public void setArticleWechatShareContent(String articleWechatShareContent) {
        this.articleWechatShareContent = articleWechatShareContent;
    }

    public void setArticleWechatShareLink(String articleWechatShareLink) {
        this.articleWechatShareLink = articleWechatShareLink;
    }

    public void setArticleWeiboShareContent(String articleWeiboShareContent) {
        this.articleWeiboShareContent = articleWeiboShareContent;
    }

    public void setArticleQQShareContent(String articleQQShareContent) {
        this.articleQQShareContent = articleQQShareContent;
    }

    public void setArticleQQShareLink(String articleQQShareLink) {
        this.articleQQShareLink = articleQQShareLink;
    }

    public void setGachaWechatShareContent(String gachaWechatShareContent) {
        this.gachaWechatShareContent = gachaWechatShareContent;
    }

    public void setGachaWechatShareLink(String gachaWechatShareLink) {
        this.gachaWechatShareLink = gachaWechatShareLink;
    }

    public void setGachaWeiboShareContent(String gachaWeiboShareContent) {
        this.gachaWeiboShareContent = gachaWeiboShareContent;
    }

    public void setGachaQQShareContent(String gachaQQShareContent) {
        this.gachaQQShareContent = gachaQQShareContent;
    }

    public void setGachaQQShareLink(String gachaQQShareLink) {
        this.gachaQQShareLink = gachaQQShareLink;
    }

}
