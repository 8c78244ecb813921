package com.evtemex.www.common;

import android.content.Context;
import android.net.Uri;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import org.json.JSONObject;

/**
 * The web-based version's requests to the server's /api/* paths. Common parameters carry the logged-in user.
 */
public class NewLeHttpClient {
    private static final AsyncHttpClient client = new AsyncHttpClient();

    public static void GetData(Context context, String path, RequestParams params, TextHttpResponseHandler handler) {
        client.get(context, UrlUtil.parseUrl(path, getCommonParams(context)), params, handler);
    }

    public static void PostData(Context context, String path, RequestParams params, TextHttpResponseHandler handler) {
        PostData(context, path, params, handler, true);
    }

    /** withCommonParams: whether the logged-in user's parameters go along. */
    public static void PostData(Context context, String path, RequestParams params, TextHttpResponseHandler handler,
            boolean withCommonParams) {
        client.post(context, UrlUtil.parseUrl(path, withCommonParams ? getCommonParams(context) : ""), params, handler);
    }

    /** A reply that is no JSON envelope gives status -1 and an empty message. */
    public static JsonResult parseResponseResult(String response) {
        try {
            JSONObject json = new JSONObject(response);
            JSONObject data = json.optJSONObject("data");
            return new JsonResult(json.getInt("status"), json.optString("msg"), data == null ? new JSONObject() : data);
        } catch (Exception e) {
            return new JsonResult(-1, "", new JSONObject());
        }
    }

    /** The query that names the logged-in user: userID and userToken. */
    public static String getCommonParams(Context context) {
        UserInfo user = UserDefault.getUserDefault(context);
        return "userID=" + user.getUserID() + "&userToken=" + Uri.encode(user.getUserToken());
    }
}
