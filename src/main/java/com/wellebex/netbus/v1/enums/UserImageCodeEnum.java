package com.wellebex.netbus.v1.enums;

/**
 * 图形验证码类型: the name travels as the field imageCodeType (and comes back as a 403 answer's
 * verifyType).
 */
public enum UserImageCodeEnum {
    CommonImage
}
