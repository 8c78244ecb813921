/*
 * Fills in share content for each platform from a JSON object. For SinaWeibo it sets an empty
 * title, a fixed title link, the message text and a parsed image. For WechatMoments it uses
 * wechatMessage as both title and text and adds a parsed image and the link from url. Other
 * platforms are left unchanged.
 */
package com.evtemex.www;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.evtemex.www.common.UrlUtil;

import org.json.JSONObject;

/**
 * 自定义微信朋友圈或微博分享内容
 */
public class ShareContentCustomize implements ShareContentCustomizeCallback {
    private JSONObject info;

    ShareContentCustomize(JSONObject info){
        this.info = info;
    }
    public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
        if (SinaWeibo.NAME.equals(platform.getName())) {
            paramsToShare.setTitle("");
            paramsToShare.setTitleUrl("http://www.shareapp.example"); // 标题的超链接
            // A missing key makes getString throw, and the catch ends the branch, so setters after
            // the failing key are not applied.
            try {
                paramsToShare.setText(info.getString("message"));
                paramsToShare.setImageUrl(UrlUtil.parseImg(info.getString("weiboImg")));
            } catch (Exception ex) {}
        } else if (WechatMoments.NAME.equals(platform.getName())) {
            try {
                paramsToShare.setTitle(info.getString("wechatMessage"));
                paramsToShare.setText(info.getString("wechatMessage"));
                paramsToShare.setImageUrl(UrlUtil.parseImg(info.getString("wechatImg")));
                paramsToShare.setUrl(info.getString("url"));
            } catch (Exception ex) {}
        }
    }
}
