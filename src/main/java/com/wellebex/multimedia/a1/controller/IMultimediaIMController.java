/*
 * Contract of the IM layer used by the chat screens. A client calls init once at app start, then
 * logs in, either through the backend account or with a known account and token. After that it can
 * send, pull history or revoke. Incoming traffic reaches the registered online-status, message and
 * revoke callbacks. Each send reports back through a MultimediaSendMessageCallBack, and each
 * history page through a MultimediaPullHistoryCallBack.
 */
package com.wellebex.multimedia.a1.controller;

import android.content.Context;

import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.multimedia.a1.callback.MultimediaIMLoginCallBack;
import com.wellebex.multimedia.a1.callback.MultimediaIMMessageCallBack;
import com.wellebex.multimedia.a1.callback.MultimediaIMOnlineStatusCallBack;
import com.wellebex.multimedia.a1.callback.MultimediaIMRevokeCallBack;
import com.wellebex.multimedia.a1.callback.MultimediaPullHistoryCallBack;
import com.wellebex.multimedia.a1.callback.MultimediaRevokeMessageCallBack;
import com.wellebex.multimedia.a1.callback.MultimediaSendMessageCallBack;

import java.util.Map;

/**
 * IM 控制器：登录、登出、发送文字/图片/语音/自定义消息、拉历史、撤回，以及收消息的回调登记。
 * account 是对方的 IM 帐号；remoteExtension 是消息的扩展（patName、patId、phone、orderId、abstractxt、classType），可为空。
 * 回调都在主线程上。
 */
public interface IMultimediaIMController {

    /**
     * 应用启动时调用：启动 IM SDK，开始接收消息
     */
    void init(Context context);

    /**
     * 应用登录后调用：向后台取本用户的 IM 帐号与令牌，再登录 IM
     */
    void login(Context context, MultimediaIMLoginCallBack callBack);

    /**
     * 用已知的 IM 帐号与令牌登录 IM
     */
    void login(String imAccount, String imToken, MultimediaIMLoginCallBack callBack);

    /**
     * In the NIM implementation, logout also empties the message cache, so revokeMessage then
     * fails for any message sent or received before it.
     */
    void logout();

    /**
     * True only while the IM status is logged in; a login still in progress counts as false.
     */
    boolean isLogin();

    /** 已登录（或正在登录）的本人 IM 帐号 */
    String getAccount();

    /**
     * The NIM implementation ignores a second add of the same callback. A registered callback
     * keeps being called until it is removed.
     */
    void addOnlineStatusCallBack(MultimediaIMOnlineStatusCallBack callBack);

    void removeOnlineStatusCallBack(MultimediaIMOnlineStatusCallBack callBack);

    void addMessageCallBack(MultimediaIMMessageCallBack callBack);

    void removeMessageCallBack(MultimediaIMMessageCallBack callBack);

    void addRevokeCallBack(MultimediaIMRevokeCallBack callBack);

    void removeRevokeCallBack(MultimediaIMRevokeCallBack callBack);

    /**
     * Unlike the image and audio sends, nothing is uploaded first.
     */
    void sendTextMessage(String account, String text, Map<String, Object> remoteExtension, MultimediaSendMessageCallBack callBack);

    /**
     * 本机图片：先上传，再发送
     */
    void sendImageMessage(String account, String filePath, Map<String, Object> remoteExtension, MultimediaSendMessageCallBack callBack);

    /**
     * 已上传的图片地址
     */
    void sendImageUrlMessage(String account, String imageUrl, Map<String, Object> remoteExtension, MultimediaSendMessageCallBack callBack);

    /**
     * 本机语音文件（duration 毫秒）：先上传，再发送
     */
    void sendAudioMessage(String account, String filePath, long duration, Map<String, Object> remoteExtension, MultimediaSendMessageCallBack callBack);

    /**
     * 自定义消息：消息体为 entity.toJsonString()（{"event","classType","data"}）
     */
    void sendCustomMessage(String account, BaseCustomMessageEntity entity, Map<String, Object> remoteExtension, MultimediaSendMessageCallBack callBack);

    /**
     * 与 account 的会话中 beforeTime（0 为现在）之前的 limit 条消息，时间从旧到新
     */
    void pullMessageHistory(String account, long beforeTime, int limit, MultimediaPullHistoryCallBack callBack);

    /**
     * 撤回本人发出的一条消息（按 uuId）
     */
    void revokeMessage(BaseCustomMessageEntity entity, MultimediaRevokeMessageCallBack callBack);
}
