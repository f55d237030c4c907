/*
 * Plain data holder for a contact's name and phone number, with getters and setters only and no
 * checks on either value.
 */
package com.wellebex.referral.a1.entity;

/**
 * Description: 联系人（本地assets中的JSON数组，由ReferralUtil.getContactListLocal解析）
 */
public class ReferralContactEntity {

    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
