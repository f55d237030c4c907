/*
 * Gathers compile-time constants for passing data between screens: String keys under which values
 * are put into and read from Bundles, grouped by feature, and int SOURCE_ codes. Lookups match on
 * the exact string or number, so constants with equal values act as one key or code. Because these
 * are static final literals, the compiler copies them into each class that uses them, so changing
 * a value means recompiling every user.
 */
package com.wellebex.bridge.contants;

/**
 * activity跳转需要传递的参数和宿主模块的三方调用值统一使用的常量
 * 
 */

public class BundleDataContants {
	/**
	 * The string value, not the constant name, decides a Bundle lookup, so renaming a constant is
	 * harmless, but editing its value breaks any reader still using the old literal.
	 */
	public  static final String BUNDLE_DATA_EMR_LIST = "emrList";
	public  static final String BUNDLE_DATA_EMR_TYPE = "emrType";
	public static final String BUNDLE_DATA_CHILD_ID = "childId";
	public static final String BUNDLE_DATA_CHILD_NAME = "childName";
	public static final String BUNDLE_DATA_PARENT_ID= "parentId";
	public static final String BUNDLE_DATA_PARENT_NAME = "parentName";

	/**
	 * These article keys are separate from the BANNER_ARTICLE keys further down, because
	 * "articleTtitle" and "articleTitle" are different strings, as are "articleUrl" and
	 * "articlelUrl".
	 */
	public static final String BUNDLE_DATA_ARTICLE_TITLE = "articleTtitle";
	public static final String BUNDLE_DATA_ARTICLE_URL = "articleUrl";
	public static final String BUNDLE_DATA_ARTICLE_SUMMARY= "articleSummary";
	public static final String BUNDLE_DATA_ARTICLE_PIC = "articlePic";
	public static final String BUNDLE_DATA_ARTICLE_ID = "articleId";
	
	public  static final String BUNDLE_DATA_ACCESS_EMRID = "accessEmrId";
	/**
	 * Holds the same string as BUNDLE_DATA_PRESCRIPTION_ACCESSVISITID, so both constants read and
	 * write one entry in a Bundle.
	 */
	public  static final String BUNDLE_DATA_ACCESS_VISITID = "accessVisitId";
	public  static final String BUNDLE_DATA_EMR_FB1 = "EmrFb1";


    public static final String BUNDLE_DATA_HOS_SECTION_LIST = "hosSectionList";
    public static final String BUNDLE_DATA_CONSULT_SECTION_LIST = "consultSectionList";
    
    //跳转的tabbar
	public static final String BUNDLE_DATA_TAB_POSITION = "tabPosition";
	
	//是否显示底部 tab
	public static final String BUNDLE_DATA_SHOW_BOTTOM = "showBottom";

	/**
	 * Shares 1001 with SOURCE_PAT_EDUCETION_WATCH, so code that branches on the number alone
	 * cannot tell the two apart.
	 */
	public static final int SOURCE_ADDRESS_BOOKS=1001;

	public static final String BUNDLE_DATA_PARAM_CODE = "paramCode";


	// 转诊
	public static final String BUNDLE_DATA_REFERRAL_RTID = "rtId";
	public static final String BUNDLE_DATA_REFERRAL_TRANSFER = "referralTransfer";
	public static final String BUNDLE_DATA_REFERRAL_TRANSDIRECTION = "transDirection";
	public static final String BUNDLE_DATA_REFERRAL_RRID = "rrId";
	public static final String BUNDLE_DATA_PAT_PHONE = "phone";
	public static final String BUNDLE_DATA_REFERRAL_REFUSE_REASON = "refuseReason";
	public static final String BUNDLE_DATA_REFERRAL_REFUSE_REMARK = "otherReason";
	public static final String BUNDLE_DATA_REFERRAL_ACCEPT_REMARK = "rcptTips";
	public static final String BUNDLE_DATA_REFERRAL_ACCEPT_DATE = "rcptAdmissionDate";
	public static final String BUNDLE_DATA_REFERRAL_ACCEPT_DOCTOR = "rcptAttendingDocName";
	public static final String BUNDLE_DATA_REFERRAL_ACCEPT_ADDRESS = "rcptRegistrationPlace";
	public static final String BUNDLE_DATA_REFERRAL_ACCEPT_CONTACT = "rcptContacts";
	public static final String BUNDLE_DATA_REFERRAL_ACCEPT_PHONE = "rcptContactsPhoneNo";
	public static final String BUNDLE_DATA_REFERRAL_ACCEPT_AGREEMENT = "rcptAgreement";

	
	/**
	 * The GET and RESULT keys are different strings, so one Bundle can carry a request value and a
	 * result value side by side.
	 */
	public static final String BUNDLE_DATA_USER_IDENTITY_GET = "userIdentityGet";
	public static final String BUNDLE_DATA_USER_IDENTITY_RESULT = "userIdentityResult";
	public static final String BUNDLE_DATA_USER_ID = "usId";
	
