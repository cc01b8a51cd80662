/*
 * Stand-in for the app's backend (not rebuilt here): dynamics (posts of the 车友圈) with likes,
 * collects and comments.
 */
package com.ixvera.chebake.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.ixvera.chebake.backend.Store.DYNAMIC;
import static com.ixvera.chebake.backend.Store.row;
import static com.ixvera.chebake.backend.Store.s;

/** Posting, the dynamic lists (BuckCircleBean rows), toggles, detail and comments. */
final class Dynamics extends Area {

    Dynamics(Store s) {
        super(s);
    }

    @Override
    void routes(Map<String, Handler> m) {
        m.put("5e4178001e30c", this::publish);        // UPLOADING
        m.put("5e422aae53cc9", this::circle);         // BUCK_CIRCLE_LIST
        m.put("5ec265f4040d4", this::byTags);         // BUCK_INTEREST_LIST
        m.put("5e425d51cab57", this::ofUser);         // DYNAMIC_LIST
        m.put("5ec8e924e10d7", this::collected);      // COLLECTDYNAMIC
        m.put("5e427b5b582ca", this::like);           // DYNAMIC_PRAISE
        m.put("5ec896ad6556b", this::collect);        // DYNAMIC_COLLECT
        m.put("5e4189071a83a", this::delete);         // DELETE_DYNAMIC
        m.put("5e4182dc14918", this::details);        // DYNAMIC_DETAILS
        m.put("5e426690836a9", this::comments);       // COMMENT_LIST
        m.put("5e425f848db17", this::comment);        // PUBLISH_COMMENT
        m.put("5e42754850b0b", this::deleteComment);  // DELETE
    }

    private JSONObject post(int id) {
        JSONObject post = s.t("posts").get(id);
        Req.failIf(post == null, "动态不存在");
        return post;
    }

    /** The post's own rule (look_privacy) and its author's (who_can_see) both let the viewer in. */
    private boolean visible(JSONObject p, int viewer) {
        int owner = p.getIntValue("user_id");
        return s.allowed(p.getIntValue("look_privacy"), owner, viewer)
                && s.allowed(s.user(owner).getIntValue("who_can_see"), owner, viewer) && !s.has("blacks", viewer, owner);
    }

    /** The BuckCircleBean / InterestBean / MyDynamicBean row of a post. */
    private JSONObject view(JSONObject p, int viewer, double lat, double lng) {
        int id = p.getIntValue("id");
        JSONObject author = s.brief(p.getIntValue("user_id"));
        JSONObject category = s.seedEntry("post_categories", "aid", p.getIntValue("type_id"));
        return author.fluentPut("id", id).fluentPut("content", s(p, "content"))
                .fluentPut("images_url", p.getJSONArray("images_url"))
                .fluentPut("car_info", s(p, "car_info"))
                .fluentPut("create_time", s(p, "create_time"))
                .fluentPut("distance", Store.distance(lat, lng, p.getDoubleValue("lat"), p.getDoubleValue("lng")))
                .fluentPut("is_zan", s.rel("likes", viewer, id, DYNAMIC) != null ? 1 : 0)
                .fluentPut("zan_count", s.t("likes").count(x -> x.getIntValue("type") == DYNAMIC
                        && x.getIntValue("target") == id))
                .fluentPut("is_collect", s.rel("collects", viewer, id, DYNAMIC) != null ? 1 : 0)
                .fluentPut("comment_count", s.t("comments").count(x -> x.getIntValue("type") == DYNAMIC
                        && x.getIntValue("target") == id))
                .fluentPut("tags_name", s(p, "tags")).fluentPut("type_id", p.getIntValue("type_id"))
                .fluentPut("type_name", s(category, "name")).fluentPut("city_id", p.getIntValue("city_id"))
                .fluentPut("brand_id", p.getIntValue("brand_id")).fluentPut("series_id", p.getIntValue("series_id"))
                .fluentPut("look_privacy", p.getIntValue("look_privacy"));
    }

    private List<JSONObject> list(Req r, Predicate<JSONObject> test) {
        int viewer = r.viewer();
        return Store.newestFirst(s.t("posts").where(p -> visible(p, viewer) && test.test(p))).stream()
                .map(p -> view(p, viewer, r.dbl("lat"), r.dbl("lon"))).collect(Collectors.toList());
    }

    /**
     * UPLOADING: content, images (picture id CSV), type_id, brand_id, series_id, look_privacy
     * (0/1 all, 2 people I follow, 3 my followers, 4 mutual, 5 only me, 6 my friends), tags (label names CSV),
     * city_id, lon, lat, car_info, images_url → the new post row.
     */
    private Object publish(Req r) {
        int me = r.meId();
        JSONArray urls = new JSONArray();
        for (String id : Store.csv(r.str("images"))) {
            JSONObject picture = s.picture(id);
            Req.failIf(picture == null, "图片不存在");
            urls.add(picture.getString("path"));
        }
        Req.failIf(!r.has("content") && urls.isEmpty(), "请输入内容");
        JSONObject post = s.t("posts").add(row("user_id", me, "content", r.str("content"), "images", r.str("images"),
                "images_url", urls, "type_id", r.num("type_id"), "brand_id", r.num("brand_id"),
                "series_id", r.num("series_id"), "look_privacy", r.num("look_privacy"), "tags", r.str("tags"),
                "city_id", r.num("city_id"), "lat", r.dbl("lat"), "lng", r.dbl("lon"), "car_info", r.str("car_info")));
        r.msg("发布成功");
        return view(post, me, r.dbl("lat"), r.dbl("lon"));
    }

