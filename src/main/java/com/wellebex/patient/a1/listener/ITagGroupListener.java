/*
 * Declares the row callbacks of a tag group: deleting it, and selecting or unselecting it.
 */
package com.wellebex.patient.a1.listener;

import android.view.View;

import com.wellebex.netbus.a1.response.tag.TagVoRes;

/**
 * 标签群组行的回调：删除群组、选中/取消选中群组
 */
public interface ITagGroupListener {

    void tagGroupDelete(TagVoRes tagVoRes, View view);

    void tagGroupSelect(TagVoRes tagVoRes, View view);
}
