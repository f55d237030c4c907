/*
 * Video call message direction codes: SEND is 1 and RECEIVE is 2, read through getCode; neither
 * uses 0.
 */
package com.wellebex.bridge.enums;

/**
 * 视频通话消息方向消息
 */
public class VideoEnums {


    /**
     * 视频通话消息方向枚举
     */
    public enum VideoSourceFlag {

        SEND(1),
        RECEIVE(2),
        ;
        private int code;

        private VideoSourceFlag(int code) {
            this.code = code;
        }

        public int getCode() {
            return this.code;
        }
    }

}
