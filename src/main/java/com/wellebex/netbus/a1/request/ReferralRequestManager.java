/*
 * Wraps the referral endpoints: listing, creating, submitting, accepting, refusing, cancelling and
 * editing referral tickets, plus dictionary lookups, payment info and image handling. Every post
 * goes to the referral REST bus except getPayInfo, which uses the pay bus. Two helpers shape
 * parameters. The package-private patientParams is shared with GroupConsultRequestManager for
 * ticket creation, and the private jsonParams flattens a caller-built JSONObject into text
 * parameters for submitReferralOrder and createReferral. No state is kept, and no public method
 * returns a value.
 */
package com.wellebex.netbus.a1.request;

import android.content.Context;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.a1.response.groupconsultation.OrderTicketRes;
import com.wellebex.netbus.a1.response.groupconsultation.PayInfoVoRes;
import com.wellebex.netbus.a1.response.referral.ReferralCreateRes;
import com.wellebex.netbus.a1.response.referral.ReferralDetailRes;
import com.wellebex.netbus.a1.response.referral.ReferralDynamicListRes;
import com.wellebex.netbus.a1.response.referral.ReferralHosGroupRes;
import com.wellebex.netbus.a1.response.referral.ReferralListRes;
import com.wellebex.netbus.v1.manager.WellebexHttpManager;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.volley.RequestParams;

import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

/**
 * 转诊
 */
public class ReferralRequestManager {

