/*
 * Stand-in for the app's backend (not rebuilt here): gifts, the coin ("巴克币") balance and its
 * records, payout accounts, recharge orders and withdrawals. Payment is a billing service that is
 * not rebuilt: orders stay unpaid.
 */
package com.ixvera.chebake.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import static com.ixvera.chebake.backend.Store.row;
import static com.ixvera.chebake.backend.Store.s;

/** Gift orders between users (pending for a day, then returned), coins, payouts and orders. */
final class Wallet extends Area {

    /** Gift order states as the record adapters show them (3 "已过期" is never kept: expiry returns at once). */
    private static final int PENDING = 1, CLAIMED = 2, RETURNED = 4;
    private final Random random = new Random();

    Wallet(Store s) {
        super(s);
    }

    @Override
    void routes(Map<String, Handler> m) {
        m.put("5f743a3d1dd45", r -> s.seed.getJSONObject("gifts"));  // GIFT_LIST: → {rose:[…], other_gifts:[…]}
        m.put("5f743cf181fd8", this::give);           // GIVE_GIFT
        m.put("5f7464fc31c9d", this::match);          // SYSTEM
        m.put("5f7be8379f29a", this::records);        // GIFT
        m.put("5f7c27d184c54", r -> claim(r, true));  // GET_GIFT_ATTENTION
        m.put("5f7e8370b24e8", r -> claim(r, false)); // GIFT_GET
        m.put("5f7c3ac1ca2a9", this::pending);        // GIFT_POP
        m.put("5f7c1c6f1f7fa", this::claimAll);       // ALL_GET
        m.put("5f8e7f657fdea", this::giftCount);      // GIFT_NUM
        m.put("5f72df70afafb", this::balance);        // MONEY_MESSAGE
        m.put("5cc45422e5c87", this::coinRecords);    // RECORD
        m.put("5d7b9bd1c7d7c", this::payout);         // GAIN_BINDING_NUM
        m.put("5d7b7d4007529", this::bindPayout);     // BINDING_NUM
        m.put("5f71a0accac23", this::order);          // ORDER
        m.put("5d7a088403825", this::alipay);         // ALAPAY
        m.put("5d7868c138418", this::wechatPay);      // WECHATPAY
        m.put("5ce25d5e1ffb8", this::withdraw);       // WITHDRAW
    }

    private JSONObject config() {
        return s.seed.getJSONObject("wallet");
    }

    private JSONObject gift(int id) {
        JSONObject gifts = s.seed.getJSONObject("gifts");
        for (String kind : new String[]{"rose", "other_gifts"}) {
            for (Object gift : gifts.getJSONArray(kind)) {
                if (((JSONObject) gift).getIntValue("id") == id) {
                    return (JSONObject) gift;
                }
            }
        }
        throw new Req.Fail(0, "礼物不存在");
    }

    /** Returns the gifts nobody claimed in time, coins back to the giver. */
    private void settle() {
        long now = System.currentTimeMillis();
        for (JSONObject order : s.t("gifts").where(x -> x.getIntValue("status") == PENDING && x.getLongValue("expire") < now)) {
            order.put("status", RETURNED);
            s.coins(order.getIntValue("from"), order.getIntValue("money"), "礼物退回");
            s.notice(order.getIntValue("from"), "礼物退回", "您赠送的" + order.getString("gift_name") + "对方未领取，已退回");
        }
    }

    /** Sends {@code number} of a gift to each user, paid from my coins; the orders made. */
    private List<JSONObject> send(Req r, JSONObject gift, int number, List<Integer> to) {
        int me = r.meId();
        Req.failIf(number < 1, "请输入礼物数量");
        int each = gift.getIntValue("money") * number;
        Req.failIf(r.me().getIntValue("coins") < each * to.size(), "巴克币余额不足，请先充值");
        List<JSONObject> orders = new ArrayList<>();
        for (int user : to) {
            s.userOrFail(user);
            JSONObject order = s.t("gifts").add(row("gift_id", gift.getIntValue("id"),
                    "gift_name", gift.getString("name"), "gift_icon", gift.getString("icon"), "number", number,
                    "money", each, "from", me, "to", user, "status", PENDING,
                    "expire", System.currentTimeMillis() + config().getLongValue("gift_hours") * 3600_000L));
            order.put("order_no", "G" + Store.now().replaceAll("\\D", "") + order.getIntValue("id"));
            s.coins(me, -each, "赠送" + gift.getString("name"));
            s.notice(user, "收到礼物", s(r.me(), "user_nickname") + " 送给您" + number + "个" + gift.getString("name") + "，请在"
                    + config().getIntValue("gift_hours") + "小时内领取");
            orders.add(order);
        }
        return orders;
    }

