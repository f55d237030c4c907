/*
 * Wraps an Agora RtcEngine for a two-party video call and keeps one engine and one headset
 * receiver per controller. createVideoConnection must run first: it builds the engine (or reuses
 * an existing one), turns on video and the speakerphone, and registers the headset-plug receiver.
 * Until then joinVideoRoom returns -1, and switchCamera, addLocalVideo and addRemoteVideo do
 * nothing. leaveVideo leaves the channel, destroys the engine and unregisters the receiver, so a
 * later createVideoConnection starts fresh. The inner receiver reads the outer rtcEngine field to
 * send audio back to the speaker.
 */
package com.wellebex.multimedia.a1.controller.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.view.SurfaceView;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.wellebex.multimedia.a1.callback.MultimediaVideoCallback;
import com.wellebex.multimedia.a1.controller.IMultimediaVideoController;

import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

/**
 * 音视频控制器的实现类，使用声网SDK实现。
 */
public class MultimediaVideoForAgoreController implements IMultimediaVideoController {
	private Context context;
	private RtcEngine rtcEngine;
	private String channelId;
	private String vendorKey;
	private MultimediaVideoCallback callback;
	/**
	 * Registered at most once; stays non-null until leaveVideo unregisters it.
	 */
	private HeadsetPlugReceiver headsetPlugReceiver;// 系统广播监听

	static {
		fixHelper.fixfunc(new int[]{1825, 1826, 1827, 1828, 1829, 1830, 1831, 1832});
	}

	public MultimediaVideoForAgoreController(Context context,MultimediaVideoCallback callback) {
		this.context = context;
		this.callback = callback;
	}

	/**
	 * 播放音视频时对rtcEngine的初始化工作
	 */
	private void setupRtcEngine(String vendorKey) {
		try {
			this.vendorKey = vendorKey;
			if(rtcEngine == null){
				// Created only when no engine exists, so repeated setup calls reuse one engine.
				// SDK events go to the handler supplied by the callback.
				rtcEngine	= RtcEngine.create(context, vendorKey, callback.getMultimediaVideoHandler());
			}
			// Video is enabled before any channel is joined, so joinVideoRoom enters with video
			// on.
			rtcEngine.enableVideo();
			rtcEngine.setDefaultAudioRoutetoSpeakerphone(true);
			rtcEngine.setEnableSpeakerphone(true);

			// Comes last in the try block, so any exception in the engine steps above skips
			// registration. The exception is printed and nothing is rethrown.
			registerHeadsetPlugReceiver();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 注册监听
	 */
	private void registerHeadsetPlugReceiver() {
		// Guard against registering a second receiver when createVideoConnection is called again.
		if (headsetPlugReceiver != null) {
			return;
		}
		headsetPlugReceiver = new HeadsetPlugReceiver();
		IntentFilter intentFilter = new IntentFilter(AudioManager.ACTION_HEADSET_PLUG);
		context.registerReceiver(headsetPlugReceiver, intentFilter);
	}

	/**
	 * 创建音视频连接，在设备达到播放音视频条件时候调用
	 * @param vendorKey 声网的vendorKey
	 */
	@Override
	public void createVideoConnection(String vendorKey) {
		setupRtcEngine(vendorKey);
	}

	/**
	 * 切换摄像头
	 */
	@Override
	public void switchCamera() {
		if (null != rtcEngine) {
			rtcEngine.switchCamera();
		}
	}

	/**
	 * 加入音视频房间
	 * @param channelId 房间号
	 * @return int 直接返回声网SDK方法返回值
	 */
	@Override
	public int joinVideoRoom(String channelId) {
		// -1 is returned when no engine exists. Otherwise the SDK's own code is passed through.
		int number = -1;
		this.channelId = channelId;
		if (null != rtcEngine) {
			// Uses no token, fixed extra info, and uid 0, which lets the SDK assign this user's
			// uid.
			number = rtcEngine.joinChannel(null, channelId, "ONLINE-CONSULT", 0);
		}
		return number;
	}

	/**
	 * 添加自己的视频画面
	 * @param rootView 父控件
	 */
	@Override
	public void addLocalVideo(LinearLayout rootView) {
		if (null != rtcEngine) {
			rtcEngine.enableLocalVideo(true);
			SurfaceView surfaceView = RtcEngine.CreateRendererView(context);
			// The local view stays below other surfaces so that a remote view added with overlay
			// z-order can draw on top of it.
			surfaceView.setZOrderOnTop(false);
			surfaceView.setZOrderMediaOverlay(false);
			rootView.addView(surfaceView);

			// uid 0 denotes the local user. RENDER_MODE_HIDDEN fills the view and crops whatever
			// does not fit.
			rtcEngine.setupLocalVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, 0));
		}

	}

	/**
	 * 添加对方的视频画面
	 * @param rootView 父控件
	 * @param uid 对方uid
	 */
	@Override
	public void addRemoteVideo(LinearLayout rootView, int uid) {
		if (null != rtcEngine) {
			SurfaceView surfaceView = RtcEngine.CreateRendererView(context);
			// Placed above other surfaces, the opposite of the local view, so it shows over the
			// local preview when both share a window.
			surfaceView.setZOrderOnTop(true);
			surfaceView.setZOrderMediaOverlay(true);
			rootView.addView(surfaceView);
			rtcEngine.setupRemoteVideo(new VideoCanvas(surfaceView, VideoCanvas.RENDER_MODE_HIDDEN, uid));
		}

	}

	/**
	 * 离开音视频房间并释放资源
	 */
	@Override
	public void leaveVideo() {
		if (null != rtcEngine) {
			// Leaves the channel before destroy. Nulling the engine afterwards makes the guarded
			// methods no-ops until the next createVideoConnection.
			rtcEngine.leaveChannel();
			rtcEngine.destroy();
			rtcEngine = null;
		}

		if (headsetPlugReceiver != null) {
			context.unregisterReceiver(headsetPlugReceiver);
			// Cleared so the next registerHeadsetPlugReceiver call registers again rather than
			// returning early.
			headsetPlugReceiver = null;
		}
	}

	/**
	 * 有线耳机的控制model
	 */
	public class HeadsetPlugReceiver extends BroadcastReceiver {
		static {
			fixHelper.fixfunc(new int[]{7497, 1});
		}

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only unplugging is acted on. Plugging in leaves the route to the SDK. The default of
			// 0 is never reached because the extra is checked first.
			if (intent.hasExtra("state")) {
				if (intent.getIntExtra("state", 0) == 0) { // 0:headset not plugged;1:headset plugged
					rtcEngine.setEnableSpeakerphone(true); // 使用扬声器
				}
			}
		}

	}

}
