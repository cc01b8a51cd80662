/*
 * Stand-in for the app's backend (not rebuilt here): accounts, profiles, privacy switches, car
 * certification, feedback and reports.
 */
package com.ixvera.chebake.backend;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import static com.ixvera.chebake.backend.Store.row;
import static com.ixvera.chebake.backend.Store.s;

/** Register, log in, passwords, mobile change, profile read/edit, privacy, certification, reports. */
final class Accounts extends Area {

    private final Random random = new Random();

    Accounts(Store s) {
        super(s);
    }

    @Override
    void routes(Map<String, Handler> m) {
        m.put("5b5bdc44796e8", this::verifyCode);      // GET_VERIFY_CODE
        m.put("5cad9f63e4f94", this::register);        // REGISTER_USER
        m.put("5c78dca45ebc1", this::mobileLogin);     // USER_MOBILE_LOGIN
        m.put("5c78dbfd977cf", this::nameLogin);       // USER_NAME_LOGIN
        m.put("5caeeba9866aa", this::forgetPassword);  // FORGET_PASSWORD
        m.put("5da9ab4c4c7af", this::changePassword);  // CHANGE_PASS = RESET_PASSWORD
        m.put("5d5f4c28b8636", this::changeMobile);    // CHANGE_NUM = RESET_MOBILE
        m.put("5c78c4772da97", this::userInfo);        // GET_USER_INFO
        m.put("5cb54af125f1c", this::amend);           // MY_AMEND
        m.put("5fc5fa507ca9d", this::cancelAccount);   // LOGOUT
        m.put("5ecf674bb9cda", this::findWay);         // FIND_WAY
        m.put("5ecf649edfd00", this::seekUs);          // SEEKUS
        m.put("5ecf353f5f784", this::setPrivacy);      // SETPRIVACY
        m.put("5d6bb7f4c39ab", this::myCertification); // ATTESTATION_MESSAGE
        m.put("5f03e23a457b6", this::userCertification); // ATTESTATION_MESSAGE_USER
        m.put("5d6baaec27b0d", this::certify);         // ATTESTATION
        m.put("5cc3f28296cf0", this::feedback);        // SUBMEET_FEEDBACK_TYPE
        m.put("5ec891c07e7e4", this::report);          // REPORT = REPORT_VIDEO
        m.put("5cc2ab24c16e5", this::background);      // BACKGROUND
    }

    /** {userinfo:{id, user_token, head_img, user_nickname, user_name, mobile, sex, age}}: what login stores. */
    JSONObject session(JSONObject u) {
        return row("userinfo", row("id", u.getIntValue("id"), "user_token", s(u, "user_token"), "head_img", s(u, "head_img"), "user_nickname", s(u, "user_nickname"), "user_name", s(u, "user_name"), "mobile", s(u, "mobile"), "sex", u.getIntValue("sex"), "age", u.getIntValue("age")));
    }

    private JSONObject byMobile(String mobile) {
        return s.t("users").first(x -> mobile.equals(x.getString("mobile")));
    }

    private String mobile(Req r) {
        String mobile = r.need("mobile", "请输入手机号");
        if (!mobile.matches("1\\d{10}")) {
            throw new Req.Fail(0, "手机号格式不正确");
        }
        return mobile;
    }

    /** Uses up the SMS code sent to this mobile for this purpose. */
    private void checkCode(Req r, int type, String mobile) {
        String code = s.codes.get(type + ":" + mobile);
        Req.failIf(code == null || !code.equals(r.str("code")), "验证码错误");
        s.codes.remove(type + ":" + mobile);
    }

    private static String password(Req r, String key) {
        String password = r.need(key, "请输入密码");
        Req.failIf(password.length() < 6, "密码长度不能少于6位");
        return password;
    }

    /**
     * GET_VERIFY_CODE: mobile, type (1 register, 2 forget password, 3 new mobile), is_test.
     * → {} or, with is_test=1, {code}: the SMS is not sent, the code comes back instead.
     */
    private Object verifyCode(Req r) {
        String mobile = mobile(r);
        int type = r.has("type") ? r.num("type") : 1;
        boolean known = byMobile(mobile) != null;
        Req.failIf((type == 1 || type == 3) && known, "该手机号已注册");
        Req.failIf(type == 2 && !known, "该手机号未注册");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        s.codes.put(type + ":" + mobile, code);
        r.msg("验证码已发送");
        return r.num("is_test") == 1 ? row("code", code) : new JSONObject();
    }

