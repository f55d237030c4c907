/*
 * Groups user-side enums: step numbers for the bank-card binding and registration or password
 * flows, account status strings, consultation business types and user business codes. ConsType is
 * the only enum with lookups. Those lookups convert between its int codes and its codeName strings
 * in both directions, each by a linear scan over values().
 */
package com.wellebex.bridge.enums;

import android.text.TextUtils;

/**
 * 根据业务模块分布文件
 */
public class UserEnums {

    /**
     * 绑定银行卡流程步骤
     */
    public enum BindBankCardFlowStep {

        /**
         * Steps are numbered 0, 1 and 2 in flow order, matching the ordinals.
         */
        BindBankCard(0),
        InputBankCard(1),
        BindSuccess(2),
        ;

        private int code;

        private BindBankCardFlowStep(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }
    }

    /**
     * 找回密码注册流程
     */
    public enum RegForpswFlowStep {

        /**
         * Steps are numbered 0 to 2 in flow order, matching the ordinals.
         */
        InputPhone(0),
        SendSms(1),
        SetPassword(2);

        private int code;

        private RegForpswFlowStep(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }
    }

    /**
     * Each status string equals its constant name.
     */
    public enum DcbStatus {

        NOTHING("NOTHING"), // 无
        NORMAL("NORMAL"), // 正常
        PAUSE("PAUSE"), // 暂停
        STOPPED("STOPPED"), // 停止
        FREEZE("FREEZE"); // 冻结

        private String status;

        DcbStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return this.status;
        }

    }

    /**
     * 会诊业务类型
     */
    public enum ConsType {
        /**
         * Codes skip 5, so getNameByCode(5) returns null. Several codeName strings differ from the
         * constant names: Text is "PHOTO_TEXT", Tel is "TELEPHONE", Vedio is "VIDEO" and
         * PERSONALIZED_SERVICE is "PERSONAL_SERVICE".
         */
        Text(1, "PHOTO_TEXT"),
        Tel(2, "TELEPHONE"),     // 电话
        Vedio(3, "VIDEO"), // 视频
        Olt(4, "OLT"), // 在线
        TRIAGE_CONSULT(6, "TRIAGE_CONSULT"), // 分诊会诊
        GREAT_PAT(7, "GREAT_PAT"), // 好医生成团
        SEND_GROUP_MSG(8, "SEND_GROUP_MSG"), // 创建群聊天
        PERSONALIZED_SERVICE(9, "PERSONAL_SERVICE"), // 定制服务
        REVISIT(10, "REVISIT"), // 复诊
        COOPERATION(11, "COOPERATION"), // 转诊
        EDUCATIONN(12, "EDUCATIONN"), // 健康宣教
        PAT_MANAGEMENT(13, "PAT_MANAGEMENT"), // 患者管理
        CONS(14, "CONS"), // 会诊
        DOC_CHAT(15, "DOC_CHAT"), // 医生会诊
        MEDICINE(16, "MEDICINE"), // 购药处方
        ;
        private int code;

        private String codeName;

        private ConsType(int code, String codeName) {
            this.code = code;
            this.codeName = codeName;
        }

        public int getCode() {
            return code;
        }

        public String getCodeName() {
            return codeName;
        }

        /**
         * 根据名称取得code，名称为空或未找到时返回-1
         */
        public static int getCodeByName(String name) {

            // A null or empty name skips the scan and falls through to -1; matching is exact and
            // case-sensitive, so "video" returns -1 while "VIDEO" returns 3.
            if (!TextUtils.isEmpty(name)) {
                ConsType[] types = ConsType.values();
                for (ConsType type : types) {
                    // codeName is the receiver of equals, so the caller's name is only passed as
                    // the argument; the first match in declaration order wins, and no two
                    // constants share a codeName.
                    if (type.codeName.equals(name)) {
                        return type.code;
                    }
                }
            }
            return -1;
        }


        /**
         * Scans values() for the first constant whose code equals code; for example, 11 returns
         * "COOPERATION", while an unused code such as 0 or 5 returns null, so the result needs a
         * null check before use.
         */
        public static String getNameByCode(int code) {

            ConsType[] types = ConsType.values();
            for (ConsType type : types) {
                if (type.code == code) {
                    return type.codeName;
                }
            }
            return null;
        }
    }

    /**
     * 用户业务类型枚举号
     */
    public enum UserBizType {

        /**
         * Codes run from 1 to 11 in declaration order, each one above the ordinal.
         */
        DocSummary(1), DocGoodAt(2), ModifyPwd(3), Register(4), Forget(5), UseHelp(6), Statement(7), BindCard(8),
        Withdraw(9), Agreement(10), PUBLISH(11);
        private int code;

        private UserBizType(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }
    }

}
