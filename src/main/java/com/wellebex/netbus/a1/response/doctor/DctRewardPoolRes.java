/*
 * Carries a reward account's balance together with its mission list as a plain holder with no
 * logic. Every field starts null, and the setters store whatever is passed, including null,
 * keeping the caller's list itself rather than a copy.
 */
package com.wellebex.netbus.a1.response.doctor;

import java.util.List;

/**
 * 奖励账户信息(余额和任务)
 */
public class DctRewardPoolRes {
    /**
     * 账户余额
     */
    private Double balance;

    /**
     * 任务列表
     */
    private List<DctRewardMissionRes> dctRewardMissions;

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public List<DctRewardMissionRes> getDctRewardMissions() {
        return dctRewardMissions;
    }

    public void setDctRewardMissions(List<DctRewardMissionRes> dctRewardMissions) {
        this.dctRewardMissions = dctRewardMissions;
    }
}
