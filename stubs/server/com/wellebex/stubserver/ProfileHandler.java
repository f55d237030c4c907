/*
 * Part of the replacement server that stands in for the app's backend and IM servers (which cannot be had).
 * Area "user" profile and money: the doctor's summary, displayed titles, earnings, income records,
 * the bound receiving card and withdrawals of the doctor's own earnings to it (no real billing).
 * Money in the tables is in fen; the app is answered in yuan where it shows the value.
 */
package com.wellebex.stubserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Maps each "doctor." and "system." operation name to a handler that reads and changes the
 * in-memory tables of r.state for the doctor returned by r.doctor(), such as bankCards,
 * docAccounts, withdrawals, consBiz, indiServices and revisitSets. Amounts kept in fen are turned
 * into yuan text by yuan() for incomes, and the withdrawal list converts them to a double.
 * Accounts are created at zero the first time account() is asked for one. The system.getEnumList
 * entry wraps whatever handler was registered under that name before, so register must run after
 * that one if unknown enum types are to fall through to it. Services marked STOPPED or FREEZE on
 * the doctor refuse changes in both saveConsBiz and saveRevisitSet.
 */
final class ProfileHandler {

    static void register(Map<String, Operations.Op> ops) {
        ops.put("doctor.updateIntroduce", ProfileHandler::updateIntroduce);
        ops.put("doctor.getTitleShownList", ProfileHandler::titleShownList);
        ops.put("doctor.getMyIncome", ProfileHandler::myIncome);
        ops.put("doctor.queryBindCard", ProfileHandler::bindCards);
        ops.put("doctor.withdraw", ProfileHandler::withdraw);
        ops.put("doctor.bindCard", ProfileHandler::bindCard);
        ops.put("doctor.getIncomeDetailList", ProfileHandler::incomeDetails);
        ops.put("doctor.getWithdrawList", ProfileHandler::withdrawals);
        ops.put("doctor.getConsBiz", ProfileHandler::consBiz);
        ops.put("doctor.saveConsBiz", ProfileHandler::saveConsBiz);
        Operations.Op otherEnums = ops.get("system.getEnumList");
        ops.put("system.getEnumList", r -> enumList(r, otherEnums));
        ops.put("system.getSectionList", ProfileHandler::sections);
        ops.put("system.getCityList", r -> places(r, r.str("provinceCode")));
        ops.put("system.getAreaList", r -> places(r, r.need("code")));
        ops.put("system.getHospitalList", ProfileHandler::hospitals);
        ops.put("doctor.getGoodAtLabels", r -> labels(r.doctor()));
        ops.put("doctor.uploadHeadPhoto", ProfileHandler::uploadHeadPhoto);
        ops.put("doctor.getRevisitSet", r -> revisitSet(r, r.doctor()));
        ops.put("doctor.saveRevisitSet", ProfileHandler::saveRevisitSet);
        ops.put("doctor.saveGoodAtLabels", ProfileHandler::saveLabels);
        ops.put("doctor.deleteGoodAtLabel", ProfileHandler::deleteLabel);
        ops.put("doctor.getIndividualServiceList", ProfileHandler::individualServices);
        ops.put("doctor.getIndividualService", r -> individualBean(ownIndividual(r, r.doctor())));
        ops.put("doctor.saveIndividualService", ProfileHandler::saveIndividual);
        ops.put("doctor.deleteIndividualService", ProfileHandler::deleteIndividual);
    }

    static Object updateIntroduce(Req r) {
        JSONObject me = r.doctor();
        me.put("resume", r.need("introduce"));
        return true;
    }

    static Object titleShownList(Req r) {
        JSONArray out = new JSONArray();
        for (Object o : r.state.table("titleShowns")) {
            out.add(o);
        }
        return out.toJSONString();
    }

    static Object myIncome(Req r) {
        JSONObject acc = account(r, r.doctor());
        JSONObject o = new JSONObject(true);
        o.put("canCash", yuan(acc.getLongValue("canCash")));
        o.put("totalIncome", yuan(acc.getLongValue("totalIncome")));
        return o;
    }

