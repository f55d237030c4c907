/*
 * Retry click for the chat history's fail view: a click that the listener accepts sends the record
 * request again through the activity.
 */
package com.wellebex.onlinetreat.a1.activity;

import android.view.View;

import com.wellebex.core.listener.OnClickEffectiveListener;

class OnlineChatHistoryActivity$1$1 extends OnClickEffectiveListener {

	final OnlineChatHistoryActivity$1 this$1;

	OnlineChatHistoryActivity$1$1(OnlineChatHistoryActivity$1 requestListener) {
		this.this$1 = requestListener;
	}

	public void onClickEffective(View view){
		this$1.this$0.getRecordHttp();
	}

}