    /** REGISTER_USER: mobile, code, type=1, password, client_id → session {userinfo:{…}}. */
    private Object register(Req r) {
        String mobile = mobile(r);
        Req.failIf(byMobile(mobile) != null, "该手机号已注册");
        checkCode(r, 1, mobile);
        JSONObject user = s.t("users").add(row("mobile", mobile, "password", password(r, "password"),
                "client_id", r.str("client_id")));
        user.put("user_nickname", "车友" + mobile.substring(7));
        s.setDefaults(user);
        s.notice(user.getIntValue("id"), "欢迎加入车友圈", "完善资料、认证爱车，结识更多车友。")
                .put("link", s.fileUrl("register_protocol.html"));
        r.msg("注册成功");
        return session(user.fluentPut("last_login", System.currentTimeMillis()));
    }

    /** USER_MOBILE_LOGIN: mobile, password → session {userinfo:{id, user_token, head_img, user_nickname, …}}. */
    private Object mobileLogin(Req r) {
        return login(byMobile(r.need("mobile", "请输入手机号")), r);
    }

    /** USER_NAME_LOGIN: user_name, password → session, as USER_MOBILE_LOGIN. */
    private Object nameLogin(Req r) {
        String name = r.need("user_name", "请输入用户名");
        return login(s.t("users").first(x -> name.equals(x.getString("user_name"))), r);
    }

    private Object login(JSONObject user, Req r) {
        Req.failIf(user == null || !r.need("password", "请输入密码").equals(user.getString("password")), "账号或密码错误");
        r.msg("登录成功");
        return session(user.fluentPut("last_login", System.currentTimeMillis()));
    }

    /** FORGET_PASSWORD: mobile, code (GET_VERIFY_CODE type 2), password → {}. */
    private Object forgetPassword(Req r) {
        String mobile = mobile(r);
        JSONObject user = byMobile(mobile);
        Req.failIf(user == null, "该手机号未注册");
        String password = password(r, "password");
        checkCode(r, 2, mobile);
        user.put("password", password);
        r.msg("密码重置成功");
        return new JSONObject();
    }

    /** CHANGE_PASS: security_code (old), password_code (new), password (new again) → {}. */
    private Object changePassword(Req r) {
        JSONObject me = r.me();
        Req.failIf(!r.str("security_code").equals(me.getString("password")), "原密码错误");
        String password = password(r, "password_code");
        Req.failIf(!password.equals(r.str("password")), "两次输入的密码不一致");
        me.put("password", password);
        r.msg("密码修改成功");
        return new JSONObject();
    }

    /** CHANGE_NUM: mobile (the new one), code (GET_VERIFY_CODE type 3) → {mobile}. */
    private Object changeMobile(Req r) {
        JSONObject me = r.me();
        String mobile = mobile(r);
        Req.failIf(byMobile(mobile) != null, "该手机号已注册");
        checkCode(r, 3, mobile);
        me.put("mobile", mobile);
        r.msg("手机号修改成功");
        return row("mobile", mobile);
    }

    /** GET_USER_INFO: user_id → UserInfoDetailBean (mobile, invite code and coins only for oneself). */
    private Object userInfo(Req r) {
        JSONObject u = s.userOrFail(r.has("user_id") ? r.num("user_id") : r.meId());
        int id = u.getIntValue("id");
        boolean self = r.user != null && r.user.getIntValue("id") == id;
        JSONObject constellation = s.constellation(u.getString("birthday"));
        JSONObject industry = s.seedEntry("industries", "id", u.getIntValue("industry_id"));
        return row("id", id, "user_name", s(u, "user_name"), "user_nickname", s(u, "user_nickname"),
                "head_img", s(u, "head_img"), "background", s(u, "background"), "autograph", s(u, "autograph"),
                "sex", u.getIntValue("sex"), "mobile", self ? s(u, "mobile") : "", "birthday", s(u, "birthday"),
                "address", s(u, "address"), "address_citycode", u.getIntValue("address_citycode"),
                "age", u.getIntValue("age"), "attention_number", s.count("follows", "user_id", id),
                "fan_number", s.count("follows", "target", id), "friend_number", s.count("friends", "user_id", id),
                "invite_code", self ? s(u, "invite_code") : "",
                "total_virtual_money", self ? String.valueOf(u.getIntValue("coins")) : "0",
                "by_qrcode", u.getIntValue("by_qrcode"), "tags", s(u, "tags"),
                "tags_name", String.join(",", s.names("vip_tags", "tag_id", "tag", u.getString("tags"))),
                "interest_ids", s(u, "interest_ids"),
                "interest_ids_name", String.join(",", s.names("interests", "tag_id", "tag", u.getString("interest_ids"))),
                "industry_id", u.getIntValue("industry_id"), "industry_name", s(industry, "name"),
                "constellation_name", s(constellation, "name"));
    }

