/*
 * Part of the replacement server that stands in for the app's backend and IM servers (which cannot be had).
 * Area "consult" as the chat room reaches it: taking a waiting consultation, the doctor's first reply, the end-of-consultation
 * reasons, ending a consultation, putting a triage consultation into the pool, and the doctor's
 * common phrases.
 */
package com.wellebex.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class ConsultHandler {

    static void register(Map<String, Operations.Op> ops) {
        ops.put("consult.receive", ConsultHandler::receive);
        ops.put("consult.reply", ConsultHandler::reply);
        ops.put("consult.getEndTypes", ConsultHandler::endTypes);
        ops.put("consult.finish", ConsultHandler::finish);
        ops.put("consult.poolIn", ConsultHandler::poolIn);
        ops.put("consult.getImButtons", ConsultHandler::imButtons);
        ops.put("video.getRoomNo", ConsultHandler::videoRoom);
        ops.put("commonPhrase.getList", ConsultHandler::phrases);
        ops.put("commonPhrase.addOrUpdate", ConsultHandler::savePhrase);
        ops.put("commonPhrase.delete", ConsultHandler::deletePhrase);
    }

    /** The doctor's own consultation that is still open (NEW or CONSULTING). */
    private static JSONObject openConsultation(Req r, JSONObject me) {
        JSONObject c = r.state.find("consultations", "consId", r.needLong("consId"));
        if (c == null || !me.getString("docId").equals(c.getString("docId"))) {
            throw new Req.Refusal(Req.NOT_FOUND, "咨询单不存在");
        }
        String status = c.getString("consStatus");
        if (!"NEW".equals(status) && !"CONSULTING".equals(status)) {
            throw new Req.Refusal(Req.REFUSED, "咨询已结束");
        }
        return c;
    }

    /** The doctor takes a consultation that waits (NEW): it is being answered from now on. */
    static Object receive(Req r) {
        JSONObject c = openConsultation(r, r.doctor());
        if (!"NEW".equals(c.getString("consStatus"))) {
            throw new Req.Refusal(Req.REFUSED, "该咨询已接诊");
        }
        c.put("consStatus", "CONSULTING");
        return true;
    }

    /** The first reply of the doctor: the consultation is being answered from now on. */
    static Object reply(Req r) {
        JSONObject c = openConsultation(r, r.doctor());
        if (c.get("docFirstReplyTime") == null) {
            c.put("docFirstReplyTime", System.currentTimeMillis());
        }
        c.put("consStatus", "CONSULTING");
        c.put("oltStatus", "2");
        return true;
    }

    /** The reasons a doctor may end a consultation with, as a JSON text [{code, name}]. */
    static Object endTypes(Req r) {
        r.doctor();
        return r.state.table("consEndTypes").toJSONString();
    }

    /** endType must be one of the reasons; the consultation is closed and the patient told (event 1001). */
    static Object finish(Req r) {
        JSONObject me = r.doctor();
        JSONObject c = openConsultation(r, me);
        String endType = r.need("endType");
        JSONObject reason = r.state.find("consEndTypes", "code", endType);
        if (reason == null) {
            throw new Req.Refusal(Req.BAD, "结束原因无效");
        }
        c.put("consStatus", "FINISH");
        c.put("oltStatus", "3");
        c.put("endType", endType);
        c.put("finishTime", System.currentTimeMillis());
        JSONObject p = r.state.find("patients", "patId", c.get("patId"));
        JSONObject pa = p == null ? null : r.state.find("accounts", "usId", p.get("usId"));
        if (pa != null) {
            JSONObject data = new JSONObject(true);
            data.put("title", "咨询已结束");
            data.put("abstractxt", reason.getString("name"));
            data.put("consStatus", "FINISH");
            data.put("regId", c.get("consId"));
            ImBridge.custom(pa.getString("imAccount"), "1001", c.getString("classType"), data, "咨询已结束");
        }
        return true;
    }

    /** Only an open triage consultation goes into the pool: it leaves the doctor (POOL_IN), the patient is told (1001). */
    static Object poolIn(Req r) {
        JSONObject me = r.doctor();
        JSONObject c = openConsultation(r, me);
        if (!"TRIAGE".equals(c.getString("classType"))) {
            throw new Req.Refusal(Req.BAD, "仅分诊咨询可转入号池");
        }
        String records = r.str("chatRecords");
        if (records != null) {
            // the chat records the triage doctor chose go with the case (ChatMsgRes rows)
            JSONArray chosen;
            try {
                chosen = JSONArray.parseArray(records);
            } catch (RuntimeException e) {
                throw new Req.Refusal(Req.BAD, "聊天记录无效");
            }
            if (chosen == null || chosen.isEmpty()) {
                throw new Req.Refusal(Req.BAD, "请选择聊天记录");
            }
            c.put("chatRecords", chosen);
        }
        c.put("consStatus", "POOL_IN");
        c.put("endType", "POOL_IN");
        c.put("finishTime", System.currentTimeMillis());
        JSONObject p = r.state.find("patients", "patId", c.get("patId"));
        JSONObject pa = p == null ? null : r.state.find("accounts", "usId", p.get("usId"));
        if (pa != null) {
            JSONObject data = new JSONObject(true);
            data.put("title", "咨询已转入号池");
            data.put("consStatus", "POOL_IN");
            data.put("regId", c.get("consId"));
            ImBridge.custom(pa.getString("imAccount"), "1001", c.getString("classType"), data, "咨询已转入号池");
        }
        return true;
    }

    /**
     * The chat's "+" buttons: those of the consultation's classType while it is open (none once
     * it has ended); without consId those of the classType given (a friend chat). With classType
     * CONS the consId is a group consultation's: those of CONS for its sponsor and the experts who
     * accepted, while it runs.
     */
    static Object imButtons(Req r) {
        JSONObject me = r.doctor();
        String classType = r.str("classType");
        String consId = r.str("consId");
        if (consId != null && !consId.isEmpty() && "CONS".equals(classType)) {
            JSONObject t = r.state.find("groupConsults", "ctId", r.needLong("consId"));
            boolean mine = t != null && me.getString("docId").equals(t.getString("createDocId"));
            for (JSONObject q : r.state.filter("groupConsultReqs", "ctId", r.needLong("consId"))) {
                mine |= q.getIntValue("reqStatus") == 2 && me.getString("docId").equals(q.getString("docId"));
            }
            if (t == null || !mine) {
                throw new Req.Refusal(Req.NOT_FOUND, "会诊单不存在");
            }
            if (t.getIntValue("status") != 3) {
                return new JSONArray();
            }
        } else if (consId != null && !consId.isEmpty()) {
            JSONObject c = r.state.find("consultations", "consId", r.needLong("consId"));
            if (c == null || !me.getString("docId").equals(c.getString("docId"))) {
                throw new Req.Refusal(Req.NOT_FOUND, "咨询单不存在");
            }
            String status = c.getString("consStatus");
            if (!"NEW".equals(status) && !"CONSULTING".equals(status)) {
                return new JSONArray();
            }
            classType = c.getString("classType");
        }
        JSONArray list = new JSONArray();
        for (JSONObject b : r.state.filter("imButtons", "classType", classType)) {
            JSONObject o = new JSONObject(true);
            o.put("code", b.get("code"));
            o.put("name", b.get("name"));
            o.put("newFlag", b.get("newFlag"));
            list.add(o);
        }
        return list;
    }

    /** The video room of an open consultation: one room number per consultation, a fresh key each call. */
    static Object videoRoom(Req r) {
        JSONObject c = openConsultation(r, r.doctor());
        if (c.get("roomNo") == null) {
            c.put("roomNo", "CONS" + c.get("consId") + "-" + r.state.newId());
        }
        JSONObject o = new JSONObject(true);
        o.put("roomNo", c.get("roomNo"));
        o.put("key", State.token());
        return o;
    }

    private static List<JSONObject> myPhrases(Req r, JSONObject me) {
        List<JSONObject> rows = new ArrayList<>(r.state.filter("commonPhrases", "docId", me.get("docId")));
        rows.sort(Comparator.comparingInt((JSONObject o) -> o.getIntValue("seq")).thenComparingLong(o -> o.getLongValue("commonPhraseId")));
        return rows;
    }

    /** CommonPhrasePageListRes of the doctor's phrases by seq. */
    static Object phrases(Req r) {
        List<JSONObject> rows = myPhrases(r, r.doctor());
        Req.Page page = r.page(rows);
        JSONObject o = new JSONObject(true);
        o.put("totalRecord", page.total);
        JSONArray list = new JSONArray();
        for (Object row : page.rows) {
            JSONObject p = new JSONObject(true);
            p.put("commonPhraseId", ((JSONObject) row).get("commonPhraseId"));
            p.put("content", ((JSONObject) row).get("content"));
            p.put("seq", ((JSONObject) row).get("seq"));
            list.add(p);
        }
        o.put("list", list);
        return o;
    }

    /** With commonPhraseId: changes that phrase of the doctor; without: a new phrase at the end. */
    static Object savePhrase(Req r) {
        JSONObject me = r.doctor();
        String content = r.need("content").trim();
        if (content.isEmpty()) {
            throw new Req.Refusal(Req.BAD, "常用语不能为空");
        }
        String id = r.str("commonPhraseId");
        List<JSONObject> mine = myPhrases(r, me);
        boolean alter = id != null && !id.isEmpty();
        for (JSONObject p : mine) {
            if (content.equals(p.getString("content")) && !(alter && id.equals(p.getString("commonPhraseId")))) {
                throw new Req.Refusal("409", "该常用语已存在");
            }
        }
        if (alter) {
            JSONObject p = r.state.find("commonPhrases", "commonPhraseId", id);
            if (p == null || !me.getString("docId").equals(p.getString("docId"))) {
                throw new Req.Refusal(Req.NOT_FOUND, "常用语不存在");
            }
            p.put("content", content);
            return true;
        }
        JSONObject p = new JSONObject(true);
        p.put("commonPhraseId", r.state.newId());
        p.put("docId", me.get("docId"));
        p.put("content", content);
        p.put("seq", mine.isEmpty() ? 1 : mine.get(mine.size() - 1).getIntValue("seq") + 1);
        r.state.table("commonPhrases").add(p);
        return true;
    }

    /** The doctor's phrases as they are after the removal (a page, as commonPhrase.getList). */
    static Object deletePhrase(Req r) {
        JSONObject me = r.doctor();
        JSONObject p = r.state.find("commonPhrases", "commonPhraseId", r.needLong("commonPhraseId"));
        if (p == null || !me.getString("docId").equals(p.getString("docId"))) {
            throw new Req.Refusal(Req.NOT_FOUND, "常用语不存在");
        }
        r.state.table("commonPhrases").remove(p);
        return phrases(r);
    }
}
