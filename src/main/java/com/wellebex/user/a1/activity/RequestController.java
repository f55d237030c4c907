/*
 * Builds and posts the income-detail list request to the business bus, sending the paging values
 * as parameters. The listener receives the reply typed as DocIncomeDetailListRes.
 */
package com.wellebex.user.a1.activity;

import android.content.Context;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.doctor.DocIncomeDetailListRes;
import com.wellebex.netbus.v1.manager.WellebexHttpManager;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.volley.RequestParams;

/**
 * 收益相关请求
 */
public class RequestController {

    /**
     * 收益明细的第 page 页（每页 pageSize 条）；maxPage 为可取的页数上限（HdsConstants.PAGE_SIZE_INFINITE 不限）
     */
    public static void doGetDocIncomeDetailList(Context context, int page, int pageSize, int maxPage,
                                                IHttpRequestListener<DocIncomeDetailListRes> listener) {
        // Unlike the *Service classes, this always puts every paging value, even zero or negative
        // ones, so a maxPage of -1 is sent as it is.
        RequestParams params = new RequestParams();
        params.put("page", page);
        params.put("pageSize", pageSize);
        params.put("maxPage", maxPage);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "doctor.getIncomeDetailList", params, listener);
    }
}
