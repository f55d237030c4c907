/*
 * Stores incoming chat and notice messages in the local message database, raises a notification
 * for them and tells open screens through EventBus. saveCustomMessage is the entry point. It drops
 * some messages outright and reacts to control messages such as ending flags, patient deletion and
 * video signals. It then works out a list summary and a notification text, and hands the message
 * by its class type to saveSystemMsg or saveConsMsg. saveConsMsg appends to a conversation already
 * stored for the order id, or else fetches patient or doctor details and lets saveCommonMsgMethod
 * create the conversation in the request callback. The early returns, the catch blocks and the
 * ends of the save paths post a MessageSaveEvent, and detail requests hold MessageManager's
 * request flag up until their callback or a skipped request clears it.
 */
package com.wellebex.multimedia.a1.utils;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.bridge.contants.MessageActionContants;
import com.wellebex.bridge.contants.OnlinetreatActionContants;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.bridge.entity.db.MessageContentResDB;
import com.wellebex.bridge.entity.db.MessageIdentityResDB;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.bridge.enums.VideoEnums;
import com.wellebex.bridge.event.GroupConsultEvent;
import com.wellebex.bridge.event.MessageBadgeEvent;
import com.wellebex.bridge.event.MessageConsulatingRefreshEvent;
import com.wellebex.bridge.event.MessageListRefreshEvent;
import com.wellebex.bridge.event.MessageSaveEvent;
import com.wellebex.bridge.event.PaySuccessEvent;
import com.wellebex.bridge.event.ReferralInDetailRefreshEvent;
import com.wellebex.bridge.event.ReferralOutDetailRefreshEvent;
import com.wellebex.bridge.event.VideoCloseMessageEvent;
import com.wellebex.bridge.manager.WellebexDoctorManager;
import com.wellebex.bridge.manager.MessageManager;
import com.wellebex.bridge.utils.BridgeUtil;
import com.wellebex.bridge.utils.MessageDataBaseUtils;
import com.wellebex.bridge.utils.MessageNotificationUtils;
import com.wellebex.core.util.Handler_String;
import com.wellebex.multimedia.a1.entity.im.AssistantMessageEntity;
import com.wellebex.multimedia.a1.entity.im.ChatHistoryMessageEntity;
import com.wellebex.multimedia.a1.entity.im.CheckMessageEntity;
import com.wellebex.multimedia.a1.entity.im.CommonNoticeMessageEntity;
import com.wellebex.multimedia.a1.entity.im.ConsDynamicMessageEntity;
import com.wellebex.multimedia.a1.entity.im.ConsOpinionMessageEntity;
import com.wellebex.multimedia.a1.entity.im.ConsOverTimeMessageEntity;
import com.wellebex.multimedia.a1.entity.im.ConsPaySuccessMessageEntity;
import com.wellebex.multimedia.a1.entity.im.ConsPrescriptionMessageEntity;
import com.wellebex.multimedia.a1.entity.im.ConsReportMessageEntity;
import com.wellebex.multimedia.a1.entity.im.ConsSystemMessageEntity;
import com.wellebex.multimedia.a1.entity.im.ConsulationEndingMessageEntity;
import com.wellebex.multimedia.a1.entity.im.ConsummatePatMessageEntity;
import com.wellebex.multimedia.a1.entity.im.ConsummatePatSuccessMessageEntity;
import com.wellebex.multimedia.a1.entity.im.DocumentMessageEntity;
import com.wellebex.multimedia.a1.entity.im.GroupMessageEntity;
import com.wellebex.multimedia.a1.entity.im.InspectionMessageEntity;
import com.wellebex.multimedia.a1.entity.im.PatientDeleteMessageEntity;
import com.wellebex.multimedia.a1.entity.im.PrescriptionOldMessageEntity;
import com.wellebex.multimedia.a1.entity.im.ReferralDynamicMessageEntity;
import com.wellebex.multimedia.a1.entity.im.ReferralPaySuccessMessageEntity;
import com.wellebex.multimedia.a1.entity.im.SystemMessageEntity;
import com.wellebex.multimedia.a1.entity.im.TreatmentEndingResponseEntity;
import com.wellebex.multimedia.a1.entity.im.TriageMessageEntity;
import com.wellebex.multimedia.a1.entity.im.VideoBreakMessageEntity;
import com.wellebex.multimedia.a1.entity.im.VideoCancelMessageEntity;
import com.wellebex.multimedia.a1.entity.im.VideoFinishEntity;
import com.wellebex.multimedia.a1.entity.im.VideoInNoticeMessageEntity;
import com.wellebex.multimedia.a1.entity.im.VideoOverTimeMessageEntity;
import com.wellebex.multimedia.a1.entity.im.VideoRefuseMessageEntity;
import com.wellebex.multimedia.a1.entity.local.AudioMessageEntity;
import com.wellebex.multimedia.a1.entity.local.ImageMessageEntity;
import com.wellebex.multimedia.a1.entity.local.LocationMessageEntity;
import com.wellebex.multimedia.a1.entity.local.TextMessageEntity;
import com.wellebex.multimedia.a1.entity.local.TipMessageEntity;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.a1.request.AddressBooksRequestManager;
import com.wellebex.netbus.a1.request.ConsultationRequestManager;
import com.wellebex.netbus.a1.request.PatientRequestManager;
import com.wellebex.netbus.a1.response.consult.ConsulationDetailRes;
import com.wellebex.netbus.a1.response.patient.PatStoredRes;
import com.wellebex.netbus.a1.response.referral.ReferralDocDetailRes;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Has no state of its own. Each method is static and works only on the passed Context, the message
 * database helpers, the user and doctor managers, and the default EventBus.
 */
