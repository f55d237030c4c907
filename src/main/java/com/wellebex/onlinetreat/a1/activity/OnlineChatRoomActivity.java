package com.wellebex.onlinetreat.a1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ali.fixHelper;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.multimedia.a1.callback.MultimediaDataToIMCallBack;
import com.wellebex.multimedia.a1.callback.MultimediaDataToVideoCallBack;
import com.wellebex.multimedia.a1.entity.im.VideoInNoticeMessageEntity;
import com.wellebex.onlinetreat.a1.activity.base.OnlineChatBaseActivity;
import com.wellebex.ui.materialdialogs.MaterialDialog;

/**
 *  咨询单聊天室
 */
public class OnlineChatRoomActivity extends OnlineChatBaseActivity implements MultimediaDataToVideoCallBack {


    /**
     * Fields from here to referralDocId use boxed types such as Long and Integer. They start as
     * null, so any reader must handle a missing value rather than assume zero.
     */
    private MaterialDialog poolInDialog;
    private Long nowTime;
    private String consId;
    private Long relationId;
    private Integer oltStatus;
    private Long patId;
    private String patName;
    private String sessionId;
    private String dcbId;
    private String excMsg;
    private String excMsgTitle;
    private String expireTime;
    private String finishTime;
    private Long usId;
    private String patPhone;
    private Integer isVerbosePat;
    private String classType;
    private String consStatus;
    private String consType;
    private String createTime;
    private Integer terminalType;
    private String docFirstReplyTime;
    private Long referralDocId;

    /**
     * These flags start false. Listener classes read isReadLocalInfo through access$300 and set it
     * through access$302.
     */
    private boolean isReadLocalInfo = false;
    private boolean isFromPatDetail = false;
    private boolean isFromDocDetail = false;
    private ActionMenuItemView triageMenu;
    private MultimediaDataToIMCallBack dataInteractionCallBack;

