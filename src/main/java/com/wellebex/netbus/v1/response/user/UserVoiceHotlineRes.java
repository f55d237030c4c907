/*
 * Bean that getVoiceHotline delivers, holding the calling number as a String.
 */
package com.wellebex.netbus.v1.response.user;

/**
 * 语音验证码热线
 */
public class UserVoiceHotlineRes {

    /**
     * 来电号码
     */
    private String hotline;

    public String getHotline() {
        return hotline;
    }

    public void setHotline(String hotline) {
        this.hotline = hotline;
    }

}
