/*
 * Plain data holder for one record with an article's text, numeric ID and picture, a comment text,
 * two creation-time values, a load time, a message type, and a nested user record. Every field is
 * read and written through a matching getter and setter with no checks or conversion. String
 * fields and the nested record stay null, and the int ID stays 0, until their setters are called.
 */
package com.evtemex.www.bean;

public class FocusTrend {

    private String articleContent;
    private int articleID;
    private String articlePic;
    private String commentContent;
    /**
     * Both creation values are kept as raw strings; no date format is parsed or checked here.
     */
    private String createMoment;
    private String createTime;
    private String loadtime;
    private String msgtype;

    /**
     * Null until setUserinfo is called, so callers must check it before reading the nested ID,
     * nickname or picture.
     */
    private UserinfoEntity userinfo;

    public String getArticleContent() {
        return articleContent;
    }

    public int getArticleID() {
        return articleID;
    }

    public String getArticlePic() {
        return articlePic;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getCreateMoment() {
        return createMoment;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLoadtime() {
        return loadtime;
    }

    public String getMsgtype() {
        return msgtype;
    }

    public UserinfoEntity getUserinfo() {
        return userinfo;
    }

    public void setArticleContent(String articleContent) {
        this.articleContent = articleContent;
    }

    public void setArticleID(int articleID) {
        this.articleID = articleID;
    }

    public void setArticlePic(String articlePic) {
        this.articlePic = articlePic;
    }

    public void setCommentContent(String commentContent) {
        this.commentContent = commentContent;
    }

    public void setCreateMoment(String createMoment) {
        this.createMoment = createMoment;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLoadtime(String loadtime) {
        this.loadtime = loadtime;
    }

    public void setMsgtype(String msgtype) {
        this.msgtype = msgtype;
    }

    public void setUserinfo(UserinfoEntity userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * Static so it can be created and filled on its own, without an enclosing FocusTrend instance.
     */
    public static class UserinfoEntity {
        private int ID;
        private String nickName;
        private String userPic;

        public int getID() {
            return ID;
        }

        public String getNickName() {
            return nickName;
        }

        public String getUserPic() {
            return userPic;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setUserPic(String userPic) {
            this.userPic = userPic;
        }
    }
}
