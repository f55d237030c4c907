/*
 * Shows an incoming video call from a doctor. The doctor's details come from the launching intent,
 * a looping ringtone plays, and a hint line shows whether the device is offline or on a network
 * other than Wi-Fi. Refusing sends a refusal message over the IM session and closes the screen.
 * Accepting stops the ring and passes the order, session, room and key on to the chat room screen.
 * initLayout starts the ring, the connectivity receiver and the EventBus registration; releaseCall
 * undoes all three and runs from both finish and onDestroy, so it must be able to run twice.
 */
package com.wellebex.onlinetreat.a1.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.event.VideoCloseMessageEvent;
import com.wellebex.bridge.enums.VideoEnums;
import com.wellebex.core.util.Handler_Image;
import com.wellebex.core.util.Handler_String;
import com.wellebex.multimedia.a1.controller.impl.MultimediaIMForNeteaseController;
import com.wellebex.multimedia.a1.entity.im.VideoRefuseMessageEntity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.roundImageView.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;

public class OnlinetreatDoctorCallingActivity extends WellebexBaseActivity implements IUserStatusListener{

	@InjectView
	private TextView docNameTxt;
	@InjectView
	private RoundedImageView docLogoRiv;
	@InjectView
	private TextView docDutyTxt;
	@InjectView
	private TextView hosNameTxt;
	@InjectView
	private ImageView refuseIv;
	@InjectView
	private ImageView receiveIv;
	@InjectView
	private TextView networkHintTv;

	private String patName;
	private Long patId;
	private String docName;
	private String docDuty;
	private String docLogo;
	private String hosName;
	private String sessionId;//视频回话id
	private String classType;
	private String orderId;
	private String roomNo;
	private String key;
	/**
	 * Falls back to the RECEIVE code when the intent carries no flag, and is passed to the chat
	 * room unchanged.
	 */
	private int videoSource;

	/**
	 * Null whenever no ring is playing, so playCallReceivedMusic and stopSessionMusic can each be
	 * called repeatedly without leaking a player.
	 */
	private MediaPlayer mMediaPlayer;

	// 注册本类原生方法的热修复实现
	static {
		// This block runs once when the class is initialized, so the registration is in place
		// before any method below can be called.
		fixHelper.fixfunc(new int[]{2456, 2457, 2458, 2459, 2460, 2461, 2462, 2463, 2464, 2465, 2466, 2467});
	}

