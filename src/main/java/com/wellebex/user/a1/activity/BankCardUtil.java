/*
 * Maps a bank code such as ICBC or CMB to its display name, with a generic name as the fallback.
 */
package com.wellebex.user.a1.activity;

/**
 * 银行代码对应的银行名称
 */
public class BankCardUtil {

    public static String getBankName(String bankCode) {
        // A switch on a null String throws, so null is mapped to the empty string and falls
        // through to the default name.
        switch (bankCode == null ? "" : bankCode) {
            case "ICBC":
                return "中国工商银行";
            case "ABC":
                return "中国农业银行";
            case "CCB":
                return "中国建设银行";
            case "BOC":
                return "中国银行";
            case "CMB":
                return "招商银行";
            case "BCOM":
                return "交通银行";
            default:
                return "银行卡";
        }
    }
}
