// Backend stand-in: events and votes, information, knowledge, resources, videos, share settings, launch and version info.
package com.evtemex.server;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

final class InfoRoutes {

	private InfoRoutes() {
	}

	static void register(BackendServer s) {
		Store st = s.store;
		// events
		s.on("GET", "/activity/list", r -> r.page(st.find("activity", a -> true), a -> event(st, a)));
		s.on("GET", "/activity/imgbg", r -> {
			JSONObject a = st.get("activity", r.i("activityID", 0));
			return new JSONObject().put("img", a.optString("img")).put("question", a.optString("question"));
		});
		s.on("GET", "/activity/#(?:/info)?", r -> event(st, st.get("activity", r.id(1))));
		s.on("GET", "/activity/#/(article/list|recommend)", r -> {
			int id = st.get("activity", r.id(1)).getInt("ID");
			List<JSONObject> topics = st.find("topic", t -> t.optInt("activityID") == id);
			if (r.p(2).equals("recommend")) {
				String key = r.s("orderBy").equals("praiseCount") ? "praise:topic" : "comment";
				topics.sort((a, b) -> weight(st, key, b) - weight(st, key, a));
			}
			return r.page(topics, t -> st.topic(t, r.user));
		});
		s.on("GET|POST", "/activity/#/vote", r -> {
			JSONObject a = st.get("activity", r.id(1)), vote = a.optJSONObject("vote");
			if (vote == null) throw new ApiError(404, "该活动没有投票");
			if (r.method.equals("POST")) {
				String[] chosen = r.need("optionID").split(",");
				if (st.has("vote", r.me().getInt("ID"), a.getInt("ID"))) throw new ApiError(400, "已经投过票了");
				if (chosen.length > Math.max(1, vote.optInt("mutil", 1))) throw new ApiError(400, "最多选择" + vote.optInt("mutil", 1) + "项");
				st.set("vote", r.meId(), a.getInt("ID"), true).put("options", "," + String.join(",", chosen) + ",");
			}
			JSONObject v = new JSONObject(vote.toString());
			JSONArray options = v.getJSONArray("options");
			JSONObject mine = st.rel("vote", r.meId(), a.getInt("ID"));
			for (int i = 0; i < options.length(); i++) {
				String key = "," + options.getJSONObject(i).getInt("ID") + ",";
				int count = 0;
				for (JSONObject each : st.rels("vote", null, a.getInt("ID"))) if (each.getString("options").contains(key)) count++;
				options.getJSONObject(i).put("voteID", v.getInt("ID")).put("voteCount", count)
						.put("voted", mine != null && mine.getString("options").contains(key));
			}
			return v;
		});
		s.on("GET", "/share/activity/#/template", r -> new JSONObject()
				.put("list", ContentRoutes.templates(st, 4, st.get("activity", r.id(1)).getInt("ID"), 1)));
		s.on("POST", "/activity/#/action/*", r -> {
			JSONObject a = st.get("activity", r.id(1));
			st.set("action:" + r.p(2), r.me().getInt("ID"), a.getInt("ID"), true);
			return event(st, a);
		});

		// information
		s.on("GET", "/information/(list|search)", r -> r.page(st.find("information", i -> (i.optString("name") + i.optString("content"))
				.contains(r.s("keyword"))), i -> information(st, i, r.user)));
		s.on("GET", "/information/#", r -> information(st, st.get("information", r.id(1)), r.user));
		s.on("GET", "/information/#/share", r -> new JSONObject()
				.put("list", ContentRoutes.templates(st, 5, st.get("information", r.id(1)).getInt("ID"), 5)));

		// knowledge, resources, videos
		s.on("GET", "/(knowledge|resource)/type/list", r -> r.page(st.find(r.p(1) + "Type", t -> true), t -> t));
		// a resource category (resource type ids don't overlap knowledge type ids) is listed here too
		s.on("GET", "/knowledge/list", r -> r.page(st.find(st.find("resourceType", t -> t.optString("ID").equals(r.s("type"))).isEmpty()
				? "knowledge" : "resource", k -> r.s("type").isEmpty() || k.optString("type").equals(r.s("type"))), k -> k));
		s.on("GET", "/(knowledge/detail|resource)/#", r -> {
			JSONObject row = st.get(r.p(1).startsWith("k") ? "knowledge" : "resource", r.id(2));
			return new JSONObject(row.toString()).put("data", row);
		});
		s.on("GET", "/resource/search", r -> {
			JSONObject page = r.page(st.find("resource", x -> (x.optString("title") + x.optString("content")).contains(r.s("keyword"))), x -> x);
			Set<Integer> types = new HashSet<>();
			JSONArray list = page.getJSONArray("list"), typelist = new JSONArray();
			for (int i = 0; i < list.length(); i++) types.add(list.getJSONObject(i).optInt("type"));
			for (JSONObject t : st.find("resourceType", t -> types.contains(t.getInt("ID")))) typelist.put(t);
			return page.put("typelist", typelist);
		});
		s.on("GET", "/video/list", r -> r.page(st.find("video", v -> true), v -> v));
		s.on("GET", "/video/#", r -> new JSONObject().put("list", st.get("video", r.id(1)).getJSONArray("episodes")));

		// share settings, launch, version, sliders
		s.on("GET", "/share/template", r -> r.params.containsKey("scene")
				? new JSONObject().put("list", ContentRoutes.templates(st, r.i("scene", 2), 0, 0)) : st.config.getJSONObject("shareConfig"));
		s.on("POST", "/app/launchlog", r -> {
			st.add("launchLog", new JSONObject().put("customerID", r.meId()).put("mac", r.s("mac")).put("vn", r.s("vn")));
			return new JSONObject().put("timeInterval", st.config.getInt("launchLogHours"));
		});
		s.on("POST", "/version/appRunningType", r -> {
			st.add("runningLog", new JSONObject().put("customerID", r.meId()).put("runningType", r.need("runningType")).put("fromPage", r.s("fromPage")));
			return null;
		});
		s.on("GET", "/version/install", r -> st.config.getJSONObject("version"));
		s.on("GET", "/system/launchimage", r -> st.config.getJSONObject("launchImage"));
		s.on("GET", "/ad/slideAdList", r -> r.page(st.find("slider", a -> (r.s("column") + r.s("types")).isEmpty()
				|| a.optString("column").equals(r.s("column")) || a.optString("types").equals(r.s("types"))), a -> a));
	}

