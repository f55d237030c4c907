/*
 * Part of the replacement server that stands in for the app's backend and IM servers (which cannot be had).
 * Area "system": system parameters, dynamic config, upgrade check, adverts/banners, navigation grids, product info.
 */
package com.wellebex.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SystemHandler {

    static void register(Map<String, Operations.Op> ops) {
        ops.put("system.getSysParam", SystemHandler::sysParam);
        ops.put("system.getSysParamByNo", SystemHandler::sysParamByNo);
        ops.put("system.getDynamicConfig", SystemHandler::dynamicConfig);
        ops.put("system.getUpgradeInfo", SystemHandler::upgradeInfo);
        ops.put("main.getAdvertise", SystemHandler::advertise);
        ops.put("main.getNaviConfig", r -> navis(r.state, "home", null));
        ops.put("user.getNaviConfig", r -> navis(r.state, "user", r.doctor()));
        ops.put("user.getProdInfo", r -> r.state.seed.getJSONObject("product"));
    }

    private static JSONObject bean(JSONObject p) {
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"paramCode", "paramName", "paramValue", "paramRemark"}) {
            o.put(k, p.get(k));
        }
        return o;
    }

    static Object sysParam(Req r) {
        String code = r.need("paramCode");
        JSONObject p = r.state.find("sysParams", "paramCode", code);
        if (p == null) {
            throw new Req.Refusal(Req.NOT_FOUND, "系统参数不存在：" + code);
        }
        JSONObject o = bean(p);
        if ("SELECT_HOS_AREACODE".equals(code)) {
            // The area code of the hospital the app is built for (the hosId every request carries).
            JSONObject h = r.state.find("hospitals", "hosId", r.need("hosId"));
            if (h == null) {
                throw new Req.Refusal(Req.NOT_FOUND, "医院不存在");
            }
            o.put("paramName", h.getString("hosName"));
            o.put("paramValue", h.getString("areaCode"));
        }
        return o;
    }

    static Object sysParamByNo(Req r) {
        JSONObject p = r.state.find("sysParams", "paramNo", r.need("paramNo_1"));
        if (p == null) {
            throw new Req.Refusal(Req.NOT_FOUND, "系统参数不存在");
        }
        JSONObject o = bean(p);
        o.put("detailName", p.get("detailName"));
        return o;
    }

    /** The dynamic parameters changed after {@code updateTime} (ms; all when absent). */
    static Object dynamicConfig(Req r) {
        long since = r.str("updateTime") == null || r.str("updateTime").isEmpty() ? 0 : r.needLong("updateTime");
        List<JSONObject> out = new ArrayList<>();
        long latest = since;
        for (JSONObject p : r.state.filter("sysParams", "dynamic", true)) {
            if (p.getLongValue("updateTime") > since) {
                out.add(bean(p));
                latest = Math.max(latest, p.getLongValue("updateTime"));
            }
        }
        // msg: the update time the app sends back next time
        return new Req.Page(out, out.size(), String.valueOf(latest));
    }

    /** status "0" = up to date; else the upgrade mode ("2" optional, "1" forced) of a newer version. */
    static Object upgradeInfo(Req r) {
        String current = r.str("version");
        if (current == null || current.isEmpty()) {
            current = r.need("appVersion");
        }
        JSONObject up = r.state.seed.getJSONObject("upgrade");
        String latest = System.getProperty("wellebex.stubserver.latestVersion", up.getString("version"));
        String mode = System.getProperty("wellebex.stubserver.upgradeMode", up.getString("mode"));
        JSONObject o = new JSONObject(true);
        boolean newer = compare(current, latest) < 0;
        o.put("status", newer ? mode : "0");
        o.put("version", latest);
        o.put("url", newer ? up.getString("url") : null);
        o.put("desc", newer ? up.getString("desc") : null);
        o.put("fileName", newer ? up.getString("fileName") : null);
        return o;
    }

    /** Compares dotted version numbers ("1.2.10" > "1.2.9"); a bare number is a version code. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length ? num(x[i]) : 0, q = i < y.length ? num(y[i]) : 0;
            if (p != q) {
                return Long.compare(p, q);
            }
        }
        return 0;
    }

    private static long num(String s) {
        String d = s.replaceAll("\\D.*", "");
        return d.isEmpty() ? 0 : Long.parseLong(d);
    }

    /** The banners of a position ("splash" by default) in effect now, highest priority first. */
    static Object advertise(Req r) {
        String position = r.str("position") == null || r.str("position").isEmpty() ? "splash" : r.str("position");
        long now = System.currentTimeMillis();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject b : r.state.filter("banners", "position", position)) {
            if (!b.containsKey("endTime") || b.getLongValue("endTime") > now) {
                JSONObject o = (JSONObject) b.clone();
                o.remove("position");
                o.remove("endTime");
                out.add(o);
            }
        }
        out.sort((p, q) -> Long.compare(q.getLongValue("priority"), p.getLongValue("priority")));
        return out;
    }

    /**
     * The navigation entries of a grid ("home" or the user centre's "user"), in table order. For a
     * doctor each entry carries the status of that doctor's service of the same code (consBiz),
     * "NOTHING" while it is not set up.
     */
    static Object navis(State s, String position, JSONObject doctor) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject n : s.filter("navis", "position", position)) {
            JSONObject o = (JSONObject) n.clone();
            o.remove("position");
            if (doctor != null) {
                JSONObject biz = null;
                for (JSONObject b : s.filter("consBiz", "docId", doctor.get("docId"))) {
                    biz = n.getString("appCode").equals(b.getString("consType")) ? b : biz;
                }
                o.put("dcbStatus", biz == null ? "NOTHING" : biz.getString("dcbStatus"));
            }
            out.add(o);
        }
        return out;
    }
}
