/*
 * Produces the text avatar for patients who have no photo, built by BridgeUtil from the patient's
 * name.
 */
package com.wellebex.onlinetreat.a1.util;

import com.wellebex.bridge.utils.BridgeUtil;

/**
 * 在线问诊工具方法
 */
public class OnlinetreatToolsMethod {

    /**
     * 患者没有头像照片，头像是名字做成的文字头像
     */
    public static String getPatHeadPhoto(String patName) {
        return BridgeUtil.getLogoName(patName);
    }
}
