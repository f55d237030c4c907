/*
 * HTTP listener for the common-phrase page. On success it collects each phrase's content in page
 * order and hands the strings to ChatInputWidget.access$2600; on failure it shows the error
 * message as a short toast.
 */
package com.wellebex.ui.chatwidget;

import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.commonphrase.CommonPhrasePageListRes;
import com.wellebex.netbus.a1.response.commonphrase.CommonPhraseRes;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生的常用语取回：其内容成为短语面板的快捷短语
 */
class ChatInputWidget$13 implements IHttpRequestListener<CommonPhrasePageListRes> {
	final ChatInputWidget this$0;

	ChatInputWidget$13(ChatInputWidget chatInputWidget) {
		this.this$0 = chatInputWidget;
	}

	@Override
	public void onSuccess(CommonPhrasePageListRes page, List<CommonPhrasePageListRes> list, String message) {
		List<String> phrases = new ArrayList<String>();
		// A null page or a null list gives an empty list, which is still passed on.
		if (page != null && page.getList() != null) {
			for (CommonPhraseRes phrase : page.getList()) {
				phrases.add(phrase.getContent());
			}
		}
		ChatInputWidget.access$2600(this$0, phrases);
	}

	@Override
	public void onFail(String errorCode, String errorMsg) {
		android.widget.Toast.makeText(this$0.getContext(), errorMsg, android.widget.Toast.LENGTH_SHORT).show();
	}
}