    private JSONObject sent(Req r, List<JSONObject> orders) {
        return row("order_no", orders.stream().map(x -> x.getString("order_no")).collect(Collectors.joining(",")),
                "user_virtual_money", String.valueOf(r.me().getIntValue("coins")), "number", orders.size());
    }

    /** GIVE_GIFT: gift_id, number, to_user_ids (CSV) → GiftBean {order_no, user_virtual_money}; error when coins are short. */
    private Object give(Req r) {
        List<Integer> to = r.ids("to_user_ids");
        Req.failIf(to.isEmpty() || to.contains(r.meId()), to.isEmpty() ? "请选择赠送对象" : "不能给自己送礼物");
        JSONObject result = sent(r, send(r, gift(r.num("gift_id")), r.num("number"), to));
        r.msg("赠送成功");
        return result;
    }

    /**
     * SYSTEM (rose to random matches): number (people), gift_id, sex (of the matches, 0 any) → {order_no,
     * user_virtual_money, number}.
     */
    private Object match(Req r) {
        int me = r.meId();
        List<Integer> candidates = s.t("users").where(u -> u.getIntValue("id") != me
                && (r.num("sex") == 0 || u.getIntValue("sex") == r.num("sex"))
                && !s.has("blacks", me, u.getIntValue("id")) && !s.has("blacks", u.getIntValue("id"), me))
                .stream().map(u -> u.getIntValue("id")).collect(Collectors.toList());
        Req.failIf(candidates.isEmpty(), "暂无可匹配的车友");
        Req.failIf(r.num("number") < 1, "请输入人数");
        Collections.shuffle(candidates, random);
        List<JSONObject> orders = send(r, gift(r.num("gift_id")), 1, candidates.subList(0, Math.min(r.num("number"),
                candidates.size())));
        r.msg("赠送成功，已为您匹配" + orders.size() + "位车友");
        return sent(r, orders);
    }

    private JSONObject view(JSONObject order, int me) {
        boolean mine = order.getIntValue("from") == me;
        int other = order.getIntValue(mine ? "to" : "from");
        long left = order.getIntValue("status") == PENDING ? Math.max(0,
                (order.getLongValue("expire") - System.currentTimeMillis()) / 1000) : 0;
        return row("id", order.getIntValue("id"), "order_no", order.getString("order_no"),
                "gift_id", order.getIntValue("gift_id"), "gift_name", order.getString("gift_name"),
                "gift_icon", order.getString("gift_icon"), "number", order.getIntValue("number"),
                "money", order.getIntValue("money"), "status", order.getIntValue("status"),
                "create_time", order.getString("create_time"), "last_time", (int) left,
                "time", String.format(Locale.ROOT, "%d:%d:%d", left / 3600, left % 3600 / 60, left % 60),
                "invalid_time", Store.time(order.getLongValue("expire")), "is_focus", s.follows(me, other) ? 1 : 0,
                "user_id", other, "user_info", s.brief(other));
    }

    /**
     * GIFT (gift records): page, type (1 received, pending; 2 sent, any state; 3 sent and returned
     * unclaimed; 4 received and claimed) → paged {id, order_no, gift_name, gift_icon, number, money,
     * status (1 pending, 2 claimed, 4 returned), create_time, last_time (seconds left), time ("h:m:s"
     * left), invalid_time, is_focus, user_id and user_info {id, head_img, user_nickname} of the other side}.
     */
    private Object records(Req r) {
        settle();
        int me = r.meId();
        int type = r.num("type");
        return Store.paged(r, Store.newestFirst(s.t("gifts").where(x -> type == 2 ? x.getIntValue("from") == me
                : type == 3 ? x.getIntValue("from") == me && x.getIntValue("status") == RETURNED
                : x.getIntValue("to") == me && x.getIntValue("status") == (type == 1 ? PENDING : CLAIMED)))
                .stream().map(x -> view(x, me)).collect(Collectors.toList()));
    }

    private JSONObject claimOne(Req r, JSONObject order) {
        Req.failIf(order == null || order.getIntValue("to") != r.meId(), "礼物不存在");
        Req.failIf(order.getIntValue("status") != PENDING, order.getIntValue("status") == CLAIMED ? "礼物已领取" : "礼物已过期退回");
        order.put("status", CLAIMED);
        s.coins(r.meId(), order.getIntValue("money"), "领取" + order.getString("gift_name"));
        return order;
    }

