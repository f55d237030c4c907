/*
 * Request for the bound payout card; it sends the operation name and no fields.
 */
package com.wellebex.user.a1.activity;

/**
 * 已绑定的收款银行卡
 */
public class DocQueryCardService extends WellebexNetBusService {

    public DocQueryCardService() {
        super("doctor.queryBindCard");
    }
}
