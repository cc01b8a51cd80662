/*
 * Stand-in for the app's backend and its Aliyun OSS bucket (not rebuilt here): upload credentials,
 * registration of uploaded pictures, and the photo album made of them.
 */
package com.ixvera.chebake.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static com.ixvera.chebake.backend.Store.row;

/**
 * OSS_PROOF hands out STS credentials whose domain is this server; the OSS client then PUTs the
 * file (see {@code StandInBackend.ossPut}); PICTURE_ID registers an uploaded file as a picture id.
 */
final class Uploads extends Area {

    static final String BUCKET = "chebake";

    Uploads(Store s) {
        super(s);
    }

    @Override
    void routes(Map<String, Handler> m) {
        m.put("5e01ca4f0db88", this::credentials);    // OSS_PROOF
        m.put("5eccc4a4573bf", this::register);       // PICTURE_ID
        m.put("5ec79cda50b45", this::album);          // PHOTO_LIST
        m.put("5fa8a1a5c5c82", this::deletePictures); // DEL_IMAGE
    }

    /** OSS_PROOF: → OssBean {AccessKeyId, AccessKeySecret, SecurityToken, Expiration, StatusCode, bucket, domain}. */
    private Object credentials(Req r) {
        String token = UUID.randomUUID().toString().replace("-", "");
        s.ossTokens.add(token);
        return row("AccessKeyId", "STS." + token.substring(0, 16),
                "AccessKeySecret", UUID.randomUUID().toString() .replace("-", ""), "SecurityToken", token,
                "Expiration", Store.time(System.currentTimeMillis() + 3600_000L), "StatusCode", 200, "bucket", BUCKET,
                "domain", s.host + "/");
    }

    /**
     * PICTURE_ID: pic_info = JSON array of {url, ext, size}; the last path part of each url names
     * an uploaded object → [{id, path}] with path the file's URL on this server.
     */
    private Object register(Req r) {
        int me = r.meId();
        JSONArray items;
        try {
            items = JSON.parseArray(r.need("pic_info", "请上传图片"));
        } catch (JSONException e) {
            throw new Req.Fail(0, "pic_info 格式错误");
        }
        List<JSONObject> registered = new ArrayList<>();
        for (Object item : items) {
            JSONObject info = item instanceof JSONObject ? (JSONObject) item : JSON.parseObject(String.valueOf(item));
            String url = Store.s(info, "url").replaceAll("[?#].*", "");
            String name = url.substring(url.lastIndexOf('/') + 1);
            Req.failIf(name.isEmpty() || !(s.files.containsKey(name) || s.seededFiles.contains(name)), "文件未上传：" + name);
            JSONObject picture = s.t("pictures").add(row("user_id", me, "path", s.fileUrl(name),
                    "ext", Store.s(info, "ext"), "size", info.getLongValue("size"), "deleted", 0));
            registered.add(row("id", picture.getIntValue("id"), "path", picture.getString("path")));
        }
        return registered;
    }

    /** PHOTO_LIST: → [{year, months:[{month ("Y-M"), images:[{id, path, create_time}]}]}] of my pictures, newest first. */
    private Object album(Req r) {
        int me = r.meId();
        Map<String, Map<String, List<JSONObject>>> years = new LinkedHashMap<>();
        for (JSONObject p : Store.newestFirst(s.t("pictures").where(x -> x.getIntValue("user_id") == me
                && x.getIntValue("deleted") == 0))) {
            String time = p.getString("create_time");
            years.computeIfAbsent(time.substring(0, 4), y -> new LinkedHashMap<>()).computeIfAbsent(time.substring(0, 7),
                    m -> new ArrayList<>())
                    .add(row("id", p.getIntValue("id"), "path", p.getString("path"), "create_time", time));
        }
        List<JSONObject> album = new ArrayList<>();
        years.forEach((year, months) -> {
            List<JSONObject> list = new ArrayList<>();
            months.forEach((month, images) -> list.add(row("month", month, "images", images)));
            album.add(row("year", year, "months", list));
        });
        return album;
    }

    /** DEL_IMAGE: img_ids (CSV of my picture ids) → {}. */
    private Object deletePictures(Req r) {
        int me = r.meId();
        List<Integer> ids = r.ids("img_ids");
        for (int id : ids) {
            JSONObject picture = s.picture(String.valueOf(id));
            Req.failIf(picture == null || picture.getIntValue("user_id") != me, "图片不存在");
        }
        Req.failIf(ids.isEmpty(), "请选择图片");
        ids.forEach(id -> s.t("pictures").get(id).put("deleted", 1));
        r.msg("删除成功");
        return new JSONObject();
    }
}
