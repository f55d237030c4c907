/*
 * Payment channels, each tied to a fixed int value: ALIPAY is 27 and WECHAT is 28.
 */
package com.wellebex.bridge.enums;

/**
 * 支付渠道
 */
public enum PayChannelEnums {
    ALIPAY(27),
    WECHAT(28);
    private int value;
    PayChannelEnums(int value){
        this.value=value;
    }

    public int getValue() {
        return value;
    }
}
