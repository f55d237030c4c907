/*
 * Request for the list of titles that can be shown; it sends no fields.
 */
package com.wellebex.user.a1.activity;

/**
 * 可展示的职称列表（JSON 数组串：title_code, title_name）
 */
public class UserTitleShownListService extends WellebexNetBusService {

    public UserTitleShownListService() {
        super("doctor.getTitleShownList");
    }
}