    /**
     * GIFT_GET (claim in chat) and GET_GIFT_ATTENTION (claim and follow the giver): order_no →
     * {order_no, status, user_virtual_money}.
     */
    private Object claim(Req r, boolean follow) {
        settle();
        String no = r.need("order_no", "订单号不能为空");
        JSONObject order = claimOne(r, s.t("gifts").first(x -> no.equals(x.getString("order_no"))));
        if (follow && !s.follows(r.meId(), order.getIntValue("from"))) {
            s.toggle("follows", r.meId(), order.getIntValue("from"), 0);
        }
        r.msg("领取成功");
        return row("order_no", no, "status", CLAIMED, "user_virtual_money", String.valueOf(r.me().getIntValue("coins")));
    }

    /** GIFT_POP: → {aids (CSV of pending gift ids), head_imgs, gift_thumbs, names, number} of the gifts waiting for me. */
    private Object pending(Req r) {
        settle();
        int me = r.meId();
        List<JSONObject> waiting = s.t("gifts").where(x -> x.getIntValue("to") == me && x.getIntValue("status") == PENDING);
        Set<String> heads = new LinkedHashSet<>(), thumbs = new LinkedHashSet<>(), names = new LinkedHashSet<>();
        for (JSONObject order : waiting) {
            heads.add(s(s.user(order.getIntValue("from")), "head_img"));
            thumbs.add(order.getString("gift_icon"));
            names.add(s(s.user(order.getIntValue("from")), "user_nickname"));
        }
        return row("aids", waiting.stream().map(x -> String.valueOf(x.getIntValue("id"))).collect(Collectors.joining(",")),
                "head_imgs", new JSONArray(new ArrayList<>(heads)),
                "gift_thumbs", new JSONArray(new ArrayList<>(thumbs)), "names", String.join("、", names),
                "number", waiting.stream().mapToInt(x -> x.getIntValue("number")).sum());
    }

    /** ALL_GET: aids (gift ids CSV, from GIFT_POP) → {number (claimed), user_virtual_money}. */
    private Object claimAll(Req r) {
        settle();
        int me = r.meId();
        List<JSONObject> orders = r.ids("aids").stream().map(id -> s.t("gifts").get(id))
                .filter(x -> x != null && x.getIntValue("to") == me && x.getIntValue("status") == PENDING)
                        .collect(Collectors.toList());
        Req.failIf(orders.isEmpty(), "没有可领取的礼物");
        orders.forEach(order -> claimOne(r, order));
        r.msg("领取成功");
        return row("number", orders.size(), "user_virtual_money", String.valueOf(r.me().getIntValue("coins")));
    }

    /** GIFT_NUM: user_id → {all_gifts_number (received, pending or claimed), wait_gifts_number (pending)}. */
    private Object giftCount(Req r) {
        settle();
        int user = r.num("user_id");
        List<JSONObject> received = s.t("gifts").where(x -> x.getIntValue("to") == user && x.getIntValue("status") != RETURNED);
        return row("all_gifts_number", received.stream().mapToInt(x -> x.getIntValue("number")).sum(),
                "wait_gifts_number", received.stream().filter(x -> x.getIntValue("status") == PENDING).mapToInt(x -> x.getIntValue("number")).sum());
    }

    private JSONObject binding(int userId, int type) {
        return s.t("bindings").first(x -> x.getIntValue("user_id") == userId && x.getIntValue("account_type") == type);
    }

    /**
     * MONEY_MESSAGE: → WithdrawBean {total_virtual_money, withdraw_virtual_money, withdraw_money,
     * is_bind_wechat, is_bind_ali, min_withdraw_money, withdraw_info} + recharge_list [{money, add_money}] (the ORDER choices).
     */
    private Object balance(Req r) {
        settle();
        int me = r.meId();
        int coins = r.me().getIntValue("coins");
        return row("total_virtual_money", String.valueOf(coins), "withdraw_virtual_money", String.valueOf(coins),
                "withdraw_money", String.format(Locale.ROOT, "%.2f", coins / config().getDoubleValue("coins_per_yuan")),
                "is_bind_wechat", binding(me, 1) != null ? 1 : 0, "is_bind_ali", binding(me, 2) != null ? 1 : 0,
                "min_withdraw_money", config().getString("min_withdraw_money"),
                "withdraw_info", config() .getString("withdraw_info"), "recharge_list", s.list("recharge"));
    }

    /** RECORD: page → paged {id, change_money ("+10" / "-5"), remark, create_time}, newest first. */
    private Object coinRecords(Req r) {
        settle();
        int me = r.meId();
        return Store.paged(r, Store.newestFirst(s.t("records").where(x -> x.getIntValue("user_id") == me)));
    }