	public static final String BUNDLE_DATA_MODULE_LIST = "moduleList";
	public static final String BUNDLE_DATA_MODULE_TITLE = "moduleTitle";
	public static final String BUNDLE_DATA_REFERRALTYPE = "referralType";
	

	
	/**
	 * 1001 and 1002 here equal SOURCE_ADDRESS_BOOKS and SOURCE_REFERRAL_CASES respectively.
	 */
	public static final int SOURCE_PAT_EDUCETION_WATCH = 1001;
	public static final int SOURCE_PAT_EDUCATION_SEND = 1002;

	/**
	 * Referral source codes run from 1002 to 1008 in steps of one. A new code must be checked
	 * against every value in this class, including the education and address-book codes.
	 */
	public static final int SOURCE_REFERRAL_CASES= 1002;
	public static final int SOURCE_REFERRAL_OPERATION= 1003;
	public static final int SOURCE_REFERRAL_DETAIL= 1004;
	public static final int SOURCE_REFERRAL_RECEIPT= 1005;
	public static final int SOURCE_FROM_REFERRAL_DETAIL= 1006;
	public static final int SOURCE_FROM_REFERRAL_INITIATE= 1007;
	public static final int SOURCE_FROM_CONS_OPINION_REPORT= 1008;

	
	/**
	 * Group-consult codes start at 2001, clear of the 1001 to 1008 range used above.
	 */
	public static final int SOURCE_GROUP_CONSULT=2001;


	// 医生患者部分
	public static final String BUNDLE_DATA_PAT_ID= "patId";
	public static final String BUNDLE_DATA_DOCTOR_ID= "docId";
	public static final String BUNDLE_DATA_IS_FROM_PAT_DETAIL= "isFromPatFrom";
	public static final String BUNDLE_DATA_IS_FROM_DOC_DETAIL= "isFromDocFrom";
	public static final String BUNDLE_DATA_DOCTOR_LIST= "doctorList";




	public static final String BUNDLE_DATA_SOURCE= "source";

	/**
	 * 会话状态
	 */
	public static final String BUNDLE_DATA_SESSION_STATUS= "SessionStatus";
	
	/**
	 * 会话id
	 */
	public static final String BUNDLE_DATA_SESSION_ID= "sessionId";
	
	/**
	 * BUNDLE_DATA_DCB_ID and BUNDLE_DATA_INDI_DCB_ID are both "dcbId", so a value written under
	 * either one is read under the other, and one Bundle can hold only one value for them.
	 */
	public static final String BUNDLE_DATA_DCB_ID= "dcbId";
	
	public static final String BUNDLE_DATA_INDI_DCB_ID= "dcbId";
	
	/**
	 * 咨询标题名称
	 */
	public static final String BUNDLE_DATA_CONS_TITLE= "consTitle";
	
	/**
	 * 会话咨询 id
	 */
	public static final String BUNDLE_DATA_CONS_ID= "consId";
	
	/**
	 * Bundle keys are case-sensitive, so "DcbStatus" is a different key from "dcbStatus"; the same
	 * holds for "SessionStatus" and "EmrFb1".
	 */
	public static final String BUNDLE_DATA_DCB_STATUS= "DcbStatus";
	
	/**监护人问诊 详情页带入参数**/
	//诊室名称
	public static final String BUNDLE_DATA_ROOM_NO= "roomNo";
	
	public static final String BUNDLE_DATA_CONS_ROOM_DATA= "roomData";
	
	//咨询id类型
	public static final String BUNDLE_DATA_CONS_TYPE= "consType";
	
	//医院名称
	public static final String BUNDLE_DATA_HOS_NAME= "hosName";
	
	//咨询类型编号
	public static final String BUNDLE_DATA_CONS_TYPE_CODE= "consTypeCode";
	
	//咨询状态
	public static final String BUNDLE_DATA_CONS_STATUS= "consStatus";
	
	//咨询创建时间
	public static final String BUNDLE_DATA_CREATETIME= "createTime";
	
	//咨询过期时间
	public static final String BUNDLE_DATA_EXPIRETIME= "expireTime";
	
	//咨询完成时间
	public static final String BUNDLE_DATA_FINISHTIME= "finishTime";
	
	//加号返回的订单号
	public static final String BUNDLE_DATA_ORDER_ID = "orderId";

	//加号订单机密串的key
	public static final String BUNDLE_DATA_ORDER_TICKET = "orderTicket";

	//提出咨询用户的im账号
	public static final String BUNDLE_DATA_PAT_IM_ACCOUNT = "patIMAccount";

	//tab跳转
	public static final String BUNDLE_DATA_PAT_AGE = "age";
	public static final String BUNDLE_DATA_PAT_NAME = "patName";
	public static final String BUNDLE_DATA_PAT_SEX = "sex";
	public static final String BUNDLE_DATA_DOCTOR_LOGO = "docLogo";
	public static final String BUNDLE_DATA_DOCTOR_NAME = "docName";
	public static final String BUNDLE_DATA_DOCTOR_PHOTO = "docPhoto";
	public static final String BUNDLE_DATA_DOCTOR_TITLE = "docTitle";
	
