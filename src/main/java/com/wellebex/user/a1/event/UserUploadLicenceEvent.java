/*
 * Event holding the audit ID, which is set once in the constructor and only read afterwards.
 */
package com.wellebex.user.a1.event;

/**
 * 执业证已提交：带上这次审核的ID
 */
public class UserUploadLicenceEvent {

    private long ac_id;

    public UserUploadLicenceEvent(long ac_id) {
        this.ac_id = ac_id;
    }

    public long getAc_id() {
        return ac_id;
    }
}
