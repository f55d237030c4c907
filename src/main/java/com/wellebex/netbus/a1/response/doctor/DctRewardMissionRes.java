/*
 * Bean for one daily reward mission: its text, the finished count as a string, and a flag where 1
 * means finished.
 */
package com.wellebex.netbus.a1.response.doctor;

/**
 * 奖励任务(每日任务)
 */
public class DctRewardMissionRes {
    /**
     * 任务内容
     */
    private String missionDetail;

    /**
     * 完成数量
     */
    private String nowNum;

    /**
     * 完成标识 1:已完成
     */
    private Integer missionFinishFlag;

    public String getMissionDetail() {
        return missionDetail;
    }

    public void setMissionDetail(String missionDetail) {
        this.missionDetail = missionDetail;
    }

    /**
     * nowNum is text, so parse it before any arithmetic. For example Integer.parseInt("3") gives 3
     * and throws on empty input.
     */
    public String getNowNum() {
        return nowNum;
    }

    public void setNowNum(String nowNum) {
        this.nowNum = nowNum;
    }

    /**
     * Per the field comment only 1 means finished. Check the boxed flag for null before comparing
     * it with an int, because unboxing null throws.
     */
    public Integer getMissionFinishFlag() {
        return missionFinishFlag;
    }

    public void setMissionFinishFlag(Integer missionFinishFlag) {
        this.missionFinishFlag = missionFinishFlag;
    }
}
