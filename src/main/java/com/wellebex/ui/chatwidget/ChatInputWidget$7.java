/*
 * Routes taps on a function grid item to the widget's operation listener, passing the tapped view
 * and the ChatFunctionRes at that position. Each instance is bound to one page's adapter, so the
 * position is local to that page.
 */
package com.wellebex.ui.chatwidget;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.ui.chatwidget.entity.ChatFunctionRes;
import com.wellebex.ui.chatwidget.listener.OnChatOperationListener;
import com.wellebex.ui.chatwidget.adapter.ChatFunctionAdapter;
import com.wellebex.ui.chatwidget.listener.OnItemClickEffectiveListener;

import java.util.List;

class ChatInputWidget$7 extends OnItemClickEffectiveListener {
	final ChatInputWidget this$0;
	final int val$curPage;
	final List val$functionDataList;
	final ChatFunctionAdapter val$functionAdapter;

	static {
		fixHelper.fixfunc(new int[]{4546, 1});
	}

	ChatInputWidget$7(ChatInputWidget chatInputWidget, List functionDataList,
			int curPage, ChatFunctionAdapter functionAdapter) {
		super();
		this.this$0 = chatInputWidget;
		this.val$functionDataList = functionDataList;
		this.val$curPage = curPage;
		this.val$functionAdapter = functionAdapter;
	}

	@Override
	public void onItemClickEffective(AdapterView<?> parent,
			View view, int position, long id) {
		OnChatOperationListener listener = ChatInputWidget.access$1200(this$0);
		if (listener != null) {
			// The adapter holds only this page's slice; with 8 per page, the third item of the
			// second page is position 2, not 10.
			listener.onChatFunctionSelect(view, (ChatFunctionRes) val$functionAdapter.getItem(position));
		}
	}
}
