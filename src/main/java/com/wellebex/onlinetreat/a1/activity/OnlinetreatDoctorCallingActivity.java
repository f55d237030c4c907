package com.wellebex.onlinetreat.a1.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.roundImageView.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Screen for an incoming doctor video call. Through IUserStatusListener, login and logout changes
 * reach it in onUserLogin and onUserLogout.
 */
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
	/**
	 * Boxed, so it is null rather than zero until it is set.
	 */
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
	private int videoSource;

	private MediaPlayer mMediaPlayer;

	// 注册本类原生方法的热修复实现
	static {
		// This block runs once when the class is initialized, so the registration is in place
		// before any native method below can be called.
		fixHelper.fixfunc(new int[]{2456, 2457, 2458, 2459, 2460, 2461, 2462, 2463, 2464, 2465, 2466, 2467});
	}

	@Override
	native protected int getLayoutId();
	@Override
	native protected void initLayout() ;
	/**
	 * 获取Activity传过来的数据
	 */
	native private void getBundleData();
	/**
	 * @设置网络提示
	 */
	native    private void setNetworkStateHint();
	/**
	 * @绑定监听
	 */
	native private void initViewLinstener();
	/**
	 * @param context
	 * @播放呼叫视频提示音
	 */
	native public void playCallReceivedMusic(Context context);
	/**
	 * @停止播放视频相关声音
	 */
	native public void stopSessionMusic();


	/**
	 * @拒绝视频请求
	 */
	native private void refuseVideo();
	@Override  
	native public void finish();


	   /**
	    * Anonymous receiver held in an instance field, so it is created with each activity and
	    * keeps a reference back to it.
	    */
	   private BroadcastReceiver receiver = new BroadcastReceiver() {
		static {
			fixHelper.fixfunc(new int[]{11047, 1});
		}

		@Override
	 	native public void onReceive(Context context, Intent intent);
	};

	private OnClickEffectiveListener onClickEffectListener = new OnClickEffectiveListener() {
		static {
			fixHelper.fixfunc(new int[]{11060, 1});
		}

		@Override
		native public void onClickEffective(View v);
	};
	
	native private void registerBoradcastReceiver();

	@Override
	native public void onUserLogin();
	@Override
	native public void onUserLogout();

	private ImageLoadingListener animateFirstListener;
	private DisplayImageOptions options;

}
