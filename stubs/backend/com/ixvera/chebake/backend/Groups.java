/*
 * Stand-in for the app's backend (not rebuilt here): group chats (members, settings, collects)
 * and the verification list of friend and group-join requests. Messages themselves stay with the
 * chat stand-in.
 */
package com.ixvera.chebake.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.ixvera.chebake.backend.Store.GROUP;
import static com.ixvera.chebake.backend.Store.row;
import static com.ixvera.chebake.backend.Store.s;

/** Groups with members and join requests, plus the friend requests that share their verification list. */
final class Groups extends Area {

    Groups(Store s) {
        super(s);
    }

    @Override
    void routes(Map<String, Handler> m) {
        m.put("5e4b901d1f533", this::create);         // CREATE_FLOCK
        m.put("5e4e9c8aad28a", this::myGroups);       // CAR_CLUB_LIST
        m.put("5ed868212703d", this::members);        // GETDATEDETAIL = GROUP_MEMBER_LIST
        m.put("5e5771fb19658", this::detail);         // GROUP_DETAIL
        m.put("5e4f46ad4d4e8", this::setting);        // GROUP_SETTING_TOP
        m.put("5e4e4bcf8b3d8", this::rename);         // GROUP_UPDATE_NAME
        m.put("5e4eb8e734f96", this::addMembers);     // GROUP_ADD_MEMBER
        m.put("5e4e4a8c01edc", this::removeMembers);  // GROUP_DELETE_MEMBER
        m.put("5e4e49d0154b8", this::exit);           // GROUP_EXIT
        m.put("5e4eb5c18fbac", this::requests);       // GROUP_EXAMINE_LIST
        m.put("5e4ea8ed2c341", this::examine);        // GROUP_EXAMINE
        m.put("5ec897a401e6f", this::collect);        // COLLECT
        m.put("5ec8f1ee0c07f", this::collected);      // COLLECT_GROUP_LIST
    }

    /** The group named by group_id (or id): its id or its IM id. */
    private JSONObject group(Req r, String key) {
        String value = r.str(key);
        JSONObject group = s.t("groups").first(g -> value.equals(String.valueOf(g.getIntValue("id")))
                || value.equals(g.getString("group_im_id")));
        Req.failIf(group == null, "群聊不存在");
        return group;
    }

    /** The group, when I am one of its members. */
    private JSONObject myGroup(Req r, String key) {
        JSONObject group = group(r, key);
        Req.failIf(!s.has("members", r.meId(), group.getIntValue("id")), "你不是该群成员");
        return group;
    }

    private JSONObject owned(Req r) {
        JSONObject group = myGroup(r, "group_id");
        Req.failIf(group.getIntValue("owner") != r.meId(), "只有群主可以操作");
        return group;
    }

    private int memberCount(int groupId) {
        return s.count("members", "target", groupId);
    }

    /** CREATE_FLOCK: user_id (member ids CSV, mine may be among them) → {id, group_im_id, name, img}. */
    private Object create(Req r) {
        int me = r.meId();
        List<Integer> members = r.ids("user_id").stream().filter(id -> id != me).distinct().collect(Collectors.toList());
        Req.failIf(members.isEmpty(), "请选择群成员");
        List<String> names = new ArrayList<>();
        names.add(s(r.me(), "user_nickname"));
        for (int id : members) {
            names.add(s(s.userOrFail(id), "user_nickname"));
        }
        JSONObject group = s.newGroup(me, String.join("、", names.subList(0, Math.min(3, names.size()))),
                s(r.me(), "head_img"), members);
        r.msg("创建成功");
        return row("id", group.getIntValue("id"), "group_im_id", group.getString("group_im_id"),
                "name", group.getString("name"), "img", group.getString("img"));
    }

    /**
     * CAR_CLUB_LIST: type=10 → [FlockBean {id, group_im_id, name, img, is_collection, is_disturb, is_top,
     * member_count}] of my groups.
     */
    private Object myGroups(Req r) {
        int me = r.meId();
        return s.t("members").where(x -> x.getIntValue("user_id") == me).stream().map(x -> {
            JSONObject g = s.t("groups").get(x.getIntValue("target"));
            return row("id", g.getIntValue("id"), "group_im_id", g.getString("group_im_id"),
                    "name", g.getString("name"), "img", s(g, "img"),
                    "is_collection", s.rel("collects", me, g.getIntValue("id"), GROUP) != null ? 1 : 0,
                    "is_disturb", x.getIntValue("is_disturb"), "is_top", x.getIntValue("is_top"),
                    "member_count", memberCount(g.getIntValue("id")), "create_user_id", g.getIntValue("owner"));
        }).collect(Collectors.toList());
    }

