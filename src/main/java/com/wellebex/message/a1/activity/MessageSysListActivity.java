package com.wellebex.message.a1.activity;

import android.app.NotificationManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.bridge.entity.db.MessageContentResDB;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.multimedia.a1.callback.MultimediaIMMessageCallBack;
import com.wellebex.multimedia.a1.entity.local.AudioMessageEntity;
import com.wellebex.multimedia.a1.entity.local.EmojiMessageEntity;
import com.wellebex.multimedia.a1.entity.local.ImageMessageEntity;
import com.wellebex.multimedia.a1.entity.local.LocationMessageEntity;
import com.wellebex.multimedia.a1.entity.local.TextMessageEntity;
import com.wellebex.multimedia.a1.entity.local.TipMessageEntity;

/**
 * 系统消息列表
 */
public class MessageSysListActivity extends WellebexBaseActivity implements PagedListDataModel.PagedListDataHandler, MultimediaIMMessageCallBack {

	/**
	 * Protected, unlike the other views here, so subclasses can reach the list directly.
	 */
	@InjectView
	protected RefreshAndMoreListView messageListView;
	@InjectView
	private Toolbar wellebexToolBar;
	private PagedListDataModel<MessageContentResDB> pagedListDataModel;
	private PagedListViewDataAdapter<MessageContentResDB> mAdapter;
	/**
	 * Nested classes, such as the Runnable that carries one custom message, reach this only
	 * through access$000.
	 */
	private NotificationManager notificationManager;

	// 本类方法的实现在类加载时由 fixHelper 注册
	static {
		// Runs once at class load, before any of the native methods and callbacks here can be
		// called.
		fixHelper.fixfunc(new int[]{8810, 8811, 8812, 8813, 8814, 8815, 8816, 8817, 8818, 8819, 8820, 8821});
	}

	// 供内部类访问私有成员
	static NotificationManager access$000(MessageSysListActivity activity) {
		return activity.notificationManager;
	}

	@Override
	protected native int getLayoutId();

	@Override
	protected native void initLayout();

	@Override
	protected native void onDestroy();

	/**
	 * The paging model calls this with a start index and page size. isRefresh separates a reload
	 * from a next page.
	 */
	@Override
	public native void loadData(int startIndex, int pageSize, boolean isRefresh);

	/**
	 * 定义子Item的单击事件
	 */
	private OnItemClickEffectiveListener itemClickListener = new OnItemClickEffectiveListener() {
		static {
			fixHelper.fixfunc(new int[]{9301, 1});
		}

		@Override
		public native void onItemClickEffective(AdapterView<?> parent, View view,
				int position, long id);

	};

    /**
     * These callbacks implement MultimediaIMMessageCallBack, one per message kind. Each has a
     * typed entity.
     */
    @Override
    public native void onGetTextMessage(TextMessageEntity textMessageEntity);

    @Override
    public native void onGetCustomMessage(BaseCustomMessageEntity baseCustomMessageEntity);

    @Override
    public native void onGetAudioMessage(AudioMessageEntity audioMessageEntity);

    @Override
    public native void onGetTipMessage(TipMessageEntity tipMessageEntity);

    @Override
    public native void onGetEmojiMessage(EmojiMessageEntity emojiMessageEntity);

    @Override
    public native void onGetImageMessage(ImageMessageEntity imageMessageEntity);

    @Override
    public native void onGetLocationMessage(LocationMessageEntity locationMessageEntity);

    /**
     * Takes the same entity type as onGetCustomMessage, so a revoke reaches the handler as a
     * custom message.
     */
    @Override
    public native void onGetRevokeMessage(BaseCustomMessageEntity customMessageEntity);
}
