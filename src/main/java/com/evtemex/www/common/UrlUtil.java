package com.evtemex.www.common;

import com.evtemex.www.util.ApiUrls;

/**
 * Makes the web-based version's paths full URLs on the server that ApiUrls.baseUrl names.
 */
public class UrlUtil {

    /** An image path as the pages give it (e.g. "img/a.png"), as a full URL. */
    public static String parseImg(String img) {
        return parseUrl(img, "");
    }

    /** A path such as "/me" on the server, with the common query parameters added. */
    public static String parseUrl(String url, String commonParams) {
        String fullUrl = url.startsWith("http") ? url : ApiUrls.getBaseUrl() + (url.startsWith("/") ? "" : "/") + url;
        if (commonParams == null || commonParams.isEmpty()) {
            return fullUrl;
        }
        return fullUrl + (fullUrl.contains("?") ? "&" : "?") + commonParams;
    }
}
