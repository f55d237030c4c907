/*
 * Part of the replacement server that stands in for the app's backend and IM servers (which cannot be had).
 * Area "groupconsult" room: the consultation room (ConsultationRoomRes) of a group consultation for
 * its initiator and the invitees who accepted: its IM group, participants, patient summary and where
 * its opinions and report stand.
 */
package com.wellebex.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class ConsultRoomHandler {

    private ConsultRoomHandler() {
    }

    static void register(Map<String, Operations.Op> ops) {
        ops.put("groupconsult.getRoom", ConsultRoomHandler::room);
    }

    /** ctId: the room once the consultation has started (status 3 in progress, 4 reported). */
    static Object room(Req r) {
        JSONObject me = r.doctor();
        JSONObject t = r.state.find("groupConsults", "ctId", r.needLong("ctId"));
        if (t == null) {
            throw new Req.Refusal(Req.NOT_FOUND, "会诊单不存在");
        }
        boolean creator = t.getString("createDocId").equals(me.getString("docId"));
        JSONObject mine = null;
        JSONArray participators = new JSONArray();
        participators.add(participant(r.state, t.get("createDocId"), "1"));
        for (JSONObject q : r.state.filter("groupConsultReqs", "ctId", t.get("ctId"))) {
            if (q.getString("docId").equals(me.getString("docId"))) {
                mine = q;
            }
            if (q.getIntValue("reqStatus") == 2) {
                participators.add(participant(r.state, q.get("docId"), "0"));
            }
        }
        if (!creator && (mine == null || mine.getIntValue("reqStatus") != 2)) {
            throw new Req.Refusal(Req.NOT_FOUND, "会诊单不存在");
        }
        if (t.getIntValue("status") < 3) {
            throw new Req.Refusal(Req.REFUSED, "会诊尚未开始");
        }
        String group = group(t);
        List<String> members = new ArrayList<>();
        JSONObject a = r.state.find("accounts", "docId", t.get("createDocId"));
        members.add(a == null ? "" : a.getString("imAccount"));
        for (JSONObject q : r.state.filter("groupConsultReqs", "ctId", t.get("ctId"))) {
            a = q.getIntValue("reqStatus") == 2 ? r.state.find("accounts", "docId", q.get("docId")) : null;
            if (a != null) {
                members.add(a.getString("imAccount"));
            }
        }
        ImBridge.group(group, members);
        JSONObject o = new JSONObject(true);
        o.put("imChatroomId", group);
        o.put("participators", participators);
        o.put("patName", t.get("patName"));
        o.put("patSex", t.get("patSex"));
        o.put("patAge", t.get("patAge"));
        o.put("patAgeDesc", t.get("patAge") + "岁");
        o.put("diagnosis", t.get("diagnosis"));
        o.put("purpose", t.get("purpose"));
        o.put("creatorFlag", creator ? "1" : "0");
        o.put("ctStatus", t.get("status"));
        // report: 1 written; opinion: 1 mine written (invitee), or some written (initiator: a report may follow)
        o.put("consReportStatus", t.get("report") != null ? 1 : 0);
        o.put("crId", t.get("crId"));
        o.put("consOpinionStatus", creator ? (ReferralHandler.opinions(r.state, t).isEmpty() ? 0 : 1) : (mine.get("opinion") != null ? 1 : 0));
        o.put("ctrId", mine == null ? null : mine.get("ctrId"));
        return o;
    }

    /** The IM group account of the consultation's room. */
    static String group(JSONObject t) {
        return t.get("imChatroomId") != null ? t.getString("imChatroomId") : "cons" + t.get("ctId");
    }

    private static JSONObject participant(State s, Object docId, String creatorFlag) {
        JSONObject d = s.find("doctors", "docId", docId);
        JSONObject o = new JSONObject(true);
        o.put("docName", d.get("docName"));
        o.put("headPhoto", d.get("headPhoto") == null ? "" : d.get("headPhoto"));
        o.put("creatorFlag", creatorFlag);
        return o;
    }
}
