/*
 * Base screen for a chat room with a video call shown over it. The layout holds an IM panel, local
 * and remote video frames, and controls to hang up, flip the camera and shrink the video.
 * initLayout creates the video controller, wires the controls and registers with EventBus;
 * joinVideo then shows the video and connects. Controller callbacks are passed to the UI thread
 * through small Runnables, and the remote view is attached only when its first frame is decoded.
 * Subclasses supply the call and order handling through the abstract methods, which those
 * Runnables and the hang-up dialog call.
 */
package com.wellebex.onlinetreat.a1.activity.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.event.VideoCloseMessageEvent;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.multimedia.a1.animation.MultimediaAnimation;
import com.wellebex.multimedia.a1.callback.MultimediaVideoCallback;
import com.wellebex.multimedia.a1.controller.IMultimediaVideoController;
import com.wellebex.multimedia.a1.controller.impl.MultimediaVideoForAgoreController;
import com.wellebex.onlinetreat.a1.util.OnlinetreatChatUtil;
import com.wellebex.ui.materialdialogs.MaterialDialog;

import de.greenrobot.event.EventBus;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

public abstract class OnlineChatBaseActivity extends WellebexBaseActivity implements MultimediaVideoCallback, IUserStatusListener {

	@InjectView
	private LinearLayout frame_local_area;
	@InjectView
	private LinearLayout frame_remote_area;
	@InjectView
	private Button onlineBtnVideoEndses;

	@InjectView
	protected FrameLayout multimediaChatFrameLayout;
	@InjectView
	protected Toolbar wellebexToolBar;

	@InjectView
	private View onlineCarSwitchLayout;
	@InjectView
	private View onlineShrinkSwitchLayout;


	@InjectView
	private View onlineVideoLayout;
	@InjectView
	private LinearLayout onlineVideoSuperRootLayout;


    /**
     * Created in initLayout; every video step below goes through it.
     */
    protected IMultimediaVideoController videoController;
	protected Long startTime;

    protected int videoSource;

	protected String key;
	protected String channel;
	/**
	 * isMe is true between the controller's join and leave callbacks.
	 */
	protected boolean videoFromMe = false;
	protected boolean isMe = false;

	// 注册本类原生方法的热修复实现
	static {
		// Runs once at class initialization, before any method of this class can run, so
		// these registrations come before every call to them.
		fixHelper.fixfunc(new int[]{8920, 8921, 8922, 8923, 8924, 8925, 8926, 8927, 8928, 8929, 8930, 8931, 8932, 8933,
				8934, 8935, 8936, 8937, 8938, 8939, 8940});
	}


	/**
	 * @添加chat片段
	 */
	protected void initFragment(int containerViewId, Fragment fragment, Bundle arguments) {
		// Arguments are set before the transaction attaches the fragment.
		fragment.setArguments(arguments);
		fragmentManager = getSupportFragmentManager();
		// commitAllowingStateLoss lets this run even after the state has been saved, but the
		// change may be lost if the activity is recreated.
		fragmentManager.beginTransaction().replace(containerViewId, fragment).commitAllowingStateLoss();
	}
	/**
	 * @param isShow
	 * @显示或隐藏聊天输入框。
	 */
	protected void showIMView(boolean isShow) {
		multimediaChatFrameLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
	}
	/**
	 * @初始化监听器
	 */
	protected void initListener() {
		onlineBtnVideoEndses.setOnClickListener(onClickEffectListener);
		onlineCarSwitchLayout.setOnClickListener(onClickEffectListener);
		onlineShrinkSwitchLayout.setOnClickListener(onClickEffectListener);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.a1_onlinetreat_activity_online_chat_room;
	}
	@Override
	protected void initLayout() {
		setWellebexToolBar(wellebexToolBar);
		// This activity is passed twice; it implements MultimediaVideoCallback, so the join,
		// leave, offline and error events below come back to it.
		videoController = new MultimediaVideoForAgoreController(this, this);
		initListener();
		EventBus.getDefault().register(this);
		// The base getIntentData always returns true; a subclass that returns false makes the
		// screen close right after setup.
		if (!getIntentData()) {
			finish();
		}
	}
	@Override
	protected void onDestroy() {
		EventBus.getDefault().unregister(this);
		// A visible video layout stands for a call in progress, and only then is the controller
		// told to leave.
		if (onlineVideoLayout.getVisibility() == View.VISIBLE) {
			videoController.leaveVideo();
		}
		super.onDestroy();
	}
	/**
	 * @获取上个界面传过来的参数
	 */
	protected boolean getIntentData() {
		Intent intent = getIntent();
		key = intent.getStringExtra("videoKey");
		channel = intent.getStringExtra("roomNo");
		// Defaults to 0 when the extra is absent.
		videoSource = intent.getIntExtra("videoSourceFlag", 0);
		return true;
	}

