/*
 * Groups message-related enums: the on-screen side of a message, message identity strings with
 * consultation types, content state codes, and consultation status and end-type strings. Each enum
 * is a fixed table in which every constant stores its constructor values and returns them through
 * getters. Nothing in this file maps a string or number back to a constant.
 */
package com.wellebex.bridge.enums;

/**
 * 消息相关枚举
 */
public class MessageEnums {

    /**
     * Carries no explicit code, so its only numeric form is ordinal(): LEFT 0, CENTER 1 and RIGHT
     * 2; reordering the constants changes those numbers.
     */
    public enum MessageSourceType {
        LEFT,  // 左边消息，服务器传来，字符串带System、Triage、Notify的，全部是左边消息
        CENTER, // 中间消息，服务器传来
        RIGHT // 右边消息，自己发出去的消息，fromMsgid==myId
    }

    /**
     * 消息类型identity
     */
    public enum MessageIdentityEnum {
        /**
         * Identity strings are not always the constant's suffix; for example,
         * MESSAGE_IDENTITY_NOTIFY maps to "NML". A constant without a consultation type holds an
         * empty string rather than null.
         */
        MESSAGE_IDENTITY_SYS("SYS", ""), // 系统消息
        MESSAGE_IDENTITY_CHA("CHA", ""), // 消息 单聊
        MESSAGE_IDENTITY_NOTIFY("NML", ""), // 消息 群组
        MESSAGE_IDENTITY_OLT("OLT", "OLT"), // 在线问诊
        MESSAGE_IDENTITY_MYP("MYP", ""), // 我的患者
        MESSAGE_IDENTITY_TRIAGE("TRIAGE", "TRIAGE_CONSULT"), // 预检问诊
        MESSAGE_IDENTITY_GREAT("GREAT", "GREAT_PAT"), // 我点赞我的
        MESSAGE_IDENTITY_MYDOC("MYDOC", ""), // 查询医生处方单
        /**
         * REFERRAL and CONS_DYNAMIC share the consType "COOPERATION", so consType alone does not
         * identify one constant.
         */
        MESSAGE_IDENTITY_REFERRAL("REFERRAL", "COOPERATION"), // 我的转诊
        MESSAGE_IDENTITY_CONS("CONS", ""),// 会诊消息
        MESSAGE_IDENTITY_CONS_DYNAMIC("CONS_DYNAMIC", "COOPERATION"); // 转诊会诊动态-跳详情

        private String identity;

        private String consType;

        MessageIdentityEnum(String identity, String consType) {
            this.identity = identity;
            this.consType = consType;
        }

        public String getIdentity() {
            return this.identity;
        }

        public String getConsType() {
            return this.consType;
        }
    }

    /**
     * app消息拓展状态
     * 0 正常 1新消息（灰条）2新资讯（弹框）3已回复 4问诊结束
     */
    public enum MessageContentStateEnum {
        /**
         * Codes run from 0 to 4 in declaration order, so each code equals the constant's ordinal.
         */
        MESSAGE_STATE_NONE(0), // 正常
        MESSAGE_STATE_NEW_ORDER(1), // 新消息（灰条）
        MESSAGE_STATE_NEW_NEWS(2), // 新资讯（弹框）
        MESSAGE_STATE_REPLY_ALREADY(3), // 已回复
        MESSAGE_STATE_OVER(4);  // 问诊结束

        private int code;

        MessageContentStateEnum(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }
    }

    /**
     * 会诊状态 枚举
     */
    public enum ConsulationStatusEnum {
        /**
         * Each status string matches its constant name exactly.
         */
        NEW("NEW"), // 新建
        CONSULTING("CONSULTING"), //    接诊中
        FINISH("FINISH"), //    关闭会诊
        EXPIRED("EXPIRED"), //    超时关闭
        EXC_CLOSE("EXC_CLOSE"), //    异常关闭
        END("END"); //    关闭(看到别人关闭了)

        ConsulationStatusEnum(String status) {
            this.status = status;
        }

        private String status;

        public String getStatus() {
            return this.status;
        }
    }

    /**
     * 会诊结束枚举
     */
    public enum ConsEndType {
        /**
         * FINISH and EXPIRED also appear in ConsulationStatusEnum with the same strings, so a bare
         * string does not show which enum it came from.
         */
        FINISH("FINISH"), // 已完成
        NOT_SYMPTOMATIC("NOT_SYMPTOMATIC"), // 症状已缓解
        MISSING_DATA("MISSING_DATA"), // 资料缺失
        COMPLEX("COMPLEX"), // 病情复杂，交于医生处理
        EXPIRED("EXPIRED"), // 长时间无应答
        POOL_IN("POOL_IN"), // 会诊已入池
        REJECT("REJECT"); // 拒绝

        private String status;

        ConsEndType(String status) {
            this.status = status;
        }

        public String getStatus() {
            return this.status;
        }
    }
}
