/*
 * Adds nothing of its own: all behaviour comes from WXShareBaseActivity.
 */
package com.wellebex.hospitalcloud.clinic.yuntai.doctor.wxapi;

import com.wellebex.umeng.activity.WXShareBaseActivity;

public class WXEntryActivity extends WXShareBaseActivity
{
}
