// Backend stand-in: SMS codes, registration, login, sessions, profiles, avatars, follows, fans and the black list.
package com.evtemex.server;

import org.json.JSONArray;
import org.json.JSONObject;

final class AccountRoutes {

	private AccountRoutes() {
	}

	static void register(BackendServer s) {
		Store st = s.store;
		BackendServer.Handler sendCode = r -> {
			String phone = phone(r);
			String code = String.format("%06d", st.random.nextInt(1000000));
			st.smsCodes.put(phone, code);
			System.out.println("[backend stand-in] SMS code for " + phone + ": " + code);
			return null;
		};
		s.on("GET", "/user/smsValidCode", sendCode);
		s.legacy("GET|POST", "/user/smsValidCode", sendCode);
		BackendServer.Handler codeLogin = r -> {
			String phone = checkCode(st, r);
			JSONObject u = st.userBy("mobilePhone", phone);
			return st.login((u == null ? st.newUser(phone, "", "") : u).put("isMobileValid", true));
		};
		s.on("POST", "/user/login", codeLogin);
		BackendServer.Handler passwordLogin = r -> {
			JSONObject u = st.userBy("mobilePhone", phone(r));
			if (u == null || !r.need("password").equals(u.optString("_password"))) throw new ApiError(400, "手机号或密码错误");
			return st.login(u);
		};
		s.on("POST", "/user/login/mobile", passwordLogin);
		s.legacy("POST", "/user/login/mobilePhone", passwordLogin);
		s.on("POST", "/user/login/thirdParty", r -> {
			String openId = r.need("userType") + ":" + r.need("openId");
			JSONObject u = st.userBy("_openId", openId);
			if (u == null) {
				u = st.newUser("", r.s("nickName"), r.s("avatar")).put("userType", r.i("userType", 0)).put("_openId", openId);
			}
			return st.login(u);
		});
		BackendServer.Handler free = r -> {
			if (st.userBy("mobilePhone", phone(r)) != null) throw new ApiError(409, "该手机号已注册");
			return new JSONObject().put("isExist", false);
		};
		s.on("GET", "/mobilePhone/isExist", free);
		s.legacy("POST", "/user/register/mobilePhone/checkEixst", free);
		BackendServer.Handler register = r -> {
			free.on(r);
			String password = password(r);
			return st.login(st.newUser(checkCode(st, r), "", "").put("_password", password));
		};
		s.on("POST", "/user/register", register);
		s.legacy("POST", "/user/register/mobilePhone", register);
		BackendServer.Handler reset = r -> {
			JSONObject u = st.userBy("mobilePhone", phone(r));
			if (u == null) throw new ApiError(404, "该手机号未注册");
			String password = password(r);
			checkCode(st, r);
			return st.login(u.put("_password", password));
		};
		s.on("POST", "/resetPassword", reset);
		s.legacy("POST", "/user/password", reset);
		s.on("POST|PUT", "/user(?:/*)?/password", r -> {
			if (!r.s("oldPassword").equals(r.me().optString("_password"))) throw new ApiError(400, "原密码错误");
			r.me().put("_password", password(r));
			return null;
		});
		BackendServer.Handler bindPhone = r -> {
			JSONObject me = r.me();
			String phone = checkCode(st, r);
			JSONObject other = st.userBy("mobilePhone", phone);
			if (other != null && other != me) throw new ApiError(409, "该手机号已被其他账号使用");
			me.put("mobilePhone", phone).put("isMobileValid", true);
			return null;
		};
		s.on("PUT|POST", "/user(?:/*)?/mobilePhone", bindPhone);
		s.legacy("POST", "/user/setMobile", bindPhone);

		// profiles
		s.on("GET", "/user/*/(?:baseInfo|info|detail)", r -> tagArray(st.user(target(r), r.user)));
		s.on("GET", "/user/*/more", r -> {
			int id = target(r);
			JSONObject v = st.user(id, r.user);
			JSONArray articles = new JSONArray();
			for (JSONObject t : st.find("topic", t -> t.optInt("customerID") == id && t.optInt("type") != 2)) {
				if (t.optJSONArray("photos").length() > 0) articles.put(st.topic(t, r.user));
			}
			return tagArray(v).put("articles", articles);
		});
		s.on("GET|POST", "/user/byIMID/*", r -> {
			JSONObject u = st.userBy("imID", r.p(1));
			if (u == null) throw new ApiError(404, "用户不存在");
			return st.user(u.getInt("ID"), r.user);
		});
		s.on("PUT|POST", "/user/*/(nickName|des|sex|bloodType|birthday|constellation|tags|pushID)", r -> {
			JSONObject me = self(r);
			String field = r.p(2), value = r.s(field);
			if (field.equals("nickName") && (value.isEmpty() || value.length() > 10)) throw new ApiError(400, "昵称为1到10个字");
			if (field.equals("des") && value.length() > 30) throw new ApiError(400, "签名不能超过30个字");
			if (field.equals("birthday") && !r.s("birthYear").isEmpty()) me.put("birthYear", r.i("birthYear", 0));
			me.put(field, field.matches("sex|bloodType|constellation") ? (Object) r.i(field, 0) : value);
			return null;
		});
		s.on("PUT|POST", "/user/*/address", r -> {
			JSONObject me = self(r);
			me.put("proviceId", r.need("provinceId")).put("cityId", r.s("cityId")).put("areaId", r.s("areaId"))
					.put("address", r.need("address")).put("name", r.need("name")).put("phone", r.need("phone"));
			// the names shown with the address, from the region codes sent (the app's region table)
			JSONObject regions = new JSONObject(java.nio.file.Files.readString(java.nio.file.Path.of("src/main/assets/address.json")));
			for (String[] k : new String[][] {{"provice", "provinceId", "provinces", "name"}, {"city", "cityId", "citis", "name"}, {"area", "areaId", "areas", "area"}}) {
				JSONArray rows = regions.getJSONArray(k[2]);
				me.put(k[0], "");
				for (int i = 0; i < rows.length(); i++) if (rows.getJSONObject(i).getString("id").equals(r.s(k[1]))) me.put(k[0], rows.getJSONObject(i).getString(k[3]));
			}
			for (String k : new String[] {"provice", "city", "area"}) if (!r.s(k).isEmpty()) me.put(k, r.s(k));
			return null;
		});
		s.on("POST|PUT", "/user/*/location", r -> {
			self(r).put("lat", r.need("lat")).put("lng", r.need("lng"));
			return null;
		});
		s.on("POST|PUT", "/user/*/(avatar|avatarbg)", r -> {
			JSONObject me = self(r);
			byte[] file = r.files.containsKey(r.p(2)) ? r.files.get(r.p(2)) : r.files.values().stream().findFirst().orElse(null);
			if (file == null) throw new ApiError(400, "请选择图片");
			me.put(r.p(2), st.saveFile(file, ".jpg"));
			return new JSONObject().put(r.p(2), me.getString(r.p(2)));
		});
		s.on("GET", "/user/*/inviteCode", r -> {
			JSONObject me = self(r);
			return new JSONObject().put("inviteCode", me.getString("inviteCode")).put("inviteUserCount", me.optInt("inviteUserCount"));
		});
		s.on("POST", "/user/*/invitedCode", r -> {
			JSONObject me = self(r), inviter = st.userBy("inviteCode", r.need("invitedCode").toUpperCase());
			if (inviter == null || inviter == me) throw new ApiError(400, "邀请码无效");
			if (me.has("invitedCode")) throw new ApiError(400, "已经填写过邀请码");
			me.put("invitedCode", inviter.getString("inviteCode"));
			inviter.put("points", inviter.optInt("points") + 200).put("inviteUserCount", inviter.optInt("inviteUserCount") + 1);
			st.notify(inviter.getInt("ID"), 0, 3, me.getInt("ID"), me, new JSONObject().put("content", me.optString("nickName") + " 接受了你的邀请"));
			return null;
		});
		s.on("POST", "/user/feedback", r -> {
			JSONArray photos = new JSONArray();
			for (byte[] f : r.files.values()) photos.put(st.saveFile(f, ".jpg"));
			st.add("feedback", new JSONObject().put("customerID", r.meId()).put("content", r.need("content")).put("photos", photos));
			return null;
		});
		s.on("POST", "/user/contacts", r -> {
			st.add("contacts", new JSONObject().put("customerID", r.me().getInt("ID")).put("contacts", new JSONArray(r.need("contacts"))));
			return null;
		});

		// follows, fans, black list
		s.on("POST", "/user/focus", r -> new JSONObject().put("focusStatus", follow(st, r.me(), r.i("focusedUserID", -1))));
		s.on("POST", "/user/focus/patch", r -> {
			for (String id : r.need("userIDs").split(",")) follow(st, r.me(), Integer.parseInt(id.trim()));
			return null;
		});
		s.on("DELETE", "/user/focus/#", r -> {
			st.set("focus", r.me().getInt("ID"), r.id(1), false);
			return new JSONObject().put("focusStatus", st.focusStatus(r.meId(), r.id(1)));
		});
		s.on("GET", "/user/recommendFocus", r -> {
			int me = r.meId();
			java.util.List<JSONObject> users = st.find("user", u -> u.getInt("ID") != me && !st.has("focus", me, u.getInt("ID"))
					&& !st.has("black", me, u.getInt("ID")));
			java.util.Collections.shuffle(users, new java.util.Random(r.s("randomToken").hashCode()));
			return r.page(users, u -> st.user(u.getInt("ID"), r.user));
		});
		s.on("GET", "/user/(focus|fans)/list", r -> {
			int me = r.me().getInt("ID");
			boolean fans = r.p(1).equals("fans");
			return r.page(st.rels("focus", fans ? null : me, fans ? me : null), f -> {
				JSONObject other = st.user(fans ? f.getInt("customerID") : f.getInt("targetID"), r.user);
				return new JSONObject().put("ID", f.getInt("ID")).put("customerId", f.getInt("customerID"))
						.put("customer", st.user(f.getInt("customerID"), r.user)).put("focusedCustomerId", f.getInt("targetID"))
						.put("focusedCustomer", st.user(f.getInt("targetID"), r.user)) // main UserCustomer reads a string, the older FollowFans a Time
						.put("createTime", r.older ? Store.date(f.getString("createTime")) : f.getString("createTime"))
						.put("userID", other.getInt("ID")).put("avatar", other.optString("avatar")).put("nickName", other.optString("nickName"));
			});
		});
		s.on("POST", "/user/black", r -> {
			int me = r.me().getInt("ID"), other = r.i("blockedCustomerID", -1);
			st.user(other, null);
			st.set("black", me, other, true);
			st.set("focus", me, other, false);
			return null;
		});
		s.on("GET", "/user/black/list", r -> r.page(st.rels("black", r.me().getInt("ID"), null), b -> new JSONObject()
				.put("ID", b.getInt("ID")).put("customerID", b.getInt("customerID")).put("blockedCustomerID", b.getInt("targetID"))
				.put("blockedCustomer", st.user(b.getInt("targetID"), r.user))));
		s.on("DELETE", "/user/black/#", r -> {
			st.set("black", r.me().getInt("ID"), r.id(1), false);
			return null;
		});
	}

