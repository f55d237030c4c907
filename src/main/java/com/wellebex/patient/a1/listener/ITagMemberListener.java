/*
 * Declares the row callbacks of a tag member; selection passes an untyped Object, not a
 * TagDetailRes.
 */
package com.wellebex.patient.a1.listener;

import android.view.View;

import com.wellebex.netbus.a1.response.tag.TagDetailRes;

/**
 * 标签成员行的回调：删除成员、选中/取消选中患者
 */
public interface ITagMemberListener {

    void tagMemberDelete(TagDetailRes tag, View v);

    void tagMemberSelect(Object data, View v);
}
