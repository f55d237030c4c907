/*
 * Static helpers that each build a RequestParams for one consultation, common phrase, IM or video
 * call and post it to the main bus URL through WellebexHttpManager. The string method name picks
 * the server operation, and the listener's type argument decides what the answer is mapped to.
 * Several methods send a null string as "" so the field is always present. addOrUpdateCommonPhrase
 * instead omits a null id.
 */
package com.wellebex.netbus.a1.request;

import com.wellebex.netbus.a1.response.consult.OrderChatRecordRes;
import android.content.Context;

import com.wellebex.onlinetreat.a1.contants.OnlinetreatChatContants;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.a1.response.commonphrase.CommonPhrasePageListRes;
import com.wellebex.netbus.a1.response.menu.ImButtonRes;
import com.wellebex.netbus.a1.response.video.VideoRoomNoRes;
import com.wellebex.netbus.v1.response.user.UserIMAccountRes;
import com.wellebex.netbus.a1.response.consult.ConsulationDetailRes;
import com.wellebex.netbus.v1.manager.WellebexHttpManager;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.volley.RequestParams;

/**
 * 问诊（咨询单）
 */
public class ConsultationRequestManager {

    /**
     * 咨询单详情；consType 为 UserEnums.ConsType 的 codeName
     */
    public static void getConsultDetailRes(Context context, Long consId, String consType, IHttpRequestTimeListener<ConsulationDetailRes> listener) {
        RequestParams params = new RequestParams();
        params.put("consId", consId);
        // A null consType becomes "", so the field is present in the request either way.
        params.put("consType", consType == null ? "" : consType);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "consult.getDetail", params, listener);
    }

    /**
     * 接诊：医生接下等待接诊的咨询单
     */
    public static void receiveConsult(Context context, long consId, String consType, IHttpRequestTimeListener<Boolean> listener) {
        // Takes the same parameters as getConsultDetailRes, but the answer is mapped to Boolean.
        // The time listener also hands over total and serverTime.
        RequestParams params = new RequestParams();
        params.put("consId", consId);
        params.put("consType", consType == null ? "" : consType);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "consult.receive", params, listener);
    }

    /**
     * 医生首次回复；type 为咨询类型（consType）
     */
    public static void subFirstReply(Context context, String consId, Long patId, String type, IHttpRequestListener<Boolean> listener) {
        RequestParams params = new RequestParams();
        params.put("consId", consId);
        // patId is sent as text: null becomes "" and 42 becomes "42". consId is passed through as
        // the caller's string.
        params.put("patId", patId == null ? "" : String.valueOf(patId));
        params.put("type", type == null ? "" : type);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "consult.reply", params, listener);
    }

    /**
     * 结束咨询的原因列表（JSON 文本 [{code, name}]）
     */
    public static void getConsultEndList(Context context, IHttpRequestListener<String> listener) {
        // The listener is typed String, so the answer reaches the caller as JSON text that still
        // has to be parsed into code and name pairs.
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "consult.getEndTypes", new RequestParams(), listener);
    }

    /**
     * 结束咨询；endType 为 MessageEnums.ConsEndType
     */
    public static void getOrderChatRecord(Context context, Long consId, IHttpRequestListener<OrderChatRecordRes> listener) {
        // Only the consultation id is sent, and the answer is mapped to OrderChatRecordRes.
        RequestParams params = new RequestParams();
        params.put("consId", consId);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "consult.getChatRecord", params, listener);
    }

    /**
     * Posts consId and endType to consult.finish exactly as given; endType gets no null-to-""
     * mapping like consType does elsewhere. The answer is mapped to Boolean.
     */
    public static void finishConsult(Context context, String consId, String endType, IHttpRequestListener<Boolean> listener) {
        RequestParams params = new RequestParams();
        params.put("consId", consId);
        params.put("endType", endType);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "consult.finish", params, listener);
    }

    /**
     * 常用语分页列表
     */
    public static void getCommonPhraseList(Context context, int page, int pageSize, IHttpRequestListener<CommonPhrasePageListRes> listener) {
        RequestParams params = new RequestParams();
        // page and pageSize are sent as strings through String.valueOf, so page 2 goes out as "2".
        // DoctorService puts its ints directly instead.
        params.put("page", String.valueOf(page));
        params.put("pageSize", String.valueOf(pageSize));
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "commonPhrase.getList", params, listener);
    }

    /**
     * 添加（commonPhraseId 为空）或修改常用语
     */
    public static void addOrUpdateCommonPhrase(Context context, Long commonPhraseId, String content, IHttpRequestListener<Boolean> listener) {
        RequestParams params = new RequestParams();
        // A null id leaves the field out entirely, which the method comment reads as add. A
        // non-null id such as 15 is sent as "15" to update.
        if (commonPhraseId != null) {
            params.put("commonPhraseId", String.valueOf(commonPhraseId));
        }
        params.put("content", content);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "commonPhrase.addOrUpdate", params, listener);
    }

    /**
     * 删除常用语；回答删除后的常用语列表
     */
    public static void deleteCommonPhrase(Context context, Long commonPhraseId, IHttpRequestListener<CommonPhrasePageListRes> listener) {
        RequestParams params = new RequestParams();
        // The id is not null-checked, and String.valueOf turns a null Long into the text "null".
        // The fixed page 1 and COMMONS_PAGE_SIZE make the answer the first page of phrases after
        // the deletion.
        params.put("commonPhraseId", String.valueOf(commonPhraseId));
        params.put("page", "1");
        params.put("pageSize", String.valueOf(OnlinetreatChatContants.COMMONS_PAGE_SIZE));
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "commonPhrase.delete", params, listener);
    }

    /**
     * 分诊咨询转入号池
     */
    public static void poolInConsult(Context context, String consId, String consType, IHttpRequestListener<Boolean> listener) {
        // Plain transfer to the pool. The overload below posts to the same consult.poolIn
        // operation, with chatRecords added.
        RequestParams params = new RequestParams();
        params.put("consId", consId);
        params.put("consType", consType == null ? "" : consType);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "consult.poolIn", params, listener);
    }

    /**
     * 分诊咨询带着选中的聊天记录（ChatMsgRes 的 JSON 数组）转入号池
     */
    public static void poolInConsult(Context context, String consId, String consType, String chatRecords, IHttpRequestListener<Boolean> listener) {
        RequestParams params = new RequestParams();
        params.put("consId", consId);
        params.put("consType", consType == null ? "" : consType);
        // chatRecords is a JSON array string built by the caller and is put unchanged.
        params.put("chatRecords", chatRecords);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "consult.poolIn", params, listener);
    }

    /**
     * 患者（usId）的 IM 帐号：咨询聊天的对方
     */
    public static void getUserImAccount(Context context, long usId, IHttpRequestListener<UserIMAccountRes> listener) {
        // usId is sent as text. The answer maps to UserIMAccountRes, the same type getDocImAccount
        // returns.
        RequestParams params = new RequestParams();
        params.put("usId", String.valueOf(usId));
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "im.getUserImAccount", params, listener);
    }

    /**
     * 另一位医生（docId）的 IM 帐号
     */
    public static void getDocImAccount(Context context, long docId, IHttpRequestListener<UserIMAccountRes> listener) {
        // Mirrors getUserImAccount, but keys the lookup by docId and calls im.getDocImAccount.
        RequestParams params = new RequestParams();
        params.put("docId", String.valueOf(docId));
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "im.getDocImAccount", params, listener);
    }

    /**
     * 聊天输入框“+”中可用的功能按钮：咨询单（consId）或好友聊天（classType）
     */
    public static void getImButtons(Context context, String consId, String classType, IHttpRequestListener<ImButtonRes> listener) {
        RequestParams params = new RequestParams();
        // Both ids fall back to "" when null. So one call serves either a consultation (consId
        // set) or a friend chat (classType set).
        params.put("consId", consId == null ? "" : consId);
        params.put("classType", classType == null ? "" : classType);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "consult.getImButtons", params, listener);
    }

    /**
     * 咨询的视频房间号与密钥（发起视频）
     */
    public static void getVideoRoomNo(Context context, String consId, IHttpRequestListener<VideoRoomNoRes> listener) {
        RequestParams params = new RequestParams();
        // consId is put as the caller's string, and the answer maps to VideoRoomNoRes.
        params.put("consId", consId);
        WellebexHttpManager.post(context, WellebexServerManager.getWellebexRestBusUrl(), "video.getRoomNo", params, listener);
    }
}
