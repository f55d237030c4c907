/*
 * Part of the replacement server that stands in for the app's backend and IM servers (which cannot be had).
 * Areas "patient", "consult" and "referral" as far as the IM layer reaches them: the details it
 * fetches when a message arrives (patient of the doctor, consultation, another doctor).
 */
package com.wellebex.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

final class CareHandler {

    static void register(Map<String, Operations.Op> ops) {
        ops.put("patient.getStored", CareHandler::patient);
        ops.put("consult.getDetail", CareHandler::consultation);
        ops.put("referral.getDocDetail", CareHandler::otherDoctor);
    }

    static Object patient(Req r) {
        JSONObject me = r.doctor();
        JSONObject p = r.state.find("patients", "patId", r.needLong("patId"));
        if (p == null) {
            throw new Req.Refusal(Req.NOT_FOUND, "患者不存在");
        }
        JSONObject o = new JSONObject(true);
        o.putAll(p);
        o.put("patAgeStr", p.get("patAge") + "岁");
        o.put("docId", me.get("docId"));
        o.put("docName", me.get("docName"));
        o.put("hosId", me.get("hosId"));
        o.put("hosName", name(r.state, "hospitals", "hosId", me.get("hosId"), "hosName"));
        o.put("sectName", name(r.state, "sections", "conSectId", me.get("consSonSectId"), "name"));
        return o;
    }

    /** The doctor's own consultation; consStatus turns EXPIRED once its time is up unanswered. */
    static Object consultation(Req r) {
        JSONObject me = r.doctor();
        JSONObject c = r.state.find("consultations", "consId", r.needLong("consId"));
        if (c == null) {
            // the check orders that the order list offers beside the consultations
            c = r.state.find("checkOrders", "consId", r.needLong("consId"));
        }
        if (c == null || !me.getString("docId").equals(c.getString("docId"))) {
            throw new Req.Refusal(Req.NOT_FOUND, "咨询单不存在");
        }
        long now = System.currentTimeMillis();
        if ("NEW".equals(c.getString("consStatus")) && c.getLongValue("expireTime") < now) {
            c.put("consStatus", "EXPIRED");
        }
        JSONObject p = r.state.find("patients", "patId", c.get("patId"));
        JSONObject pa = r.state.find("accounts", "usId", p.get("usId"));
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"consId", "consType", "classType", "consStatus", "oltStatus", "createTime", "expireTime",
                "finishTime", "docFirstReplyTime", "isVerbosePat", "excMsgTitle", "excMsg", "dcbId", "terminalType",
                "chiefComplaint", "pics", "docWords"}) {
            o.put(k, c.get(k));
        }
        o.put("nowTime", now);
        if (c.get("createTime") == null && c.get("sendDate") != null) {
            o.put("createTime", java.sql.Timestamp.valueOf(c.getString("sendDate")).getTime());
        }
        o.put("patId", p.get("patId"));
        o.put("patName", p.get("patName"));
        o.put("patPhone", p.get("patPhoneNo"));
        o.put("patAge", p.getString("patAge"));
        o.put("patSex", p.get("patSex"));
        o.put("usId", p.get("usId"));
        o.put("userImAccount", pa.get("imAccount"));
        return o;
    }

    static Object otherDoctor(Req r) {
        r.account();
        JSONObject d = r.state.find("doctors", "docId", r.needLong("docId"));
        if (d == null) {
            throw new Req.Refusal(Req.NOT_FOUND, "医生不存在");
        }
        JSONObject o = new JSONObject(true);
        o.put("docId", d.get("docId"));
        o.put("docName", d.get("docName"));
        o.put("docMidiLevel", r.state.seed.getJSONObject("mediLevels").getString(d.getString("mediLevel")));
        o.put("licenseStatus", d.get("auditStatus"));
        o.put("hosId", d.get("hosId"));
        o.put("hosName", name(r.state, "hospitals", "hosId", d.get("hosId"), "hosName"));
        o.put("sectId", d.get("consSonSectId"));
        o.put("sectName", name(r.state, "sections", "conSectId", d.get("consSonSectId"), "name"));
        o.put("headPhoto", d.get("headPhoto"));
        o.put("goodAtLabels", d.getJSONArray("goodAtLabel") == null ? null : String.join(",", d.getJSONArray("goodAtLabel").toJavaList(String.class)));
        o.put("resume", d.get("resume"));
        return o;
    }

    static String name(State s, String table, String idField, Object id, String nameField) {
        JSONObject row = s.find(table, idField, id);
        return row == null ? null : row.getString(nameField);
    }
}