	protected void joinVideo() {
		// The video is shown first; then the connection is made with the key, the local preview is
		// attached and the channel is joined, in that order.
		showVideoView();
		videoController.createVideoConnection(key);
		videoController.addLocalVideo(frame_local_area);
		videoController.joinVideoRoom(channel);
	}
	protected void leaveVideo() {
		// Both frames are emptied so that a later joinVideo starts from blank views, and the chat
		// takes over the screen again.
		videoController.leaveVideo();
		frame_local_area.removeAllViews();
		frame_remote_area.removeAllViews();
		onlineVideoLayout.setVisibility(View.GONE);
		showIMView(true);
	}
	protected void showVideoView() {
		onlineVideoLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * @展示我是否要关闭视频框的alert
	 */
	protected void showIsHangUpDialog() {
		new MaterialDialog.Builder(this).content(R.string.wellebex_onlinetreat_hang_up_confirm)
				.positiveText(R.string.wellebex_onlinetreat_ok).negativeText(R.string.wellebex_onlinetreat_cancel)
				.callback(new PositiveButtonCallback(this)).show();
	}

	@Override
	public void onJoinVideo(String channel, int uid, int elapsed) {
		isMe = true;
	}

	@Override
	public void onLeaveVideo() {
		isMe = false;
	}

	@Override
	public void onUserOffline(int uid, int reason) {
		// An offline remote user ends the call in the same way as a lost connection.
		runOnUiThread(new ChatRunnableOne(this));
	}

	@Override
	public void onError(int err) {
		// Errors go straight to the utility on the thread the callback arrives on, without
		// runOnUiThread.
		OnlinetreatChatUtil.onLocalError(this, err);
	}

	@Override
	public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
		// The call counts as connected only from the first decoded remote frame, and the remote
		// view is attached at that point.
		runOnUiThread(new UidRunnable(this, uid));
	}

	@Override
	public void onConnectionLost() {
		runOnUiThread(new ChatRunnableTwo(this));
	}

	@Override
	public void onConnectionInterrupted() {
		// An interruption is handled exactly like a lost connection.
		runOnUiThread(new ChatRunnableTwo(this));
	}
    @Override
    public void onUserLogin() {
    }

	@Override
    public void onUserLogout() {
		finish();
	}



	/**
	 * 处理视频关闭的EventBus事件
	 *
	 * @param event
	 */
	public void onEventMainThread(VideoCloseMessageEvent event) {
		// A close event tears down only a visible call and leaves the chat screen open, unlike the
		// calling screen, which finishes.
		if (onlineVideoLayout.getVisibility() == View.VISIBLE) {
			leaveVideo();
		}
	}
    
    
    private FragmentManager fragmentManager;
    
    /**
     *  closes the IM panel.
     */
    protected abstract void closeIMPannel();


	/**
	 *  hangs up the video.
	 */
    protected abstract void hangUpVideo();

	/**
	 *  called when the video is connected.
	 */
    protected abstract void connectVideoSuccess();

	/**
	 *  cancels the video.
	 */
    protected abstract void cancelVideo();

	/**
	 *  breaks off the video.
	 */
    protected abstract void breakVideo();


	/**
	 * @process or finish order.
	 */
	protected abstract void doOrderOperation();

	/**
	 * @record video duration.
	 */
	protected abstract void backCallDuration();



	protected OnClickEffectiveListener onClickEffectListener = new OnClickEffectiveListener() {
		static {
			fixHelper.fixfunc(new int[]{4057, 1});
		}

		@Override
		public void onClickEffective(View view) {
			if (view == onlineBtnVideoEndses) {
				showIsHangUpDialog();
			} else if (view == onlineCarSwitchLayout) {
				// the local preview turns away, the camera switches, and it turns back (First/SecondAnimationListener)
				onlineCarSwitchLayout.setEnabled(false);
				new MultimediaAnimation(OnlineChatBaseActivity.this, R.anim.wellebex_anim_video_flip_out, new FirstAnimationListener(this, OnlineChatBaseActivity.this))
						.startAnimation(frame_local_area);
			} else if (view == onlineShrinkSwitchLayout) {
				// the video shrinks into a corner over the chat, or fills the screen again
				boolean small = multimediaChatFrameLayout.getVisibility() != View.VISIBLE;
				showIMView(small);
				OnlinetreatChatUtil.setVideoLayoutSize(OnlineChatBaseActivity.this, small, onlineVideoSuperRootLayout);
			}
		}
	};

	/**
	 * Gives UidRunnable access to the private remote frame.
	 */
	static LinearLayout access$000(OnlineChatBaseActivity activity) {
		return activity.frame_remote_area;
	}

	/**
	 * The preview has turned away: the other camera is taken and the preview turns back.
	 */
	static void access$100(OnlineChatBaseActivity activity, OnClickEffectiveListener owner) {
		activity.videoController.switchCamera();
		// The owner listener is only passed on to the second animation listener.
		new MultimediaAnimation(activity, R.anim.wellebex_anim_video_flip_in, new SecondAnimationListener(owner, activity)).startAnimation(activity.frame_local_area);
	}

	/**
	 * The preview is back: the camera may be switched again.
	 */
	static void access$200(OnlineChatBaseActivity activity) {
		activity.onlineCarSwitchLayout.setEnabled(true);
	}
    
}
