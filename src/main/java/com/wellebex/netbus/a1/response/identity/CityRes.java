package com.wellebex.netbus.a1.response.identity;

import com.wellebex.user.a1.entity.UserCityAreaListRes;

/**
 * 城市或地区（选择医院时的城市、地区列表）
 */
public class CityRes extends UserCityAreaListRes {
}
