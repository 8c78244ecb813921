// Backend stand-in: the in-memory state (tables of JSON records, relations, files) and the views the app reads.
package com.evtemex.server;

import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

final class Store {

	final Map<String, LinkedHashMap<Integer, JSONObject>> tables = new HashMap<>();
	final Map<String, byte[]> files = new HashMap<>();
	final Map<String, String> smsCodes = new HashMap<>();
	final Random random = new Random();
	JSONObject config = new JSONObject();
	final String host;

	Store(String host) throws Exception {
		this.host = host;
		JSONObject seed = new JSONObject(Files.readString(Path.of("stubs/server/seed.json")));
		for (Iterator<String> it = seed.keys(); it.hasNext(); ) {
			String key = it.next();
			Object value = resolve(seed.get(key));
			if (value instanceof JSONArray) {
				JSONArray rows = (JSONArray) value;
				for (int i = 0; i < rows.length(); i++) add(key, rows.getJSONObject(i));
			} else {
				config.put(key, value);
			}
		}
	}

	private static final Pattern OFFSET = Pattern.compile("^([+-]\\d+)([hd])$");

	/** Seed values: "img/x.png" becomes an absolute URL on this host, "+2h"/"-3d" a time relative to now. */
	private Object resolve(Object value) throws Exception {
		if (value instanceof JSONObject) {
			JSONObject o = (JSONObject) value;
			for (Iterator<String> it = o.keys(); it.hasNext(); ) {
				String k = it.next();
				o.put(k, resolve(o.get(k)));
			}
		} else if (value instanceof JSONArray) {
			JSONArray a = (JSONArray) value;
			for (int i = 0; i < a.length(); i++) a.put(i, resolve(a.get(i)));
		} else if (value instanceof String) {
			String s = (String) value;
			Matcher m = OFFSET.matcher(s);
			if (m.matches()) {
				long unit = m.group(2).equals("h") ? 3600_000L : 86400_000L;
				return time(System.currentTimeMillis() + Long.parseLong(m.group(1)) * unit);
			}
			if (s.startsWith("img/")) return host + "/" + s;
		}
		return value;
	}

	// ---- tables ----

	LinkedHashMap<Integer, JSONObject> table(String name) {
		return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
	}

	JSONObject add(String name, JSONObject row) throws Exception {
		LinkedHashMap<Integer, JSONObject> t = table(name);
		int id = row.optInt("ID", 0);
		if (id == 0) {
			for (int k : t.keySet()) id = Math.max(id, k);
			id++;
		}
		row.put("ID", id);
		if (!row.has("createTime")) row.put("createTime", now());
		t.put(id, row);
		return row;
	}

	JSONObject get(String name, int id) {
		JSONObject row = table(name).get(id);
		if (row == null) throw new ApiError(404, "内容不存在或已删除");
		return row;
	}

	interface Filter {
		boolean test(JSONObject row) throws Exception;
	}

