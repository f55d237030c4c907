/*
 * Intent extra keys for the archive lookup, each read by EimgWebActivity: the module source as
 * int, the patient, sheet record and hospital ids as long, and the rest as strings.
 */
package com.wellebex.eimg.a1.contants;

/**
 * 影像归档相关常量
 */
public class EimgContants {

    //bundle常量
    public static final String BUNDLE_DATA_PATIENT_ID = "patId";//患者ID
    public static final String BUNDLE_DATA_HOSPITAL_ID = "hosId";//机构ID
    public static final String BUNDLE_DATA_YT_SHEET_ID = "ytSheetId";//预约记录ID
    public static final String BUNDLE_DATA_IMG_ID = "imgId";//影像Id
    public static final String BUNDLE_DATA_SHEET_ID = "sheetId";//病历Id
    public static final String BUNDLE_DATA_MODULE_SRC_TYPE = "moduleSrcType";//模块来源
    public static final String BUNDLE_DATA_ARTICLE_URL = "articlelUrl";//文档url
    public static final String BUNDLE_DATA_ARTICLE_TITLE = "articlelTitle";//文档title

}
