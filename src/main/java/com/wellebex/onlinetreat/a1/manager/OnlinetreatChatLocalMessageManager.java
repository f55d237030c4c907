/*
 * Builds a custom chat message for a patient's IM session and stores it locally through
 * MessageUtils. The overload taking separate fields fills the entity, including a fresh UUID and
 * an extension map, then hands it to the entity overload. That overload writes the message to
 * local storage only when the send flag is true.
 */
package com.wellebex.onlinetreat.a1.manager;

import android.content.Context;
import android.os.Handler;

import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.multimedia.a1.utils.MessageUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * @Title:网络医院聊天界面工具类
 * @Description:网络医院聊天界面工具类(生成本地消息)
 */
public class OnlinetreatChatLocalMessageManager {

	/**
	 * 保存消息到本地
	 */
	public static void saveMessage(Context context, String classType, String patImAccount, String patName, long patId, String patPhone, String content, String consId, boolean sendSucceed) {
		BaseCustomMessageEntity baseMessageEntity = new BaseCustomMessageEntity();
		// 消息内容
		baseMessageEntity.setContent(content);
		// 消息类型
		baseMessageEntity.setClassType(classType);
		// 与病人会话
		baseMessageEntity.setSessionId(patImAccount);
		// 时间
		baseMessageEntity.setTime((new Date()).getTime());
		// 扩展信息
		Map<String, Object> extention = new HashMap<String, Object>();
		// The content is stored twice, as the entity content and as "abstractxt" here, and consId
		// goes in as "orderId". patId and consId are also set directly on the entity below.
		extention.put("patName", patName);
		extention.put("patId", patId);
		extention.put("phone", patPhone);
		extention.put("orderId", consId);
		extention.put("abstractxt", content);
		baseMessageEntity.setRemoteExtension(extention);
		baseMessageEntity.setPatId(patId);
		baseMessageEntity.setOrderId(consId);
		// A new random UUID is made on each call, so saving the same content twice gives two
		// distinct messages.
		baseMessageEntity.setUuId("" + UUID.randomUUID());
		saveMessage(context, baseMessageEntity, sendSucceed);
	}

	/**
	 * 保存消息
	 * @param context
	 * @param baseMessageEntity
	 * @param isSend
	 */
	public static void saveMessage(Context context, BaseCustomMessageEntity baseMessageEntity, boolean isSend) {
		if (isSend) {
			MessageUtils.saveCustomMessage(context, null, baseMessageEntity, true);
		} else {
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
				}

			}, 400);
		}
	}
}
