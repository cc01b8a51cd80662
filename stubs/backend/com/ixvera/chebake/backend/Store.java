/*
 * Stand-in for the app's backend (not rebuilt here): the in-memory state of the loopback server,
 * loaded with the reference lists and sample users of seed.json.
 */
package com.ixvera.chebake.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * All state of the stand-in backend: tables of JSON rows, the seed reference lists, uploaded
 * files, and the helpers every area shares (relations, visibility, user views, paging).
 */
final class Store {

    /** A table of rows keyed by their "id"; new rows get the next free id and a create_time. */
    static final class Table extends LinkedHashMap<Integer, JSONObject> {
        private int next = 1;

        JSONObject add(JSONObject row) {
            int id = row.containsKey("id") ? row.getIntValue("id") : next;
            next = Math.max(next, id + 1);
            row.put("id", id);
            row.putIfAbsent("create_time", now());
            put(id, row);
            return row;
        }

        List<JSONObject> where(Predicate<JSONObject> test) {
            return values().stream().filter(test).collect(Collectors.toList());
        }

        JSONObject first(Predicate<JSONObject> test) {
            return values().stream().filter(test).findFirst().orElse(null);
        }

        int count(Predicate<JSONObject> test) {
            return (int) values().stream().filter(test).count();
        }

        void removeWhere(Predicate<JSONObject> test) {
            values().removeIf(test);
        }
    }

    static final int PAGE_SIZE = 10;
    static final int VIDEO = 1, DYNAMIC = 2, GROUP = 3;

    /** Host part of every file URL, e.g. "http://127.0.0.1:8080". */
    final String host;
    final JSONObject seed;
    private final Map<String, Table> tables = new HashMap<>();
    /** Uploaded bytes by object name (the last path part of the URL). */
    final Map<String, byte[]> files = new HashMap<>();
    /** File names the seed refers to; served as generated placeholders. */
    final Set<String> seededFiles = new HashSet<>();
    /** SMS codes by mobile and purpose ("1:138..." = register). */
    final Map<String, String> codes = new HashMap<>();
    /** STS tokens handed out by OSS_PROOF, accepted by the upload. */
    final Set<String> ossTokens = new HashSet<>();
    /** Search counts by word, for the hot search list. */
    final Map<String, Integer> searches = new LinkedHashMap<>();