    /**
     * MY_AMEND: any of user_nickname, head_img, sex, age, birthday, address, address_citycode,
     * autograph, tags, lon, lat, industry_id, interest_ids → msg "操作成功", session {userinfo:{…}}.
     * What is sent is stored, an empty tags / interest_ids and an industry_id 0 too.
     */
    private Object amend(Req r) {
        JSONObject me = r.me();
        Req.failIf(r.params.containsKey("user_nickname") && !r.has("user_nickname"), "昵称不能为空");
        for (String key : new String[]{"user_nickname", "head_img", "birthday", "address", "autograph", "tags", "interest_ids"}) {
            if (r.params.containsKey(key)) {
                me.put(key, r.str(key));
            }
        }
        for (String key : new String[]{"sex", "age", "address_citycode", "industry_id"}) {
            if (r.has(key)) {
                me.put(key, r.num(key));
            }
        }
        if (r.has("lat") && r.has("lon")) {
            me.put("lat", r.dbl("lat"));
            me.put("lng", r.dbl("lon"));
        }
        try {
            me.put("age", Period.between(LocalDate.parse(me.getString("birthday").trim().split(" ")[0],
                    java.time.format.DateTimeFormatter.ofPattern("yyyy-M-d")), LocalDate.now()).getYears());
        } catch (RuntimeException notADate) {
            // the age sent stays
        }
        r.msg("操作成功");
        return session(me);
    }

    /** LOGOUT (account cancellation request): cancelreason → {status:0} (under review). */
    private Object cancelAccount(Req r) {
        s.t("cancellations").add(row("user_id", r.meId(), "reason", r.str("cancelreason"), "status", 0));
        r.msg("注销申请已提交，我们将尽快处理");
        return row("status", 0);
    }

    private static JSONObject way(JSONObject u) {
        return row("by_mobile", u.getIntValue("by_mobile"), "by_nickname", u.getIntValue("by_nickname"),
                "by_qrcode", u.getIntValue("by_qrcode"), "who_can_see", u.getIntValue("who_can_see"),
                "send_me_message", u.getIntValue("send_me_message"));
    }

    /** FIND_WAY: user_id → WayBean {by_mobile, by_nickname, by_qrcode, who_can_see, send_me_message}. */
    private Object findWay(Req r) {
        return way(s.userOrFail(r.has("user_id") ? r.num("user_id") : r.meId()));
    }

    /** SEEKUS: type (1 mobile, 2 nickname, 3 QR code), state (1 on, 0 off) → WayBean. */
    private Object seekUs(Req r) {
        JSONObject me = r.me();
        String[] keys = {"by_mobile", "by_nickname", "by_qrcode"};
        int type = r.num("type");
        Req.failIf(type < 1 || type > 3, "参数错误");
        me.put(keys[type - 1], r.num("state") == 1 ? 1 : 0);
        r.msg("设置成功");
        return way(me);
    }

    /** SETPRIVACY: privacy_type (1 who may message me, 2 who may see my posts), type 1..5 → WayBean. */
    private Object setPrivacy(Req r) {
        JSONObject me = r.me();
        int type = r.num("type");
        Req.failIf(type < 1 || type > 5, "参数错误");
        me.put(r.num("privacy_type") == 2 ? "who_can_see" : "send_me_message", type);
        r.msg("设置成功");
        return way(me);
    }

    private JSONObject certification(int userId) {
        return s.t("certifications").first(x -> x.getIntValue("user_id") == userId);
    }

