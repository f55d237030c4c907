/*
 * Wraps the multidisciplinary consultation endpoints: each public method packs its arguments into
 * a fresh RequestParams and posts it to the referral REST bus URL under a "groupconsult." method
 * name. Lists page with page and pageSize. Detail, accept, refuse, opinion, permission and image
 * calls name an order by ctId, and add ctrId where one invited doctor's own part is meant. Ticket
 * creation reuses ReferralRequestManager.patientParams, and the private join turns id lists into
 * comma text for the doctor search. There are no fields, so calls are independent of one another.
 */
package com.wellebex.netbus.a1.request;

import android.content.Context;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.a1.response.doctor.DocVoListRes;
import com.wellebex.netbus.a1.response.groupconsultation.ConsultOpinionRes;
import com.wellebex.netbus.a1.response.groupconsultation.ConsultationRoomRes;
import com.wellebex.netbus.a1.response.groupconsultation.ConsultReportDetailRes;
import com.wellebex.netbus.a1.response.groupconsultation.ConsultSectionParentRes;
import com.wellebex.netbus.a1.response.groupconsultation.GroupConsulListRes;
import com.wellebex.netbus.a1.response.groupconsultation.GroupConsultDetailRes;
import com.wellebex.netbus.a1.response.groupconsultation.OrderTicketRes;
import com.wellebex.netbus.a1.response.referral.ReferralDynamicRes;
import com.wellebex.netbus.v1.manager.WellebexHttpManager;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.volley.RequestParams;

import java.util.List;
import java.util.Map;

/**
 * 多学科会诊
 */
public class GroupConsultRequestManager {

