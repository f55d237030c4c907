/*
 * Part of the replacement server that stands in for the app's backend and IM servers (which cannot be had).
 * Areas "patient", "tag", "article" (patient education) and "prescription": the doctor's patients
 * (myPatients: relationId, docId, patId, docRemark), their tags (patTags: tagId, docId, tagName,
 * status, patIds), records, articles, prescriptions and drug orders. Tables in seed-patjobs.json.
 */
package com.wellebex.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PatientHandler {

    static void register(Map<String, Operations.Op> ops) {
        ops.put("patient.getDetail", PatientHandler::detail);
        ops.put("patient.getLabels", r -> labels(r, r.doctor(), r.needLong("patId")));
        ops.put("patient.saveRemark", PatientHandler::saveRemark);
        ops.put("patient.delete", PatientHandler::delete);
        ops.put("patient.add", PatientHandler::add);
        ops.put("patient.getAllTags", PatientHandler::allTags);
        ops.put("patient.updateTags", PatientHandler::updateTags);
        ops.put("patient.getConsultedList", PatientHandler::consulted);
        ops.put("patient.addMyPatient", PatientHandler::addMyPatient);
        ops.put("tag.getList", r -> paged(r, tagsOf(r.state, r.doctor())));
        ops.put("tag.getMembers", PatientHandler::members);
        ops.put("tag.addMembers", PatientHandler::addMembers);
        ops.put("tag.removeMember", PatientHandler::removeMember);
        ops.put("tag.save", PatientHandler::saveTag);
        ops.put("patient.getStoredList", PatientHandler::storedList);
        ops.put("patient.sendGroupMsg", PatientHandler::sendGroupMsg);
        ops.put("article.getList", PatientHandler::articles);
        ops.put("article.delete", PatientHandler::deleteArticle);
        ops.put("article.publish", PatientHandler::publishArticle);
        ops.put("prescription.getPscript", PatientHandler::pscript);
        ops.put("prescription.getDetail", PatientHandler::prescription);
        ops.put("consult.getDetailForPrescription", PatientHandler::consultForPrescription);
        ops.put("prescription.submitSummary", PatientHandler::submitSummary);
        ops.put("prescription.searchDrugs", PatientHandler::searchDrugs);
        ops.put("prescription.getCommonDiseases", r -> r.state.filter("rxDiseases", "common", true));
        ops.put("prescription.searchDiseases", PatientHandler::searchDiseases);
        ops.put("prescription.addDiagnosis", PatientHandler::addDiagnosis);
        ops.put("prescription.submit", PatientHandler::submitPrescription);
        ops.put("prescription.getUsageConfig", r -> r.state.seed.getJSONObject("rxUsageConfig").toJSONString());
        ops.put("prescription.getDrugDirectory", r -> r.state.table("rxDrugTypes"));
        ops.put("prescription.getDrugsByType", r -> paged(r, r.state.filter("rxDrugs", "drugTypeCode", r.need("drugTypeCode"))));
    }

    /** The relation of the doctor to the patient, or null when the patient is not (yet) his. */
    static JSONObject relation(State s, JSONObject doctor, Object patId) {
        for (JSONObject rel : s.filter("myPatients", "docId", doctor.get("docId"))) {
            if (rel.getString("patId").equals(String.valueOf(patId))) {
                return rel;
            }
        }
        return null;
    }

    static JSONObject patient(Req r, Object patId) {
        JSONObject p = r.state.find("patients", "patId", patId);
        if (p == null) {
            throw new Req.Refusal(Req.NOT_FOUND, "患者不存在");
        }
        return p;
    }

    static Object detail(Req r) {
        JSONObject me = r.doctor();
        JSONObject p = patient(r, r.needLong("patId"));
        JSONObject rel = relation(r.state, me, p.get("patId"));
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"patId", "usId", "patName", "patSex", "patAge", "patHeadPhoto"}) {
            o.put(k, p.get(k));
        }
        o.put("patAgeStr", p.get("patAge") + "岁");
        o.put("relationId", rel == null ? null : rel.get("relationId"));
        o.put("docRemark", rel == null ? null : rel.get("docRemark"));
        o.put("allowShowEmr", rel == null ? "2" : "1");
        o.put("tagList", labels(r, me, p.getLongValue("patId")));
        List<JSONObject> mz = new ArrayList<>(), zh = new ArrayList<>();
        for (JSONObject emr : r.state.filter("patEmrs", "patId", p.get("patId"))) {
            JSONObject e = new JSONObject(true);
            e.putAll(emr);
            e.put("patName", p.get("patName"));
            (emr.getIntValue("emrType") == 1 ? mz : zh).add(e);
        }
        o.put("mzEmrList", mz);
        o.put("zhEmrList", zh);
        JSONObject word = null;
        for (JSONObject w : r.state.filter("patWordRecords", "patId", p.get("patId"))) {
            if (w.getString("docId").equals(me.getString("docId"))) {
                word = w;
            }
        }
        o.put("patWordRecordVo", word);
        return o;
    }

    /** The doctor's tags that hold the patient. */
    static List<JSONObject> labels(Req r, JSONObject me, long patId) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : tagsOf(r.state, me)) {
            if (has(r.state.find("patTags", "tagId", t.get("tagId")).getJSONArray("patIds"), patId)) {
                out.add(t);
            }
        }
        return out;
    }

    /** TagVoRes rows of the doctor's tags: patNum = members. */
    static List<JSONObject> tagsOf(State s, JSONObject me) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : s.filter("patTags", "docId", me.get("docId"))) {
            JSONObject o = new JSONObject(true);
            o.put("tagId", t.get("tagId"));
            o.put("tagName", t.get("tagName"));
            o.put("status", t.get("status"));
            o.put("patNum", t.getJSONArray("patIds").size());
            out.add(o);
        }
        return out;
    }

    /** All the doctor's tags; checked = the patient has it. */
    static Object allTags(Req r) {
        JSONObject me = r.doctor();
        long patId = patient(r, r.needLong("patId")).getLongValue("patId");
        List<JSONObject> tags = tagsOf(r.state, me);
        for (JSONObject t : tags) {
            t.put("checked", has(r.state.find("patTags", "tagId", t.get("tagId")).getJSONArray("patIds"), patId));
        }
        return tags;
    }

    static JSONObject ownRelation(Req r) {
        JSONObject me = r.doctor();
        JSONObject rel = r.state.find("myPatients", "relationId", r.needLong("relationId"));
        if (rel == null || !rel.getString("docId").equals(me.getString("docId"))) {
            throw new Req.Refusal(Req.NOT_FOUND, "该患者不是您的患者");
        }
        return rel;
    }

    static Object saveRemark(Req r) {
        JSONObject rel = ownRelation(r);
        String remark = r.str("docRemark") == null ? "" : r.str("docRemark");
        if (remark.length() > 50) {
            throw new Req.Refusal(Req.BAD, "备注不能超过50个字");
        }
        rel.put("docRemark", remark);
        return true;
    }

    /** Ends the relation; the patient leaves the doctor's tags too. */
    static Object delete(Req r) {
        JSONObject rel = ownRelation(r);
        r.state.table("myPatients").remove(rel);
        for (JSONObject t : r.state.filter("patTags", "docId", rel.get("docId"))) {
            drop(t.getJSONArray("patIds"), rel.getLongValue("patId"));
        }
        return true;
    }

    /** A request to become the patient's doctor: kept until the patient agrees (friendRequests). */
    static Object add(Req r) {
        JSONObject me = r.doctor();
        JSONObject p = patient(r, r.needLong("patId"));
        if (relation(r.state, me, p.get("patId")) != null) {
            throw new Req.Refusal(Req.REFUSED, "该患者已是您的患者");
        }
        for (JSONObject sent : r.state.filter("friendRequests", "docId", me.get("docId"))) {
            if (sent.getString("patId").equals(p.getString("patId"))) {
                throw new Req.Refusal(Req.REFUSED, "已发送过验证请求，请等待患者确认");
            }
        }
        JSONObject req = new JSONObject(true);
        req.put("docId", me.get("docId"));
        req.put("patId", p.get("patId"));
        req.put("time", System.currentTimeMillis());
        r.state.table("friendRequests").add(req);
        return true;
    }

    static boolean has(JSONArray patIds, long patId) {
        return patIds.stream().anyMatch(o -> String.valueOf(patId).equals(String.valueOf(o)));
    }

    static void drop(JSONArray patIds, long patId) {
        patIds.removeIf(o -> String.valueOf(patId).equals(String.valueOf(o)));
    }

    static List<Long> ids(String text) {
        List<Long> out = new ArrayList<>();
        if (text == null || text.isEmpty()) {
            return out;
        }
        for (Object o : text.startsWith("[") ? JSON.parseArray(text) : List.of(text.split(","))) {
            out.add(Long.parseLong(o.toString().trim()));
        }
        return out;
    }

    static List<String> names(String text) {
        List<String> out = new ArrayList<>();
        if (text == null || text.isEmpty()) {
            return out;
        }
        for (Object o : text.startsWith("[") ? JSON.parseArray(text) : List.of(text.split(","))) {
            if (!o.toString().trim().isEmpty()) {
                out.add(o.toString().trim());
            }
        }
        return out;
    }

    /** Puts the patient into / out of the doctor's tags; new names become new tags. Answers his tags. */
    static Object updateTags(Req r) {
        JSONObject me = r.doctor();
        long patId = patient(r, r.needLong("patId")).getLongValue("patId");
        Map<String, JSONObject> byName = new LinkedHashMap<>();
        for (JSONObject t : r.state.filter("patTags", "docId", me.get("docId"))) {
            byName.put(t.getString("tagName"), t);
        }
        for (Long id : ids(r.str("removeTagIds"))) {
            JSONObject t = r.state.find("patTags", "tagId", id);
            if (t != null && t.getString("docId").equals(me.getString("docId"))) {
                drop(t.getJSONArray("patIds"), patId);
            }
        }
        List<JSONObject> adds = new ArrayList<>();
        for (Long id : ids(r.str("addTagIds"))) {
            JSONObject t = r.state.find("patTags", "tagId", id);
            if (t == null || !t.getString("docId").equals(me.getString("docId"))) {
                throw new Req.Refusal(Req.NOT_FOUND, "标签不存在");
            }
            adds.add(t);
        }
        for (String name : names(r.str("addTagNames"))) {
            JSONObject t = byName.get(name);
            if (t == null) {
                t = newTag(r.state, me, name);
            }
            adds.add(t);
        }
        for (JSONObject t : adds) {
            if (!has(t.getJSONArray("patIds"), patId)) {
                t.getJSONArray("patIds").add(patId);
            }
        }
        return labels(r, me, patId);
    }

    static JSONObject newTag(State s, JSONObject me, String name) {
        JSONObject t = new JSONObject(true);
        t.put("tagId", s.newId());
        t.put("docId", me.get("docId"));
        t.put("tagName", name);
        t.put("status", true);
        t.put("patIds", new JSONArray());
        s.table("patTags").add(t);
        return t;
    }

    /** {totalRecord, list} of one page. */
    static Object paged(Req r, List<?> rows) {
        Req.Page page = r.page(rows);
        JSONObject o = new JSONObject(true);
        o.put("totalRecord", page.total);
        o.put("list", page.rows);
        return o;
    }

    /** Patients who consulted the doctor, latest consultation first, once each. */
    static Object consulted(Req r) {
        JSONObject me = r.doctor();
        Map<String, JSONObject> byPat = new LinkedHashMap<>();
        List<JSONObject> cons = r.state.filter("consultations", "docId", me.get("docId"));
        cons.sort((a, b) -> Long.compare(b.getLongValue("createTime"), a.getLongValue("createTime")));
        for (JSONObject c : cons) {
            if (byPat.containsKey(c.getString("patId"))) {
                continue;
            }
            JSONObject p = patient(r, c.get("patId"));
            JSONObject o = new JSONObject(true);
            for (String k : new String[]{"patId", "patName", "usId", "patPhoneNo", "patSex", "patAge", "patHeadPhoto"}) {
                o.put(k, p.get(k));
            }
            o.put("patAgeStr", p.get("patAge") + "岁");
            o.put("lastConsId", c.get("consId"));
            o.put("lastConsType", c.get("consType"));
            o.put("lastConsDate", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(c.getLongValue("createTime"))));
            o.put("isMyPat", relation(r.state, me, p.get("patId")) != null);
            byPat.put(c.getString("patId"), o);
        }
        return paged(r, new ArrayList<>(byPat.values()));
    }

    static Object addMyPatient(Req r) {
        JSONObject me = r.doctor();
        JSONObject p = patient(r, r.needLong("patId"));
        if (relation(r.state, me, p.get("patId")) != null) {
            throw new Req.Refusal(Req.REFUSED, "该患者已是您的患者");
        }
        JSONObject rel = new JSONObject(true);
        rel.put("relationId", r.state.newId());
        rel.put("docId", me.get("docId"));
        rel.put("patId", p.get("patId"));
        rel.put("docRemark", "");
        rel.put("hosId", me.get("hosId"));
        r.state.table("myPatients").add(rel);
        return true;
    }

    static Object articles(Req r) {
        JSONObject me = r.doctor();
        String doctorInfo = me.getString("docName") + "  " + CareHandler.name(r.state, "hospitals", "hosId", me.get("hosId"), "hosName");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject a : r.state.filter("patArticles", "docId", me.get("docId"))) {
            JSONObject o = new JSONObject(true);
            o.putAll(a);
            o.remove("docId");
            o.put("doctorInfo", doctorInfo);
            rows.add(o);
        }
        rows.sort((a, b) -> b.getString("inputDate").compareTo(a.getString("inputDate")));
        return paged(r, rows);
    }

    static Object deleteArticle(Req r) {
        JSONObject me = r.doctor();
        JSONObject a = r.state.find("patArticles", "articleId", r.needLong("articleId"));
        if (a == null || !a.getString("docId").equals(me.getString("docId"))) {
            throw new Req.Refusal(Req.NOT_FOUND, "文章不存在");
        }
        r.state.table("patArticles").remove(a);
        return true;
    }

    /** What the publish page (system parameter PUBLISH_ARTICLE_INTRO) sends: the doctor's article, its text kept as a page. */
    static Object publishArticle(Req r) {
        JSONObject me = r.doctor();
        JSONObject a = new JSONObject(true);
        a.put("articleId", r.state.newId());
        a.put("docId", me.get("docId"));
        a.put("articleName", r.need("articleName"));
        a.put("summary", r.str("summary"));
        a.put("url", r.state.store(("<!DOCTYPE html><html><head><meta charset=\"UTF-8\"></head><body>" + r.str("content")
                + "</body></html>").getBytes(java.nio.charset.StandardCharsets.UTF_8), "html"));
        a.put("picUrl", "");
        a.put("inputDate", java.time.LocalDate.now().toString());
        r.state.table("patArticles").add(a);
        return a;
    }

    static Object pscript(Req r) {
        JSONObject me = r.doctor();
        JSONObject ps = r.state.find("pscripts", "pscriptId", r.needLong("pscriptId"));
        if (ps == null || !ps.getString("docId").equals(me.getString("docId"))) {
            throw new Req.Refusal(Req.NOT_FOUND, "处方不存在");
        }
        JSONObject o = new JSONObject(true);
        o.put("pscriptId", ps.get("pscriptId"));
        o.put("patId", ps.get("patId"));
        o.put("patName", patient(r, ps.get("patId")).get("patName"));
        o.put("items", ps.get("items"));
        return o;
    }

    static Object prescription(Req r) {
        JSONObject me = r.doctor();
        String visit = r.need("accessVisitId");
        long patId = r.needLong("patId"), batchNo = r.needLong("batchNo");
        for (JSONObject p : r.state.filter("prescriptions", "batchNo", batchNo)) {
            if (visit.equals(p.getString("accessVisitId")) && p.getLongValue("patId") == patId
                    && p.getString("docId").equals(me.getString("docId"))) {
                JSONObject o = new JSONObject(true);
                o.putAll(p);
                o.remove("docId");
                o.put("patName", patient(r, patId).get("patName"));
                return o;
            }
        }
        throw new Req.Refusal(Req.NOT_FOUND, "处方不存在");
    }

    static JSONObject ownConsultation(Req r, JSONObject me, long consId) {
        JSONObject c = r.state.find("consultations", "consId", consId);
        if (c == null || !me.getString("docId").equals(c.getString("docId"))) {
            throw new Req.Refusal(Req.NOT_FOUND, "咨询单不存在");
        }
        return c;
    }

    /** The consultation as the drug order reads it: its own fields plus the prescribing model (PATIENT_ID, DOCTOR_ID, ATTACHMENT, birthday). */
    static Object consultForPrescription(Req r) {
        JSONObject me = r.doctor();
        JSONObject c = ownConsultation(r, me, r.needLong("consId"));
        JSONObject p = patient(r, c.get("patId"));
        JSONObject o = new JSONObject(true);
        for (String k : new String[]{"consId", "consType", "consStatus", "dcbId"}) {
            o.put(k, c.get(k));
        }
        o.put("patId", p.get("patId"));
        o.put("patName", p.get("patName"));
        o.put("usId", p.get("usId"));
        // an inpatient's number starts with IN; the attachment holds the pictures the patient uploaded
        o.put("PATIENT_ID", (c.getBooleanValue("inpatient") ? "IN" : "OUT") + p.get("patId"));
        JSONObject attachment = new JSONObject(true);
        attachment.put("files", c.get("pics"));
        o.put("ATTACHMENT", attachment);
        o.put("DOCTOR_ID", me.get("docId"));
        JSONObject basic = new JSONObject(true);
        basic.put("BIRTHDAY", (java.time.Year.now().getValue() - p.getIntValue("patAge")) + "-01-01");
        o.put("BDT_PATIENT_CHILD_BASICINFO", basic);
        return o;
    }

    /** A drug order of at most 5 drugs for the doctor's consultation: kept as a prescription; audited (result "2" when a count is not positive). */
    static Object submitSummary(Req r) {
        JSONObject me = r.doctor();
        JSONObject c = ownConsultation(r, me, r.needLong("consId"));
        JSONArray drugs = JSON.parseArray(r.need("drugList"));
        if (drugs.isEmpty() || drugs.size() > 5) {
            throw new Req.Refusal(Req.BAD, "每张处方单可开1至5种药品");
        }
        JSONObject p = patient(r, c.get("patId"));
        boolean pass = true;
        JSONArray items = new JSONArray();
        for (Object o : drugs) {
            JSONObject d = (JSONObject) o;
            pass &= d.getIntValue("drugNum") > 0;
            JSONObject item = new JSONObject(true);
            item.put("drugCode", d.get("drugCode"));
            item.put("medChemName", d.get("drugChemName"));
            item.put("medName", d.get("drugTradeName"));
            item.put("minPackNum", d.get("drugNum"));
            item.put("minPackUnit", d.get("minPackUnit"));
            item.put("medSpecificaions", d.get("drugSpec"));
            items.add(item);
        }
        JSONObject ps = new JSONObject(true);
        ps.put("pscriptId", r.state.newId());
        ps.put("docId", me.get("docId"));
        ps.put("patId", p.get("patId"));
        ps.put("consId", c.get("consId"));
        ps.put("items", items);
        r.state.table("pscripts").add(ps);
        JSONObject o = new JSONObject(true);
        o.put("accessVisitId", "V" + c.get("consId"));
        o.put("batchNo", r.state.newId());
        o.put("patId", p.get("patId"));
        o.put("patName", p.get("patName"));
        o.put("pscriptId", ps.get("pscriptId"));
        o.put("result", pass ? "1" : "2");
        return o;
    }

    /** Drugs whose trade or common name holds the key (all of them for an empty key). */
    static Object searchDrugs(Req r) {
        String key = r.str("key") == null ? "" : r.str("key");
        List<JSONObject> out = new ArrayList<>();
        for (Object o : r.state.table("rxDrugs")) {
            JSONObject d = (JSONObject) o;
            if (d.getString("drugTradeName").contains(key) || d.getString("drugChemName").contains(key)) {
                out.add(d);
            }
        }
        return out;
    }

    static JSONObject ownTag(Req r, JSONObject me, long tagId) {
        JSONObject t = r.state.find("patTags", "tagId", tagId);
        if (t == null || !t.getString("docId").equals(me.getString("docId"))) {
            throw new Req.Refusal(Req.NOT_FOUND, "分组不存在");
        }
        return t;
    }

    /** A patient of the doctor as the member and stored lists show him. */
    static JSONObject member(Req r, JSONObject me, Object patId) {
        JSONObject p = patient(r, patId);
        JSONObject rel = relation(r.state, me, patId);
        JSONObject o = new JSONObject(true);
        o.put("relationId", rel == null ? null : rel.get("relationId"));
        for (String k : new String[]{"patId", "usId", "patName", "patSex", "patAge", "patHeadPhoto"}) {
            o.put(k, p.get(k));
        }
        o.put("patAgeStr", p.get("patAge") + "岁");
        return o;
    }

    static Object members(Req r) {
        JSONObject me = r.doctor();
        List<JSONObject> out = new ArrayList<>();
        for (Object patId : ownTag(r, me, r.needLong("tagId")).getJSONArray("patIds")) {
            out.add(member(r, me, patId));
        }
        return out;
    }

    /** Only the doctor's own patients may join a group. */
    static List<Long> ownPatients(Req r, JSONObject me, String field) {
        List<Long> patIds = ids(r.str(field));
        for (Long patId : patIds) {
            if (relation(r.state, me, patId) == null) {
                throw new Req.Refusal(Req.REFUSED, "只能添加我的患者");
            }
        }
        return patIds;
    }

    static Object addMembers(Req r) {
        JSONObject me = r.doctor();
        JSONObject t = ownTag(r, me, r.needLong("tagId"));
        for (Long patId : ownPatients(r, me, "patIds")) {
            if (!has(t.getJSONArray("patIds"), patId)) {
                t.getJSONArray("patIds").add(patId);
            }
        }
        return true;
    }

    static Object removeMember(Req r) {
        JSONObject me = r.doctor();
        drop(ownTag(r, me, r.needLong("tagId")).getJSONArray("patIds"), r.needLong("patId"));
        return true;
    }

    /** Creates a group with its members (no tagId) or renames one; names are unique per doctor. */
    static Object saveTag(Req r) {
        JSONObject me = r.doctor();
        String name = r.need("tagName");
        String tagId = r.str("tagId");
        for (JSONObject t : r.state.filter("patTags", "docId", me.get("docId"))) {
            if (t.getString("tagName").equals(name) && !t.getString("tagId").equals(tagId)) {
                throw new Req.Refusal(Req.REFUSED, "分组名称已存在");
            }
        }
        JSONObject t;
        if (tagId == null || tagId.isEmpty()) {
            List<Long> patIds = ownPatients(r, me, "patIds");
            t = newTag(r.state, me, name);
            t.getJSONArray("patIds").addAll(patIds);
        } else {
            t = ownTag(r, me, Long.parseLong(tagId));
            t.put("tagName", name);
        }
        for (JSONObject o : tagsOf(r.state, me)) {
            if (o.getString("tagId").equals(t.getString("tagId"))) {
                return o;
            }
        }
        return null;
    }

    /** The doctor's patients, by name when a key is given, paged. */
    static Object storedList(Req r) {
        JSONObject me = r.doctor();
        String key = r.str("key") == null ? "" : r.str("key");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject rel : r.state.filter("myPatients", "docId", me.get("docId"))) {
            JSONObject m = member(r, me, rel.get("patId"));
            if (m.getString("patName").contains(key)) {
                rows.add(m);
            }
        }
        return paged(r, rows);
    }

    /** One message to every patient of the chosen groups (and the patients named), each once; kept in groupMessages. */
    static Object sendGroupMsg(Req r) {
        JSONObject me = r.doctor();
        String message = r.need("message");
        if (message.length() > 200) {
            throw new Req.Refusal(Req.BAD, "消息不能超过200个字");
        }
        JSONArray to = new JSONArray();
        for (Long tagId : ids(r.str("groupId"))) {
            for (Object patId : ownTag(r, me, tagId).getJSONArray("patIds")) {
                if (!has(to, Long.parseLong(patId.toString()))) {
                    to.add(patId);
                }
            }
        }
        for (Long patId : ownPatients(r, me, "patIds")) {
            if (!has(to, patId)) {
                to.add(patId);
            }
        }
        if (to.isEmpty()) {
            throw new Req.Refusal(Req.REFUSED, "所选分组中没有患者");
        }
        JSONObject sent = new JSONObject(true);
        sent.put("docId", me.get("docId"));
        sent.put("message", message);
        sent.put("patIds", to);
        sent.put("time", System.currentTimeMillis());
        r.state.table("groupMessages").add(sent);
        return true;
    }

    static Object searchDiseases(Req r) {
        r.doctor();
        String keyword = r.need("keyword");
        List<JSONObject> out = new ArrayList<>();
        for (Object o : r.state.table("rxDiseases")) {
            JSONObject d = (JSONObject) o;
            if (d.getString("icdName").contains(keyword) || d.getString("icdCode").startsWith(keyword.toUpperCase())) {
                out.add(d);
            }
        }
        return out;
    }

    /** A diagnosis by its name: the catalogue's, else a new one of the doctor's own (code ZDY...). */
    static Object addDiagnosis(Req r) {
        r.doctor();
        String content = r.need("content");
        if (content.length() > 30) {
            throw new Req.Refusal(Req.BAD, "诊断名称不能超过30个字");
        }
        JSONObject d = r.state.find("rxDiseases", "icdName", content);
        if (d == null) {
            d = new JSONObject(true);
            d.put("icdCode", "ZDY" + r.state.newId());
            d.put("icdName", content);
            d.put("common", false);
            r.state.table("rxDiseases").add(d);
        }
        return d;
    }

    /**
     * A prescription for one of the doctor's patients: 1 to 5 drugs, at least one diagnosis. Kept for
     * prescription.getDetail; audited (result "2" when a drug lacks its dose, days or count).
     */
    static Object submitPrescription(Req r) {
        JSONObject me = r.doctor();
        JSONObject p = patient(r, r.needLong("patId"));
        if (relation(r.state, me, p.get("patId")) == null && r.str("consId") == null) {
            throw new Req.Refusal(Req.REFUSED, "只能给我的患者开处方");
        }
        JSONArray names = JSON.parseArray(r.need("results"));
        JSONArray codes = JSON.parseArray(r.need("icdCodes"));
        JSONArray drugs = JSON.parseArray(r.need("medList"));
        if (names.isEmpty() || names.size() != codes.size()) {
            throw new Req.Refusal(Req.BAD, "请填写诊断");
        }
        if (drugs.isEmpty() || drugs.size() > 5) {
            throw new Req.Refusal(Req.BAD, "每张处方单可开1至5种药品");
        }
        boolean pass = true;
        JSONArray rows = new JSONArray();
        for (Object o : drugs) {
            JSONObject d = (JSONObject) o;
            pass &= d.getIntValue("drugNum") > 0 && d.getIntValue("days") > 0 && d.getString("eachDosage") != null;
            JSONObject row = new JSONObject(true);
            row.putAll(d);
            row.put("usageDesc", String.join(" ", java.util.Arrays.asList(d.getString("usage"), d.getString("dfName"),
                    "每次" + d.getString("eachDosage") + d.getString("eachDosageUnit"))));
            rows.add(row);
        }
        JSONArray diagnosis = new JSONArray();
        for (int i = 0; i < names.size(); i++) {
            JSONObject d = new JSONObject(true);
            d.put("icdName", names.get(i));
            d.put("icdCode", codes.get(i));
            diagnosis.add(d);
        }
        JSONObject rx = new JSONObject(true);
        rx.put("accessVisitId", "V" + r.state.newId());
        rx.put("batchNo", r.state.newId());
        rx.put("patId", p.get("patId"));
        rx.put("docId", me.get("docId"));
        rx.put("consId", r.str("consId"));
        rx.put("drugs", rows);
        rx.put("diagnosis", diagnosis);
        r.state.table("prescriptions").add(rx);
        JSONObject o = new JSONObject(true);
        o.put("accessVisitId", rx.get("accessVisitId"));
        o.put("batchNo", rx.get("batchNo"));
        o.put("patId", p.get("patId"));
        o.put("patName", p.get("patName"));
        o.put("result", pass ? "1" : "2");
        return o;
    }
}
