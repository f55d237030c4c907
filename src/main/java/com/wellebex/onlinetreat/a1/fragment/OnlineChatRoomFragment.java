/*
 * Runs one IM chat screen. It reads the chat's ids and state from its arguments, loads the
 * function menu and the other side's IM account, then pulls history and lists incoming and sent
 * messages. Incoming messages arrive through the IM controller callbacks that initLayout registers
 * and onDestroy removes, and each is kept only when its session id equals userImAccount. Outgoing
 * text, picture, voice and card messages go through MultimediaIMForNeteaseController with
 * remoteExtension attached, and this package's callback classes add them to the list on success
 * through the static access$ methods. A consultation ending, whether by server reply or by IM
 * message, leads to chatFinishHandle, which makes the chat read-only. Results of the photo,
 * article, prescription and phrase screens return in onActivityResult and go out as messages.
 */
package com.wellebex.onlinetreat.a1.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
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
import android.os.Bundle;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.activity.a1.ImageZoomActivity;
import com.wellebex.bridge.utils.BridgeUtil;
import com.wellebex.core.util.Handler_String;
import com.wellebex.multimedia.a1.controller.impl.MultimediaIMForNeteaseController;
import com.wellebex.multimedia.a1.entity.im.ConsulationEndingMessageEntity;
import com.wellebex.multimedia.a1.entity.im.VideoCancelMessageEntity;
import com.wellebex.multimedia.a1.entity.im.VideoFinishEntity;
import com.wellebex.netbus.a1.request.ConsultationRequestManager;
import com.wellebex.netbus.a1.request.EmrRequestManager;
import com.wellebex.onlinetreat.a1.activity.OnlineChatCommonPhraseActivity;
import com.wellebex.onlinetreat.a1.activity.OnlineChatHistoryActivity;
import com.wellebex.onlinetreat.a1.activity.OnlineChatInHospitalRecordActivity;
import com.wellebex.onlinetreat.a1.activity.OnlineChatMapActivity;
import com.wellebex.onlinetreat.a1.activity.OnlineChatOutPatientRecordActivity;
import com.wellebex.onlinetreat.a1.activity.OnlineChatPatInfoActivity;
import com.wellebex.patient.a1.activity.PatArticleDetailActivity;
import com.wellebex.patient.a1.activity.PatientDetailActivity;
import com.wellebex.prescription.a1.activity.PrescriptionDetailActivity;
import com.wellebex.prescription.a1.contants.PrescriptionContants;
import com.wellebex.referral.a1.activity.ConsultOpinionReportActivity;
import com.wellebex.onlinetreat.a1.config.OnlinetreatChatMenuConfig;
import com.wellebex.onlinetreat.a1.contants.OnlinetreatChatContants;
import com.wellebex.onlinetreat.a1.contants.OnlinetreatChatMenus;
import com.wellebex.onlinetreat.a1.dialog.OnlinetreatEndReasonDialog;
import com.wellebex.onlinetreat.a1.util.OnlinetreatChatUtil;
import com.wellebex.bridge.manager.WellebexDoctorManager;
import com.wellebex.multimedia.a1.entity.im.PatEducationArticleEntity;
import com.wellebex.multimedia.a1.entity.im.SchedulingMessageEntity;
import com.wellebex.netbus.a1.response.doctor.DocBaseInfoRes;
import com.wellebex.patient.a1.activity.PatEducationListActivity;
import com.wellebex.prescription.a1.activity.DrugOrderCreateActivity;
import com.wellebex.prescription.a1.activity.PrescriptionDiagnoseActivity;
import com.wellebex.prescription.a1.activity.PrescriptionDrugOpenActivity;
import com.wellebex.prescription.a1.contants.PrescriptionContants;

import de.greenrobot.event.EventBus;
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
import com.wellebex.multimedia.a1.controller.impl.MultimediaAudioForAmrController;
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
import com.wellebex.netbus.v1.response.user.UserIMAccountRes;
import com.wellebex.netbus.a1.response.menu.ImButtonRes;
import com.wellebex.onlinetreat.a1.event.OnlinetreatMessageEvent;
import com.wellebex.onlinetreat.a1.listener.OnlineChatMsgClickListener;
import com.wellebex.ui.chatwidget.ChatInputWidget;
import com.wellebex.ui.chatwidget.entity.ChatFunctionRes;
import com.wellebex.ui.chatwidget.listener.OnChatOperationListener;
import com.wellebex.ui.materialdialogs.MaterialDialog;

import java.util.LinkedList;
import java.util.List;

