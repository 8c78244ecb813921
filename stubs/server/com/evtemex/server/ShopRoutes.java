// Backend stand-in: gacha draws and awards, points, prizes, daily sign-in, auctions and bids.
package com.evtemex.server;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class ShopRoutes {

	private ShopRoutes() {
	}

	private static final int[] DRAW_POINTS = {5, 8, 10, 15, 20};

	static void register(BackendServer s) {
		Store st = s.store;
		// gacha
		s.on("GET", "/gacha/list", r -> r.page(st.find("gacha", g -> true), g -> gacha(st, g, r.user)));
		s.on("GET", "/gacha/#", r -> gacha(st, st.get("gacha", r.id(1)), r.user));
		s.on("POST", "/gacha/#", r -> {
			r.flat = true;
			JSONObject g = st.get("gacha", r.id(1)), state = state(st, g, r.me());
			if (gacha(st, g, null).getBoolean("androidFinished")) throw new ApiError(400, "扭蛋活动不在进行中");
			if (r.s("settype").equals("exchange")) { // draws bought with points (util/GachaDrawer): 1 for 20, 5 for 80, 10 for 150
				int num = r.i("num", 0), cost = num == 1 ? 20 : num == 5 ? 80 : num == 10 ? 150 : -1;
				if (cost < 0) throw new ApiError(400, "兑换次数不对");
				if (r.me().optInt("points") < cost) throw new ApiError(400, "积分不足");
				r.me().put("points", r.me().getInt("points") - cost);
				state.put("left", state.getInt("left") + num);
				return myGacha(st, g, r.user);
			}
			if (state.getInt("left") <= 0) throw new ApiError(400, "今天的扭蛋次数已用完");
			state.put("left", state.getInt("left") - 1).put("award", JSONObject.NULL);
			int roll = st.random.nextInt(100);
			JSONArray awards = g.getJSONArray("awardList");
			for (int i = 0; i < awards.length(); i++) {
				JSONObject award = awards.getJSONObject(i);
				roll -= award.optInt("rate");
				if (roll < 0 && award.optInt("stock") > 0) {
					award.put("stock", award.getInt("stock") - 1);
					st.add("customerAward", new JSONObject().put("customerId", r.meId()).put("projectId", g.getInt("ID")).put("awardType", 1)
							.put("awardId", award.getInt("ID")).put("award", award).put("code", code(st)).put("getTime", Store.now()));
					state.put("award", award);
					break;
				}
			}
			return myGacha(st, g, r.user);
		});
		s.on("POST", "/gacha/preRegister/#", r -> {
			JSONObject g = st.get("gacha", r.id(1)), me = r.me();
			if (!me.optBoolean("isMobileValid")) throw new ApiError(449, "请先验证手机号");
			if (!g.optBoolean("supportPreRegistAward")) throw new ApiError(400, "该扭蛋没有预约奖励");
			if (!st.find("customerAward", a -> a.getInt("customerId") == r.meId() && a.getInt("projectId") == g.getInt("ID")
					&& a.getInt("awardType") == 0).isEmpty()) throw new ApiError(400, "已经预约过了");
			JSONObject award = g.getJSONObject("preRegistAward");
			JSONObject a = st.add("customerAward", new JSONObject().put("customerId", r.meId()).put("projectId", g.getInt("ID"))
					.put("awardType", 0).put("awardId", award.getInt("ID")).put("award", award).put("code", code(st)).put("getTime", Store.now()));
			return new JSONObject().put("customerAward", customerAward(a));
		});
		s.on("POST", "/share/gacha/#", r -> {
			r.flat = true;
			JSONObject g = st.get("gacha", r.id(1)), state = state(st, g, r.me());
			String type = "," + r.need("type") + ",";
			if (!state.getString("shared").contains(type)) {
				state.put("shared", state.getString("shared") + type).put("left", state.getInt("left") + 1);
			}
			return myGacha(st, g, r.user);
		});
		s.on("GET", "/share/gacha/#/template", r -> {
			r.flat = true;
			JSONArray list = ContentRoutes.templates(st, 3, st.get("gacha", r.id(1)).getInt("ID"), 3);
			return new JSONObject().put("list", list).put("templateList", list);
		});
		s.on("GET", "/user/*/gacha", r -> {
			r.flat = true;
			int uid = AccountRoutes.target(r);
			JSONArray list = new JSONArray();
			for (JSONObject g : st.find("gacha", g -> st.has("gacha", uid, g.getInt("ID")))) list.put(myGacha(st, g, st.userById(uid)));
			return new JSONObject().put("gachaList", list);
		});
		s.on("GET", "/user/*/points", r -> {
			r.flat = true;
			JSONObject u = st.user(AccountRoutes.target(r), r.user);
			return new JSONObject().put("points", u.optInt("points")).put("level", u.getInt("level")).put("nickName", u.optString("nickName"))
					.put("avatar", u.optString("avatar")).put("scoreLevelName", u.optInt("points") >= 1000 ? "高级会员" : "普通会员");
		});
		s.on("GET", "/user/award/list", r -> {
			int me = r.me().getInt("ID");
			return r.page(st.find("gacha", g -> !awards(st, me, g).isEmpty()), g -> {
				JSONArray mine = new JSONArray();
				for (JSONObject a : awards(st, me, g)) mine.put(customerAward(a));
				return new JSONObject().put("ID", g.getInt("ID")).put("name", g.getString("name")).put("icon", g.optString("icon")).put("myAwards", mine);
			});
		});

		// points prizes
		s.on("GET", "/pointsAward/list", r -> r.page(st.find("pointsAward", p -> true), p -> p));
		s.on("GET", "/pointsAward/#", r -> st.get("pointsAward", r.id(1)));
		s.on("POST", "/pointsAward/#/exchange", r -> {
			JSONObject prize = st.get("pointsAward", r.id(1)), me = r.me();
			int points = me.optInt("points"), need = prize.getInt("needPoints");
			if (points < need) throw new ApiError(400, "积分不足");
			if (prize.optInt("stock") <= 0) throw new ApiError(400, "奖品已兑完");
			prize.put("stock", prize.getInt("stock") - 1);
			me.put("points", points - need);
			return exchange(st, st.add("exchange", new JSONObject().put("awardID", prize.getInt("ID")).put("award", prize)
					.put("code", code(st)).put("address", r.s("address").isEmpty() ? me.optString("address") : r.s("address"))
					.put("usePoints", need).put("customerID", me.getInt("ID")).put("sendTime", "")), r);
		});
		s.on("GET", "/user/*/pointsAward/exchange/list", r -> {
			int uid = AccountRoutes.self(r).getInt("ID");
			return r.page(st.find("exchange", e -> e.getInt("customerID") == uid), e -> exchange(st, e, r));
		});

		// daily sign-in
		s.on("GET", "/sign/info", r -> sign(st, r.me()));
		s.on("POST", "/sign/draw", r -> {
			JSONObject me = r.me();
			if (sign(st, me).getInt("todaySigin") == 1) throw new ApiError(400, "今天已经签到过了");
			int draw = Math.max(1, Math.min(3, r.i("drawNum", 1))), won = DRAW_POINTS[st.random.nextInt(DRAW_POINTS.length)];
			String today = Store.now().substring(0, 10);
			me.put("_signDates", me.optString("_signDates") + today + ",").put("lastSignDate", today).put("points", me.optInt("points") + won)
					.put("_draw", today + "," + draw + "," + won);
			return sign(st, me);
		});
		s.on("POST", "/sign/remedy", r -> {
			JSONObject me = r.me();
			if (sign(st, me).getInt("isRemedy") != 1) throw new ApiError(400, "无需补签");
			if (me.optInt("points") < 20) throw new ApiError(400, "积分不足");
			me.put("_signDates", me.optString("_signDates") + day(-1) + ",").put("points", me.getInt("points") - 20);
			return sign(st, me);
		});

		// auctions
		s.on("GET", "/auction/list", r -> r.page(st.find("auction", a -> true), a -> auction(st, a, r)));
		s.on("GET", "/auction/remind/#", r -> {
			st.set("remind", r.me().getInt("ID"), st.get("auction", r.id(1)).getInt("ID"), true);
			return new JSONObject().put("remind", true);
		});
		s.on("GET", "/auction/(mydetail/)?#", r -> {
			JSONObject a = auction(st, st.get("auction", r.id(2)), r);
			if (r.p(1) != null && bids(st, a.getInt("ID"), r.me().getInt("ID")).isEmpty()) throw new ApiError(403, "你没有参与这次竞拍");
			return new JSONObject(a.toString()).put("data", a);
		});
		s.on("GET", "/auction/reloadPrice/#", r -> price(auction(st, st.get("auction", r.id(1)), r)));
		s.on("POST", "/auction/#/bid", r -> {
			JSONObject a = st.get("auction", r.id(1)), me = r.me(), v = auction(st, a, r);
			if (v.getInt("status") != 200) throw new ApiError(400, "竞拍未开始或已结束");
			double price = Double.parseDouble(r.need("newPrice"));
			boolean first = v.getJSONArray("auctionlogList").length() == 0;
			double min = first ? a.getDouble("beginPrice") : v.getDouble("newPrice") + a.getDouble("addPrice");
			if (price < min) throw new ApiError(400, "出价不能低于" + min);
			if (!first) {
				int outbid = v.getJSONArray("auctionlogList").getJSONObject(0).getInt("userID");
				st.notify(outbid, 0, 0, a.getInt("ID"), me, new JSONObject().put("content", "你在「" + a.getString("title") + "」的出价已被超过"));
			}
			st.add("auctionLog", new JSONObject().put("auctionID", a.getInt("ID")).put("userID", me.getInt("ID"))
					.put("nickName", me.optString("nickName")).put("userImg", me.optString("avatar")).put("payprice", price).put("paytime", Store.now()));
			if (a.optDouble("overPrice", 0) > 0 && price >= a.getDouble("overPrice")) a.put("endTime", Store.now());
			return price(auction(st, a, r));
		});
		s.on("GET", "/auction/mylist", r -> r.page(st.find("auction", a -> !bids(st, a.getInt("ID"), r.me().getInt("ID")).isEmpty()), a -> {
			JSONObject v = auction(st, a, r);
			return v.getInt("status") == 300 && v.getInt("payUserID") != r.meId() ? v.put("status", 310).put("statusName", "未拍得") : v;
		}));
		s.on("POST", "/auction/#/pay", r -> {
			JSONObject a = st.get("auction", r.id(1)), v = auction(st, a, r);
			if (v.getInt("status") != 300 || v.getInt("payUserID") != r.me().getInt("ID")) throw new ApiError(400, "该订单不能支付");
			a.put("shipping", new JSONObject().put("userName", r.need("userName")).put("telcode", r.need("telcode"))
					.put("address", r.need("address")).put("postcode", r.s("postcode"))).put("paytype", r.i("paytype", 1));
			if (!a.has("payorderID")) a.put("payorderID", "AU" + a.getInt("ID") + System.currentTimeMillis());
			return new JSONObject().put("payorderID", a.getString("payorderID")).put("payprice", v.getDouble("newPrice"));
		});
	}

	static String code(Store st) {
		return st.token().substring(0, 10).toUpperCase();
	}

	static String day(int offset) {
		return Store.time(System.currentTimeMillis() + offset * 86400_000L).substring(0, 10);
	}

	// ---- gacha ----

	/** Today's draws left for a user on a gacha (the daily number, +1 per share type). */
	private static JSONObject state(Store st, JSONObject g, JSONObject me) throws Exception {
		JSONObject s = st.rel("gacha", me.getInt("ID"), g.getInt("ID"));
		if (s == null) s = st.set("gacha", me.getInt("ID"), g.getInt("ID"), true).put("award", JSONObject.NULL);
		if (!day(0).equals(s.optString("day"))) s.put("day", day(0)).put("left", g.optInt("dailyDraws", 1)).put("shared", "");
		return s;
	}

	private static JSONObject myGacha(Store st, JSONObject g, JSONObject me) throws Exception {
		JSONObject s = state(st, g, me);
		JSONObject award = s.optJSONObject("award") == null ? null : new JSONObject(s.getJSONObject("award").toString()).put("gachaId", g.getInt("ID"));
		return new JSONObject().put("award", award == null ? JSONObject.NULL : award).put("oneDayGachaLeft", s.getInt("left"))
				.put("gachaLeft", s.getInt("left")).put("gachaId", g.getInt("ID"));
	}

	private static JSONObject gacha(Store st, JSONObject g, JSONObject me) throws Exception {
		JSONObject v = new JSONObject(g.toString());
		long end = Store.millis(g.getString("androidEndTime")), now = System.currentTimeMillis();
		boolean finished = now < Store.millis(g.getString("androidStartTime")) || now >= end;
		for (String k : new String[] {"androidStartTime", "androidEndTime", "iosStartTime", "iosEndTime"}) {
			v.put(k, Store.date(g.optString(k)));
		}
		String left = finished ? "已结束" : "剩余" + ((end - now) / 86400_000L) + "天" + ((end - now) / 3600_000L % 24) + "小时";
		v.put("androidLeftTime", left).put("iosLeftTime", left).put("androidFinished", finished).put("isAndroidFinished", finished);
		if (me != null) {
			v.put("myGacha", myGacha(st, g, me)).put("hasPreRegisted", !st.find("customerAward", a -> a.getInt("customerId") == me.getInt("ID")
					&& a.getInt("projectId") == g.getInt("ID") && a.getInt("awardType") == 0).isEmpty());
		}
		return v;
	}

	private static List<JSONObject> awards(Store st, int me, JSONObject g) {
		return st.find("customerAward", a -> a.getInt("customerId") == me && a.getInt("projectId") == g.getInt("ID"));
	}

	private static JSONObject customerAward(JSONObject a) throws Exception {
		return new JSONObject(a.toString()).put("getTime", Store.date(a.getString("getTime")));
	}

	// ---- points ----

	private static JSONObject exchange(Store st, JSONObject e, Req r) throws Exception {
		return new JSONObject(e.toString()).put("customer", st.user(e.getInt("customerID"), r.user))
				.put("createMoment", Store.moment(e.getString("createTime"))).put("sendMoment", Store.moment(e.optString("sendTime")));
	}

	/** Days a user signed in a row, up to today (or yesterday, while today is not signed yet). */
	private static int run(JSONObject user) {
		String dates = user.optString("_signDates");
		int run = 0;
		for (int d = dates.contains(day(0)) ? 0 : -1; dates.contains(day(d)); d--) run++;
		return run;
	}

	/**
	 * The sign-in card: days signed in a row, the percentage of the other users with a shorter run, today's draw,
	 * whether yesterday may still be signed (20 points).
	 */
	private static JSONObject sign(Store st, JSONObject me) throws Exception {
		String dates = me.optString("_signDates");
		boolean today = dates.contains(day(0)), yesterday = dates.contains(day(-1));
		int run = run(me), others = 0, beaten = 0;
		for (JSONObject u : st.find("user", u -> u != me)) {
			others++;
			if (run(u) < run) beaten++;
		}
		String[] draw = me.optString("_draw").split(",");
		boolean drewToday = draw.length == 3 && draw[0].equals(day(0));
		int points = me.optInt("points");
		return new JSONObject().put("signDateNum", run).put("signPercent", others == 0 ? 0f : Math.round(1000f * beaten / others) / 10f).put("todaySigin", today ? 1 : 0)
				.put("yesterdaySigin", yesterday ? 1 : 0).put("todayDrawNum", drewToday ? Integer.parseInt(draw[1]) : 0)
				.put("todayDrawSource", drewToday ? Integer.parseInt(draw[2]) : 0).put("scoreLevel", points >= 1000 ? 2 : 1)
				.put("scoreLevelName", points >= 1000 ? "高级会员" : "普通会员").put("lastSignDate", me.optString("lastSignDate"))
				.put("isRemedy", !yesterday && dates.contains(day(-2)) ? 1 : 0).put("totalScoreNum", points);
	}

	// ---- auctions ----

	private static List<JSONObject> bids(Store st, int auction, int user) {
		return st.find("auctionLog", l -> l.getInt("auctionID") == auction && (user < 0 || l.getInt("userID") == user));
	}

	private static JSONObject auction(Store st, JSONObject a, Req r) throws Exception {
		List<JSONObject> logs = bids(st, a.getInt("ID"), -1);
		long now = System.currentTimeMillis(), begin = Store.millis(a.getString("beginTime")), end = Store.millis(a.getString("endTime"));
		long payEnd = end + a.optInt("payHours", 48) * 3600_000L;
		int status = now < begin ? 101 : now < end ? 200 : logs.isEmpty() || a.optBoolean("paid") ? 310 : 300;
		if (status != 101 && !a.optBoolean("_started")) {
			a.put("_started", true);
			for (JSONObject remind : st.rels("remind", null, a.getInt("ID"))) {
				st.notify(remind.getInt("customerID"), 0, 0, a.getInt("ID"), null, new JSONObject().put("content", "你关注的「" + a.getString("title") + "」开始竞拍了"));
			}
		}
		JSONArray list = new JSONArray();
		for (JSONObject l : logs) list.put(l);
		return new JSONObject(a.toString()).put("status", status)
				.put("statusName", status == 101 ? "未开始" : status == 200 ? "竞拍中" : status == 300 ? "待付款" : "已结束")
				.put("beginSecond", Math.max(0, (begin - now) / 1000)).put("endSecond", Math.max(0, (end - now) / 1000))
				.put("newPrice", logs.isEmpty() ? a.getDouble("beginPrice") : logs.get(0).getDouble("payprice"))
				.put("payEndTime", Store.time(payEnd)).put("payTimeOutSecond", Math.max(0, (payEnd - now) / 1000))
				.put("payUserID", status >= 300 && !logs.isEmpty() ? logs.get(0).getInt("userID") : 0).put("auctionlogList", list)
				.put("reminded", st.has("remind", r.meId(), a.getInt("ID")));
	}

	private static JSONObject price(JSONObject a) throws Exception {
		return new JSONObject().put("newPrice", a.getDouble("newPrice")).put("auctionlogList", a.getJSONArray("auctionlogList"))
				.put("status", a.getInt("status"));
	}
}
