// Backend stand-in: articles and records with photos and tags, comments, praise, favourites, notifications, tags, circles.
package com.evtemex.server;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

import org.json.JSONArray;
import org.json.JSONObject;

final class ContentRoutes {

	private ContentRoutes() {
	}

	static void register(BackendServer s) {
		Store st = s.store;
		s.on("POST", "/article", r -> {
			JSONObject post = post(r);
			int articleID = post.optInt("articleID", r.i("articleID", 0));
			JSONObject t = articleID > 0 ? own(st.get("topic", articleID), r) : null;
			return st.topic(save(st, r, post, t, 0, 0), r.user);
		});
		s.on("POST", "/record", r -> {
			JSONObject post = post(r);
			int collectionID = post.optInt("collectionID", 0);
			JSONObject record = collectionID > 0 ? own(st.get("topic", collectionID), r) : null;
			if (record == null) {
				String title = post.optString("title", r.s("title"));
				if (title.isEmpty()) throw new ApiError(400, "请填写记录的标题");
				record = st.add("topic", new JSONObject().put("type", 1).put("customerID", r.me().getInt("ID")).put("title", title)
						.put("photos", new JSONArray()));
			}
			JSONObject child = save(st, r, post, null, 2, record.getInt("ID"));
			if (record.getJSONArray("photos").length() == 0) record.put("photos", child.getJSONArray("photos")).put("content", child.optString("content"));
			record.put("updateTime", Store.now());
			return st.topic(record, r.user);
		});
		// the square's feeds: newest first (list, recommend) or most praised first (hot)
		s.on("GET", "/article/(list|recommend|hot)", r -> {
			long startTime = r.i("startTime", 0) > 0 ? r.i("startTime", 0) : System.currentTimeMillis() / 1000;
			List<JSONObject> topics = st.find("topic", t -> t.optInt("type") != 2 && !st.has("black", r.meId(), t.optInt("customerID"))
					&& Store.millis(t.getString("createTime")) / 1000 <= startTime);
			if (r.p(1).equals("hot")) topics.sort((a, b) -> st.count("praise:topic", b.optInt("ID")) - st.count("praise:topic", a.optInt("ID")));
			return r.page(topics, t -> st.topic(t, r.user)).put("startTime", startTime);
		});
		s.on("GET", "/user/*/article/list", r -> {
			int uid = AccountRoutes.target(r), type = r.i("type", -1);
			long startTime = r.i("startTime", 0) > 0 ? r.i("startTime", 0) : System.currentTimeMillis() / 1000;
			return r.page(st.find("topic", t -> t.optInt("customerID") == uid && t.optInt("type") != 2 && (type < 0 || t.optInt("type") == type)
					&& Store.millis(t.getString("createTime")) / 1000 <= startTime), t -> st.topic(t, r.user)).put("startTime", startTime);
		});
		s.on("GET", "/article/search", r -> {
			String keyword = r.s("keyword");
			int activityID = r.i("activityID", 0);
			return r.page(st.find("topic", t -> t.optInt("type") != 2 && (activityID == 0 || t.optInt("activityID") == activityID)
					&& (t.optString("title") + "\n" + t.optString("content") + "\n" + t.optString("tags") + "\n" + t.optJSONArray("articleTags"))
					.contains(keyword)), t -> st.topic(t, r.user));
		});
		s.on("GET", "/article/getScoreNum", r -> new JSONObject().put("scoreNum", st.topic(st.get("topic", r.i("articleID", 0)), r.user).getInt("scoreNum")));
		s.on("GET|POST", "/article/clickTag", r -> {
			JSONObject t = st.get("topic", r.i("articleID", 0));
			st.set("tag:" + r.need("tag"), r.me().getInt("ID"), t.getInt("ID"), r.s("ischecked").matches("1|true"));
			return new JSONObject().put("scoreNum", st.topic(t, r.user).getInt("scoreNum"));
		});
		s.on("POST", "/article/(add|del)ArticleTag", r -> {
			JSONObject t = st.get("topic", r.i("articleID", 0));
			String tag = r.need("tag");
			JSONArray tags = t.optJSONArray("articleTags"), kept = new JSONArray();
			for (int i = 0; tags != null && i < tags.length(); i++) if (!tags.getString(i).equals(tag)) kept.put(tags.getString(i));
			if (r.p(1).equals("add")) {
				r.me();
				if (tag.length() > 4) throw new ApiError(400, "标签不能超过4个字");
				kept.put(tag);
			} else {
				own(t, r);
			}
			t.put("articleTags", kept);
			return new JSONObject().put("articleTags", kept);
		});
		s.on("GET", "/(?:article|record)/#", r -> st.topic(st.get("topic", r.id(1)), r.user));
		s.on("DELETE", "/(?:article|record)/#", r -> {
			JSONObject t = own(st.get("topic", r.id(1)), r);
			for (JSONObject c : st.find("topic", c -> c.optInt("parentID") == t.getInt("ID"))) st.table("topic").remove(c.getInt("ID"));
			st.table("topic").remove(t.getInt("ID"));
			for (JSONObject c : st.find("comment", c -> c.optString("target").equals("topic") && c.optInt("targetID") == t.getInt("ID"))) {
				st.table("comment").remove(c.getInt("ID"));
			}
			return null;
		});
		s.on("GET", "/(article|record)/#/share", r -> {
			st.get("topic", r.id(2));
			return templates(st, r.i("scene", 1), r.id(2), r.p(1).equals("article") ? 1 : 4);
		});
		BackendServer.Handler shared = r -> {
			JSONObject t = st.get("topic", r.match.groupCount() > 1 ? r.id(2) : r.i("targetID", 0));
			t.put("shareCount", t.optInt("shareCount") + 1);
			st.add("share", new JSONObject().put("customerID", r.meId()).put("targetID", t.getInt("ID"))
					.put("shareinfoID", r.s("shareinfoID")).put("shareType", r.s("shareType")));
			return new JSONObject().put("shareCount", t.getInt("shareCount"));
		};
		s.on("POST", "/(article|record)/#/share", shared);
		s.legacy("POST", "/shareBack", shared);
		s.on("GET", "/user/*/favorites", r -> {
			int uid = AccountRoutes.target(r), type = r.i("type", 0);
			return r.page(st.find("rel", f -> f.optInt("customerID") == uid && (type == 2 ? f.optString("kind").equals("fav:information")
					: f.optString("kind").equals("fav:topic") && f.optInt("targetType") == type)), f -> {
				JSONObject target = type == 2 ? InfoRoutes.information(st, st.get("information", f.getInt("targetID")), r.user)
						: st.topic(st.get("topic", f.getInt("targetID")), r.user);
				return new JSONObject(f.toString()).put("createMoment", Store.moment(f.getString("createTime"))).put("target", target);
			});
		});

		// comments
		s.on("POST", "/(article|record|information|activity)/#/comment", r -> {
			JSONObject me = r.me();
			String kind = kind(r.p(1)), content = r.need("content");
			JSONObject target = st.get(kind, r.id(2));
			if (content.length() > 140) throw new ApiError(400, "评论不能超过140个字");
			int other = r.i("otherCommentID", 0);
			JSONObject reply = other > 0 ? st.get("comment", other) : null;
			List<JSONObject> all = st.find("comment", c -> c.optString("target").equals(kind) && c.optInt("targetID") == target.getInt("ID"));
			JSONObject c = st.add("comment", new JSONObject().put("target", kind).put("targetID", target.getInt("ID"))
					.put("customerID", me.getInt("ID")).put("content", content).put("otherCommentID", other).put("floorNO", all.size() + 1)
					.put("img", r.files.isEmpty() ? "" : st.saveFile(r.files.values().iterator().next(), ".jpg")));
			JSONObject note = about(target).put("commentID", c.getInt("ID")).put("content", content);
			if (target.has("customerID")) st.notify(target.getInt("customerID"), 1, targetType(kind, target), target.getInt("ID"), me, note);
			if (reply != null && reply.getInt("customerID") != target.optInt("customerID")) {
				st.notify(reply.getInt("customerID"), 1, targetType(kind, target), target.getInt("ID"), me, new JSONObject(note.toString()));
			}
			return new JSONObject().put("commentCount", all.size() + 1).put("ID", c.getInt("ID"));
		});
		s.on("GET", "/(article|record|information|activity)/#/comment/list", r -> {
			String kind = kind(r.p(1));
			st.get(kind, r.id(2));
			return r.page(st.find("comment", c -> c.optString("target").equals(kind) && c.optInt("targetID") == r.id(2)),
					c -> kind.equals("activity") ? st.comment(c, r.user).put("createTime", c.optString("createTime")) : st.comment(c, r.user)); // EventDiscuss: a plain time
		});
		s.on("DELETE", "/(?:(?:article|record)/#/)?comment/#", r -> {
			JSONObject c = st.get("comment", r.id(r.match.groupCount()));
			JSONObject target = st.table(c.getString("target")).get(c.getInt("targetID"));
			if (c.getInt("customerID") != r.me().getInt("ID") && (target == null || target.optInt("customerID") != r.meId())) {
				throw new ApiError(403, "只能删除自己的评论");
			}
			st.table("comment").remove(c.getInt("ID"));
			return null;
		});
		s.on("POST|DELETE", "/comment/#/praise", r -> {
			JSONObject c = st.get("comment", r.id(1));
			if (st.set("praise:comment", r.me().getInt("ID"), c.getInt("ID"), r.method.equals("POST")) != null) {
				JSONObject target = st.table(c.getString("target")).get(c.getInt("targetID"));
				JSONObject note = (target == null ? new JSONObject() : about(target)).put("commentID", c.getInt("ID")).put("content", c.getString("content"));
				st.notify(c.getInt("customerID"), 2, target == null ? 0 : targetType(c.getString("target"), target), c.getInt("targetID"), r.user, note);
			}
			return new JSONObject().put("praiseCount", st.count("praise:comment", c.getInt("ID")));
		});

		// praise and favourites
		s.on("POST|DELETE", "/(article|record|information)/#/praise", r -> {
			String kind = kind(r.p(1));
			JSONObject target = st.get(kind, r.id(2)), like = st.set("praise:" + kind, r.me().getInt("ID"), r.id(2), r.method.equals("POST"));
			if (like != null && target.has("customerID")) {
				st.notify(target.getInt("customerID"), 2, targetType(kind, target), target.getInt("ID"), r.user, about(target).put("praiseID", like.getInt("ID")));
			}
			return new JSONObject().put("praiseCount", st.count("praise:" + kind, r.id(2)));
		});
		s.on("GET", "/(article|record|information)/#/praise/list", r -> {
			String kind = kind(r.p(1));
			return r.page(st.rels("praise:" + kind, null, st.get(kind, r.id(2)).getInt("ID")), l -> new JSONObject(l.toString())
					.put("customer", st.user(l.getInt("customerID"), r.user)).put("targetType", targetType(kind, st.get(kind, r.id(2))))
					.put("createTime", Store.date(l.getString("createTime"))));
		});
		s.on("POST|DELETE", "/favorites/(article|record|information)/#", r -> {
			String kind = kind(r.p(1));
			st.get(kind, r.id(2));
			JSONObject f = st.set("fav:" + kind, r.me().getInt("ID"), r.id(2), r.method.equals("POST"));
			if (f != null) f.put("targetType", r.p(1).equals("article") ? 0 : r.p(1).equals("record") ? 1 : 2);
			return new JSONObject().put("favorited", r.method.equals("POST"));
		});

		// notifications and reports
		s.on("GET", "/notification/list", r -> {
			int type = r.i("type", 0), me = r.me().getInt("ID");
			// the older screens have three tabs: likes, comments and the rest (follows too), whose rows show content as text
			JSONObject page = r.page(st.find("notification", n -> n.getInt("receiverID") == me && (type != 0 ? n.getInt("type") == type
					: r.older ? n.getInt("type") > 2 || n.getInt("type") == 0 : n.getInt("type") > 3 || n.getInt("type") == 0)), n -> {
				JSONObject v = new JSONObject(n.toString()).put("createTime", Store.date(n.getString("createTime")));
				if (r.older && type == 0 && n.getInt("type") != 3 && n.getInt("type") != 4) v.put("content", new JSONObject(n.getString("content")).optString("content"));
				return v;
			});
			JSONArray list = page.getJSONArray("list");
			for (int i = 0; i < list.length(); i++) st.get("notification", list.getJSONObject(i).getInt("ID")).put("read", true);
			return page;
		});
		s.on("DELETE", "/notification/#", r -> {
			JSONObject n = st.get("notification", r.id(1));
			if (n.getInt("receiverID") != r.me().getInt("ID")) throw new ApiError(403, "不能删除别人的消息");
			st.table("notification").remove(n.getInt("ID"));
			return null;
		});
		s.on("GET", "/notification/unread", r -> {
			int[] counts = new int[6];
			for (JSONObject n : st.find("notification", n -> n.getInt("receiverID") == r.me().getInt("ID") && !n.optBoolean("read"))) {
				counts[Math.min(n.getInt("type"), 5)]++;
			}
			return new JSONObject().put("comment", counts[1]).put("praise", counts[2]).put("focus", counts[3])
					.put("other", counts[0] + counts[4] + counts[5]).put("notice", 0)
					.put("isSign", Store.now().substring(0, 10).equals(r.user.optString("lastSignDate")));
		});
		s.on("POST", "/alarm", r -> {
			int targetType = r.i("targetType", 1), targetID = r.i("targetID", 0);
			if (targetType == 1) st.set("alarm", r.me().getInt("ID"), st.get("topic", targetID).getInt("ID"), true);
			st.add("report", new JSONObject().put("customerID", r.me().getInt("ID")).put("targetType", targetType)
					.put("targetID", targetID).put("type", r.i("type", 5)));
			return null;
		});

		// tags, circles
		s.on("GET", "/tag/list", r -> {
			List<JSONObject> tags = st.find("tag", t -> true);
			if (r.i("random", 0) > 0) Collections.shuffle(tags, new Random(r.i("random", 0)));
			return r.page(tags, t -> t);
		});
		s.on("GET", "/tag/search", r -> {
			Set<String> names = new LinkedHashSet<>();
			for (JSONObject t : st.find("tag", t -> true)) names.add(t.getString("name"));
			for (JSONObject t : st.find("topic", t -> true)) Collections.addAll(names, t.optString("tags").split(","));
			List<JSONObject> found = new ArrayList<>();
			for (String name : names) if (!name.isEmpty() && name.contains(r.s("keyword"))) found.add(new JSONObject().put("name", name));
			return r.page(found, t -> t);
		});
		s.on("GET", "/tag/structureList", r -> {
			TreeMap<String, JSONArray> groups = new TreeMap<>();
			for (JSONObject t : st.find("tag", t -> t.has("group"))) {
				groups.computeIfAbsent(t.getString("group"), g -> new JSONArray()).put(new JSONObject().put("name", t.getString("name")));
			}
			JSONArray list = new JSONArray();
			for (String g : groups.keySet()) list.put(new JSONObject().put("name", g).put("children", groups.get(g)));
			return new JSONObject().put("list", list);
		});
		s.on("GET", "/circle/list", r -> {
			List<JSONObject> circles = st.find("circle", c -> true);
			if (r.s("types").equals("101")) circles.sort((a, b) -> st.count("circle", b.optInt("ID")) - st.count("circle", a.optInt("ID")));
			return r.page(circles, c -> circle(st, c, r));
		});
		s.on("GET", "/circle/articleList", r -> {
			JSONObject c = st.get("circle", r.i("circleID", 0));
			r.flat = true;
			return r.page(tagged(st, c.getString("tag")), t -> st.topic(t, r.user)).put("tag", c.getString("tag"));
		});
		s.on("GET", "/circle/(checkFocus|focus|unfocus)", r -> {
			JSONObject c = st.get("circle", r.i("circleID", 0));
			if (!r.p(1).equals("checkFocus")) st.set("circle", r.me().getInt("ID"), c.getInt("ID"), r.p(1).equals("focus"));
			return circle(st, c, r);
		});
	}

