package com.wellebex.onlinetreat.a1.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.bridge.entity.db.ConsulationResponseResDB;
import com.wellebex.bridge.enums.MessageDetailType;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.multimedia.a1.callback.MultimediaDataToIMCallBack;
import com.wellebex.multimedia.a1.callback.MultimediaDataToVideoCallBack;
import com.wellebex.multimedia.a1.callback.MultimediaIMMessageCallBack;
import com.wellebex.multimedia.a1.callback.MultimediaIMRevokeCallBack;
import com.wellebex.multimedia.a1.callback.MultimediaPullHistoryCallBack;
import com.wellebex.multimedia.a1.controller.IMultimediaAudioController;
import com.wellebex.multimedia.a1.dialog.MultimediaChoosePicDialog;
import com.wellebex.multimedia.a1.entity.im.ConsPrescriptionMessageEntity;
import com.wellebex.multimedia.a1.entity.im.PrescriptionDemoMessageEntity;
import com.wellebex.multimedia.a1.entity.im.VideoRefuseMessageEntity;
import com.wellebex.multimedia.a1.entity.local.AudioMessageEntity;
import com.wellebex.multimedia.a1.entity.local.EmojiMessageEntity;
import com.wellebex.multimedia.a1.entity.local.ImageMessageEntity;
import com.wellebex.multimedia.a1.entity.local.LocationMessageEntity;
import com.wellebex.multimedia.a1.entity.local.MultimediaChatMsgEntity;
import com.wellebex.multimedia.a1.entity.local.TextMessageEntity;
import com.wellebex.multimedia.a1.entity.local.TipMessageEntity;
import com.wellebex.multimedia.a1.view.VoiceView;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.consult.ConsulationEndTreatRes;
import com.wellebex.netbus.a1.response.menu.ImButtonRes;
import com.wellebex.onlinetreat.a1.event.OnlinetreatMessageEvent;
import com.wellebex.onlinetreat.a1.listener.OnlineChatMsgClickListener;
import com.wellebex.ui.chatwidget.ChatInputWidget;
import com.wellebex.ui.chatwidget.entity.ChatFunctionRes;
import com.wellebex.ui.chatwidget.listener.OnChatOperationListener;
import com.wellebex.ui.materialdialogs.MaterialDialog;

import java.util.LinkedList;
import java.util.List;

/**
 * Chat room fragment for one consultation. It takes live IM messages, history pages and revokes
 * through the implemented callbacks, and also receives state handed over from the video side.
 */
