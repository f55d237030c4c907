/*
 * Makes two posts to the main bus URL. Both are answered through
 * IHttpRequestTimeListener<ReportEimgRes>, so callers also get total and serverTime. getPreEimg
 * searches image records by patient, sheet, hospital and date filters. getEimgUrl takes an id and
 * asks for the display URL.
 */
package com.wellebex.netbus.a1.request;

import android.content.Context;

import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.a1.response.report.ReportEimgRes;
import com.wellebex.netbus.v1.manager.WellebexHttpManager;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.volley.RequestParams;

/**
 * 影像归档：先查影像记录(id)，再取影像平台的展示url
 */
public class EimgRequestManager {

    public static void getPreEimg(Context context, int moduleSrcType, long patId, long ytSheetId, String sheetId, String imgId, long hosId,
                                  String patName, String startDate, String endDate, String subType,
                                  IHttpRequestTimeListener<ReportEimgRes> listener) {
        RequestParams params = new RequestParams();
        // The four primitive arguments (moduleSrcType, patId, ytSheetId, hosId) are always sent,
        // as 0 when the caller has nothing. Each String filter is added only when non-null.
        params.put("moduleSrcType", moduleSrcType);
        params.put("patId", patId);
        params.put("ytSheetId", ytSheetId);
        if (sheetId != null) params.put("sheetId", sheetId);
        if (imgId != null) params.put("imgId", imgId);
        params.put("hosId", hosId);
        if (patName != null) params.put("patName", patName);
        if (startDate != null) params.put("startDate", startDate);
        if (endDate != null) params.put("endDate", endDate);
        if (subType != null) params.put("subType", subType);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "eimg.getPreEimg", params, listener);
    }

    public static void getEimgUrl(Context context, String id, IHttpRequestTimeListener<ReportEimgRes> listener) {
        RequestParams params = new RequestParams();
        // id is put as given, with no null check.
        params.put("id", id);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "eimg.getEimgUrl", params, listener);
    }
}
