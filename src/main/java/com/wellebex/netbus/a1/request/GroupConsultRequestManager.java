package com.wellebex.netbus.a1.request;

import android.content.Context;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.groupconsultation.ConsultSectionParentRes;
import com.wellebex.netbus.a1.response.groupconsultation.GroupConsulListRes;
import com.wellebex.netbus.v1.manager.WellebexHttpManager;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.volley.RequestParams;

/**
 * 多学科会诊
 */
public class GroupConsultRequestManager {

    /**
     * 会诊科室（一级科室，二级科室在 childSect 中）
     */
    public static void getConsSectionList(Context context, IHttpRequestListener<ConsultSectionParentRes> listener) {
        RequestParams params = new RequestParams();
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexReferralRestBusUrl(), "groupconsult.getSectionList", params, listener);
    }

    /**
     * 我发起的会诊（分页）
     */
    public static void getConsOutList(Context context, int page, int pageSize, IHttpRequestListener<GroupConsulListRes> listener) {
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
}
