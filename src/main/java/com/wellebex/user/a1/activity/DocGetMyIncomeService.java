/*
 * Service bound to the remote method name doctor.getMyIncome.
 */
package com.wellebex.user.a1.activity;

/**
 * 我的收益（可提现金额）
 */
public class DocGetMyIncomeService extends WellebexNetBusService {

    public DocGetMyIncomeService() {
        super("doctor.getMyIncome");
    }
}