    /** GAIN_BINDING_NUM: account_type (1 WeChat, 2 Alipay) → BindingBean {qrcode, true_name} ("" when not bound). */
    private Object payout(Req r) {
        JSONObject bound = binding(r.meId(), r.num("account_type"));
        return row("qrcode", s(bound, "qrcode"), "true_name", s(bound, "true_name"), "account_type", r.num("account_type"));
    }

    /** BINDING_NUM: true_name, qrcode (picture URL), account_type (1 WeChat, 2 Alipay) → BindingBean. */
    private Object bindPayout(Req r) {
        int me = r.meId();
        int type = r.num("account_type");
        Req.failIf(type != 1 && type != 2, "参数错误");
        String name = r.need("true_name", "请输入真实姓名");
        String qrcode = r.need("qrcode", "请上传收款码");
        JSONObject bound = binding(me, type);
        if (bound == null) {
            bound = s.t("bindings").add(row("user_id", me, "account_type", type));
        }
        bound.put("true_name", name);
        bound.put("qrcode", qrcode);
        r.msg("绑定成功");
        return row("qrcode", qrcode, "true_name", name, "account_type", type);
    }

    /** ORDER: money (one of MONEY_MESSAGE recharge_list) → {order_no, money, add_money, status 0 (unpaid)}. */
    private Object order(Req r) {
        int me = r.meId();
        JSONObject choice = s.seedEntry("recharge", "money", r.str("money"));
        Req.failIf(choice == null, "请选择充值金额");
        JSONObject order = s.t("orders").add(row("user_id", me, "money", choice.getString("money"),
                "add_money", choice.getIntValue("add_money"), "status", 0));
        order.put("order_no", "R" + Store.now().replaceAll("\\D", "") + order.getIntValue("id"));
        r.msg("下单成功");
        return row("order_no", order.getString("order_no"), "money", order.getString("money"),
                "add_money", order.getIntValue("add_money"), "status", 0);
    }

    private JSONObject unpaidOrder(Req r) {
        String no = r.need("order_no", "订单号不能为空");
        JSONObject order = s.t("orders").first(x -> no.equals(x.getString("order_no")) && x.getIntValue("user_id") == r.meId());
        Req.failIf(order == null, "订单不存在");
        Req.failIf(order.getIntValue("status") == 1, "订单已支付");
        return order;
    }

    /** ALAPAY: order_no → {order_no, status 0, order_string}: no payment service here, the order stays unpaid. */
    private Object alipay(Req r) {
        JSONObject order = unpaidOrder(r);
        r.msg("订单未支付");
        return row("order_no", order.getString("order_no"), "status", 0, "order_string", "");
    }

    /**
     * WECHATPAY: order_no → {order_no, status 0, appid, partnerid, prepayid, package, noncestr, timestamp,
     * sign}, all leading nowhere.
     */
    private Object wechatPay(Req r) {
        JSONObject order = unpaidOrder(r);
        r.msg("订单未支付");
        return row("order_no", order.getString("order_no"), "status", 0, "appid", "", "partnerid", "", "prepayid", "",
                "package", "Sign=WXPay", "noncestr", "", "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                "sign", "");
    }

    /**
     * WITHDRAW: money (yuan), account_type (1 WeChat, 2 Alipay) → {total_virtual_money, withdraw_money, status 0}.
     * At least min_withdraw_money, a bound account of that type, and enough coins (coins_per_yuan a yuan).
     */
    private Object withdraw(Req r) {
        int me = r.meId();
        double money = r.dbl("money");
        Req.failIf(money < config().getDoubleValue("min_withdraw_money"), "提现金额不能低于" + config()
                .getString("min_withdraw_money") + "元");
        Req.failIf(binding(me, r.num("account_type")) == null, "请先绑定提现账户");
        int coins = (int) Math.round(money * config().getIntValue("coins_per_yuan"));
        Req.failIf(coins > r.me().getIntValue("coins"), "可提现余额不足");
        s.coins(me, -coins, "提现");
        s.t("withdrawals").add(row("user_id", me, "money", money, "coins", coins, "account_type", r.num("account_type"),
                "status", 0));
        s.notice(me, "提现申请", "您的" + String.format(Locale.ROOT, "%.2f", money) + "元提现申请已提交，1-3个工作日内到账。");
        r.msg("提现申请已提交");
        return row("total_virtual_money", String.valueOf(r.me().getIntValue("coins")),
                "withdraw_money", String.format(Locale.ROOT, "%.2f", money), "status", 0);
    }
}
