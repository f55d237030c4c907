/*
 * Chat message list fragment that implements three multimedia callback interfaces and holds the
 * injected chat views, conversation and patient fields, audio, video and dialog state, and several
 * listener objects created during construction. Apart from field initializers, the VideoRunnable
 * constructor and the static access$ helpers, every method here is declared native and has no Java
 * body. The access$ helpers are the Java path for other classes in this package to read or set
 * private fields and to call private methods. Construction must happen on a thread with a Looper,
 * because a Handler is created in a field initializer.
 */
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
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;
import com.wellebex.bridge.entity.db.ConsulationResponseResDB;
import com.wellebex.bridge.enums.MessageEnums;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.multimedia.a1.callback.MultimediaDataInteractionCallBack;
import com.wellebex.multimedia.a1.callback.MultimediaIMMessageCallBack;
import com.wellebex.multimedia.a1.callback.MultimediaIMRevokeCallBack;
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
import com.wellebex.multimedia.a1.listener.MultimediaAudioClickListener;
import com.wellebex.multimedia.a1.view.VoiceView;
import com.wellebex.netbus.a1.response.consult.ConsulationEndTreatRes;
import com.wellebex.onlinetreat.a1.event.OnlinetreatMessageEvent;
import com.wellebex.onlinetreat.a1.listener.CheckReportSaveListener;
import com.wellebex.onlinetreat.a1.listener.ConsPresriptionClickListener;
import com.wellebex.onlinetreat.a1.listener.PresriptionDemoClickListener;
import com.wellebex.ui.chatwidget.ChatInputWidget;
import com.wellebex.ui.chatwidget.entity.ChatFunctionRes;
import com.wellebex.ui.chatwidget.listener.OnChatOperationListener;
import com.wellebex.ui.materialdialogs.MaterialDialog;

import java.util.LinkedList;
import java.util.List;

/**
 * 功能：IM聊天列表展示界面
 */
