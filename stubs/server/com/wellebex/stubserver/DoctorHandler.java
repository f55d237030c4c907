/*
 * Part of the replacement server that stands in for the app's backend and IM servers (which cannot be had).
 * Area "doctor": base info, identity (real-name) information, licence upload and the audit of both.
 * auditStatus of a doctor: "" nothing submitted, "2" waiting for audit, "1" passed, "0" refused.
 */
package com.wellebex.stubserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;

final class DoctorHandler {

    static void register(Map<String, Operations.Op> ops) {
        ops.put("doctor.getBaseInfo", r -> baseInfo(r.state, r.doctor()));
        ops.put("doctor.updateDcbStatus", DoctorHandler::updateDcbStatus);
        ops.put("doctor.getIdentityInfo", r -> identity(r.state, r.doctor()));
        ops.put("doctor.saveIdentityInfo", DoctorHandler::saveIdentity);
        ops.put("doctor.uploadLicence", DoctorHandler::uploadLicence);
        ops.put("doctor.getLicenceInfo", DoctorHandler::licenceInfo);
        ops.put("doctor.getAuditResult", DoctorHandler::auditResult);
        ops.put("doctor.getAuditFailReasons", DoctorHandler::auditFailReasons);
    }

    private static String name(State s, String table, String idField, Object id, String nameField) {
        JSONObject row = s.find(table, idField, id);
        return row == null ? null : row.getString(nameField);
    }

    static JSONObject baseInfo(State s, JSONObject d) {
        JSONObject a = s.find("accounts", "usId", d.get("usId"));
        JSONObject o = new JSONObject(true);
        o.put("docId", d.get("docId"));
        o.put("docId32", d.getString("docId"));
        o.put("usId", d.get("usId"));
        o.put("docName", d.get("docName"));
        o.put("phoneNo", a.get("phone"));
        o.put("headPhoto", d.get("headPhoto"));
        o.put("licenseStatus", d.get("auditStatus"));
        o.put("hosId", d.get("hosId"));
        o.put("hosName", name(s, "hospitals", "hosId", d.get("hosId"), "hosName"));
        o.put("sectId", d.get("consSonSectId"));
        o.put("sectName", name(s, "sections", "conSectId", d.get("consSonSectId"), "name"));
        o.put("mediLevelName", s.seed.getJSONObject("mediLevels").getString(d.getString("mediLevel")));
        o.put("titleShown", d.get("titleShown"));
        o.put("resume", d.get("resume"));
        JSONArray goodAt = d.getJSONArray("goodAtLabel");
        o.put("goodAt", goodAt == null ? "" : String.join("、", goodAt.toJavaList(String.class)));
        o.put("dcbStatus", d.get("dcbStatus"));
        o.put("docType", 1);
        // What a patient's app scans to find the doctor; followers and those of them who liked the doctor.
        o.put("qrCodeContent", s.base + "/doctor?docId=" + d.get("docId"));
        List<JSONObject> follows = s.filter("docFollows", "docId", d.get("docId"));
        o.put("storeUpNum", follows.size());
        o.put("likeNum", follows.stream().filter(f -> f.getBooleanValue("liked")).count());
        return o;
    }

    /** The visit switch: NORMAL (taking visits) or PAUSE; a stopped or frozen service cannot change. */
    static Object updateDcbStatus(Req r) {
        JSONObject d = r.doctor();
        String status = r.need("dcbStatus");
        if (!"NORMAL".equals(status) && !"PAUSE".equals(status)) {
            throw new Req.Refusal(Req.BAD, "出诊状态不正确");
        }
        if ("STOPPED".equals(d.getString("dcbStatus")) || "FREEZE".equals(d.getString("dcbStatus"))) {
            throw new Req.Refusal(Req.REFUSED, "您的服务已停止，请联系客服");
        }
        d.put("dcbStatus", status);
        return true;
    }

    static JSONObject identity(State s, JSONObject d) {
        JSONObject o = new JSONObject(true);
        o.put("acId", d.get("docId"));
        o.put("headPhoto", d.get("headPhoto"));
        o.put("name", d.get("docName"));
        o.put("hosId", d.get("hosId"));
        o.put("hosName", name(s, "hospitals", "hosId", d.get("hosId"), "hosName"));
        o.put("consParentSectId", d.get("consParentSectId"));
        o.put("consParentSectName", name(s, "sections", "conSectId", d.get("consParentSectId"), "name"));
        o.put("consSonSectId", d.get("consSonSectId"));
        o.put("consSonSectName", name(s, "sections", "conSectId", d.get("consSonSectId"), "name"));
        o.put("mediLevel", d.get("mediLevel"));
        o.put("mediLevelName", s.seed.getJSONObject("mediLevels").getString(d.getString("mediLevel")));
        o.put("sectPhoneAreaNo", d.get("sectPhoneAreaNo"));
        o.put("sectPhoneNo", d.get("sectPhoneNo"));
        o.put("goodAtLabel", d.get("goodAtLabel"));
        o.put("resume", d.get("resume"));
        o.put("licenceUrl", d.get("licenceUrl"));
        o.put("auditStatus", d.get("auditStatus"));
        return o;
    }