    /**
     * BUCK_CIRCLE_LIST: page, bk_type (0 all, 1 city_id, 2 people I follow), brand_id, series_id,
     * model_id, keywords, lon, lat, login_user_id, city_id → paged rows, newest first.
     */
    private Object circle(Req r) {
        int viewer = r.viewer();
        int type = r.num("bk_type");
        String word = r.str("keywords");
        return Store.paged(r, list(r, p -> (type != 1 || p.getIntValue("city_id") == r.num("city_id"))
                && (type != 2 || s.follows(viewer, p.getIntValue("user_id")))
                && (r.num("brand_id") == 0 || p.getIntValue("brand_id") == r.num("brand_id"))
                && (r.num("series_id") == 0 || p.getIntValue("series_id") == r.num("series_id"))
                && (r.num("model_id") == 0 || p.getIntValue("model_id") == 0 || p.getIntValue("model_id") == r.num("model_id"))
                && (s(p, "content").contains(word) || s(p, "tags").contains(word)
                || s(s.user(p.getIntValue("user_id")), "user_nickname").contains(word))));
    }

    /**
     * BUCK_INTEREST_LIST: page, tags (CSV of VIP_LABEL tag ids, as the interest filter sends them;
     * any of; "" = all), lon, lat → paged rows of the posts whose author carries one of those
     * member labels, with the author's labels as tags_name.
     */
    private Object byTags(Req r) {
        List<String> wanted = Store.csv(r.str("tags"));
        return Store.paged(r, list(r, p -> wanted.isEmpty() || Store.csv(authorTags(p)).stream().anyMatch(wanted::contains))
                .stream().map(row -> row.fluentPut("tags_name", String.join(",", s.names("vip_tags", "tag_id", "tag",
                        authorTags(row))))).collect(Collectors.toList()));
    }

    private String authorTags(JSONObject post) {
        return s.user(post.getIntValue("user_id")).getString("tags");
    }

    /** DYNAMIC_LIST: page, publish_id (whose posts), login_user_id → paged rows. */
    private Object ofUser(Req r) {
        int owner = r.num("publish_id");
        return Store.paged(r, list(r, p -> p.getIntValue("user_id") == owner));
    }

    /**
     * COLLECTDYNAMIC: page → paged rows of the posts I collected, with collect_id and vip; collect_id
     * is the post's id, since the app likes, un-collects and opens the post by it.
     */
    private Object collected(Req r) {
        int me = r.meId();
        return Store.paged(r, Store.newestFirst(s.t("collects").where(x -> x.getIntValue("user_id") == me
                && x.getIntValue("type") == DYNAMIC)).stream()
                .filter(x -> s.t("posts").get(x.getIntValue("target")) != null && visible(s.t("posts")
                        .get(x.getIntValue("target")), me))
                .map(x -> view(s.t("posts").get(x.getIntValue("target")), me, 0, 0).fluentPut("collect_id", x.getIntValue("target"))
                        .fluentPut("vip", s.t("certifications").count(c -> c.getIntValue("status") == 1
                                && c.getIntValue("user_id") == s.t("posts").get(x.getIntValue("target")).getIntValue("user_id"))))
                .collect(Collectors.toList()));
    }

    /** DYNAMIC_PRAISE: id, to_user_id → msg "点赞成功" | "取消成功", {is_zan, zan_count}. */
    private Object like(Req r) {
        int me = r.meId();
        JSONObject post = post(r.num("id"));
        boolean on = s.toggle("likes", me, post.getIntValue("id"), DYNAMIC, "owner", post.getIntValue("user_id"));
        r.msg(on ? "点赞成功" : "取消成功");
        JSONObject view = view(post, me, 0, 0);
        return row("is_zan", view.getIntValue("is_zan"), "zan_count", view.getIntValue("zan_count"));
    }

    /** DYNAMIC_COLLECT: id → msg "收藏成功" | "取消收藏成功", {is_collect}. */
    private Object collect(Req r) {
        int me = r.meId();
        boolean on = s.toggle("collects", me, post(r.num("id")).getIntValue("id"), DYNAMIC);
        r.msg(on ? "收藏成功" : "取消收藏成功");
        return row("is_collect", on ? 1 : 0);
    }

    /** DELETE_DYNAMIC: id (my post) → {}. */
    private Object delete(Req r) {
        JSONObject post = post(r.num("id"));
        Req.failIf(post.getIntValue("user_id") != r.meId(), "只能删除自己的动态");
        s.t("posts").remove(post.getIntValue("id"));
        s.dropTarget(DYNAMIC, post.getIntValue("id"));
        r.msg("删除成功");
        return new JSONObject();
    }

    /** DYNAMIC_DETAILS: id, lat, lon → the post row (same fields as the lists). */
    private Object details(Req r) {
        JSONObject post = post(r.num("id"));
        Req.failIf(!visible(post, r.viewer()), "无权查看该动态");
        return view(post, r.viewer(), r.dbl("lat"), r.dbl("lon"));
    }

    /**
     * COMMENT_LIST: id (the post), page → {total, data:[{id, user_id, head_img, user_nickname,
     * content, create_time, child:[{id, user_id, head_img, user_nickname, to_user_nickname, …}]}]}.
     */
    private Object comments(Req r) {
        return s.commentTree(r, DYNAMIC, post(r.num("id")).getIntValue("id"));
    }

    /** PUBLISH_COMMENT: id (the post), content, parent_id (0 or a comment id), to_user_id → the comment. */
    private Object comment(Req r) {
        JSONObject post = post(r.num("id"));
        return s.addComment(r, DYNAMIC, post.getIntValue("id"), post.getIntValue("user_id"));
    }

    /** DELETE (a dynamic's comment): comment_id (mine, or on my post) → {}; its replies go too. */
    private Object deleteComment(Req r) {
        return s.deleteComment(r, DYNAMIC);
    }
}
