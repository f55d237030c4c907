/*
 * Part of the replacement server that stands in for the app's backend and IM servers (which cannot be had).
 * What the chat's cards open: a patient's outpatient and inpatient records (patEmrs + their emrDetails),
 * the chat record of a consultation (chatRecords), and the doctor's cloud disk of saved reports.
 */
package com.wellebex.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.Map;

final class RecordHandler {

    static void register(Map<String, Operations.Op> ops) {
        ops.put("emr.getMzInfo", r -> record(r, 1));
        ops.put("emr.getZyInfo", r -> record(r, 2));
        ops.put("cloudDisk.save", RecordHandler::saveToCloudDisk);
        ops.put("consult.getChatRecord", RecordHandler::chatRecord);
    }

    /** One record of the patient (emrType 1 outpatient, 2 inpatient) with its details. */
    static Object record(Req r, int emrType) {
        r.doctor();
        long patId = r.needLong("patId");
        JSONObject emr = r.state.find("patEmrs", "accessEmrId", r.need("accessEmrId"));
        if (emr == null || emr.getLongValue("patId") != patId || emr.getIntValue("emrType") != emrType
                || !emr.getString("accessVisitId").equals(r.need("accessVisitId"))) {
            throw new Req.Refusal(Req.NOT_FOUND, "病历不存在");
        }
        JSONObject o = new JSONObject(true);
        o.putAll(emr);
        o.put("patName", PatientHandler.patient(r, patId).get("patName"));
        JSONObject detail = r.state.find("emrDetails", "accessEmrId", emr.get("accessEmrId"));
        if (detail != null) {
            o.putAll(detail);
        }
        return o;
    }

    /** Keeps a check or inspection report in the doctor's cloud disk; a report is kept once. */
    static Object saveToCloudDisk(Req r) {
        JSONObject me = r.doctor();
        String objectId = r.need("objectId");
        for (JSONObject saved : r.state.filter("cloudDisk", "docId", me.get("docId"))) {
            if (objectId.equals(saved.getString("objectId"))) {
                throw new Req.Refusal("409", "该报告已保存到云盘");
            }
        }
        JSONObject row = new JSONObject(true);
        row.put("docId", me.get("docId"));
        row.put("objectId", objectId);
        row.put("hosId", r.str("hosId"));
        row.put("patId", r.needLong("patId"));
        row.put("saveType", r.str("saveType"));
        row.put("time", System.currentTimeMillis());
        r.state.table("cloudDisk").add(row);
        return true;
    }

    /** The chat record of the doctor's consultation: names, the doctor's head photo and the messages. */
    static Object chatRecord(Req r) {
        JSONObject me = r.doctor();
        JSONObject c = PatientHandler.ownConsultation(r, me, r.needLong("consId"));
        JSONObject record = r.state.find("chatRecords", "consId", c.get("consId"));
        JSONObject o = new JSONObject(true);
        o.put("docName", me.get("docName"));
        o.put("docHeadPhoto", me.get("headPhoto"));
        o.put("patName", PatientHandler.patient(r, c.get("patId")).get("patName"));
        o.put("chatList", record == null ? new com.alibaba.fastjson.JSONArray() : record.getJSONArray("chatList"));
        return o;
    }
}
