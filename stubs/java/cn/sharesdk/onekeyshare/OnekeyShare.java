/* Stand-in for OnekeyShare: a plain menu of the platforms not hidden; the one picked shares the content. */
package cn.sharesdk.onekeyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.ArrayList;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare {
    private static final String[] PLATFORMS = {SinaWeibo.NAME, Wechat.NAME, WechatMoments.NAME, QQ.NAME, QZone.NAME};

    private final List<String> hidden = new ArrayList<>();
    private ShareContentCustomizeCallback customizeCallback;
    private PlatformActionListener callback;
    private String url;
    private String title;
    private String text;
    private String imageUrl;

    public void addHiddenPlatform(String platform) {
        hidden.add(platform);
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        customizeCallback = callback;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        final List<String> shown = new ArrayList<>();
        for (String name : PLATFORMS) {
            if (!hidden.contains(name)) {
                shown.add(name);
            }
        }
        new AlertDialog.Builder(context).setItems(shown.toArray(new String[0]), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                share(ShareSDK.getPlatform(shown.get(which)));
            }
        }).show();
    }

    private void share(Platform platform) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setUrl(url);
        params.setTitle(title);
        params.setText(text);
        params.setImageUrl(imageUrl);
        if (customizeCallback != null) {
            customizeCallback.onShare(platform, params);
        }
        platform.setPlatformActionListener(callback);
        platform.share(params);
    }
}
