/*
 * Stand-in for the app's backend (not rebuilt here): follows, friends, blacklist, profiles seen by
 * others, people search and nearby riders.
 */
package com.ixvera.chebake.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.ixvera.chebake.backend.Store.row;
import static com.ixvera.chebake.backend.Store.s;

/** The social graph and the people lists computed from it. */
final class Social extends Area {

    Social(Store s) {
        super(s);
    }

    @Override
    void routes(Map<String, Handler> m) {
        m.put("5d7e38b5e7e31", this::follow);         // ATTENTION = USER_ADDONS_FOLLOW
        m.put("5cb6c07f79fb8", this::followsAndFans); // ATTENTION_FAN_LIST
        m.put("5ec8c4810b44f", this::recommend);      // RECOMMEND_FRIEND
        m.put("5e4e494d1b734", this::askFriend);      // ADD_FRIEND
        m.put("5ed6030e78d47", this::findPeople);     // ADDFRIEND
        m.put("5ec8d7747f1bb", this::friends);        // FRIENDS_LIST = FRIEND_LIST = GROUP_FRIEND_LIST
        m.put("5e7da1135c56e", this::deleteFriend);   // DELETE_FRIEND
        m.put("5fb1e1fcf2c27", this::mutual);         // EACH_OTHER_LIST
        m.put("5ec88445c18aa", this::profile);        // BUCK_PARTICULARS
        m.put("5e06ae1c4f3f8", this::black);          // BLACK_ADD = REMOVE_BLACKOUT
        m.put("5ecf29376cbbe", this::blackList);      // BLACK_LIST
        m.put("5ecf6abfcba13", this::mayMessage);     // PRIVATE_MESSAGE
        m.put("5f2902d5aafaf", this::searchUser);     // SEARCH_USER
        m.put("5ed85e63b34e0", this::usersByIds);     // SINGLE_CORE = MESSAGE_IM_USER_INFO
        m.put("5edaebe95e2a6", this::hiddenChats);    // CHAT_LETTER
        m.put("5ec8fe25ba9c5", this::nearby);         // BUCK_CIRCLE_RIDERS
        m.put("5f740052227bb", this::seek);           // SEEK
    }

    private List<JSONObject> others(int me) {
        return s.t("users").where(u -> u.getIntValue("id") != me && !s.has("blacks", me, u.getIntValue("id")));
    }

    /** ATTENTION / USER_ADDONS_FOLLOW: user_id → {follow: 1|0} (toggles). */
    private Object follow(Req r) {
        int me = r.meId();
        int target = s.userOrFail(r.num("user_id")).getIntValue("id");
        Req.failIf(target == me, "不能关注自己");
        boolean on = s.toggle("follows", me, target, 0);
        r.msg(on ? "关注成功" : "取消关注成功");
        return row("follow", on ? 1 : 0);
    }

