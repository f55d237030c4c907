/*
 * System message inbox that reads messages from the local database page by page and stays current
 * while open. The paging model calls loadData, which queries the store and hands back the page and
 * total count in the same call. New system messages arrive on the messaging callback and are saved
 * and reloaded on the UI thread; the other message kinds are ignored. Tapping a row marks an
 * unread message read in the store and in memory, posts a list refresh event and opens the detail
 * screen with the message's content JSON and date.
 */
package com.wellebex.message.a1.activity;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.bridge.entity.db.MessageContentResDB;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.event.MessageListRefreshEvent;
import com.wellebex.bridge.utils.MessageDataBaseUtils;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.multimedia.a1.callback.MultimediaIMMessageCallBack;
import com.wellebex.multimedia.a1.controller.impl.MultimediaIMForNeteaseController;
import com.wellebex.multimedia.a1.entity.local.AudioMessageEntity;
import com.wellebex.multimedia.a1.entity.local.EmojiMessageEntity;
import com.wellebex.multimedia.a1.entity.local.ImageMessageEntity;
import com.wellebex.multimedia.a1.entity.local.LocationMessageEntity;
import com.wellebex.multimedia.a1.entity.local.TextMessageEntity;
import com.wellebex.multimedia.a1.entity.local.TipMessageEntity;

import org.json.JSONObject;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 系统消息列表
 */
public class MessageSysListActivity extends WellebexBaseActivity implements PagedListDataModel.PagedListDataHandler, MultimediaIMMessageCallBack {

	@InjectView
	protected RefreshAndMoreListView messageListView;
	@InjectView
	private Toolbar wellebexToolBar;
	/**
	 * Created with this activity as its handler, so its queries come back to loadData.
	 */
	private PagedListDataModel<MessageContentResDB> pagedListDataModel;
	private PagedListViewDataAdapter<MessageContentResDB> mAdapter;
	/**
	 * Obtained in initLayout and passed to the store call made by the $3 task.
	 */
	private NotificationManager notificationManager;

	// 本类方法的实现在类加载时由 fixHelper 注册
	static {
		// Runs once at class load, before any of the methods and callbacks here can be
		// called.
		fixHelper.fixfunc(new int[]{8810, 8811, 8812, 8813, 8814, 8815, 8816, 8817, 8818, 8819, 8820, 8821});
	}

	// 供内部类访问私有成员
	static NotificationManager access$000(MessageSysListActivity activity) {
		return activity.notificationManager;
	}

	// 重新加载第一页
	static void access$100(MessageSysListActivity activity) {
		// Goes back to page 1; called from $3 after a new message is stored.
		activity.pagedListDataModel.queryFirstPage();
	}

	/**
	 * A field of a stored system message's content JSON (SystemMessageEntity.toJson), "" when
	 * absent.
	 */
	static String contentField(MessageContentResDB message, String name) {
		try {
			// Any parse failure, including null or non-JSON content, gives "" just like a missing
			// field. For example, content holding only a title, asked for abstractxt, returns "".
			return new JSONObject(message.getContent()).optString(name, "");
		} catch (Exception e) {
			return "";
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.a1_message_activity_sys_list;
	}

	@Override
	protected void initLayout() {
		wellebexToolBar.setTitle(R.string.a1_message_sys_list_title);
		setWellebexToolBar(wellebexToolBar);
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		mAdapter = new PagedListViewDataAdapter<MessageContentResDB>(this, new MessageSysListActivity$1(this));
		pagedListDataModel = new PagedListDataModel<MessageContentResDB>(this, mAdapter, false);
		messageListView.setAdapter(mAdapter);
		messageListView.setOnItemClickListener(itemClickListener);
		messageListView.setOnRefreshAndLoadMoreListener(this);
		// New system messages arrive through the IM callbacks while the list is open.
		MultimediaIMForNeteaseController.getInstance().addMessageCallBack(this);
		pagedListDataModel.queryFirstPage();
	}

	@Override
	protected void onDestroy() {
		// Removes the callback added in initLayout, so no incoming message reloads this closed
		// list.
		MultimediaIMForNeteaseController.getInstance().removeMessageCallBack(this);
		super.onDestroy();
	}

	@Override
	public void loadData(int startIndex, int pageSize, boolean isRefresh) {
		// Pages count from 1; the store counts from 0.
		List<MessageContentResDB> list = MessageDataBaseUtils.getSysMessageByPagedRes(startIndex - 1, pageSize);
		// The total count tells the model whether more pages exist. For example, page 2 with size
		// 20 asks the store for index 1.
		pagedListDataModel.loadSuccess(list, MessageDataBaseUtils.getSysMessageListCount(), startIndex, isRefresh);
		// Both indicators are stopped because the query has already finished, whichever kind of
		// load this was.
		messageListView.onRefreshComplete();
		messageListView.onLoadMoreComplete();
	}

	/**
	 * 定义子Item的单击事件
	 */
	private OnItemClickEffectiveListener itemClickListener = new OnItemClickEffectiveListener() {
		static {
			fixHelper.fixfunc(new int[]{9301, 1});
		}

		@Override
		public void onItemClickEffective(AdapterView<?> parent, View view,
				int position, long id) {
			// getItemAtPosition skips the list's refresh header.
			Object item = parent.getItemAtPosition(position);
			// Rows that are not stored messages, such as headers, give null or another object and
			// are ignored.
			if (!(item instanceof MessageContentResDB)) {
				return;
			}
			MessageContentResDB message = (MessageContentResDB) item;
			// Unread is 0. Both the store and the in-memory row are updated, so the row redraws as
			// read without a reload, and the event reaches subscribers of MessageListRefreshEvent.
			if (message.getIsRead() == 0) {
				MessageDataBaseUtils.updateMsgStateByMessageId(message.getMessageId());
				message.setIsRead(1);
				mAdapter.notifyDataSetChanged();
				EventBus.getDefault().post(new MessageListRefreshEvent());
			}
			Intent intent = new Intent(MessageSysListActivity.this, MessageSysDetailActivity.class);
			// The detail screen parses this string itself and shows empty fields if it is not
			// JSON.
			intent.putExtra(MessageSysDetailActivity.EXTRA_CONTENT, message.getContent());
			intent.putExtra(MessageSysDetailActivity.EXTRA_DATE, message.getDate());
			startActivity(intent);
		}

	};

    @Override
    public void onGetTextMessage(TextMessageEntity textMessageEntity) {
        // chat messages belong to the chat screens
    }

    @Override
    public void onGetCustomMessage(BaseCustomMessageEntity baseCustomMessageEntity) {
        // Only messages whose class type matches the system identity are taken; the save and
        // reload are posted to the UI thread.
        if (MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_SYS.getIdentity().equals(baseCustomMessageEntity.getClassType())) {
            runOnUiThread(new MessageSysListActivity$3(this, baseCustomMessageEntity));
        }
    }

    @Override
    public void onGetAudioMessage(AudioMessageEntity audioMessageEntity) {
    }

    @Override
    public void onGetTipMessage(TipMessageEntity tipMessageEntity) {
    }

    @Override
    public void onGetEmojiMessage(EmojiMessageEntity emojiMessageEntity) {
    }

    @Override
    public void onGetImageMessage(ImageMessageEntity imageMessageEntity) {
    }

    @Override
    public void onGetLocationMessage(LocationMessageEntity locationMessageEntity) {
    }

    @Override
    public void onGetRevokeMessage(BaseCustomMessageEntity customMessageEntity) {
        // system messages are not revoked
    }
}
