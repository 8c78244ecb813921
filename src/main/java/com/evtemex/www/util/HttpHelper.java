package com.evtemex.www.util;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.SyncHttpClient;

/**
 * 网络请求（android-async-http）；*Sync 在调用线程里完成请求并回调
 */
public class HttpHelper {

	private static final AsyncHttpClient client = new AsyncHttpClient();
	private static final SyncHttpClient syncClient = new SyncHttpClient();

	public static void get(String url, RequestParams params, ResponseHandlerInterface handler) {
		client.get(url, params, handler);
	}

	public static void post(String url, RequestParams params, ResponseHandlerInterface handler) {
		client.post(url, params, handler);
	}

	public static void put(String url, RequestParams params, ResponseHandlerInterface handler) {
		client.put(url, params, handler);
	}

	public static void delete(String url, RequestParams params, ResponseHandlerInterface handler) {
		client.delete(null, url, null, params, handler);
	}

	public static void postSync(String url, RequestParams params, ResponseHandlerInterface handler) {
		syncClient.post(url, params, handler);
	}

	public static void putSync(String url, RequestParams params, ResponseHandlerInterface handler) {
		syncClient.put(url, params, handler);
	}
}
