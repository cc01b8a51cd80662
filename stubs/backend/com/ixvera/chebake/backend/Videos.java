/*
 * Stand-in for the app's backend (not rebuilt here): short videos with likes, collects,
 * comments, plays and search, and the publish of a recorded clip.
 */
package com.ixvera.chebake.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.ixvera.chebake.backend.Store.VIDEO;
import static com.ixvera.chebake.backend.Store.row;
import static com.ixvera.chebake.backend.Store.s;

/** Video feeds and lists (all TiktokBean rows), toggles, comments, plays, hot search words. */
final class Videos extends Area {

    Videos(Store s) {
        super(s);
    }

    @Override
    void routes(Map<String, Handler> m) {
        m.put("5db2515e4a5d8", this::recommended);    // VIDEO_LIST
        m.put("5dc222732af92", this::following);      // GET_USER_ATTENTION_VIDEO
        m.put("5ec774590d686", this::sameCity);       // CITY_VIDEO_LIST
        m.put("5ec77ab13ef19", this::byCar);          // CAR_VIDEO_LIST
        m.put("5f1b8e3d378e4", this::byLabel);        // LABEL_VIDEO_LIST
        m.put("5e6b5eccdff6b", this::search);         // SEARCH_VIDEO_NEW
        m.put("5ec7ac2b21830", this::ofUser);         // MY_VIDEO
        m.put("5db26cc4586fd", this::collected);      // COLLECT_VIDEO_LIST
        m.put("5deef67f81204", this::played);         // CAR_VIDEO_ADD_NUM
        m.put("5db26376dbd40", this::like);           // VIDEO_PRAISE
        m.put("5db267a6059aa", this::collect);        // VIDEO_COLLECTION
        m.put("5db26b1866354", this::comments);       // VIDEO_COMMENTARY_LIST
        m.put("5db268982240f", this::comment);        // VIDEO_COMMENTARY
        m.put("5deb1da2a19f0", this::deleteComment);  // DELETE_VIDEO_COMMENT
        m.put("5df32f8f15950", this::one);            // VIDEO_MESSAGE
        m.put("5dcf4d617f829", this::delete);         // DELETE_VIDEO
        m.put("5ed4b8e0b3886", this::hotWords);       // GET_HOT_SEARCH
        m.put("5f4e1c2b7a9d3", this::publish);        // the recorder's publish (the stand-in's own)
    }

    private JSONObject video(int id) {
        JSONObject video = s.t("videos").get(id);
        Req.failIf(video == null, "视频不存在");
        return video;
    }

    /** The TiktokBean / MyVideoBean / CollectVideo / VideoMessageBean row of a video. */
    JSONObject view(JSONObject v, int viewer, double lat, double lng) {
        int id = v.getIntValue("id");
        int owner = v.getIntValue("user_id");
        JSONObject author = s.user(owner);
        JSONObject cert = s.t("certifications").first(x -> x.getIntValue("user_id") == owner);
        String brand = s.brandName(v.getIntValue("brand_id"));
        String series = s.seriesName(v.getIntValue("brand_id"), v.getIntValue("series_id"));
        return row("id", id, "video_id", id, "user_id", owner, "video_url", s(v, "video_url"),
                "image_url", s(v, "image_url"), "file_name", s(v, "file_name"), "file_id", s(v, "file_id"),
                "label", v.getJSONArray("label"), "avatar", s(author, "head_img"),
                "user_nickname", s(author, "user_nickname"), "nickname", s(author, "user_nickname"),
                "is_focus", s.follows(viewer, owner) ? 1 : 0,
                "is_heart", s.rel("likes", viewer, id, VIDEO) != null ? 1 : 0,
                "is_collect", s.rel("collects", viewer, id, VIDEO) != null ? 1 : 0,
                "heart_number", s.t("likes").count(x -> x.getIntValue("type") == VIDEO && x.getIntValue("target") == id),
                "comment_number", s.t("comments").count(x -> x.getIntValue("type") == VIDEO && x.getIntValue("target") == id),
                "collect_number", s.t("collects").count(x -> x.getIntValue("type") == VIDEO && x.getIntValue("target") == id),
                "share_number", v.getIntValue("share_number"), "play_num", v.getIntValue("play_num"),
                "distance", Store.distance(lat, lng, v.getDoubleValue("lat"), v.getDoubleValue("lng")),
                "public_status", v.getIntValue("public_status"), "create_time", s(v, "create_time"),
                "brand_id", v.getIntValue("brand_id"), "series_id", v.getIntValue("series_id"),
                "model_id", v.getIntValue("model_id"), "brand", brand, "series", series,
                "brand_series", brand.isEmpty() ? "" : brand + "·" + series, "lat", v.getDoubleValue("lat"),
                "lng", v.getDoubleValue("lng"), "city_name", s(v, "city_name"),
                "vip", cert != null && cert.getIntValue("status") == 1 ? 1 : 0, "check", v.getIntValue("check"));
    }

