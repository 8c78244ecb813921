/* Stand-in for a ShareSDK platform: share reports completion; sign-in fails unless a test's own call set an account. */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_GETTING_FRIEND_LIST = 2;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;
    public static final int SHARE_WEBPAGE = 4;

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private boolean valid;
    private PlatformActionListener listener;

    protected Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isValid() {
        return valid;
    }

    public PlatformDb getDb() {
        return db;
    }

    /** For tests: the account that signing in on this platform yields. */
    public void setAccount(String userId, String userName, String userIcon) {
        db.set(userId, userName, userIcon);
        valid = true;
    }

    public void removeAccount() {
        valid = false;
        db.set(null, null, null);
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disabled) {
    }

    public void authorize() {
        signIn(ACTION_AUTHORIZING, new HashMap<String, Object>());
    }

    public void showUser(String account) {
        HashMap<String, Object> user = new HashMap<>();
        user.put("id", db.getUserId());
        user.put("name", db.getUserName());
        user.put("icon", db.getUserIcon());
        signIn(ACTION_USER_INFOR, user);
    }

    public void listFriend(int count, int page, String account) {
        HashMap<String, Object> res = new HashMap<>();
        res.put("users", new ArrayList<HashMap<String, Object>>());
        res.put("next_cursor", 0);
        res.put("total_number", 0);
        signIn(ACTION_GETTING_FRIEND_LIST, res);
    }

    public void share(ShareParams params) {
        report(ACTION_SHARE, new HashMap<String, Object>(), null);
    }

    private void signIn(int action, HashMap<String, Object> res) {
        report(action, res, valid ? null : new IllegalStateException("no " + name + " account on this device"));
    }

    private void report(final int action, final HashMap<String, Object> res, final Throwable error) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    l.onError(Platform.this, action, error);
                } else {
                    l.onComplete(Platform.this, action, res);
                }
            }
        });
    }

    /** What a share would send; no platform here receives it. */
    public static class ShareParams {
        public void setText(String text) {
        }

        public void setTitle(String title) {
        }

        public void setTitleUrl(String titleUrl) {
        }

        public void setImageUrl(String imageUrl) {
        }

        public void setUrl(String url) {
        }

        public void setSite(String site) {
        }

        public void setSiteUrl(String siteUrl) {
        }

        public void setShareType(int shareType) {
        }
    }
}
