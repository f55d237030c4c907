/*
 * Instance methods that turn doctor-side actions into posts through WellebexHttpManager, each with
 * a fixed server method name and a listener whose type argument decides how the answer is mapped.
 * No method takes a Context; getContext supplies the application from Ioc for every call. Some
 * methods read a request object field by field, and the rest take plain arguments. All calls go to
 * the main bus URL except getSelectDocList, which uses the referral bus URL.
 */
package com.wellebex.netbus.a1.request;

import android.content.Context;

import com.wellebex.core.app.Ioc;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.consult.ConsulationOrderListRes;
import com.wellebex.netbus.a1.response.doctor.DctRewardAccountListRes;
import com.wellebex.netbus.a1.response.doctor.DocCommentListRes;
import com.wellebex.netbus.a1.response.doctor.DocHospitalVoRes;
import com.wellebex.netbus.a1.response.doctor.DocInviteRecordRes;
import com.wellebex.netbus.a1.response.doctor.DocVoListRes;
import com.wellebex.netbus.a1.response.doctor.DocOnlieUserListRes;
import com.wellebex.netbus.a1.response.doctor.DocOnlieUserRes;
import com.wellebex.netbus.a1.response.doctor.DctRewardPoolRes;
import com.wellebex.netbus.a1.response.doctor.PrpDocBizRes;
import com.wellebex.netbus.a1.response.referral.ReferralEntryRes;
import com.wellebex.netbus.a1.response.referral.ReferralSectionRes;
import com.wellebex.netbus.a1.response.system.SysParamRes;
import com.wellebex.netbus.v1.manager.WellebexHttpManager;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.volley.RequestParams;

/**
 * 医生工作：点评、奖金池、询证订单
 */
public class DoctorService {

    /**
     * Every request built here carries the application context from Ioc, not the context of a
     * screen.
     */
    private Context getContext() {
        return Ioc.getIoc().getApplication();
    }

    /**
     * 患者点评列表
     */
    public void getCommentList(DocCommentListReq req, IHttpRequestListener<DocCommentListRes> listener) {
        RequestParams params = new RequestParams();
        // page and pageSize are put as ints straight from the request object, so an unset object
        // sends 0 for both.
        params.put("page", req.getPage());
        params.put("pageSize", req.getPageSize());
        WellebexHttpManager.post(getContext(), WellebexServerManager.getWellebexRestBusUrl(), "doctor.getCommentList", params, listener);
    }

    /**
     * 奖励账户列表
     */
    public void getCrcRewardAccountList(DctRewardAccountListReq req, IHttpRequestListener<DctRewardAccountListRes> listener) {
        RequestParams params = new RequestParams();
        // status is put even when null, unlike the null checks in getConsultationOrderList.
        params.put("status", req.getStatus());
        params.put("page", req.getPage());
        params.put("pageSize", req.getPageSize());
        WellebexHttpManager.post(getContext(), WellebexServerManager.getWellebexRestBusUrl(), "doctor.getRewardAccountList", params, listener);
    }

    /**
     * 加入奖金池
     */
    public void saveRewardAccount(DctRewardAccountReq req, IHttpRequestListener<Boolean> listener) {
        RequestParams params = new RequestParams();
        params.put("name", req.getName());
        // amount is the boxed Double from the request and is put without a null check.
        params.put("amount", req.getAmount());
        WellebexHttpManager.post(getContext(), WellebexServerManager.getWellebexRestBusUrl(), "doctor.saveRewardAccount", params, listener);
    }

    /**
     * 咨询订单列表(询证/复诊)
     */
    public void getConsultationOrderListV1(ConsulationOrderListReq req, IHttpRequestListener<ConsulationOrderListRes> listener) {
        RequestParams params = new RequestParams();
        // Copies every field of the request, null strings included. getConsultationOrderList posts
        // to the same consult.getOrderList operation but leaves unset filters out.
        params.put("status", req.getStatus());
        params.put("consType", req.getConsType());
        params.put("page", req.getPage());
        params.put("pageSize", req.getPageSize());
        WellebexHttpManager.post(getContext(), WellebexServerManager.getWellebexRestBusUrl(), "consult.getOrderList", params, listener);
    }