    /**
     * The anonymous class is initialized, and its static block runs, when this field is assigned
     * during construction. That happens before any toolbar click can reach the native method.
     */
    Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{9409, 1});
        }

        // Per the Toolbar contract, returning true marks the item as handled.
        @Override
        public native boolean onMenuItemClick(MenuItem item);
    };

    // 由热修复框架注册本地方法的实现
    static {
        // This runs once, when the class is first initialized, and covers the 30 consecutive
        // values from 3082 to 3111. Every method below is native, so calling one whose
        // implementation is not registered throws UnsatisfiedLinkError.
        fixHelper.fixfunc(new int[]{3082, 3083, 3084, 3085, 3086, 3087, 3088, 3089, 3090, 3091, 3092, 3093, 3094, 3095,
                3096, 3097, 3098, 3099, 3100, 3101, 3102, 3103, 3104, 3105, 3106, 3107, 3108, 3109, 3110, 3111});
    }

    /**
     * These static accessors let the listener classes in this package reach the private fields and
     * methods of the activity. Those classes hold the activity only as this$0.
     */
    static Long access$000(OnlineChatRoomActivity activity) {
        return activity.patId;
    }

    /**
     * Setter accessors return the value they store, so the caller can use the assignment as an
     * expression.
     */
    static Long access$002(OnlineChatRoomActivity activity, Long value) {
        activity.patId = value;
        return value;
    }

    static String access$100(OnlineChatRoomActivity activity) {
        return activity.patName;
    }

    static String access$1000(OnlineChatRoomActivity activity) {
        return activity.createTime;
    }

    static String access$1002(OnlineChatRoomActivity activity, String value) {
        activity.createTime = value;
        return value;
    }

    static String access$102(OnlineChatRoomActivity activity, String value) {
        activity.patName = value;
        return value;
    }

    static String access$1100(OnlineChatRoomActivity activity) {
        return activity.finishTime;
    }

    static String access$1102(OnlineChatRoomActivity activity, String value) {
        activity.finishTime = value;
        return value;
    }

    static String access$1200(OnlineChatRoomActivity activity) {
        return activity.expireTime;
    }

    static String access$1202(OnlineChatRoomActivity activity, String value) {
        activity.expireTime = value;
        return value;
    }

    /**
     * This accessor is write-only: listeners can set consStatus, but no getter for it exists among
     * these accessors. The same holds for terminalType, docFirstReplyTime, dcbId, excMsgTitle,
     * excMsg, patPhone and nowTime.
     */
    static String access$1302(OnlineChatRoomActivity activity, String value) {
        activity.consStatus = value;
        return value;
    }

    static Integer access$1402(OnlineChatRoomActivity activity, Integer value) {
        activity.terminalType = value;
        return value;
    }

    static String access$1502(OnlineChatRoomActivity activity, String value) {
        activity.docFirstReplyTime = value;
        return value;
    }

    static String access$1602(OnlineChatRoomActivity activity, String value) {
        activity.dcbId = value;
        return value;
    }

    static String access$1702(OnlineChatRoomActivity activity, String value) {
        activity.excMsgTitle = value;
        return value;
    }

    static String access$1802(OnlineChatRoomActivity activity, String value) {
        activity.excMsg = value;
        return value;
    }

    static void access$1900(OnlineChatRoomActivity activity) {
        activity.setReadLocalStatusAndMenu();
    }

    static String access$200(OnlineChatRoomActivity activity) {
        return activity.consId;
    }

    /**
     * multimediaChatFrameLayout is inherited from OnlineChatBaseActivity. This accessor exposes it
     * to the listeners.
     */
    static FrameLayout access$2000(OnlineChatRoomActivity activity) {
        return activity.multimediaChatFrameLayout;
    }

    static String access$202(OnlineChatRoomActivity activity, String value) {
        activity.consId = value;
        return value;
    }

    static ActionMenuItemView access$2100(OnlineChatRoomActivity activity) {
        return activity.triageMenu;
    }

    static void access$2200(OnlineChatRoomActivity activity, ViewGroup cstoolbar, View anchorView) {
        activity.showMenuPopupWindow(cstoolbar, anchorView);
    }

    /**
     * Listeners can both read and replace poolInDialog, which stays null until one of them assigns
     * it.
     */
    static MaterialDialog access$2300(OnlineChatRoomActivity activity) {
        return activity.poolInDialog;
    }

    static MaterialDialog access$2302(OnlineChatRoomActivity activity, MaterialDialog value) {
        activity.poolInDialog = value;
        return value;
    }

    static void access$2400(OnlineChatRoomActivity activity) {
        activity.poolInHttps();
    }

    /**
     * Both navigation flags have getters but no setters here, so listeners can only read them.
     */
    static boolean access$2500(OnlineChatRoomActivity activity) {
        return activity.isFromPatDetail;
    }

    static boolean access$2600(OnlineChatRoomActivity activity) {
        return activity.isFromDocDetail;
    }

    static boolean access$300(OnlineChatRoomActivity activity) {
        return activity.isReadLocalInfo;
    }

    static boolean access$302(OnlineChatRoomActivity activity, boolean value) {
        activity.isReadLocalInfo = value;
        return value;
    }

    static void access$400(OnlineChatRoomActivity activity) {
        activity.gotoFrendChat();
    }

    static Long access$500(OnlineChatRoomActivity activity) {
        return activity.usId;
    }

    static Long access$502(OnlineChatRoomActivity activity, Long value) {
        activity.usId = value;
        return value;
    }

    static String access$602(OnlineChatRoomActivity activity, String value) {
        activity.patPhone = value;
        return value;
    }

    static Long access$700(OnlineChatRoomActivity activity) {
        return activity.relationId;
    }

    static Long access$702(OnlineChatRoomActivity activity, Long value) {
        activity.relationId = value;
        return value;
    }

    static Long access$802(OnlineChatRoomActivity activity, Long value) {
        activity.nowTime = value;
        return value;
    }

    static String access$900(OnlineChatRoomActivity activity) {
        return activity.consType;
    }

    static String access$902(OnlineChatRoomActivity activity, String value) {
        activity.consType = value;
        return value;
    }

    @Override
    protected native void initBundle(Bundle savedInstance);

    @Override
    protected native boolean getIntentData();

    /**
     * Android calls this before the activity may be destroyed. State saved into the Bundle comes
     * back to the recreated activity.
     */
    @Override
    protected native void onSaveInstanceState(Bundle savedInstance);

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();

    @Override
    protected native void onDestroy();

    private native void setReadLocalStatusAndMenu();

    private native void showMenuPopupWindow(ViewGroup cstoolbar, View anchorView);

    @Override
    protected native void backConfirmEvent();

    /**
     * Because finish is overridden, every path that closes this activity through finish passes
     * through this method.
     */
    @Override
    public native void finish();

    @Override
    protected native void doOrderOperation();

    @Override
    protected native void backCallDuration();

    @Override
    protected native void cancelVideo();

    @Override
    protected native void hangUpVideo();

    @Override
    protected native void breakVideo();

    @Override
    protected native void connectVideoSuccess();

    @Override
    protected native void closeIMPannel();

    @Override
    public native void onGetMessageFromIM(BaseCustomMessageEntity customMessageEntity, boolean isSend);

    private native void openCallingActivity(String consId, String patName, String sessionId, String patPhone, VideoInNoticeMessageEntity noticeMessage);

    @Override
    public native void onGetVideoStartUserFromIM(boolean text);

    @Override
    public native void onGetFinishVideoEventFromIM(boolean text);

    @Override
    public native void onGetTimeRefreshEventFromIM();

    @Override
    public native void onGetDataLoadingEventFromIM(boolean b);

    /**
     * Returning true consumes the key, so default handling such as back navigation is skipped for
     * it.
     */
    @Override
    public native boolean onKeyDown(int keyCode, KeyEvent event);

    private native void getConsultDetailRes();

    private native void getPatientDetailRes();

    private native void getReferralDocDetailRes();

    /**
     * requestCode is the code given when the result was requested. resultCode is what the started
     * activity set, for example RESULT_OK or RESULT_CANCELED.
     */
    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent intent);

    private native void poolInHttps();

    private native void gotoFrendChat();

}