public class MessageUtils {
    /**
     * 保存聊天信息
     *
     * @param notificationManager 通知
     * @param customMessageEntity 消息
     * @param isInner             是否为应用内聊天
     */
    public synchronized static void saveCustomMessage(Context context,
                                                      NotificationManager notificationManager,
                                                      final BaseCustomMessageEntity customMessageEntity, boolean isInner) {
        // The try covers the whole method, including saveSystemMsg, which has no catch of its own.
        // Any exception thrown while this call runs therefore ends in the MessageSaveEvent posted
        // by the catch at the bottom.
        try {
            // There is nothing to store, so the method only posts the MessageSaveEvent and stops.
            if (customMessageEntity == null) {
                EventBus.getDefault().post(new MessageSaveEvent());
                return;
            }
            // A message whose deprecated value is 21 or more is dropped without being stored. A
            // null value, or anything up to 20, goes on. The null check comes first because the
            // boxed value would fail when unboxed for the comparison.
            if (customMessageEntity.getDeprecated() != null && customMessageEntity.getDeprecated() >= 21) {
                EventBus.getDefault().post(new MessageSaveEvent());
                return;
            }

            // The consultation room follows its opinions and report.
            if (customMessageEntity instanceof ConsOpinionMessageEntity || customMessageEntity instanceof ConsReportMessageEntity) {
                // These report events are posted before any filtering below, so they fire even for
                // messages that a later branch or class-type check drops. Opinion and report
                // messages still go on into the summary chain further down.
                EventBus.getDefault().post(new com.wellebex.onlinetreat.a1.event.OnlinetreatConsReportStatusEvent());
            } else if (customMessageEntity instanceof com.wellebex.multimedia.a1.entity.im.ConsCanSubReportMessageEntity) {
                EventBus.getDefault().post(new com.wellebex.onlinetreat.a1.event.OnlinetreatConsReportEvent());
            }

            // The default summary comes from the abstractxt entry of the remote extension and is
            // cast to String. It is kept for any entity class that the else-if chain below does
            // not match. In that chain the first matching branch wins.
            String summary = (String) customMessageEntity.getRemoteExtension().get("abstractxt");
            // Only the VideoFinishEntity branch and the sender rule after the chain clear this
            // flag. saveSystemMsg never reads it and uses the entity's own isShowNotification
            // instead.
            boolean showNotification = true;

            //V1 消息处理
            if (customMessageEntity instanceof TextMessageEntity ||
                    customMessageEntity instanceof ImageMessageEntity ||
                    customMessageEntity instanceof AudioMessageEntity ||
                    customMessageEntity instanceof LocationMessageEntity ||
                    customMessageEntity instanceof TipMessageEntity) {

                // For the plain chat types the message content itself becomes the stored summary
                // and the text that a built notification uses.
                summary = customMessageEntity.getContent();

            } else if (customMessageEntity instanceof DocumentMessageEntity) {
                // Document, check and inspection messages store a fixed localized label instead of
                // their payload.
                summary = context.getResources().getString(R.string.wellebex_message_type_document);
            } else if (customMessageEntity instanceof CheckMessageEntity) {
                summary = context.getResources().getString(R.string.wellebex_message_type_check);
            } else if (customMessageEntity instanceof InspectionMessageEntity) {
                summary = context.getResources().getString(R.string.wellebex_message_type_inspection);
            } else if (customMessageEntity instanceof CommonNoticeMessageEntity) {
                // A common notice uses its own notification field as the summary. If that field is
                // blank, the built notification text may end up blank too.
                CommonNoticeMessageEntity noticeEntity = (CommonNoticeMessageEntity) customMessageEntity;
                summary = noticeEntity.getNotification();
            } else if (customMessageEntity instanceof TriageMessageEntity) {
                summary = context.getResources().getString(R.string.wellebex_message_type_triage);
            } else if (customMessageEntity instanceof ConsPrescriptionMessageEntity) {
                summary = context.getResources().getString(R.string.wellebex_message_type_prescription);
            } else if (customMessageEntity instanceof ConsummatePatSuccessMessageEntity) {
                // A successful patient-completion message is summarized with the fixed
                // pat-available label.
                summary = context.getResources().getString(R.string.wellebex_message_type_pat_available);
            } else if (customMessageEntity instanceof TreatmentEndingResponseEntity) { //患者是否可以结束就诊应答
                TreatmentEndingResponseEntity responseEntity = (TreatmentEndingResponseEntity) customMessageEntity;
                // This response is never stored. Only a true result updates the session's stored
                // rows, and with a false result the database is not touched at all before the save
                // event and the return.
                if (responseEntity.isResult()) {
                    //更新结束问诊标识
                    MessageDataBaseUtils.updateMsgStateByIdentity(customMessageEntity.getClassType(), customMessageEntity.getSessionId(),
                            customMessageEntity.getPatId(), customMessageEntity.getDcbId());
                }
                EventBus.getDefault().post(new MessageSaveEvent());

                return;
            } else if (customMessageEntity instanceof ConsulationEndingMessageEntity) {//会诊结束通知
                //更新结束问诊标识
                MessageDataBaseUtils.updateMsgStateByIdentity(customMessageEntity.getClassType(), customMessageEntity.getSessionId(),
                        customMessageEntity.getPatId(), customMessageEntity.getDcbId());
                // The ending notice itself is not stored. After the flag update for the same four
                // keys, only the save event goes out.
                EventBus.getDefault().post(new MessageSaveEvent());
                return;

            } else if (customMessageEntity instanceof PatientDeleteMessageEntity) {
                /**医护端删除了患者后，需要删除以该患者为中心的聊天记录*/
                PatientDeleteMessageEntity deleteEntity = (PatientDeleteMessageEntity) customMessageEntity;
                // Deletion needs the flag to be exactly "Y" and the message to be RIGHT-sourced.
                // Any other combination leaves the database untouched, and only the save event
                // follows.
                if ("Y".equals(deleteEntity.getDelete())) {
                    if (customMessageEntity.getMessageSourceType() == MessageEnums.MessageSourceType.RIGHT) {
                        // The conversation is found by class type, session id, patient id and dcb
                        // id. Once it is found, its messages are removed by its identity id.
                        MessageIdentityResDB identityRes = MessageDataBaseUtils.getIdentityByConditionRes(customMessageEntity.getClassType(),
                                customMessageEntity.getSessionId(), customMessageEntity.getPatId(),
                                customMessageEntity.getDcbId());
                        MessageDataBaseUtils.deleteIdentity(identityRes);
                        if (identityRes != null) {
                            MessageDataBaseUtils.deleteMessageByIdentityRes(identityRes.getIdentityId());
                        }
                        if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_MYP.getIdentity().equals(customMessageEntity.getClassType())) {
                            // Only a MYP conversation gets a badge update after a deletion. Other
                            // class types just receive the save event.
                            EventBus.getDefault().post(new MessageBadgeEvent(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_MYP));
                        }
                    }
                }
                EventBus.getDefault().post(new MessageSaveEvent());

                return;
            } else if (customMessageEntity instanceof VideoFinishEntity) {
                VideoFinishEntity videoFinish = (VideoFinishEntity) customMessageEntity;
                // The summary embeds the call duration, as formatted by
                // BridgeUtil.calculationDurTime, in the localized template. Clearing
                // showNotification means the end-of-call record is stored silently.
                summary = context.getResources().getString(R.string.wellebex_message_type_video_chat_time,
                        BridgeUtil.calculationDurTime(videoFinish.getDuration()));
                showNotification = false;
                /*视频会诊结束*/
                EventBus.getDefault().post(new VideoCloseMessageEvent());
            } else if (customMessageEntity instanceof VideoInNoticeMessageEntity) {
                VideoInNoticeMessageEntity videoEntity = (VideoInNoticeMessageEntity) customMessageEntity;
                summary = context.getResources().getString(R.string.wellebex_message_type_video);
                /*视频会诊邀请*/
                if (System.currentTimeMillis() - videoEntity.getTime() > 60 * 15 * 1000L) {
                    EventBus.getDefault().post(new MessageSaveEvent());
                    return;
                }
                // The entity itself is posted for subscribers of VideoInNoticeMessageEntity, and
                // the save event follows at once. The invitation is not returned here, so it still
                // goes on to be stored under its class type.
                EventBus.getDefault().post(videoEntity);
                /**出于其他页面，需获取消息*/
                EventBus.getDefault().post(new MessageSaveEvent());
            } else if (customMessageEntity instanceof VideoBreakMessageEntity ||
                    customMessageEntity instanceof VideoRefuseMessageEntity ||
                    customMessageEntity instanceof VideoCancelMessageEntity) {
                /*视频会诊中断*/
                summary = context.getResources().getString(R.string.wellebex_message_type_video);
                // Break, refuse and cancel messages close an open video screen through
                // VideoCloseMessageEvent. They are still stored with the generic video label.
                EventBus.getDefault().post(new VideoCloseMessageEvent());
            } else if (customMessageEntity instanceof VideoOverTimeMessageEntity) {
                /*视频会诊超时*/
                EventBus.getDefault().post(new MessageSaveEvent());
                // Overtime, group and patient-completion requests end here unstored, with only the
                // save event posted.
                return;
            } else if (customMessageEntity instanceof GroupMessageEntity) {

                EventBus.getDefault().post(new MessageSaveEvent());
                return;

            } else if (customMessageEntity instanceof ConsummatePatMessageEntity) {

                EventBus.getDefault().post(new MessageSaveEvent());
                return;

            } else if (customMessageEntity instanceof ChatHistoryMessageEntity) {

                // Chat-record, opinion, report and old-prescription messages use fixed localized
                // labels. context.getString reads the same resources as the
                // getResources().getString calls above.
                summary = context.getString(R.string.wellebex_message_type_chat_record);

            } else if (customMessageEntity instanceof ConsOpinionMessageEntity) {

                summary = context.getString(R.string.wellebex_message_type_cons_opinion);

            } else if (customMessageEntity instanceof ConsReportMessageEntity) {

                summary = context.getString(R.string.wellebex_message_type_cons_report);

            } else if (customMessageEntity instanceof ConsSystemMessageEntity) {

                ConsSystemMessageEntity consSysEntity = (ConsSystemMessageEntity) customMessageEntity;
                // A RIGHT-sourced message takes the toMe text and any other takes the toOther
                // text. A blank text is replaced by an empty summary, which later also blocks the
                // built patName text.
                if (consSysEntity.getMessageSourceType() == MessageEnums.MessageSourceType.RIGHT) {
                    if (Handler_String.isBlank(consSysEntity.getToMe())) {
                        summary = "";
                    } else {
                        summary = consSysEntity.getToMe();
                    }
                } else {
                    if (Handler_String.isBlank(consSysEntity.getToOther())) {
                        summary = "";
                    } else {
                        summary = consSysEntity.getToOther();
                    }
                }
            } else if (customMessageEntity instanceof ConsOverTimeMessageEntity) {
                ConsOverTimeMessageEntity overTimeEntity = (ConsOverTimeMessageEntity) customMessageEntity;
                // This uses the same toMe and toOther choice as the system branch above, with the
                // same empty-string fallback.
                if (overTimeEntity.getMessageSourceType() == MessageEnums.MessageSourceType.RIGHT) {
                    if (Handler_String.isBlank(overTimeEntity.getToMe())) {
                        summary = "";
                    } else {
                        summary = overTimeEntity.getToMe();
                    }
                } else {
                    if (Handler_String.isBlank(overTimeEntity.getToOther())) {
                        summary = "";
                    } else {
                        summary = overTimeEntity.getToOther();
                    }
                }

            } else if (customMessageEntity instanceof PrescriptionOldMessageEntity) {

                // Old-style prescriptions share the prescription label used for
                // ConsPrescriptionMessageEntity.
                summary = context.getString(R.string.wellebex_message_type_prescription);

            }

            //自己发出的消息和提示消息不发通知
            if (showNotification && ((customMessageEntity.getMessageSourceType() == MessageEnums.MessageSourceType.RIGHT)
                    || customMessageEntity instanceof TipMessageEntity)) {
                // This is the sender rule. A RIGHT-sourced or tip message is still stored but
                // raises no notification. For example, a RIGHT text message keeps its content as
                // the summary and ends with showNotification false.
                showNotification = false;
            }

            // The notification text is chosen by class type, not by entity class. The class type
            // also decides below which save path runs, or whether the message is dropped.
            String notiContent;
            if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_CHA.getIdentity().equals(customMessageEntity.getClassType())) {
                // A CHA message is expected to be an AssistantMessageEntity. Its title is
                // preferred, and its push content is the fallback when the title is blank.
                AssistantMessageEntity assistant = (AssistantMessageEntity) customMessageEntity;
                notiContent = assistant.getTitle();
                if (Handler_String.isBlank(notiContent)) {
                    notiContent = customMessageEntity.getPushContent();
                }
            } else if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_SYS.getIdentity().equals(customMessageEntity.getClassType())) {
                // A SYS message is expected to be a SystemMessageEntity. Its own notiContent is
                // preferred, with the push content as the fallback.
                SystemMessageEntity systemMessage = (SystemMessageEntity) customMessageEntity;
                notiContent = systemMessage.getNotiContent();
                if (Handler_String.isBlank(notiContent)) {
                    notiContent = customMessageEntity.getPushContent();
                }
            } else if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_REFERRAL.getIdentity().equals(customMessageEntity.getClassType()) ||
                    MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_CONS_DYNAMIC.getIdentity().equals(customMessageEntity.getClassType())) {
                // Referral and consultation-dynamic notices use the push content as it is. If it
                // is blank, saveSystemMsg shows no notification.
                notiContent = customMessageEntity.getPushContent();

            } else if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_NOTIFY.getIdentity().equals(customMessageEntity.getClassType()) ||
                    MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_MYP.getIdentity().equals(customMessageEntity.getClassType()) ||
                    MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_TRIAGE.getIdentity().equals(customMessageEntity.getClassType()) ||
                    MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_GREAT.getIdentity().equals(customMessageEntity.getClassType()) ||
                    MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_OLT.getIdentity().equals(customMessageEntity.getClassType()) ||
                    MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_MYDOC.getIdentity().equals(customMessageEntity.getClassType()) ||
                    MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_CONS.getIdentity().equals(customMessageEntity.getClassType())) {

                // A non-blank push content wins. Otherwise the text is patName, a full-width colon
                // and the summary: patName "A" with summary "hi" gives "A：hi". If either part is
                // blank the text is "", and no notification is built from it.
                if (Handler_String.isBlank(customMessageEntity.getPushContent())) {
                    String patName = (String) customMessageEntity.getRemoteExtension().get("patName");
                    if (!Handler_String.isBlank(patName) &&
                            !Handler_String.isBlank(summary)) {
                        notiContent = patName + "：" + summary;
                    } else {
                        notiContent = "";
                    }
                } else {
                    notiContent = customMessageEntity.getPushContent();
                }

            } else {
                // A class type outside the listed identities is not stored at all. Only the save
                // event is posted.
                EventBus.getDefault().post(new MessageSaveEvent());
                return;
            }

            String classType = customMessageEntity.getClassType();
            // The identity describes the conversation. Its role is the class type, its id is the
            // session id and its owner is the logged-in user. The name, and the patId for patient
            // chats, are filled in by the save path that writes this identity.
            MessageIdentityResDB identityRes = new MessageIdentityResDB();
            identityRes.setRole(classType);
            identityRes.setId(customMessageEntity.getSessionId());
            identityRes.setLogo(null);
            identityRes.setUserId(WellebexUserManager.getInstance().getUsId());
            identityRes.setDcbId(customMessageEntity.getDcbId());

            if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_CHA.getIdentity().equals(classType) ||
                    MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_SYS.getIdentity().equals(classType) ||
                    MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_REFERRAL.getIdentity().equals(classType) ||
                    MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_CONS_DYNAMIC.getIdentity().equals(classType)) {
                // Assistant, system, referral and consultation-dynamic conversations carry patId
                // -1 in place of a patient.
                identityRes.setPatId((long) -1);
                saveSystemMsg(context, classType, notificationManager, customMessageEntity,
                        identityRes, notiContent, isInner);

            } else if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_NOTIFY.getIdentity().equals(classType) ||
                    MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_MYP.getIdentity().equals(classType) ||
                    MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_GREAT.getIdentity().equals(classType) ||
                    MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_TRIAGE.getIdentity().equals(classType) ||
                    MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_OLT.getIdentity().equals(classType) ||
                    MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_MYDOC.getIdentity().equals(classType)) {

                // Patient and doctor conversations go through saveConsMsg, which needs the order
                // id to find or create the row. The chosen summary, notification text and
                // showNotification travel with it.
                saveConsMsg(context, classType, notificationManager, customMessageEntity, identityRes,
                        summary, notiContent, isInner, showNotification);

            } else if (!MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_CONS.getIdentity().equals(classType)) {
                EventBus.getDefault().post(new MessageSaveEvent());
            }
        } catch (Exception e) {
            // An exception thrown synchronously above, including one from saveSystemMsg, stops
            // here. The save event is posted in place of the normal ending.
            EventBus.getDefault().post(new MessageSaveEvent());
        }

    }

    /**
     * 保存V1信息
     */
    private static void saveConsMsg(final Context context, String classType, NotificationManager notificationManager,
                                    BaseCustomMessageEntity customMessageEntity, MessageIdentityResDB identityRes,
                                    String summary, String notiContent, boolean isInner, boolean showNotification) {
        // saveConsMsg has its own catch, so its exceptions never reach the caller's catch.
        // Callbacks of the detail requests run outside both try blocks.
        try {
            // The lookup is by order id and the current user, so the same order stored under
            // another user counts as a new conversation.
            MessageContentResDB msgContent = MessageDataBaseUtils.getContentByOrderId(customMessageEntity.getOrderId(), WellebexUserManager.getInstance().getUsId());
            String orderId = customMessageEntity.getOrderId();
            // Without an order id there is no key to find or create the conversation, so nothing
            // is stored.
            if (Handler_String.isBlank(orderId)) {
                EventBus.getDefault().post(new MessageSaveEvent());
                return;
            }

            // No row exists for this order yet. The conversation is created from server details,
            // so this branch only starts a request and returns, and storing happens in the
            // callback.
            if (null == msgContent) {
                if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_NOTIFY.getIdentity().equals(classType)
                        || MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_GREAT.getIdentity().equals(classType)
                        || MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_TRIAGE.getIdentity().equals(classType)
                        || MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_OLT.getIdentity().equals(classType)) {

                    String consType = null;
                    // The class type picks the consultation type sent with the detail request:
                    // NOTIFY gives Text, TRIAGE gives TRIAGE_CONSULT, GREAT gives GREAT_PAT and
                    // OLT gives Olt.
                    if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_NOTIFY.getIdentity().equals(classType)) {
                        consType = UserEnums.ConsType.Text.getCodeName();
                    } else if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_TRIAGE.getIdentity().equals(classType)) {
                        consType = UserEnums.ConsType.TRIAGE_CONSULT.getCodeName();
                    } else if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_GREAT.getIdentity().equals(classType)) {
                        consType = UserEnums.ConsType.GREAT_PAT.getCodeName();
                    } else if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_OLT.getIdentity().equals(classType)) {
                        consType = UserEnums.ConsType.Olt.getCodeName();
                    }
                    // The shared request flag is raised before the request. Both callbacks clear
                    // it before doing anything else.
                    MessageManager.getInstance().setIsRequestHttp(true);
                    // The order id is parsed to a Long for the request. The listener captures this
                    // method's parameters, which Java allows because none of them is reassigned.
                    ConsultationRequestManager.getConsultDetailRes(context, Long.valueOf(orderId), consType,
                            new IHttpRequestTimeListener<ConsulationDetailRes>() {
                                // 方法实现由热修复框架注册
                                static {
                                    fixHelper.fixfunc(new int[]{910, 911, 912});
                                }

                                @Override
                                public void onFail(String code, String message) {
                                    // Nothing is saved: the request flag is cleared and the save is reported as finished.
                                    MessageManager.getInstance().setIsRequestHttp(false);
                                    EventBus.getDefault().post(new MessageSaveEvent());
                                }

                                @Override
                                public void onSuccess(ConsulationDetailRes consultEntity, List<ConsulationDetailRes> consultList, String message, String total, String serverTime) {
                                    MessageManager.getInstance().setIsRequestHttp(false);
                                    // A null detail stores nothing, but the badge, refresh and
                                    // save events are still posted through postConsMsgSaved. A
                                    // missing sex becomes 0 before it fills the int parameter.
                                    if (consultEntity != null) {
                                        saveCommonMsgMethod(context, customMessageEntity, identityRes, consultEntity.getPatName(), consultEntity.getPatId(),
                                                isInner, summary, consultEntity.getPatPhone(), consultEntity.getPatAge(),
                                                consultEntity.getPatSex() == null ? 0 : consultEntity.getPatSex(), orderId, notiContent, notificationManager, showNotification);
                                    }
                                    postConsMsgSaved(classType);
                                }
                            });

                } else if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_MYP.getIdentity().equals(classType)) {
                    MessageManager.getInstance().setIsRequestHttp(true);
                    // A MYP conversation fetches the patient record by the order id instead. Its
                    // phone number and age string go into the row content.
                    PatientRequestManager.getPatientDetailRes(context, Long.valueOf(orderId),
                            new IHttpRequestListener<PatStoredRes>() {
                                // 方法实现由热修复框架注册
                                static {
                                    fixHelper.fixfunc(new int[]{967, 968, 969});
                                }

                                @Override
                                public void onFail(String code, String message) {
                                    // Nothing is saved: the request flag is cleared and the save is reported as finished.
                                    MessageManager.getInstance().setIsRequestHttp(false);
                                    EventBus.getDefault().post(new MessageSaveEvent());
                                }

                                @Override
                                public void onSuccess(PatStoredRes res, List<PatStoredRes> resList, String message) {
                                    MessageManager.getInstance().setIsRequestHttp(false);
                                    // As in the consultation callback, a null record stores
                                    // nothing but still posts the completion events, and a missing
                                    // sex becomes 0.
                                    if (res != null) {
                                        saveCommonMsgMethod(context, customMessageEntity, identityRes, res.getPatName(), res.getPatId(),
                                                isInner, summary, res.getPatPhoneNo(), res.getPatAgeStr(),
                                                res.getPatSex() == null ? 0 : res.getPatSex(), orderId, notiContent, notificationManager, showNotification);
                                    }
                                    postConsMsgSaved(classType);
                                }
                            });

                } else if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_MYDOC.getIdentity().equals(classType)) {
                    MessageManager.getInstance().setIsRequestHttp(true);
                    String docId = null;
                    // The order id is split into doctor ids, and the one that is not the current
                    // doctor is the peer. For example, ids "12" and "34" with current doctor 12
                    // give docId "34". If neither id matches the current doctor the loop keeps the
                    // last one. If both match, or the split does not give exactly two, docId stays
                    // null.
                    String[] docIds = BridgeUtil.splitD2DReferralId(context, orderId);
                    if (docIds != null && docIds.length == 2) {
                        for (String temp : docIds) {
                            if (!String.valueOf(WellebexDoctorManager.getInstance().getDocId()).equals(temp)) {
                                docId = temp;
                            }
                        }
                    }
                    // No peer was found, so the flag is lowered again and the save ends without
                    // any request or stored row.
                    if (Handler_String.isBlank(docId)) {
                        MessageManager.getInstance().setIsRequestHttp(false);
                        EventBus.getDefault().post(new MessageSaveEvent());
                    } else {
                        AddressBooksRequestManager.getDocDetailRes(context, Long.valueOf(docId),
                                new IHttpRequestListener<ReferralDocDetailRes>() {
                                    // 方法实现由热修复框架注册
                                    static {
                                        fixHelper.fixfunc(new int[]{850, 851, 852});
                                    }

                                    @Override
                                    public void onFail(String code, String message) {
                                        // Nothing is saved: the request flag is cleared and the save is reported as finished.
                                        MessageManager.getInstance().setIsRequestHttp(false);
                                        EventBus.getDefault().post(new MessageSaveEvent());
                                    }

                                    @Override
                                    public void onSuccess(ReferralDocDetailRes docEntity, List<ReferralDocDetailRes> docList, String message) {
                                        MessageManager.getInstance().setIsRequestHttp(false);
                                        // A doctor chat is kept under the other doctor: his id stands where a patient id would.
                                        // A doctor has no phone or age here; they are kept empty, as later messages copy them from the row.
                                        if (docEntity != null) {
                                            saveCommonMsgMethod(context, customMessageEntity, identityRes, docEntity.getDocName(), docEntity.getDocId(),
                                                    isInner, summary, "", "", 0, orderId, notiContent, notificationManager, showNotification);
                                        }
                                        postConsMsgSaved(classType);
                                    }
                                });
                    }
                }
                // Each new-conversation branch returns here. Its save event comes later from a
                // callback, or already came from the no-peer branch.
                return;

            }

            // The conversation exists, so a new message row is appended under the found row's
            // identity id and no identity is saved again.
            final MessageContentResDB message = new MessageContentResDB();
            if (customMessageEntity instanceof TipMessageEntity) {
                // A tip is dated 2000 ms after its own time, so time 1000000 is stored as 1002000.
                // In a date-ordered list it follows a message stamped at the same moment.
                message.setDate(customMessageEntity.getTime() + 2000);
            } else {
                message.setDate(customMessageEntity.getTime());
            }
            message.setIdentityId(msgContent.getIdentityId());
            // A message is stored as unread (0) only when it arrives outside the in-app chat, is
            // not RIGHT-sourced and is not a tip. Every other message is stored as read (1).
            if (!isInner && customMessageEntity.getMessageSourceType() != MessageEnums.MessageSourceType.RIGHT && !(customMessageEntity instanceof TipMessageEntity)) {
                message.setIsRead(0);
            } else {
                message.setIsRead(1);
            }
            message.setUserId(WellebexUserManager.getInstance().getUsId());
            message.setUuId(customMessageEntity.getUuId());

            // patName, phone, patId, age and sex are copied from the found row's content JSON, so
            // they keep whatever the earlier save put there. Only abstractxt takes the new
            // summary.
            BaseJSONObject contentJson = new BaseJSONObject();
            BaseJSONObject jsonObject = new BaseJSONObject(msgContent.getContent());
            contentJson.put("patName", jsonObject.get("patName"));
            contentJson.put("phone", jsonObject.get("phone"));
            contentJson.put("patId", jsonObject.get("patId"));
            contentJson.put("abstractxt", summary);
            contentJson.put("age", jsonObject.get("age"));
            contentJson.put("sex", jsonObject.get("sex"));
            message.setContent(contentJson.toString());


            message.setSummary(summary);
            message.setConsId(orderId);
            // A RIGHT-sourced message marks the row as replied, and any other marks it as new
            // news.
            if (customMessageEntity.getMessageSourceType() == MessageEnums.MessageSourceType.RIGHT) {
                message.setContentState(MessageEnums.MessageContentStateEnum.MESSAGE_STATE_REPLY_ALREADY.getCode());
            } else {
                message.setContentState(MessageEnums.MessageContentStateEnum.MESSAGE_STATE_NEW_NEWS.getCode());
            }
            // Audio starts as not played (0), and every other type counts as played (1).
            if (customMessageEntity instanceof AudioMessageEntity) {
                message.setIsPlay(0);
            } else {
                message.setIsPlay(1);
            }
            MessageDataBaseUtils.saveMessageContentRes(message);

            // updateMsgState runs for in-app or RIGHT-sourced messages. These are the cases stored
            // as read above, apart from tips.
            if (isInner || customMessageEntity.getMessageSourceType() == MessageEnums.MessageSourceType.RIGHT) {
                MessageDataBaseUtils.updateMsgState(msgContent.getIdentityId());
            }
            Intent receiverIntent = new Intent(MessageActionContants.ACTION_MESSAGE_BRINGTOFRONT_RECEIVER_A1.val());
            // Only this app's receiver (MessageBringToFrontReceiver) takes the tap.
            receiverIntent.setPackage(context.getPackageName());
            // Request code 0 and the same action make this match any earlier PendingIntent built
            // by these methods. FLAG_UPDATE_CURRENT then replaces that intent's extras with the
            // ones set here.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, receiverIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            // A notification needs a non-blank text and showNotification. Sender and tip messages
            // were already switched off by the caller.
            if (!Handler_String.isBlank(notiContent) && showNotification) {
                MessageNotificationUtils.showNotification(context, notificationManager, notiContent, pendingIntent);
            }

            // The badge event names the conversation's class type. postConsMsgSaved reaches the
            // same result by looping over the enum.
            if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_MYP.getIdentity().equals(classType)) {
                EventBus.getDefault().post(new MessageBadgeEvent(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_MYP));
            } else if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_NOTIFY.getIdentity().equals(classType)) {
                EventBus.getDefault().post(new MessageBadgeEvent(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_NOTIFY));
            } else if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_GREAT.getIdentity().equals(classType)) {
                EventBus.getDefault().post(new MessageBadgeEvent(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_GREAT));
            } else if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_TRIAGE.getIdentity().equals(classType)) {
                EventBus.getDefault().post(new MessageBadgeEvent(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_TRIAGE));
            } else if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_OLT.getIdentity().equals(classType)) {
                EventBus.getDefault().post(new MessageBadgeEvent(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_OLT));
            } else if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_MYDOC.getIdentity().equals(classType)) {
                EventBus.getDefault().post(new MessageBadgeEvent(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_MYDOC));
            }

            // After the row is written, the consultation list refresh is posted, then the save
            // event.
            EventBus.getDefault().post(new MessageConsulatingRefreshEvent());

            EventBus.getDefault().post(new MessageSaveEvent());
        } catch (Exception e) {
            // An exception on this path is not passed on. The save event is posted and the method
            // returns normally.
            EventBus.getDefault().post(new MessageSaveEvent());
        }
    }


    /**
     * Stores a CHA, SYS, REFERRAL or CONS_DYNAMIC message under a conversation named by a
     * localized label. The identity is saved first and its id keys the message row. A tap intent
     * is then built, with extras and side events that depend on the message class, and the
     * notification follows the entity's own isShowNotification.
     */
    private static void saveSystemMsg(Context context, String classType, NotificationManager notificationManager, BaseCustomMessageEntity customMessageEntity, MessageIdentityResDB identityRes, String notiContent, boolean isInner) {
        if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_CHA.getIdentity().equals(classType)) {
            identityRes.setName(context.getResources().getString(R.string.wellebex_message_assistant));
        } else if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_SYS.getIdentity().equals(classType)) {
            identityRes.setName(context.getResources().getString(R.string.wellebex_message_system));
        } else if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_REFERRAL.getIdentity().equals(classType)) {
            identityRes.setName(context.getResources().getString(R.string.wellebex_message_referral_dynamic));
        } else if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_CONS_DYNAMIC.getIdentity().equals(classType)) {
            identityRes.setName(context.getResources().getString(R.string.wellebex_message_cons_dynamic));
        }
        // saveMessageIdentityRes returns the conversation's id, or -1 when none was saved. With -1
        // no message row is written, but the steps after this block still run.
        int messageIdentityId = MessageDataBaseUtils.saveMessageIdentityRes(identityRes);
        if (-1 != messageIdentityId) {
            MessageContentResDB message = new MessageContentResDB();
            message.setDate(customMessageEntity.getTime());
            message.setIdentityId(messageIdentityId);
            // The same read rule applies as for patient conversations, without the tip exception.
            // In-app or RIGHT-sourced messages are read (1), and all others are unread (0).
            if (!isInner && customMessageEntity.getMessageSourceType() != MessageEnums.MessageSourceType.RIGHT) {
                message.setIsRead(0);
            } else {
                message.setIsRead(1);
            }
            message.setIsPlay(1);
            message.setUserId(WellebexUserManager.getInstance().getUsId());
            message.setUuId(customMessageEntity.getUuId());
            // These rows take the NONE content state, unlike patient conversations, which use
            // REPLY_ALREADY or NEW_NEWS.
            message.setContentState(MessageEnums.MessageContentStateEnum.MESSAGE_STATE_NONE.getCode());
            // The content is the entity's own JSON and the summary is its abstractxt. Each branch
            // needs the class type and the entity class to agree, otherwise both stay unset.
            if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_CHA.getIdentity().equals(classType) &&
                    (customMessageEntity instanceof AssistantMessageEntity)) {
                AssistantMessageEntity assistant = (AssistantMessageEntity) customMessageEntity;
                message.setContent(assistant.toJson().toString());
                message.setSummary(assistant.getAbstractxt());
            } else if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_SYS.getIdentity().equals(classType) &&
                    (customMessageEntity instanceof SystemMessageEntity)) {
                SystemMessageEntity systemMessage = (SystemMessageEntity) customMessageEntity;
                message.setContent(systemMessage.toJson().toString());
                message.setSummary(systemMessage.getAbstractxt());
            } else if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_REFERRAL.getIdentity().equals(classType) &&
                    (customMessageEntity instanceof ReferralDynamicMessageEntity)) {
                ReferralDynamicMessageEntity dynamicMsg = (ReferralDynamicMessageEntity) customMessageEntity;
                message.setContent(dynamicMsg.toJson().toString());
                message.setSummary(dynamicMsg.getAbstractxt());
            } else if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_CONS_DYNAMIC.getIdentity().equals(classType) &&
                    (customMessageEntity instanceof ConsDynamicMessageEntity)) {
                ConsDynamicMessageEntity dynamicMsg = (ConsDynamicMessageEntity) customMessageEntity;
                message.setContent(dynamicMsg.toJson().toString());
                message.setSummary(dynamicMsg.getAbstractxt());
            }

            // Pay-success messages under REFERRAL and CONS_DYNAMIC get no message row. Their
            // identity is still saved above, and they only drive the top-activity check further
            // down.
            if (!(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_REFERRAL.getIdentity().equals(classType)
                    && customMessageEntity instanceof ReferralPaySuccessMessageEntity)
                    && !(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_CONS_DYNAMIC.getIdentity().equals(classType)
                    && customMessageEntity instanceof ConsPaySuccessMessageEntity)) {
                MessageDataBaseUtils.saveMessageContentRes(message);
            }
        }
        // updateMsgState uses the id from the identity save, for in-app or RIGHT-sourced messages.
        if (isInner || customMessageEntity.getMessageSourceType() == MessageEnums.MessageSourceType.RIGHT) {
            MessageDataBaseUtils.updateMsgState(messageIdentityId);
        }
        Intent receiverIntent = new Intent(MessageActionContants.ACTION_MESSAGE_BRINGTOFRONT_RECEIVER_A1.val());
        // Only this app's receiver (MessageBringToFrontReceiver) takes the tap.
        receiverIntent.setPackage(context.getPackageName());
        // A referral dynamic puts the class type, the transfer direction and its rtId and rrId on
        // the tap intent.
        if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_REFERRAL.getIdentity().equals(classType)
                && customMessageEntity instanceof ReferralDynamicMessageEntity) {
            ReferralDynamicMessageEntity referralMsg = (ReferralDynamicMessageEntity) customMessageEntity;
            receiverIntent.putExtra("classType", classType);
            receiverIntent.putExtra("transDirection", referralMsg.getTransDirection());
            receiverIntent.putExtra("rtId", referralMsg.getRtId());
            receiverIntent.putExtra("rrId", referralMsg.getRrId());
            // An open referral detail reloads, its timeline with it.
            EventBus.getDefault().post(new ReferralOutDetailRefreshEvent());
            EventBus.getDefault().post(new ReferralInDetailRefreshEvent());
        } else if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_CONS_DYNAMIC.getIdentity().equals(classType)
                && customMessageEntity instanceof ConsDynamicMessageEntity) {
            // A consultation dynamic puts the class type, the consultation direction and its ctId
            // and ctrId on the tap intent, then posts GroupConsultEvent.
            ConsDynamicMessageEntity referralMsg = (ConsDynamicMessageEntity) customMessageEntity;
            receiverIntent.putExtra("classType", classType);
            receiverIntent.putExtra("consDirection", referralMsg.getConsDirection());
            receiverIntent.putExtra("ctId", referralMsg.getCtId());
            receiverIntent.putExtra("ctrId", referralMsg.getCtrId());
            EventBus.getDefault().post(new GroupConsultEvent());
        } else if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_REFERRAL.getIdentity().equals(classType)
                && customMessageEntity instanceof ReferralPaySuccessMessageEntity) {
            // getRunningTasks(1) asks for the top task only. If its top activity's class name
            // contains the pay-screen name from resources, a PaySuccessEvent is posted, with one
            // code for referral and another for consultation.
            ActivityManager m = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ComponentName cn = m.getRunningTasks(1).get(0).topActivity;
            String activity = context.getString(R.string.wellebex_cons_group_pay_activity);
            if (cn.getClassName().contains(activity)) {
                PaySuccessEvent paySuccessEvent = new PaySuccessEvent(1002);
                EventBus.getDefault().post(paySuccessEvent);
            }
        } else if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_CONS_DYNAMIC.getIdentity().equals(classType)
                && customMessageEntity instanceof ConsPaySuccessMessageEntity) {
            ActivityManager m = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ComponentName cn = m.getRunningTasks(1).get(0).topActivity;
            String activity = context.getString(R.string.wellebex_cons_group_pay_activity);
            if (cn.getClassName().contains(activity)) {
                PaySuccessEvent paySuccessEvent = new PaySuccessEvent(2001);
                EventBus.getDefault().post(paySuccessEvent);
            }
        }

        // This shares request code 0 and the action with the other save paths, so
        // FLAG_UPDATE_CURRENT leaves the latest extras on the one shared PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, receiverIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // Unlike the other save paths, the notification here depends on the entity's
        // isShowNotification and not on the sender rule in saveCustomMessage.
        if (!Handler_String.isBlank(notiContent) && customMessageEntity.isShowNotification()) {
            MessageNotificationUtils.showNotification(context, notificationManager, notiContent, pendingIntent);
        }
        // These conversations post MessageListRefreshEvent rather than the consultation refresh,
        // followed by the save event.
        EventBus.getDefault().post(new MessageListRefreshEvent());

        EventBus.getDefault().post(new MessageSaveEvent());
    }

    /**
     * Creates a patient or doctor conversation from fetched details and writes its message row.
     * The name, phone, patId, age and sex kept in the row's content JSON are what saveConsMsg
     * copies for later messages in the same order. It posts no events itself, and its callers
     * follow it with postConsMsgSaved.
     */
    private static void saveCommonMsgMethod(Context context, BaseCustomMessageEntity customMessageEntity, MessageIdentityResDB identityRes,
                                            String name, Long patId, boolean isInner, String summary, String phone,
                                            String age, int sex, String orderId, String notiContent,
                                            NotificationManager notificationManager, boolean showNotification) {
        identityRes.setName(name);
        identityRes.setPatId(patId);
        // -1 means the identity was not saved. In that case no row is written, no state is updated
        // and no notification is shown.
        int messageIdentityId = MessageDataBaseUtils.saveMessageIdentityRes(identityRes);
        if (-1 != messageIdentityId) {
            MessageContentResDB message = new MessageContentResDB();
            message.setDate(customMessageEntity.getTime());
            message.setIdentityId(messageIdentityId);
            // A message is unread (0) only when it arrives outside the in-app chat and is not
            // RIGHT-sourced. Otherwise it is stored as read (1).
            if (!isInner && customMessageEntity.getMessageSourceType() != MessageEnums.MessageSourceType.RIGHT) {
                message.setIsRead(0);
            } else {
                message.setIsRead(1);
            }
            message.setUserId(WellebexUserManager.getInstance().getUsId());
            message.setUuId(customMessageEntity.getUuId());

            // The content keys match the ones saveConsMsg reads back. In a doctor chat, patName
            // holds the doctor's name, patId the doctor's id, and phone and age are empty strings.
            BaseJSONObject contentJson = new BaseJSONObject();
            contentJson.put("patName", name);
            contentJson.put("phone", phone);
            contentJson.put("patId", patId);
            contentJson.put("abstractxt", summary);
            contentJson.put("age", age);
            contentJson.put("sex", sex);
            message.setContent(contentJson.toString());

            message.setSummary(summary);
            message.setConsId(orderId);
            // A RIGHT-sourced message marks the row as replied, and any other as new news, as on
            // the existing-row path.
            if (customMessageEntity.getMessageSourceType() == MessageEnums.MessageSourceType.RIGHT) {
                message.setContentState(MessageEnums.MessageContentStateEnum.MESSAGE_STATE_REPLY_ALREADY.getCode());
            } else {
                message.setContentState(MessageEnums.MessageContentStateEnum.MESSAGE_STATE_NEW_NEWS.getCode());
            }
            if (customMessageEntity instanceof AudioMessageEntity) {
                message.setIsPlay(0);
            } else {
                message.setIsPlay(1);
            }
            MessageDataBaseUtils.saveMessageContentRes(message);

            // updateMsgState is called with the new identity id for in-app or RIGHT-sourced
            // messages.
            if (isInner || customMessageEntity.getMessageSourceType() == MessageEnums.MessageSourceType.RIGHT) {
                MessageDataBaseUtils.updateMsgState(messageIdentityId);
            }
            Intent receiverIntent = new Intent(MessageActionContants.ACTION_MESSAGE_BRINGTOFRONT_RECEIVER_A1.val());
            // Only this app's receiver (MessageBringToFrontReceiver) takes the tap.
            receiverIntent.setPackage(context.getPackageName());
            // This uses the same shared request code 0 and FLAG_UPDATE_CURRENT as the other save
            // paths.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, receiverIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            // The showNotification passed in has already been cleared for sender, tip and
            // end-of-call messages.
            if (!Handler_String.isBlank(notiContent) && showNotification) {
                MessageNotificationUtils.showNotification(context, notificationManager, notiContent, pendingIntent);
            }
        }
    }

    /**
     * After a consultation message was saved from fetched details: the badge of its class type,
     * the consultation lists and the save waiters are told.
     */
    private static void postConsMsgSaved(String classType) {
        // The class type is matched by identity string. If no enum value matches, no badge is
        // posted, and each value whose identity equals it posts one.
        for (MessageEnums.MessageIdentityEnum identity : MessageEnums.MessageIdentityEnum.values()) {
            if (identity.getIdentity().equals(classType)) {
                EventBus.getDefault().post(new MessageBadgeEvent(identity));
            }
        }
        EventBus.getDefault().post(new MessageConsulatingRefreshEvent());
        EventBus.getDefault().post(new MessageSaveEvent());
    }

    /**
     * Opens the incoming video call screen when openVideo is true, the entity is not null, and
     * neither the chat screen nor the calling screen is open. When openVideo is false it closes
     * the calling screen if it exists. Screens are looked up in the core ActivityManager by keys
     * read from string resources.
     */
    public static void operationVideo(Context context, boolean openVideo, VideoInNoticeMessageEntity videoEntity) {

        if (openVideo) {
            // With openVideo true and a null entity, nothing happens.
            if (null != videoEntity) {
                com.wellebex.core.manager.ActivityManager activityManager = com.wellebex.core.manager.ActivityManager.getActivityManager();
                String chatActivityKey = context.getString(R.string.wellebex_multimedia_chat_activity);
                String callingActivityKey = context.getString(R.string.wellebex_multimedia_video_calling_activity);
                if (!activityManager.isActivityExist(chatActivityKey)
                        && !activityManager.isActivityExist(callingActivityKey)) {
                    // The screen is started by action and limited to this app's package.
                    // FLAG_ACTIVITY_NEW_TASK allows the start from a non-Activity context, and
                    // SINGLE_TOP reuses the screen if it is already on top.
                    Intent intent = new Intent(OnlinetreatActionContants.ACTION_ONLINETREAT_CALLING_A1.val());
                    intent.setPackage(context.getPackageName());
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
                            | Intent.FLAG_ACTIVITY_NEW_TASK);

                    intent.putExtra("docLogo", videoEntity.getHeadPhoto());
                    intent.putExtra("docName", videoEntity.getDocName());
                    intent.putExtra("docTitle", videoEntity.getMediLevelName());
                    intent.putExtra("hosName", videoEntity.getHosName());
                    // patName and patId are filled with the logged-in doctor's name and id, not a
                    // patient's.
                    intent.putExtra("patName", WellebexDoctorManager.getInstance().getDocName());
                    intent.putExtra("patId", WellebexDoctorManager.getInstance().getDocId());
                    intent.putExtra("consId", videoEntity.getOrderId());
                    intent.putExtra("videoKey", videoEntity.getKey());
                    intent.putExtra("roomNo", videoEntity.getRoomNo());
                    intent.putExtra("classType", videoEntity.getClassType());
                    intent.putExtra("sessionId", videoEntity.getSessionId());
                    // The RECEIVE source flag marks this start as the receiving side of the call.
                    intent.putExtra("videoSourceFlag", VideoEnums.VideoSourceFlag.RECEIVE.getCode());
                    context.startActivity(intent);
                }
            }
        } else {
            // Closing ignores videoEntity. finish runs only when the calling screen is found by
            // its key.
            com.wellebex.core.manager.ActivityManager activityManager = com.wellebex.core.manager.ActivityManager.getActivityManager();
            String activityKey = context.getString(R.string.wellebex_multimedia_video_calling_activity);
            if (activityManager.isActivityExist(activityKey)) {
                activityManager.finish(activityKey);
            }
        }
    }

}