    /**
     * 会诊科室（一级科室，二级科室在 childSect 中）
     */
    public static void getConsSectionList(Context context, IHttpRequestListener<ConsultSectionParentRes> listener) {
        // No filter is taken, so an empty RequestParams is still built and posted.
        RequestParams params = new RequestParams();
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "groupconsult.getSectionList", params, listener);
    }

    /**
     * 我发起的会诊（分页）
     */
    public static void getConsOutList(Context context, int page, int pageSize, IHttpRequestListener<GroupConsulListRes> listener) {
        // Same two paging keys as getConsInList; only the method name separates the initiated list
        // from the invited list.
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pageSize", pageSize);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "groupconsult.getOutList", params, listener);
    }

    /**
     * 邀请我的会诊（分页）
     */
    public static void getConsInList(Context context, int page, int pageSize, IHttpRequestListener<GroupConsulListRes> listener) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pageSize", pageSize);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "groupconsult.getInList", params, listener);
    }

    /**
     * 可邀请会诊/转诊的医生（分页），按医院和会诊二级科室筛选（空 = 不限）
     */
    public static void getConsDocList(Context context, List<Long> hosIds, List<Long> conSectId2s, int page, int pageSize,
                                      IHttpRequestTimeListener<DocVoListRes> listener) {
        // Both id filters go through join, so hosIds [3, 7] is sent as "3,7" and an empty list as
        // ""; this call takes an IHttpRequestTimeListener rather than the plain listener.
        RequestParams params = new RequestParams();
        params.put("hosIds", join(hosIds));
        params.put("conSectId2s", join(conSectId2s));
        params.put("page", page);
        params.put("pageSize", pageSize);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "groupconsult.getDocList", params, listener);
    }

    /**
     * 开具会诊单：患者信息 + 邀请的医生
     */
    public static void createConsTicket(Context context, String patName, int patSex, String patIdCardNo, String patAge, String patPhoneNo,
                                        String patPayType, Long[] docIds, IHttpRequestListener<OrderTicketRes> listener) {
        // patientParams puts patIdCardNo and patPayType as "" when null and joins docIds with
        // commas; the referral ticket sends the same keys plus referralType, so a change to
        // patientParams alters both requests.
        RequestParams params = ReferralRequestManager.patientParams(patName, patSex, patIdCardNo, patAge, patPhoneNo, patPayType, docIds);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "groupconsult.createTicket", params, listener);
    }

    /**
     * 邀请我的会诊详情
     */
    public static void getConsInDetail(Context context, long ctId, long ctrId, IHttpRequestListener<GroupConsultDetailRes> listener) {
        // Both ids are primitive longs here, so neither can be null; getConsOpinion takes the same
        // pair boxed.
        RequestParams params = new RequestParams();
        params.put("ctId", ctId);
        params.put("ctrId", ctrId);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "groupconsult.getInDetail", params, listener);
    }

    /**
     * 接受会诊邀请
     */
    public static void acceptCons(Context context, long ctId, long ctrId, IHttpRequestListener<Boolean> listener) {
        // Accepting sends just the ctId and ctrId pair, while refuseCons sends the same pair plus
        // refuseReason.
        RequestParams params = new RequestParams();
        params.put("ctId", ctId);
        params.put("ctrId", ctrId);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "groupconsult.accept", params, listener);
    }

    /**
     * 拒绝会诊邀请
     */
    public static void refuseCons(Context context, long ctId, long ctrId, String refuseReason, IHttpRequestListener<Boolean> listener) {
        RequestParams params = new RequestParams();
        params.put("ctId", ctId);
        params.put("ctrId", ctrId);
        params.put("refuseReason", refuseReason);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "groupconsult.refuse", params, listener);
    }

    /**
     * 提交会诊单病历：诊断（JSON 文本）、病情、会诊目的、有效期
     */
    public static void saveConsOrderInfo(Context context, long ctId, String diagnosis, String conditionDesc, String purpose, String validity,
                                         IHttpRequestListener<OrderTicketRes> listener) {
        // Nothing is serialized here: diagnosis must already be JSON text when passed in, and
        // validity is sent as the string given.
        RequestParams params = new RequestParams();
        params.put("ctId", ctId);
        params.put("diagnosis", diagnosis);
        params.put("conditionDesc", conditionDesc);
        params.put("purpose", purpose);
        params.put("validity", validity);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "groupconsult.saveOrderInfo", params, listener);
    }

    /**
     * 我发起的会诊详情
     */
    public static void getConsOutDetail(Context context, long ctId, IHttpRequestListener<GroupConsultDetailRes> listener) {
        // Only ctId is sent, without the ctrId that getConsInDetail needs.
        RequestParams params = new RequestParams();
        params.put("ctId", ctId);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "groupconsult.getOutDetail", params, listener);
    }

    /**
     * 我（受邀专家）的会诊意见（未写则为空）
     */
    public static void getConsOpinion(Context context, Long ctId, Long ctrId, IHttpRequestListener<ConsultOpinionRes> listener) {
        // ctId and ctrId are boxed, so a null can reach params.put unchanged.
        RequestParams params = new RequestParams();
        params.put("ctId", ctId);
        params.put("ctrId", ctrId);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "groupconsult.getOpinion", params, listener);
    }

    /**
     * 提交会诊意见：意见、诊断（JSON 文本）、建议转诊的接收人（不建议则为空）
     */
    public static void subConsOpinion(Context context, Long ctId, Long ctrId, String opinion, String diagnosis, Long receiveDocId,
                                      String receiveDocName, IHttpRequestListener<Boolean> listener) {
        RequestParams params = new RequestParams();
        params.put("ctId", ctId);
        params.put("ctrId", ctrId);
        params.put("opinion", opinion);
        params.put("diagnosis", diagnosis);
        // recommendReferral is derived rather than passed: receiveDocId 42 gives true and null
        // gives false. Leaving out the receiving doctor is therefore the only way to submit
        // without recommending a referral, and receiveDocId and receiveDocName are still put
        // either way.
        params.put("recommendReferral", receiveDocId != null);
        params.put("receiveDocId", receiveDocId);
        params.put("receiveDocName", receiveDocName);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "groupconsult.submitOpinion", params, listener);
    }

    /**
     * 会诊报告（未写则为空）
     */
    public static void getConsReport(Context context, Long ctId, IHttpRequestListener<ConsultReportDetailRes> listener) {
        RequestParams params = new RequestParams();
        params.put("ctId", ctId);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "groupconsult.getReport", params, listener);
    }

    /**
     * 提交会诊报告：内容、诊断（JSON 文本）
     */
    public static void subConsReport(Context context, Long ctId, String content, String diagnosis, IHttpRequestListener<Boolean> listener) {
        // A report, unlike an opinion, is keyed by ctId alone, with no ctrId.
        RequestParams params = new RequestParams();
        params.put("ctId", ctId);
        params.put("content", content);
        params.put("diagnosis", diagnosis);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "groupconsult.submitReport", params, listener);
    }

    /**
     * 能否填写意见（ctrId）或报告（无 ctrId）：{canWrite}
     */
    public static void checkOpinionState(Context context, Long ctId, Long ctrId, IHttpRequestListener<Map<String, Boolean>> listener) {
        RequestParams params = new RequestParams();
        params.put("ctId", ctId);
        // A null ctrId is sent as "" instead of being left out, which the doc comment treats as
        // asking about the report; ctrId 5 goes out as "5".
        params.put("ctrId", ctrId == null ? "" : String.valueOf(ctrId));
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "groupconsult.getPermission", params, listener);
    }

    /**
     * 会诊单的动态（时间线，新的在前）
     */
    public static void getConsGroupDynamicList(Context context, long ctId, IHttpRequestListener<ReferralDynamicRes> listener) {
        RequestParams params = new RequestParams();
        // Keyed by ctId alone, a primitive here, matching the referral side's
        // getReferralDynamicList keyed by rtId.
        params.put("ctId", ctId);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "groupconsult.getDynamicList", params, listener);
    }

    /**
     * 保存会诊单的病历图片（ctId、resources），结果为会诊单的全部图片
     */
    public static void saveConsImages(Context context, org.json.JSONObject param, IHttpRequestListener listener) {
        RequestParams params = new RequestParams();
        // Values are read with opt and String.valueOf: a JSONArray of resources is sent as its
        // JSON text, and a missing key as the text "null", since opt returns null.
        params.put("ctId", String.valueOf(param.opt("ctId")));
        params.put("resources", String.valueOf(param.opt("resources")));
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "groupconsult.saveImages", params, listener);
    }

    /**
     * 删除会诊单的一张病历图片
     */
    public static void deleteConsImage(Context context, Long ctId, Long ctrId, IHttpRequestListener listener) {
        RequestParams params = new RequestParams();
        // Same ctId and ctrId keys as the opinion calls; the raw listener leaves the response type
        // to the caller, as in saveConsImages.
        params.put("ctId", ctId);
        params.put("ctrId", ctrId);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "groupconsult.deleteImage", params, listener);
    }

    /**
     * Used only by getConsDocList; an empty list yields "" and the text of each Long is appended
     * as is.
     */
    private static String join(List<Long> ids) {
        StringBuilder sb = new StringBuilder();
        for (Long id : ids) {
            // The comma is added only once sb already holds text, so there is no leading or
            // trailing comma: [3, 7, 9] gives "3,7,9" and [4] gives "4".
            sb.append(sb.length() == 0 ? "" : ",").append(id);
        }
        return sb.toString();
    }

    /**
     * 会诊室：群聊、参与医生、患者概况以及意见和报告的状态
     */
    public static void getConsultationRoom(Context context, Long ctId, String classType, IHttpRequestTimeListener<ConsultationRoomRes> listener) {
        RequestParams params = new RequestParams();
        // ctId is converted with String.valueOf, so ctId 12 is sent as "12" and a null ctId as
        // "null"; classType is put as given.
        params.put("ctId", String.valueOf(ctId));
        params.put("classType", classType);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "groupconsult.getRoom", params, listener);
    }
}
