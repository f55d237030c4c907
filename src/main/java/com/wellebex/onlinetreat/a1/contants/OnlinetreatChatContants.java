/*
 * Holds the names and numbers shared by the online chat screens: bundle keys for passing data
 * between them, page sizes, text and time length limits, date patterns, video send flags and
 * activity request codes. The minute pattern "yyyy-MM-dd HH:mm" is 16 characters long, the same as
 * the time length limit.
 */
package com.wellebex.onlinetreat.a1.contants;

public class OnlinetreatChatContants {

    //创建聊天界面，删除聊天界面标识
    //创建
    public static final String BUNDLE_DATA_IS_ADD = "isAdd";

    /**
     * Each key's value is the string a bundle entry is written and read under, so both sides must
     * use the constant; changing a value breaks any reader still using the old string.
     */
    public static final String BUNDLE_DATA_IS_READ_LOCAL_INFO = "isReadLocalInfo";

    //医院ID
    public static final String BUNDLE_DATA_HOS_ID = "hosId";

    //患者ID
    public static final String BUNDLE_DATA_PATIENT_ID = "patId";

    //会诊
    public static final String BUNDLE_DATA_CONS_TYPE = "consType";

    //医生首次回复时间
    public static final String BUNDLE_DATA_DOC_FIRST_REPLY_TIME = "docFirstReplyTime";

    //病历ID
    public static final String BUNDLE_DATA_SHEET_ID = "sheetId";

    //病历类型
    public static final String BUNDLE_DATA_SHEET_TYPE = "sheetType";

    //已有复诊科室、医生
    public static final String BUNDLE_DATA_EXC_MSG = "excMsg";

    //已有复诊科室、医生导航标题
    public static final String BUNDLE_DATA_EXC_MSG_TITLE = "excMsgTitle";

    //病历标题
    public static final String BUNDLE_DATA_TITLE = "title";

    //复诊医生回复状态
    public static final String BUNDLE_DATA_ONLINE_CHAT_STATUS = "onlineChatStatus";

    //创建复诊进入传值consId
    public static final String BUNDLE_DATA_RELATION_ID = "relationId";

    //创建复诊进入传值ytSheetId
    public static final String BUNDLE_DATA_YT_SHEET_ID = "ytSheetId";

    //创建复诊进入传值consStatus
    public static final String BUNDLE_DATA_CONSSTATUS = "consStatus";

    public static final String BUNDLE_DATA_DISEASE_CASE_TYPE = "diseaseCaseType";

    //创建复诊进入传值预览图片名称
    public static final String BUNDLE_DATA_REPORT_PHOTO_NAME = "photoName";

    //创建复诊进入传值处方来源
    public static final String BUNDLE_DATA_PRESCRIPTION_SOURCE = "prescriptionSource";

    /**
     * The entry is stored under "disease", so a reader must use this constant rather than a key
     * guessed from the constant's name.
     */
    public static final String BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS = "disease";

    //创建复诊进入传值处方信息
    public static final String BUNDLE_DATA_PRESCRIPTION_ID = "prescriptionKey";

    //不同分支，不同接口
    public static final String BUNDLE_DATA_MODULE_SRC_TYPE = "moduleSrcType";

    public static final int IM_HISTORY_PAGE_SIZE = 50;

    public static final int COMMONS_PAGE_SIZE = 10000;

    public static final int ONLINCHATFORTYFOURHOURFIN = 23;

    //时间控制16个字符
    public static final int ONLINCHATTIMEMAXLENHTH = 16;

    //语音输入最大1500个汉字
    public static final int ONLINCHATMAXWORDSLEN = 1500;

    //保存当前时间格式
    public static final String YYYYMMDDHHMMSS = "yyyy-MM-dd HH:mm:ss";

    //保存当前时间格式
    public static final String YYYYMMDDHHMM = "yyyy-MM-dd HH:mm";

    //开通视频需要发送
    public static final int VIDEO_NEED_SEND = 1;

    //开通视频停止发送
    public static final int VIDEO_STOP_SEND = 0;

    /**
     * Request codes 1004 to 1009 are distinct so a result handler can tell which started activity
     * returned; a new code must not reuse one of them.
     */
    public static final int REQUEST_CODE_TAKE_PHOTO = 1004;

    public static final int REQUEST_CODE_SELECT_PHOTO = 1005;

    public static final int REQUEST_CODE_COMMON_WORDS = 1006;

    public static final int REQUEST_CODE_EDIT_COMMON_WORDS = 1007;
    /** The article picker (PatEducationListActivity, source 1002) and the prescription module started from the chat. */
    public static final int REQUEST_CODE_ARTICLE = 1008;
    public static final int REQUEST_CODE_PRESCRIPTION = 1009;

    public static final int ONLINEPAGESIZETEN = 10;

    public static final int ONLINEONEVAL = 1;

    //常用语
    public static final String BUNDLE_DATA_COMMON_PHRASE_LIST = "commonPhraseList";

    public static final String BUNDLE_DATA_COMMON_PHRASE = "commonPhrase";

    public static final String BUNDLE_DATA_COMMON_PHRASE_ID = "commonPhraseId";

    public static final String BUNDLE_DATA_COMMON_PHRASE_SEQ = "commonPhraseSeq";

    public static final String BUNDLE_DATA_TERMINAL_TYPE = "terminalType";

    public static final String BUNDLE_DATA_ACCESS_EMR_ID = "accessEmrId";

    public static final String BUNDLE_DATA_ACCESS_VISIT_ID = "accessVisitId";
}