    /**
     * ATTENTION_FAN_LIST: type (1 people I follow, 2 my fans), keywords, page → paged {user_id,
     * head_img, user_nickname, create_time, is_follow (they follow me), is_fan_follow (I follow
     * them), fans_id (their user id)}, as the follow and fan adapters read them.
     */
    private Object followsAndFans(Req r) {
        int me = r.meId();
        boolean fans = r.num("type") == 2;
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject f : Store.newestFirst(s.t("follows").where(x -> x.getIntValue(fans ? "target" : "user_id") == me))) {
            int other = f.getIntValue(fans ? "user_id" : "target");
            JSONObject item = s.brief(other);
            if (item.getString("user_nickname").contains(r.str("keywords"))) {
                items.add(item.fluentPut("create_time", f.getString("create_time")).fluentPut("fans_id", other)
                        .fluentPut("is_follow", s.follows(other, me) ? 1 : 0).fluentPut("is_fan_follow", s.follows(me, other) ? 1 : 0));
            }
        }
        return Store.paged(r, items);
    }

    /**
     * RECOMMEND_FRIEND: type (1 follows tab, 2 fans tab: people I don't follow; 3 add-friend: people
     * not yet my friends) → up to 10 {id, head_img, user_nickname, age, brand, series, shortname},
     * same city first.
     */
    private Object recommend(Req r) {
        int me = r.meId();
        int city = r.me().getIntValue("address_citycode");
        return others(me).stream()
                .filter(u -> r.num("type") == 3 ? !s.friends(me, u.getIntValue("id")) : !s.follows(me, u.getIntValue("id")))
                .sorted(Comparator.comparing((JSONObject u) -> u.getIntValue("address_citycode") != city)
                        .thenComparing(u -> -s.count("follows", "target", u.getIntValue("id"))))
                .limit(Store.PAGE_SIZE).map(this::card).collect(Collectors.toList());
    }

    /** A user with car and city: brief + brand, series, shortname (city name), autograph. */
    private JSONObject card(JSONObject u) {
        return s.brief(u.getIntValue("id")).fluentPut("brand", s.brandName(u.getIntValue("brand_id")))
                .fluentPut("series", s.seriesName(u.getIntValue("brand_id"), u.getIntValue("series_id")))
                .fluentPut("shortname", s.cityName(u.getIntValue("address_citycode"))).fluentPut("autograph", s(u, "autograph"));
    }

    /** ADD_FRIEND: class_id (user id), type=10 → {id} of the friend request (the other side approves it). */
    private Object askFriend(Req r) {
        int me = r.meId();
        int target = s.userOrFail(r.num("class_id")).getIntValue("id");
        Req.failIf(target == me, "不能添加自己为好友");
        Req.failIf(s.friends(me, target), "你们已经是好友了");
        Req.failIf(s.has("blacks", target, me), "对方拒绝添加好友");
        Req.failIf(s.t("requests").first(x -> "friend".equals(x.getString("kind")) && x.getIntValue("user_id") == me
                && x.getIntValue("to_user_id") == target && x.getIntValue("status") == 10) != null, "已发送过好友申请，请等待对方验证");
        JSONObject request = s.t("requests").add(row("kind", "friend", "user_id", me, "to_user_id", target,
                "status", 10, "content", "请求添加你为好友"));
        r.msg("好友申请已发送");
        return row("id", request.getIntValue("id"));
    }

    /** People a keyword finds: exact id, exact mobile (if allowed), nickname part (if allowed). */
    private List<JSONObject> find(Req r, String keywords) {
        int me = r.viewer();
        return others(me).stream().filter(u -> String.valueOf(u.getIntValue("id")).equals(keywords)
                || (u.getIntValue("by_mobile") == 1 && keywords.equals(u.getString("mobile")))
                || (u.getIntValue("by_nickname") == 1 && !keywords.isEmpty() && s(u, "user_nickname").contains(keywords)))
                .collect(Collectors.toList());
    }

    /**
     * ADDFRIEND: keywords → [{id, user_id, head_img, user_nickname, sex, age, autograph, brand, series,
     * shortname, is_friend, is_follow}].
     */
    private Object findPeople(Req r) {
        int me = r.meId();
        return find(r, r.need("keywords", "请输入手机号或昵称")).stream().map(u -> card(u)
                .fluentPut("is_friend", s.friends(me, u.getIntValue("id")) ? 1 : 0)
                .fluentPut("is_follow", s.follows(me, u.getIntValue("id")) ? 1 : 0)).collect(Collectors.toList());
    }

    /** FRIENDS_LIST: page, user_nickname → paged {id, head_img, user_nickname, sex, age}. */
    private Object friends(Req r) {
        int me = r.meId();
        return Store.paged(r, s.t("friends").where(x -> x.getIntValue("user_id") == me).stream()
                .map(x -> s.brief(x.getIntValue("target")))
                .filter(u -> u.getString("user_nickname").contains(r.str("user_nickname"))).collect(Collectors.toList()));
    }

    /** DELETE_FRIEND: f_id (the friend's user id) → {}. */
    private Object deleteFriend(Req r) {
        int me = r.meId();
        int other = r.num("f_id");
        Req.failIf(!s.friends(me, other), "对方不是你的好友");
        s.t("friends").removeWhere(x -> (x.getIntValue("user_id") == me && x.getIntValue("target") == other)
                || (x.getIntValue("user_id") == other && x.getIntValue("target") == me));
        r.msg("删除成功");
        return new JSONObject();
    }

    /**
     * EACH_OTHER_LIST: page, group_id (leaves out its members), user_nickname → paged mutual follows {id,
     * head_img, user_nickname}.
     */
    private Object mutual(Req r) {
        int me = r.meId();
        int group = r.num("group_id");
        return Store.paged(r, s.t("follows").where(x -> x.getIntValue("user_id") == me).stream()
                .map(x -> x.getIntValue("target"))
                .filter(other -> s.follows(other, me) && (group == 0 || !s.has("members", other, group)))
                .map(s::brief).filter(u -> u.getString("user_nickname").contains(r.str("user_nickname")))
                .collect(Collectors.toList()));
    }

    /**
     * BUCK_PARTICULARS: publish_id (the user shown), user_id (the viewer) → ParticularsBean with
     * tags_name and interest_ids_name as lists.
     */
    private Object profile(Req r) {
        JSONObject u = s.userOrFail(r.num("publish_id"));
        int id = u.getIntValue("id");
        int viewer = r.user != null ? r.meId() : r.num("user_id");
        JSONObject constellation = s.constellation(u.getString("birthday"));
        return card(u).fluentPut("background", s(u, "background"))
                .fluentPut("address_citycode", u.getIntValue("address_citycode"))
                .fluentPut("heart_number", s.t("likes").count(x -> x.getIntValue("owner") == id))
                .fluentPut("attention_number", s.count("follows", "user_id", id))
                .fluentPut("fan_number", s.count("follows", "target", id))
                .fluentPut("is_attention", s.follows(viewer, id) ? 1 : 0).fluentPut("is_friend", s.friends(viewer, id) ? 1 : 0)
                .fluentPut("is_black", s.has("blacks", viewer, id) ? 1 : 0)
                .fluentPut("tags_name", s.names("vip_tags", "tag_id", "tag", u.getString("tags")))
                .fluentPut("interest_ids_name", s.names("interests", "tag_id", "tag", u.getString("interest_ids")))
                .fluentPut("constellation_name", s(constellation, "name"));
    }

    /** BLACK_ADD / REMOVE_BLACKOUT: user_id → {is_black: 1|0} (toggles). */
    private Object black(Req r) {
        int me = r.meId();
        int target = s.userOrFail(r.num("user_id")).getIntValue("id");
        Req.failIf(target == me, "不能拉黑自己");
        boolean on = s.toggle("blacks", me, target, 0);
        r.msg(on ? "拉黑成功" : "已移出黑名单");
        return row("is_black", on ? 1 : 0);
    }

    /** BLACK_LIST: page → paged {id, user_id, head_img, user_nickname, create_time} (unblock with BLACK_ADD). */
    private Object blackList(Req r) {
        int me = r.meId();
        return Store.paged(r, Store.newestFirst(s.t("blacks").where(x -> x.getIntValue("user_id") == me)).stream()
                .map(x -> s.brief(x.getIntValue("target")).fluentPut("create_time", x.getString("create_time")))
                .collect(Collectors.toList()));
    }

    /**
     * PRIVATE_MESSAGE: to_user_id → {status, message}: 1 may chat; when not, the rule the target set
     * (3 only followers, 4 only mutual) or 0 with the reason.
     */
    private Object mayMessage(Req r) {
        int me = r.meId();
        JSONObject target = s.userOrFail(r.num("to_user_id"));
        int id = target.getIntValue("id");
        int rule = target.getIntValue("send_me_message");
        if (s.has("blacks", id, me)) {
            return row("status", 0, "message", "对方已将你拉黑，无法发送私信");
        }
        if (s.allowed(rule, id, me)) {
            return row("status", 1, "message", "");
        }
        String[] reasons = {"", "", "我关注的人才可以给我发私信", "关注我的人才可以给我发私信", "和我互相关注的人才可以给我发私信", "对方不接收私信"};
        return row("status", rule == 3 || rule == 4 ? rule : 0, "message", reasons[rule]);
    }

    /** SEARCH_USER: page, keywords → [{id, head_img, user_nickname}]. */
    private Object searchUser(Req r) {
        return Store.slice(r, find(r, r.str("keywords"))).stream().map(u -> s.brief(u.getIntValue("id")))
                .collect(Collectors.toList());
    }

    /** SINGLE_CORE / MESSAGE_IM_USER_INFO: ids (CSV, "car_" prefix allowed) → [{id, head_img, user_nickname}]. */
    private Object usersByIds(Req r) {
        return r.ids("ids").stream().filter(id -> s.user(id) != null).map(s::brief).collect(Collectors.toList());
    }

    /** CHAT_LETTER: → [user ids] whose private chats the letter list hides: the people I blocked. */
    private Object hiddenChats(Req r) {
        int me = r.meId();
        return s.t("blacks").where(x -> x.getIntValue("user_id") == me).stream().map(x -> x.getIntValue("target"))
                .collect(Collectors.toList());
    }

    /** Whether the user's age is in a "min-max" range; any age when there is no such range. */
    static boolean inAges(JSONObject u, String range) {
        if (!range.matches("\\d+-\\d+")) {
            return true;
        }
        String[] ages = range.split("-");
        return u.getIntValue("age") >= Integer.parseInt(ages[0]) && u.getIntValue("age") <= Integer.parseInt(ages[1]);
    }

    /** The profile row of nearby and seek lists. */
    private JSONObject rider(JSONObject u, double lat, double lng) {
        int id = u.getIntValue("id");
        JSONObject post = Store.newestFirst(s.t("posts").where(p -> p.getIntValue("user_id") == id)).stream()
                .filter(p -> !p.getJSONArray("images_url").isEmpty()).findFirst().orElse(null);
        List<Object> images = post == null ? new ArrayList<>()
                : post.getJSONArray("images_url").subList(0, Math.min(3, post.getJSONArray("images_url").size()));
        return card(u).fluentPut("constellation_name", s(s.constellation(u.getString("birthday")), "name"))
                .fluentPut("tags_name", String.join(",", s.names("vip_tags", "tag_id", "tag", u.getString("tags"))))
                .fluentPut("distance", Store.distance(lat, lng, u.getDoubleValue("lat"), u.getDoubleValue("lng")))
                .fluentPut("is_online", System.currentTimeMillis() - u.getLongValue("last_login") < 30 * 60 * 1000 ? 1 : 0)
                .fluentPut("dynamic", row("imgs", images)).fluentPut("checked", false);
    }

    /**
     * BUCK_CIRCLE_RIDERS: page, brand_id, series_id, color_id, sex (0 all), age ("min-max"), lon,
     * lat → paged NearByBean rows, nearest first; riders whose position is unknown come last.
     */
    private Object nearby(Req r) {
        double lat = r.dbl("lat"), lng = r.dbl("lon");
        List<JSONObject> riders = others(r.viewer()).stream()
                .filter(u -> r.num("brand_id") == 0 || u.getIntValue("brand_id") == r.num("brand_id"))
                .filter(u -> r.num("series_id") == 0 || u.getIntValue("series_id") == r.num("series_id"))
                .filter(u -> r.num("color_id") == 0 || u.getIntValue("color_id") == r.num("color_id"))
                .filter(u -> r.num("sex") == 0 || u.getIntValue("sex") == r.num("sex"))
                .filter(u -> inAges(u, r.str("age")))
                .sorted(Comparator.comparing(u -> u.getDoubleValue("lat") == 0 && u.getDoubleValue("lng") == 0
                        ? Double.MAX_VALUE : Double.parseDouble(Store.distance(lat, lng, u.getDoubleValue("lat"), u.getDoubleValue("lng")))))
                .map(u -> rider(u, lat, lng))
                .collect(Collectors.toList());
        return Store.paged(r, riders);
    }

    /**
     * SEEK (filtered people search): page, sex (""/0 all, 1, 2), age ("min-max"), city (city name),
     * constellation_id, industry_id, tags (personal tag ids), interest_ids (each an id CSV, any of)
     * → paged {user_id, head_img, user_nickname, age, sex, constellation_name, tags_name (CSV), …}.
     */
    private Object seek(Req r) {
        int me = r.meId();
        List<JSONObject> found = others(me).stream()
                .filter(u -> r.num("sex") == 0 || u.getIntValue("sex") == r.num("sex"))
                .filter(u -> inAges(u, r.str("age")))
                .filter(u -> !r.has("city") || r.str("city").equals(s.cityName(u.getIntValue("address_citycode")))
                        || s(u, "address").contains(r.str("city")))
                .filter(u -> anyOf(r.str("constellation_id"), s(s.constellation(u.getString("birthday")), "id")))
                .filter(u -> anyOf(r.str("industry_id"), String.valueOf(u.getIntValue("industry_id"))))
                .filter(u -> anyOf(r.str("tags"), u.getString("tags")))
                .filter(u -> anyOf(r.str("interest_ids"), u.getString("interest_ids")))
                .map(u -> rider(u, r.me().getDoubleValue("lat"), r.me().getDoubleValue("lng")))
                .collect(Collectors.toList());
        return Store.paged(r, found);
    }

    private static boolean anyOf(String wanted, String held) {
        List<String> want = Store.csv(wanted);
        return want.isEmpty() || Store.csv(held).stream().anyMatch(want::contains);
    }
}