public class OnlineChatRoomFragment extends WellebexBaseFragment implements MultimediaIMMessageCallBack,
		MultimediaDataToIMCallBack, MultimediaIMRevokeCallBack, MultimediaPullHistoryCallBack {
	// 空查询时，请使用此值进行查询
	private long beforeTime = 0;
	// 是否可以显示刷新控件标记
	private boolean haveMoreData = true;
	/**
	 * True from the moment subFirstReply sends the first-reply request. BooleanReplyHttpListener
	 * sets it back to false when the request fails or the server answers FALSE, so a later send
	 * retries.
	 */
	private boolean isSubFirstReply = false;
	/**
	 * False while a voice recording runs, from onChatRequestAudio until onChatAudioEnd.
	 */
	private boolean mAudioHasFinish = true;
	/**
	 * Read-only switch, set from the arguments or by chatFinishHandle. When true it hides the end
	 * button and the tip, skips menu loading and first-reply requests, and leaves revoke out of
	 * the long-press menu.
	 */
	private boolean isReadLocalInfo = false; // 用户是否允许读取存储空间
	@InjectView
	private ListView multimediaMessageList;
	@InjectView
	private LinearLayout topTip;
	@InjectView
	private ChatInputWidget multimediaInputPanel;

	// ======图片==音频==================================================================
	private String audioPath;
	/**
	 * The file the camera writes to. choosePicHandle sets it, and onActivityResult reads it back
	 * for REQUEST_CODE_TAKE_PHOTO.
	 */
	private String selectPicPath;
	/**
	 * Created on the first recording and reused for later ones.
	 */
	private IMultimediaAudioController audioMultimediaController;
	/**
	 * The host activity when it implements MultimediaDataToVideoCallBack, otherwise null. Video
	 * events and this chat's custom messages are forwarded to it.
	 */
	private MultimediaDataToVideoCallBack dataInteractionCallBack;
	/**
	 * Owns the listed rows: history goes in front of them, new messages are appended, and revokes
	 * rewrite rows in place.
	 */
	private ListViewDataAdapter<MultimediaChatMsgEntity<Object>> multimediaMessageListAdapter;

	// =================================================================
	private long referralDocId;
	// =======================参数==========================================
	private long usId;
	private long patId;
	private long relationId;
	/**
	 * String id of the consultation. When it is empty, the end button stays hidden and no
	 * first-reply request is sent. The prescription and drug-order screens receive it parsed as a
	 * long.
	 */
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
	/**
	 * IM account of the other side. Every send needs it, and incoming messages are matched against
	 * it. It comes from the arguments and is replaced by setChatTextStatus whenever initLayout
	 * fetches the account.
	 */
	private String userImAccount;
	private int oltStatus;
	private int terminalType;
	/**
	 * Kind of chat, resolved from the classType argument; it may be null. It decides which account
	 * is fetched and which orderId goes with each message.
	 */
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
	private android.media.MediaPlayer voicePlayer;
	/**
	 * End reasons from the server, filled by OnlineStringHttpListener. It stays null until the
	 * first startEndTreat call fetches it.
	 */
	private LinkedList<ConsulationEndTreatRes> endTreatList;
	// ===============================================================
	private ConsulationResponseResDB consulation;// 图文聊天查询详情表
	private MaterialDialog checkSaveDialog;
	private MaterialDialog treatFinishDialog;
	private int videoSource;
	private View videoView; // 视频通话上传视频界面
	/**
	 * Created with the fragment, on the thread that created it. Video status messages are posted
	 * to it, and onDestroy drops any that are still pending.
	 */
	private Handler sendVideoHandler = new Handler(); // 视频开始与结束的通话消息发送
	/**
	 * Created in initLayout and used for the delayed history pull, so postDelayed needs initLayout
	 * to have run first.
	 */
	private Handler uiHandler = null;
	private VideoRunnable videoRunnable = null; // 视频开始||结束，接收到消息进行处理
	/**
	 * Delay in ms for the posted history pull. It starts at 0, so the pull runs on the next pass
	 * of the UI loop.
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

		@Override
		public void onSuccess(ImButtonRes response, List<ImButtonRes> resList, String message) {
			// Only resList is read. A null or empty list leaves the input panel's function entries
			// as they were.
			if (resList != null && !resList.isEmpty()) {
				List<ChatFunctionRes> menus = OnlinetreatChatMenuConfig.getInstance().getChatMenuList(resList, 0);
				// The panel's function entries are set from the mapped list, and the same list is
				// then passed to checkNewFlagMenu.
				multimediaInputPanel.setFunctionData(mParent, menus);
				OnlinetreatChatUtil.checkNewFlagMenu(mParent, multimediaInputPanel, menus);
			}
		}

		@Override
		public void onFail(String errorCode, String errorMsg) {
			if (access$2000(OnlineChatRoomFragment.this) != null) {
				access$2000(OnlineChatRoomFragment.this).showToast(errorMsg);
			}
		}
	};

	/**
	 * Shared by the end button and the top tip. The button starts the end-reason flow, and the tip
	 * opens a dialog with excMsgTitle as title and excMsg as text.
	 */
	View.OnClickListener clickListener = new View.OnClickListener() {
		static {
			fixHelper.fixfunc(new int[]{11425, 1});
		}

		@Override
		public void onClick(View v) {
			if (v == endTreatBtn) {
				startEndTreat();
			} else if (v == topTip) {
				new MaterialDialog.Builder(mParent).title(excMsgTitle).content(excMsg).positiveText(R.string.wellebex_onlinetreat_ok).show();
			}
		}
	};

	/**
	 * 在第一次回复之后会调用
	 **/
	private void subFirstReply() {
		// Sends the first-reply request at most once, and only for a live consultation the doctor
		// has not answered yet. For example, with consId "12", docFirstReplyTime empty and both
		// flags false, the request is sent. Every later call returns here until
		// BooleanReplyHttpListener clears the flag after a failure.
		if (isSubFirstReply || isReadLocalInfo || Handler_String.isEmpty(consId) || !Handler_String.isEmpty(docFirstReplyTime)) {
			return;
		}
		// Set before the request, so that sends completing while the request is pending do not
		// start it again.
		isSubFirstReply = true;
		subResponseHttp();
	}

	/**
	 * 文本消息接收
	 */
	@Override
	public void onGetTextMessage(TextMessageEntity message) {
		receive(message, MessageDetailType.TEXT);
	}

	/**
	 * 图片消息接收
	 */
	@Override
	public void onGetImageMessage(ImageMessageEntity message) {
		receive(message, MessageDetailType.PIC);
		// This second check keeps images from other sessions from being saved locally under this
		// chat's patName.
		if (isCurrentMessage(message.getSessionId(), message.getSessionId())) {
			OnlinetreatChatUtil.saveImageToLocal(message, patName);
		}
	}

	/**
	 * 提示消息接收
	 */
	@Override
	public void onGetTipMessage(TipMessageEntity message) {
		receive(message, MessageDetailType.TIP);
	}

	/**
	 * 历史消息接收
	 */
	@Override
	public void onGetHistoryMessage(List<MultimediaChatMsgEntity<Object>> entities, boolean hasMore, long time) {
		mulpbloadPb.setVisibility(View.GONE);
		// hasMore and time steer ListScrollListener: false stops further loading, and the next
		// page asks for messages before time.
		haveMoreData = hasMore;
		beforeTime = time;
		// Older messages go in front of the rows already listed. For example, 20 fetched plus 5
		// listed gives 25 rows, with the fetched ones at indexes 0 to 19.
		List<MultimediaChatMsgEntity<Object>> all = new java.util.ArrayList<MultimediaChatMsgEntity<Object>>(entities);
		int added = all.size();
		all.addAll(multimediaMessageListAdapter.getDataList());
		multimediaMessageListAdapter.refreshDataList(all);
		// The first page scrolls to the newest row. Later pages keep the old first row in view,
		// which now sits at index added (20 in the example above).
		if (!isFirstPullHistory) {
			isFirstPullHistory = true;
			multimediaMessageList.setSelection(all.size() - 1);
		} else {
			multimediaMessageList.setSelection(added);
		}
	}

	/**
	 * 语音消息接收
	 */
	@Override
	public void onGetAudioMessage(AudioMessageEntity messageEntity) {
		receive(messageEntity, MessageDetailType.AUDIO);
	}

	/**
	 * 地理位置消息接收
	 */
	@Override
	public void onGetLocationMessage(LocationMessageEntity message) {
		receive(message, MessageDetailType.LOCATION);
	}

	/**
	 * 表情消息接收
	 */
	@Override
	public void onGetEmojiMessage(EmojiMessageEntity message) {
		receive(message, MessageDetailType.TEXT);
	}

	/**
	 * 自定义消息接收
	 */
	@Override
	public void onGetCustomMessage(BaseCustomMessageEntity m) {
		// An ending message for this consultation closes the chat before the session check,
		// because it is matched by order id and not by session.
		if (m instanceof ConsulationEndingMessageEntity && consId != null && consId.equals(m.getOrderId())) {
			chatFinishHandle(((ConsulationEndingMessageEntity) m).getConsStatus(), consId);
			return;
		}
		if (!isCurrentMessage(m.getSessionId(), m.getSessionId())) {
			return;
		}
		// The video host also receives every custom message of this session.
		if (dataInteractionCallBack != null) {
			dataInteractionCallBack.onGetMessageFromIM(m, false);
		}
		receive(m, MessageDetailType.NONE);
	}

	/**
	 * A message of this chat joins the list.
	 */
	private void receive(BaseCustomMessageEntity message, MessageDetailType type) {
		if (!isCurrentMessage(message.getSessionId(), message.getSessionId())) {
			return;
		}
		// lastMsgTime follows the latest message listed from IM, of any type.
		lastMsgTime = message.getTime();
		addChatMsg(new MultimediaChatMsgEntity<Object>(message.getMessageSourceType(), type, message, message.getTime(), message.getUuId()));
	}

	/**
	 * 自定义消息撤回
	 */
	@Override
	public void onRevoke(BaseCustomMessageEntity m) {
		onGetRevokeMessage(m);
	}

	/**
	 * 撤回消息接收
	 */
	@Override
	public void onGetRevokeMessage(BaseCustomMessageEntity m) {
		// Finds the row whose uuid equals the revoked id and turns it into a centered tip in
		// place, so other rows keep their positions. Only the first match changes, and an unknown
		// id changes nothing.
		List<MultimediaChatMsgEntity<Object>> list = multimediaMessageListAdapter.getDataList();
		for (MultimediaChatMsgEntity<Object> row : list) {
			if (row.getUuId() != null && row.getUuId().equals(m.getRevokeId())) {
				TipMessageEntity tip = new TipMessageEntity();
				tip.setContent(getString(R.string.wellebex_onlinetreat_message_revoked));
				tip.setMessageSourceType(MessageEnums.MessageSourceType.CENTER);
				row.setData(tip);
				row.setMessageDetailType(MessageDetailType.TIP);
				row.setMessageSourceType(MessageEnums.MessageSourceType.CENTER);
				multimediaMessageListAdapter.notifyDataSetChanged();
				return;
			}
		}
	}

	/**
	 * 处理从视频播放状态改变后需要处理的事件
	 */
	@Override
	public boolean onGetClosePanelFromVideo() {
		multimediaInputPanel.hideChatInputMore();
		return true;
	}

	/**
	 * 处理从视频播放状态为开时应处理的事件
	 */
	@Override
	public void onGetClosePlayAudio() {
		// Stops any voice playback by releasing the player and resetting the speaker icon. Either
		// may already be null, so the method is safe to call repeatedly.
		if (voicePlayer != null) {
			voicePlayer.release();
			voicePlayer = null;
		}
		if (currentVoiceView != null) {
			currentVoiceView.stopHorn();
			currentVoiceView = null;
		}
	}

	/**
	 * 从播放视频界面接收播放时间
	 */
	@Override
	public void onGetVideoLastTimeFromVideo(long allTime, boolean isNormalHangUp) {
		VideoFinishEntity duration = new VideoFinishEntity();
		duration.setDuration(allTime);
		// The duration is formatted as hh:mm:ss. For example, 3725000 ms gives 3725 s; 3725/3600 =
		// 1, 3725/60%60 = 2 and 3725%60 = 5, so the text reads 01:02:05.
		long seconds = allTime / 1000;
		duration.setContent(getString(R.string.wellebex_onlinetreat_video_duration,
				String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)));
		setVideoRunnable(videoSource, duration);
	}

	/**
	 * 从接收视频事件
	 */
	@Override
	public void onGetReceiveVideoEventFromVideo() {
		onGetClosePlayAudio();
	}

	/**
	 * 从拒绝视频事件
	 */
	@Override
	public void onGetRefuseVideoEventFromVideo(String videoId) {
		setVideoRunnable(videoSource, new VideoRefuseMessageEntity());
	}

	/**
	 * 从视频取消事件
	 */
	@Override
	public void onGetCancelVideoEventFromVideo(String videoId) {
		// The cancel message carries the room number of the call it refers to.
		VideoCancelMessageEntity cancel = new VideoCancelMessageEntity();
		cancel.setRoomNo(videoId);
		cancel.setContent(getString(R.string.wellebex_onlinetreat_video_cancelled));
		setVideoRunnable(videoSource, cancel);
	}

	/**
	 * 多媒体回来的文件选择
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The drug-entry screen answers with its own result code instead of RESULT_OK, so it is
		// checked before the RESULT_OK filter. Its drugs are forwarded to the diagnose screen,
		// whose result later returns as REQUEST_CODE_PRESCRIPTION.
		if (requestCode == PrescriptionContants.REQUEST_CODE_PRESCRIPTION_DRUGS && resultCode == PrescriptionContants.RESULT_CODE_PRESCRIPTION_DRUGS) {
			// the drugs entered by hand go on to the prescription
			Intent intent = prescriptionIntent();
			intent.putParcelableArrayListExtra(PrescriptionContants.BUNDLE_DATA_DRUG_SELECTED, data.getParcelableArrayListExtra(PrescriptionContants.BUNDLE_DATA_DRUG_SELECTED));
			startActivityForResult(intent, OnlinetreatChatContants.REQUEST_CODE_PRESCRIPTION);
			return;
		}
		// Every other result counts only when it is RESULT_OK.
		if (resultCode != android.app.Activity.RESULT_OK) {
			return;
		}
		if (requestCode == OnlinetreatChatContants.REQUEST_CODE_TAKE_PHOTO || requestCode == OnlinetreatChatContants.REQUEST_CODE_SELECT_PHOTO) {
			// The camera writes to the file chosen in choosePicHandle. The gallery returns a
			// content Uri that is turned into a file path. No data means no path, and sendPicture
			// reports that as a failure.
			sendPicture(requestCode == OnlinetreatChatContants.REQUEST_CODE_TAKE_PHOTO ? selectPicPath
					: data == null ? null : BridgeUtil.getRealFilePath(mParent, data.getData()));
		}
		if (requestCode == OnlinetreatChatContants.REQUEST_CODE_ARTICLE && data != null) {
			// The chosen article goes out as a patient-education card, with its title as the
			// content.
			PatEducationArticleEntity article = new PatEducationArticleEntity();
			article.setObjId(data.getLongExtra(BundleDataContants.BUNDLE_DATA_ARTICLE_ID, 0));
			article.setTitle(data.getStringExtra(BundleDataContants.BUNDLE_DATA_ARTICLE_TITLE));
			article.setInfoId(data.getStringExtra(BundleDataContants.BUNDLE_DATA_ARTICLE_URL));
			article.setCoverUrl(data.getStringExtra(BundleDataContants.BUNDLE_DATA_ARTICLE_PIC));
			article.setDocName(WellebexDoctorManager.getInstance().getDocName());
			article.setContent(article.getTitle());
			sendCustomMessage(article, EVENT_PAT_EDUCATION);
		}
		if (requestCode == OnlinetreatChatContants.REQUEST_CODE_PRESCRIPTION && data != null) {
			ConsPrescriptionMessageEntity prescription = new ConsPrescriptionMessageEntity();
			// The patient id falls back to this chat's patId when the result does not carry one.
			prescription.setPatId(Long.valueOf(data.getLongExtra(PrescriptionContants.PRESCRIPTIONDETAILPATID, patId)));
			prescription.setPatName(patName);
			prescription.setBatchNo(data.getLongExtra(PrescriptionContants.PRESCRIPTIONBATCHNO, 0));
			prescription.setAccessVisitId(data.getStringExtra(PrescriptionContants.ACCESS_VISITID));
			prescription.setDiagResult(data.getStringExtra(OnlinetreatChatContants.BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS));
			DocBaseInfoRes doctor = WellebexDoctorManager.getInstance().getDocBaseInfo();
			prescription.setHosName(doctor == null ? null : doctor.getHosName());
			prescription.setContent(getString(R.string.wellebex_onlinetreat_prescription_sent));
			sendCustomMessage(prescription, EVENT_CONS_PRESCRIPTION);
		}
		if (requestCode == OnlinetreatChatContants.REQUEST_CODE_COMMON_WORDS && data != null) {
			// Each chosen phrase goes out as its own text message, in list order.
			List<String> phrases = data.getStringArrayListExtra(OnlinetreatChatContants.BUNDLE_DATA_COMMON_PHRASE_LIST);
			if (phrases != null) {
				for (String phrase : phrases) {
					sendTextMessage(phrase);
				}
			}
		}
	}

	/**
	 * The picture, scaled down to at most MAX_PICTURE_SIDE pixels a side, goes out as an image
	 * message.
	 */
	private void sendPicture(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		// The first pass reads only the image size. BitmapFactory leaves outWidth at -1 when the
		// file cannot be decoded.
		options.inJustDecodeBounds = true;
		if (path != null) {
			BitmapFactory.decodeFile(path, options);
		}
		// A missing path, an undecodable file or an unknown account ends with the image-fail
		// toast, and nothing is sent.
		if (path == null || options.outWidth <= 0 || Handler_String.isEmpty(userImAccount)) {
			onGetImageBtnFail();
			return;
		}
		options.inJustDecodeBounds = false;
		// The sample size comes from the longer side. For example, a 5120x3840 photo gives
		// 5120/1280 = 4, so it decodes at about 1280x960; any image under 2560 px on its long side
		// gets 1 and stays full size.
		options.inSampleSize = Math.max(1, Math.max(options.outWidth, options.outHeight) / MAX_PICTURE_SIDE);
		Bitmap bitmap = BitmapFactory.decodeFile(path, options);
		// The image folder is created first so that the output stream can open the file.
		new java.io.File(BridgeUtil.getImagePath(mParent)).mkdirs();
		String scaledPath = BridgeUtil.getImagePath(mParent) + "scaled_" + BridgeUtil.getImageName();
		// Written as JPEG at quality 80. A write failure ends the send with the image-fail toast.
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(scaledPath)) {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
		} catch (java.io.IOException e) {
			onGetImageBtnFail();
			return;
		}
		// The scaled file and the bitmap go to ScaledImageSendCallBack, which lists the message on
		// success.
		MultimediaIMForNeteaseController.getInstance().sendImageMessage(userImAccount, scaledPath,
				remoteExtension(getString(R.string.wellebex_message_type_image)), new ScaledImageSendCallBack(this, scaledPath, bitmap));
	}

	/**
	 * Divisor for the sample size in sendPicture, in pixels.
	 */
	private static final int MAX_PICTURE_SIDE = 1280;

	/** A voice message shorter than this (ms) is not sent. */
	private static final long MIN_AUDIO_DURATION = 1000;

	/**
	 * The chat fragment of the screen in front (for the listener classes that hold only another
	 * listener of it).
	 */
	static OnlineChatRoomFragment shown() {
		// Takes the activity that ActivityManager reports as current and the fragment in its
		// multimediaChatFrameLayout container. It returns null when that activity is not a
		// FragmentActivity or the container holds something else, so every caller checks for null.
		android.app.Activity current = com.wellebex.core.manager.ActivityManager.getActivityManager().currentActivity();
		if (current instanceof android.support.v4.app.FragmentActivity) {
			android.support.v4.app.Fragment fragment = ((android.support.v4.app.FragmentActivity) current)
					.getSupportFragmentManager().findFragmentById(R.id.multimediaChatFrameLayout);
			if (fragment instanceof OnlineChatRoomFragment) {
				return (OnlineChatRoomFragment) fragment;
			}
		}
		return null;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.a1_onlinetreat_fragment_online_chat_room;
	}

	@Override
	protected void initLayout() {
		// getInitData must run first, because every later step reads the fields it copies from the
		// arguments.
		getInitData();
		// A host that implements MultimediaDataToVideoCallBack receives video events and this
		// chat's custom messages; any other host leaves the field null.
		if (mParent instanceof MultimediaDataToVideoCallBack) {
			dataInteractionCallBack = (MultimediaDataToVideoCallBack) mParent;
		}
		// From here on postDelayed can be used, and onDestroy clears this handler.
		uiHandler = new Handler();
		initViewControl();
		initInputPanel();
		setTopTipStatus();
		// These registrations are undone in onDestroy, so the destroyed fragment stops receiving
		// messages and events.
		MultimediaIMForNeteaseController.getInstance().addMessageCallBack(this);
		MultimediaIMForNeteaseController.getInstance().addRevokeCallBack(this);
		EventBus.getDefault().register(this);
		// A read-only chat goes straight to the finished display with the status from the
		// arguments; a live chat loads its function menu instead.
		if (isReadLocalInfo) {
			chatFinishHandle(consStatus, consId);
		} else {
			ConsultationRequestManager.getImButtons(mParent, consId, classType == null ? null : classType.getIdentity(), menuResultListener);
		}
		// A doctor chat (MYDOC) always fetches the referral doctor's account. Other chats fetch
		// the user's account only when none was passed. Both fetches end in setChatTextStatus,
		// which posts the history pull; when an account is already known, the pull is posted
		// directly.
		if (classType == MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_MYDOC) {
			getDocImAccount();
		} else if (Handler_String.isEmpty(userImAccount)) {
			getUserImAccount();
		} else {
			postDelayed(new PostRunnable(this), pullTime);
		}
	}

	private void initViewControl() {
		// MessageViewHolderCreator builds the rows. Scrolling to the top loads older pages, and
		// touching the list folds the input panel.
		multimediaMessageListAdapter = new ListViewDataAdapter<MultimediaChatMsgEntity<Object>>(new MessageViewHolderCreator(this));
		multimediaMessageList.setAdapter(multimediaMessageListAdapter);
		multimediaMessageList.setOnScrollListener(new ListScrollListener());
		multimediaMessageList.setOnTouchListener(onTouchListener);
		endTreatBtn.setOnClickListener(clickListener);
		topTip.setOnClickListener(clickListener);
		// The end button shows only for a consultation (consId set) that was opened from neither
		// the patient nor the doctor detail screen and is not read-only.
		boolean consultation = !Handler_String.isEmpty(consId) && !isFromPatDetail && !isFromDocDetail;
		endTreatBtn.setVisibility(consultation && !isReadLocalInfo ? View.VISIBLE : View.GONE);
		multimediaChatFinishTxt.setVisibility(View.GONE);
	}

	private void initInputPanel() {
		multimediaInputPanel.setOnOperationListener(chatOperationListener);
	}

	/**
	 * 获取消息列表
	 */
	private void pullMessageList(long beforTime) {
		if (Handler_String.isEmpty(userImAccount)) {
			return;
		}
		// Without an account no pull happens. The visible progress bar also tells
		// ListScrollListener that a page is loading, and onGetHistoryMessage hides it again.
		mulpbloadPb.setVisibility(View.VISIBLE);
		MultimediaIMForNeteaseController.getInstance().pullMessageHistory(userImAccount, beforTime,
				OnlinetreatChatContants.IM_HISTORY_PAGE_SIZE, this);
	}

	/**
	 * 获取相关ID
	 */
	private boolean getInitData() {
		// Copies every argument into fields. Without arguments it returns false and the fields
		// keep their defaults.
		Bundle args = getArguments();
		if (args == null) {
			return false;
		}
		consId = args.getString(BundleDataContants.BUNDLE_DATA_CONS_ID);
		consType = args.getString(OnlinetreatChatContants.BUNDLE_DATA_CONS_TYPE);
		classType = OnlinetreatChatUtil.getClassTypeForClassTypeName(args.getString("classType"));
		patName = args.getString(BundleDataContants.BUNDLE_DATA_PAT_NAME);
		userImAccount = args.getString(BundleDataContants.BUNDLE_DATA_SESSION_ID);
		patId = args.getLong(OnlinetreatChatContants.BUNDLE_DATA_PATIENT_ID);
		usId = args.getLong("usId");
		relationId = args.getLong(OnlinetreatChatContants.BUNDLE_DATA_RELATION_ID);
		referralDocId = args.getLong("docId");
		consStatus = args.getString(OnlinetreatChatContants.BUNDLE_DATA_CONSSTATUS);
		oltStatus = args.getInt(OnlinetreatChatContants.BUNDLE_DATA_ONLINE_CHAT_STATUS);
		dcbId = args.getString("dcbId");
		excMsg = args.getString(OnlinetreatChatContants.BUNDLE_DATA_EXC_MSG);
		excMsgTitle = args.getString(OnlinetreatChatContants.BUNDLE_DATA_EXC_MSG_TITLE);
		expireTime = args.getString("expireTime");
		finishTime = args.getString("finishTime");
		createTime = args.getString("createTime");
		docFirstReplyTime = args.getString(OnlinetreatChatContants.BUNDLE_DATA_DOC_FIRST_REPLY_TIME);
		terminalType = args.getInt(OnlinetreatChatContants.BUNDLE_DATA_TERMINAL_TYPE);
		patPhone = args.getString("phone");
		isReadLocalInfo = args.getBoolean(OnlinetreatChatContants.BUNDLE_DATA_IS_READ_LOCAL_INFO);
		isFromPatDetail = args.getBoolean("isFromPatFrom");
		isFromDocDetail = args.getBoolean("isFromDocFrom");
		// True when there is a consultation, a patient or a doctor to chat about. For example,
		// empty consId, patId 0 and docId 7 give true.
		return !Handler_String.isEmpty(consId) || patId != 0 || referralDocId != 0;
	}

	private void subResponseHttp() {
		ConsultationRequestManager.subFirstReply(mParent, consId, patId, consType, new BooleanReplyHttpListener(this));
	}

	private class ListScrollListener implements AbsListView.OnScrollListener {
		static {
			fixHelper.fixfunc(new int[]{3666, 3667});
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			// Loads the next older page when the top row is visible, more data exists, the first
			// page has been shown, and no load is running. The progress-bar check keeps repeated
			// scroll callbacks from starting parallel pulls.
			if (firstVisibleItem == 0 && totalItemCount > 0 && haveMoreData && isFirstPullHistory
					&& mulpbloadPb.getVisibility() != View.VISIBLE) {
				pullMessageList(beforeTime);
			}
		}

		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}
	}

	/**
	 * 是否是当前消息
	 */
	private boolean isCurrentMessage(String sendId, String reciveId) {
		// True when either id equals userImAccount; false while the account is still unknown.
		return userImAccount != null && (userImAccount.equals(sendId) || userImAccount.equals(reciveId));
	}

	private void choosePicHandle(MultimediaChoosePicDialog.MultimediaChoosePicEnum error) {
		if (error == MultimediaChoosePicDialog.MultimediaChoosePicEnum.TAKE_PHOTO) {
			// The camera gets a fresh file name in the image folder and writes the photo there.
			// The path is kept in selectPicPath because onActivityResult reads the photo from it.
			new java.io.File(BridgeUtil.getImagePath(mParent)).mkdirs();
			selectPicPath = BridgeUtil.getImagePath(mParent) + BridgeUtil.getImageName();
			Intent intent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
			intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, android.net.Uri.fromFile(new java.io.File(selectPicPath)));
			startActivityForResult(intent, OnlinetreatChatContants.REQUEST_CODE_TAKE_PHOTO);
		} else {
			// Any other choice opens the gallery picker.
			Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			startActivityForResult(intent, OnlinetreatChatContants.REQUEST_CODE_SELECT_PHOTO);
		}
	}

	private void getUserImAccount() {
		ConsultationRequestManager.getUserImAccount(mParent, usId, new UserImAccountHttpListener(this));
	}

	private void getDocImAccount() {
		ConsultationRequestManager.getDocImAccount(mParent, referralDocId, new UserImAccountListener(this));
	}

	private void sendTextMessage(String text) {
		// Empty text or an unknown account sends nothing. The text itself also serves as the
		// abstract in the extension map.
		if (Handler_String.isEmpty(text) || Handler_String.isEmpty(userImAccount)) {
			return;
		}
		MultimediaIMForNeteaseController.getInstance().sendTextMessage(userImAccount, text, remoteExtension(text),
				new SendTextCallBack(this, text));
	}

	/**
	 * What the patient's app and the message list read of a message: the consultation it belongs to.
	 */
	private java.util.Map<String, Object> remoteExtension(String abstractxt) {
		java.util.Map<String, Object> extension = new java.util.HashMap<String, Object>();
		// Doctor-to-doctor chats (MYDOC) send the own doctor's name under patName and may use a
		// D2D reference as orderId.
		boolean toDoctor = classType == MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_MYDOC;
		// 发给医生的消息署写信医生的名字（对方的通知以它称呼来信人）
		extension.put("patName", toDoctor ? WellebexDoctorManager.getInstance().getDocName() : patName);
		extension.put("patId", patId);
		extension.put("phone", patPhone);
		// 医生之间的聊天没有咨询单：以两位医生的 D2D 标识代之，对方由它找到这位医生；与我的患者的聊天以患者 id 代之
		String myDocId = WellebexDoctorManager.getInstance().getDocId();
		// orderId takes one of three values. A doctor chat with a known own doctor id gets the two
		// doctors' D2D reference, a MYP chat gets patId as text, and anything else gets consId.
		// For example, MYP with patId 42 gives "42".
		extension.put("orderId", toDoctor && myDocId != null
				? BridgeUtil.getD2DReferenceId(mParent, Long.valueOf(myDocId), referralDocId)
				: classType == MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_MYP ? String.valueOf(patId) : consId);
		extension.put("abstractxt", abstractxt);
		// classType may be null, and then the identity is sent as null.
		extension.put("classType", classType == null ? null : classType.getIdentity());
		return extension;
	}

	private void onGetImageBtnFail() {
		mParent.showToast(R.string.wellebex_onlinetreat_image_fail);
	}

	private void getMyCloudDiskSaveRes(String objectId, Long context, Long usId, Integer saveType) {
		EmrRequestManager.saveToCloudDisk(mParent, objectId, context, usId, saveType, new OnlineBooleanHttpListener(this));
	}

	private void getConsultEndListHttp() {
		ConsultationRequestManager.getConsultEndList(mParent, new OnlineStringHttpListener(this));
	}

	private void setVideoRunnable(final int videoSource, Object videoObject) {
		// Wraps the video status entity in a Message and posts a new VideoRunnable to
		// sendVideoHandler, which sends it as a custom message. videoRunnable keeps the latest
		// one.
		Message msg = Message.obtain();
		msg.what = videoSource;
		msg.obj = videoObject;
		videoRunnable = new VideoRunnable(msg);
		sendVideoHandler.post(videoRunnable);
	}

	@Override
	public void onDestroy() {
		// Pending video sends and delayed pulls are dropped first so that none run after
		// destruction. Playback is then stopped, and the IM and EventBus registrations made in
		// initLayout are removed.
		sendVideoHandler.removeCallbacksAndMessages(null);
		onGetClosePlayAudio();
		if (uiHandler != null) {
			uiHandler.removeCallbacksAndMessages(null);
		}
		MultimediaIMForNeteaseController.getInstance().removeMessageCallBack(this);
		MultimediaIMForNeteaseController.getInstance().removeRevokeCallBack(this);
		if (EventBus.getDefault().isRegistered(this)) {
			EventBus.getDefault().unregister(this);
		}
		super.onDestroy();
	}

	public void onEventMainThread(VideoRefuseMessageEntity event) {
		// Tells the video host, with false, that the call ended when the refusal belongs to this
		// session.
		if (dataInteractionCallBack != null && isCurrentMessage(event.getSessionId(), event.getSessionId())) {
			dataInteractionCallBack.onGetFinishVideoEventFromIM(false);
		}
	}

	public void onEventMainThread(OnlinetreatMessageEvent event) {
		// Any OnlinetreatMessageEvent only redraws the list.
		multimediaMessageListAdapter.notifyDataSetChanged();
	}

	private void postDelayed(Runnable runnable, long delayTime) {
		// Requires initLayout to have created uiHandler.
		uiHandler.postDelayed(runnable, delayTime);
	}

	/**
	 * 推荐文章
	 */
	private void startArticle() {
		Intent intent = new Intent(mParent, PatEducationListActivity.class);
		// Opens the article list in send mode; the chosen article returns as REQUEST_CODE_ARTICLE.
		intent.putExtra(BundleDataContants.BUNDLE_DATA_SOURCE, BundleDataContants.SOURCE_PAT_EDUCATION_SEND);
		startActivityForResult(intent, OnlinetreatChatContants.REQUEST_CODE_ARTICLE);
	}

	/**
	 * 注册链接
	 */
	private void startRegisterLink() {
		DocBaseInfoRes doctor = WellebexDoctorManager.getInstance().getDocBaseInfo();
		// Sends a scheduling card at once, without opening a screen. The card carries the
		// register-link menu id, the doctor's name and the hospital id, which is null without
		// doctor info.
		sendCustomMessage(new SchedulingMessageEntity(patId, getString(R.string.wellebex_onlinetreat_register_link),
				OnlinetreatChatMenus.REGISTER_LINK.getId(), WellebexDoctorManager.getInstance().getDocName(), patName,
				doctor == null ? null : doctor.getHosId(), null, null, null), EVENT_SCHEDULING);
	}

	/**
	 * 常用语
	 */
	private void startCommWords() {
		startActivityForResult(new Intent(mParent, OnlineChatCommonPhraseActivity.class), OnlinetreatChatContants.REQUEST_CODE_COMMON_WORDS);
	}

	/**
	 * 开处方
	 */
	private void startPrescription() {
		startActivityForResult(prescriptionIntent(), OnlinetreatChatContants.REQUEST_CODE_PRESCRIPTION);
	}

	/**
	 * The prescription module for this patient and consultation.
	 */
	private Intent prescriptionIntent() {
		Intent intent = new Intent(mParent, PrescriptionDiagnoseActivity.class);
		if (!Handler_String.isEmpty(consId)) {
			// consId is a string here but the screen takes a long, so it is added only when
			// present.
			intent.putExtra(BundleDataContants.BUNDLE_DATA_CONS_ID, Long.parseLong(consId));
		}
		intent.putExtra(BundleDataContants.BUNDLE_DATA_PAT_ID, patId);
		intent.putExtra(BundleDataContants.BUNDLE_DATA_USER_ID, usId);
		intent.putExtra(BundleDataContants.BUNDLE_DATA_PAT_NAME, patName);
		return intent;
	}

	/**
	 * 上传处方：医生手工录入患者处方上的药品，再为其选诊断、开处方
	 */
	private void startUploadPrescription() {
		// The drug screen answers with RESULT_CODE_PRESCRIPTION_DRUGS, which the top of
		// onActivityResult handles.
		startActivityForResult(new Intent(mParent, PrescriptionDrugOpenActivity.class), PrescriptionContants.REQUEST_CODE_PRESCRIPTION_DRUGS);
	}

	/**
	 * 购药：为本次咨询开购药单
	 */
	private void startDrugOrder() {
		Intent intent = new Intent(mParent, DrugOrderCreateActivity.class);
		// A chat without a consultation passes 0.
		intent.putExtra(PrescriptionContants.CONSUILT_ID, Handler_String.isEmpty(consId) ? 0 : Long.parseLong(consId));
		intent.putExtra(PrescriptionContants.CONSUILT_TYPE, consType);
		startActivity(intent);
	}

	/** Events of the custom messages the chat sends (the keys of CustomMessageParserMapping). */
	private static final int EVENT_SCHEDULING = 170, EVENT_CONS_PRESCRIPTION = 207, EVENT_PAT_EDUCATION = 2100;

	/**
	 * A card of this consultation goes to the patient; SendSimpleCallBack lists it once sent.
	 */
	private void sendCustomMessage(BaseCustomMessageEntity entity, int event) {
		// Each card gets its event number, the chat's class type and consId as order id before
		// sending. SendSimpleCallBack then picks the row type from the entity class.
		entity.setEvent(event);
		entity.setClassType(classType == null ? null : classType.getIdentity());
		entity.setOrderId(consId);
		MultimediaIMForNeteaseController.getInstance().sendCustomMessage(userImAccount, entity, remoteExtension(entity.getContent()),
				new SendSimpleCallBack(this));
	}

	/**
	 * 结束会话
	 */
	private void startEndTreat() {
		// Works in two steps. The first call only fetches the reasons; OnlineStringHttpListener
		// stores them and calls back here, and that call shows the dialog. Later calls reuse the
		// stored list.
		if (endTreatList == null || endTreatList.isEmpty()) {
			getConsultEndListHttp();
			return;
		}
		// Names are copied in list order, so a picked index maps back to the same entry in
		// ChatDialogSelectListener.
		String[] reasons = new String[endTreatList.size()];
		for (int i = 0; i < reasons.length; i++) {
			reasons[i] = endTreatList.get(i).getName();
		}
		new OnlinetreatEndReasonDialog(mParent, reasons, getString(R.string.wellebex_onlinetreat_cancel),
				new ChatDialogSelectListener(this)).show();
	}

	/**
	 * 开视频
	 */
	private void startVideo(View v) {
		// Asks the server for a video room; VideoRoomNoHttpListener sends the invitation once the
		// room arrives.
		ConsultationRequestManager.getVideoRoomNo(mParent, consId, new VideoRoomNoHttpListener(this, v));
	}

	/**
	 * 显示是IM提醒挂号还是普通提醒挂号
	 */
	private void setTopTipStatus() {
		// The tip shows only when there is an exception message and the chat is live. It displays
		// the title, and clicking it opens the full message.
		topTip.setVisibility(Handler_String.isEmpty(excMsg) || isReadLocalInfo ? View.GONE : View.VISIBLE);
		((TextView) topTip.findViewById(R.id.topTipTxt)).setText(excMsgTitle);
	}

	private void addChatMsg(MultimediaChatMsgEntity<Object> entity) {
		// Appends at the bottom and scrolls to the last row. For example, 10 rows become 11 and
		// row 10 is selected.
		multimediaMessageListAdapter.getDataList().add(entity);
		multimediaMessageListAdapter.notifyDataSetChanged();
		multimediaMessageList.setSelection(multimediaMessageListAdapter.getCount() - 1);
	}

	/**
	 * 活动中聊天输入框的状态回调
	 **/
	private void setChatTextStatus(String hintText, int username, String userImAccount, String reciveId) {
		// The account from the server becomes the chat's session for matching and sending, and the
		// history pull is then posted.
		this.userImAccount = userImAccount;
		if (hintText != null) {
			multimediaInputPanel.setEditTextHint(hintText);
		}
		postDelayed(new PostRunnable(this), pullTime);
	}

	/**
	 * 倒计时 服务端失败后，客户端来继续操作
	 */
	private void doSuccessEvent() {
		// Ends the consultation as EXPIRED through the same request as the end button, so
		// BooleanFinishHttpListener reports it as a normal finish with the success toast.
		finishTreatHttps(MessageEnums.ConsEndType.EXPIRED.getStatus());
	}

	private void finishCons(String consId) {
		// Unlike doSuccessEvent, the reply goes to OnlineBooleanResultListener, which shows the
		// expired state without a toast.
		ConsultationRequestManager.finishConsult(mParent, consId, MessageEnums.ConsEndType.EXPIRED.getStatus(), new OnlineBooleanResultListener(this));
	}

	private void chatFinishHandle(String consStatus, String consId) {
		// Makes the chat read-only for the rest of the fragment's life. Setting isReadLocalInfo
		// also stops first-reply requests and revoke entries. The input, end button and tip are
		// hidden, and the footer shows the expired text only for the EXPIRED status and the
		// finished text otherwise.
		this.consStatus = consStatus;
		isReadLocalInfo = true;
		multimediaInputPanel.hideChatInputMore();
		multimediaInputPanel.setVisibility(View.GONE);
		endTreatBtn.setVisibility(View.GONE);
		topTip.setVisibility(View.GONE);
		multimediaChatFinishTxt.setText(MessageEnums.ConsulationStatusEnum.EXPIRED.getStatus().equals(consStatus)
				? R.string.wellebex_onlinetreat_consult_expired : R.string.wellebex_onlinetreat_consult_finished);
		multimediaChatFinishTxt.setVisibility(View.VISIBLE);
	}

	/**
	 * 结束会诊
	 */
	private void finishTreatHttps(String url) {
		// url carries the end type code, either a reason's code from the dialog or EXPIRED.
		ConsultationRequestManager.finishConsult(mParent, consId, url, new BooleanFinishHttpListener(this));
	}

	/**
	 * Sends one video status message when sendVideoHandler runs it; setVideoRunnable creates a new
	 * one for each event.
	 */
	class VideoRunnable implements Runnable {

		private int count = 0;
		private Message msg;

		static {
			fixHelper.fixfunc(new int[]{12215, 1});
		}

		public VideoRunnable(Message msg) {
			super();
			this.msg = msg;
		}

		/**
		 * Lets VideoRunnableSendCallBack reach the outer fragment.
		 */
		OnlineChatRoomFragment access$1800() {
			return OnlineChatRoomFragment.this;
		}

		@Override
		public void run() {
			// msg.obj must be a BaseCustomMessageEntity. Each caller of setVideoRunnable passes a
			// video message entity there.
			BaseCustomMessageEntity entity = (BaseCustomMessageEntity) msg.obj;
			MultimediaIMForNeteaseController.getInstance().sendCustomMessage(userImAccount, entity, remoteExtension(entity.getContent()),
					new VideoRunnableSendCallBack(this));
		}
	}

	private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
		static {
			fixHelper.fixfunc(new int[]{4014, 1});
		}

		@SuppressLint("ClickableViewAccessibility")
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			// Any touch-down on the list folds the input panel's extra area. Returning false lets
			// the list still scroll and handle clicks.
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				multimediaInputPanel.hideChatInputMore();
			}
			return false;
		}
	};
	// 处理聊天面板输入框的响应事件
	private OnChatOperationListener chatOperationListener = new OnChatOperationListener() {
		static {
			fixHelper.fixfunc(new int[]{3202, 3203, 3204, 3205, 3206});
		}

		@Override
		public void onChatFunctionSelect(View view, ChatFunctionRes chatFunctionRes) {
			// The new-flag handling runs before dispatch. The function id is then compared with
			// each OnlinetreatChatMenus entry in turn.
			OnlinetreatChatUtil.handleNewFlagMenu(mParent, multimediaInputPanel, view, chatFunctionRes);
			int id = chatFunctionRes.getFunId();
			if (id == OnlinetreatChatMenus.CAMERA.getId()) {
				choosePicHandle(MultimediaChoosePicDialog.MultimediaChoosePicEnum.TAKE_PHOTO);
			} else if (id == OnlinetreatChatMenus.PHOTO.getId()) {
				choosePicHandle(MultimediaChoosePicDialog.MultimediaChoosePicEnum.CHOOSE_PHOTO);
			} else if (id == OnlinetreatChatMenus.COMMWORDS.getId()) {
				startCommWords();
			} else if (id == OnlinetreatChatMenus.PHONE.getId()) {
				startActivity(new Intent(Intent.ACTION_DIAL, android.net.Uri.parse("tel:" + patPhone)));
			} else if (id == OnlinetreatChatMenus.VIDEO.getId()) {
				startVideo(view);
			} else if (id == OnlinetreatChatMenus.TREAT_END.getId()) {
				startEndTreat();
			} else if (id == OnlinetreatChatMenus.REGISTER_LINK.getId()) {
				startRegisterLink();
			} else if (id == OnlinetreatChatMenus.ARTICLE.getId()) {
				startArticle();
			} else if (id == OnlinetreatChatMenus.BUY_MEDICINE.getId()) {
				startDrugOrder();
			} else if (id == OnlinetreatChatMenus.UPLOAD_PRESCRIPTION.getId()) {
				startUploadPrescription();
			} else {
				// Any id not matched above opens the prescription screen.
				startPrescription();
			}
		}

		@Override
		public void onChatSendMessage(String msg) {
			sendTextMessage(msg);
		}

		@Override
		public void onChatAudioEnd(long duration) {
			mAudioHasFinish = true;
			if (audioMultimediaController != null) {
				audioMultimediaController.stopRecord();
			}
			// Below MIN_AUDIO_DURATION nothing is sent and the recording is deleted. For example,
			// 600 ms shows the too-short toast, while 0 or less, a cancel, deletes the file
			// silently.
			if (duration < MIN_AUDIO_DURATION) {
				// slid out to cancel, or too short to keep: nothing is sent
				if (audioPath != null) {
					new java.io.File(audioPath).delete();
				}
				if (duration > 0) {
					mParent.showToast(R.string.wellebex_onlinetreat_audio_too_short);
				}
				return;
			}
			// Sending needs both a recorded file and a controller; the callback gets the duration.
			if (audioPath != null && audioMultimediaController != null) {
				MultimediaIMForNeteaseController.getInstance().sendAudioMessage(userImAccount, audioPath, duration,
						remoteExtension(getString(R.string.wellebex_message_type_audio)), new SendDurationCallBack(this, duration));
			}
		}

		@Override
		public void onChatRequestAudio() {
			mAudioHasFinish = false;
			// The AMR recorder is created on first use. If starting fails, audioPath becomes null,
			// so onChatAudioEnd sends nothing.
			if (audioMultimediaController == null) {
				audioMultimediaController = new MultimediaAudioForAmrController(mParent);
			}
			try {
				audioPath = audioMultimediaController.startRecord();
			} catch (Exception e) {
				audioPath = null;
				mParent.showToast(R.string.wellebex_onlinetreat_record_fail);
			}
		}

		@Override
		public void onChatPhraseSelect(boolean saveInCommon, String phrase) {
			// The phrase is sent first. Saving it as a common phrase is a separate request, and
			// OnlineBooleanHttpListener toasts its result.
			sendTextMessage(phrase);
			if (saveInCommon) {
				ConsultationRequestManager.addOrUpdateCommonPhrase(mParent, null, phrase, new OnlineBooleanHttpListener(OnlineChatRoomFragment.this));
			}
		}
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
		public void onVoicePlayClick(String audioUrl, VoiceView view) {
			// Tapping the view that is playing stops it. Tapping any other view stops the current
			// playback and starts this URL.
			boolean playing = view == currentVoiceView;
			onGetClosePlayAudio();
			if (playing) {
				return;
			}
			voicePlayer = new android.media.MediaPlayer();
			try {
				voicePlayer.setDataSource(audioUrl);
				// prepare() runs synchronously on this thread. On any error the player is
				// released, currentVoiceView stays null and the fail toast appears.
				voicePlayer.prepare();
				voicePlayer.start();
			} catch (Exception e) {
				voicePlayer.release();
				voicePlayer = null;
				mParent.showToast(R.string.wellebex_onlinetreat_voice_play_fail);
				return;
			}
			currentVoiceView = view;
			view.playHorn();
		}

		/** 音频播放完成 */
		@Override
		public void onVoiceStopClick(VoiceView view) {
			// Only the view that owns playback can stop it.
			if (view == currentVoiceView) {
				onGetClosePlayAudio();
			}
		}

		/** 点击评论按钮 */
		@Override
		public void onClickConsOpinion(Long consId) {
			onClickReport(null, consId, GROUP_CONS_OPINION, null, null);
		}

		/** 保存检查报告 */
		@Override
		public void onSaveCheckReport(String checkSheetNo, Long patId, Long hosId, Integer itemType) {
			// On OK, SheetConfirmButtonCallback asks the chat in front to save the sheet to the
			// cloud disk.
			checkSaveDialog = new MaterialDialog.Builder(mParent).content(R.string.wellebex_onlinetreat_check_save_confirm)
					.positiveText(R.string.wellebex_onlinetreat_ok).negativeText(R.string.wellebex_onlinetreat_cancel)
					.callback(new SheetConfirmButtonCallback(this, checkSheetNo, hosId, patId, itemType)).show();
		}

		/** 点击位置 */
		@Override
		public void onClickLocation(Double longitude, Double latitude, String memo) {
			Intent intent = new Intent(mParent, OnlineChatMapActivity.class);
			intent.putExtra(BundleDataContants.BUNDLE_DATA_LATITUDE, latitude);
			intent.putExtra(BundleDataContants.BUNDLE_DATA_LONGITUDE, longitude);
			intent.putExtra(BundleDataContants.BUNDLE_DATA_ADDRESS, memo);
			startActivity(intent);
		}

		/** 点击病历报告 */
		@Override
		public void onclickMedicalReport(Integer itemType, Long hosId, String itemId, String startTime,
				String endTime) {
			// itemType: 1 门诊病历, 2 住院病历
			Intent intent = new Intent(mParent, itemType != null && itemType == 2 ? OnlineChatInHospitalRecordActivity.class
					: OnlineChatOutPatientRecordActivity.class);
			intent.putExtra("accessEmrId", itemId);
			intent.putExtra("accessVisitId", startTime);
			intent.putExtra("feedbackText", endTime);
			intent.putExtra("patId", patId);
			// A null hospital id is sent as 0.
			intent.putExtra("hosId", hosId == null ? 0L : hosId);
			startActivity(intent);
		}

		/** 点击会诊处方 */
		@Override
		public void onClickConsPresription(ConsPrescriptionMessageEntity entity) {
			startPrescriptionDetail(entity.getAccessVisitId(), entity.getPatId(), entity.getBatchNo());
		}

		/** 点击聊天记录 */
		@Override
		public void onClickChatRecord(Long usId, String docName) {
			Intent intent = new Intent(mParent, OnlineChatHistoryActivity.class);
			intent.putExtra("consId", usId == null ? 0L : usId);
			intent.putExtra("title", docName);
			startActivity(intent);
		}

		/** 点击推荐文章 */
		@Override
		public void onClickPatEducation(Long objId, String docName, String infoId, String title,
				String coverUrl) {
			Intent intent = new Intent(mParent, PatArticleDetailActivity.class);
			intent.putExtra(BundleDataContants.BUNDLE_DATA_ARTICLE_ID, objId == null ? 0L : objId);
			intent.putExtra(BundleDataContants.BUNDLE_DATA_ARTICLE_URL, infoId);
			intent.putExtra(BundleDataContants.BUNDLE_DATA_ARTICLE_TITLE, title);
			intent.putExtra(BundleDataContants.BUNDLE_DATA_ARTICLE_PIC, coverUrl);
			startActivity(intent);
		}

		/** 点击患者信息 */
		@Override
		public void onClickPatInfo(Long patientId, String patientUserId) {
			Intent intent = new Intent(mParent, OnlineChatPatInfoActivity.class);
			// A missing patient id falls back to this chat's patId.
			intent.putExtra(BundleDataContants.BUNDLE_DATA_PAT_ID, patientId == null ? patId : patientId);
			intent.putExtra(BundleDataContants.BUNDLE_DATA_ORDER_ID, consId);
			startActivity(intent);
		}

		/** 点击患者头像 */
		@Override
		public void onClickPatHeadPhoto(Long pid, Long userId) {
			Intent intent = new Intent(mParent, PatientDetailActivity.class);
			intent.putExtra(BundleDataContants.BUNDLE_DATA_PAT_ID, pid == null ? patId : pid);
			intent.putExtra(BundleDataContants.BUNDLE_DATA_USER_ID, userId == null ? usId : userId);
			startActivity(intent);
		}

		/** 点击报告 */
		@Override
		public void onClickReport(Long reportId, Long orderId, Integer reportType, String patientId,
				Integer jump) {
			Intent intent = new Intent(mParent, ConsultOpinionReportActivity.class);
			intent.putExtra(BundleDataContants.BUNDLE_DATA_GROUP_CONS_ID, orderId == null ? 0L : orderId);
			// A reportType of 2 (GROUP_CONS_REPORT) passes the id as a report id, and any other
			// value passes it as a request id. A null type opens opinion mode.
			intent.putExtra(reportType != null && reportType == GROUP_CONS_REPORT ? BundleDataContants.BUNDLE_DATA_GROUP_CONS_REPORT_ID
					: BundleDataContants.BUNDLE_DATA_GROUP_CONS_REQUEST_ID, reportId == null ? 0L : reportId);
			intent.putExtra(BundleDataContants.BUNDLE_DATA_GROUP_CONS_OPINION_REPORT_TYPR, reportType == null ? GROUP_CONS_OPINION : reportType);
			startActivity(intent);
		}

		/** 点击图片 */
		@Override
		public void onClickPic(String imgUrl) {
			Intent intent = new Intent(mParent, ImageZoomActivity.class);
			intent.putExtra(BundleDataContants.BUNDLE_DATA_IMAGE_URL, imgUrl);
			startActivity(intent);
		}

		/** 点击处方 */
		@Override
		public void onClickPresriptionDemo(PrescriptionDemoMessageEntity entity) {
			Object visitId = entity.getRemoteExtension() == null ? null : entity.getRemoteExtension().get("accessVisitId");
			// The prescription id becomes batchNo only when it is all digits. For example, "1024"
			// gives 1024, while "A1" gives null, which is then sent as 0. A patient id of 0 falls
			// back to this chat's patId.
			Long batchNo = entity.getPrescriptionId() == null || !entity.getPrescriptionId().matches("\\d+") ? null
					: Long.valueOf(entity.getPrescriptionId());
			startPrescriptionDetail(visitId == null ? null : visitId.toString(), entity.getPatId() == 0 ? patId : entity.getPatId(), batchNo);
		}

		/** 点击检查报告 */
		@Override
		public void onClickConsReport(Long consId) {
			onClickReport(null, consId, GROUP_CONS_REPORT, null, null);
		}

		@Override
		public void onItemMsgLongClick(View view, String text, BaseCustomMessageEntity entity,
				MessageDetailType messageDetailType) {
			String copyMenu = getString(R.string.wellebex_onlinetreat_menu_copy);
			String saveMenu = getString(R.string.wellebex_onlinetreat_menu_save);
			String revokeMenu = getString(R.string.wellebex_onlinetreat_menu_revoke);
			List<String> menuList = new java.util.ArrayList<String>();
			// Text messages offer copy and save. Own messages (RIGHT) in a live chat also offer
			// revoke. When the list is empty, no popup opens.
			if (messageDetailType == MessageDetailType.TEXT) {
				menuList.add(copyMenu);
				menuList.add(saveMenu);
			}
			if (entity.getMessageSourceType() == MessageEnums.MessageSourceType.RIGHT && !isReadLocalInfo) {
				menuList.add(revokeMenu);
			}
			if (!menuList.isEmpty()) {
				OnlinetreatChatUtil.showPopupWindow(mParent, view, menuList,
						new ChatMenuClickListener(this, saveMenu, menuList, text, copyMenu, entity, revokeMenu, messageDetailType));
			}
		}
	};

	/** ConsultOpinionReportActivity's modes: an expert's opinion, the initiator's report. */
	private static final int GROUP_CONS_OPINION = 1, GROUP_CONS_REPORT = 2;

	/**
	 * 处方详情
	 */
	private void startPrescriptionDetail(String accessVisitId, long patientId, Long batchNo) {
		Intent intent = new Intent(mParent, PrescriptionDetailActivity.class);
		// A null visit id becomes an empty string, and a null batch number becomes 0.
		intent.putExtra(PrescriptionContants.ACCESS_VISITID, accessVisitId == null ? "" : accessVisitId);
		intent.putExtra(PrescriptionContants.PRESCRIPTIONDETAILPATID, patientId);
		intent.putExtra(PrescriptionContants.PRESCRIPTIONBATCHNO, batchNo == null ? 0L : batchNo);
		startActivity(intent);
	}

	// Ways into the fragment for its listener and task classes of this package.
	static void access$000(OnlineChatRoomFragment fragment, MultimediaChatMsgEntity<Object> entity) {
		fragment.addChatMsg(entity);
	}

	/**
	 * Called after each successful text, picture, voice and card send, so the first reply of a
	 * consultation triggers the first-reply request.
	 */
	static void access$100(OnlineChatRoomFragment fragment) {
		fragment.subFirstReply();
	}

	/**
	 * Returns the value it stores, as an assignment expression would.
	 */
	static boolean access$202(OnlineChatRoomFragment fragment, boolean value) {
		fragment.isSubFirstReply = value;
		return value;
	}

	static String access$302(OnlineChatRoomFragment fragment, String value) {
		fragment.docFirstReplyTime = value;
		return value;
	}

	static void access$400(OnlineChatRoomFragment fragment, String hintText, int status, String userImAccount, String reciveId) {
		fragment.setChatTextStatus(hintText, status, userImAccount, reciveId);
	}

	static LinkedList<ConsulationEndTreatRes> access$500(OnlineChatRoomFragment fragment) {
		return fragment.endTreatList;
	}

	static LinkedList<ConsulationEndTreatRes> access$502(OnlineChatRoomFragment fragment, LinkedList<ConsulationEndTreatRes> value) {
		fragment.endTreatList = value;
		return value;
	}

	static void access$600(OnlineChatRoomFragment fragment) {
		fragment.startEndTreat();
	}

	static MaterialDialog access$702(OnlineChatRoomFragment fragment, MaterialDialog value) {
		fragment.treatFinishDialog = value;
		return value;
	}

	static void access$800(OnlineChatRoomFragment fragment, String endType) {
		fragment.finishTreatHttps(endType);
	}

	/**
	 * Passes the fragment's own consId along with the new status.
	 */
	static void access$900(OnlineChatRoomFragment fragment, String consStatus) {
		fragment.chatFinishHandle(consStatus, fragment.consId);
	}

	static void access$1000(OnlineChatRoomFragment fragment) {
		fragment.pullMessageList(fragment.beforeTime);
	}

	static String access$1100(OnlineChatRoomFragment fragment) {
		return fragment.patName;
	}

	static long access$1200(OnlineChatRoomFragment fragment) {
		return fragment.patId;
	}

	static long access$1300(OnlineChatRoomFragment fragment) {
		return fragment.relationId;
	}

	static OnlineChatMsgClickListener access$1400(OnlineChatRoomFragment fragment) {
		return fragment.chatMsgClickListener;
	}

	static String access$1500(OnlineChatRoomFragment fragment) {
		return fragment.userImAccount;
	}

	static MessageEnums.MessageIdentityEnum access$1600(OnlineChatRoomFragment fragment) {
		return fragment.classType;
	}

	static String access$1700(OnlineChatRoomFragment fragment) {
		return fragment.consId;
	}

	static WellebexBaseActivity access$2000(OnlineChatRoomFragment fragment) {
		return fragment.mParent;
	}

	static java.util.Map<String, Object> access$2100(OnlineChatRoomFragment fragment, String abstractxt) {
		return fragment.remoteExtension(abstractxt);
	}

	static MultimediaDataToVideoCallBack access$2200(OnlineChatRoomFragment fragment) {
		return fragment.dataInteractionCallBack;
	}

	static void access$2900(OnlineChatRoomFragment fragment, String objectId, Long hosId, Long patId, Integer saveType) {
		fragment.getMyCloudDiskSaveRes(objectId, hosId, patId, saveType);
	}
}
