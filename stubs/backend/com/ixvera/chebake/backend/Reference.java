/*
 * Stand-in for the app's backend and the car-data / video-tag hosts of
 * com.tencent.liteav.demo.Select*Activity (not rebuilt here): the reference lists, read from seed.json.
 */
package com.ixvera.chebake.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import static com.ixvera.chebake.backend.Store.row;

/** Car brands/series/models/colours, regions, labels, tags, agreements, music. */
final class Reference extends Area {

    Reference(Store s) {
        super(s);
    }

    @Override
    void routes(Map<String, Handler> m) {
        m.put("5e3fe4638b6e1", r -> s.list("post_categories")); // BUCK_CIRCLE_LABEL: → [{aid, name}]
        m.put("5ec4eb75ae916", r -> s.list("colors"));          // COLOR_LIST: → [{color_id, color}]
        m.put("5ebfccbff3213", r -> s.list("labels"));          // Label_LIST: → [{id, name}]
        m.put("5e7d9c77cc5ff", r -> s.list("sites"));           // SITE_LIST: → [{id, name, city:[{id, zip_code, …}]}]
        m.put("5f730f75b23a8", r -> s.list("industries"));      // INDUSTRY: → [{id, name}]
        m.put("5facaf811ca39", r -> s.list("interests"));       // INTEREST_TYPE: → [{tag_id, tag}]
        m.put("5d63ba953ee01", r -> s.list("feedback_types"));  // FEEDBACK_TYPE: type=10 → [{id, title}]
        m.put("5ec7b401da844", r -> s.list("music"));           // MUSICl_LIST: → [{id, music_name, music_url}]
        m.put("5ec7c228f379a", r -> s.list("video_tags"));      // video tags of SelectVideoTabActivity: → [{id, labelName}]
        m.put("5ec4e2b7229d4", this::brands);                   // BRAND_LIST (also the car-data host)
        m.put("5ec65ccfecb6b", this::series);                   // SERIES_LIST (also the car-data host)
        m.put("5ec50c7021c67", this::models);                   // TYPE_LIST (also the car-data host)
        m.put("5f73102056554", this::constellations);           // CONSTELLATION
        m.put("5ec5061e73ff3", r -> s.list("vip_tags"));        // VIP_LABEL = MEMBERLABEL: → [{tag_id, tag, user_id}]
        m.put("5e1c14cdc2b32", this::protocols);                // INTIMACY = SYSTEMS_GET_CONFIG
        m.put("5cd2b4631e656", this::rule);                     // RULE
    }

    /** BRAND_LIST: → [{brand_id, brand, first_letter}]. */
    private Object brands(Req r) {
        return s.list("brands").stream().map(b -> row("brand_id", ((JSONObject) b).getIntValue("brand_id"),
                "brand", ((JSONObject) b).getString("brand"), "first_letter", ((JSONObject) b).getString("first_letter")))
                .collect(Collectors.toList());
    }

    /** SERIES_LIST: brand_id → [{series_id, series, first_letter, brand_id}]. */
    private Object series(Req r) {
        JSONObject brand = s.seedEntry("brands", "brand_id", r.num("brand_id"));
        List<JSONObject> series = new ArrayList<>();
        for (Object item : brand == null ? new ArrayList<>() : brand.getJSONArray("series")) {
            JSONObject one = (JSONObject) item;
            series.add(row("series_id", one.getIntValue("series_id"), "series", one.getString("series"),
                    "first_letter", one.getString("first_letter"), "brand_id", brand.getIntValue("brand_id")));
        }
        return series;
    }

    /** TYPE_LIST: brand_id, series_id → [{model_id, model_name}]. */
    private Object models(Req r) {
        JSONObject brand = s.seedEntry("brands", "brand_id", r.num("brand_id"));
        for (Object item : brand == null ? new ArrayList<>() : brand.getJSONArray("series")) {
            if (((JSONObject) item).getIntValue("series_id") == r.num("series_id")) {
                return ((JSONObject) item).getJSONArray("models");
            }
        }
        return new ArrayList<>();
    }

    /** CONSTELLATION: → [{id, name}] (the seed lists 摩羯座 twice, for both ends of the year). */
    private Object constellations(Req r) {
        Map<Integer, JSONObject> unique = new LinkedHashMap<>();
        for (Object item : s.list("constellations")) {
            JSONObject one = (JSONObject) item;
            unique.putIfAbsent(one.getIntValue("id"), row("id", one.getIntValue("id"), "name", one.getString("name")));
        }
        return new ArrayList<>(unique.values());
    }

    /** INTIMACY: → {protocol:{register_protocol:{value}, privacy_policy:{value}, game_info:{value}}} (HTML). */
    private Object protocols(Req r) {
        JSONObject texts = s.seed.getJSONObject("agreements");
        return row("protocol", row("register_protocol", row("value", texts.getJSONObject("1").getString("value")), "privacy_policy", row("value", texts.getJSONObject("2").getString("value")), "game_info", row("value", texts.getJSONObject("3").getString("value"))));
    }

    /** RULE: type (1 user agreement, 2 privacy policy, 3 matching rules) → {type, title, value (HTML)}. */
    private Object rule(Req r) {
        JSONObject text = s.seed.getJSONObject("agreements").getJSONObject(String.valueOf(r.has("type") ? r.num("type") : 1));
        Req.failIf(text == null, "规则不存在");
        return row("type", r.has("type") ? r.num("type") : 1, "title", text.getString("title"), "value", text.getString("value"));
    }
}
