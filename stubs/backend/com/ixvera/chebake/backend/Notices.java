/*
 * Stand-in for the app's backend (not rebuilt here): notifications — system messages, comments
 * and likes received, and the message-tab counters.
 */
package com.ixvera.chebake.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.ixvera.chebake.backend.Store.VIDEO;
import static com.ixvera.chebake.backend.Store.row;
import static com.ixvera.chebake.backend.Store.s;

/** What others did to me, computed from the comments, likes and requests; system messages. */
final class Notices extends Area {

    private static final int COMMENT = 1, LIKE = 2;

    Notices(Store s) {
        super(s);
    }

    @Override
    void routes(Map<String, Handler> m) {
        m.put("5cc56966e9287", this::messages);       // MESSAGE_LIST
        m.put("5cc56bffbfe7a", this::deleteMessage);  // DEL_SYS_INFO
        m.put("5ec8ce9801320", this::commentsToMe);   // DISCUSS
        m.put("5ee0b0282b4c6", this::hideComment);    // DELETE_COMMENT
        m.put("5ec8d4037ffe1", this::likesToMe);      // PRAISE
        m.put("5eb3c97f6e2b8", this::videoLikesToMe); // VIDEO_PRAISE_LIST
        m.put("5ee0b2d7e4707", this::hideLike);       // DELETE_PRAISE
        m.put("5ec897cb6a973", this::counters);       // QUANTITY
    }

    /** MESSAGE_LIST: page → paged {id, title, content, link, is_read, create_time}; the page shown is then read. */
    private Object messages(Req r) {
        int me = r.meId();
        List<JSONObject> page = Store.slice(r, Store.newestFirst(s.t("notices").where(x -> x.getIntValue("user_id") == me)));
        List<JSONObject> shown = page.stream().map(x -> (JSONObject) x.clone()).collect(Collectors.toList());
        page.forEach(x -> x.put("is_read", 1));
        return row("data", shown);
    }

    /** DEL_SYS_INFO: id → {}. */
    private Object deleteMessage(Req r) {
        JSONObject notice = s.t("notices").get(r.num("id"));
        Req.failIf(notice == null || notice.getIntValue("user_id") != r.meId(), "消息不存在");
        s.t("notices").remove(notice.getIntValue("id"));
        r.msg("删除成功");
        return new JSONObject();
    }

    /** The picture of a liked or commented item: the video cover or the post's first image. */
    private String image(int type, int target) {
        JSONObject item = s.t(type == VIDEO ? "videos" : "posts").get(target);
        if (item == null) {
            return "";
        }
        return type == VIDEO ? s(item, "image_url") : item.getJSONArray("images_url").isEmpty() ? ""
                : item.getJSONArray("images_url").getString(0);
    }

    /** Rows of comments/likes that concern me, not mine, not hidden by me, newest first. */
    private List<JSONObject> toMe(Req r, String table, int hideType, Predicate<JSONObject> test) {
        int me = r.meId();
        return Store.newestFirst(s.t(table).where(x -> x.getIntValue("user_id") != me && test.test(x)
                && s.rel("hides", me, x.getIntValue("id"), hideType) == null)).stream()
                .map(x -> s.brief(x.getIntValue("user_id")).fluentPut("id", x.getIntValue("id"))
                        .fluentPut("type", x.getIntValue("type")).fluentPut("video_id", x.getIntValue("target"))
                        .fluentPut("content", s(x, "content")).fluentPut("create_time", s(x, "create_time"))
                        .fluentPut("img_url", image(x.getIntValue("type"), x.getIntValue("target"))))
                .collect(Collectors.toList());
    }

    /**
     * DISCUSS (comments received): page → paged {id (comment id), type (1 video, 2 dynamic),
     * video_id (the video or dynamic id), user_id, head_img, user_nickname, content, create_time, img_url}.
     */
    private Object commentsToMe(Req r) {
        int me = r.meId();
        return Store.paged(r, toMe(r, "comments", COMMENT, x -> x.getIntValue("owner") == me
                || x.getIntValue("to_user_id") == me));
    }

    /** DELETE_COMMENT: comment_id → {}: the comment leaves my received list. */
    private Object hideComment(Req r) {
        return hide(r, "comments", COMMENT, r.num("comment_id"), "owner", "to_user_id");
    }

    /** PRAISE (likes received): page → paged rows as DISCUSS (content ""), for my videos and dynamics. */
    private Object likesToMe(Req r) {
        int me = r.meId();
        return Store.paged(r, toMe(r, "likes", LIKE, x -> x.getIntValue("owner") == me));
    }

    /** VIDEO_PRAISE_LIST: page, video_id (optional, one of my videos) → paged likes of my videos, as PRAISE. */
    private Object videoLikesToMe(Req r) {
        int me = r.meId();
        return Store.paged(r, toMe(r, "likes", LIKE, x -> x.getIntValue("owner") == me && x.getIntValue("type") == VIDEO
                && (!r.has("video_id") || x.getIntValue("target") == r.num("video_id"))));
    }

    /** DELETE_PRAISE: praise_id → {}: the like leaves my received list. */
    private Object hideLike(Req r) {
        return hide(r, "likes", LIKE, r.num("praise_id"), "owner", "owner");
    }

    private Object hide(Req r, String table, int type, int id, String ownerKey, String toKey) {
        int me = r.meId();
        JSONObject row = s.t(table).get(id);
        Req.failIf(row == null || (row.getIntValue(ownerKey) != me && row.getIntValue(toKey) != me), "消息不存在");
        if (s.rel("hides", me, id, type) == null) {
            s.t("hides").add(row("user_id", me, "target", id, "type", type));
        }
        r.msg("删除成功");
        return new JSONObject();
    }

    /**
     * QUANTITY (message-tab counters): → QuantityBean {friend_number, attention_number, fans_number,
     * un_read_number (unread system messages), like_numbers (likes received), application_unread_number
     * (friend and group requests waiting for me)}.
     */
    private Object counters(Req r) {
        int me = r.meId();
        return row("friend_number", s.count("friends", "user_id", me),
                "attention_number", s.count("follows", "user_id", me), "fans_number", s.count("follows", "target", me),
                "un_read_number", s.t("notices").count(x -> x.getIntValue("user_id") == me && x.getIntValue("is_read") == 0),
                "like_numbers", toMe(r, "likes", LIKE, x -> x.getIntValue("owner") == me).size(),
                "application_unread_number", s.t("requests").count(x -> x.getIntValue("to_user_id") == me && x.getIntValue("status") == 10));
    }
}
