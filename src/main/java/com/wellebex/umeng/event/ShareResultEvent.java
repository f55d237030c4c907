/*
 * Carries the outcome of a share: whether it succeeded and which SHARE_MEDIA platform it went to.
 * It is a mutable bean that share callbacks such as WXShareBaseActivity post on an event bus.
 */
package com.wellebex.umeng.event;

import com.ali.fixHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareResultEvent {

    private boolean isSuccess;
    private SHARE_MEDIA platform;

    static {
        fixHelper.fixfunc(new int[]{1643, 1644});
    }

    public ShareResultEvent(boolean isSuccess, SHARE_MEDIA platform) {
        this.isSuccess = isSuccess;
        this.platform = platform;
    }

    /**
     * The no-argument form leaves isSuccess false and platform null until the setters are called.
     */
    public ShareResultEvent() {
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean success) {
        this.isSuccess = success;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    public void setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
    }
}
