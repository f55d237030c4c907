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

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class ReferralHandler {

    static final String[] STATUS = {"草稿", "待支付", "待接诊", "已接诊", "已拒绝", "已取消"};
    static final String[] REQ_STATUS = {"", "待处理", "已接诊", "已拒绝", "已由其他医生接诊"};
    static final String[] CONS_STATUS = {"草稿", "待支付", "待接受", "会诊中", "已结束", "已过期", "已拒绝"};

    static void register(Map<String, Operations.Op> ops) {
        ops.put("referral.getOutList", r -> page(r, newestFirst(outRows(r, "referrals", "rtId", "referralReqs"))));
        ops.put("referral.getInList", r -> page(r, newestFirst(inRows(r, "referrals", "rtId", "referralReqs"))));
        ops.put("groupconsult.getOutList", r -> page(r, newestFirst(outRows(r, "groupConsults", "ctId", "groupConsultReqs"))));
        ops.put("groupconsult.getInList", r -> page(r, newestFirst(inRows(r, "groupConsults", "ctId", "groupConsultReqs"))));
        ops.put("groupconsult.getDocList", ReferralHandler::docList);
        Operations.Op docDetail = ops.get("referral.getDocDetail");
        ops.put("referral.getDocDetail", r -> docDetail(r, docDetail));
        ops.put("referral.getHosGroups", ReferralHandler::hosGroups);
        ops.put("groupconsult.getSectionList", r -> {
            // The consultation sections: first level with its second-level children.
            List<JSONObject> parents = new ArrayList<>();
            for (JSONObject p : r.state.filter("sections", "parentId", 0)) {
                JSONObject o = new JSONObject(true);
                o.put("conSectId1", p.get("conSectId"));
                o.put("conSectName1", p.get("name"));
                JSONArray children = new JSONArray();
                for (JSONObject c : r.state.filter("sections", "parentId", p.get("conSectId"))) {
                    JSONObject child = new JSONObject(true);
                    child.put("conSectId2", c.get("conSectId"));
                    child.put("conSectName2", c.get("name"));
                    children.add(child);
                }
                o.put("childSect", children);
                parents.add(o);
            }
            return parents;
        });
        ops.put("referral.createTicket", r -> createTicket(r, true));
        ops.put("groupconsult.createTicket", r -> createTicket(r, false));
        ops.put("system.getEnumMap", ReferralHandler::enumMap);
        ops.put("system.getEnumList", r -> {
            // The same dictionary as JSON text [{enumCode, enumText}] (the app parses it itself).
            JSONObject map = (JSONObject) enumMap(r);
            JSONArray list = new JSONArray();
            for (String code : map.keySet()) {
                JSONObject one = new JSONObject(true);
                one.put("enumCode", code);
                one.put("enumText", map.get(code));
                list.add(one);
            }
            return list.toJSONString();
        });
        ops.put("groupconsult.saveOrderInfo", ReferralHandler::saveConsOrder);
        ops.put("groupconsult.getOutDetail", r -> {
            JSONObject me = r.doctor();
            JSONObject t = r.state.find("groupConsults", "ctId", r.needLong("ctId"));
            if (t == null || !t.getString("createDocId").equals(me.getString("docId"))) {
                throw new Req.Refusal(Req.NOT_FOUND, "会诊单不存在");
            }
            return ticket(r.state, t, "ctId", "groupConsultReqs", null);
        });
        ops.put("referral.getInDetail", r -> {
            JSONObject[] rt = myRequest(r);
            return ticket(r.state, rt[0], "rtId", "referralReqs", rt[1]);
        });
        ops.put("referral.accept", ReferralHandler::accept);
        ops.put("referral.refuse", ReferralHandler::refuse);
        ops.put("referral.getOutDetail", r -> ticket(r.state, myReferral(r), "rtId", "referralReqs", null));
        ops.put("referral.cancel", r -> {
            JSONObject t = myReferral(r);
            if (status(r.state, t) > 2) {
                throw new Req.Refusal(Req.REFUSED, "转诊单已处理，不能取消");
            }
            t.put("status", 5);
            t.put("cancelTimeStamp", System.currentTimeMillis());
            return true;
        });
        ops.put("referral.submitOrder", ReferralHandler::submitOrder);
        ops.put("referral.getDynamicList", r -> {
            JSONObject o = new JSONObject(true);
            List<JSONObject> rows = dynamics(r, "referrals", "rtId", "referralReqs");
            o.put("list", rows);
            o.put("total", rows.size());
            int status = status(r.state, r.state.find("referrals", "rtId", r.needLong("rtId")));
            o.put("isProcess", status <= 2);
            return o;
        });
        ops.put("groupconsult.getDynamicList", r -> dynamics(r, "groupConsults", "ctId", "groupConsultReqs"));
        ops.put("referral.updateField", ReferralHandler::updateField);
        ops.put("referral.updatePatInfo", ReferralHandler::updatePatInfo);
        ops.put("groupconsult.getInDetail", r -> {
            JSONObject[] ct = myInvitation(r);
            return invitation(r.state, ct[0], ct[1]);
        });
        ops.put("groupconsult.getOpinion", r -> {
            JSONObject t = myParticipation(r);
            JSONObject q = r.state.find("groupConsultReqs", "ctrId", r.needLong("ctrId"));
            if (q == null || !q.getString("ctId").equals(t.getString("ctId"))) {
                throw new Req.Refusal(Req.NOT_FOUND, "会诊单不存在");
            }
            JSONObject o = new JSONObject(true);
            if (q.get("opinion") != null) {
                o.put("opinion", q.get("opinion"));
                o.put("consDiagnosis", q.get("opinionDiagnosis"));
                o.put("docName", r.state.find("doctors", "docId", q.get("docId")).get("docName"));
                o.put("createTime", q.get("opinionTime"));
                o.put("recommendReferral", q.getBooleanValue("recommendReferral"));
                o.put("receiveDocId", q.get("receiveDocId"));
                o.put("receiveDocName", q.get("receiveDocName"));
            }
            return o;
        });
        ops.put("groupconsult.submitOpinion", ReferralHandler::submitOpinion);
        ops.put("groupconsult.getReport", r -> {
            JSONObject t = myParticipation(r);
            JSONObject o = new JSONObject(true);
            if (t.get("report") != null) {
                o.put("crId", t.get("crId"));
                o.put("docName", r.state.find("doctors", "docId", t.get("createDocId")).get("docName"));
                o.put("content", t.get("report"));
                o.put("diagnosis", t.get("reportDiagnosis"));
                o.put("createTime", t.get("reportTime"));
            }
            return o;
        });
        ops.put("groupconsult.submitReport", ReferralHandler::submitReport);
        ops.put("groupconsult.getPermission", r -> {
            JSONObject o = new JSONObject(true);
            String ctrId = r.str("ctrId");
            if (ctrId == null || ctrId.isEmpty()) {
                JSONObject t = myConsultation(r);
                o.put("canWrite", t.getIntValue("status") == 3 && t.get("report") == null && !opinions(r.state, t).isEmpty());
            } else {
                JSONObject[] ct = myInvitation(r);
                o.put("canWrite", ct[0].getIntValue("status") == 3 && ct[1].getIntValue("reqStatus") == 2 && ct[1].get("opinion") == null);
            }
            return o;
        });
        ops.put("groupconsult.accept", r -> answerInvitation(r, true));
        ops.put("groupconsult.refuse", r -> answerInvitation(r, false));
        ops.put("referral.saveImages", r -> saveImages(r, myReferral(r), "rtId", "rtrId"));
        ops.put("referral.deleteImage", r -> String.valueOf(deleteImage(r, myReferral(r), "rtrId")));
        ops.put("groupconsult.saveImages", r -> saveImages(r, myConsultation(r), "ctId", "ctrId"));
        ops.put("groupconsult.deleteImage", r -> deleteImage(r, myConsultation(r), "ctrId") > 0);
        ops.put("referral.getCityHosList", ReferralHandler::cityHospitals);
        ops.put("referral.getHosDocList", ReferralHandler::hosDoctors);
        ops.put("referral.createReferral", ReferralHandler::createReferral);
        ops.put("referral.getDocList", r -> {
            // The doctors of a hospital (hosIds) as the referral doctor list reads them.
            JSONArray rows = docList(r).getJSONArray("list");
            for (Object o : rows) {
                ((JSONObject) o).put("docMidiLevel", ((JSONObject) o).get("mediLevelName"));
            }
            return new Req.Page(rows, rows.size());
        });
    }

    /**
     * The older wizard's referral in one request: patInfo {patName, patSex, patAge, patPhoneNo},
     * toDoctors [{to_doc_id: [...]}], diagnosis, conditionDesc, referralReason (+otherReason),
     * validity, expectAdmTime (PRP_EXPECT_ADM_TIME), instructions, refResources (the report images,
     * [{resType, resUrl}] of uploaded files). The ticket goes to its targets at once:
     * ReferralCreateRes {rtId, rtNo, createTime, expireTime}.
     */
    static Object createReferral(Req r) {
        JSONObject me = r.doctor();
        JSONObject pat;
        JSONArray targets;
        try {
            pat = JSONObject.parseObject(r.need("patInfo"));
            targets = JSONArray.parseArray(r.need("toDoctors"));
        } catch (RuntimeException e) {
            throw new Req.Refusal(Req.BAD, "参数patInfo或toDoctors格式不正确");
        }
        String patName = pat == null ? null : pat.getString("patName");
        if (patName == null || patName.isEmpty() || !String.valueOf(pat.get("patPhoneNo")).matches("1\\d{10}")
                || pat.getIntValue("patSex") != 1 && pat.getIntValue("patSex") != 2) {
            throw new Req.Refusal(Req.BAD, "患者信息不完整");
        }
        List<String> docIds = new ArrayList<>();
        for (Object o : targets == null ? new JSONArray() : targets) {
            JSONArray ids = ((JSONObject) o).getJSONArray("to_doc_id");
            for (Object id : ids == null ? new JSONArray() : ids) {
                JSONObject biz = r.state.find("refDocBiz", "docId", id);
                if (String.valueOf(id).equals(me.getString("docId")) || biz == null || biz.getIntValue("enableReferral") != 1) {
                    throw new Req.Refusal(Req.REFUSED, "该医生未开通转诊服务");
                }
                docIds.add(String.valueOf(id));
            }
        }
        if (docIds.isEmpty()) {
            throw new Req.Refusal(Req.BAD, "请选择医生");
        }
        JSONObject enums = r.state.seed.getJSONObject("refEnums");
        String reason = r.need("referralReason");
        String validity = r.need("validity");
        String expect = r.need("expectAdmTime");
        if (!enums.getJSONObject("PRP_REF_REASON").containsKey(reason) || !enums.getJSONObject("PRP_TKT_EXPIRE_TIME").containsKey(validity)
                || !enums.getJSONObject("PRP_EXPECT_ADM_TIME").containsKey(expect)) {
            throw new Req.Refusal(Req.BAD, "转诊原因、有效期或期望入院时间不正确");
        }
        long id = r.state.newId();
        long now = System.currentTimeMillis();
        JSONObject t = new JSONObject(true);
        t.put("rtId", id);
        t.put("rtNo", "ZZ" + new SimpleDateFormat("yyyyMMdd").format(new Date(now)) + id);
        t.put("createDocId", me.get("docId"));
        t.put("patName", patName);
        t.put("patSex", pat.getIntValue("patSex"));
        t.put("patAge", pat.getIntValue("patAge"));
        t.put("patPhoneNo", pat.get("patPhoneNo"));
        t.put("ticketType", docIds.size() > 1 ? 2 : 1);
        t.put("referralType", r.intOr("referralType", -1));
        t.put("diagnosis", diagnosis(r));
        t.put("conditionDesc", r.need("conditionDesc"));
        t.put("referralReason", reason);
        t.put("referralReasonDesc", enums.getJSONObject("PRP_REF_REASON").getString(reason));
        t.put("otherReason", "9".equals(reason) ? r.need("otherReason") : null);
        t.put("validity", validity);
        t.put("validityDesc", enums.getJSONObject("PRP_TKT_EXPIRE_TIME").getString(validity));
        t.put("expectAdmissionTime", expect);
        t.put("expectAdmissionTimeDesc", enums.getJSONObject("PRP_EXPECT_ADM_TIME").getString(expect));
        t.put("remark", r.str("instructions"));
        try {
            keepImages(r, t, JSONArray.parseArray(r.str("refResources")), "rtId", "rtrId");
        } catch (RuntimeException e) {
            throw e instanceof Req.Refusal ? e : new Req.Refusal(Req.BAD, "参数refResources格式不正确");
        }
        t.put("status", 2);
        t.put("createTimeStamp", now);
        t.put("submitTimeStamp", now);
        t.put("expireTimeStamp", now + Long.parseLong(validity) * 24 * 3600_000L);
        r.state.table("referrals").add(t);
        for (String docId : docIds) {
            JSONObject q = new JSONObject(true);
            q.put("rrId", r.state.newId());
            q.put("rtId", id);
            q.put("docId", Long.parseLong(docId));
            q.put("reqStatus", 1);
            r.state.table("referralReqs").add(q);
        }
        sentPush(r.state, t, "新的转诊", "您收到患者" + patName + "的转诊申请");
        JSONObject o = new JSONObject(true);
        o.put("rtId", id);
        o.put("rtNo", t.get("rtNo"));
        o.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(now)));
        o.put("expireTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t.getLongValue("expireTimeStamp"))));
        return o;
    }

    /**
     * The record images of a ticket not yet with its targets become the given resources
     * ([{resType, resUrl}], uploaded files); an image kept keeps its id. Answers the ticket's images.
     */
    static JSONArray saveImages(Req r, JSONObject t, String idField, String imageId) {
        if (status(r.state, t) > 1) {
            throw new Req.Refusal(Req.REFUSED, "已提交，不能修改");
        }
        JSONArray resources;
        try {
            resources = JSONArray.parseArray(r.need("resources"));
        } catch (RuntimeException e) {
            throw new Req.Refusal(Req.BAD, "参数resources格式不正确");
        }
        return keepImages(r, t, resources, idField, imageId);
    }

    /** The ticket's images become the resources (none when null); an image kept keeps its id. */
    static JSONArray keepImages(Req r, JSONObject t, JSONArray resources, String idField, String imageId) {
        JSONArray old = t.getJSONArray("medicalRecords");
        JSONArray images = new JSONArray();
        for (Object o : resources == null ? new JSONArray() : resources) {
            JSONObject res = (JSONObject) o;
            String url = res.getString("resUrl");
            if (url == null || !url.startsWith(r.state.base + "/files/") || !r.state.files.containsKey(url.substring(r.state.base.length() + 7))) {
                throw new Req.Refusal(Req.BAD, "图片未上传");
            }
            JSONObject image = null;
            for (int i = 0; old != null && i < old.size() && image == null; i++) {
                image = url.equals(old.getJSONObject(i).getString("resUrl")) ? old.getJSONObject(i) : null;
            }
            if (image == null) {
                image = new JSONObject(true);
                image.put(imageId, r.state.newId());
                image.put(idField, t.get(idField));
                image.put("resUrl", url);
            }
            image.put("resType", res.getIntValue("resType"));
            images.add(image);
        }
        t.put("medicalRecords", images);
        return images;
    }

    /** Removes one record image (its id) of a ticket not yet with its targets; answers the id. */
    static long deleteImage(Req r, JSONObject t, String imageId) {
        if (status(r.state, t) > 1) {
            throw new Req.Refusal(Req.REFUSED, "已提交，不能修改");
        }
        long id = r.needLong(imageId);
        JSONArray images = t.getJSONArray("medicalRecords");
        if (images == null || !images.removeIf(o -> ((JSONObject) o).getLongValue(imageId) == id)) {
            throw new Req.Refusal(Req.NOT_FOUND, "图片不存在");
        }
        return id;
    }

    /**
     * The hospitals by province (group) and city (area). sectType 1 keeps those with an audited doctor
     * who takes referrals, 2 those with one who takes consultations, 0 all.
     */
    static Object hosGroups(Req r) {
        int sectType = r.intOr("sectType", 0);
        List<JSONObject> groups = new ArrayList<>();
        for (JSONObject province : r.state.filter("cities", "parentCode", "")) {
            JSONArray areas = new JSONArray();
            int count = 0;
            for (JSONObject city : r.state.filter("cities", "parentCode", province.get("code"))) {
                JSONArray hospitals = new JSONArray();
                for (JSONObject h : r.state.filter("hospitals", "cityCode", city.get("code"))) {
                    if (sectType == 0 || r.state.filter("doctors", "hosId", h.get("hosId")).stream().anyMatch(d -> {
                        JSONObject biz = r.state.find("refDocBiz", "docId", d.get("docId"));
                        return biz != null && "1".equals(d.getString("auditStatus"))
                                && biz.getIntValue(sectType == 1 ? "enableReferral" : "enableConsult") == 1;
                    })) {
                        JSONObject one = new JSONObject(true);
                        one.put("hosId", h.get("hosId"));
                        one.put("hosName", h.get("hosName"));
                        hospitals.add(one);
                    }
                }
                if (!hospitals.isEmpty()) {
                    JSONObject area = new JSONObject(true);
                    area.put("areaName", city.get("name"));
                    area.put("hospitals", hospitals);
                    areas.add(area);
                    count += hospitals.size();
                }
            }
            if (count > 0) {
                JSONObject group = new JSONObject(true);
                group.put("groupId", province.get("code"));
                group.put("groupName", province.get("name"));
                group.put("memberCount", count);
                group.put("areaGroups", areas);
                groups.add(group);
            }
        }
        return groups;
    }

    /** The address book: every city that has hospitals, with them (ReferralCityRes). */
    static Object cityHospitals(Req r) {
        r.doctor();
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : r.state.table("cities")) {
            JSONObject city = (JSONObject) o;
            JSONArray hospitals = new JSONArray();
            for (JSONObject h : r.state.filter("hospitals", "cityCode", city.get("code"))) {
                hospitals.add(new JSONObject(true).fluentPut("hosId", h.get("hosId")).fluentPut("hosName", h.get("hosName")));
            }
            if (!hospitals.isEmpty()) {
                rows.add(new JSONObject(true).fluentPut("cityName", city.get("name")).fluentPut("hospitals", hospitals));
            }
        }
        return rows;
    }

    /** The address book: the audited doctors of a hospital (hosId), one page (ReferralDocRes). */
    static Object hosDoctors(Req r) {
        r.doctor();
        long hosId = r.needLong("hosId");
        if (r.state.find("hospitals", "hosId", hosId) == null) {
            throw new Req.Refusal(Req.NOT_FOUND, "医院不存在");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject d : r.state.filter("doctors", "hosId", hosId)) {
            if ("1".equals(d.getString("auditStatus"))) {
                JSONObject o = new JSONObject(true);
                o.put("docId", d.get("docId"));
                o.put("docName", d.get("docName"));
                o.put("docMidiLevel", r.state.seed.getJSONObject("mediLevels").getString(d.getString("mediLevel")));
                o.put("docPht", d.get("headPhoto"));
                rows.add(o);
            }
        }
        rows.sort(Comparator.comparingLong(o -> o.getLongValue("docId")));
        return r.page(rows);
    }

    /** One page of rows as the app's list beans take it: {totalRecord, list}. */
    static JSONObject page(Req r, List<JSONObject> rows) {
        Req.Page p = r.page(rows);
        JSONObject o = new JSONObject(true);
        o.put("totalRecord", p.total);
        o.put("list", p.rows);
        return o;
    }

    static List<JSONObject> newestFirst(List<JSONObject> rows) {
        rows.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("createTimeStamp")).reversed());
        return rows;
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

    /**
     * The doctor detail of the profile handler plus what the doctor opened for referrals and
     * consultations (refDocBiz); a doctor without photo has an empty headPhoto.
     */
    static Object docDetail(Req r, Operations.Op other) {
        JSONObject o = (JSONObject) other.run(r);
        JSONObject biz = r.state.find("refDocBiz", "docId", o.get("docId"));
        o.put("enableReferral", biz == null ? 0 : biz.getIntValue("enableReferral"));
        o.put("enableConsult", biz == null ? 0 : biz.getIntValue("enableConsult"));
        if (biz != null) {
            o.put("serviceFee", biz.get("serviceFee"));
            o.put("receiveConsCount", biz.get("conCount"));
        }
        if (o.get("headPhoto") == null) {
            o.put("headPhoto", "");
        }
        return o;
    }

    /**
     * Doctors who take referrals and consultations (refDocBiz), audited, not the asking one; filtered
     * by hospitals (hosIds) and consultation sections (conSectId2s), comma lists, empty = all.
     */
    static JSONObject docList(Req r) {
        JSONObject me = r.doctor();
        List<String> hosIds = ids(r.str("hosIds"));
        List<String> sectIds = ids(r.str("conSectId2s"));
        List<JSONObject> rows = new ArrayList<>();
        for (Object o : r.state.table("refDocBiz")) {
            JSONObject biz = (JSONObject) o;
            JSONObject d = r.state.find("doctors", "docId", biz.get("docId"));
            if (d == null || d.get("docId").equals(me.get("docId")) || !"1".equals(d.getString("auditStatus"))
                    || biz.getIntValue("enableConsult") != 1 && biz.getIntValue("enableReferral") != 1
                    || !hosIds.isEmpty() && !hosIds.contains(d.getString("hosId"))
                    || !sectIds.isEmpty() && !sectIds.contains(d.getString("consSonSectId"))) {
                continue;
            }
            rows.add(doc(r.state, d, biz));
        }
        rows.sort(Comparator.comparingLong(o -> o.getLongValue("docId")));
        return page(r, rows);
    }

    static List<String> ids(String list) {
        List<String> ids = new ArrayList<>();
        for (String id : list == null ? new String[0] : list.split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /** A doctor as DocVoRes. */
    static JSONObject doc(State s, JSONObject d, JSONObject biz) {
        JSONObject o = new JSONObject(true);
        o.put("docId", d.get("docId"));
        o.put("docName", d.get("docName"));
        o.put("headPhoto", d.get("headPhoto"));
        o.put("titleShown", d.get("titleShown"));
        o.put("mediLevelName", s.seed.getJSONObject("mediLevels").getString(d.getString("mediLevel")));
        JSONArray goodAt = d.getJSONArray("goodAtLabel");
        o.put("goodAt", goodAt == null ? "" : String.join("、", goodAt.toJavaList(String.class)));
        o.put("conSectId2", d.get("consSonSectId"));
        o.put("conSectName2", CareHandler.name(s, "sections", "conSectId", d.get("consSonSectId"), "name"));
        o.put("sectId", d.get("consSonSectId"));
        o.put("sectName", o.get("conSectName2"));
        o.put("hosId", d.get("hosId"));
        o.put("hosName", CareHandler.name(s, "hospitals", "hosId", d.get("hosId"), "hosName"));
        o.put("conCount", biz.get("conCount"));
        o.put("conStar", biz.get("conStar"));
        o.put("conFee", biz.get("serviceFee"));
        return o;
    }

    /**
     * Opens a draft ticket for a patient and the chosen doctors (each must take referrals, resp.
     * consultations); its fee is the sum of their service fees, billed through an order.
     */
    static Object createTicket(Req r, boolean referral) {
        JSONObject me = r.doctor();
        String patName = r.need("patName");
        int patSex = r.intOr("patSex", 0);
        int patAge = r.intOr("patAge", -1);
        String phone = r.need("patPhoneNo");
        String idCard = r.str("patIdCardNo");
        if (patSex != 1 && patSex != 2) {
            throw new Req.Refusal(Req.BAD, "请选择患者性别");
        }
        if (patAge < 0 || patAge > 120) {
            throw new Req.Refusal(Req.BAD, "请选择患者年龄");
        }
        if (!phone.matches("1\\d{10}")) {
            throw new Req.Refusal(Req.BAD, "手机号格式不正确");
        }
        if (idCard != null && !idCard.isEmpty() && !idCard.matches("\\d{15}|\\d{17}[\\dXx]")) {
            throw new Req.Refusal(Req.BAD, "身份证号格式不正确");
        }
        List<String> docIds = ids(r.str("docIds"));
        if (docIds.isEmpty()) {
            throw new Req.Refusal(Req.BAD, "请选择医生");
        }
        double fee = 0;
        for (String docId : docIds) {
            JSONObject biz = r.state.find("refDocBiz", "docId", docId);
            if (docId.equals(me.getString("docId")) || biz == null || biz.getIntValue(referral ? "enableReferral" : "enableConsult") != 1) {
                throw new Req.Refusal(Req.REFUSED, referral ? "该医生未开通转诊服务" : "该医生未开通会诊服务");
            }
            fee += biz.getDoubleValue("serviceFee");
        }
        String idField = referral ? "rtId" : "ctId";
        long id = r.state.newId();
        long now = System.currentTimeMillis();
        JSONObject t = new JSONObject(true);
        t.put(idField, id);
        t.put(referral ? "rtNo" : "ctNo", (referral ? "ZZ" : "HZ") + new SimpleDateFormat("yyyyMMdd").format(new Date(now)) + id);
        t.put("createDocId", me.get("docId"));
        t.put("patName", patName);
        t.put("patSex", patSex);
        t.put("patAge", patAge);
        t.put("patIdCardNo", idCard);
        t.put("patPhoneNo", phone);
        t.put("patPayType", r.str("patPayType"));
        t.put("ticketType", docIds.size() > 1 ? 2 : 1);
        t.put("referralType", r.intOr("referralType", -1));
        t.put("status", 0);
        t.put("createTimeStamp", now);
        if (fee > 0) {
            JSONObject order = new JSONObject(true);
            order.put("orderId", r.state.newId());
            order.put("docId", me.get("docId"));
            order.put("bizType", referral ? 1002 : 2001);
            order.put(idField, id);
            order.put("amount", fee);
            order.put("payStatus", 0);
            r.state.table("orders").add(order);
            t.put("orderId", order.get("orderId"));
        }
        r.state.table(referral ? "referrals" : "groupConsults").add(t);
        for (String docId : docIds) {
            JSONObject q = new JSONObject(true);
            q.put(referral ? "rrId" : "ctrId", r.state.newId());
            q.put(idField, id);
            q.put("docId", Long.parseLong(docId));
            q.put("reqStatus", 1);
            r.state.table(referral ? "referralReqs" : "groupConsultReqs").add(q);
        }
        return orderTicket(r.state, t, idField);
    }

    /** A ticket as OrderTicketRes. */
    static JSONObject orderTicket(State s, JSONObject t, String idField) {
        boolean referral = "rtId".equals(idField);
        JSONObject o = new JSONObject(true);
        o.put(idField, t.get(idField));
        o.put(referral ? "rtNo" : "ctNo", t.get(referral ? "rtNo" : "ctNo"));
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        o.put("createTime", f.format(new Date(t.getLongValue("createTimeStamp"))));
        if (t.get("expireTimeStamp") != null) {
            o.put("expireTime", f.format(new Date(t.getLongValue("expireTimeStamp"))));
        }
        JSONObject order = s.find("orders", "orderId", t.get("orderId"));
        o.put("payStatus", order == null ? 1 : order.getIntValue("payStatus"));
        o.put("orderId", t.get("orderId"));
        o.put("preChargeAmount", order == null ? 0.0 : order.getDoubleValue("amount"));
        o.put("channels", PayHandler.CHANNELS);
        return o;
    }

    /** A dictionary of the referral area: code → text, in order. */
    static Object enumMap(Req r) {
        JSONObject map = r.state.seed.getJSONObject("refEnums").getJSONObject(r.need("enumType"));
        if (map == null) {
            throw new Req.Refusal(Req.NOT_FOUND, "数据字典不存在：" + r.str("enumType"));
        }
        return map;
    }

    /** The referral (rtId) and the asking doctor's own request on it (rrId): [ticket, request]. */
    static JSONObject[] myRequest(Req r) {
        JSONObject me = r.doctor();
        JSONObject q = r.state.find("referralReqs", "rrId", r.needLong("rrId"));
        JSONObject t = r.state.find("referrals", "rtId", r.needLong("rtId"));
        if (q == null || t == null || !q.getString("rtId").equals(t.getString("rtId")) || !q.getString("docId").equals(me.getString("docId"))
                || status(r.state, t) < 2) {
            throw new Req.Refusal(Req.NOT_FOUND, "转诊单不存在");
        }
        return new JSONObject[]{t, q};
    }

    /**
     * The target doctor takes the patient: needs the attending doctor and the date; the ticket is
     * accepted, the other targets' requests are closed.
     */
    static Object accept(Req r) {
        JSONObject[] rt = myRequest(r);
        JSONObject t = rt[0];
        if (t.getIntValue("status") != 2 || rt[1].getIntValue("reqStatus") != 1) {
            throw new Req.Refusal(Req.REFUSED, "该转诊单已处理");
        }
        String doctor = r.need("rcptAttendingDocName");
        String date = r.need("rcptAdmissionDate");
        String phone = r.str("rcptContactsPhoneNo");
        if (phone != null && !phone.isEmpty() && !phone.matches("1\\d{10}|0\\d{2,3}-?\\d{7,8}|[48]00-?\\d{3}-?\\d{4}")) {
            throw new Req.Refusal(Req.BAD, "联系电话格式不正确");
        }
        JSONObject me = r.doctor();
        t.put("status", 3);
        t.put("acceptTimeStamp", System.currentTimeMillis());
        t.put("acceptDocId", me.get("docId"));
        t.put("rcptHosName", CareHandler.name(r.state, "hospitals", "hosId", me.get("hosId"), "hosName"));
        t.put("rcptSectName", CareHandler.name(r.state, "sections", "conSectId", me.get("consSonSectId"), "name"));
        t.put("rcptAttendingDocName", doctor);
        t.put("rcptAdmissionDate", date);
        for (String f : new String[]{"rcptContacts", "rcptContactsPhoneNo", "rcptRegistrationPlace", "rcptTips", "rcptAgreement"}) {
            t.put(f, r.str(f));
        }
        for (JSONObject q : r.state.filter("referralReqs", "rtId", t.get("rtId"))) {
            q.put("reqStatus", q == rt[1] ? 2 : 4);
        }
        dynamicPush(r.state, t.get("createDocId"), 1, t, rt[1], "已接诊", me.getString("docName") + "已接诊患者" + t.getString("patName") + "，就诊时间" + date);
        return true;
    }

    /** The consultation (ctId) and the asking doctor's own invitation to it (ctrId): [consultation, invitation]. */
    static JSONObject[] myInvitation(Req r) {
        JSONObject me = r.doctor();
        JSONObject q = r.state.find("groupConsultReqs", "ctrId", r.needLong("ctrId"));
        JSONObject t = r.state.find("groupConsults", "ctId", r.needLong("ctId"));
        if (q == null || t == null || !q.getString("ctId").equals(t.getString("ctId")) || !q.getString("docId").equals(me.getString("docId"))
                || status(r.state, t) < 2) {
            throw new Req.Refusal(Req.NOT_FOUND, "会诊单不存在");
        }
        return new JSONObject[]{t, q};
    }

    /** The consultation as its invitee sees it: status is the invitation's (2 invited, 3 accepted, 6 refused). */
    static JSONObject invitation(State s, JSONObject t, JSONObject q) {
        JSONObject o = ticket(s, t, "ctId", "groupConsultReqs", q);
        int mine = q.getIntValue("reqStatus") == 1 ? 2 : q.getIntValue("reqStatus") == 2 ? 3 : 6;
        o.put("status", mine);
        o.put("statusDesc", CONS_STATUS[mine]);
        return o;
    }

    /**
     * An invitee accepts (the consultation starts with the first acceptance) or refuses with a
     * reason (when all refused, the consultation is refused).
     */
    static Object answerInvitation(Req r, boolean accept) {
        JSONObject[] ct = myInvitation(r);
        JSONObject t = ct[0];
        if (ct[1].getIntValue("reqStatus") != 1 || t.getIntValue("status") > 3) {
            throw new Req.Refusal(Req.REFUSED, "该会诊邀请已处理");
        }
        ct[1].put(accept ? "acceptTimeStamp" : "refuseTimeStamp", System.currentTimeMillis());
        if (accept) {
            ct[1].put("reqStatus", 2);
            t.put("status", 3);
        } else {
            ct[1].put("refuseReason", r.need("refuseReason"));
            ct[1].put("reqStatus", 3);
            boolean allRefused = true;
            for (JSONObject q : r.state.filter("groupConsultReqs", "ctId", t.get("ctId"))) {
                allRefused &= q.getIntValue("reqStatus") == 3;
            }
            if (allRefused) {
                t.put("status", 6);
            }
        }
        dynamicPush(r.state, t.get("createDocId"), 1, t, ct[1], accept ? "接受邀请" : "拒绝邀请",
                r.doctor().getString("docName") + (accept ? "接受了" : "拒绝了") + "患者" + t.getString("patName") + "的会诊邀请");
        return true;
    }

    /** The asking doctor's own referral (rtId). */
    static JSONObject myReferral(Req r) {
        JSONObject me = r.doctor();
        JSONObject t = r.state.find("referrals", "rtId", r.needLong("rtId"));
        if (t == null || !t.getString("createDocId").equals(me.getString("docId"))) {
            throw new Req.Refusal(Req.NOT_FOUND, "转诊单不存在");
        }
        return t;
    }

    /**
     * Submits a draft (or a still editable unpaid) referral with its record: diagnoses (JSON array),
     * condition, reason (9 = other, with otherReason), criticality and validity (days) are required.
     * With a fee due it waits for payment, else it goes to its targets.
     */
    static Object submitOrder(Req r) {
        JSONObject t = myReferral(r);
        if (status(r.state, t) > 1) {
            throw new Req.Refusal(Req.REFUSED, "转诊单已提交");
        }
        JSONArray diagnosis;
        try {
            diagnosis = JSONArray.parseArray(r.need("diagnosis"));
        } catch (RuntimeException e) {
            throw new Req.Refusal(Req.BAD, "参数diagnosis格式不正确");
        }
        if (diagnosis == null || diagnosis.isEmpty()) {
            throw new Req.Refusal(Req.BAD, "请添加诊断");
        }
        String reason = r.need("referralReason");
        JSONObject reasons = r.state.seed.getJSONObject("refEnums");
        if (!reasons.getJSONObject("PRP_REF_REASON").containsKey(reason)) {
            throw new Req.Refusal(Req.BAD, "转诊原因不正确");
        }
        String criticality = r.need("criticality");
        String validity = r.need("validity");
        if (!reasons.getJSONObject("PRP_CRITICALITY").containsKey(criticality) || !reasons.getJSONObject("PRP_TKT_EXPIRE_TIME").containsKey(validity)) {
            throw new Req.Refusal(Req.BAD, "危急程度或有效期不正确");
        }
        t.put("diagnosis", diagnosis);
        t.put("conditionDesc", r.need("conditionDesc"));
        t.put("referralReason", reason);
        t.put("referralReasonDesc", reasons.getJSONObject("PRP_REF_REASON").getString(reason));
        t.put("otherReason", "9".equals(reason) ? r.need("otherReason") : null);
        t.put("criticality", criticality);
        t.put("criticalityDesc", reasons.getJSONObject("PRP_CRITICALITY").getString(criticality));
        t.put("validity", validity);
        t.put("validityDesc", reasons.getJSONObject("PRP_TKT_EXPIRE_TIME").getString(validity));
        for (String f : new String[]{"remark", "treatPlan", "treatSummary", "illStability"}) {
            t.put(f, r.str(f));
        }
        long now = System.currentTimeMillis();
        t.put("expireTimeStamp", now + Long.parseLong(validity) * 24 * 3600_000L);
        t.put("submitTimeStamp", now);
        JSONObject order = r.state.find("orders", "orderId", t.get("orderId"));
        t.put("status", order != null && order.getIntValue("payStatus") == 0 ? 1 : 2);
        sentPush(r.state, t, "新的转诊", "您收到患者" + t.getString("patName") + "的转诊申请");
        return orderTicket(r.state, t, "rtId");
    }

    /**
     * Submits a draft consultation with its record: diagnoses (JSON array), condition, purpose and
     * validity (PRP_CONS_EXPIRE_TIME days) are required. With a fee due it waits for payment, else
     * it goes to the invited doctors.
     */
    static Object saveConsOrder(Req r) {
        JSONObject me = r.doctor();
        JSONObject t = r.state.find("groupConsults", "ctId", r.needLong("ctId"));
        if (t == null || !t.getString("createDocId").equals(me.getString("docId"))) {
            throw new Req.Refusal(Req.NOT_FOUND, "会诊单不存在");
        }
        if (status(r.state, t) > 1) {
            throw new Req.Refusal(Req.REFUSED, "会诊单已提交");
        }
        JSONArray diagnosis;
        try {
            diagnosis = JSONArray.parseArray(r.need("diagnosis"));
        } catch (RuntimeException e) {
            throw new Req.Refusal(Req.BAD, "参数diagnosis格式不正确");
        }
        if (diagnosis == null || diagnosis.isEmpty()) {
            throw new Req.Refusal(Req.BAD, "请添加诊断");
        }
        String validity = r.need("validity");
        JSONObject validities = r.state.seed.getJSONObject("refEnums").getJSONObject("PRP_CONS_EXPIRE_TIME");
        if (!validities.containsKey(validity)) {
            throw new Req.Refusal(Req.BAD, "会诊有效期不正确");
        }
        t.put("diagnosis", diagnosis);
        t.put("conditionDesc", r.need("conditionDesc"));
        t.put("purpose", r.need("purpose"));
        t.put("validity", validity);
        t.put("validityDesc", validities.getString(validity));
        t.put("expireTimeStamp", System.currentTimeMillis() + Long.parseLong(validity) * 24 * 3600_000L);
        t.put("submitTimeStamp", System.currentTimeMillis());
        JSONObject order = r.state.find("orders", "orderId", t.get("orderId"));
        t.put("status", order != null && order.getIntValue("payStatus") == 0 ? 1 : 2);
        sentPush(r.state, t, "新的会诊邀请", "您收到患者" + t.getString("patName") + "的会诊邀请");
        return orderTicket(r.state, t, "ctId");
    }

    /** Changes the patient of the doctor's own referral while it is not yet with its targets. */
    static Object updatePatInfo(Req r) {
        JSONObject t = myReferral(r);
        if (status(r.state, t) > 1) {
            throw new Req.Refusal(Req.REFUSED, "转诊单已提交，不能修改");
        }
        String phone = r.need("patPhoneNo");
        String idCard = r.str("patIdCardNo");
        if (!phone.matches("1\\d{10}")) {
            throw new Req.Refusal(Req.BAD, "手机号格式不正确");
        }
        if (idCard != null && !idCard.isEmpty() && !idCard.matches("\\d{15}|\\d{17}[\\dXx]")) {
            throw new Req.Refusal(Req.BAD, "身份证号格式不正确");
        }
        t.put("patName", r.need("patName"));
        t.put("patPhoneNo", phone);
        t.put("patIdCardNo", idCard);
        int sex = r.intOr("patSex", t.getIntValue("patSex"));
        int age = r.intOr("patAge", t.getIntValue("patAge"));
        if (sex != 1 && sex != 2 || age < 0 || age > 120) {
            throw new Req.Refusal(Req.BAD, "性别或年龄不正确");
        }
        t.put("patSex", sex);
        t.put("patAge", age);
        String payType = r.str("patPayType");
        if (payType != null && !payType.isEmpty()) {
            String desc = r.state.seed.getJSONObject("refEnums").getJSONObject("PRP_PAY_TYPE").getString(payType);
            if (desc == null) {
                throw new Req.Refusal(Req.BAD, "就诊方式不正确");
            }
            t.put("patPayType", Integer.parseInt(payType));
            t.put("patPayTypeDesc", desc);
        }
        t.put("patAddress", r.str("patAddress"));
        t.put("medInsCardNo", r.str("medInsCardNo"));
        return true;
    }

    /** Changes one text field of the doctor's own referral while it is not yet with its targets. */
    static Object updateField(Req r) {
        JSONObject t = myReferral(r);
        String field = r.need("fieldName");
        if (!java.util.Arrays.asList("conditionDesc", "treatPlan", "treatSummary", "remark", "otherReason").contains(field)) {
            throw new Req.Refusal(Req.BAD, "不能修改该内容");
        }
        if (status(r.state, t) > 1) {
            throw new Req.Refusal(Req.REFUSED, "转诊单已提交，不能修改");
        }
        t.put(field, r.str("content"));
        return true;
    }

    /** The target doctor declines with a reason (PRP_REFUSE_REASON); when every target declined, the ticket is refused. */
    static Object refuse(Req r) {
        JSONObject[] rt = myRequest(r);
        JSONObject t = rt[0];
        if (t.getIntValue("status") != 2 || rt[1].getIntValue("reqStatus") != 1) {
            throw new Req.Refusal(Req.REFUSED, "该转诊单已处理");
        }
        String reason = r.state.seed.getJSONObject("refEnums").getJSONObject("PRP_REFUSE_REASON").getString(r.need("refuseReason"));
        if (reason == null) {
            throw new Req.Refusal(Req.BAD, "不接诊原因不正确");
        }
        rt[1].put("reqStatus", 3);
        rt[1].put("refuseReasonDesc", reason);
        rt[1].put("refuseTimeStamp", System.currentTimeMillis());
        boolean allRefused = true;
        for (JSONObject q : r.state.filter("referralReqs", "rtId", t.get("rtId"))) {
            allRefused &= q.getIntValue("reqStatus") == 3;
        }
        if (allRefused) {
            t.put("status", 4);
            t.put("refuseReason", r.str("refuseReason"));
            t.put("refuseReasonDesc", reason);
        }
        dynamicPush(r.state, t.get("createDocId"), 1, t, rt[1], "不接诊", r.doctor().getString("docName") + "不接诊患者" + t.getString("patName") + "：" + reason);
        return true;
    }

    /** The asking doctor's own consultation (ctId). */
    static JSONObject myConsultation(Req r) {
        JSONObject me = r.doctor();
        JSONObject t = r.state.find("groupConsults", "ctId", r.needLong("ctId"));
        if (t == null || !t.getString("createDocId").equals(me.getString("docId"))) {
            throw new Req.Refusal(Req.NOT_FOUND, "会诊单不存在");
        }
        return t;
    }

    /** The consultation of ctId when I started it or am invited to it. */
    static JSONObject myParticipation(Req r) {
        String me = r.doctor().getString("docId");
        JSONObject t = r.state.find("groupConsults", "ctId", r.needLong("ctId"));
        boolean mine = t != null && t.getString("createDocId").equals(me);
        for (JSONObject q : t == null ? new ArrayList<JSONObject>() : r.state.filter("groupConsultReqs", "ctId", t.get("ctId"))) {
            mine |= q.getString("docId").equals(me);
        }
        if (!mine) {
            throw new Req.Refusal(Req.NOT_FOUND, "会诊单不存在");
        }
        return t;
    }

    /** The invitations of a consultation that carry an opinion. */
    static List<JSONObject> opinions(State s, JSONObject t) {
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject q : s.filter("groupConsultReqs", "ctId", t.get("ctId"))) {
            if (q.get("opinion") != null) {
                rows.add(q);
            }
        }
        return rows;
    }

    static JSONArray diagnosis(Req r) {
        try {
            JSONArray d = JSONArray.parseArray(r.need("diagnosis"));
            if (d != null && !d.isEmpty()) {
                return d;
            }
        } catch (RuntimeException e) {
            throw new Req.Refusal(Req.BAD, "参数diagnosis格式不正确");
        }
        throw new Req.Refusal(Req.BAD, "请添加诊断");
    }

    /** An accepted expert gives the opinion once, while the consultation runs. */
    static Object submitOpinion(Req r) {
        JSONObject[] ct = myInvitation(r);
        if (ct[0].getIntValue("status") != 3 || ct[1].getIntValue("reqStatus") != 2) {
            throw new Req.Refusal(Req.REFUSED, "会诊未在进行中");
        }
        if (ct[1].get("opinion") != null) {
            throw new Req.Refusal(Req.REFUSED, "会诊意见已提交");
        }
        JSONArray d = diagnosis(r);
        ct[1].put("opinion", r.need("opinion"));
        ct[1].put("opinionDiagnosis", d);
        ct[1].put("recommendReferral", "true".equals(r.str("recommendReferral")));
        if (ct[1].getBooleanValue("recommendReferral")) {
            // the receiver of the recommended referral
            JSONObject receiver = r.state.find("doctors", "docId", r.needLong("receiveDocId"));
            if (receiver == null) {
                throw new Req.Refusal(Req.BAD, "请选择接收人");
            }
            ct[1].put("receiveDocId", receiver.get("docId"));
            ct[1].put("receiveDocName", receiver.get("docName"));
            recommendedReferral(r.state, ct[0], ct[1]);
        }
        ct[1].put("opinionTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        ct[1].put("opinionTimeStamp", System.currentTimeMillis());
        dynamicPush(r.state, ct[0].get("createDocId"), 1, ct[0], ct[1], "会诊意见", r.doctor().getString("docName") + "提交了患者" + ct[0].getString("patName") + "的会诊意见");
        // the initiator hears of the opinion; with the first one in, the report may be written
        JSONObject creator = r.state.find("accounts", "docId", ct[0].get("createDocId"));
        if (creator != null) {
            JSONObject data = new JSONObject(true);
            data.put("ctId", ct[0].get("ctId"));
            data.put("ctrId", ct[1].get("ctrId"));
            data.put("opinion", ct[1].get("opinion"));
            ImBridge.custom(ConsultRoomHandler.group(ct[0]), creator.getString("imAccount"), "751", "CONS", data, "会诊意见已提交");
            if (opinions(r.state, ct[0]).size() == 1) {
                ImBridge.custom(creator.getString("imAccount"), "755", "CONS", data, "会诊可提交报告");
            }
        }
        return true;
    }

    /**
     * The referral an opinion recommends (q: the invitation that carries it): the consultation's
     * patient, from its sponsor to the chosen receiver, sent at once and carrying the opinion with its
     * author (ConsOpinionVO).
     */
    static void recommendedReferral(State s, JSONObject ct, JSONObject q) {
        long id = s.newId();
        long now = System.currentTimeMillis();
        JSONObject t = new JSONObject(true);
        t.put("rtId", id);
        t.put("rtNo", "ZZ" + new SimpleDateFormat("yyyyMMdd").format(new Date(now)) + id);
        for (String f : new String[]{"createDocId", "patName", "patSex", "patAge", "patIdCardNo", "patPhoneNo", "patPayType", "conditionDesc", "diagnosis"}) {
            t.put(f, ct.get(f));
        }
        t.put("ticketType", 1);
        JSONObject author = s.find("doctors", "docId", q.get("docId"));
        JSONObject opinion = new JSONObject(true);
        opinion.put("opinion", q.get("opinion"));
        opinion.put("consDiagnosis", q.get("opinionDiagnosis"));
        opinion.put("hosName", CareHandler.name(s, "hospitals", "hosId", author.get("hosId"), "hosName"));
        opinion.put("docName", author.get("docName"));
        t.put("consOpinion", opinion);
        t.put("status", 2);
        t.put("createTimeStamp", now);
        t.put("submitTimeStamp", now);
        s.table("referrals").add(t);
        JSONObject req = new JSONObject(true);
        req.put("rrId", s.newId());
        req.put("rtId", id);
        req.put("docId", q.get("receiveDocId"));
        req.put("reqStatus", 1);
        s.table("referralReqs").add(req);
        sentPush(s, t, "新的转诊", "您收到患者" + t.getString("patName") + "的转诊申请");
    }

    /** The initiator reports once an opinion is in; the consultation then ends. */
    static Object submitReport(Req r) {
        JSONObject t = myConsultation(r);
        if (t.getIntValue("status") != 3 || opinions(r.state, t).isEmpty()) {
            throw new Req.Refusal(Req.REFUSED, "暂不能提交会诊报告");
        }
        if (t.get("report") != null) {
            throw new Req.Refusal(Req.REFUSED, "会诊报告已提交");
        }
        t.put("reportDiagnosis", diagnosis(r));
        t.put("report", r.need("content"));
        t.put("crId", r.state.newId());
        t.put("reportTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        t.put("reportTimeStamp", System.currentTimeMillis());
        t.put("status", 4);
        sentPush(r.state, t, "会诊报告", "患者" + t.getString("patName") + "的会诊报告已提交，会诊结束");
        // the invitees in the room hear of the report
        for (JSONObject q : r.state.filter("groupConsultReqs", "ctId", t.get("ctId"))) {
            JSONObject a = q.getIntValue("reqStatus") == 2 ? r.state.find("accounts", "docId", q.get("docId")) : null;
            if (a != null) {
                JSONObject data = new JSONObject(true);
                data.put("ctId", t.get("ctId"));
                data.put("crId", t.get("crId"));
                data.put("content", t.get("report"));
                ImBridge.custom(ConsultRoomHandler.group(t), a.getString("imAccount"), "752", "CONS", data, "会诊报告已提交");
            }
        }
        return true;
    }

    /**
     * The timeline of a ticket, newest first, worked out from the times its changes left on it and
     * on its requests; for its creator and its target doctors only.
     */
    static List<JSONObject> dynamics(Req r, String table, String idField, String reqTable) {
        JSONObject me = r.doctor();
        boolean referral = "rtId".equals(idField);
        JSONObject t = r.state.find(table, idField, r.needLong(idField));
        List<JSONObject> reqs = t == null ? new ArrayList<>() : r.state.filter(reqTable, idField, t.get(idField));
        if (t == null || !t.getString("createDocId").equals(me.getString("docId"))
                && reqs.stream().noneMatch(q -> q.getString("docId").equals(me.getString("docId")))) {
            throw new Req.Refusal(Req.NOT_FOUND, referral ? "转诊单不存在" : "会诊单不存在");
        }
        ticket(r.state, t, idField, reqTable, null);
        String creator = r.state.find("doctors", "docId", t.get("createDocId")).getString("docName");
        String kind = referral ? "转诊单" : "会诊单";
        List<JSONObject> rows = new ArrayList<>();
        dynamic(rows, t.get("createTimeStamp"), "开具" + kind, creator + "为患者" + t.getString("patName") + "开具了" + kind, creator);
        dynamic(rows, t.get("submitTimeStamp"), "提交" + kind, creator + "提交了病历资料", creator);
        dynamic(rows, t.get("cancelTimeStamp"), kind + "已取消", creator + "取消了" + kind, creator);
        dynamic(rows, t.get("reportTimeStamp"), "会诊报告", creator + "提交了会诊报告，会诊结束", creator);
        for (JSONObject q : reqs) {
            String doctor = r.state.find("doctors", "docId", q.get("docId")).getString("docName");
            String accepted = referral ? doctor + "已接诊，就诊时间" + t.getString("rcptAdmissionDate") : doctor + "接受了会诊邀请";
            dynamic(rows, referral && Integer.valueOf(2).equals(q.getInteger("reqStatus")) ? t.get("acceptTimeStamp") : q.get("acceptTimeStamp"),
                    referral ? "已接诊" : "接受邀请", accepted, doctor);
            dynamic(rows, q.get("refuseTimeStamp"), referral ? "不接诊" : "拒绝邀请",
                    doctor + (referral ? "不接诊：" + q.getString("refuseReasonDesc") : "拒绝了会诊邀请：" + q.getString("refuseReason")), doctor);
            dynamic(rows, q.get("opinionTimeStamp"), "会诊意见", doctor + "提交了会诊意见", doctor);
        }
        rows.sort(Comparator.comparingLong((JSONObject o) -> o.getLongValue("time")).reversed());
        for (JSONObject o : rows) {
            o.remove("time");
        }
        return rows;
    }

    static void dynamic(List<JSONObject> rows, Object time, String title, String content, String operator) {
        if (time == null) {
            return;
        }
        JSONObject o = new JSONObject(true);
        o.put("time", time);
        o.put("title", title);
        o.put("content", content);
        o.put("operator", operator);
        o.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(((Number) time).longValue())));
        rows.add(o);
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
        if (t.get("expireTimeStamp") != null) {
            o.put("expireTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t.getLongValue("expireTimeStamp"))));
        }
        o.put("patAgeDesc", t.get("patAge") + "岁");
        List<String> names = new ArrayList<>();
        JSONArray invited = new JSONArray();
        for (JSONObject q : s.filter(reqTable, idField, t.get(idField))) {
            JSONObject d = s.find("doctors", "docId", q.get("docId"));
            names.add(CareHandler.name(s, "hospitals", "hosId", d.get("hosId"), "hosName") + " " + d.getString("docName"));
            // A consultation lists its invited doctors (ConsTktRequestVO) with their fees.
            JSONObject biz = s.find("refDocBiz", "docId", d.get("docId"));
            JSONObject doc = doc(s, d, biz == null ? new JSONObject() : biz);
            doc.put("reqStatus", q.get("reqStatus"));
            invited.add(doc);
        }
        if (!referral) {
            o.put("toDoctors", invited);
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

    /**
     * A dynamic of a ticket (referral: rtId; consultation: ctId) by IM to a doctor, as 1000/REFERRAL
     * {title, abstractxt, transDirection, rtId, rrId} or 1000/CONS_DYNAMIC {.., consDirection, ctId,
     * ctrId}; direction 1 = the doctor's own ticket, 2 = one sent to the doctor (req: that target row).
     */
    static void dynamicPush(State s, Object docId, int direction, JSONObject t, JSONObject req, String title, String text) {
        JSONObject account = s.find("accounts", "docId", docId);
        if (account == null) {
            return;
        }
        boolean referral = t.get("rtId") != null;
        JSONObject data = new JSONObject(true);
        data.put("title", title);
        data.put("abstractxt", text);
        data.put(referral ? "transDirection" : "consDirection", direction);
        data.put(referral ? "rtId" : "ctId", t.get(referral ? "rtId" : "ctId"));
        if (req != null) {
            data.put(referral ? "rrId" : "ctrId", req.get(referral ? "rrId" : "ctrId"));
        }
        ImBridge.custom(account.getString("imAccount"), "1000", referral ? "REFERRAL" : "CONS_DYNAMIC", data, text);
    }

    /** Once a ticket is with its targets (status 2 waiting, 4 finished): each target doctor learns it. */
    static void sentPush(State s, JSONObject t, String title, String text) {
        boolean referral = t.get("rtId") != null;
        if (t.getIntValue("status") != 2 && t.getIntValue("status") != 4) {
            return;
        }
        for (JSONObject q : s.filter(referral ? "referralReqs" : "groupConsultReqs", referral ? "rtId" : "ctId", t.get(referral ? "rtId" : "ctId"))) {
            dynamicPush(s, q.get("docId"), 2, t, q, title, text);
        }
    }
}