    /** Videos the viewer may see (public, or their own; not of people they blocked), newest first, as views. */
    private List<JSONObject> list(Req r, Predicate<JSONObject> test) {
        int viewer = r.viewer();
        double lat = r.dbl("lat"), lng = r.dbl("lng");
        return Store.newestFirst(s.t("videos").where(v -> (v.getIntValue("public_status") == 1
                || v.getIntValue("user_id") == viewer)
                && !s.has("blacks", viewer, v.getIntValue("user_id")) && test.test(v))).stream()
                .map(v -> view(v, viewer, lat, lng)).collect(Collectors.toList());
    }

    private static List<JSONObject> nearestFirst(List<JSONObject> views) {
        views.sort(Comparator.comparing(x -> Double.parseDouble(x.getString("distance"))));
        return views;
    }

    /** VIDEO_LIST: page, login_user_id → paged TiktokBean rows, newest first. */
    private Object recommended(Req r) {
        return Store.paged(r, list(r, v -> true));
    }

    /** GET_USER_ATTENTION_VIDEO: page → paged videos of the people I follow. */
    private Object following(Req r) {
        int me = r.meId();
        return Store.paged(r, list(r, v -> s.follows(me, v.getIntValue("user_id"))));
    }

    /** CITY_VIDEO_LIST: page, lat, lng, city_name ("" = any city) → paged, nearest first. */
    private Object sameCity(Req r) {
        String city = r.str("city_name").replaceAll("市$", "");
        return Store.paged(r, nearestFirst(list(r, v -> s(v, "city_name").contains(city))));
    }

    /** CAR_VIDEO_LIST: page, lat, lng, brand_id, series_id, model_id (0/"" = any) → paged. */
    private Object byCar(Req r) {
        return Store.paged(r, list(r, v -> (r.num("brand_id") == 0 || v.getIntValue("brand_id") == r.num("brand_id"))
                && (r.num("series_id") == 0 || v.getIntValue("series_id") == r.num("series_id"))
                && (r.num("model_id") == 0 || v.getIntValue("model_id") == r.num("model_id"))));
    }

    /** LABEL_VIDEO_LIST: page, lat, lng, label → paged videos carrying the label. */
    private Object byLabel(Req r) {
        String label = r.need("label", "请选择标签");
        return Store.paged(r, list(r, v -> v.getJSONArray("label").contains(label)));
    }

    /** SEARCH_VIDEO_NEW: name, page, login_user_id → paged videos whose title, labels or author match. */
    private Object search(Req r) {
        String word = r.str("name");
        if (!word.isEmpty() && r.num("page") <= 1) {
            s.searches.merge(word, 1, Integer::sum);
        }
        return Store.paged(r, list(r, v -> s(v, "file_name").contains(word)
                || v.getJSONArray("label").stream().anyMatch(label -> String.valueOf(label).contains(word))
                || s(s.user(v.getIntValue("user_id")), "user_nickname").contains(word)));
    }

    /** MY_VIDEO: page, publish_id (whose videos), user_id → paged. */
    private Object ofUser(Req r) {
        int owner = r.has("publish_id") ? r.num("publish_id") : r.num("user_id");
        return Store.paged(r, list(r, v -> v.getIntValue("user_id") == owner));
    }

    /** COLLECT_VIDEO_LIST: page, lat, lng → paged videos I collected, latest collect first. */
    private Object collected(Req r) {
        int me = r.meId();
        return Store.paged(r, Store.newestFirst(s.t("collects").where(x -> x.getIntValue("user_id") == me
                && x.getIntValue("type") == VIDEO)).stream()
                .filter(x -> s.t("videos").get(x.getIntValue("target")) != null)
                .map(x -> view(s.t("videos").get(x.getIntValue("target")), me, r.dbl("lat"), r.dbl("lng"))
                        .fluentPut("collect_id", x.getIntValue("id")))
                .collect(Collectors.toList()));
    }

    /** CAR_VIDEO_ADD_NUM: video_id → {play_num}. */
    private Object played(Req r) {
        JSONObject video = video(r.num("video_id"));
        video.put("play_num", video.getIntValue("play_num") + 1);
        return row("play_num", video.getIntValue("play_num"));
    }

