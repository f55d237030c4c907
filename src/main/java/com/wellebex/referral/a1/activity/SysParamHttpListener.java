/*
 * Receives the validity options as a JSON string and parses it with fastjson into SysParamEntity
 * objects for setExpireList. A failure only shows the server message as a toast.
 */
package com.wellebex.referral.a1.activity;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

/**
 * 加载数据字典数据回调函数
 */
class SysParamHttpListener implements IHttpRequestListener<String> {
    private final GroupConsultOutDetailActivity outer;

    static {
        fixHelper.fixfunc(new int[]{2421, 2422, 2423});
    }

    SysParamHttpListener(GroupConsultOutDetailActivity outer) {
        this.outer = outer;
    }

    @Override
    public void onSuccess(String obj, List<String> list, String message) {
        List<SysParamEntity> all = com.alibaba.fastjson.JSON.parseArray(obj, SysParamEntity.class);
        // A null parse result becomes an empty list, so setExpireList never receives null.
        outer.setExpireList(all == null ? new java.util.ArrayList<SysParamEntity>() : all);
    }

    @Override
    public void onFail(String statusCode, String message) {
        outer.showToast(message);
    }
}