    /** GETDATEDETAIL / GROUP_MEMBER_LIST: group_id → [{id (string), user_id, head_img, user_nickname, is_owner}], owner first. */
    private Object members(Req r) {
        JSONObject group = myGroup(r, "group_id");
        int owner = group.getIntValue("owner");
        return s.t("members").where(x -> x.getIntValue("target") == group.getIntValue("id")).stream()
                .sorted((a, b) -> (b.getIntValue("user_id") == owner ? 1 : 0) - (a.getIntValue("user_id") == owner ? 1 : 0))
                .map(x -> s.brief(x.getIntValue("user_id")).fluentPut("id", String.valueOf(x.getIntValue("user_id")))
                        .fluentPut("is_owner", x.getIntValue("user_id") == owner ? 1 : 0))
                .collect(Collectors.toList());
    }

    /**
     * GROUP_DETAIL: group_id → {id, group_im_id, name, img, member_count, is_top, is_disturb (20 on, 10
     * off), create_user_id, is_collect}.
     */
    private Object detail(Req r) {
        JSONObject group = myGroup(r, "group_id");
        int id = group.getIntValue("id");
        JSONObject mine = s.rel("members", r.meId(), id, 0);
        return row("id", id, "group_im_id", group.getString("group_im_id"), "name", group.getString("name"),
                "img", s(group, "img"), "member_count", memberCount(id), "is_top", mine.getIntValue("is_top"),
                "is_disturb", mine.getIntValue("is_disturb"), "create_user_id", group.getIntValue("owner"),
                "is_collect", s.rel("collects", r.meId(), id, GROUP) != null ? 1 : 0);
    }

    /** GROUP_SETTING_TOP: set ("top" | "disturb"), group_id → {is_top, is_disturb} (the one named flips 10 ↔ 20). */
    private Object setting(Req r) {
        JSONObject group = myGroup(r, "group_id");
        JSONObject mine = s.rel("members", r.meId(), group.getIntValue("id"), 0);
        String key = "disturb".equals(r.str("set")) ? "is_disturb" : "is_top";
        mine.put(key, mine.getIntValue(key) == 20 ? 10 : 20);
        r.msg("设置成功");
        return row("is_top", mine.getIntValue("is_top"), "is_disturb", mine.getIntValue("is_disturb"));
    }

    /** GROUP_UPDATE_NAME: group_id, name (owner only) → {name}. */
    private Object rename(Req r) {
        JSONObject group = owned(r);
        group.put("name", r.need("name", "请输入群名称"));
        r.msg("修改成功");
        return row("name", group.getString("name"));
    }

    /**
     * GROUP_ADD_MEMBER: group_id, member_id (user id CSV) → {member_count}. The owner adds at once;
     * another member's invitations wait for the owner in GROUP_EXAMINE_LIST "group".
     */
    private Object addMembers(Req r) {
        JSONObject group = myGroup(r, "group_id");
        int me = r.meId();
        int id = group.getIntValue("id");
        List<Integer> invited = r.ids("member_id").stream().filter(u -> !s.has("members", u, id)).collect(Collectors.toList());
        Req.failIf(invited.isEmpty(), "请选择要邀请的好友");
        for (int user : invited) {
            s.userOrFail(user);
            if (group.getIntValue("owner") == me) {
                s.addMember(id, user);
            } else if (s.t("requests").first(x -> x.getIntValue("group_id") == id && x.getIntValue("user_id") == user
                    && x.getIntValue("status") == 10) == null) {
                s.t("requests").add(row("kind", "group", "group_id", id, "user_id", user, "inviter", me,
                        "to_user_id", group.getIntValue("owner"), "status", 10,
                        "content", s(r.me(), "user_nickname") + " 邀请 " + s(s.user(user), "user_nickname") + " 加入群聊"));
            }
        }
        r.msg(group.getIntValue("owner") == me ? "邀请成功" : "邀请已发送，等待群主审核");
        return row("member_count", memberCount(id));
    }

    /** GROUP_DELETE_MEMBER: group_id, member_id (user id CSV; owner only, not the owner) → {member_count}. */
    private Object removeMembers(Req r) {
        JSONObject group = owned(r);
        int id = group.getIntValue("id");
        List<Integer> removed = r.ids("member_id");
        Req.failIf(removed.contains(r.meId()), "不能移除自己");
        Req.failIf(removed.isEmpty(), "请选择要移除的成员");
        s.t("members").removeWhere(x -> x.getIntValue("target") == id && removed.contains(x.getIntValue("user_id")));
        r.msg("移除成功");
        return row("member_count", memberCount(id));
    }

