/*
 * Builds a lookup from a string key, the event number in decimal followed by a message identity
 * string, to the entity class that a custom message's data is read into. It then uses that lookup
 * to turn an incoming message into an instance of the class. A static initializer fills one shared
 * HashMap when the class is first used. A loop registers the same event codes under each of seven
 * identities, and a few more entries pair single identities with events 1000, 700 and 750.
 * parserCustomMessage builds the same key from its arguments and looks up the class. It either
 * parses the JSON data into that class or, with no data, creates an empty instance.
 */
package com.wellebex.multimedia.a1.parser.mapping;

import com.alibaba.fastjson.JSON;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.multimedia.a1.entity.im.AssistantMessageEntity;
import com.wellebex.multimedia.a1.entity.im.ChatHistoryMessageEntity;
import com.wellebex.multimedia.a1.entity.im.CheckMessageEntity;
import com.wellebex.multimedia.a1.entity.im.CommonNoticeMessageEntity;
import com.wellebex.multimedia.a1.entity.im.ConsCanSubReportMessageEntity;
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
import com.wellebex.multimedia.a1.entity.im.PatEducationArticleEntity;
import com.wellebex.multimedia.a1.entity.im.PatientDeleteMessageEntity;
import com.wellebex.multimedia.a1.entity.im.PatientMessageEntity;
import com.wellebex.multimedia.a1.entity.im.PrescriptionDemoMessageEntity;
import com.wellebex.multimedia.a1.entity.im.PrescriptionOldMessageEntity;
import com.wellebex.multimedia.a1.entity.im.ReferralDynamicMessageEntity;
import com.wellebex.multimedia.a1.entity.im.ReferralPaySuccessMessageEntity;
import com.wellebex.multimedia.a1.entity.im.SchedulingMessageEntity;
import com.wellebex.multimedia.a1.entity.im.SystemMessageEntity;
import com.wellebex.multimedia.a1.entity.im.TreatmentEndingMessageEntity;
import com.wellebex.multimedia.a1.entity.im.TreatmentEndingResponseEntity;
import com.wellebex.multimedia.a1.entity.im.TriageMessageEntity;
import com.wellebex.multimedia.a1.entity.im.VideoBreakMessageEntity;
import com.wellebex.multimedia.a1.entity.im.VideoCancelMessageEntity;
import com.wellebex.multimedia.a1.entity.im.VideoFinishEntity;
import com.wellebex.multimedia.a1.entity.im.VideoInNoticeMessageEntity;
import com.wellebex.multimedia.a1.entity.im.VideoOverTimeMessageEntity;
import com.wellebex.multimedia.a1.entity.im.VideoRefuseMessageEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 自定义消息的解析字典
 */