    Store(String host) {
        this.host = host;
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            seed = (JSONObject) resolveFiles(JSON.parseObject(new String(StandInBackend.readAll(in), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException("seed.json", e);
        }
        // The user agreement as a page: the welcome notice links to it.
        files.put("register_protocol.html", seed.getJSONObject("agreements").getJSONObject("1").getString("value")
                .getBytes(StandardCharsets.UTF_8));
        for (Object word : seed.getJSONArray("hot_search")) {
            searches.put((String) word, 0);
        }
        for (String name : Arrays.asList("users", "videos", "posts", "events", "follows")) {
            for (Object row : seed.getJSONArray(name)) {
                t(name).add((JSONObject) row);
            }
        }
        for (JSONObject user : t("users").values()) {
            setDefaults(user);
        }
        for (JSONObject event : t("events").values()) {
            event.put("group_id", newGroup(event.getIntValue("user_id"), event.getString("title"), event.getString("img"),
                    new ArrayList<>()).getIntValue("id"));
        }
    }

    /** Turns every "/files/x" string of the seed into a URL on this server and remembers x. */
    private Object resolveFiles(Object value) {
        if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            object.replaceAll((key, item) -> resolveFiles(item));
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            array.replaceAll(this::resolveFiles);
        } else if (value instanceof String && ((String) value).startsWith("/files/")) {
            seededFiles.add(((String) value).substring(7));
            return host + value;
        }
        return value;
    }

    Table t(String name) {
        return tables.computeIfAbsent(name, key -> new Table());
    }

    JSONArray list(String seedKey) {
        return seed.getJSONArray(seedKey);
    }

    String fileUrl(String name) {
        return host + "/files/" + name;
    }

    // ------------------------------------------------------------------ rows and values

    static JSONObject row(Object... keyValues) {
        JSONObject row = new JSONObject(true);
        for (int i = 0; i < keyValues.length; i += 2) {
            row.put((String) keyValues[i], keyValues[i + 1]);
        }
        return row;
    }

    static String now() {
        return time(System.currentTimeMillis());
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    static String s(JSONObject row, String key) {
        String value = row == null ? null : row.getString(key);
        return value == null ? "" : value;
    }

    static List<String> csv(String text) {
        List<String> items = new ArrayList<>();
        for (String item : (text == null ? "" : text).split(",")) {
            if (!item.trim().isEmpty()) {
                items.add(item.trim());
            }
        }
        return items;
    }

    /** Km between two points, "0.00" when either is unknown. */
    static String distance(double lat1, double lng1, double lat2, double lng2) {
        if ((lat1 == 0 && lng1 == 0) || (lat2 == 0 && lng2 == 0)) {
            return "0.00";
        }
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return String.format(Locale.ROOT, "%.2f", 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    /** Page {@code page} (from 1, size 10) of a list; the whole list when the screen sends no page. */
    static <T> List<T> slice(Req r, List<T> items) {
        if (!r.has("page")) {
            return items;
        }
        int from = Math.max(0, (r.num("page") - 1) * PAGE_SIZE);
        return from >= items.size() ? new ArrayList<>() : items.subList(from, Math.min(items.size(), from + PAGE_SIZE));
    }

    /** The "paged object" of the screens: {"data":[...], "total":n}. */
    static JSONObject paged(Req r, List<?> items) {
        return row("data", slice(r, items), "total", items.size());
    }

    static <T> List<T> newestFirst(List<T> rows) {
        List<T> copy = new ArrayList<>(rows);
        java.util.Collections.reverse(copy);
        return copy;
    }

    // ------------------------------------------------------------------ relations

    /** The row of a relation table (follows, friends, blacks, likes, collects, joins, members). */
    JSONObject rel(String table, int userId, int target, int type) {
        return t(table).first(x -> x.getIntValue("user_id") == userId && x.getIntValue("target") == target
                && x.getIntValue("type") == type);
    }

    boolean has(String table, int userId, int target) {
        return rel(table, userId, target, 0) != null;
    }

    /** Flips a relation and tells whether it is now on. */
    boolean toggle(String table, int userId, int target, int type, Object... extra) {
        JSONObject row = rel(table, userId, target, type);
        if (row != null) {
            t(table).remove(row.getIntValue("id"));
            return false;
        }
        JSONObject added = row("user_id", userId, "target", target);
        if (type != 0) {
            added.put("type", type);
        }
        for (int i = 0; i < extra.length; i += 2) {
            added.put((String) extra[i], extra[i + 1]);
        }
        t(table).add(added);
        return true;
    }

    int count(String table, String field, int value) {
        return t(table).count(x -> x.getIntValue(field) == value);
    }

    boolean follows(int userId, int target) {
        return has("follows", userId, target);
    }

    boolean friends(int userId, int target) {
        return has("friends", userId, target);
    }

    /**
     * Whether {@code viewer} passes the owner's rule: 1 everyone, 2 people the owner follows,
     * 3 the owner's followers, 4 mutual follows, 5 nobody but the owner, 6 the owner's friends.
     */
    boolean allowed(int rule, int owner, int viewer) {
        return owner == viewer || rule <= 1 || rule == 2 && follows(owner, viewer) || rule == 3 && follows(viewer, owner)
                || rule == 4 && follows(owner, viewer) && follows(viewer, owner) || rule == 6 && friends(owner, viewer);
    }

    // ------------------------------------------------------------------ users

    JSONObject user(int id) {
        return t("users").get(id);
    }

    JSONObject userOrFail(int id) {
        JSONObject user = user(id);
        Req.failIf(user == null, "用户不存在");
        return user;
    }

    /** Fills what a new or seeded user lacks: token, names, avatar, invite code, privacy switches (all on). */
    void setDefaults(JSONObject user) {
        int id = user.getIntValue("id");
        user.putIfAbsent("user_token", java.util.UUID.randomUUID().toString().replace("-", ""));
        user.putIfAbsent("user_name", "user" + id);
        user.putIfAbsent("user_nickname", "车友" + id);
        user.putIfAbsent("head_img", seed.getString("default_avatar"));
        user.putIfAbsent("invite_code", "CB" + (100000 + id));
        for (String key : Arrays.asList("by_mobile", "by_nickname", "by_qrcode", "who_can_see", "send_me_message")) {
            user.putIfAbsent(key, 1);
        }
    }

    /** id, user_id, head_img, user_nickname, sex, age: the part of a user every list shows. */
    JSONObject brief(int userId) {
        JSONObject u = user(userId);
        return row("id", userId, "user_id", userId, "head_img", s(u, "head_img"),
                "user_nickname", s(u, "user_nickname"), "sex", u == null ? 0 : u.getIntValue("sex"),
                "age", u == null ? 0 : u.getIntValue("age"));
    }

    /** Names of seed entries whose {@code idKey} is in the CSV of ids. */
    List<String> names(String seedKey, String idKey, String nameKey, String ids) {
        List<String> wanted = csv(ids);
        List<String> names = new ArrayList<>();
        for (Object item : list(seedKey)) {
            JSONObject entry = (JSONObject) item;
            if (wanted.contains(entry.getString(idKey))) {
                names.add(entry.getString(nameKey));
            }
        }
        return names;
    }

    JSONObject seedEntry(String seedKey, String idKey, Object id) {
        for (Object item : list(seedKey)) {
            if (String.valueOf(id).equals(((JSONObject) item).getString(idKey))) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    /** Brand and series names of a user's car, from the ids it holds. */
    String brandName(int brandId) {
        return s(seedEntry("brands", "brand_id", brandId), "brand");
    }

    String seriesName(int brandId, int seriesId) {
        JSONObject brand = seedEntry("brands", "brand_id", brandId);
        for (Object item : brand == null ? new JSONArray() : brand.getJSONArray("series")) {
            if (((JSONObject) item).getIntValue("series_id") == seriesId) {
                return ((JSONObject) item).getString("series");
            }
        }
        return "";
    }

    /** City name by id (the seed gives each city its zip code as id). */
    String cityName(int cityId) {
        for (Object province : list("sites")) {
            for (Object city : ((JSONObject) province).getJSONArray("city")) {
                if (((JSONObject) city).getIntValue("id") == cityId) {
                    return ((JSONObject) city).getString("name");
                }
            }
        }
        return "";
    }

    /** Constellation of a "Y-M-D" birthday (a time after it is ignored), or null. */
    JSONObject constellation(String birthday) {
        String date = birthday == null ? "" : birthday.trim().split(" ")[0];
        if (!date.matches("\\d+-\\d+-\\d+")) {
            return null;
        }
        String[] parts = date.split("-");
        String monthDay = String.format(Locale.ROOT, "%02d-%02d", Integer.parseInt(parts[1]), Integer.parseInt(parts[2]));
        JSONObject found = null;
        for (Object item : list("constellations")) {
            if (monthDay.compareTo(((JSONObject) item).getString("from")) >= 0) {
                found = (JSONObject) item;
            }
        }
        return found;
    }

    // ------------------------------------------------------------------ comments (videos and dynamics)

    /** A comment with both key sets the screens read (video: uid/nickname/avatar, dynamic: user_id/user_nickname/head_img). */
    JSONObject commentView(JSONObject c) {
        JSONObject author = user(c.getIntValue("user_id"));
        return row("id", c.getIntValue("id"), "uid", c.getIntValue("user_id"), "user_id", c.getIntValue("user_id"),
                "nickname", s(author, "user_nickname"), "user_nickname", s(author, "user_nickname"),
                "avatar", s(author, "head_img"), "head_img", s(author, "head_img"), "content", s(c, "content"),
                "create_time", s(c, "create_time"), "parent_id", c.getIntValue("parent_id"),
                "to_user_id", c.getIntValue("to_user_id"),
                "to_user_nickname", s(user(c.getIntValue("to_user_id")), "user_nickname"));
    }

    /** {total, data:[top-level comments, newest first, each with child:[replies, oldest first]]}. */
    JSONObject commentTree(Req r, int type, int target) {
        List<JSONObject> all = t("comments").where(c -> c.getIntValue("type") == type && c.getIntValue("target") == target);
        List<JSONObject> top = new ArrayList<>();
        for (JSONObject c : newestFirst(all)) {
            if (c.getIntValue("root_id") == 0) {
                top.add(commentView(c).fluentPut("child", all.stream()
                        .filter(x -> x.getIntValue("root_id") == c.getIntValue("id"))
                        .map(this::commentView).collect(Collectors.toList())));
            }
        }
        return row("total", all.size(), "data", slice(r, top));
    }

    /** content, parent_id (0 or a comment on the same item), to_user_id → the new comment. */
    JSONObject addComment(Req r, int type, int target, int owner) {
        int me = r.meId();
        String content = r.need("content", "请输入评论内容");
        int parentId = r.num("parent_id");
        JSONObject parent = parentId == 0 ? null : t("comments").get(parentId);
        Req.failIf(parentId != 0 && (parent == null || parent.getIntValue("target") != target
                || parent.getIntValue("type") != type), "评论不存在");
        int root = parent == null ? 0 : parent.getIntValue("root_id") != 0 ? parent.getIntValue("root_id") : parentId;
        int toUser = r.num("to_user_id") != 0 ? r.num("to_user_id") : parent != null ? parent.getIntValue("user_id") : owner;
        JSONObject comment = t("comments").add(row("type", type, "target", target, "owner", owner, "user_id", me,
                "parent_id", parentId, "root_id", root, "to_user_id", toUser, "content", content));
        r.msg("评论成功");
        return commentView(comment);
    }

    /** comment_id (or id): a comment of mine or on my item goes, with its replies. */
    JSONObject deleteComment(Req r, int type) {
        int me = r.meId();
        int id = r.has("comment_id") ? r.num("comment_id") : r.num("id");
        JSONObject c = t("comments").get(id);
        Req.failIf(c == null || c.getIntValue("type") != type, "评论不存在");
        Req.failIf(c.getIntValue("user_id") != me && c.getIntValue("owner") != me, "只能删除自己的评论");
        t("comments").removeWhere(x -> x.getIntValue("id") == id || x.getIntValue("root_id") == id);
        r.msg("删除成功");
        return new JSONObject();
    }

    /** Removes the likes, collects and comments of a deleted video or dynamic. */
    void dropTarget(int type, int target) {
        for (String table : Arrays.asList("likes", "collects", "comments")) {
            t(table).removeWhere(x -> x.getIntValue("type") == type && x.getIntValue("target") == target);
        }
    }

    // ------------------------------------------------------------------ pictures and groups

    /** A registered picture (PICTURE_ID) by id, or null. */
    JSONObject picture(String id) {
        try {
            if (id == null) {
                return null;
            }
            JSONObject picture = t("pictures").get(Integer.parseInt(id.trim()));
            return picture == null || picture.getIntValue("deleted") == 1 ? null : picture;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** A chat group with its owner and members; its IM id is 100000 + id. */
    JSONObject newGroup(int owner, String name, String img, List<Integer> members) {
        JSONObject group = t("groups").add(row("owner", owner, "name", name, "img", img));
        group.put("group_im_id", String.valueOf(100000 + group.getIntValue("id")));
        addMember(group.getIntValue("id"), owner);
        for (int member : members) {
            addMember(group.getIntValue("id"), member);
        }
        return group;
    }

    void addMember(int groupId, int userId) {
        if (!has("members", userId, groupId)) {
            t("members").add(row("user_id", userId, "target", groupId, "is_top", 10, "is_disturb", 10));
        }
    }

    /** Removes a group with its members, collects and pending join requests. */
    void dropGroup(int groupId) {
        t("groups").remove(groupId);
        t("members").removeWhere(x -> x.getIntValue("target") == groupId);
        t("collects").removeWhere(x -> x.getIntValue("type") == GROUP && x.getIntValue("target") == groupId);
        t("requests").removeWhere(x -> x.getIntValue("group_id") == groupId);
    }

    /** Adds a system message to a user's notification list; the row, to give it a link. */
    JSONObject notice(int userId, String title, String content) {
        return t("notices").add(row("user_id", userId, "title", title, "content", content, "link", "", "is_read", 0));
    }

    /** Adds or removes coins and writes the record line. */
    void coins(int userId, int change, String remark) {
        JSONObject user = userOrFail(userId);
        user.put("coins", user.getIntValue("coins") + change);
        t("records").add(row("user_id", userId, "change_money", (change > 0 ? "+" : "") + change, "remark", remark));
    }
}