    static Object bindCards(Req r) {
        JSONObject me = r.doctor();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject c : r.state.filter("bankCards", "docId", me.get("docId"))) {
            JSONObject o = new JSONObject(true);
            o.put("bankCardNo", c.get("bankCardNo"));
            o.put("bankOpenName", c.get("bankOpenName"));
            out.add(o);
        }
        return out;
    }

    /** Binds the doctor's own receiving card (it replaces the one bound before): card 16-19 digits, ID 15/18 characters, phone 11 digits. */
    static Object bindCard(Req r) {
        JSONObject me = r.doctor();
        if (!me.getString("docId").equals(r.need("docId"))) {
            throw new Req.Refusal(Req.REFUSED, "只能绑定本人的银行卡");
        }
        String cardNo = r.need("cardNo");
        if (!cardNo.matches("\\d{16,19}") || !r.need("idNo").matches("\\d{15}|\\d{17}[\\dXx]")
                || !r.need("mobileTel").replace(" ", "").matches("1\\d{10}")) {
            throw new Req.Refusal(Req.BAD, "银行卡号、身份证号或手机号格式不正确");
        }
        r.state.table("bankCards").removeAll(r.state.filter("bankCards", "docId", me.get("docId")));
        JSONObject card = new JSONObject(true);
        card.put("docId", me.get("docId"));
        card.put("bankCardNo", cardNo);
        card.put("bankOpenName", me.get("docName"));
        card.put("mobileTel", r.need("mobileTel").replace(" ", ""));
        r.state.table("bankCards").add(card);
        JSONObject o = new JSONObject(true);
        o.put("bankCardNo", cardNo);
        o.put("bankOpenName", me.get("docName"));
        return o;
    }

    /** amount in fen: at least the minimum of system param 1000 (yuan), at most the balance, to a bound card. */
    static Object withdraw(Req r) {
        JSONObject me = r.doctor();
        long amount;
        try {
            amount = Long.parseLong(r.need("amount"));
        } catch (NumberFormatException e) {
            throw new Req.Refusal(Req.BAD, "提现金额格式不正确");
        }
        JSONObject p = r.state.find("sysParams", "paramNo", "1000");
        long min = p == null ? 0 : Long.parseLong(p.getString("detailName")) * 100;
        if (amount <= 0 || amount < min) {
            throw new Req.Refusal(Req.REFUSED, "提现金额最低为" + (min / 100) + "元");
        }
        List<JSONObject> cards = r.state.filter("bankCards", "docId", me.get("docId"));
        if (cards.isEmpty()) {
            throw new Req.Refusal(Req.REFUSED, "请先添加收款卡");
        }
        JSONObject acc = account(r, me);
        if (amount > acc.getLongValue("canCash")) {
            throw new Req.Refusal(Req.REFUSED, "可用余额不足");
        }
        acc.put("canCash", acc.getLongValue("canCash") - amount);
        JSONObject w = new JSONObject(true);
        w.put("withdrawId", r.state.newId());
        w.put("docId", me.get("docId"));
        w.put("withdrawAmount", amount);
        w.put("bankCardNo", cards.get(0).get("bankCardNo"));
        w.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        r.state.table("withdrawals").add(w);
        return true;
    }

    static Object incomeDetails(Req r) {
        JSONObject me = r.doctor();
        int page = Math.max(1, r.intOr("page", 1));
        int size = Math.max(1, r.intOr("pageSize", 20));
        List<JSONObject> rows = r.state.filter("incomeRecords", "docId", me.get("docId"));
        List<JSONObject> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
            JSONObject row = rows.get(i);
            JSONObject o = new JSONObject(true);
            o.put("patName", row.get("patName"));
            o.put("date", row.get("date"));
            o.put("money", "+" + yuan(row.getLongValue("money")));
            list.add(o);
        }
        JSONObject o = new JSONObject(true);
        o.put("incomeList", list);
        o.put("pageTotalRow", rows.size());
        o.put("currentPage", page);
        return o;
    }

    /** The doctor's withdrawals, newest first. */
    static Object withdrawals(Req r) {
        JSONObject me = r.doctor();
        int page = Math.max(1, r.intOr("page", 1));
        int size = Math.max(1, r.intOr("pageSize", 20));
        List<JSONObject> rows = r.state.filter("withdrawals", "docId", me.get("docId"));
        List<JSONObject> list = new ArrayList<>();
        for (int i = (page - 1) * size; i < rows.size() && i < page * size; i++) {
            JSONObject row = rows.get(rows.size() - 1 - i);
            JSONObject o = new JSONObject(true);
            o.put("withdrawId", row.get("withdrawId"));
            o.put("createTime", row.get("createTime"));
            o.put("withdrawTime", row.get("withdrawTime"));
            o.put("withdrawAmount", BigDecimal.valueOf(row.getLongValue("withdrawAmount")).movePointLeft(2).doubleValue());
            o.put("bankCardNo", row.get("bankCardNo"));
            list.add(o);
        }
        JSONObject o = new JSONObject(true);
        o.put("withdrawList", list);
        o.put("pageTotalRow", rows.size());
        o.put("currentPage", page);
        return o;
    }

    /** The doctor's service of consType; dcbStatus NOTHING when never opened, the doctor's own when stopped or frozen. */
    static Object consBiz(Req r) {
        JSONObject me = r.doctor();
        String consType = r.need("consType");
        JSONObject row = consBizRow(r, me, consType);
        JSONObject o = new JSONObject(true);
        o.put("docId32", me.getString("docId"));
        o.put("consType", consType);
        String stopped = me.getString("dcbStatus");
        o.put("dcbStatus", "STOPPED".equals(stopped) || "FREEZE".equals(stopped) ? stopped
                : row == null ? "NOTHING" : row.get("dcbStatus"));
        o.put("consPrice", row == null ? null : row.get("consPrice"));
        o.put("totalIncome", row == null ? 0 : row.getDoubleValue("totalIncome"));
        JSONObject intro = r.state.find("consIntros", "consType", consType);
        if (intro != null) {
            o.put("introductionUrl", intro.get("introductionUrl"));
            o.put("openIntrUrl", intro.get("openIntrUrl"));
        }
        return o;
    }

    /** Opens (NORMAL) or pauses (PAUSE) a service; a stopped or frozen one cannot be changed. consPrice (yuan) optional. */
    static Object saveConsBiz(Req r) {
        JSONObject me = r.doctor();
        String consType = r.need("consType");
        String status = r.need("dcbStatus");
        if (!"NORMAL".equals(status) && !"PAUSE".equals(status)) {
            throw new Req.Refusal(Req.BAD, "服务状态不正确");
        }
        JSONObject row = consBizRow(r, me, consType);
        String current = row == null ? me.getString("dcbStatus") : row.getString("dcbStatus");
        if ("STOPPED".equals(current) || "FREEZE".equals(current)
                || "STOPPED".equals(me.getString("dcbStatus")) || "FREEZE".equals(me.getString("dcbStatus"))) {
            throw new Req.Refusal(Req.REFUSED, "您的服务已停止，请联系客服");
        }
        Double price = null;
        if (r.str("consPrice") != null && !r.str("consPrice").isEmpty()) {
            try {
                price = Double.valueOf(r.str("consPrice"));
            } catch (NumberFormatException e) {
                throw new Req.Refusal(Req.BAD, "价格格式不正确");
            }
            if (price <= 0) {
                throw new Req.Refusal(Req.REFUSED, "价格必须大于0");
            }
        }
        if (row == null) {
            row = new JSONObject(true);
            row.put("docId", me.get("docId"));
            row.put("consType", consType);
            r.state.table("consBiz").add(row);
        }
        row.put("dcbStatus", status);
        if (price != null) {
            row.put("consPrice", price);
        }
        return true;
    }

    /** A data dictionary of this area as JSON text [{enumCode, enumText}]; other types go to the dictionary registered before. */
    static Object enumList(Req r, Operations.Op other) {
        JSONObject e = r.state.find("enumLists", "enumType", r.need("enumType"));
        if (e == null) {
            if (other != null) {
                return other.run(r);
            }
            throw new Req.Refusal(Req.NOT_FOUND, "数据字典不存在");
        }
        return e.getJSONArray("values").toJSONString();
    }

    static Object individualServices(Req r) {
        JSONObject me = r.doctor();
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : r.state.filter("indiServices", "docId", me.get("docId"))) {
            out.add(individualBean(row));
        }
        return out;
    }

    /** A new service (no dcbId) or a change to one of the doctor's own; 1 to 3 complete frequency/price rows. */
    static Object saveIndividual(Req r) {
        JSONObject me = r.doctor();
        String name = r.need("serviceName").trim();
        String intro = r.need("serviceIntroduction").trim();
        JSONArray rows;
        try {
            rows = JSONArray.parseArray(r.need("frequencyPriceList"));
        } catch (RuntimeException e) {
            throw new Req.Refusal(Req.BAD, "服务频率及价格格式不正确");
        }
        if (name.isEmpty() || intro.isEmpty()) {
            throw new Req.Refusal(Req.BAD, "请填写服务名称和介绍");
        }
        if (rows == null || rows.isEmpty() || rows.size() > 3) {
            throw new Req.Refusal(Req.REFUSED, "请设置1到3项服务频率及价格");
        }
        JSONArray clean = new JSONArray();
        for (int i = 0; i < rows.size(); i++) {
            JSONObject in = rows.getJSONObject(i);
            if (in.getIntValue("serviceNum") <= 0 || in.getIntValue("serviceDays") <= 0 || in.getDoubleValue("servicePrice") <= 0) {
                throw new Req.Refusal(Req.REFUSED, "服务次数、天数和价格须大于0");
            }
            JSONObject row = new JSONObject(true);
            row.put("dcbsId", in.getLong("dcbsId") != null ? in.getLong("dcbsId") : r.state.newId());
            row.put("serviceNum", in.getIntValue("serviceNum"));
            row.put("serviceDays", in.getIntValue("serviceDays"));
            row.put("servicePrice", in.getDoubleValue("servicePrice"));
            clean.add(row);
        }
        JSONObject service;
        if (r.str("dcbId") == null || r.str("dcbId").isEmpty()) {
            service = new JSONObject(true);
            service.put("dcbId", String.valueOf(r.state.newId()));
            service.put("docId", me.get("docId"));
            r.state.table("indiServices").add(service);
        } else {
            service = ownIndividual(r, me);
        }
        service.put("serviceName", name);
        service.put("serviceIntroduction", intro);
        service.put("frequencyPriceList", clean);
        return individualBean(service);
    }

    static Object deleteIndividual(Req r) {
        JSONObject service = ownIndividual(r, r.doctor());
        r.state.table("indiServices").remove(service);
        return service.getString("dcbId");
    }

    private static JSONObject ownIndividual(Req r, JSONObject me) {
        JSONObject service = r.state.find("indiServices", "dcbId", r.need("dcbId"));
        if (service == null || !me.getString("docId").equals(service.getString("docId"))) {
            throw new Req.Refusal(Req.NOT_FOUND, "服务不存在");
        }
        return service;
    }

    /** IndividualServiceRes, with the cheapest row as lowestFrequency ("N次/D天") and lowestServicePrice. */
    private static JSONObject individualBean(JSONObject service) {
        JSONObject o = new JSONObject(true);
        o.put("dcbId", service.get("dcbId"));
        o.put("serviceName", service.get("serviceName"));
        o.put("serviceIntroduction", service.get("serviceIntroduction"));
        JSONArray rows = service.getJSONArray("frequencyPriceList");
        JSONObject lowest = null;
        for (int i = 0; rows != null && i < rows.size(); i++) {
            if (lowest == null || rows.getJSONObject(i).getDoubleValue("servicePrice") < lowest.getDoubleValue("servicePrice")) {
                lowest = rows.getJSONObject(i);
            }
        }
        if (lowest != null) {
            o.put("lowestFrequency", lowest.getIntValue("serviceNum") + "次/" + lowest.getIntValue("serviceDays") + "天");
            o.put("lowestServicePrice", lowest.getDoubleValue("servicePrice"));
        }
        o.put("frequencyPriceList", rows);
        return o;
    }

    /** First-level sections (no parentId) or the children of parentId. */
    /** The cities (or areas) whose parent is the given code; blank: the provinces. */
    static Object places(Req r, String parent) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : r.state.filter("cities", "parentCode", parent == null ? "" : parent)) {
            JSONObject o = new JSONObject(true);
            o.put("code", row.get("code"));
            o.put("name", row.get("name"));
            out.add(o);
        }
        return out;
    }

    /** A page of the hospitals of an area (areaCode) or, without it, of a city (cityCode). */
    static Object hospitals(Req r) {
        String area = r.str("areaCode");
        List<JSONObject> rows = area == null || area.isEmpty()
                ? r.state.filter("hospitals", "cityCode", r.need("cityCode"))
                : r.state.filter("hospitals", "areaCode", area);
        Req.Page page = r.page(rows);
        List<JSONObject> list = new ArrayList<>();
        for (Object row : page.rows) {
            JSONObject o = new JSONObject(true);
            o.put("hosId", ((JSONObject) row).get("hosId"));
            o.put("hosName", ((JSONObject) row).get("hosName"));
            list.add(o);
        }
        JSONObject o = new JSONObject(true);
        o.put("hosList", list);
        o.put("total", page.total);
        return o;
    }

    static Object sections(Req r) {
        String parent = r.str("parentId") == null || r.str("parentId").isEmpty() ? "0" : r.str("parentId");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject row : r.state.filter("sections", "parentId", parent)) {
            JSONObject o = new JSONObject(true);
            o.put("conSectId", row.get("conSectId"));
            o.put("name", row.get("name"));
            out.add(o);
        }
        return out;
    }

    /** Replaces the doctor's good-at labels with goodAtStrList ("a,b"; blanks and repeats dropped, each at most 10 characters). */
    static Object saveLabels(Req r) {
        JSONObject me = r.doctor();
        JSONArray labels = new JSONArray();
        for (String label : r.need("goodAtStrList").split(",")) {
            String l = label.trim();
            if (l.length() > 10) {
                throw new Req.Refusal(Req.REFUSED, "标签不能超过10个字");
            }
            if (!l.isEmpty() && !labels.contains(l)) {
                labels.add(l);
            }
        }
        me.put("goodAtLabel", labels);
        return labels(me);
    }

    static Object deleteLabel(Req r) {
        JSONObject me = r.doctor();
        JSONArray labels = me.getJSONArray("goodAtLabel");
        if (!me.getString("docId").equals(r.need("customerId")) || labels == null || !labels.remove(r.need("goodAtStr"))) {
            throw new Req.Refusal(Req.NOT_FOUND, "标签不存在");
        }
        return labels(me);
    }

    private static List<JSONObject> labels(JSONObject me) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray labels = me.getJSONArray("goodAtLabel");
        for (int i = 0; labels != null && i < labels.size(); i++) {
            JSONObject o = new JSONObject(true);
            o.put("customerId", me.get("docId"));
            o.put("goodAtStr", labels.getString(i));
            out.add(o);
        }
        return out;
    }

    /** Stores the Base64 JPEG as a file and makes it the doctor's head photo. */
    static Object uploadHeadPhoto(Req r) {
        JSONObject me = r.doctor();
        byte[] bytes;
        try {
            bytes = Base64.getDecoder().decode(r.need("headPhoto"));
        } catch (IllegalArgumentException e) {
            throw new Req.Refusal(Req.BAD, "图片格式不正确");
        }
        if (bytes.length < 3 || (bytes[0] & 0xff) != 0xff || (bytes[1] & 0xff) != 0xd8) {
            throw new Req.Refusal(Req.BAD, "请上传JPEG图片");
        }
        String url = r.state.store(bytes, "jpg");
        me.put("headPhoto", url);
        JSONObject o = new JSONObject(true);
        o.put("headPhotoUrl", url);
        return o;
    }

    /** DocRevisitRes: the platform's packages with the doctor's prices and choices, plus the doctor's own (revisitUnit CUSTOM). */
    static Object revisitSet(Req r, JSONObject me) {
        JSONObject saved = r.state.find("revisitSets", "docId", me.get("docId"));
        JSONArray items = saved == null ? new JSONArray() : saved.getJSONArray("items");
        JSONArray list = new JSONArray();
        for (Object o : r.state.table("revisitPackages")) {
            JSONObject pack = (JSONObject) o;
            JSONObject item = new JSONObject(true);
            item.put("dcbsId", pack.get("dcbsId"));
            item.put("revisitTimes", pack.get("revisitTimes"));
            item.put("revisitUnit", "PACKAGE");
            item.put("checkedStatus", false);
            for (int i = 0; i < items.size(); i++) {
                if (pack.getString("dcbsId").equals(items.getJSONObject(i).getString("dcbsId"))) {
                    item.put("revisitPrice", items.getJSONObject(i).get("revisitPrice"));
                    item.put("checkedStatus", items.getJSONObject(i).getBooleanValue("checkedStatus"));
                }
            }
            list.add(item);
        }
        for (int i = 0; i < items.size(); i++) {
            if ("CUSTOM".equals(items.getJSONObject(i).getString("revisitUnit"))) {
                list.add(items.getJSONObject(i));
            }
        }
        JSONObject o = new JSONObject(true);
        o.put("dcbId", saved == null ? null : saved.get("dcbId"));
        o.put("dcbStatus", saved == null ? "NOTHING" : saved.get("dcbStatus"));
        JSONObject photoText = consBizRow(r, me, "PHOTO_TEXT");
        o.put("photoTextPrice", photoText == null ? null : photoText.get("consPrice"));
        o.put("revisitSetList", list);
        return o;
    }

    /** dcbStatus NORMAL / PAUSE; when NORMAL at least one chosen item, each chosen with a price > 0, a custom item 1-99 times. */
    static Object saveRevisitSet(Req r) {
        JSONObject me = r.doctor();
        String status = r.need("dcbStatus");
        if (!"NORMAL".equals(status) && !"PAUSE".equals(status)) {
            throw new Req.Refusal(Req.BAD, "服务状态不正确");
        }
        if ("STOPPED".equals(me.getString("dcbStatus")) || "FREEZE".equals(me.getString("dcbStatus"))) {
            throw new Req.Refusal(Req.REFUSED, "您的服务已停止，请联系客服");
        }
        JSONArray in;
        try {
            in = JSONArray.parseArray(r.need("revisitSetList"));
        } catch (RuntimeException e) {
            throw new Req.Refusal(Req.BAD, "复诊设置格式不正确");
        }
        JSONArray items = new JSONArray();
        boolean anyChosen = false;
        for (int i = 0; in != null && i < in.size(); i++) {
            JSONObject item = in.getJSONObject(i);
            boolean custom = "CUSTOM".equals(item.getString("revisitUnit"));
            JSONObject pack = custom ? null : r.state.find("revisitPackages", "dcbsId", item.get("dcbsId"));
            if (!custom && pack == null) {
                throw new Req.Refusal(Req.NOT_FOUND, "复诊套餐不存在");
            }
            boolean chosen = item.getBooleanValue("checkedStatus");
            Double price = item.getDouble("revisitPrice");
            int times = custom ? item.getIntValue("revisitTimes") : pack.getIntValue("revisitTimes");
            if (chosen && (price == null || price <= 0 || times < 1 || times > 99)) {
                throw new Req.Refusal(Req.REFUSED, "选中的复诊套餐须设置有效的次数和价格");
            }
            anyChosen |= chosen;
            JSONObject row = new JSONObject(true);
            row.put("dcbsId", custom && item.get("dcbsId") == null ? r.state.newId() : item.get("dcbsId"));
            row.put("revisitTimes", times);
            row.put("revisitUnit", custom ? "CUSTOM" : "PACKAGE");
            row.put("revisitPrice", price);
            row.put("checkedStatus", chosen);
            items.add(row);
        }
        if ("NORMAL".equals(status) && !anyChosen) {
            throw new Req.Refusal(Req.REFUSED, "请至少选择一个复诊套餐");
        }
        JSONObject saved = r.state.find("revisitSets", "docId", me.get("docId"));
        if (saved == null) {
            saved = new JSONObject(true);
            saved.put("docId", me.get("docId"));
            saved.put("dcbId", String.valueOf(r.state.newId()));
            r.state.table("revisitSets").add(saved);
        }
        saved.put("dcbStatus", status);
        saved.put("items", items);
        return revisitSet(r, me);
    }

    private static JSONObject consBizRow(Req r, JSONObject me, String consType) {
        for (JSONObject row : r.state.filter("consBiz", "docId", me.get("docId"))) {
            if (consType.equals(row.getString("consType"))) {
                return row;
            }
        }
        return null;
    }

    private static JSONObject account(Req r, JSONObject me) {
        JSONObject acc = r.state.find("docAccounts", "docId", me.get("docId"));
        if (acc == null) {
            acc = new JSONObject(true);
            acc.put("docId", me.get("docId"));
            acc.put("canCash", 0L);
            acc.put("totalIncome", 0L);
            r.state.table("docAccounts").add(acc);
        }
        return acc;
    }

    private static String yuan(long fen) {
        return BigDecimal.valueOf(fen).movePointLeft(2).stripTrailingZeros().toPlainString();
    }
}
