package com.wellebex.user.a1.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.identity.SectionRes;

import java.util.List;

/**
 * Holds a SwipeRefreshLayout.OnRefreshListener instead of an activity, fixed at construction; any
 * OnRefreshListener may be passed.
 */
class SectionChildRequestListener implements IHttpRequestListener {
    final SwipeRefreshLayout.OnRefreshListener refreshListener;

    static {
        fixHelper.fixfunc(new int[]{231, 232, 233});
    }

    SectionChildRequestListener(SwipeRefreshLayout.OnRefreshListener listener){
        refreshListener = listener;
    }

    @Override
    public native void onFail(String code, String msg);

    public native void onSuccess(SectionRes sectionRes, List<SectionRes> sectionResList, String msg);

    @Override
    public native void onSuccess(Object o, List o1, String msg);
}
