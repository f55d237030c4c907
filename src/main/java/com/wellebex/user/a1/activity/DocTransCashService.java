/*
 * Withdrawal request that carries one field, the amount string given to the constructor; a null
 * amount is left out by put.
 */
package com.wellebex.user.a1.activity;

/**
 * 提现到绑定的银行卡；金额单位为分
 */
public class DocTransCashService extends WellebexNetBusService {

    public DocTransCashService(String amount) {
        super("doctor.withdraw");
        put("amount", amount);
    }
}
