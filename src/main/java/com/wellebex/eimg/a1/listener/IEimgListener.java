/*
 * Reports the end of an image-report query to whoever started it.
 */
package com.wellebex.eimg.a1.listener;

import com.wellebex.netbus.a1.response.report.ReportEimgRes;

/**
 * 影像查询完成的回调(是否成功、影像信息、提示信息)
 */
public interface IEimgListener {

    void onEimgCompleted(boolean success, ReportEimgRes res, String msg);
}
