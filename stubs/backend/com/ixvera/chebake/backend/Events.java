/*
 * Stand-in for the app's backend (not rebuilt here): events (车友会活动) and their sign-ups.
 */
package com.ixvera.chebake.backend;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import static com.ixvera.chebake.backend.Store.row;
import static com.ixvera.chebake.backend.Store.s;

/** Publishing events, the event lists (EventBean rows), signing up and leaving; each event has a group chat. */
final class Events extends Area {

    Events(Store s) {
        super(s);
    }

    @Override
    void routes(Map<String, Handler> m) {
        m.put("5ec5e39f39e3c", this::create);         // CREATE_ACTIVITY
        m.put("5ec726c72adda", this::list);           // BUCK_EVENT_LIST
        m.put("5ec765ed3caf2", this::mine);           // MY_EVENT = MY_EVENT_LIST
        m.put("5ec7417047da9", this::joined);         // JOIN_EVENT_LIST
        m.put("5ec73dc322058", this::apply);          // APPLY_EVENT
        m.put("5ec768b61dd91", this::delete);         // DELETE_EVENT
    }

    /** The date part of "yyyy-M-d", or of "yyyy-M-d HH:mm:ss" as the app's date picker fills it. */
    private static LocalDate date(String text) {
        return LocalDate.parse(text.trim().split(" ")[0], DateTimeFormatter.ofPattern("yyyy-M-d"));
    }

    /** 1 ongoing, 2 ended (after its end_time day). */
    private static int status(JSONObject e) {
        return date(e.getString("end_time")).isBefore(LocalDate.now()) ? 2 : 1;
    }

    private int joins(int eventId) {
        return s.t("joins").count(x -> x.getIntValue("target") == eventId);
    }

    /** The EventBean row of an event. */
    private JSONObject view(JSONObject e, int viewer) {
        int id = e.getIntValue("id");
        JSONObject group = s.t("groups").get(e.getIntValue("group_id"));
        return s.brief(e.getIntValue("user_id")).fluentPut("id", id).fluentPut("title", s(e, "title"))
                .fluentPut("img", s(e, "img")).fluentPut("address_name", s(e, "address_name"))
                .fluentPut("address_detail", s(e, "address_detail")).fluentPut("condition", s(e, "condition"))
                .fluentPut("content", s(e, "content")).fluentPut("num", e.getIntValue("num")).fluentPut("join_num", joins(id))
                .fluentPut("last_num", Math.max(0, e.getIntValue("num") - joins(id))).fluentPut("end_time", s(e, "end_time"))
                .fluentPut("status", status(e)).fluentPut("city_id", e.getIntValue("city_id"))
                .fluentPut("is_join", s.has("joins", viewer, id) ? 1 : 0)
                .fluentPut("group_id", e.getIntValue("group_id")).fluentPut("group_im_id", s(group, "group_im_id"))
                .fluentPut("create_time", s(e, "create_time"));
    }

    private List<JSONObject> events(Req r, Predicate<JSONObject> test) {
        int viewer = r.viewer();
        return Store.newestFirst(s.t("events").where(test::test)).stream().map(e -> view(e, viewer)).collect(Collectors.toList());
    }

    /** The event named by its group_id (the "aid" of APPLY_EVENT and DELETE_EVENT). */
    private JSONObject byGroup(int groupId) {
        JSONObject event = s.t("events").first(e -> e.getIntValue("group_id") == groupId);
        Req.failIf(event == null, "活动不存在");
        return event;
    }