    /**
     * 驳回
     */
    public void checkFail(ConsulationOrderReq req, IHttpRequestListener<Boolean> listener) {
        RequestParams params = new RequestParams();
        // consId is a primitive long, so an unset request sends 0.
        params.put("consId", req.getConsId());
        params.put("chkOpinion", req.getChkOpinion());
        WellebexHttpManager.post(getContext(), WellebexServerManager.getWellebexRestBusUrl(), "consult.checkFail", params, listener);
    }

    /**
     * 我的分红：余额与每日任务
     */
    public void getRewardPool(IHttpRequestListener<DctRewardPoolRes> listener) {
        // Takes no filters, so an empty RequestParams is posted. The answer maps to
        // DctRewardPoolRes.
        WellebexHttpManager.post(getContext(), WellebexServerManager.getWellebexRestBusUrl(), "doctor.getRewardPool", new RequestParams(), listener);
    }

    /**
     * 分红说明
     */
    public void getRewardReminder(IHttpRequestListener<SysParamRes> listener) {
        WellebexHttpManager.post(getContext(), WellebexServerManager.getWellebexRestBusUrl(), "doctor.getRewardReminder", new RequestParams(), listener);
    }

    /**
     * 咨询记录(按服务、状态、类型、患者筛选；空值/0 不筛选)
     */
    public void getConsultationOrderList(String dcbId, String consStatus, String consType, long patId, int page, int pageSize, IHttpRequestListener<ConsulationOrderListRes> listener) {
        RequestParams params = new RequestParams();
        // Each filter is added only when set: null strings and a patId of 0 or below are left out.
        // For example, the arguments (null, "1", null, 0) filter by status alone. consStatus is
        // sent under the key status, the same key getConsultationOrderListV1 uses.
        if (dcbId != null) params.put("dcbId", dcbId);
        if (consStatus != null) params.put("status", consStatus);
        if (consType != null) params.put("consType", consType);
        if (patId > 0) params.put("patId", patId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        WellebexHttpManager.post(getContext(), WellebexServerManager.getWellebexRestBusUrl(), "consult.getOrderList", params, listener);
    }

    /**
     * 在线门诊历史患者
     */
    public void getOnlineClinicHistory(int page, int pageSize, IHttpRequestListener<DocOnlieUserListRes> listener) {
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pageSize", pageSize);
        WellebexHttpManager.post(getContext(), WellebexServerManager.getWellebexRestBusUrl(), "doctor.getOnlineClinicHistory", params, listener);
    }

    /**
     * 邀请记录：各级别医生邀请人数
     */
    public void getDocInviteRecord(IHttpRequestListener<DocInviteRecordRes> listener) {
        WellebexHttpManager.post(getContext(), WellebexServerManager.getWellebexRestBusUrl(), "doctor.getInviteRecord", new RequestParams(), listener);
    }

    /**
     * 在线门诊：待接诊(0)或我已接诊(1)的患者
     */
    public void getOnlineQueue(int status, IHttpRequestListener<DocOnlieUserRes> listener) {
        RequestParams params = new RequestParams();
        // status picks the queue, as the comment above says: 0 for waiting and 1 for already
        // taken. Other values are sent unchecked.
        params.put("status", status);
        WellebexHttpManager.post(getContext(), WellebexServerManager.getWellebexRestBusUrl(), "doctor.getOnlineQueue", params, listener);
    }

    /**
     * 在线门诊：抢单
     */
    public void grabOnlinePatient(Long regId, IHttpRequestListener<Boolean> listener) {
        RequestParams params = new RequestParams();
        // regId is put as the boxed Long without a null check, and the answer maps to Boolean.
        params.put("regId", regId);
        WellebexHttpManager.post(getContext(), WellebexServerManager.getWellebexRestBusUrl(), "doctor.grabOnlinePatient", params, listener);
    }

    /**
     * 合作设置：转诊、会诊开关，转诊科室，会诊价格
     */
    public void getPrpDocBiz(IHttpRequestListener<PrpDocBizRes> listener) {
        WellebexHttpManager.post(getContext(), WellebexServerManager.getWellebexRestBusUrl(), "doctor.getPrpDocBiz", new RequestParams(), listener);
    }

    /**
     * The two switches are always sent. sectId and serviceFee are sent only when non-null, so a
     * call can change the switches alone. The answer is mapped to PrpDocBizRes, the same type
     * getPrpDocBiz returns.
     */
    public void savePrpDocBiz(int enableReferral, int enableConsult, Long sectId, Double serviceFee, IHttpRequestListener<PrpDocBizRes> listener) {
        RequestParams params = new RequestParams();
        params.put("enableReferral", enableReferral);
        params.put("enableConsult", enableConsult);
        if (sectId != null) params.put("sectId", sectId);
        if (serviceFee != null) params.put("serviceFee", serviceFee);
        WellebexHttpManager.post(getContext(), WellebexServerManager.getWellebexRestBusUrl(), "doctor.savePrpDocBiz", params, listener);
    }

    /**
     * 转诊科室(本院挂号科室)
     */
    public void getReferralSectList(IHttpRequestListener<ReferralSectionRes> listener) {
        WellebexHttpManager.post(getContext(), WellebexServerManager.getWellebexRestBusUrl(), "doctor.getReferralSectList", new RequestParams(), listener);
    }

    /**
     * 会诊价格选项："a,b,c"(元)
     */
    public void getConsultPriceList(IHttpRequestListener<String> listener) {
        // The options arrive as one comma-separated String, such as "a,b,c", and splitting them is
        // left to the caller.
        WellebexHttpManager.post(getContext(), WellebexServerManager.getWellebexRestBusUrl(), "doctor.getConsultPriceList", new RequestParams(), listener);
    }

    /**
     * 转诊首页：banner 与转诊、会诊的未读数量
     */
    public void getCooperationEntry(IHttpRequestListener<ReferralEntryRes> listener) {
        // Posts with no parameters, and the answer maps to ReferralEntryRes.
        WellebexHttpManager.post(getContext(), WellebexServerManager.getWellebexRestBusUrl(), "doctor.getCooperationEntry", new RequestParams(), listener);
    }

    /**
     * 分诊：科室、病情程度、六项病历、图片、医生
     */
    public void submitTriage(RequestParams params, IHttpRequestListener<Boolean> listener) {
        // The caller builds every parameter; this method adds nothing and posts the params
        // unchanged.
        WellebexHttpManager.post(getContext(), WellebexServerManager.getWellebexRestBusUrl(), "doctor.submitTriage", params, listener);
    }

    /**
     * 可选医生(医院、二级科室筛选)
     */
    public void getSelectDocList(Long hosId, Long conSectId, int page, int pageSize, IHttpRequestListener<DocVoListRes> listener) {
        RequestParams params = new RequestParams();
        // Each filter is dropped when null. A single hosId goes under the key hosIds, and
        // conSectId goes under conSectId2s.
        if (hosId != null) params.put("hosIds", hosId);
        if (conSectId != null) params.put("conSectId2s", conSectId);
        params.put("page", page);
        params.put("pageSize", pageSize);
        WellebexHttpManager.post(getContext(), WellebexServerManager.getWellebexReferralRestBusUrl(), "groupconsult.getDocList", params, listener);
    }

    /**
     * 可选医生所在的医院
     */
    public void getSelectHosList(IHttpRequestListener<DocHospitalVoRes> listener) {
        // Posts with no parameters, and the answer maps to DocHospitalVoRes.
        WellebexHttpManager.post(getContext(), WellebexServerManager.getWellebexRestBusUrl(), "doctor.getSelectHosList", new RequestParams(), listener);
    }
}