	private static JSONObject post(Req r) throws Exception {
		return r.s("postData").isEmpty() ? new JSONObject() : new JSONObject(r.s("postData"));
	}

	/** Creates (or, given t, edits) an article or record entry from photo1..N and the post's fields. */
	private static JSONObject save(Store st, Req r, JSONObject post, JSONObject t, int type, int parentID) throws Exception {
		JSONObject me = r.me();
		JSONArray meta = post.optJSONArray("photos"), photos = new JSONArray();
		Set<String> tags = new LinkedHashSet<>();
		for (String tag : r.s("tags").split(",")) if (!tag.trim().isEmpty()) tags.add(tag.trim());
		for (int n = 1; n <= 20; n++) {
			byte[] file = r.files.get("photo" + n);
			if (file == null) continue;
			JSONObject info = new JSONObject();
			for (int i = 0; meta != null && i < meta.length(); i++) if (meta.getJSONObject(i).optInt("index") == n) info = meta.getJSONObject(i);
			JSONArray photoTags = info.optJSONArray("tags") == null ? new JSONArray() : info.getJSONArray("tags");
			for (int i = 0; i < photoTags.length(); i++) tags.add(photoTags.getJSONObject(i).optString("content"));
			String url = st.saveFile(file, ".jpg");
			BufferedImage image = ImageIO.read(new ByteArrayInputStream(file));
			int width = image == null ? 0 : image.getWidth(), height = image == null ? 0 : image.getHeight();
			// the thumbnails' sizes, "width|height"
			photos.put(st.add("photo", new JSONObject().put("name", url).put("src", url).put("thumb1", width + "|" + height)
					.put("thumb3", width + "|" + height).put("width", width).put("height", height)
					.put("content", info.optString("content")).put("tagType", info.optInt("tagType")).put("tags", photoTags)
					.put("screen", info.optJSONObject("screen") == null ? new JSONObject() : info.getJSONObject("screen"))));
		}
		if (t == null) {
			if (photos.length() == 0) throw new ApiError(400, "请至少上传一张图片");
			t = st.add("topic", new JSONObject().put("type", type).put("customerID", me.getInt("ID")).put("parentID", parentID)
					.put("shareCount", 0).put("articleTags", new JSONArray()));
		}
		if (photos.length() > 0) t.put("photos", photos);
		JSONArray mentions = post.optJSONArray("attachedCustomerIDs") == null ? new JSONArray() : post.getJSONArray("attachedCustomerIDs");
		t.put("content", post.optString("content", r.s("content"))).put("title", post.optString("title", r.s("title")))
				.put("tags", String.join(",", tags)).put("activityID", post.optInt("activityID", r.i("activityID", 0)))
				.put("attachedCustomerIDs", mentions).put("updateTime", Store.now());
		if (post.has("articleTags")) t.put("articleTags", post.getJSONArray("articleTags"));
		for (int i = 0; i < mentions.length(); i++) {
			if (st.userById(mentions.optInt(i)) != null) st.notify(mentions.optInt(i), 5, targetType("topic", t), t.getInt("ID"), me, about(t));
		}
		return t;
	}