    /**
     * CREATE_ACTIVITY: img (picture id), title, num, end_time ("Y-M-D"), condition, content,
     * cityId, address_name ("prov-city-area"), address_detail → the EventBean row; its group chat
     * is made too.
     */
    private Object create(Req r) {
        int me = r.meId();
        String title = r.need("title", "请输入活动标题");
        JSONObject picture = s.picture(r.str("img"));
        Req.failIf(picture == null, "请上传活动封面");
        Req.failIf(r.num("num") <= 0, "请输入活动人数");
        LocalDate end;
        try {
            end = date(r.need("end_time", "请选择结束时间"));
        } catch (java.time.format.DateTimeParseException e) {
            throw new Req.Fail(0, "结束时间格式不正确");
        }
        Req.failIf(end.isBefore(LocalDate.now()), "结束时间不能早于今天");
        JSONObject group = s.newGroup(me, title, picture.getString("path"), new ArrayList<>());
        JSONObject event = s.t("events").add(row("user_id", me, "title", title, "img", picture.getString("path"),
                "num", r.num("num"), "end_time", r.str("end_time"), "condition", r.str("condition"),
                "content", r.str("content"), "city_id", r.num("cityId"), "address_name", r.str("address_name"),
                "address_detail", r.str("address_detail"), "group_id", group.getIntValue("id")));
        r.msg("发布成功");
        return view(event, me);
    }

    /** BUCK_EVENT_LIST: page, status (0 all, 1 ongoing, 2 ended), age ("min-max" of the organiser), city_id (0 any) → paged. */
    private Object list(Req r) {
        return Store.paged(r, events(r, e -> (r.num("status") == 0 || status(e) == r.num("status"))
                && (r.num("city_id") == 0 || e.getIntValue("city_id") == r.num("city_id"))
                && Social.inAges(s.user(e.getIntValue("user_id")), r.str("age"))));
    }

    /** MY_EVENT: page → paged events I published. */
    private Object mine(Req r) {
        int me = r.meId();
        return Store.paged(r, events(r, e -> e.getIntValue("user_id") == me));
    }

    /** JOIN_EVENT_LIST: page → paged events I signed up for (EventBean rows, is_join=1). */
    private Object joined(Req r) {
        int me = r.meId();
        return Store.paged(r, events(r, e -> s.has("joins", me, e.getIntValue("id"))));
    }

    /**
     * APPLY_EVENT: aid (the event's group_id, as in DELETE_EVENT) → the EventBean row with is_join=1
     * and last_num one less; joins its group chat.
     */
    private Object apply(Req r) {
        int me = r.meId();
        JSONObject event = byGroup(r.num("aid"));
        int id = event.getIntValue("id");
        Req.failIf(event.getIntValue("user_id") == me, "不能报名自己发起的活动");
        Req.failIf(s.has("joins", me, id), "您已报名该活动");
        Req.failIf(status(event) == 2, "活动已结束");
        Req.failIf(joins(id) >= event.getIntValue("num"), "名额已满");
        s.t("joins").add(row("user_id", me, "target", id));
        s.addMember(event.getIntValue("group_id"), me);
        s.notice(event.getIntValue("user_id"), "活动报名", s(r.me(), "user_nickname") + " 报名了您的活动「" + s(event, "title") + "」");
        r.msg("报名成功");
        return view(event, me);
    }

    /**
     * DELETE_EVENT: aid (the item's group_id) → {}: my own event is deleted with its group chat; an
     * event I joined is left.
     */
    private Object delete(Req r) {
        int me = r.meId();
        int groupId = r.num("aid");
        JSONObject event = byGroup(groupId);
        int id = event.getIntValue("id");
        if (event.getIntValue("user_id") == me) {
            s.t("events").remove(id);
            s.t("joins").removeWhere(x -> x.getIntValue("target") == id);
            s.dropGroup(groupId);
            r.msg("删除成功");
        } else if (s.has("joins", me, id)) {
            s.t("joins").removeWhere(x -> x.getIntValue("target") == id && x.getIntValue("user_id") == me);
            s.t("members").removeWhere(x -> x.getIntValue("target") == groupId && x.getIntValue("user_id") == me);
            r.msg("已退出活动");
        } else {
            throw new Req.Fail(0, "您未参加该活动");
        }
        return new JSONObject();
    }
}