    /** Takes the identity form; with a licence on file it goes to audit ("2"). */
    static Object saveIdentity(Req r) {
        JSONObject d = r.doctor();
        String name = r.need("name");
        JSONObject hos = r.state.find("hospitals", "hosId", r.need("hosId"));
        if (hos == null) {
            throw new Req.Refusal(Req.NOT_FOUND, "医院不存在");
        }
        JSONObject parent = r.state.find("sections", "conSectId", r.need("consParentSectId"));
        JSONObject child = r.state.find("sections", "conSectId", r.need("consSonSectId"));
        if (parent == null || child == null || !parent.getString("conSectId").equals(child.getString("parentId"))) {
            throw new Req.Refusal(Req.REFUSED, "请选择正确的科室");
        }
        String level = r.need("mediLevel");
        if (!r.state.seed.getJSONObject("mediLevels").containsKey(level)) {
            throw new Req.Refusal(Req.REFUSED, "请选择职称");
        }
        String labels = r.need("goodAtLabel");
        List<String> goodAt = labels.startsWith("[") ? JSON.parseArray(labels, String.class)
                : new ArrayList<>(Arrays.asList(labels.split("[,，]")));
        goodAt.removeIf(String::isEmpty);
        if (goodAt.isEmpty()) {
            throw new Req.Refusal(Req.REFUSED, "请至少填写一项擅长");
        }
        if (d.getString("licenceUrl") == null) {
            throw new Req.Refusal(Req.REFUSED, "请先上传执业证");
        }
        if ("1".equals(d.getString("auditStatus"))) {
            throw new Req.Refusal(Req.REFUSED, "身份信息已审核通过，不能修改");
        }
        d.put("docName", name);
        d.put("hosId", hos.getLong("hosId"));
        d.put("consParentSectId", parent.getLong("conSectId"));
        d.put("consSonSectId", child.getLong("conSectId"));
        d.put("mediLevel", Integer.valueOf(level));
        d.put("titleShown", r.state.seed.getJSONObject("mediLevels").getString(level));
        d.put("goodAtLabel", new JSONArray(new ArrayList<>(goodAt)));
        d.put("sectPhoneAreaNo", r.str("sectPhoneAreaNo"));
        d.put("sectPhoneNo", r.str("sectPhoneNo"));
        d.put("resume", r.str("resume"));
        if (r.str("headPhoto") != null && !r.str("headPhoto").isEmpty()) {
            d.put("headPhoto", r.str("headPhoto"));
        }
        d.put("auditStatus", "2");
        d.remove("auditFailReason");
        r.state.find("accounts", "usId", d.get("usId")).put("name", name);
        return identity(r.state, d);
    }

    /** licencePic: a Base64 JPEG (or, sent as a file, its URL). applyFlag true sends it to audit. */
    static Object uploadLicence(Req r) {
        JSONObject d = r.doctor();
        String pic = r.need("licencePic");
        String url;
        if (pic.startsWith("http")) {
            url = pic;
        } else {
            try {
                url = r.state.store(Base64.getMimeDecoder().decode(pic), "jpg");
            } catch (IllegalArgumentException e) {
                throw new Req.Refusal(Req.BAD, "执业证图片格式不正确");
            }
        }
        if ("1".equals(d.getString("auditStatus"))) {
            throw new Req.Refusal(Req.REFUSED, "执业证已审核通过，不能修改");
        }
        d.put("licenceUrl", url);
        if ("true".equals(r.str("applyFlag")) && d.get("hosId") != null) {
            d.put("auditStatus", "2");
            d.remove("auditFailReason");
        }
        return true;
    }

    static Object licenceInfo(Req r) {
        JSONObject d = r.doctor();
        JSONObject o = new JSONObject(true);
        o.put("texturePath", d.get("licenceUrl"));
        o.put("expression", d.get("auditFailReason"));
        o.put("auditStatus", d.get("auditStatus"));
        return o;
    }

    /** acResult 1 = identity bound and passed, 2 = not (yet). */
    static Object auditResult(Req r) {
        JSONObject d = r.doctor();
        JSONObject o = new JSONObject(true);
        o.put("acResult", "1".equals(d.getString("auditStatus")) ? 1 : 2);
        o.put("auditStatus", d.get("auditStatus"));
        return o;
    }

    /** A JSON array text of the reasons of a refused audit (empty unless refused). */
    static Object auditFailReasons(Req r) {
        JSONObject d = r.doctor();
        JSONArray reasons = new JSONArray();
        if ("0".equals(d.getString("auditStatus"))) {
            reasons.add(d.getString("auditFailReason"));
        }
        return reasons.toJSONString();
    }

    /** Test control: decides a waiting audit. reason null = pass; else refuse with that reason. */
    static boolean decideAudit(State s, long docId, String reason) {
        JSONObject d = s.find("doctors", "docId", docId);
        if (d == null || !"2".equals(d.getString("auditStatus"))) {
            return false;
        }
        d.put("auditStatus", reason == null ? "1" : "0");
        if (reason != null) {
            d.put("auditFailReason", reason);
        }
        return true;
    }
}
