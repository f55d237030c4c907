/*
 * Callback that receives a saved check report's sheet id, hospital, patient and sheet type.
 */
package com.wellebex.onlinetreat.a1.listener;

/**
 * 检查报告保存监听
 */
public interface CheckReportSaveListener {
    void onSave(String sheetId, Long hosId, Long patId, Integer sheetType);
}
