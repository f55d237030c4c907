/*
 * Holds invitation counts split into four medical levels, one boxed Integer per level. The counts
 * are independent fields with no total or checks, so a caller summing them must handle null.
 */
package com.wellebex.netbus.a1.response.doctor;

/**
 * 邀请记录对象
 */
public class DocInviteRecordRes {
    /**
     * 四级医生邀请数量
     */
    private Integer mediLevel4Num;
    /**
     * 三级医生邀请数量
     */
    private Integer mediLevel3Num;
    /**
     * 二级医生邀请数量
     */
    private Integer mediLevel2Num;
    /**
     * 一级医生邀请数量
     */
    private Integer mediLevel1Num;

    /**
     * Returns null when the level-4 count was never set, and unboxing that throws
     * NullPointerException.
     */
    public Integer getMediLevel4Num() {
        return mediLevel4Num;
    }

    public void setMediLevel4Num(Integer mediLevel4Num) {
        this.mediLevel4Num = mediLevel4Num;
    }

    public Integer getMediLevel3Num() {
        return mediLevel3Num;
    }

    public void setMediLevel3Num(Integer mediLevel3Num) {
        this.mediLevel3Num = mediLevel3Num;
    }

    public Integer getMediLevel2Num() {
        return mediLevel2Num;
    }

    public void setMediLevel2Num(Integer mediLevel2Num) {
        this.mediLevel2Num = mediLevel2Num;
    }

    public Integer getMediLevel1Num() {
        return mediLevel1Num;
    }

    public void setMediLevel1Num(Integer mediLevel1Num) {
        this.mediLevel1Num = mediLevel1Num;
    }
}