	private static int weight(Store st, String key, JSONObject t) {
		int id = t.optInt("ID");
		return key.equals("comment") ? st.find("comment", c -> c.optString("target").equals("topic") && c.optInt("targetID") == id).size()
				: st.count(key, id);
	}

	/** An event with the number of people who took part (posted, commented, voted or joined). */
	static JSONObject event(Store st, JSONObject a) throws Exception {
		int id = a.getInt("ID");
		Set<Integer> people = new HashSet<>();
		for (JSONObject t : st.find("topic", t -> t.optInt("activityID") == id)) people.add(t.getInt("customerID"));
		for (JSONObject c : st.find("comment", c -> c.optString("target").equals("activity") && c.optInt("targetID") == id)) people.add(c.getInt("customerID"));
		for (JSONObject x : st.find("rel", x -> x.optInt("targetID") == id && x.optString("kind").matches("vote|action:.*"))) people.add(x.getInt("customerID"));
		return new JSONObject(a.toString()).put("attendCount", people.size());
	}

	static JSONObject information(Store st, JSONObject i, JSONObject me) throws Exception {
		int id = i.getInt("ID"), meId = me == null ? -1 : me.getInt("ID");
		boolean praised = st.has("praise:information", meId, id), fav = st.has("fav:information", meId, id);
		return new JSONObject(i.toString()).put("praiseCount", st.count("praise:information", id))
				.put("commentCount", st.find("comment", c -> c.optString("target").equals("information") && c.optInt("targetID") == id).size())
				.put("praised", praised).put("isPraised", praised).put("favorited", fav).put("isFavorited", fav).put("alarmed", false)
				.put("createMoment", Store.moment(i.getString("createTime"))).put("updateMoment", Store.moment(i.optString("updateTime")));
	}
}
