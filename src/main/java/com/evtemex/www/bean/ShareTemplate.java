/*
 * Moves share texts, links and pictures for app, article and gacha sharing between Android
 * components inside a Parcel, plus a single type, content and img entry. writeToParcel emits
 * fifteen values: twelve strings, one int, then two strings. The package-private Parcel
 * constructor, invoked by CREATOR, consumes them in the identical sequence. Callers fill the
 * twelve share strings through setters. type, content and img have getters only, so in this class
 * they receive values solely from the Parcel constructor.
 */
package com.evtemex.www.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable bundle of twelve share strings, or one template (type, content, img). Because most
 * fields are Strings, a reordering between the constructor and writeToParcel does not fail. It
 * silently moves values between fields, for example a link ending up in a content field.
 */
public class ShareTemplate implements Parcelable {
    /**
     * The twelve share strings are declared in the order they are parceled, which lets each field
     * be checked side by side against both methods.
     */
    private String appSMSShareContent;
    private String appWeiboSharePic;
    private String appWeiboShareContent;
    private String appWechatShareContent;
    private String appWechatShareLink;
    private String appWechatSharePic;
    private String articleWeiboShareContent;
    private String articleWechatShareContent;
    private String articleWechatShareLink;
    private String gachaWeiboShareContent;
    private String gachaWechatShareContent;
    private String gachaWechatShareLink;
    /**
     * A template of the per-target list: type is the channel (1 Weibo, 2 WeChat moments, 3 QZone),
     * content the text with its placeholders and img the picture.
     */
    private int type;
    private String content;
    private String img;

    /**
     * Package-private, so outside the package instances come from CREATOR. Each readString
     * consumes one string slot, so the twelve reads must line up one-to-one with the twelve
     * writeString calls before readInt takes type.
     */
    ShareTemplate(Parcel in) {
        appSMSShareContent = in.readString();
        appWeiboSharePic = in.readString();
        appWeiboShareContent = in.readString();
        appWechatShareContent = in.readString();
        appWechatShareLink = in.readString();
        appWechatSharePic = in.readString();
        articleWeiboShareContent = in.readString();
        articleWechatShareContent = in.readString();
        articleWechatShareLink = in.readString();
        gachaWeiboShareContent = in.readString();
        gachaWechatShareContent = in.readString();
        gachaWechatShareLink = in.readString();
        // type is the only int in the stream. Reading it here, after the twelfth string and before
        // content, mirrors the writeInt in writeToParcel.
        type = in.readInt();
        content = in.readString();
        img = in.readString();
    }

    /**
     * Android unparcels through this static CREATOR, and newArray hands back null-filled arrays
     * for typed array reads.
     */
    public static final Creator<ShareTemplate> CREATOR = new Creator<ShareTemplate>() {
        @Override
        public ShareTemplate createFromParcel(Parcel in) {
            return new ShareTemplate(in);
        }

        @Override
        public ShareTemplate[] newArray(int size) {
            return new ShareTemplate[size];
        }
    };

    /**
     * Leaves all fields null or zero until set.
     */
    public ShareTemplate() {

    }

    /**
     * content, img and type have no setters here. On an instance built with the no-argument
     * constructor they therefore stay null, null and zero.
     */
    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public int getType() {
        return type;
    }

    /**
     * Each share getter returns the stored String as is. It is null when neither a setter nor the
     * Parcel supplied it.
     */
    public String getAppSMSShareContent() {
        return appSMSShareContent;
    }

    public String getAppWechatShareContent() {
        return appWechatShareContent;
    }

    public String getAppWechatShareLink() {
        return appWechatShareLink;
    }

    public String getAppWechatSharePic() {
        return appWechatSharePic;
    }

    public String getAppWeiboShareContent() {
        return appWeiboShareContent;
    }

    public String getAppWeiboSharePic() {
        return appWeiboSharePic;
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

    public String getGachaWechatShareContent() {
        return gachaWechatShareContent;
    }

    public String getGachaWechatShareLink() {
        return gachaWechatShareLink;
    }

    public String getGachaWeiboShareContent() {
        return gachaWeiboShareContent;
    }

    /**
     * Setters only store the reference and accept null. A null string survives the parcel round
     * trip as null.
     */
    public void setAppSMSShareContent(String appSMSShareContent) {
        this.appSMSShareContent = appSMSShareContent;
    }

    public void setAppWechatShareContent(String appWechatShareContent) {
        this.appWechatShareContent = appWechatShareContent;
    }

    public void setAppWechatShareLink(String appWechatShareLink) {
        this.appWechatShareLink = appWechatShareLink;
    }

    public void setAppWechatSharePic(String appWechatSharePic) {
        this.appWechatSharePic = appWechatSharePic;
    }

    public void setAppWeiboShareContent(String appWeiboShareContent) {
        this.appWeiboShareContent = appWeiboShareContent;
    }

    public void setAppWeiboSharePic(String appWeiboSharePic) {
        this.appWeiboSharePic = appWeiboSharePic;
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

    public void setGachaWechatShareContent(String gachaWechatShareContent) {
        this.gachaWechatShareContent = gachaWechatShareContent;
    }

    public void setGachaWechatShareLink(String gachaWechatShareLink) {
        this.gachaWechatShareLink = gachaWechatShareLink;
    }

    public void setGachaWeiboShareContent(String gachaWeiboShareContent) {
        this.gachaWeiboShareContent = gachaWeiboShareContent;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must stay identical to the read order in the Parcel constructor. For
        // example, writing img before content here alone would make the reader store the picture
        // string in content and the text in img.
        dest.writeString(appSMSShareContent);
        dest.writeString(appWeiboSharePic);
        dest.writeString(appWeiboShareContent);
        dest.writeString(appWechatShareContent);
        dest.writeString(appWechatShareLink);
        dest.writeString(appWechatSharePic);
        dest.writeString(articleWeiboShareContent);
        dest.writeString(articleWechatShareContent);
        dest.writeString(articleWechatShareLink);
        dest.writeString(gachaWeiboShareContent);
        dest.writeString(gachaWechatShareContent);
        dest.writeString(gachaWechatShareLink);
        dest.writeInt(type);
        dest.writeString(content);
        dest.writeString(img);
    }
}
