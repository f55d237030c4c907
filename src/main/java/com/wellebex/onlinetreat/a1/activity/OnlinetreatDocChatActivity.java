/*
 * A chat activity whose methods are all native and bound by its static block. It takes video-call
 * callbacks, data and IM callbacks, and login and logout callbacks in one class. Helpers $2 to $5
 * are HTTP listeners, $6$1, $6$2 and $7 are animation listeners, $1$1 and $8 are dialog button
 * callbacks, and $9, $10 and $11 are Runnables. Each helper keeps this activity, or the helper
 * that encloses it, from its constructor. The fields below hold the session, consult and patient
 * state those methods share.
 */
package com.wellebex.onlinetreat.a1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.bridge.event.VideoCloseMessageEvent;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.multimedia.a1.callback.MultimediaDataInteractionCallBack;
import com.wellebex.multimedia.a1.callback.MultimediaVideoCallback;
import com.wellebex.multimedia.a1.controller.IMultimediaVideoController;
import com.wellebex.multimedia.a1.entity.im.VideoInNoticeMessageEntity;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.materialdialogs.MaterialDialog;

@Deprecated
public class OnlinetreatDocChatActivity extends WellebexBaseActivity implements MultimediaVideoCallback,
        MultimediaDataInteractionCallBack, IUserStatusListener {

    // binds the native method bodies of this class
    static {
        fixHelper.fixfunc(new int[]{7500, 7501, 7502, 7503, 7504, 7505, 7506, 7507, 7508, 7509, 7510, 7511, 7512, 7513, 7514, 7515, 7516, 7517, 7518, 7519, 7520, 7521, 7522, 7523, 7524, 7525, 7526, 7527, 7528, 7529, 7530, 7531, 7532, 7533, 7534, 7535, 7536, 7537, 7538, 7539, 7540, 7541, 7542, 7543, 7544, 7545, 7546, 7547, 7548, 7549, 7550, 7551, 7552});
    }

    @InjectView
    private FrameLayout multimediaChatFrameLayout;
    @InjectView
    private LinearLayout frame_remote_area, frame_local_area;
    @InjectView
    private Toolbar wellebexToolBar;
    private ActionMenuItemView triageMenu;
    private FragmentManager fragmentManager;
    private IMultimediaVideoController videoController;
    private String sessionId, consType, channel, key;
    private String classType;
    @InjectView
    private Button onlineBtnVideoEndses;
    /**
     * Kept in its own field even though this activity itself implements
     * MultimediaDataInteractionCallBack.
     */
    private MultimediaDataInteractionCallBack dataInteractionCallBack;
    @InjectView
    private View onlineShrinkSwitchLayout, onlineCarSwitchLayout, onlineVideoLayout;
    @InjectView
    private LinearLayout onlineVideoSuperRootLayout;
    private String consId, excMsg, excMsgTitle, finishTime, consStatus, createTime, docFirstReplyTime, expireTime, dcbId, patName, patPhone;
    /**
     * Boxed Long fields start as null rather than 0, so unboxing one before it is assigned throws
     * NullPointerException; the same holds for the Integer and Long fields on the next two lines.
     */
    private Long usId, patId, referralDocId;
    private Integer oltStatus, isVerbosePat, terminalType;
    private Long nowTime, startTime, relationId;
    /**
     * An explicit false, the same as the default; the flags on the next line and videoFromMe also
     * start false.
     */
    private boolean isReadLocalInfo = false;
    private boolean isFromPatDetail = false, isFromDocDetail = false, isMe = false;
    private MaterialDialog poolInDialog;
    private boolean videoFromMe = false;
    private int videoSource;

    /**
     * Created with each activity instance and package-private, not private. Its native handler
     * returns the boolean that Toolbar reads to tell whether the menu click was handled.
     */
    Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {

        static {
            // Runs once, when this anonymous class is first initialized, before its handler can be
            // called.
            fixHelper.fixfunc(new int[]{8917, 1});
        }

        @Override
        public native boolean onMenuItemClick(MenuItem item);
    };

    @Override
    public native void finish();

    @Override
    protected native void backConfirmEvent();

    @Override
    protected native void initBundle(Bundle savedInstanceState);

    @Override
    protected native void initLayout();

    private native void initViewData();

    private native boolean getBundleData();

    private native void initListener();

    @Override
    protected native int getLayoutId();

    /**
     * 加载fragment
     *
     * @param resId
     * @param fragment
     */
    private native void initFragment(int resId, Fragment fragment);

    /**
     * Android gives the requestCode of the matching startActivityForResult call, the resultCode
     * the started activity set, and its result Intent, which may be null.
     */
    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    protected native void onDestroy();

    private native void setReadLocalStatus();

    private native void openCallingActivity(String channel, String classType, String sid, String key, VideoInNoticeMessageEntity cancelVideoModel);

    private native void joinVideo();

    private native void leaveVideo();

    /**
     * duration is an int given with the isMe flag; $7 is the helper that captures this activity
     * with a LinearLayout and reacts when an animation ends.
     */
    private native void setVideoLayoutPosition(LinearLayout layout, boolean isMe, int duration);

    private native void setVideoLayoutSize(boolean isMe, LinearLayout layout);

    private native void showIsHangUpDialog();

    /**
     * Under Android's contract, returning true consumes the key and false lets default handling
     * such as back navigation run.
     */
    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent event);

    /**
     * Clicks reach onClickEffective from OnClickEffectiveListener, not View.OnClickListener's
     * onClick; the static block runs when this anonymous class is initialized.
     */
    private OnClickEffectiveListener onClickEffectListener = new OnClickEffectiveListener() {

        static {
            fixHelper.fixfunc(new int[]{8861, 1});
        }

        @Override
        public native void onClickEffective(View view);
    };

    /**
     * Android may call this before destroying the activity; whatever is written to outState comes
     * back as the savedInstanceState Bundle when the activity is recreated.
     */
    @Override
    protected native void onSaveInstanceState(Bundle outState);

    public native void onEventMainThread(VideoCloseMessageEvent event);

    private native void getPatientDetailRes();

    private native void getReferralDocDetailRes();

    private native void getConsultDetailRes();

    @Override
    public native void onGetVideoLastTimeFromVideo(long videoTime, boolean started);

    @Override
    public native boolean onGetClosePanelFromVideo();

    @Override
    public native void onGetClosePlayAudio();

    @Override
    public native void getVideoStartUser(boolean isMe);

    /**
     * The time arrives as a String here, while setNowTime takes a long and the nowTime field is a
     * Long.
     */
    @Override
    public native void onGetRefuseVideoEventFromVideo(String nowTime);

    @Override
    public native void onGetCancelVideoEventFromVideo(String arriveTime);

    @Override
    public native void onGetReceiveVideoEventFromVideo();

    @Override
    public native void onGetDataLoadingEventFromIM(boolean isDataLound);

    @Override
    public native void onGetFinishVideoEventFromIM(boolean finishBySelf);

    /**
     * Takes a primitive long, so callers cannot pass null, even though the nowTime field can hold
     * null.
     */
    public native void setNowTime(long nowTime);

    @Override
    public native void onError(int err);

    public native void onLocalError(int err);

    /**
     * The overload with an isFirstMessage flag; the two-argument overload further down overrides a
     * separate callback.
     */
    @Override
    public native void onGetMessageFromIM(BaseCustomMessageEntity dataModel, boolean isFirstMessage);

    @Override
    public native void onGetTimeRefreshEventFromIM();

    @Override
    public native void onConnectionLost();

    /**
     * The uid here, in onUserOffline and in onFirstRemoteVideoDecoded is an int, the same type
     * that $9 captures in its constructor.
     */
    @Override
    public native void onJoinVideo(String channel, int uid, int elapsed);

    @Override
    public native void onLeaveVideo();

    @Override
    public native void onUserOffline(int uid, int reason);

    private native void backCallDuration();

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();

    private native void gotoFrendChat();

    @Override
    public native void onGetMessageFromIM(BaseCustomMessageEntity dataModel);

    /**
     * 是否视频room号和密钥
     */
    private native boolean isVerifyKeyAndRoomNo();

    private native void showVideoView();

    private native void showIMView(boolean isReady);

    private native void poolInHttps();

    @Override
    public native void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);

    @Override
    public native void onConnectionInterrupted();
}
