/*
 * Part of the replacement server that stands in for the app's backend and IM servers (which cannot be had).
 * Area "doctor work": patients' comments, the reward (bonus) pool and its daily missions, consultation
 * order lists and the check (询证) refusal, pending push notices. Tables of seed-docjobs.json:
 * docComments, rewardAccounts (status "0" whitelisted, "1" refused, "2" removed, "3" in pool, "4" pool
 * refused), rewardPools, rewardMissions (done when nowNum reaches target), rewardReminders,
 * checkOrders (consultations waiting for a check, beside seed.json's consultations), notices,
 * docInvites (doctors the doctor invited, with their rank).
 */
package com.wellebex.stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class DocWorkHandler {

    static void register(Map<String, Operations.Op> ops) {
        ops.put("doctor.getCommentList", DocWorkHandler::comments);
        ops.put("doctor.getRewardAccountList", DocWorkHandler::rewardAccounts);
        ops.put("doctor.saveRewardAccount", DocWorkHandler::saveRewardAccount);
        ops.put("doctor.getRewardPool", DocWorkHandler::rewardPool);
        ops.put("doctor.getRewardReminder", r -> {
            r.account();
            return r.state.filter("rewardReminders", null, null);
        });
        ops.put("consult.getOrderList", DocWorkHandler::orders);
        ops.put("consult.checkFail", DocWorkHandler::checkFail);
        ops.put("doctor.getOnlineClinicHistory", DocWorkHandler::onlineClinicHistory);
        ops.put("eimg.getPreEimg", DocWorkHandler::preEimg);
        ops.put("eimg.getEimgUrl", DocWorkHandler::eimgUrl);
        ops.put("message.saveNotice", DocWorkHandler::saveNotice);
        ops.put("message.removeNotice", DocWorkHandler::removeNotice);
        ops.put("article.getShareInfo", DocWorkHandler::shareInfo);
        ops.put("doctor.getInviteRecord", DocWorkHandler::inviteRecord);
        ops.put("doctor.getOnlineQueue", DocWorkHandler::onlineQueue);
        ops.put("doctor.grabOnlinePatient", DocWorkHandler::grabOnlinePatient);
        ops.put("doctor.getPrpDocBiz", DocWorkHandler::prpDocBiz);
        ops.put("doctor.getCooperationEntry", DocWorkHandler::cooperationEntry);
        ops.put("doctor.getSelectHosList", DocWorkHandler::selectHospitals);
        ops.put("doctor.submitTriage", DocWorkHandler::submitTriage);
        ops.put("doctor.savePrpDocBiz", DocWorkHandler::savePrpDocBiz);
        ops.put("doctor.getReferralSectList", DocWorkHandler::referralSects);
        ops.put("doctor.getConsultPriceList", r -> {
            r.account();
            return r.state.param("CONSULT_PRICE_LIST");
        });
    }

    /** A list page as the app's …ListRes beans read it: {totalRecord, list}. */
    static JSONObject listPage(Req r, List<JSONObject> rows) {
        Req.Page p = r.page(rows);
        JSONObject o = new JSONObject(true);
        o.put("totalRecord", p.total);
        o.put("list", p.rows);
        return o;
    }

    static Object comments(Req r) {
        JSONObject me = r.doctor();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : r.state.filter("docComments", "docId", me.get("docId"))) {
            JSONObject o = new JSONObject(true);
            o.putAll(c);
            o.remove("docId");
            rows.add(o);
        }
        rows.sort(Comparator.comparing((JSONObject c) -> c.getString("cmtDate")).reversed());
        return listPage(r, rows);
    }

    static Object rewardAccounts(Req r) {
        JSONObject me = r.doctor();
        String status = r.str("status");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject a : r.state.filter("rewardAccounts", "docId", me.get("docId"))) {
            if (status == null || status.isEmpty() || status.equals(a.getString("status"))) {
                JSONObject o = new JSONObject(true);
                o.putAll(a);
                o.remove("docId");
                rows.add(o);
            }
        }
        return listPage(r, rows);
    }

    /** Joins an account (name, amount > 0) to the doctor's bonus pool (status "3"). */
    static Object saveRewardAccount(Req r) {
        JSONObject me = r.doctor();
        String name = r.need("name");
        double amount;
        try {
            amount = Double.parseDouble(r.need("amount"));
        } catch (NumberFormatException e) {
            throw new Req.Refusal(Req.BAD, "参数amount格式不正确");
        }
        if (amount <= 0) {
            throw new Req.Refusal(Req.REFUSED, "金额须大于0");
        }
        JSONObject a = new JSONObject(true);
        a.put("accountId", r.state.newId());
        a.put("docId", me.get("docId"));
        a.put("name", name);
        a.put("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        a.put("amount", amount);
        a.put("status", "3");
        r.state.table("rewardAccounts").add(0, a);
        return true;
    }

    static Object rewardPool(Req r) {
        JSONObject me = r.doctor();
        JSONObject pool = r.state.find("rewardPools", "docId", me.get("docId"));
        JSONObject o = new JSONObject(true);
        o.put("balance", pool == null ? 0.0 : pool.getDoubleValue("balance"));
        List<JSONObject> missions = new ArrayList<>();
        for (JSONObject m : r.state.filter("rewardMissions", "docId", me.get("docId"))) {
            JSONObject x = new JSONObject(true);
            x.put("missionDetail", m.get("missionDetail"));
            x.put("nowNum", m.getIntValue("nowNum") + "/" + m.getIntValue("target"));
            x.put("missionFinishFlag", m.getIntValue("nowNum") >= m.getIntValue("target") ? 1 : 0);
            missions.add(x);
        }
        o.put("dctRewardMissions", missions);
        return o;
    }

    /** The doctor's consultations (seed.json's and the check orders), filtered by status, type, dcbId, patId. */
    static Object orders(Req r) {
        JSONObject me = r.doctor();
        List<JSONObject> all = new ArrayList<>(r.state.filter("consultations", "docId", me.get("docId")));
        all.addAll(r.state.filter("checkOrders", "docId", me.get("docId")));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : all) {
            if (!matches(r, "status", c, "consStatus") || !matches(r, "consType", c, "consType")
                    || !matches(r, "dcbId", c, "dcbId") || !matches(r, "patId", c, "patId")) {
                continue;
            }
            JSONObject p = r.state.find("patients", "patId", c.get("patId"));
            JSONObject o = new JSONObject(true);
            o.put("consId", c.get("consId"));
            o.put("consType", c.get("consType"));
            o.put("consStatus", c.get("consStatus"));
            o.put("patId", c.get("patId"));
            o.put("usId", p == null ? null : p.get("usId"));
            o.put("dcbId", c.get("dcbId"));
            o.put("patientName", p == null ? null : p.get("patName"));
            o.put("patientAge", p == null ? null : p.getString("patAge"));
            o.put("chiefComplaint", c.get("chiefComplaint"));
            // Seeded consultations carry their creation time (ms); check orders their date.
            o.put("sendDate", c.containsKey("sendDate") ? c.get("sendDate")
                    : new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(c.getLongValue("createTime"))));
            rows.add(o);
        }
        return listPage(r, rows);
    }

    private static boolean matches(Req r, String field, JSONObject row, String column) {
        String v = r.str(field);
        return v == null || v.isEmpty() || v.equals(row.getString(column));
    }

    /** Refuses a check order with the doctor's reason; only one still waiting for the check. */
    static Object checkFail(Req r) {
        JSONObject me = r.doctor();
        JSONObject c = r.state.find("checkOrders", "consId", r.needLong("consId"));
        if (c == null || !me.getString("docId").equals(c.getString("docId"))) {
            throw new Req.Refusal(Req.NOT_FOUND, "咨询单不存在");
        }
        String opinion = r.need("chkOpinion");
        if (!"WAIT_CHECK".equals(c.getString("consStatus"))) {
            throw new Req.Refusal(Req.REFUSED, "该订单已审核");
        }
        c.put("consStatus", "CHECK_FAIL");
        c.put("chkOpinion", opinion);
        return true;
    }

    static JSONObject notice(Req r) {
        JSONObject me = r.doctor();
        JSONObject n = r.state.find("notices", "noticeId", r.needLong("noticeId"));
        if (n == null || !me.getString("docId").equals(n.getString("docId"))) {
            throw new Req.Refusal(Req.NOT_FOUND, "消息不存在");
        }
        return n;
    }

    static Object saveNotice(Req r) {
        JSONObject n = notice(r);
        n.put("content", r.need("content"));
        return true;
    }

    static Object removeNotice(Req r) {
        JSONObject n = notice(r);
        r.state.table("notices").remove(n);
        return true;
    }

    /** The patient's archive that the given sheet / image / appointment ids (those not empty or 0) point at. */
    static Object preEimg(Req r) {
        r.account();
        String patId = r.need("patId");
        // the image query's filters: the patient's name, the dates (yyyy-MM-dd, inclusive) and the types
        JSONObject patient = r.state.find("patients", "patId", patId);
        String name = r.str("patName"), from = r.str("startDate"), to = r.str("endDate"), types = r.str("subType");
        if (name != null && !name.isEmpty() && (patient == null || !name.equals(patient.getString("patName")))) {
            return new Req.Page(new ArrayList<>(), 0, "未查到该患者的影像");
        }
        for (JSONObject e : r.state.filter("eimgArchives", "patId", patId)) {
            String date = e.getString("date");
            if ((from != null && !from.isEmpty() && date.compareTo(from) < 0) || (to != null && !to.isEmpty() && date.compareTo(to) > 0)
                    || (types != null && !types.isEmpty() && !java.util.Arrays.asList(types.split(",")).contains(e.getString("type")))) {
                continue;
            }
            if (same(r, "sheetId", e) && same(r, "imgId", e) && same(r, "ytSheetId", e) && same(r, "hosId", e)) {
                JSONObject o = new JSONObject(true);
                o.put("id", e.get("id"));
                return o;
            }
        }
        return new Req.Page(new ArrayList<>(), 0, "未查到该患者的影像");
    }

    private static boolean same(Req r, String field, JSONObject row) {
        String v = r.str(field);
        return v == null || v.isEmpty() || "0".equals(v) || v.equals(row.getString(field));
    }

    static Object eimgUrl(Req r) {
        r.account();
        JSONObject e = r.state.find("eimgArchives", "id", r.need("id"));
        if (e == null) {
            throw new Req.Refusal(Req.NOT_FOUND, "影像不存在");
        }
        JSONObject o = new JSONObject(true);
        o.put("id", e.get("id"));
        o.put("url", r.state.base + "/files/" + e.getString("file"));
        return o;
    }

    /** An online-clinic patient as DocOnlieUserRes reads it (patient fields joined from the patients table). */
    static JSONObject onlineUser(State st, JSONObject u) {
        JSONObject p = st.find("patients", "patId", u.get("patId"));
        JSONObject o = new JSONObject(true);
        o.putAll(u);
        if (p != null) {
            o.put("usId", p.get("usId"));
            o.put("patName", p.get("patName"));
            o.put("patSex", p.get("patSex"));
            o.put("patAge", p.get("patAge"));
            o.put("patAgeStr", p.get("patAge") + "岁");
            o.put("phoneNo", p.get("patPhoneNo"));
        }
        return o;
    }

    /** Patients the doctor has seen in the online clinic (status 2 finished), latest first. */
    static Object onlineClinicHistory(Req r) {
        JSONObject me = r.doctor();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject u : r.state.filter("onlineClinicUsers", "docId", me.get("docId"))) {
            if ("2".equals(u.getString("status"))) {
                rows.add(onlineUser(r.state, u));
            }
        }
        rows.sort(Comparator.comparing((JSONObject u) -> u.getString("createTime")).reversed());
        return listPage(r, rows);
    }

    /** The share card of an article (a banner's page, its archiveId): {title, content, url, imgUrl}. */
    static Object shareInfo(Req r) {
        r.account();
        JSONObject a = r.state.find("banners", "archiveId", r.needLong("articleId"));
        if (a == null) {
            throw new Req.Refusal(Req.NOT_FOUND, "文章不存在");
        }
        JSONObject o = new JSONObject(true);
        o.put("title", a.getString("title"));
        o.put("content", a.getString("summary"));
        o.put("url", a.getString("link"));
        o.put("imgUrl", a.getString("cover"));
        return o;
    }

    /**
     * The doctors the doctor has invited (table docInvites), counted per rank: mediLevel 1 主任 is
     * mediLevel4Num, 2 副主任 3Num, 3 主治 2Num, 4 医师 1Num.
     */
    static Object inviteRecord(Req r) {
        JSONObject me = r.doctor();
        int[] counts = new int[5];
        for (JSONObject i : r.state.filter("docInvites", "docId", me.get("docId"))) {
            int level = i.getIntValue("mediLevel");
            if (level >= 1 && level <= 4) {
                counts[5 - level]++;
            }
        }
        JSONObject o = new JSONObject(true);
        for (int n = 1; n <= 4; n++) {
            o.put("mediLevel" + n + "Num", counts[n]);
        }
        return o;
    }

    /** The online clinic's waiting patients (status 0, anyone's to take) or those the doctor took (1), oldest first. */
    static Object onlineQueue(Req r) {
        JSONObject me = r.doctor();
        int status = (int) r.needLong("status");
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject u : r.state.filter("onlineClinicUsers", "status", status)) {
            if (status == 0 || me.getString("docId").equals(u.getString("docId"))) {
                rows.add(onlineUser(r.state, u));
            }
        }
        rows.sort(Comparator.comparing((JSONObject u) -> u.getString("createTime")));
        return rows;
    }

    /** 抢单: a waiting patient becomes the doctor's; one another doctor took first is refused. */
    static Object grabOnlinePatient(Req r) {
        JSONObject me = r.doctor();
        JSONObject u = r.state.find("onlineClinicUsers", "regId", r.needLong("regId"));
        if (u == null) {
            throw new Req.Refusal(Req.NOT_FOUND, "该患者不存在");
        }
        if (u.getIntValue("status") != 0) {
            throw new Req.Refusal(Req.REFUSED, "该患者已被其他医生接诊");
        }
        u.put("status", 1);
        u.put("docId", me.get("docId"));
        return true;
    }

    /** Only an audited doctor may open referrals and consultations. */
    private static boolean mayCooperate(JSONObject doctor) {
        return "1".equals(doctor.getString("auditStatus"));
    }

    /** The doctor's cooperation settings (refDocBiz; all off while there is none) as PrpDocBizRes. */
    static Object prpDocBiz(Req r) {
        JSONObject me = r.doctor();
        JSONObject biz = r.state.find("refDocBiz", "docId", me.get("docId"));
        JSONObject o = new JSONObject(true);
        o.put("enableReferral", biz == null ? 0 : biz.getIntValue("enableReferral"));
        o.put("enableConsult", biz == null ? 0 : biz.getIntValue("enableConsult"));
        o.put("serviceFee", biz == null ? null : biz.get("serviceFee"));
        Object sectId = biz == null ? null : biz.get("sectId");
        JSONObject sect = r.state.find("sections", "conSectId", sectId);
        o.put("sectId", sectId);
        o.put("sectName", sect == null ? null : sect.get("name"));
        o.put("needSetupSect", sect == null ? 1 : 0);
        o.put("canEnableConsult", mayCooperate(me) ? 1 : 0);
        o.put("referralIntro", r.state.base + "/files/referral_intro.html");
        o.put("consIntro", r.state.base + "/files/consult_intro.html");
        return o;
    }

    /** Saves the settings: referral on needs its section, consultation on a price above 0. */
    static Object savePrpDocBiz(Req r) {
        JSONObject me = r.doctor();
        int referral = (int) r.needLong("enableReferral");
        int consult = (int) r.needLong("enableConsult");
        if ((referral == 1 || consult == 1) && !mayCooperate(me)) {
            throw new Req.Refusal(Req.REFUSED, "暂无开通转诊、会诊的权限");
        }
        String sectId = r.str("sectId");
        if (referral == 1 && (sectId == null || r.state.find("sections", "conSectId", sectId) == null)) {
            throw new Req.Refusal(Req.BAD, "请选择转诊科室");
        }
        double fee = 0;
        if (r.str("serviceFee") != null && !r.str("serviceFee").isEmpty()) {
            try {
                fee = Double.parseDouble(r.str("serviceFee"));
            } catch (NumberFormatException e) {
                throw new Req.Refusal(Req.BAD, "参数serviceFee格式不正确");
            }
        }
        if (consult == 1 && fee <= 0) {
            throw new Req.Refusal(Req.REFUSED, "会诊价格须大于0");
        }
        JSONObject biz = r.state.find("refDocBiz", "docId", me.get("docId"));
        if (biz == null) {
            biz = new JSONObject(true);
            biz.put("docId", me.get("docId"));
            biz.put("conCount", 0);
            biz.put("conStar", "-");
            r.state.table("refDocBiz").add(biz);
        }
        biz.put("enableReferral", referral);
        biz.put("enableConsult", consult);
        biz.put("sectId", sectId == null || sectId.isEmpty() ? null : Long.valueOf(sectId));
        if (fee > 0) {
            biz.put("serviceFee", fee);
        }
        return prpDocBiz(r);
    }

    /** The sections a referral can go to (second level) as ReferralSectionRes. */
    static Object referralSects(Req r) {
        r.account();
        List<JSONObject> rows = new ArrayList<>();
        for (Object x : r.state.table("sections")) {
            JSONObject s = (JSONObject) x;
            if (s.getIntValue("parentId") != 0) {
                JSONObject o = new JSONObject(true);
                o.put("sectId", s.get("conSectId"));
                o.put("sectName", s.get("name"));
                rows.add(o);
            }
        }
        return rows;
    }

    /**
     * The cooperation hub's ReferralEntryRes: the 'referral' banners, and how many of the doctor's
     * own referrals (toCountNew) and group consultations (tiCountNew) the other side has accepted (3).
     */
    static Object cooperationEntry(Req r) {
        JSONObject me = r.doctor();
        JSONObject o = new JSONObject(true);
        o.put("toCountNew", accepted(r.state.filter("referrals", "createDocId", me.get("docId"))));
        o.put("tiCountNew", accepted(r.state.filter("groupConsults", "createDocId", me.get("docId"))));
        List<JSONObject> banners = new ArrayList<>();
        for (JSONObject b : r.state.filter("banners", "position", "referral")) {
            JSONObject x = new JSONObject(true);
            x.put("adPic", b.get("cover"));
            banners.add(x);
        }
        o.put("prBanners", banners);
        return o;
    }

    private static int accepted(List<JSONObject> rows) {
        int n = 0;
        for (JSONObject x : rows) {
            n += x.getIntValue("status") == 3 ? 1 : 0;
        }
        return n;
    }

    /** The hospitals of the audited doctors who take referrals and consultations (refDocBiz), other than the doctor. */
    static Object selectHospitals(Req r) {
        JSONObject me = r.doctor();
        List<JSONObject> rows = new ArrayList<>();
        java.util.Set<String> seen = new java.util.HashSet<>();
        for (Object x : r.state.table("refDocBiz")) {
            JSONObject d = r.state.find("doctors", "docId", ((JSONObject) x).get("docId"));
            if (d != null && !me.getString("docId").equals(d.getString("docId")) && "1".equals(d.getString("auditStatus"))
                    && seen.add(d.getString("hosId"))) {
                JSONObject h = new JSONObject(true);
                h.put("hosId", d.get("hosId"));
                h.put("hosName", CareHandler.name(r.state, "hospitals", "hosId", d.get("hosId"), "hosName"));
                rows.add(h);
            }
        }
        return rows;
    }

    /**
     * A triage: section, severity (TRIAGE_ILL_LEVEL) and main complaint are needed, 1-5 doctors,
     * at most 9 images; kept in table triages.
     */
    static Object submitTriage(Req r) {
        JSONObject me = r.doctor();
        JSONObject t = new JSONObject(true);
        t.put("triageId", r.state.newId());
        t.put("docId", me.get("docId"));
        t.put("sectId", r.needLong("sectId"));
        String degree = r.need("degree");
        JSONObject levels = r.state.seed.getJSONObject("refEnums").getJSONObject("TRIAGE_ILL_LEVEL");
        if (!levels.containsKey(degree)) {
            throw new Req.Refusal(Req.BAD, "参数degree格式不正确");
        }
        t.put("degree", degree);
        for (String k : new String[]{"summary", "checkBody", "disease", "pastHistory", "checking", "treat", "patId", "consId"}) {
            t.put(k, r.str(k));
        }
        r.need("summary");
        List<String> doctors = split(r.need("docIds"));
        List<String> images = split(r.str("images"));
        if (doctors.size() > 5 || images.size() > 9) {
            throw new Req.Refusal(Req.REFUSED, "最多选择5位医生、9张图片");
        }
        t.put("docIds", doctors);
        t.put("images", images);
        r.state.table("triages").add(t);
        return true;
    }

    private static List<String> split(String list) {
        List<String> out = new ArrayList<>();
        for (String one : list == null ? new String[0] : list.split(",")) {
            if (!one.trim().isEmpty()) {
                out.add(one.trim());
            }
        }
        return out;
    }
}
