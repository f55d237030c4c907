/*
 * Part of the replacement server that stands in for the app's backend and IM servers (which cannot be had).
 * Areas "referral" (转诊) and "groupconsult" (多学科会诊): tickets a doctor opens for a patient and sends
 * to other doctors (one request row per target doctor), lists of both sides, and the ticket life:
 * referral status 0 draft, 1 unpaid, 2 waiting, 3 accepted, 4 refused, 5 cancelled;
 * per target reqStatus 1 pending, 2 accepted, 3 refused. A ticket waiting for payment turns
 * waiting once its order is paid (PayHandler). Consultations: 0 draft, 1 unpaid, 2 waiting,
 * 3 in progress, 4 finished, 6 refused; invitations as referral targets.
 */
package com.wellebex.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class ReferralHandler {

    static final String[] STATUS = {"草稿", "待支付", "待接诊", "已接诊", "已拒绝", "已取消"};
    static final String[] REQ_STATUS = {"", "待处理", "已接诊", "已拒绝"};
    static final String[] CONS_STATUS = {"草稿", "待支付", "待接受", "会诊中", "已结束", "已过期", "已拒绝"};

    static void register(Map<String, Operations.Op> ops) {
        ops.put("referral.getOutList", r -> page(r, outRows(r, "referrals", "rtId", "referralReqs")));
        ops.put("referral.getInList", r -> page(r, inRows(r, "referrals", "rtId", "referralReqs")));
        ops.put("groupconsult.getOutList", r -> page(r, outRows(r, "groupConsults", "ctId", "groupConsultReqs")));
        ops.put("groupconsult.getInList", r -> page(r, inRows(r, "groupConsults", "ctId", "groupConsultReqs")));
    }

    /** One page of rows as the app's list beans take it: {totalRecord, list}. */
    static JSONObject page(Req r, List<JSONObject> rows) {
        rows.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("createTimeStamp")).reversed());
        Req.Page p = r.page(rows);
        JSONObject o = new JSONObject(true);
        o.put("totalRecord", p.total);
        o.put("list", p.rows);
        return o;
    }

    static List<JSONObject> outRows(Req r, String table, String idField, String reqTable) {
        JSONObject me = r.doctor();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject t : r.state.filter(table, "createDocId", me.get("docId"))) {
            rows.add(ticket(r.state, t, idField, reqTable, null));
        }
        return rows;
    }

    static List<JSONObject> inRows(Req r, String table, String idField, String reqTable) {
        JSONObject me = r.doctor();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject q : r.state.filter(reqTable, "docId", me.get("docId"))) {
            JSONObject t = r.state.find(table, idField, q.get(idField));
            // Drafts and unpaid tickets are not sent yet: the targets do not see them.
            if (t != null && status(r.state, t) >= 2) {
                rows.add(ticket(r.state, t, idField, reqTable, q));
            }
        }
        return rows;
    }

    /** The ticket's status, after the payment of its order where one is due. */
    static int status(State s, JSONObject t) {
        if (t.getIntValue("status") == 1 && t.get("orderId") != null) {
            JSONObject order = s.find("orders", "orderId", t.get("orderId"));
            if (order != null && order.getIntValue("payStatus") == 1) {
                t.put("status", 2);
            }
        }
        return t.getIntValue("status");
    }

    /** A ticket as the detail beans read it; req = the target row of the doctor asking (in side), else null. */
    static JSONObject ticket(State s, JSONObject t, String idField, String reqTable, JSONObject req) {
        boolean referral = "rtId".equals(idField);
        if (t.get("createTimeStamp") == null) {
            t.put("createTimeStamp", System.currentTimeMillis() - t.getLongValue("agoMinutes") * 60_000L);
        }
        JSONObject o = new JSONObject(true);
        o.putAll(t);
        o.remove("agoMinutes");
        int status = status(s, t);
        o.put("status", status);
        o.put("statusDesc", (referral ? STATUS : CONS_STATUS)[status]);
        o.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t.getLongValue("createTimeStamp"))));
        o.put("patAgeDesc", t.get("patAge") + "岁");
        List<String> names = new ArrayList<>();
        for (JSONObject q : s.filter(reqTable, idField, t.get(idField))) {
            JSONObject d = s.find("doctors", "docId", q.get("docId"));
            names.add(CareHandler.name(s, "hospitals", "hosId", d.get("hosId"), "hosName") + " " + d.getString("docName"));
        }
        o.put("toSummary", String.join("，", names));
        JSONObject creator = s.find("doctors", "docId", t.get("createDocId"));
        o.put("docName", creator.get("docName"));
        o.put("hosName", CareHandler.name(s, "hospitals", "hosId", creator.get("hosId"), "hosName"));
        if (req != null) {
            o.put(referral ? "rrId" : "ctrId", req.get(referral ? "rrId" : "ctrId"));
            o.put("reqStatus", req.get("reqStatus"));
            o.put("reqStatusDesc", REQ_STATUS[req.getIntValue("reqStatus")]);
        }
        JSONObject order = s.find("orders", "orderId", t.get("orderId"));
        if (order != null) {
            o.put("payStatus", order.getIntValue("payStatus"));
            o.put("payStatusDesc", order.getIntValue("payStatus") == 1 ? "已支付" : "未支付");
            o.put("preChargeAmount", order.get("amount"));
            o.put("channels", PayHandler.CHANNELS);
        }
        return o;
    }
}