	static JSONObject own(JSONObject row, Req r) throws Exception {
		if (row.optInt("customerID") != r.me().getInt("ID")) throw new ApiError(403, "只能修改自己发布的内容");
		return row;
	}

	static String kind(String pathName) {
		return pathName.matches("article|record") ? "topic" : pathName;
	}

	/** Notification target types: 1 event, 2 article, 4 record, 5 information. */
	private static int targetType(String kind, JSONObject target) {
		if (kind.equals("activity")) return 1;
		if (kind.equals("information")) return 5;
		return target.optInt("type") == 0 ? 2 : 4;
	}

	/** The part of a notification's content that names what it is about. */
	private static JSONObject about(JSONObject target) throws Exception {
		JSONArray photos = target.optJSONArray("photos");
		Object first = photos == null || photos.length() == 0 ? "" : photos.get(0);
		String pic = first instanceof JSONObject ? ((JSONObject) first).optString("src") : first.toString();
		return new JSONObject().put("articleID", target.getInt("ID")).put("articlePic", pic)
				.put("activityID", target.getInt("ID")).put("activityPic", pic);
	}

	static List<JSONObject> tagged(Store st, String tag) {
		return st.find("topic", t -> t.optInt("type") != 2 && ("," + t.optString("tags") + ",").contains("," + tag + ","));
	}

	private static JSONObject circle(Store st, JSONObject c, Req r) throws Exception {
		boolean focused = st.has("circle", r.meId(), c.getInt("ID"));
		List<JSONObject> topics = tagged(st, c.getString("tag"));
		return new JSONObject(c.toString()).put("isfocus", focused ? 1 : 0).put("focused", focused)
				.put("cricleDateupd", topics.isEmpty() ? c.getString("createTime") : topics.get(0).getString("createTime"));
	}

	/** Share templates of a scene (the seed's shareTemplate rows) pointed at one target. */
	static JSONArray templates(Store st, int scene, int targetID, int targetType) throws Exception {
		JSONArray list = new JSONArray();
		for (JSONObject t : st.find("shareTemplate", t -> t.optInt("scene") == scene)) {
			list.put(new JSONObject(t.toString()).put("targetID", targetID).put("targetType", targetType)
					.put("gachaID", targetID).put("activityID", targetID));
		}
		return list;
	}
}
