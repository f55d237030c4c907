package com.wellebex.netbus.a1.request;

import android.content.Context;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.groupconsultation.ConsultSectionParentRes;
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
}