    private String picture(String id) {
        return s(s.picture(id), "path");
    }

    /**
     * ATTESTATION_MESSAGE: → msg "未认证" and {} when nothing was submitted, else StateBean
     * {status 0 reviewing / 1 approved / 2 rejected, license, brand, series, color, car_img [URLs], driver_license_pic}.
     */
    private Object myCertification(Req r) {
        JSONObject cert = certification(r.meId());
        if (cert == null) {
            r.msg("未认证");
            return new JSONObject();
        }
        List<String> carImages = new ArrayList<>();
        for (String id : Store.csv(cert.getString("car_img"))) {
            carImages.add(picture(id));
        }
        return row("status", cert.getIntValue("status"), "license", s(cert, "license"), "brand", s(cert, "brand"),
                "series", s(cert, "series"), "color", s(cert, "color"), "car_img", carImages,
                "driver_license_pic", picture(cert.getString("driver_license_pic")),
                "brand_id", cert.getIntValue("brand_id"), "series_id", cert.getIntValue("series_id"),
                "color_id", cert.getIntValue("color_id"));
    }

    /** ATTESTATION_MESSAGE_USER: user_id → {status} (99 = never submitted). */
    private Object userCertification(Req r) {
        JSONObject cert = certification(r.num("user_id"));
        return row("status", cert == null ? 99 : cert.getIntValue("status"));
    }

    /**
     * ATTESTATION: license, brand, series, color, car_img (picture id), driver_license_pic
     * (picture id), auth_type, brand_id, series_id, color_id → msg "提交成功", {status:0}.
     */
    private Object certify(Req r) {
        int me = r.meId();
        JSONObject old = certification(me);
        Req.failIf(old != null && old.getIntValue("status") == 1, "您已通过认证");
        Req.failIf(old != null && old.getIntValue("status") == 0, "认证审核中，请耐心等待");
        r.need("license", "请输入车牌号");
        for (String key : new String[]{"car_img", "driver_license_pic"}) {
            for (String id : Store.csv(r.need(key, "请上传图片"))) {
                Req.failIf(picture(id).isEmpty(), "图片不存在");
            }
        }
        s.t("certifications").removeWhere(x -> x.getIntValue("user_id") == me);
        JSONObject cert = s.t("certifications").add(row("user_id", me, "status", 0));
        for (String key : new String[]{"license", "brand", "series", "color", "car_img", "driver_license_pic", "auth_type"}) {
            cert.put(key, r.str(key));
        }
        for (String key : new String[]{"brand_id", "series_id", "color_id"}) {
            cert.put(key, r.num(key));
        }
        s.notice(me, "认证申请已提交", "您的车主认证（" + r.str("license") + "）已提交，请等待审核。");
        r.msg("提交成功");
        return row("status", 0);
    }

    /** SUBMEET_FEEDBACK_TYPE: type (title), body, thumb (picture id CSV), contact, f_id → {id}. */
    private Object feedback(Req r) {
        JSONObject row = s.t("feedback").add(row("user_id", r.meId(), "type", r.str("type"),
                "body", r.need("body", "请输入反馈内容"), "thumb", r.str("thumb"), "contact", r.str("contact"),
                "f_id", r.num("f_id")));
        r.msg("提交成功，感谢您的反馈");
        return row("id", row.getIntValue("id"));
    }

    /** REPORT: content, video_id (a video) or user_id (a user) → {id}. */
    private Object report(Req r) {
        int me = r.meId();
        String content = r.need("content", "请填写举报内容");
        Req.failIf(r.has("video_id") && s.t("videos").get(r.num("video_id")) == null, "视频不存在");
        if (!r.has("video_id")) {
            s.userOrFail(r.num("user_id"));
        }
        JSONObject row = s.t("reports").add(row("user_id", me, "to_user_id", r.num("user_id"),
                "video_id", r.num("video_id"), "content", content));
        r.msg("举报成功，我们会尽快处理");
        return row("id", row.getIntValue("id"));
    }

    /** BACKGROUND: background (picture URL) → {background}. */
    private Object background(Req r) {
        JSONObject me = r.me();
        me.put("background", r.need("background", "请选择背景图"));
        r.msg("设置成功");
        return row("background", me.getString("background"));
    }
}
