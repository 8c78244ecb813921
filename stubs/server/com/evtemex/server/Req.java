// Backend stand-in: one request (parameters from query and body, uploaded files, path values, signed-in user).
package com.evtemex.server;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import org.json.JSONArray;
import org.json.JSONObject;

final class Req {

	interface View {
		JSONObject of(JSONObject row) throws Exception;
	}

	final String method;
	final Store store;
	final Map<String, String> params = new HashMap<>();
	final Map<String, byte[]> files = new LinkedHashMap<>();
	Matcher match;
	JSONObject user;
	boolean flat;
	/** Sent by the older screens' client (android-async-http), not the main version's OkHttp. */
	boolean older;

	Req(String method, Store store) {
		this.method = method;
		this.store = store;
	}

	String s(String key) {
		return params.getOrDefault(key, "").trim();
	}

	String need(String key) {
		String value = s(key);
		if (value.isEmpty()) throw new ApiError(400, "缺少参数 " + key);
		return value;
	}

	int i(String key, int def) {
		try {
			return Integer.parseInt(s(key));
		} catch (NumberFormatException e) {
			return def;
		}
	}

	/** A path value: group n of the route's pattern. */
	String p(int n) {
		return match.group(n);
	}

	int id(int n) {
		return Integer.parseInt(match.group(n));
	}

	JSONObject me() {
		if (user == null) throw new ApiError(401, "请先登录");
		return user;
	}

	int meId() {
		return user == null ? -1 : user.optInt("ID");
	}

	/** data.list paged by pageNo/pageSize (0-based) or by startID (the last ID seen) and limit. */
	JSONObject page(List<JSONObject> rows, View view) throws Exception {
		long from = 0, size;
		int startID = i("startID", 0);
		if (params.containsKey("limit") || startID > 0) {
			size = i("limit", 20);
			for (int k = 0; startID > 0 && k < rows.size(); k++) if (rows.get(k).optInt("ID") == startID) from = k + 1;
		} else {
			size = i("pageSize", 20);
			from = i("pageNo", 0) * size;
		}
		JSONArray list = new JSONArray();
		for (long k = from; k < rows.size() && k < from + size; k++) list.put(view.of(rows.get((int) k)));
		return new JSONObject().put("list", list).put("totalCount", rows.size()).put("pageNo", i("pageNo", 0)).put("pageSize", size);
	}
}