    /**
     * 按科室类型取分组（地区）医院
     */
    public static void getHosGroups(Context context, int sectType, IHttpRequestListener<ReferralHosGroupRes> listener) {
        // sectType is sent as an int; no other filter is taken.
        RequestParams params = new RequestParams();
        params.put("sectType", sectType);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "referral.getHosGroups", params, listener);
    }

    /**
     * 我发起的转诊单（分页）
     */
    public static void getReferralOutList(Context context, int page, int pageSize, IHttpRequestTimeListener<ReferralListRes> listener) {
        // Both referral lists use IHttpRequestTimeListener, unlike the consultation lists, and
        // share the same paging keys.
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pageSize", pageSize);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "referral.getOutList", params, listener);
    }

    /**
     * 转给我的转诊单（分页）
     */
    public static void getReferralInList(Context context, int page, int pageSize, IHttpRequestTimeListener<ReferralListRes> listener) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pageSize", pageSize);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "referral.getInList", params, listener);
    }

    /**
     * 开具转诊单：患者信息 + 目标医生
     */
    public static void createReferralTicket(Context context, String patName, int patSex, String patIdCardNo, String patAge, String patPhoneNo,
                                            String patPayType, Long[] docIds, int referralType, IHttpRequestTimeListener<OrderTicketRes> listener) {
        // referralType is the only key added to the shared patient set, so a consultation ticket
        // sends everything here except it.
        RequestParams params = patientParams(patName, patSex, patIdCardNo, patAge, patPhoneNo, patPayType, docIds);
        params.put("referralType", referralType);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "referral.createTicket", params, listener);
    }

    /**
     * Package-private so GroupConsultRequestManager can reuse it; a change to any key here alters
     * both ticket requests.
     */
    static RequestParams patientParams(String patName, int patSex, String patIdCardNo, String patAge, String patPhoneNo,
                                       String patPayType, Long[] docIds) {
        RequestParams params = new RequestParams();
        params.put("patName", patName);
        params.put("patSex", patSex);
        // patIdCardNo and patPayType become "" when null, while patName, patAge and patPhoneNo are
        // put as given and patSex, an int, always has a value.
        params.put("patIdCardNo", patIdCardNo == null ? "" : patIdCardNo);
        params.put("patAge", patAge);
        params.put("patPhoneNo", patPhoneNo);
        params.put("patPayType", patPayType == null ? "" : patPayType);
        StringBuilder ids = new StringBuilder();
        for (Long id : docIds) {
            // The comma goes in only once ids holds text, so docIds {11, 20} gives "11,20", {11}
            // gives "11" and an empty array gives "".
            ids.append(ids.length() == 0 ? "" : ",").append(id);
        }
        params.put("docIds", ids.toString());
        return params;
    }

    /**
     * 数据字典（编码 → 文字），如就诊方式、转诊原因
     */
    public static void getSysEnumMap(Context context, String enumType, IHttpRequestListener<Map<String, String>> listener) {
        // getSysEnumList sends the same enumType key under another method name and receives JSON
        // text instead of a map.
        RequestParams params = new RequestParams();
        params.put("enumType", enumType);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "system.getEnumMap", params, listener);
    }

    /**
     * 转诊/会诊订单的付款信息（各支付渠道的二维码内容）
     */
    public static void getPayInfo(Context context, Long orderId, IHttpRequestListener<PayInfoVoRes> listener) {
        RequestParams params = new RequestParams();
        params.put("orderId", orderId);
        // The only call in this class aimed at the pay bus URL; orderId is boxed and put as given.
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexPayBusUrl(), "pay.getPayInfo", params, listener);
    }

    /**
     * 转给我的转诊单详情
     */
    public static void getReferralInDetail(Context context, Long rrId, Long rtId, IHttpRequestTimeListener<ReferralDetailRes> listener) {
        // Incoming referrals are keyed by both rrId and rtId, as are acceptReferral and
        // refuseReferral; the outgoing detail and cancel calls use rtId alone.
        RequestParams params = new RequestParams();
        params.put("rrId", rrId);
        params.put("rtId", rtId);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "referral.getInDetail", params, listener);
    }

    /**
     * 接诊：接诊医生、就诊时间、联系人/电话、就诊地点、备注、协议
     */
    public static void acceptReferral(Context context, Long rrId, Long rtId, String dateStr, String doctorStr, String contactStr, String phoneStr,
                                      String addressStr, String remark, int referralType, int source, String agreement,
                                      IHttpRequestListener<Boolean> listener) {
        // Argument names differ from the keys sent: dateStr goes out as rcptAdmissionDate,
        // doctorStr as rcptAttendingDocName, contactStr as rcptContacts, addressStr as
        // rcptRegistrationPlace, remark as rcptTips and agreement as rcptAgreement, so renaming
        // one side does not rename the other.
        RequestParams params = new RequestParams();
        params.put("rrId", rrId);
        params.put("rtId", rtId);
        params.put("rcptAdmissionDate", dateStr);
        params.put("rcptAttendingDocName", doctorStr);
        params.put("rcptContacts", contactStr);
        params.put("rcptContactsPhoneNo", phoneStr);
        params.put("rcptRegistrationPlace", addressStr);
        params.put("rcptTips", remark);
        // referralType and source are ints and are sent beside the rcpt keys without checks.
        params.put("referralType", referralType);
        params.put("source", source);
        params.put("rcptAgreement", agreement);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "referral.accept", params, listener);
    }

    /**
     * 提交转诊单（病历资料），参数见 ReferralManager.getSubmitReferralOrderParam；数组以 JSON 文本传
     */
    public static void submitReferralOrder(Context context, JSONObject order, IHttpRequestListener<OrderTicketRes> listener) {
        // Every key of the caller's JSONObject becomes a parameter through jsonParams, so what is
        // sent depends wholly on how the order was built.
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "referral.submitOrder", jsonParams(order), listener);
    }

    /** Each key of an order as a parameter, its value as text (objects and arrays as JSON text). */
    private static RequestParams jsonParams(JSONObject order) {
        // Keys come from JSONObject.keys(), whose order is not specified, so parameter order is
        // not fixed; each key is visited once.
        RequestParams params = new RequestParams();
        for (Iterator<String> keys = order.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // A number 3 goes out as "3", true as "true" and JSONObject.NULL as "null", so every
            // value reaches RequestParams as a String.
            params.put(key, String.valueOf(order.opt(key)));
        }
        return params;
    }

    /**
     * 修改转诊单的一项内容
     */
    public static void updateTicketField(Context context, long rtId, String fieldName, String content, IHttpRequestListener<Boolean> listener) {
        // fieldName and content are both sent as text; the ticket is keyed by the primitive rtId
        // alone.
        RequestParams params = new RequestParams();
        params.put("rtId", rtId);
        params.put("fieldName", fieldName);
        params.put("content", content);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "referral.updateField", params, listener);
    }

    /**
     * 我发起的转诊单详情
     */
    public static void getReferralOutDetail(Context context, Long rtId, IHttpRequestListener<ReferralDetailRes> listener) {
        RequestParams params = new RequestParams();
        // Only rtId is sent; unlike getReferralInDetail, this call takes a plain
        // IHttpRequestListener.
        params.put("rtId", rtId);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "referral.getOutDetail", params, listener);
    }

    /**
     * 取消转诊单
     */
    public static void cancelReferral(Context context, Long rtId, IHttpRequestListener<Boolean> listener) {
        // Cancelling needs only rtId, like the outgoing detail.
        RequestParams params = new RequestParams();
        params.put("rtId", rtId);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "referral.cancel", params, listener);
    }

    /**
     * 数据字典（JSON 文本：[{enumCode, enumText}]），如会诊有效期
     */
    public static void getSysEnumList(Context context, String enumType, IHttpRequestListener<String> listener) {
        RequestParams params = new RequestParams();
        // Same key as getSysEnumMap; the result is raw JSON text that the caller must parse.
        params.put("enumType", enumType);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "system.getEnumList", params, listener);
    }

    /**
     * 不接诊（PRP_REFUSE_REASON 编码）
     */
    public static void refuseReferral(Context context, Long rrId, Long rtId, String refuseReason, IHttpRequestListener<Boolean> listener) {
        RequestParams params = new RequestParams();
        params.put("rrId", rrId);
        params.put("rtId", rtId);
        params.put("refuseReason", refuseReason);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "referral.refuse", params, listener);
    }

    /**
     * 修改转诊单的患者信息
     */
    public static void updatePatInfo(Context context, Long rtId, String patName, Integer patSex, Integer patAge, String patPhoneNo,
                                     String patIdCardNo, Integer patPayType, String patAddress, String medInsCardNo,
                                     IHttpRequestListener<Boolean> listener) {
        RequestParams params = new RequestParams();
        params.put("rtId", rtId);
        params.put("patName", patName);
        // Boxed Integers become "" when null and their decimal text otherwise, so patAge 35 goes
        // out as "35"; the String fields, null included, are put as given.
        params.put("patSex", patSex == null ? "" : String.valueOf(patSex));
        params.put("patAge", patAge == null ? "" : String.valueOf(patAge));
        params.put("patPhoneNo", patPhoneNo);
        params.put("patIdCardNo", patIdCardNo);
        params.put("patPayType", patPayType == null ? "" : String.valueOf(patPayType));
        params.put("patAddress", patAddress);
        params.put("medInsCardNo", medInsCardNo);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "referral.updatePatInfo", params, listener);
    }

    /**
     * 转诊单的动态（时间线，新的在前）
     */
    public static void getReferralDynamicList(Context context, long rtId, IHttpRequestListener<ReferralDynamicListRes> listener) {
        // Timeline keyed by the primitive rtId, the referral counterpart of
        // getConsGroupDynamicList.
        RequestParams params = new RequestParams();
        params.put("rtId", rtId);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "referral.getDynamicList", params, listener);
    }

    /**
     * 保存转诊单的病历图片（rtId、resources），结果为转诊单的全部图片
     */
    public static void saveReferralImages(Context context, JSONObject param, IHttpRequestListener listener) {
        RequestParams params = new RequestParams();
        // Read with opt and String.valueOf as in saveConsImages: a JSONArray of resources goes as
        // its JSON text and a missing rtId as the text "null".
        params.put("rtId", String.valueOf(param.opt("rtId")));
        params.put("resources", String.valueOf(param.opt("resources")));
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "referral.saveImages", params, listener);
    }

    /**
     * 删除转诊单的一张病历图片，结果为图片id
     */
    public static void deleteReferralImage(Context context, Long rtId, Long rtrId, IHttpRequestListener listener) {
        RequestParams params = new RequestParams();
        params.put("rtId", rtId);
        // Keyed by rtId and rtrId; the raw listener leaves the result type to the caller.
        params.put("rtrId", rtrId);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "referral.deleteImage", params, listener);
    }

    /**
     * 旧版向导：一次提交转诊（ReferralManager.getCreateReferralOrderParam）；对象与数组以 JSON 文本传
     */
    public static void createReferral(Context context, JSONObject order, IHttpRequestListener<ReferralCreateRes> listener) {
        // Shares jsonParams with submitReferralOrder but posts to "referral.createReferral" and
        // expects a ReferralCreateRes.
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "referral.createReferral", jsonParams(order), listener);
    }

    /**
     * 医院的医生列表（转诊选医生）
     */
    public static void getDocList(Context context, Long hosId, int page, int pageSize, IHttpRequestListener listener) {
        RequestParams params = new RequestParams();
        // A single hosId is sent under the plural key hosIds, the key getConsDocList fills with a
        // joined list; hosId 8 goes as "8" and null as "".
        params.put("hosIds", hosId == null ? "" : String.valueOf(hosId));
        params.put("page", page);
        params.put("pageSize", pageSize);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "referral.getDocList", params, listener);
    }
}