@Deprecated
public class OnlinetreatChatMsgFragment extends WellebexBaseFragment implements
        MultimediaIMMessageCallBack, MultimediaDataInteractionCallBack,
        MultimediaIMRevokeCallBack {

    @InjectView
    private ChatInputWidget multimediaInputPanel;                        // 聊天界面input层
    /**
     * Only a read helper, access$3000, exposes it; no Java code here sets its adapter or scroll
     * listener.
     */
    @InjectView
    private ListView multimediaMessageList;                                // 聊天信息内容ListView

    /**
     * Readable from the package only through access$7000.
     */
    @InjectView
    private ProgressBar mulpbloadPb;                                    // 加载中菊花
    @InjectView
    private LinearLayout topTip;                                        // 患者异常消息提醒
    @InjectView
    private TextView multimediaChatFinishTxt;
    /**
     * Only a read helper (access$4000) exists, and no Java initializer sets it, so it is null
     * until assigned.
     */
    private IMultimediaAudioController audioMultimediaController;        // 语音播放功能控制器
    /**
     * audioPath has a read/write helper pair, access$4300 and access$4302; selectPicPath has none.
     * Both start null.
     */
    private String selectPicPath, audioPath;                            // 选择好的图片保存的sd路径、录音保存的sd路径
    /**
     * Write-only from the package: access$6802 sets it and returns the same VoiceView, while no
     * helper reads it.
     */
    private VoiceView currentVoiceView;                                    // 当前选择语音播放View
    /**
     * Declared as the same interface this fragment implements, so it can hold this fragment or
     * another implementation; read through access$5100.
     */
    private MultimediaDataInteractionCallBack dataInteractionCallBack;

    private int oltStatus;
    /**
     * dcbId is readable via access$4600; consStatus has no helper. Both start null.
     */
    private String dcbId, consStatus;
    /**
     * Read through access$2300; null until assigned.
     */
    private ConsulationResponseResDB consulation;
    /**
     * Primitive longs, so they read 0 before being assigned; the read helpers are access$1500 for
     * relationId and access$300 for usId.
     */
    private long relationId, usId;                                        // 关联ID,聊天ID
    /**
     * Read via access$200 and written via access$202, which returns the stored value.
     */
    private String userImAccount;                                        // 当前用户im账号
    /**
     * Primitive long read via access$1400; it defaults to 0, unlike the boxed Long patId parameter
     * of getMyCloudDiskSaveRes, which may be null.
     */
    private long patId;
    /**
     * Read through access$1900; null until assigned.
     */
    private String consType;
    /**
     * Read through access$800; 0 until assigned.
     */
    private long referralDocId;                                            // 转诊医生ID
    /**
     * All start null. Read helpers exist for patName (access$1300), patPhone (access$3700), consId
     * (access$3800) and docFirstReplyTime (access$2200); the rest have none.
     */
    private String patName, patPhone, consId, excMsg,
            excMsgTitle, createTime, docFirstReplyTime, expireTime,
            finishTime;
    /**
     * Read through access$3600; null until assigned.
     */
    private MessageEnums.MessageIdentityEnum classType;
    /**
     * Read/write pair access$7100 and access$7102; the setter returns what it stored, e.g.
     * access$7102(f, 1500L) leaves lastMsgTime at 1500 and returns 1500.
     */
    private long lastMsgTime;
    private long beforeTime = 0;
    private long pullTime = 0;
    /**
     * Read/write pair access$7300 and access$7302; null until a dialog is stored.
     */
    private MaterialDialog checkSaveDialog;
    /**
     * Starts true; access$6900 reads it, and no helper writes it.
     */
    private boolean haveMoreData = true;                                // 是否还有历史聊天记录
    /**
     * Starts false; access$3202 writes it, and no helper reads it.
     */
    private boolean isSubFirstReply = false;                            // 第一次提交发送消息标记
    private int terminalType;
    /**
     * Read through access$8200; an int that reads 0 until set.
     */
    private int videoSource;

    @InjectView
    private TextView endTreatBtn;                                        // 结束咨询按钮

    /**
     * Null until a dialog is assigned; no helper exposes it.
     */
    private MaterialDialog treatFinishDialog;                //结束咨询弹框

    /**
     * Null until assigned; access$2100 returns it as a raw LinkedList, so callers get Object
     * elements and must cast to ConsulationEndTreatRes.
     */
    private LinkedList<ConsulationEndTreatRes> endTreatList;                //问诊结束原因

    /**
     * Starts true; read through access$4200 and written through access$4202.
     */
    private boolean mAudioHasFinish = true;

    private int isVerbosePat;

    /**
     * These four flags all start false, and none of them has an access$ helper.
     */
    private boolean isReadLocalInfo = false;                            //判断是加载本地消息还是查询服务器消息
    private boolean isFromPatDetail = false;                            //判断是否从消息会话列表进入详情时初始化数据
    private boolean isFromDocDetail = false;                            //判断是否从联系人列表进入详情时初始化数据
    private boolean isFirstPullHistory = false;                            //判断是否是第一次拉取消息记录
    /**
     * Starts at 50; no helper reads or changes it.
     */
    private int historyPageSize = 50;                                    //分页大小
    /**
     * Null until assigned; access$2900 returns it as a raw ListViewDataAdapter, dropping the
     * MultimediaChatMsgEntity<Object> element type.
     */
    private ListViewDataAdapter<MultimediaChatMsgEntity<Object>> multimediaMessageListAdapter;    //消息聊天Adapter

    // 注册本类native方法的实现
    static {
        // Being in a static initializer, this call runs once, when the class is first initialized,
        // and finishes before any fragment is constructed or any of its native instance methods
        // runs.
        fixHelper.fixfunc(new int[]{7016, 7017, 7018, 7019, 7020, 7021, 7022, 7023, 7024, 7025, 7026, 7027, 7028, 7029,
                7030, 7031, 7032, 7033, 7034, 7035, 7036, 7037, 7038, 7039, 7040, 7041, 7042, 7043, 7044, 7045, 7046,
                7047, 7048, 7049, 7050, 7051, 7052, 7053, 7054, 7055, 7056, 7057, 7058, 7059, 7060, 7061, 7062, 7063,
                7064, 7065, 7066, 7067, 7068, 7069, 7070, 7071, 7072, 7073, 7074, 7075});
    }

    /**
     * Static package-access helpers: each takes the fragment first and either returns one field,
     * assigns one field, or forwards to one private method; this one forwards its string to
     * processEndTreatData. Those whose names end in the digits 02 are the setters.
     */
    static void access$000(OnlinetreatChatMsgFragment fragment, String value) {
        fragment.processEndTreatData(value);
    }

    /**
     * Many helpers (access$100, access$500, access$2400, access$8400 and others) return the same
     * inherited mParent field, so which one is called never changes the result.
     */
    static WellebexBaseActivity access$100(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    static WellebexBaseActivity access$1000(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    static WellebexBaseActivity access$1200(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    static String access$1300(OnlinetreatChatMsgFragment fragment) {
        return fragment.patName;
    }

    static long access$1400(OnlinetreatChatMsgFragment fragment) {
        return fragment.patId;
    }

    static long access$1500(OnlinetreatChatMsgFragment fragment) {
        return fragment.relationId;
    }

    /**
     * Returns the private audioClickListener object, which exists once field initialization has
     * run.
     */
    static MultimediaAudioClickListener access$1600(OnlinetreatChatMsgFragment fragment) {
        return fragment.audioClickListener;
    }

    static PresriptionDemoClickListener access$1700(OnlinetreatChatMsgFragment fragment) {
        return fragment.preDemoClickListener;
    }

    static ConsPresriptionClickListener access$1800(OnlinetreatChatMsgFragment fragment) {
        return fragment.consPresriptionClickListener;
    }

    static String access$1900(OnlinetreatChatMsgFragment fragment) {
        return fragment.consType;
    }

    static String access$200(OnlinetreatChatMsgFragment fragment) {
        return fragment.userImAccount;
    }

    static void access$2000(OnlinetreatChatMsgFragment fragment, String value) {
        fragment.finishCons(value);
    }

    /**
     * Stores value into userImAccount and returns it unchanged, so access$202(f, s) evaluates to
     * s; passing null clears the field.
     */
    static String access$202(OnlinetreatChatMsgFragment fragment, String value) {
        fragment.userImAccount = value;
        return value;
    }

    static LinkedList access$2100(OnlinetreatChatMsgFragment fragment) {
        return fragment.endTreatList;
    }

    static String access$2200(OnlinetreatChatMsgFragment fragment) {
        return fragment.docFirstReplyTime;
    }

    static ConsulationResponseResDB access$2300(OnlinetreatChatMsgFragment fragment) {
        return fragment.consulation;
    }

    static WellebexBaseActivity access$2400(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    static WellebexBaseActivity access$2500(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    static ChatInputWidget access$2600(OnlinetreatChatMsgFragment fragment) {
        return fragment.multimediaInputPanel;
    }

    static WellebexBaseActivity access$2700(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    static WellebexBaseActivity access$2800(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    static ListViewDataAdapter access$2900(OnlinetreatChatMsgFragment fragment) {
        return fragment.multimediaMessageListAdapter;
    }

    static long access$300(OnlinetreatChatMsgFragment fragment) {
        return fragment.usId;
    }

    static ListView access$3000(OnlinetreatChatMsgFragment fragment) {
        return fragment.multimediaMessageList;
    }

    static void access$3100(OnlinetreatChatMsgFragment fragment, String value) {
        fragment.finishTreatHttps(value);
    }

    static boolean access$3202(OnlinetreatChatMsgFragment fragment, boolean value) {
        fragment.isSubFirstReply = value;
        return value;
    }

    static WellebexBaseActivity access$3300(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    /**
     * Takes a raw MultimediaChatMsgEntity and passes it to addChatMsg, which expects
     * MultimediaChatMsgEntity<Object>; the conversion is unchecked, so no element-type check
     * happens here.
     */
    static void access$3400(OnlinetreatChatMsgFragment fragment, MultimediaChatMsgEntity value) {
        fragment.addChatMsg(value);
    }

    static WellebexBaseActivity access$3500(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    static MessageEnums.MessageIdentityEnum access$3600(OnlinetreatChatMsgFragment fragment) {
        return fragment.classType;
    }

    static String access$3700(OnlinetreatChatMsgFragment fragment) {
        return fragment.patPhone;
    }

    static String access$3800(OnlinetreatChatMsgFragment fragment) {
        return fragment.consId;
    }

    static void access$3900(OnlinetreatChatMsgFragment fragment, String value) {
        fragment.sendTextMessage(value);
    }

    static void access$400(OnlinetreatChatMsgFragment fragment) {
        fragment.doSuccessEvent();
    }

    static IMultimediaAudioController access$4000(OnlinetreatChatMsgFragment fragment) {
        return fragment.audioMultimediaController;
    }

    static WellebexBaseActivity access$4100(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    static boolean access$4200(OnlinetreatChatMsgFragment fragment) {
        return fragment.mAudioHasFinish;
    }

    /**
     * Example: access$4202(f, false) sets mAudioHasFinish to false and returns false; the paired
     * reader is access$4200.
     */
    static boolean access$4202(OnlinetreatChatMsgFragment fragment, boolean value) {
        fragment.mAudioHasFinish = value;
        return value;
    }

    static String access$4300(OnlinetreatChatMsgFragment fragment) {
        return fragment.audioPath;
    }

    /**
     * Setter for audioPath; returns the stored string, null included.
     */
    static String access$4302(OnlinetreatChatMsgFragment fragment, String value) {
        fragment.audioPath = value;
        return value;
    }

    static void access$4400(OnlinetreatChatMsgFragment fragment) {
        fragment.subFirstReply();
    }

    static void access$4500(OnlinetreatChatMsgFragment fragment) {
        fragment.subResponseHttp();
    }

    static String access$4600(OnlinetreatChatMsgFragment fragment) {
        return fragment.dcbId;
    }

    static WellebexBaseActivity access$4700(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    static WellebexBaseActivity access$4800(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    /**
     * Forwards the enum value, null included, straight to choosePicHandle.
     */
    static void access$4900(OnlinetreatChatMsgFragment fragment, MultimediaChoosePicDialog.MultimediaChoosePicEnum value) {
        fragment.choosePicHandle(value);
    }

    static WellebexBaseActivity access$500(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    static WellebexBaseActivity access$5000(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    static MultimediaDataInteractionCallBack access$5100(OnlinetreatChatMsgFragment fragment) {
        return fragment.dataInteractionCallBack;
    }

    static void access$5200(OnlinetreatChatMsgFragment fragment, View value) {
        fragment.startVideo(value);
    }

    static void access$5300(OnlinetreatChatMsgFragment fragment) {
        fragment.startRegisterLink();
    }

    static void access$5400(OnlinetreatChatMsgFragment fragment) {
        fragment.startCommWords();
    }

    static void access$5500(OnlinetreatChatMsgFragment fragment) {
        fragment.startEndTreat();
    }

    static void access$5600(OnlinetreatChatMsgFragment fragment) {
        fragment.startPrescription();
    }

    static void access$5700(OnlinetreatChatMsgFragment fragment) {
        fragment.startArticle();
    }

    static WellebexBaseActivity access$5800(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    /**
     * Setter only; returns the View it stored.
     */
    static View access$5902(OnlinetreatChatMsgFragment fragment, View value) {
        fragment.videoView = value;
        return value;
    }

    static WellebexBaseActivity access$600(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    /**
     * Passes what and obj through unchanged to setVideoRunnable.
     */
    static void access$6000(OnlinetreatChatMsgFragment fragment, int what, Object obj) {
        fragment.setVideoRunnable(what, obj);
    }

    static WellebexBaseActivity access$6100(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    static WellebexBaseActivity access$6200(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    static WellebexBaseActivity access$6300(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    static WellebexBaseActivity access$6400(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    static WellebexBaseActivity access$6500(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    static WellebexBaseActivity access$6600(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    static WellebexBaseActivity access$6700(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    static VoiceView access$6802(OnlinetreatChatMsgFragment fragment, VoiceView value) {
        fragment.currentVoiceView = value;
        return value;
    }

    static boolean access$6900(OnlinetreatChatMsgFragment fragment) {
        return fragment.haveMoreData;
    }

    static WellebexBaseActivity access$700(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    static ProgressBar access$7000(OnlinetreatChatMsgFragment fragment) {
        return fragment.mulpbloadPb;
    }

    static long access$7100(OnlinetreatChatMsgFragment fragment) {
        return fragment.lastMsgTime;
    }

    static long access$7102(OnlinetreatChatMsgFragment fragment, long value) {
        fragment.lastMsgTime = value;
        return value;
    }

    /**
     * Forwards the time value unchanged to pullMessageList.
     */
    static void access$7200(OnlinetreatChatMsgFragment fragment, long value) {
        fragment.pullMessageList(value);
    }

    static MaterialDialog access$7300(OnlinetreatChatMsgFragment fragment) {
        return fragment.checkSaveDialog;
    }

    static MaterialDialog access$7302(OnlinetreatChatMsgFragment fragment, MaterialDialog value) {
        fragment.checkSaveDialog = value;
        return value;
    }

    /**
     * Passes the four boxed values in the same order to getMyCloudDiskSaveRes; since nothing is
     * unboxed here, null arguments go through without a NullPointerException at this step.
     */
    static void access$7400(OnlinetreatChatMsgFragment fragment, String sheetId, Long hosId, Long patId, Integer sheetType) {
        fragment.getMyCloudDiskSaveRes(sheetId, hosId, patId, sheetType);
    }

    static WellebexBaseActivity access$7500(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    static WellebexBaseActivity access$7600(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    static WellebexBaseActivity access$7700(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    static WellebexBaseActivity access$7800(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    static WellebexBaseActivity access$7900(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    static long access$800(OnlinetreatChatMsgFragment fragment) {
        return fragment.referralDocId;
    }

    static WellebexBaseActivity access$8000(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    static WellebexBaseActivity access$8100(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    static int access$8200(OnlinetreatChatMsgFragment fragment) {
        return fragment.videoSource;
    }

    static WellebexBaseActivity access$8300(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    static WellebexBaseActivity access$8400(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    /**
     * Returns the handler created in sendVideoHandler's field initializer.
     */
    static Handler access$8500(OnlinetreatChatMsgFragment fragment) {
        return fragment.sendVideoHandler;
    }

    static WellebexBaseActivity access$900(OnlinetreatChatMsgFragment fragment) {
        return fragment.mParent;
    }

    /**
     * Declared native, so the class supplies no Java body; calling it before a native
     * implementation is bound throws UnsatisfiedLinkError. The same holds for every native method
     * below; this one is reachable from the package through access$5700.
     */
    private native void startArticle();

    /**
     * Reached from the package via access$5500.
     */
    private native void startEndTreat();

    /**
     * 跳转到视频会诊
     */
    private native void startVideo(View view);

    /**
     * Reached from the package via access$5300.
     */
    private native void startRegisterLink();

    /**
     * 跳转到开药方
     */
    private native void startPrescription();

    /**
     * 跳转到常用语
     */
    private native void startCommWords();

    /**
     * Two chatFinishHandle overloads; the call site's argument types, an int status or a title and
     * message pair, pick which one runs.
     */
    private native void chatFinishHandle(int status);

    private native void chatFinishHandle(String title, String message);

    /**
     * Reached through access$4900.
     */
    private native void choosePicHandle(MultimediaChoosePicDialog.MultimediaChoosePicEnum choosePicEnum);

    /**
     * Reached through access$400.
     */
    private native void doSuccessEvent();

    /**
     * finishCons and finishTreatHttps both take an endType string; access$2000 forwards to the
     * first and access$3100 to the second.
     */
    private native void finishCons(String endType);

    private native void finishTreatHttps(String endType);

    /**
     * No access$ helper forwards to this method.
     */
    private native void getConsultEndListHttp();

    /**
     * Target of access$000.
     */
    private native void processEndTreatData(String data);

    /*************************界面设置******************************/

    /**
     * 加载layout布局
     */
    @Override
    protected native int getLayoutId();

    /**
     * 初始化界面的一些控件或参数信息
     */
    @Override
    protected native void initLayout();

    /**
     * 初始化界面View控件
     */
    private native void initViewControl();


    /*************************聊天内容拼接******************************/

    /**
     * 添加聊天消息
     */
    private native void addChatMsg(MultimediaChatMsgEntity<Object> entity);

    /**
     * Returns a boolean for a dcbId and IM account pair; its first parameter has the same name as
     * the dcbId field.
     */
    private native boolean isCurrentMessage(String dcbId, String imAccount);

    /**
     * Target of access$7200, which passes the long time through unchanged.
     */
    private native void pullMessageList(long time);

    private native void setChatTextStatus(String text, int status, String title, String message);

    /**
     * 设置顶部异常消息状态
     */
    private native void setTopTipStatus();

    /**
     * Null until set; the package can set it through access$5902 but has no helper to read it.
     */
    private View videoView;

    /**
     * Two onEventMainThread overloads, chosen by the argument's static type:
     * OnlinetreatMessageEvent here, VideoRefuseMessageEntity below.
     */
    public native void onEventMainThread(OnlinetreatMessageEvent event);

    public native void onEventMainThread(VideoRefuseMessageEntity entity);


    /**
     * 获取初始请求参数信息
     */
    private native boolean getInitData();

    //获取UserImaccount
    private native void getUserImAccount();

    //获取DocImaccount
    private native void getDocImAccount();

    @Override
    public native void onDestroy();


    /**
     * Takes boxed Long and Integer values, so null is a legal argument; its four parameters match,
     * in order, saveListener.onSave and access$7400. The patId parameter shares its name with the
     * long field.
     */
    private native void getMyCloudDiskSaveRes(String sheetId, Long hosId,
                                              Long patId, Integer sheetType);

    /**
     * Takes a single ImageMessageEntity; no helper forwards to it.
     */
    private native void saveImageToLocal(ImageMessageEntity entity);

    /**
     * 消息监听事件：IM接收消息监听
     */
    @Override
    public native void onGetMessageFromIM(BaseCustomMessageEntity message);

    @Override
    public native void onGetMessageFromIM(BaseCustomMessageEntity message, boolean isOpen);

    /**
     * 消息监听事件：历史记录加载完毕
     */
    public native void onGetHistoryMessage(List<MultimediaChatMsgEntity<Object>> hisList, boolean isSaveData, long saveNum);

    @Override
    public native void onGetTimeRefreshEventFromIM();

    @Override
    public native void onGetDataLoadingEventFromIM(boolean isLoading);

    /**
     * 消息监听事件：图片消息
     */
    @Override
    public native void onGetImageMessage(ImageMessageEntity imageEntity);

    /**
     * 消息监听事件：文字消息
     */
    @Override
    public native void onGetTextMessage(TextMessageEntity textEntity);

    /**
     * 消息监听事件：语音消息
     */
    @Override
    public native void onGetAudioMessage(AudioMessageEntity audioEntity);

    /**
     * 消息监听事件：定位消息
     */
    @Override
    public native void onGetLocationMessage(LocationMessageEntity locationEntity);

    /**
     * 消息监听事件：emoj消息
     */
    @Override
    public native void onGetEmojiMessage(EmojiMessageEntity emojiEntity);

    /**
     * 消息监听事件：不同类型自定义消息
     */
    @Override
    public native void onGetCustomMessage(BaseCustomMessageEntity msg);

    /**
     * 消息监听事件：撤回消息
     */
    @Override
    public native void onRevoke(BaseCustomMessageEntity msg);

    /**
     * Separate from onRevoke above, though it takes the same BaseCustomMessageEntity parameter
     * type.
     */
    @Override
    public native void onGetRevokeMessage(BaseCustomMessageEntity msg);

    /**
     * 消息监听事件：提示消息
     */
    @Override
    public native void onGetTipMessage(TipMessageEntity tipEntity);

    /**
     * Handler() binds to the Looper of the thread that constructs this fragment and throws if that
     * thread has no Looper, so the fragment must be built on a Looper thread such as the main one;
     * access$8500 returns it.
     */
    private Handler sendVideoHandler = new Handler();                    // 发送视频消息Handler
    /**
     * Null until assigned; no helper exposes it.
     */
    private Handler uiHandler = null;
    /**
     * Starts null; no helper reads or writes it.
     */
    private VideoRunnable videoRunnable = null;

    /**
     * Target of access$6000, which passes what and obj unchanged.
     */
    private native void setVideoRunnable(int what, Object obj);

    /**
     * 设置消息发送任务
     */
    private native void sendVideoEvent(VideoRunnable videoRunnable);

    /**
     * The fragment's own private method, unrelated to Handler.postDelayed despite the same name
     * and parameters; an unqualified postDelayed call in this class resolves here.
     */
    private native void postDelayed(Runnable runnable, long delayMillis);

    /**
     * Non-static inner class: each instance keeps an implicit reference to its fragment and,
     * outside the fragment's instance code, must be created as fragment.new VideoRunnable(msg).
     */
    public class VideoRunnable implements Runnable {
        /**
         * Stores the caller's Message object itself, not a copy, so changes the caller makes to it
         * later are seen here.
         */
        private Message msg;
        /**
         * Starts at 0 for each new runnable; no Java statement changes it.
         */
        private int count = 0;

        static {
            fixHelper.fixfunc(new int[]{2086, 1});
        }

        /**
         * Accepts any Message, null included, without checks.
         */
        public VideoRunnable(Message msg) {
            this.msg = msg;
        }

        @Override
        public native void run();
    }

    /**
     * 取消VideoUser的通话动作回调方法
     */
    @Override
    public native void onGetCancelVideoEventFromVideo(String consId);


    /**
     * 拒绝VideoUser的邀请回调方法
     */
    @Override
    public native void onGetRefuseVideoEventFromVideo(String consId);

    /**
     * 对方接收，VideoUser的回调方法
     */
    @Override
    public native void onGetReceiveVideoEventFromVideo();

    /**
     * 关闭语音播放回调方法
     */
    @Override
    public native void onGetClosePlayAudio();

    @Override
    public native void getVideoStartUser(boolean viewDown);

    /**
     * 已结束视频
     */
    @Override
    public native void onGetFinishVideoEventFromIM(boolean isDestroy);

    @Override
    public native void onGetVideoLastTimeFromVideo(long lastTime, boolean isCancel);


    /**
     * Returns a boolean, unlike the other FromVideo callbacks, which all return nothing.
     */
    @Override
    public native boolean onGetClosePanelFromVideo();

    /**
     * 发送文本消息
     */
    private native void sendTextMessage(String content);

    /**
     * Reached through access$4400.
     */
    private native void subFirstReply();


    /**
     * 提交回复
     */
    private native void subResponseHttp();

    /**
     * Overload of the no-argument subResponseHttp, which access$4500 reaches; patId is a boxed
     * Long here, so null can be passed.
     */
    private native void subResponseHttp(String consId, Long patId, String type);


    /**
     * Created during fragment construction, one per fragment; its five chat-input callbacks are
     * native, and no helper exposes this private field.
     */
    private OnChatOperationListener chatOperationListener = new OnChatOperationListener() {
        static {
            fixHelper.fixfunc(new int[]{2137, 2138, 2139, 2140, 2141});
        }

        @Override
        public native void onChatSendMessage(String sendContent);

        @Override
        public native void onChatRequestAudio();

        @Override
        public native void onChatPhraseSelect(boolean isNoUsePhrase, String selectWords);

        @Override
        public native void onChatFunctionSelect(View v, ChatFunctionRes chatFunctionEntity);

        @Override
        public native void onChatAudioEnd(long temp);
    };


    private View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        static {
            fixHelper.fixfunc(new int[]{10498, 1});
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public native boolean onTouch(View v, MotionEvent event);
    };


    /**
     * 普通消息的点击事件
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        static {
            // clickListener has package access, so classes in this package can read it directly
            // without an access$ helper.
            fixHelper.fixfunc(new int[]{10471, 1});
        }

        @Override
        public native void onClick(View v);
    };

    /**
     * 语音播放与停止的单击监听
     */
    private MultimediaAudioClickListener audioClickListener = new MultimediaAudioClickListener() {
        static {
            // Returned to the package by access$1600; both voice callbacks receive the VoiceView
            // involved.
            fixHelper.fixfunc(new int[]{4295, 4296});
        }

        @Override
        public native void onVoicePlayClick(String audioPath, VoiceView voicePlayButton);

        @Override
        public native void onVoiceStopClick(VoiceView voicePlayButton);
    };

    /**
     * 检查报告保存监听
     */
    CheckReportSaveListener saveListener = new CheckReportSaveListener() {
        static {
            // saveListener has package access; onSave takes the same four values, in the same
            // order, as getMyCloudDiskSaveRes and access$7400.
            fixHelper.fixfunc(new int[]{4263, 1});
        }

        @Override
        public native void onSave(String sheetId, Long hosId,
                                  Long patId, Integer sheetType);
    };

    /**
     * 处方点击监听
     */
    private PresriptionDemoClickListener preDemoClickListener = new PresriptionDemoClickListener() {
        static {
            // Returned to the package by access$1700.
            fixHelper.fixfunc(new int[]{4476, 1});
        }

        @Override
        public native void onClick(PrescriptionDemoMessageEntity entity);
    };

    /**
     * Returned to the package by access$1800; its single click callback is native.
     */
    private ConsPresriptionClickListener consPresriptionClickListener = new ConsPresriptionClickListener() {
        static {
            fixHelper.fixfunc(new int[]{4412, 1});
        }

        @Override
        public native void onClick(ConsPrescriptionMessageEntity entity);
    };

    @Override
    public native void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * 封装监听事件：滚动条加载监听
     */
    private class ListScrollListener implements AbsListView.OnScrollListener {
        static {
            // Private non-static inner class: each instance keeps an implicit reference to its
            // fragment, and both scroll callbacks are native.
            fixHelper.fixfunc(new int[]{11186, 11187});
        }

        @Override
        public native void onScrollStateChanged(AbsListView view, int scrollState);

        @Override
        public native void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
    }
}