	/** Rows matching the filter, newest first. */
	List<JSONObject> find(String name, Filter filter) {
		List<JSONObject> out = new ArrayList<>();
		try {
			for (JSONObject row : table(name).values()) if (filter.test(row)) out.add(0, row);
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return out;
	}

	// ---- relations: kind + customer -> target (follow, black, praise, favourite, circle, vote ...) ----

	JSONObject rel(String kind, int customer, int target) {
		for (JSONObject r : table("rel").values()) {
			if (r.optString("kind").equals(kind) && r.optInt("customerID") == customer && r.optInt("targetID") == target) return r;
		}
		return null;
	}

	boolean has(String kind, int customer, int target) {
		return rel(kind, customer, target) != null;
	}

	/** Sets or clears a relation; returns the record when it was newly created. */
	JSONObject set(String kind, int customer, int target, boolean on) throws Exception {
		JSONObject r = rel(kind, customer, target);
		if (on && r == null) {
			return add("rel", new JSONObject().put("kind", kind).put("customerID", customer).put("targetID", target).put("ID", 0));
		}
		if (!on && r != null) table("rel").remove(r.getInt("ID"));
		return null;
	}

	List<JSONObject> rels(String kind, Integer customer, Integer target) {
		return find("rel", r -> r.optString("kind").equals(kind)
				&& (customer == null || r.optInt("customerID") == customer) && (target == null || r.optInt("targetID") == target));
	}

	int count(String kind, int target) {
		return rels(kind, null, target).size();
	}

	// ---- users ----

	JSONObject userById(int id) {
		return table("user").get(id);
	}

	JSONObject userBy(String key, String value) {
		for (JSONObject u : table("user").values()) if (!value.isEmpty() && u.optString(key).equals(value)) return u;
		return null;
	}

	JSONObject newUser(String phone, String nickName, String avatar) throws Exception {
		JSONObject u = add("user", new JSONObject().put("ID", 0).put("mobilePhone", phone).put("nickName", nickName)
				.put("avatar", avatar).put("avatarbg", "").put("des", "").put("tags", "").put("name", "").put("phone", "")
				.put("provice", "").put("city", "").put("area", "").put("address", "").put("pushID", "").put("userType", 0)
				.put("isMobileValid", !phone.isEmpty()).put("points", 0).put("sex", 1).put("isOfficial", false)
				.put("_imPassword", token().substring(0, 12)).put("imUUID", token()));
		int id = u.getInt("ID");
		return u.put("userID", id).put("imID", "newle" + id).put("inviteCode", Integer.toString(id * 7919 + 100000, 36).toUpperCase());
	}

	String token() {
		return Long.toHexString(random.nextLong() | 1L << 62) + Long.toHexString(random.nextLong() | 1L << 62);
	}

	/** What the login, register and third-party sign-in replies carry: the session the app saves. */
	JSONObject login(JSONObject u) throws Exception {
		int logins = u.optInt("_logins");
		u.put("_logins", logins + 1).put("_token", token()).put("lastLoginTime", date(now())); // Customer reads a Time {date}
		return user(u.getInt("ID"), u).put("userToken", u.getString("_token")).put("imPassword", u.getString("_imPassword"))
				.put("isFirstLogin", logins == 0).put("userName", u.optString("mobilePhone"));
	}

	int focusStatus(int me, int other) {
		if (me == other) return 100;
		boolean iFollow = has("focus", me, other), followsMe = has("focus", other, me);
		return iFollow && followsMe ? 104 : iFollow ? 102 : followsMe ? 103 : 101;
	}

	/** A user as Customer, Person and UserBaseInfo all read it (field names of each). */
	JSONObject user(int id, JSONObject me) throws Exception {
		JSONObject u = userById(id);
		if (u == null) throw new ApiError(404, "用户不存在");
		JSONObject v = new JSONObject();
		for (Iterator<String> it = u.keys(); it.hasNext(); ) {
			String k = it.next();
			if (!k.startsWith("_")) v.put(k, u.get(k));
		}
		int meId = me == null ? -1 : me.getInt("ID");
		int praises = 0;
		for (JSONObject t : find("topic", t -> t.optInt("customerID") == id)) praises += count("praise:topic", t.getInt("ID"));
		boolean focused = has("focus", meId, id);
		return v.put("id", id).put("userID", id).put("customerID", id).put("avatarPic", u.optString("avatar"))
				.put("nick", u.optString("nickName")).put("fansCount", rels("focus", null, id).size())
				.put("focusCount", rels("focus", id, null).size()).put("articleCount", find("topic", t -> t.optInt("customerID") == id
						&& t.optInt("type") != 2).size()).put("praiseCount", praises)
				.put("favoriteCount", find("rel", r -> r.optString("kind").startsWith("fav:") && r.optInt("customerID") == id).size())
				.put("gachaCount", find("customerAward", a -> a.optInt("customerId") == id).size())
				.put("level", Math.min(u.optInt("points") / 500, 4)).put("focusStatus", focusStatus(meId, id))
				.put("focused", focused).put("isFocused", focused).put("isMeFocused", focused)
				.put("isFriend", focusStatus(meId, id) == 104).put("status", 1).put("type", u.optInt("userType"))
				.put("lastLoginTime", date(u.optString("lastLoginTime")));
	}

	// ---- topics, comments, notifications ----

	JSONObject topic(JSONObject t, JSONObject me) throws Exception {
		JSONObject v = new JSONObject(t.toString());
		int id = t.getInt("ID"), meId = me == null ? -1 : me.getInt("ID");
		JSONObject author = user(t.getInt("customerID"), me);
		boolean praised = has("praise:topic", meId, id), fav = has("fav:topic", meId, id), alarmed = has("alarm", meId, id);
		int score = find("rel", r -> r.optString("kind").startsWith("tag:") && r.optInt("targetID") == id).size();
		JSONArray attached = new JSONArray();
		JSONArray ids = t.optJSONArray("attachedCustomerIDs");
		for (int i = 0; ids != null && i < ids.length(); i++) if (userById(ids.optInt(i)) != null) attached.put(user(ids.optInt(i), me));
		JSONArray children = new JSONArray();
		List<JSONObject> kids = find("topic", c -> c.optInt("parentID") == id);
		for (int i = kids.size() - 1; i >= 0; i--) children.put(topic(kids.get(i), me)); // newest first
		return v.put("customer", author).put("avatar", author.optString("avatar")).put("praiseCount", count("praise:topic", id))
				.put("commentCount", find("comment", c -> c.optString("target").equals("topic") && c.optInt("targetID") == id).size())
				.put("isMePraised", praised).put("praised", praised).put("isPraised", praised).put("favorited", fav).put("isFavorited", fav)
				.put("alarmed", alarmed).put("isAlarmed", alarmed).put("focusStatus", author.getInt("focusStatus")).put("scoreNum", score)
				.put("createMoment", moment(t.optString("createTime"))).put("updateMoment", moment(t.optString("updateTime")))
				.put("attachedCustomers", attached).put("children", children).put("isOfficial", author.optBoolean("isOfficial"));
	}

	JSONObject comment(JSONObject c, JSONObject me) throws Exception {
		JSONObject v = new JSONObject(c.toString());
		int id = c.getInt("ID");
		boolean praised = me != null && has("praise:comment", me.getInt("ID"), id);
		v.put("customer", user(c.getInt("customerID"), me)).put("createTime", date(c.optString("createTime")))
				.put("praiseCount", count("praise:comment", id)).put("isMePraised", praised).put("praised", praised);
		JSONObject other = table("comment").get(c.optInt("otherCommentID"));
		if (other != null) {
			v.put("otherCommentContent", other.optString("content")).put("otherCustomer", user(other.getInt("customerID"), me));
		}
		return v;
	}

	/** Tells a user of something another user did (comment 1, praise 2, follow 3, recommend 4, mention 5, other 0). */
	void notify(int receiver, int type, int targetType, int targetID, JSONObject actor, JSONObject content) throws Exception {
		if (actor != null) {
			if (actor.getInt("ID") == receiver) return;
			content.put("customerID", actor.getInt("ID")).put("avatar", actor.optString("avatar")).put("nickName", actor.optString("nickName"));
		}
		add("notification", new JSONObject().put("ID", 0).put("type", type).put("targetType", targetType).put("targetID", targetID)
				.put("receiverID", receiver).put("content", content.toString()).put("icon", content.optString("avatar"))
				.put("link", content.optString("link")).put("read", false));
	}

	// ---- files and times ----

	String saveFile(byte[] data, String ext) {
		String name = token().substring(0, 16) + ext;
		files.put(name, data);
		return host + "/files/" + name;
	}

	static String time(long ms) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
	}

	static String now() {
		return time(System.currentTimeMillis());
	}

	static long millis(String time) {
		try {
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
		} catch (Exception e) {
			return 0;
		}
	}

	static JSONObject date(String time) throws Exception {
		return new JSONObject().put("date", time);
	}

	static String moment(String time) {
		if (time.isEmpty()) return "";
		long minutes = (System.currentTimeMillis() - millis(time)) / 60000;
		if (minutes < 1) return "刚刚";
		if (minutes < 60) return minutes + "分钟前";
		if (minutes < 1440) return minutes / 60 + "小时前";
		return time.substring(5, 10);
	}
}
