/*
 * Holds the room number and key needed to join a video session, both kept as plain Strings.
 */
package com.wellebex.netbus.a1.response.video;

/**
 * 视频room号和密钥
 */
public class VideoRoomNoRes {

    private String roomNo;  // 视频房间号（channel）
    /**
     * A credential held in memory as received; nothing here stores it elsewhere.
     */
    private String key;     // 视频厂商密钥（vendor key）

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
