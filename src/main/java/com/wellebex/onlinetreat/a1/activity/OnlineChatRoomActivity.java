/*
 * Runs a chat room for one consultation, patient or referral doctor. getIntentData chooses which
 * detail request to send from the launch extras, and the matching listener copies the reply into
 * this activity's fields. setReadLocalStatusAndMenu then packs those fields into arguments for a
 * new OnlineChatRoomFragment. That fragment, held as dataInteractionCallBack, receives video
 * events from here (connected, broken, hung up, cancelled and duration). Its chat side calls back
 * into the onGet...FromIM methods to start, end or announce calls and to refresh the consultation.
 * The toolbar popup offers pool-in for triage chats that are not read-only, and always offers a
 * switch to the patient chat.
 */
package com.wellebex.onlinetreat.a1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.entity.PopMenuEntity;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.bridge.enums.VideoEnums;
import com.wellebex.bridge.view.PopMenuSpinner;
import com.wellebex.multimedia.a1.utils.MessageUtils;
import com.wellebex.netbus.a1.request.AddressBooksRequestManager;
import com.wellebex.netbus.a1.request.ConsultationRequestManager;
import com.wellebex.netbus.a1.request.PatientRequestManager;
import com.wellebex.onlinetreat.a1.contants.OnlinetreatChatContants;
import com.wellebex.onlinetreat.a1.fragment.OnlineChatRoomFragment;
import com.wellebex.core.util.Handler_String;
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
     * Last pool-in confirm dialog, assigned by OnlineChatRoomActivity$5.
     */
    private MaterialDialog poolInDialog;
    private Long nowTime;
    /**
     * Consultation id kept as a string; getConsultDetailRes parses it with Long.valueOf, so it
     * must hold a number there.
     */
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
    /**
     * Message identity: it picks the detail request in getIntentData and decides whether pool-in
     * is offered. When it is null, the consultation reply fills it.
     */
    private String classType;
    private String consStatus;
    private String consType;
    private String createTime;
    private Integer terminalType;
    private String docFirstReplyTime;
    private Long referralDocId;

    /**
     * Read-only flag, which the consultation reply turns on for ended consultations. It survives
     * recreation through the saved state, hides pool-in from the menu and stops a received call
     * from being joined automatically.
     */
    private boolean isReadLocalInfo = false;
    /**
     * From the isFromPatFrom extra; routes getIntentData to the patient detail request and is
     * passed on to the fragment.
     */
    private boolean isFromPatDetail = false;
    /**
     * From the isFromDocFrom extra; routes getIntentData to the doctor detail request, ahead of
     * the patient route.
     */
    private boolean isFromDocDetail = false;
    private ActionMenuItemView triageMenu;
    /**
     * The current chat fragment. It stays null until the first detail reply rebuilds the room,
     * which is why every video callback checks it first.
     */
    private MultimediaDataToIMCallBack dataInteractionCallBack;

    /**
     * The anonymous class is initialized, and its static block runs, when this field is assigned
     * during construction. That happens before any toolbar click can reach the method.
     */
    Toolbar.OnMenuItemClickListener onMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{9409, 1});
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Anchors the popup to the view whose id matches the menu item; when findViewById
            // finds none, showMenuPopupWindow falls back to the toolbar.
            showMenuPopupWindow(wellebexToolBar, findViewById(item.getItemId()));
            // Returning true marks the click as handled.
            return true;
        }
    };

    // 由热修复框架注册本地方法的实现
    static {
        // This runs once, when the class is first initialized, and covers the 30 consecutive
        // values from 3082 to 3111, one per method below whose body the packer stripped.
        fixHelper.fixfunc(new int[]{3082, 3083, 3084, 3085, 3086, 3087, 3088, 3089, 3090, 3091, 3092, 3093, 3094, 3095,
                3096, 3097, 3098, 3099, 3100, 3101, 3102, 3103, 3104, 3105, 3106, 3107, 3108, 3109, 3110, 3111});
    }

    /**
     * Static accessors for private members follow. Each one ending in 00 reads a field or calls a
     * method. Each one ending in 02 assigns its argument and returns it, so a listener can set a
     * field within an expression.
     */
    static Long access$000(OnlineChatRoomActivity activity) {
        return activity.patId;
    }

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

    /**
     * Every detail listener ends by calling this to rebuild the fragment from the fields it just
     * set.
     */
    static void access$1900(OnlineChatRoomActivity activity) {
        activity.setReadLocalStatusAndMenu();
    }

    static String access$200(OnlineChatRoomActivity activity) {
        return activity.consId;
    }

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

    static MaterialDialog access$2300(OnlineChatRoomActivity activity) {
        return activity.poolInDialog;
    }

    static MaterialDialog access$2302(OnlineChatRoomActivity activity, MaterialDialog value) {
        activity.poolInDialog = value;
        return value;
    }

    /**
     * Reached only from the positive button of the pool-in dialog.
     */
    static void access$2400(OnlineChatRoomActivity activity) {
        activity.poolInHttps();
    }

    static boolean access$2500(OnlineChatRoomActivity activity) {
        return activity.isFromPatDetail;
    }

    static boolean access$2600(OnlineChatRoomActivity activity) {
        return activity.isFromDocDetail;
    }

    static String access$2700(OnlineChatRoomActivity activity) {
        return activity.classType;
    }

    static String access$2702(OnlineChatRoomActivity activity, String value) {
        activity.classType = value;
        return value;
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

    /**
     * Restores the six values that onSaveInstanceState writes. The ids, source flags and detail
     * fields come back from the intent and the next detail reply instead.
     */
    @Override
    protected void initBundle(Bundle savedInstance) {
        // A non-null consId restored here makes getIntentData skip its own reads of these six
        // values, so the saved state wins over the intent.
        if (savedInstance != null) {
            consId = savedInstance.getString(BundleDataContants.BUNDLE_DATA_CONS_ID);
            consType = savedInstance.getString(OnlinetreatChatContants.BUNDLE_DATA_CONS_TYPE);
            classType = savedInstance.getString("classType");
            patName = savedInstance.getString(BundleDataContants.BUNDLE_DATA_PAT_NAME);
            sessionId = savedInstance.getString(BundleDataContants.BUNDLE_DATA_SESSION_ID);
            isReadLocalInfo = savedInstance.getBoolean(OnlinetreatChatContants.BUNDLE_DATA_IS_READ_LOCAL_INFO);
        }
    }

    /**
     * Chooses and sends one detail request and returns true. It returns false only when neither
     * the doctor nor the patient route applies and there is no consultation id.
     */
    @Override
    protected boolean getIntentData() {
        super.getIntentData();
        Intent intent = getIntent();
        if (consId == null) {
            consId = intent.getStringExtra(BundleDataContants.BUNDLE_DATA_CONS_ID);
            consType = intent.getStringExtra(OnlinetreatChatContants.BUNDLE_DATA_CONS_TYPE);
            classType = intent.getStringExtra("classType");
            patName = intent.getStringExtra(BundleDataContants.BUNDLE_DATA_PAT_NAME);
            sessionId = intent.getStringExtra(BundleDataContants.BUNDLE_DATA_SESSION_ID);
            isReadLocalInfo = intent.getBooleanExtra(OnlinetreatChatContants.BUNDLE_DATA_IS_READ_LOCAL_INFO, false);
        }
        // hasExtra tells an absent id (null) from a present one. A present extra whose stored
        // value is null still reads back as the default 0.
        patId = intent.hasExtra(OnlinetreatChatContants.BUNDLE_DATA_PATIENT_ID) ? intent.getLongExtra(OnlinetreatChatContants.BUNDLE_DATA_PATIENT_ID, 0) : null;
        usId = intent.hasExtra("usId") ? intent.getLongExtra("usId", 0) : null;
        relationId = intent.hasExtra(OnlinetreatChatContants.BUNDLE_DATA_RELATION_ID) ? intent.getLongExtra(OnlinetreatChatContants.BUNDLE_DATA_RELATION_ID, 0) : null;
        referralDocId = intent.hasExtra("docId") ? intent.getLongExtra("docId", 0) : null;
        isFromPatDetail = intent.getBooleanExtra("isFromPatFrom", false);
        isFromDocDetail = intent.getBooleanExtra("isFromDocFrom", false);
        // The doctor route is checked first. For example, isFromDocFrom true together with
        // classType MYP still loads the doctor.
        if (isFromDocDetail || MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_MYDOC.getIdentity().equals(classType)) {
            getReferralDocDetailRes();
        } else if (isFromPatDetail || MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_MYP.getIdentity().equals(classType)) {
            getPatientDetailRes();
        } else if (Handler_String.isEmpty(consId)) {
            return false;
        } else {
            getConsultDetailRes();
        }
        return true;
    }

    /**
     * Saves exactly the values initBundle reads back; the other fields are refetched after
     * recreation.
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstance) {
        super.onSaveInstanceState(savedInstance);
        savedInstance.putString(BundleDataContants.BUNDLE_DATA_CONS_ID, consId);
        savedInstance.putString(OnlinetreatChatContants.BUNDLE_DATA_CONS_TYPE, consType);
        savedInstance.putString("classType", classType);
        savedInstance.putString(BundleDataContants.BUNDLE_DATA_PAT_NAME, patName);
        savedInstance.putString(BundleDataContants.BUNDLE_DATA_SESSION_ID, sessionId);
        savedInstance.putBoolean(OnlinetreatChatContants.BUNDLE_DATA_IS_READ_LOCAL_INFO, isReadLocalInfo);
    }

    @Override
    public void onUserLogin() {
    }

    /**
     * Logging out closes the room through the finish override, so a call is left first.
     */
    @Override
    public void onUserLogout() {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called after each detail reply. It sets the title, then creates a new OnlineChatRoomFragment
     * from the current fields, points dataInteractionCallBack at it and hands it to initFragment.
     */
    private void setReadLocalStatusAndMenu() {
        wellebexToolBar.setTitle(patName);
        Bundle args = new Bundle();
        args.putString(BundleDataContants.BUNDLE_DATA_CONS_ID, consId);
        args.putString(OnlinetreatChatContants.BUNDLE_DATA_CONS_TYPE, consType);
        args.putString("classType", classType);
        args.putString(BundleDataContants.BUNDLE_DATA_PAT_NAME, patName);
        args.putString(BundleDataContants.BUNDLE_DATA_SESSION_ID, sessionId);
        // Bundles cannot hold a null long or int, so absent ids and numbers go in as 0, and absent
        // and 0 look the same to the fragment.
        args.putLong(OnlinetreatChatContants.BUNDLE_DATA_PATIENT_ID, patId == null ? 0 : patId);
        args.putLong("usId", usId == null ? 0 : usId);
        args.putLong(OnlinetreatChatContants.BUNDLE_DATA_RELATION_ID, relationId == null ? 0 : relationId);
        args.putLong("docId", referralDocId == null ? 0 : referralDocId);
        args.putString(OnlinetreatChatContants.BUNDLE_DATA_CONSSTATUS, consStatus);
        args.putInt(OnlinetreatChatContants.BUNDLE_DATA_ONLINE_CHAT_STATUS, oltStatus == null ? 0 : oltStatus);
        args.putString("dcbId", dcbId);
        args.putString(OnlinetreatChatContants.BUNDLE_DATA_EXC_MSG, excMsg);
        args.putString(OnlinetreatChatContants.BUNDLE_DATA_EXC_MSG_TITLE, excMsgTitle);
        args.putString("expireTime", expireTime);
        args.putString("finishTime", finishTime);
        args.putString("createTime", createTime);
        args.putString(OnlinetreatChatContants.BUNDLE_DATA_DOC_FIRST_REPLY_TIME, docFirstReplyTime);
        args.putInt(OnlinetreatChatContants.BUNDLE_DATA_TERMINAL_TYPE, terminalType == null ? 0 : terminalType);
        args.putString("phone", patPhone);
        args.putBoolean(OnlinetreatChatContants.BUNDLE_DATA_IS_READ_LOCAL_INFO, isReadLocalInfo);
        args.putBoolean("isFromPatFrom", isFromPatDetail);
        args.putBoolean("isFromDocFrom", isFromDocDetail);
        OnlineChatRoomFragment fragment = new OnlineChatRoomFragment();
        dataInteractionCallBack = fragment;
        initFragment(R.id.multimediaChatFrameLayout, fragment, args);
        // Only a launch marked RECEIVE joins. Removing the extra means a later rebuild skips the
        // join, for example after onGetTimeRefreshEventFromIM refetches the consultation. A
        // read-only room never joins.
        if (getIntent().getIntExtra("videoSourceFlag", 0) == VideoEnums.VideoSourceFlag.RECEIVE.getCode() && !isReadLocalInfo) {
            // opened by answering a call: join it once
            getIntent().removeExtra("videoSourceFlag");
            onGetVideoStartUserFromIM(false);
        }
    }

    /**
     * The toolbar is the support action bar, so its menu comes from here; a pick goes to
     * onMenuItemClickListener.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.a1_onlinetreat_menu_online_chat_room, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the triage menu item goes to the listener; any other item gets the default
        // handling.
        return item.getItemId() == R.id.triageMenu ? onMenuItemClickListener.onMenuItemClick(item) : super.onOptionsItemSelected(item);
    }

    /**
     * Rebuilt on every open from the current state. Pool-in comes first, and only for a triage
     * chat that is not read-only; friend chat is always present. For example, a triage chat whose
     * consultation has ended shows only friend chat.
     */
    private void showMenuPopupWindow(ViewGroup cstoolbar, View anchorView) {
        List<PopMenuEntity> items = new ArrayList<PopMenuEntity>();
        if (!isReadLocalInfo && MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_TRIAGE.getIdentity().equals(classType)) {
            items.add(new PopMenuEntity(0, getString(R.string.wellebex_onlinetreat_pool_in)));
        }
        items.add(new PopMenuEntity(0, getString(R.string.wellebex_onlinetreat_friend_chat)));
        PopMenuSpinner spinner = new PopMenuSpinner(this);
        // A null anchor falls back to the toolbar itself.
        spinner.setAttachView(cstoolbar, anchorView == null ? cstoolbar : anchorView);
        spinner.setDataList(items);
        spinner.setOnSelectedListener(new OnlineChatRoomActivity$5(this));
        spinner.showPopupMenu(0, 0);
    }

    /**
     * A non-null startTime means a call is connected (set in connectVideoSuccess), so back asks
     * before hanging up instead of closing.
     */
    @Override
    protected void backConfirmEvent() {
        if (startTime != null) {
            showIsHangUpDialog();
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        // Leaves the video both for a connected call and for one this side started that has not
        // connected yet.
        if (startTime != null || videoFromMe) {
            leaveVideo();
        }
        if (dataInteractionCallBack != null) {
            dataInteractionCallBack.onGetClosePlayAudio();
        }
        super.finish();
    }

    /**
     * Refetches the consultation, which rebuilds the fragment when the reply arrives.
     */
    @Override
    protected void doOrderOperation() {
        getConsultDetailRes();
    }

    /**
     * Reports the elapsed call time in milliseconds, with the flag true. With no connected call it
     * reports 0; for example, a call connected 90 seconds ago reports 90000.
     */
    @Override
    protected void backCallDuration() {
        long duration = startTime == null ? 0 : System.currentTimeMillis() - startTime;
        if (dataInteractionCallBack != null) {
            dataInteractionCallBack.onGetVideoLastTimeFromVideo(duration, true);
        }
    }

    /**
     * Used both directly and by hangUpVideo before a call connects. The fragment is told which
     * channel was cancelled, as recorded by onGetMessageFromIM.
     */
    @Override
    protected void cancelVideo() {
        leaveVideo();
        videoFromMe = false;
        if (dataInteractionCallBack != null) {
            dataInteractionCallBack.onGetCancelVideoEventFromVideo(channel);
        }
    }

    /**
     * Before a call connects, hanging up is treated as a cancel. After it connects, the duration
     * is reported first, because backCallDuration reads startTime, and only then is startTime
     * cleared.
     */
    @Override
    protected void hangUpVideo() {
        if (startTime == null) {
            cancelVideo();
            return;
        }
        backCallDuration();
        startTime = null;
        videoFromMe = false;
        leaveVideo();
    }

    /**
     * A dropped connection reports its duration with the flag false, where a hang-up uses true.
     * The duration is computed before startTime is cleared, and with no connected call nothing
     * happens.
     */
    @Override
    protected void breakVideo() {
        if (startTime == null) {
            return;
        }
        long duration = System.currentTimeMillis() - startTime;
        startTime = null;
        videoFromMe = false;
        leaveVideo();
        if (dataInteractionCallBack != null) {
            dataInteractionCallBack.onGetVideoLastTimeFromVideo(duration, false);
        }
    }

    @Override
    protected void connectVideoSuccess() {
        // From here on the back key, finish and hang-up treat the call as connected.
        startTime = System.currentTimeMillis();
        closeIMPannel();
        if (dataInteractionCallBack != null) {
            dataInteractionCallBack.onGetReceiveVideoEventFromVideo();
        }
    }

    @Override
    protected void closeIMPannel() {
        if (dataInteractionCallBack != null) {
            dataInteractionCallBack.onGetClosePanelFromVideo();
        }
        // The fragment is told first, then the chat view is hidden while the call runs.
        showIMView(false);
    }

    @Override
    public void onGetMessageFromIM(BaseCustomMessageEntity customMessageEntity, boolean isSend) {
        // A sent call notice records the key and room number; cancelVideo later reports that room
        // as the channel.
        if (isSend && customMessageEntity instanceof VideoInNoticeMessageEntity) {
            key = ((VideoInNoticeMessageEntity) customMessageEntity).getKey();
            channel = ((VideoInNoticeMessageEntity) customMessageEntity).getRoomNo();
        }
        // A received call notice opens the calling screen only when no call is connected.
        if (!isSend && customMessageEntity instanceof VideoInNoticeMessageEntity && startTime == null) {
            openCallingActivity(consId, patName, sessionId, patPhone, (VideoInNoticeMessageEntity) customMessageEntity);
        }
    }

    private void openCallingActivity(String consId, String patName, String sessionId, String patPhone, VideoInNoticeMessageEntity noticeMessage) {
        MessageUtils.operationVideo(this, true, noticeMessage);
    }

    /**
     * True means this side starts the call (SEND), false that it answers (RECEIVE);
     * setReadLocalStatusAndMenu passes false.
     */
    @Override
    public void onGetVideoStartUserFromIM(boolean text) {
        videoFromMe = text;
        videoSource = text ? VideoEnums.VideoSourceFlag.SEND.getCode() : VideoEnums.VideoSourceFlag.RECEIVE.getCode();
        joinVideo();
    }

    /**
     * The other side ended the call, so the state is cleared without reporting a duration to the
     * fragment.
     */
    @Override
    public void onGetFinishVideoEventFromIM(boolean text) {
        startTime = null;
        videoFromMe = false;
        leaveVideo();
    }

    /**
     * The chat asks for fresh consultation data, for example after a status change, and the reply
     * rebuilds the fragment.
     */
    @Override
    public void onGetTimeRefreshEventFromIM() {
        getConsultDetailRes();
    }

    @Override
    public void onGetDataLoadingEventFromIM(boolean b) {
        if (b) {
            startProgress();
        } else {
            endProgress();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back during a connected call is consumed and asks to hang up instead of leaving.
        if (keyCode == KeyEvent.KEYCODE_BACK && startTime != null) {
            showIsHangUpDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void getConsultDetailRes() {
        // Long.valueOf throws NumberFormatException if consId is null or not numeric, so this
        // needs the consultation route's id.
        ConsultationRequestManager.getConsultDetailRes(this, Long.valueOf(consId), consType, new OnlineChatRoomActivity$3(this));
    }

    private void getPatientDetailRes() {
        // patId is null when the launch carried no patient id extra.
        PatientRequestManager.getPatientDetailRes(this, patId, new OnlineChatRoomActivity$2(this));
    }

    private void getReferralDocDetailRes() {
        AddressBooksRequestManager.getDocDetailRes(this, referralDocId, new OnlineChatRoomActivity$1(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    private void poolInHttps() {
        // Sends the consultation id as a string; the reply goes to OnlineChatRoomActivity$6, which
        // closes the room on success.
        ConsultationRequestManager.poolInConsult(this, consId, consType, new OnlineChatRoomActivity$6(this));
    }

    /**
     * Opens a new room as the patient chat and closes this one. The MYP identity and isFromPatFrom
     * send getIntentData to the patient request, and no consultation id is passed. A null patId is
     * stored as a null extra, so the new room reads it back as 0.
     */
    private void gotoFrendChat() {
        Intent intent = new Intent(this, OnlineChatRoomActivity.class);
        intent.putExtra("classType", MessageEnums.MessageIdentityEnum.MESSAGE_IDENTITY_MYP.getIdentity());
        intent.putExtra(OnlinetreatChatContants.BUNDLE_DATA_PATIENT_ID, patId);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_PAT_NAME, patName);
        intent.putExtra("usId", usId);
        intent.putExtra(OnlinetreatChatContants.BUNDLE_DATA_RELATION_ID, relationId);
        intent.putExtra("isFromPatFrom", true);
        startActivity(intent);
        finish();
    }

}