public class CustomMessageParserMapping {
    /**
     * Shared by every caller and written only in the static block. A lookup needs the exact
     * string, and String.valueOf(int) never writes leading zeros, so keys must be registered
     * without them. HashMap.put replaces the value of an equal key, so if two lines build the same
     * key, the later one wins.
     */
    private static HashMap<String, Class<? extends BaseCustomMessageEntity>> messageParserMap = new HashMap<>();
    static {
        // Identities that receive the whole shared set of event codes. Identities left out of this
        // list get only the entries added after the loop.
        List<String> classTypeList = new ArrayList<>();
        classTypeList.add(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_NOTIFY.getIdentity());
        classTypeList.add(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_MYP.getIdentity());
        classTypeList.add(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_GREAT.getIdentity());
        classTypeList.add(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_TRIAGE.getIdentity());
        classTypeList.add(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_OLT.getIdentity());
        classTypeList.add(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_MYDOC.getIdentity());
        classTypeList.add(MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_CONS.getIdentity());
        // Every listed identity gets the same event-to-class pairs. For example, event 7004 with
        // the MYP identity and with the CONS identity both build keys starting "7004", and both
        // resolve to PrescriptionDemoMessageEntity.
        for (String classType : classTypeList) {
            //诊疗结束
            messageParserMap.put("110" + classType, TreatmentEndingMessageEntity.class);
            //诊疗结束评价
            messageParserMap.put("112" + classType, TreatmentEndingResponseEntity.class);
            //预约通知
            messageParserMap.put("170" + classType, SchedulingMessageEntity.class);
            messageParserMap.put("205" + classType, ConsummatePatMessageEntity.class);
            messageParserMap.put("206" + classType, ConsummatePatSuccessMessageEntity.class);
            messageParserMap.put("207" + classType, ConsPrescriptionMessageEntity.class);
            //删除患者
            messageParserMap.put("301" + classType, PatientDeleteMessageEntity.class);
            messageParserMap.put("401" + classType, PatientMessageEntity.class);
            //聊天记录
            messageParserMap.put("402" + classType, ChatHistoryMessageEntity.class);
            //点评意见
            messageParserMap.put("751" + classType, ConsOpinionMessageEntity.class);
            //上传报告
            messageParserMap.put("752" + classType, ConsReportMessageEntity.class);
            //系统消息
            messageParserMap.put("753" + classType, ConsSystemMessageEntity.class);
            //会诊超时
            messageParserMap.put("754" + classType, ConsOverTimeMessageEntity.class);
            //会诊可提交报告
            messageParserMap.put("755" + classType, ConsCanSubReportMessageEntity.class);
            //会诊结束
            messageParserMap.put("1001" + classType, ConsulationEndingMessageEntity.class);
            //宣教推送
            messageParserMap.put("2100" + classType, PatEducationArticleEntity.class);
            //视频-主叫
            messageParserMap.put("5001" + classType, VideoInNoticeMessageEntity.class);
            //视频-主叫取消
            messageParserMap.put("5002" + classType, VideoCancelMessageEntity.class);
            //视频通话-超时
            messageParserMap.put("5003" + classType, VideoOverTimeMessageEntity.class);
            //视频-拒绝
            messageParserMap.put("5005" + classType, VideoRefuseMessageEntity.class);
            //视频-断线
            messageParserMap.put("5006" + classType, VideoBreakMessageEntity.class);
            //视频-结束
            messageParserMap.put("5007" + classType, VideoFinishEntity.class);
            //群组
            messageParserMap.put("6001" + classType, GroupMessageEntity.class);
            /*分诊*/
            messageParserMap.put("6006" + classType, TriageMessageEntity.class);
            /*普通通知消息*/
            messageParserMap.put("6007" + classType, CommonNoticeMessageEntity.class);
            /*检查申请*/
            messageParserMap.put("7001" + classType, CheckMessageEntity.class);
            /*检验申请*/
            messageParserMap.put("7002" + classType, InspectionMessageEntity.class);
            /*病历*/
            messageParserMap.put("7003" + classType, DocumentMessageEntity.class);
            /*开处方*/
            messageParserMap.put("7004" + classType, PrescriptionDemoMessageEntity.class);
            /*老处方*/
            messageParserMap.put("7005" + classType, PrescriptionOldMessageEntity.class);
        }
        //助手消息
        messageParserMap.put("1000" + MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_CHA.getIdentity(), AssistantMessageEntity.class);
        //系统消息
        messageParserMap.put("1000" + MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_SYS.getIdentity(), SystemMessageEntity.class);
        //转诊动态
        messageParserMap.put("1000" + MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_REFERRAL.getIdentity(), ReferralDynamicMessageEntity.class);
        //会诊动态
        messageParserMap.put("1000" + MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_CONS_DYNAMIC.getIdentity(), ConsDynamicMessageEntity.class);
        //转诊支付完成
        messageParserMap.put("700" + MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_REFERRAL.getIdentity(), ReferralPaySuccessMessageEntity.class);
        //会诊支付完成
        messageParserMap.put("750" + MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_CONS_DYNAMIC.getIdentity(), ConsPaySuccessMessageEntity.class);
    }

    /**
     * Key example: event 5001 gives "5001", the identity is appended, and the entry found is
     * VideoInNoticeMessageEntity. Non-null data is then parsed into that class. Any exception is
     * caught and discarded, so a failure shows only as a null return.
     */
    public static BaseCustomMessageEntity parserCustomMessage(String classType, int event, String data) {
        // Stays null on every path that does not finish an assignment, so callers must handle a
        // null result.
        BaseCustomMessageEntity result = null;
        try {
            // A null classType skips both branches and returns null without throwing.
            if (classType != null) {
                if (data == null) {
                    // With no data, an unregistered key makes get return null, and calling
                    // newInstance on it throws a NullPointerException, which the catch turns into
                    // a null result. A registered class needs an accessible no-argument
                    // constructor. The new entity holds only default field values.
                    result = messageParserMap.get(String.valueOf(event) + classType).newInstance();
                }else{
                    // fastjson fills the fields of the class found for the key from the JSON text
                    // in data.
                    result = JSON.parseObject(data, messageParserMap.get(String.valueOf(event) + classType));
                }
            }
        }catch (Exception e){

        }
        // Either the new entity or null, with no sign of which step failed.
        return result;
    }
}