	/** The user with tags as a list (Person and UserMoreInfo read a string array). */
	static JSONObject tagArray(JSONObject v) throws Exception {
		JSONArray tags = new JSONArray();
		for (String tag : v.optString("tags").split(",")) if (!tag.isEmpty()) tags.put(tag);
		return v.put("tags", tags);
	}

	static String phone(Req r) {
		String phone = r.need("mobilePhone");
		if (!phone.matches("1\\d{10}")) throw new ApiError(400, "手机号格式不正确");
		return phone;
	}

	/** The phone, when the SMS code sent to it is given; a code serves once. */
	static String checkCode(Store st, Req r) {
		String phone = phone(r);
		if (!r.need("smsValidCode").equals(st.smsCodes.get(phone))) throw new ApiError(400, "验证码错误");
		st.smsCodes.remove(phone);
		return phone;
	}

	static String password(Req r) {
		String password = r.need("password");
		if (!password.matches("[A-Za-z0-9]{6,12}")) throw new ApiError(400, "密码为6到12位字母或数字");
		if (r.params.containsKey("repassword") && !password.equals(r.s("repassword"))) throw new ApiError(400, "两次输入的密码不一致");
		return password;
	}

	/** The user a /user/{x}/... path names: a user ID, or the caller's own token or session id. */
	static int target(Req r) throws Exception {
		String x = r.p(1);
		if (x.matches("\\d+") && r.store.userById(Integer.parseInt(x)) != null) return Integer.parseInt(x);
		if (r.user != null && !x.matches("-?\\d+")) return r.user.getInt("ID");
		throw new ApiError(404, "用户不存在");
	}

	/** The caller, when the path names the caller. */
	static JSONObject self(Req r) throws Exception {
		JSONObject me = r.me();
		if (target(r) != me.getInt("ID")) throw new ApiError(403, "只能修改自己的资料");
		return me;
	}

	static int follow(Store st, JSONObject me, int other) throws Exception {
		int id = me.getInt("ID");
		st.user(other, null);
		if (id == other) throw new ApiError(400, "不能关注自己");
		if (st.set("focus", id, other, true) != null) {
			st.notify(other, 3, 3, id, me, new JSONObject());
		}
		return st.focusStatus(id, other);
	}
}
