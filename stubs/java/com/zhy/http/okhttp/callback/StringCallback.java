/* Stand-in for okhttp-utils 1.x StringCallback: the response body as text. */
package com.zhy.http.okhttp.callback;

public abstract class StringCallback extends Callback<String> {
}