    /** GROUP_EXIT: group_id → {}: a member leaves; the owner dissolves the group. */
    private Object exit(Req r) {
        JSONObject group = myGroup(r, "group_id");
        int id = group.getIntValue("id");
        if (group.getIntValue("owner") == r.meId()) {
            s.dropGroup(id);
            r.msg("群聊已解散");
        } else {
            int me = r.meId();
            s.t("members").removeWhere(x -> x.getIntValue("target") == id && x.getIntValue("user_id") == me);
            r.msg("已退出群聊");
        }
        return new JSONObject();
    }

    /**
     * GROUP_EXAMINE_LIST: → {group:[{id, group_id, group_name, group_img, user_id, head_img,
     * user_nickname, inviter_nickname, content, status, create_time}], friend:[{id, user_id,
     * head_img, user_nickname, content, status, create_time}]}: requests waiting for me.
     */
    private Object requests(Req r) {
        int me = r.meId();
        JSONObject lists = row("group", new ArrayList<>(), "friend", new ArrayList<>());
        for (JSONObject q : Store.newestFirst(s.t("requests").where(x -> x.getIntValue("to_user_id") == me
                && x.getIntValue("status") == 10))) {
            JSONObject item = s.brief(q.getIntValue("user_id")).fluentPut("id", q.getIntValue("id"))
                    .fluentPut("content", s(q, "content")).fluentPut("status", 10).fluentPut("create_time", s(q, "create_time"));
            if ("group".equals(q.getString("kind"))) {
                JSONObject g = s.t("groups").get(q.getIntValue("group_id"));
                item.fluentPut("group_id", q.getIntValue("group_id")).fluentPut("group_name", s(g, "name"))
                        .fluentPut("group_img", s(g, "img")).fluentPut("inviter_nickname", s(s.user(q.getIntValue("inviter")),
                                "user_nickname"));
            }
            lists.getJSONArray("group".equals(q.getString("kind")) ? "group" : "friend").add(item);
        }
        return lists;
    }

    /** GROUP_EXAMINE: alr_id (request id), status (20 approve, 30 reject) → {status}. */
    private Object examine(Req r) {
        int me = r.meId();
        JSONObject q = s.t("requests").get(r.num("alr_id"));
        Req.failIf(q == null || q.getIntValue("to_user_id") != me || q.getIntValue("status") != 10, "申请不存在或已处理");
        int status = r.num("status");
        Req.failIf(status != 20 && status != 30, "参数错误");
        q.put("status", status);
        int applicant = q.getIntValue("user_id");
        boolean friend = "friend".equals(q.getString("kind"));
        if (status == 20 && friend && !s.friends(me, applicant)) {
            s.t("friends").add(row("user_id", me, "target", applicant));
            s.t("friends").add(row("user_id", applicant, "target", me));
        } else if (status == 20 && !friend) {
            s.addMember(q.getIntValue("group_id"), applicant);
        }
        String what = friend ? s(r.me(), "user_nickname") + " " + (status == 20 ? "通过了" : "拒绝了") + "你的好友申请"
                : "入群申请「" + s(s.t("groups").get(q.getIntValue("group_id")), "name") + "」" + (status == 20 ? "已通过" : "被拒绝");
        s.notice(applicant, friend ? "好友验证" : "群聊验证", what);
        r.msg(status == 20 ? "已同意" : "已拒绝");
        return row("status", status);
    }

    /** COLLECT: id (group id) → msg "收藏成功" | "取消收藏成功", {is_collect}. */
    private Object collect(Req r) {
        boolean on = s.toggle("collects", r.meId(), group(r, "id").getIntValue("id"), GROUP);
        r.msg(on ? "收藏成功" : "取消收藏成功");
        return row("is_collect", on ? 1 : 0);
    }

    /**
     * COLLECT_GROUP_LIST: page → paged {collect_id, id, group_im_id, name, img, create_time,
     * is_collect}, collect_id being the group's id (the app opens the group chat by it); or id
     * (group id or IM id) → un-collects, {}.
     */
    private Object collected(Req r) {
        int me = r.meId();
        if (r.has("id")) {
            JSONObject row = s.rel("collects", me, group(r, "id").getIntValue("id"), GROUP);
            Req.failIf(row == null, "未收藏该群聊");
            s.t("collects").remove(row.getIntValue("id"));
            r.msg("取消收藏成功");
            return new JSONObject();
        }
        return Store.paged(r, Store.newestFirst(s.t("collects").where(x -> x.getIntValue("user_id") == me
                && x.getIntValue("type") == GROUP)).stream().map(x -> {
                    JSONObject g = s.t("groups").get(x.getIntValue("target"));
                    return row("collect_id", g.getIntValue("id"), "id", g.getIntValue("id"),
                            "group_im_id", g.getString("group_im_id"), "name", g.getString("name"), "img", s(g, "img"),
                            "create_time", x.getString("create_time"), "is_collect", 1);
                }).collect(Collectors.toList()));
    }
}