public class OnlineChatRoomFragment extends WellebexBaseFragment implements MultimediaIMMessageCallBack,
		MultimediaDataToIMCallBack, MultimediaIMRevokeCallBack, MultimediaPullHistoryCallBack {
	// 空查询时，请使用此值进行查询
	private long beforeTime = 0;
	// 是否可以显示刷新控件标记
	private boolean haveMoreData = true;
	private boolean isSubFirstReply = false;
	private boolean mAudioHasFinish = true;
	private boolean isReadLocalInfo = false; // 用户是否允许读取存储空间
	@InjectView
	private ListView multimediaMessageList;
	@InjectView
	private LinearLayout topTip;
	@InjectView
	private ChatInputWidget multimediaInputPanel;

	// ======图片==音频==================================================================
	private String audioPath;
	private String selectPicPath;
	private IMultimediaAudioController audioMultimediaController;
	private MultimediaDataToVideoCallBack dataInteractionCallBack;
	/**
	 * Holds the same MultimediaChatMsgEntity<Object> type that addChatMsg and onGetHistoryMessage
	 * use, so history entities can go into it unconverted.
	 */
	private ListViewDataAdapter<MultimediaChatMsgEntity<Object>> multimediaMessageListAdapter;

	// =================================================================
	private long referralDocId;
	// =======================参数==========================================
	private long usId;
	/**
	 * Numeric ids start at 0 and the strings at null until they are set.
	 */
	private long patId;
	private long relationId;
	private String consId;
	private String consType;
	private String dcbId;// 聊天主题
	private String consStatus;
	private String createTime;
	private String docFirstReplyTime;
	private String expireTime;
	private String finishTime;
	private int isVerbosePat;
	private String patName;
	private String excMsg;
	private String excMsgTitle;
	private String patPhone;
	private String userImAccount;
	private int oltStatus;
	private int terminalType;
	private MessageEnums.MessageIdentityEnum classType;

	private boolean isFromPatDetail = false;// 是否从患者界面过来
	private boolean isFromDocDetail = false;// 是否从医生界面过来
	// ==================================================================
	private boolean isFirstPullHistory = false; // 是否首次拉取历史消息

	// ======================倒计时==========================================
	private long lastMsgTime; // 最后一条有内容消息的时间
	// ==============================================================
	@InjectView
	private ProgressBar mulpbloadPb;
	@InjectView
	private TextView endTreatBtn;
	@InjectView
	private TextView multimediaChatFinishTxt;
	private VoiceView currentVoiceView;
	/**
	 * Null until a list is assigned.
	 */
	private LinkedList<ConsulationEndTreatRes> endTreatList;
	// ===============================================================
	private ConsulationResponseResDB consulation;// 图文聊天查询详情表
	/**
	 * Both dialogs stay null until they are first built.
	 */
	private MaterialDialog checkSaveDialog;
	private MaterialDialog treatFinishDialog;
	private int videoSource;
	private View videoView; // 视频通话上传视频界面
	/**
	 * A no-argument Handler binds to the Looper of the thread that builds the fragment, so the
	 * fragment must be created on a Looper thread; otherwise construction throws.
	 */
	private Handler sendVideoHandler = new Handler(); // 视频开始与结束的通话消息发送
	/**
	 * Null until assigned, so nothing can be posted through it before then.
	 */
	private Handler uiHandler = null;
	/**
	 * Null until a VideoRunnable is created.
	 */
	private VideoRunnable videoRunnable = null; // 视频开始||结束，接收到消息进行处理
	/**
	 * Starts at 0, so the first pull of the newest messages runs with no delay.
	 */
	private long pullTime = 0; // 拉取最新消息延迟时间

	static {
		fixHelper.fixfunc(new int[]{6846, 6847, 6848, 6849, 6850, 6851, 6852, 6853, 6854, 6855, 6856, 6857, 6858, 6859,
				6860, 6861, 6862, 6863, 6864, 6865, 6866, 6867, 6868, 6869, 6870, 6871, 6872, 6873, 6874, 6875, 6876,
				6877, 6878, 6879, 6880, 6881, 6882, 6883, 6884, 6885, 6886, 6887, 6888, 6889, 6890, 6891, 6892, 6893,
				6894, 6895, 6896});
	}

	/**
	 * 菜单查询回调函数
	 */
	private IHttpRequestListener<ImButtonRes> menuResultListener = new IHttpRequestListener<ImButtonRes>() {
		static {
			fixHelper.fixfunc(new int[]{11398, 11399, 11400});
		}

		// The anonymous class keeps this fragment reachable while a menu request is pending.
		@Override
		public native void onSuccess(ImButtonRes response, List<ImButtonRes> resList, String resultDate);

		@Override
		public native void onFail(String errorMsg, String errorCode);
	};

	/**
	 * This listener has package access, unlike the other listener fields. FirstItemSelectListener
	 * and SecondItemSelectListener take a View.OnClickListener as their owner.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		static {
			fixHelper.fixfunc(new int[]{11425, 1});
		}

		@Override
		public native void onClick(View v);
	};

	/**
	 * 在第一次回复之后会调用
	 **/
	private native void subFirstReply();

	/**
	 * 文本消息接收
	 */
	@Override
	public native void onGetTextMessage(TextMessageEntity message);

	/**
	 * 图片消息接收
	 */
	@Override
	public native void onGetImageMessage(ImageMessageEntity message);

	/**
	 * 提示消息接收
	 */
	@Override
	public native void onGetTipMessage(TipMessageEntity message);

	/**
	 * 历史消息接收
	 */
	@Override
	public native void onGetHistoryMessage(List<MultimediaChatMsgEntity<Object>> entities, boolean hasMore, long time);

	/**
	 * 语音消息接收
	 */
	@Override
	public native void onGetAudioMessage(AudioMessageEntity messageEntity);

	/**
	 * 地理位置消息接收
	 */
	@Override
	public native void onGetLocationMessage(LocationMessageEntity message);

	/**
	 * 表情消息接收
	 */
	@Override
	public native void onGetEmojiMessage(EmojiMessageEntity message);

	/**
	 * 自定义消息接收
	 */
	@Override
	public native void onGetCustomMessage(BaseCustomMessageEntity m);

	/**
	 * 自定义消息撤回
	 */
	@Override
	public native void onRevoke(BaseCustomMessageEntity m);

	/**
	 * 撤回消息接收
	 */
	@Override
	public native void onGetRevokeMessage(BaseCustomMessageEntity m);

	/**
	 * 处理从视频播放状态改变后需要处理的事件
	 */
	@Override
	public native boolean onGetClosePanelFromVideo();

	/**
	 * 处理从视频播放状态为开时应处理的事件
	 */
	@Override
	public native void onGetClosePlayAudio();

	/**
	 * 从播放视频界面接收播放时间
	 */
	@Override
	public native void onGetVideoLastTimeFromVideo(long allTime, boolean isNormalHangUp);

	/**
	 * 从接收视频事件
	 */
	@Override
	public native void onGetReceiveVideoEventFromVideo();

	/**
	 * 从拒绝视频事件
	 */
	@Override
	public native void onGetRefuseVideoEventFromVideo(String videoId);

	/**
	 * 从视频取消事件
	 */
	@Override
	public native void onGetCancelVideoEventFromVideo(String videoId);

	/**
	 * 多媒体回来的文件选择
	 */
	@Override
	public native void onActivityResult(int requestCode, int resultCode, Intent data);

	/**
	 * Supplies the layout resource to the base fragment.
	 */
	@Override
	protected native int getLayoutId();

	@Override
	protected native void initLayout();

	private native void initViewControl();

	private native void initInputPanel();

	/**
	 * 获取消息列表
	 */
	private native void pullMessageList(long beforTime);

	/**
	 * 获取相关ID
	 */
	private native boolean getInitData();

	private native void subResponseHttp();

	/**
	 * As a non-static inner class it holds the fragment and can use its paging fields, such as
	 * haveMoreData and beforeTime.
	 */
	private class ListScrollListener implements AbsListView.OnScrollListener {
		static {
			fixHelper.fixfunc(new int[]{3666, 3667});
		}

		/**
		 * A firstVisibleItem of 0 means the top of the list is on screen. With totalItemCount 20,
		 * firstVisibleItem 0 and visibleItemCount 8, the oldest loaded message is showing.
		 */
		@Override
		public native void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);

		/**
		 * scrollState is one of AbsListView's SCROLL_STATE_IDLE, SCROLL_STATE_TOUCH_SCROLL or
		 * SCROLL_STATE_FLING.
		 */
		@Override
		public native void onScrollStateChanged(AbsListView view, int scrollState);
	}

	/**
	 * 是否是当前消息
	 */
	private native boolean isCurrentMessage(String sendId, String reciveId);

	private native void choosePicHandle(MultimediaChoosePicDialog.MultimediaChoosePicEnum error);

	/**
	 * Two listener classes take UserIMAccountRes for this fragment: UserImAccountHttpListener and
	 * UserImAccountListener.
	 */
	private native void getUserImAccount();

	private native void getDocImAccount();

	/**
	 * SendTextCallBack takes the fragment and a content string, so the text can travel with its
	 * send result.
	 */
	private native void sendTextMessage(String text);

	private native void onGetImageBtnFail();

	/**
	 * context, usId and saveType are boxed, so any of them can be null. usId here shadows the usId
	 * field.
	 */
	private native void getMyCloudDiskSaveRes(String objectId, Long context, Long usId, Integer saveType);

	private native void getConsultEndListHttp();

	/**
	 * videoSource is final, so the body cannot reassign it. The parameter also shadows the
	 * videoSource field.
	 */
	private native void setVideoRunnable(final int videoSource, Object videoObject);

	/**
	 * Work already queued on sendVideoHandler or uiHandler still runs after this point unless it
	 * is removed.
	 */
	@Override
	public native void onDestroy();

	/**
	 * These two overloads are told apart only by the event type.
	 */
	public native void onEventMainThread(VideoRefuseMessageEntity event);

	public native void onEventMainThread(OnlinetreatMessageEvent event);

	private native void postDelayed(Runnable runnable, long delayTime);

	/**
	 * 推荐文章
	 */
	private native void startArticle();

	/**
	 * 注册链接
	 */
	private native void startRegisterLink();

	/**
	 * 常用语
	 */
	private native void startCommWords();

	/**
	 * 开处方
	 */
	private native void startPrescription();

	/**
	 * 结束会话
	 */
	private native void startEndTreat();

	/**
	 * 开视频
	 */
	private native void startVideo(View v);

	/**
	 * 显示是IM提醒挂号还是普通提醒挂号
	 */
	private native void setTopTipStatus();

	/**
	 * Takes the same entity type the list adapter holds.
	 */
	private native void addChatMsg(MultimediaChatMsgEntity<Object> entity);

	/**
	 * 活动中聊天输入框的状态回调
	 **/
	private native void setChatTextStatus(String hintText, int username, String userImAccount, String reciveId);

	/**
	 * 倒计时 服务端失败后，客户端来继续操作
	 */
	private native void doSuccessEvent();

	/**
	 * The parameter shadows the consId field, so inside the body the bare name means the argument.
	 */
	private native void finishCons(String consId);

	/**
	 * Status comes first, then id. Both are Strings, so swapping them still compiles. Both
	 * parameters shadow the fields of the same name.
	 */
	private native void chatFinishHandle(String consStatus, String consId);

	/**
	 * 结束会诊
	 */
	private native void finishTreatHttps(String url);

	/**
	 * Non-static inner class, so every instance keeps the fragment reachable while it waits on a
	 * Handler.
	 */
	class VideoRunnable implements Runnable {

		/**
		 * Starts at 0 for every new instance, so building a new runnable restarts the count.
		 */
		private int count = 0;
		/**
		 * The android.os.Message passed at construction, kept for run().
		 */
		private Message msg;

		static {
			fixHelper.fixfunc(new int[]{12215, 1});
		}

		public VideoRunnable(Message msg) {
			super();
			this.msg = msg;
		}

		@Override
		public native void run();
	}

	private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
		static {
			fixHelper.fixfunc(new int[]{4014, 1});
		}

		// Suppresses the lint check that flags touch handling without a performClick call.
		// Returning true from onTouch consumes the event.
		@SuppressLint("ClickableViewAccessibility")
		@Override
		public native boolean onTouch(View v, MotionEvent event);
	};
	// 处理聊天面板输入框的响应事件
	private OnChatOperationListener chatOperationListener = new OnChatOperationListener() {
		static {
			fixHelper.fixfunc(new int[]{3202, 3203, 3204, 3205, 3206});
		}

		@Override
		public native void onChatFunctionSelect(View view, ChatFunctionRes chatFunctionRes);

		@Override
		public native void onChatSendMessage(String msg);

		// SendDurationCallBack takes an OnChatOperationListener and a long duration, matching this
		// method's argument.
		@Override
		public native void onChatAudioEnd(long duration);

		@Override
		public native void onChatRequestAudio();

		// saveInCommon tells whether the chosen phrase is also to be kept as a common phrase.
		@Override
		public native void onChatPhraseSelect(boolean saveInCommon, String phrase);
	};

	/**
	 * 聊天消息点击监听
	 **/
	private OnlineChatMsgClickListener chatMsgClickListener = new OnlineChatMsgClickListener() {
		static {
			fixHelper.fixfunc(new int[]{4163, 4164, 4165, 4166, 4167, 4168, 4169, 4170, 4171, 4172, 4173, 4174, 4175,
					4176, 4177, 4178});
		}

		/** 语音播放点击 */
		@Override
		public native void onVoicePlayClick(String audioUrl, VoiceView view);

		/** 音频播放完成 */
		@Override
		public native void onVoiceStopClick(VoiceView view);

		/** 点击评论按钮 */
		@Override
		public native void onClickConsOpinion(Long consId);

		/** 保存检查报告 */
		@Override
		public native void onSaveCheckReport(String checkSheetNo, Long patId, Long hosId, Integer itemType);

		/** 点击位置 */
		@Override
		public native void onClickLocation(Double longitude, Double latitude, String memo);

		/** 点击病历报告 */
		@Override
		public native void onclickMedicalReport(Integer itemType, Long hosId, String itemId, String startTime,
				String endTime);

		/** 点击会诊处方 */
		@Override
		public native void onClickConsPresription(ConsPrescriptionMessageEntity entity);

		/** 点击聊天记录 */
		@Override
		public native void onClickChatRecord(Long usId, String docName);

		/** 点击推荐文章 */
		@Override
		public native void onClickPatEducation(Long objId, String docName, String infoId, String title,
				String coverUrl);

		/** 点击患者信息 */
		@Override
		public native void onClickPatInfo(Long patientId, String patientUserId);

		/** 点击患者头像 */
		@Override
		public native void onClickPatHeadPhoto(Long pid, Long userId);

		/** 点击报告 */
		@Override
		public native void onClickReport(Long reportId, Long orderId, Integer reportType, String patientId,
				Integer jump);

		/** 点击图片 */
		@Override
		public native void onClickPic(String imgUrl);

		/** 点击处方 */
		@Override
		public native void onClickPresriptionDemo(PrescriptionDemoMessageEntity entity);

		/** 点击检查报告 */
		@Override
		public native void onClickConsReport(Long consId);

		// ChatMenuClickListener takes an OnlineChatMsgClickListener as owner, plus the entity and
		// detail type this method receives.
		@Override
		public native void onItemMsgLongClick(View view, String text, BaseCustomMessageEntity entity,
				MessageDetailType messageDetailType);
	};
}
