package com.wellebex.onlinetreat.a1.listener;

import android.view.View;

import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.bridge.enums.MessageDetailType;
import com.wellebex.multimedia.a1.entity.im.ConsPrescriptionMessageEntity;
import com.wellebex.multimedia.a1.entity.im.PrescriptionDemoMessageEntity;
import com.wellebex.multimedia.a1.listener.MultimediaAudioClickListener;

/**
 * 聊天消息点击监听
 */
public interface OnlineChatMsgClickListener extends MultimediaAudioClickListener {

    /** 点击评论按钮 */
    void onClickConsOpinion(Long consId);

    /** 保存检查报告 */
    void onSaveCheckReport(String checkSheetNo, Long patId, Long hosId, Integer itemType);

    /** 点击位置 */
    void onClickLocation(Double longitude, Double latitude, String memo);

    /** 点击病历报告 */
    void onclickMedicalReport(Integer itemType, Long hosId, String itemId, String startTime, String endTime);

    /** 点击会诊处方 */
    void onClickConsPresription(ConsPrescriptionMessageEntity entity);

    /** 点击聊天记录 */
    void onClickChatRecord(Long usId, String docName);

    /** 点击推荐文章 */
    void onClickPatEducation(Long objId, String docName, String infoId, String title, String coverUrl);

    /** 点击患者信息 */
    void onClickPatInfo(Long patientId, String patientUserId);

    /** 点击患者头像 */
    void onClickPatHeadPhoto(Long pid, Long userId);

    /** 点击报告 */
    void onClickReport(Long reportId, Long orderId, Integer reportType, String patientId, Integer jump);

    /** 点击图片 */
    void onClickPic(String imgUrl);

    /** 点击处方 */
    void onClickPresriptionDemo(PrescriptionDemoMessageEntity entity);

    /** 点击检查报告 */
    void onClickConsReport(Long consId);

    /** 长按消息 */
    void onItemMsgLongClick(View view, String text, BaseCustomMessageEntity entity, MessageDetailType messageDetailType);
}
