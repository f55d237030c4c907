package com.wellebex.user.a1.activity;

import android.support.v4.widget.SwipeRefreshLayout;

import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.identity.SectionRes;

import java.util.List;

/**
 * Holds a SwipeRefreshLayout.OnRefreshListener instead of an activity, and the position of the parent
 * section the request was sent for, both fixed at construction; any OnRefreshListener may be passed.
 */
class SectionChildRequestListener implements IHttpRequestListener {
    final SwipeRefreshLayout.OnRefreshListener refreshListener;
    final int parentPosition;

    static {
        fixHelper.fixfunc(new int[]{231, 232, 233});
    }

    SectionChildRequestListener(SwipeRefreshLayout.OnRefreshListener listener, int position){
        refreshListener = listener;
        parentPosition = position;
    }

    @Override
    public void onFail(String code, String msg) {
        UserSelSectionActivity.access$200(refreshListener, parentPosition, null, false);
    }

    public void onSuccess(SectionRes sectionRes, List<SectionRes> sectionResList, String msg) {
        UserSelSectionActivity.access$200(refreshListener, parentPosition, sectionResList, true);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onSuccess(Object o, List o1, String msg) {
        if (o == null || o instanceof SectionRes) {
            onSuccess((SectionRes) o, (List<SectionRes>) o1, msg);
        }
    }
}