	@Override
	protected int getLayoutId() {
		return R.layout.a1_onlinetreat_activity_doctor_calling;
	}
	@Override
	protected void initLayout() {
		getBaseToolBar().setVisibility(View.GONE);
		// Must run before the text and image lines below, which read the fields it fills.
		getBundleData();
		options = Handler_Image.getImageOptions(R.drawable.wellebex_common_doc_default);
		docNameTxt.setText(docName);
		docDutyTxt.setText(docDuty);
		hosNameTxt.setText(hosName);
		ImageLoader.getInstance().displayImage(docLogo, docLogoRiv, options, animateFirstListener);
		initViewLinstener();
		registerBoradcastReceiver();
		// Sets the hint once for the current state; after this the receiver updates it only when
		// connectivity changes.
		setNetworkStateHint();
		playCallReceivedMusic(this);
		EventBus.getDefault().register(this);
	}
	/**
	 * 获取Activity传过来的数据
	 */
	private void getBundleData() {
		Intent intent = getIntent();
		docLogo = intent.getStringExtra("docLogo");
		docName = intent.getStringExtra("docName");
		docDuty = intent.getStringExtra("docTitle");
		hosName = intent.getStringExtra("hosName");
		patName = intent.getStringExtra("patName");
		String id = intent.getStringExtra("patId");
		// A missing or empty id leaves patId null; a non-numeric one makes Long.valueOf throw
		// NumberFormatException.
		patId = Handler_String.isEmpty(id) ? null : Long.valueOf(id);
		orderId = intent.getStringExtra("consId");
		key = intent.getStringExtra("videoKey");
		roomNo = intent.getStringExtra("roomNo");
		classType = intent.getStringExtra("classType");
		sessionId = intent.getStringExtra("sessionId");
		videoSource = intent.getIntExtra("videoSourceFlag", VideoEnums.VideoSourceFlag.RECEIVE.getCode());
	}
	/**
	 * @设置网络提示
	 */
	   private void setNetworkStateHint() {
		ConnectivityManager manager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing manager and a missing active network are both treated as offline.
		NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
		if (network == null || !network.isConnected()) {
		    networkHintTv.setText(R.string.wellebex_onlinetreat_network_none);
		    networkHintTv.setVisibility(View.VISIBLE);
		} else if (network.getType() != ConnectivityManager.TYPE_WIFI) {
		    networkHintTv.setText(R.string.wellebex_onlinetreat_network_mobile);
		    networkHintTv.setVisibility(View.VISIBLE);
		} else {
		    networkHintTv.setVisibility(View.GONE);
		}
	}
	/**
	 * @绑定监听
	 */
	private void initViewLinstener() {
		refuseIv.setOnClickListener(onClickEffectListener);
		receiveIv.setOnClickListener(onClickEffectListener);
	}
	/**
	 * @param context
	 * @播放呼叫视频提示音
	 */
	public void playCallReceivedMusic(Context context) {
		// Releases any earlier player first, so two rings never play at the same time.
		stopSessionMusic();
		// create returns null if the default ringtone can't be prepared, for example when none is
		// set; the screen then stays silent.
		mMediaPlayer = MediaPlayer.create(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
		if (mMediaPlayer != null) {
		    // The ring loops because this listener restarts the player each time it completes, not
		    // through setLooping.
		    mMediaPlayer.setOnCompletionListener(new CallMusicCompletionListener(this));
		    mMediaPlayer.start();
		}
	}
	/**
	 * @停止播放视频相关声音
	 */
	public void stopSessionMusic() {
		if (mMediaPlayer != null) {
		    // stop is called only while the player is playing, but release frees the player in
		    // both cases.
		    if (mMediaPlayer.isPlaying()) {
		        mMediaPlayer.stop();
		    }
		    mMediaPlayer.release();
		    // Clearing the field turns later calls into no-ops, which releaseCall relies on
		    // because it runs from both finish and onDestroy.
		    mMediaPlayer = null;
		}
	}


	/**
	 * @拒绝视频请求
	 */
	private void refuseVideo() {
		VideoRefuseMessageEntity refuse = new VideoRefuseMessageEntity();
		refuse.setOrderId(orderId);
		refuse.setClassType(classType);
		refuse.setContent(getString(R.string.wellebex_onlinetreat_video_refused));
		Map<String, Object> extension = new HashMap<String, Object>();
		extension.put("orderId", orderId);
		extension.put("classType", classType);
		extension.put("abstractxt", refuse.getContent());
		// The same text goes into the entity and into the extension map under abstractxt; the last
		// argument is passed as null.
		MultimediaIMForNeteaseController.getInstance().sendCustomMessage(sessionId, refuse, extension, null);
		finish();
	}
	@Override  
	public void finish() {
		// Releasing here stops the ring as soon as the screen closes, rather than waiting for
		// onDestroy.
		releaseCall();
		super.finish();
	}

	@Override
	protected void onDestroy() {
		releaseCall();
		super.onDestroy();
	}

	/**
	 * Stops the ring and drops the event and broadcast registrations; runs when the screen is left
	 * and again when it is destroyed.
	 */
	private void releaseCall() {
		stopSessionMusic();
		EventBus.getDefault().unregister(this);
		try {
		    // On the second pass (finish, then onDestroy) the receiver is already unregistered, so
		    // this throws; catching the exception keeps the second pass harmless.
		    unregisterReceiver(receiver);
		} catch (IllegalArgumentException e) {
		    // not registered
		}
	}


	   /**
	    * Filtered to CONNECTIVITY_ACTION at registration; the action check inside also ignores any
	    * other intent.
	    */
	   private BroadcastReceiver receiver = new BroadcastReceiver() {
		static {
			fixHelper.fixfunc(new int[]{11047, 1});
		}

		@Override
	 	public void onReceive(Context context, Intent intent) {
	 		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
	 		    setNetworkStateHint();
	 		}
	 	}
	};

	/**
	 * Tells the two call buttons apart by view identity; a click on any other view does nothing.
	 */
	private OnClickEffectiveListener onClickEffectListener = new OnClickEffectiveListener() {
		static {
			fixHelper.fixfunc(new int[]{11060, 1});
		}

		@Override
		public void onClickEffective(View v) {
			if (v == refuseIv) {
			    refuseVideo();
			} else if (v == receiveIv) {
			    // Stops the ring before the chat room starts; finish then finds no player left to
			    // release.
			    stopSessionMusic();
			    Intent intent = new Intent(OnlinetreatDoctorCallingActivity.this, OnlineChatRoomActivity.class);
			    // The videoKey, roomNo and videoSourceFlag keys match the ones
			    // OnlineChatBaseActivity.getIntentData reads.
			    intent.putExtra(BundleDataContants.BUNDLE_DATA_CONS_ID, orderId);
			    intent.putExtra("classType", classType);
			    intent.putExtra(BundleDataContants.BUNDLE_DATA_SESSION_ID, sessionId);
			    intent.putExtra("roomNo", roomNo);
			    intent.putExtra("videoKey", key);
			    intent.putExtra("videoSourceFlag", videoSource);
			    startActivity(intent);
			    finish();
			}
		}
	};
	
	private void registerBoradcastReceiver() {
		registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	/**
	 * The caller cancelled, broke off or finished the video (MessageUtils posts it): the ringing ends.
	 */
	public void onEventMainThread(VideoCloseMessageEvent event) {
		// Any close event ends the screen, and finish stops the ring along the way.
		finish();
	}

	@Override
	public void onUserLogin() {

	}
	@Override
	public void onUserLogout() {
		// Logging out closes the call screen; logging in does nothing.
		finish();
	}

	private ImageLoadingListener animateFirstListener;
	private DisplayImageOptions options;

}
