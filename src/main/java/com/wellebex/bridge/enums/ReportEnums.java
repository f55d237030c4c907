/*
 * Groups report enums: medical record types, doctor record sheet types and report module sources.
 * Each constant holds a fixed int code returned by getCode.
 */
package com.wellebex.bridge.enums;

/**
 * 报告相关枚举
 */
public class ReportEnums {


    /**
     * 电子病例 病历类型
     */
    public enum DiseaseCaseType {

        /**
         * Codes do not follow declaration order, so ordinal() and getCode() differ; for example,
         * CHUYUAN has ordinal 1 but code 10, and MENZHENG has ordinal 5 but code 2.
         */
        ZHUYUAN(1),
        CHUYUAN(10),
        RUYUAN(11),
        OPERATION(12),
        MEDREC(13),
        MENZHENG(2),
        JIZHEN(3),
        LIUGUAN(4),
        ;
        private int code;

        DiseaseCaseType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * 查询医生病历单枚举
     */
    public enum ReportSheetType {

        /**
         * Codes start at 0 and match the ordinals.
         */
        SHEET_PRESCRIPTION(0), // 医生诊断单 处方模拟单
        SHEET_JC(1), // 检查
        SHEET_JY(2) // 检验
        ;
        private int code;

        ReportSheetType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    public enum ReportModuleSrcType {

        /**
         * Codes start at 1, one above each ordinal.
         */
        OnlineTreat(1),  // 在线问诊
        MyCloudDisk(2), // 我的云盘
        HosCloudDisk(3) // 医院云盘
        ;

        private int code;

        ReportModuleSrcType(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