	//网络模块
	public static final String BUNDLE_DATA_USER_LOGIN_NAME = "userLoginName";
	public static final String BUNDLE_DATA_USER_LOGIN_PSW = "userLoginPsw";
	
	//在线聊天需要配置的参数
	public static final String BUNDLE_DATA_IM_CUSTOM_CONFIG_ADD_DEPRECATED = "deprecated";
	
	// 消息id
	public static final String BUNDLE_DATA_MESSAGE_KEY_REVOKEID = "revokeId";
	
	//消息类型
	public static final String BUNDLE_DATA_MESSAGE_KEY_CLASS_TYPE = "classType";
	//消息类型
	public static final String BUNDLE_DATA_MESSAGE_ABSTRACT = "abstractxt";
	
	//聊天图片
	public static final String BUNDLE_DATA_ONLINECHATPICURL = "img_url";
	
	/**
	 * 数据统计使用区域编号和名称，为了空间位置统计使用
	 */
	public static final String BUNDLE_DATA_HOS_RES="hosRes";
	
	public static final String BUNDLE_DATA_CONS_RES="consRes";
	
	//区域id
	public static final String BUNDLE_DATA_HOS_ID="hosId";
	
	public static final String BUNDLE_DATA_SECT_ID="sectId";
	
	public static final String BUNDLE_DATA_SECT_NAME="sectName";
	
	public static final String BUNDLE_DATA_SECT_TYPE="sectType";
	
	//url地址
	public static final String BUNDLE_DATA_IMAGE_URL="imageUrl";
	
	//添加加号连接跳转时，需要拼接的两个url地址
	public static final String BUNDLE_DATA_ADD_DRUG_FROM_DOCTOR="addDrugFromDoctor";
	public static final String BUNDLE_DATA_ADD_DRUG_WITH_USAGE="addDrugWithUsage";
	
	//视频key，该参数拿到需要和视频参数拼接
	public static final String BUNDLE_DATA_VIDEO_KEY="videoKey";
	
	//当前传过去的视频模块，可能是教育视频模块的部分
	public static final String BUNDLE_DATA_VIDEO_SOURCE_FLAG="videoSourceFlag";
	
	//经纬度
	public static final String BUNDLE_DATA_LATITUDE="latitude";
	/**
	 * Latitude, longitude and address are three separate keys, so a receiver must read all three
	 * to rebuild a full location.
	 */
	public static final String BUNDLE_DATA_LONGITUDE="longitude";
	public static final String BUNDLE_DATA_ADDRESS="address";
	
	/**
	 * A screen reading banner extras must use these constants and not the BUNDLE_DATA_ARTICLE_
	 * ones near the top, because their string values differ.
	 */
	public static final String BUNDLE_DATA_BANNER_ARTICLE_TITLE="articleTitle";
	public static final String BUNDLE_DATA_BANNER_ARTICLE_URL="articlelUrl";
	public static final String BUNDLE_DATA_BANNER_ARTICLE_ID="articlelId";
	public static final String BUNDLE_DATA_BANNER_ARTICLE_FRAGMENT="articleFragment";
	
	public static final String BUNDLE_DATA_UPGRADE_PARCEL="upgradeParcel";

	/**我的处方**/
	//咨询电子处方患者id
	public static final String BUNDLE_DATA_PRESCRIPTION_ACCESSVISITID= "accessVisitId";
	//咨询电子处方病历首页id
	public static final String BUNDLE_DATA_PRESCRIPTION_BATCHNO= "batchNo";
	//处方患者基本信息与诊断列表
	public static final String BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS_LIST= "diagnosisList";
	//处方咨询的诊断列表
	public static final String BUNDLE_DATA_PRESCRIPTION_CONS_DIAGNOSIS_LIST= "consDiagnosisList";
	//判断是否是患方详细信息
	public static final String BUNDLE_DATA_PAT_ISVERBOSEPAT= "isVerbosePat";

	//评估会诊相关
	//记录会诊id
	public static final String BUNDLE_DATA_GROUP_CONS_ID= "ctId";
	//记录申请会诊id
	public static final String BUNDLE_DATA_GROUP_CONS_REQUEST_ID= "ctrId";
	//记录会诊意见报告id
	public static final String BUNDLE_DATA_GROUP_CONS_REPORT_ID= "crId";
	//记录会诊报告类型，区分是申请还是反馈
	public static final String BUNDLE_DATA_GROUP_CONS_OPINION_REPORT_TYPR= "opinionReportType";
	//记录会诊意见内容
	public static final String BUNDLE_DATA_GROUP_CONS_OPINION_CONTENT= "opinionContent";
	//记录会诊方向，区分主持或非主持科室
	public static final String BUNDLE_DATA_GROUP_CONS_DIRECTION= "consDirection";
	//记录是否从会诊意见录入界面进入
	public static final String BUNDLE_DATA_FORM_GROUP_CONSULT_START= "fromGroupConsultStart";

}