    /** VIDEO_PRAISE: video_id, to_user_id → msg "点赞成功" | "取消点赞成功", {is_heart, heart_number}. */
    private Object like(Req r) {
        int me = r.meId();
        JSONObject video = video(r.num("video_id"));
        boolean on = s.toggle("likes", me, video.getIntValue("id"), VIDEO, "owner", video.getIntValue("user_id"));
        r.msg(on ? "点赞成功" : "取消点赞成功");
        JSONObject view = view(video, me, 0, 0);
        return row("is_heart", view.getIntValue("is_heart"), "heart_number", view.getIntValue("heart_number"));
    }

    /** VIDEO_COLLECTION: video_id → msg "收藏成功" | "取消收藏成功", {is_collect, collect_number}. */
    private Object collect(Req r) {
        int me = r.meId();
        JSONObject video = video(r.num("video_id"));
        boolean on = s.toggle("collects", me, video.getIntValue("id"), VIDEO);
        r.msg(on ? "收藏成功" : "取消收藏成功");
        JSONObject view = view(video, me, 0, 0);
        return row("is_collect", view.getIntValue("is_collect"), "collect_number", view.getIntValue("collect_number"));
    }

    /** VIDEO_COMMENTARY_LIST: video_id, page → {total, data:[CommentBean with child[]]}. */
    private Object comments(Req r) {
        return s.commentTree(r, VIDEO, video(r.num("video_id")).getIntValue("id"));
    }

    /** VIDEO_COMMENTARY: video_id, content, parent_id ("0" or a comment id), to_user_id → the comment. */
    private Object comment(Req r) {
        JSONObject video = video(r.num("video_id"));
        return s.addComment(r, VIDEO, video.getIntValue("id"), video.getIntValue("user_id"));
    }

    /** DELETE_VIDEO_COMMENT: comment_id (mine, or on my video) → {}; its replies go too. */
    private Object deleteComment(Req r) {
        return s.deleteComment(r, VIDEO);
    }

    /** VIDEO_MESSAGE: video_id → VideoMessageBean (the TiktokBean row of the video). */
    private Object one(Req r) {
        return view(video(r.num("video_id")), r.viewer(), r.dbl("lat"), r.dbl("lng"));
    }

    /** DELETE_VIDEO: id (CSV, "12,") of my videos → {}. */
    private Object delete(Req r) {
        int me = r.meId();
        List<Integer> ids = r.ids("id");
        for (int id : ids) {
            Req.failIf(video(id).getIntValue("user_id") != me, "只能删除自己的视频");
        }
        Req.failIf(ids.isEmpty(), "请选择视频");
        for (int id : ids) {
            s.t("videos").remove(id);
            s.dropTarget(VIDEO, id);
        }
        r.msg("删除成功");
        return new JSONObject();
    }

    /**
     * The publish of TCVideoRecordActivity, the stand-in's own (no endpoint is named in the code):
     * video (the clip, multipart; the recorder stand-in writes text), music (its url), tag_ids (CSV
     * of video tag ids), uploadkey and token (the user's session token) → the user's new video,
     * public and checked, its clip served under /files/.
     */
    private Object publish(Req r) {
        JSONObject user = s.t("users").first(x -> r.str("token").equals(x.getString("user_token")));
        Req.failIf(user == null, "请先登录");
        Req.failIf(!r.has("video"), "请上传视频");
        String name = UUID.randomUUID().toString().replace("-", "") + ".mp4";
        s.files.put(name, r.params.get("video").getBytes(StandardCharsets.UTF_8));
        List<Integer> tags = r.ids("tag_ids");
        JSONArray labels = new JSONArray();
        for (Object tag : s.list("video_tags")) {
            if (tags.contains(((JSONObject) tag).getIntValue("id"))) {
                labels.add(((JSONObject) tag).getString("labelName"));
            }
        }
        JSONObject video = s.t("videos").add(row("user_id", user.getIntValue("id"), "label", labels,
                "music_url", r.str("music"), "video_url", s.fileUrl(name), "public_status", 1, "check", 1));
        r.msg("发布成功");
        return view(video, user.getIntValue("id"), 0, 0);
    }

    /** GET_HOT_SEARCH: → [words], the most searched first. */
    private Object hotWords(Req r) {
        return s.searches.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(Store.PAGE_SIZE)
                .map(Map.Entry::getKey).collect(Collectors.toList());
    }
}
