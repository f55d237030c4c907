/*
 * Runs the SMS-code login page. Filling in both the phone number and the code enables the login
 * button. SMS and voice codes are requested through UserRequestManager, and each successful
 * request starts a 60-second countdown timer held in a field. Login runs as a chain of callbacks:
 * the SMS login reply saves the user and tokens, onUserLogin logs into IM when accessToken is set,
 * the IM result triggers the login-count request, and that reply picks the next page. Listener
 * classes read and write this activity's private fields and methods through the static access
 * methods, and the timers are cancelled in both finish and onDestroy.
 */
package com.wellebex.user.a1.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.multimedia.a1.controller.impl.MultimediaIMForNeteaseController;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.bridge.event.DocIMEvent;
import com.wellebex.core.app.WellebexJTApplication;
import com.wellebex.netbus.a1.response.menu.AboutMsgRes;
import com.wellebex.netbus.v1.entity.UserInfoEntity;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.user.a1.event.UserAuditEvent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

/**
 * 登陆界面
 */
public class UserLoginActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private TextView userPasswordLoginText;                                       // 帐号密码登录

    @InjectView
    private TextView userSmsCodeText;                                             // 短信验证码

    @InjectView
    private TextView userExplainText;                                             // 帮助说明

    @InjectView
    private ImageView userLoginLogo;                                               // 登录Logo

    @InjectView
    private CustomEditText userCeAccount;                                         // 帐号输入框

    @InjectView
    private CustomEditText userCeSmsCode;                                         // 短信验证码输入框

    @InjectView
    private TextView userTvVoiceCode;                                              // 语音验证码

    @InjectView
    private RoundCornerButton beginUseBtn;                                              // 立即使用

    @InjectView
    private TextView userAgreementText;                                                 // 用户协议

    private int smsLeftSecond;                                                             // 短信剩余秒数

    private int voiceLeftSeconds;                                                          // 语音剩余秒数

    /**
     * Phone number with spaces removed. Every checkPhone call refreshes it, and it is sent with
     * the code requests and the login.
     */
    private String userAccount;                                                            // 用户帐号

    /**
     * Trimmed code, set by checkValidity just before login.
     */
    private String smsCode;                                                                // 短信验证码

    /**
     * Set from the SMS login reply. onUserLogin checks it for null to choose between logging into
     * IM and finishing.
     */
    private String accessToken;                                                            // MultimediaIM的token

    private String refreshToken;                                                           // IM的refreshToken

    /**
     * Filled by UserLoginActivity$11 from the login reply plus userAccount.
     */
    private UserInfoEntity userInfoEntity;

    private AboutMsgRes aboutMsgRes;                                                       //接口返回信息

    private DisplayImageOptions imageOption;                                               // 显示图片的Option

    /**
     * Null until the first SMS code is sent, and replaced by each new send. It is cancelled in
     * finish and onDestroy.
     */
    private MessageCodeCount messageCodeCount = null;

    private VoiceCodeCount voiceCodeCount = null;

    /**
     * Tip from VOICE_VCODE_TITLE, or the built-in fallback, set after each successful voice code
     * send.
     */
    private String voiceCodeTip;

    /**
     * True from a successful SMS code send until MessageCodeCount.onFinish. While it is true,
     * sendSmsCode returns at once.
     */
    private boolean isOnTick = false;

    /**
     * Together with lastClickTime, which holds SystemClock.elapsedRealtime milliseconds, this
     * feeds the logo-click counter in UserLoginActivity$2.
     */
    private int curClickTimes = 0;                                                         // 连续点击次数

    private long lastClickTime = 0;                                                        // 最近一次点击的时间

    private static final int GOAL_COUNT = 5;                                               // 目标点击次数

    /**
     * Shared by both input fields, so each change recomputes the button state from both fields.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        static {
            fixHelper.fixfunc(new int[]{196, 197, 198});
        }

        // Lengths count raw characters, so spaces count here even though checkPhone strips them.
        // The button can therefore be enabled for input that checkValidity later rejects.
        @Override
        public void afterTextChanged(Editable s) {
            // 手机号和验证码都填了才能“立即使用”
            beginUseBtn.setEnabled(userCeAccount.getText().length() > 0 && userCeSmsCode.getText().length() > 0);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    // 向 fixHelper 登记本类的方法编号
    static {
        // This runs once when the class is initialized, which is before any instance is created or
        // any static accessor runs. So every method id here is registered before anything can
        // call it.
        fixHelper.fixfunc(new int[]{8451, 8452, 8453, 8454, 8455, 8456, 8457, 8458, 8459, 8460, 8461, 8462, 8463, 8464,
                8465, 8466, 8467, 8468, 8469});
    }

    /****************** 供监听类按名称调用的访问方法 START ***************/

    static boolean access$000(UserLoginActivity activity) {
        // Runs checkValidity, which also stores userAccount and smsCode for the login call.
        return activity.checkValidity();
    }

    static void access$100(UserLoginActivity activity) {
        activity.singleLoginHttp();
    }

    static VoiceCodeCount access$1000(UserLoginActivity activity) {
        return activity.voiceCodeCount;
    }

    static VoiceCodeCount access$1002(UserLoginActivity activity, VoiceCodeCount value) {
        activity.voiceCodeCount = value;
        return value;
    }

    static String access$1100(UserLoginActivity activity) {
        return activity.voiceCodeTip;
    }

    static String access$1102(UserLoginActivity activity, String value) {
        activity.voiceCodeTip = value;
        return value;
    }

    static String access$1200(UserLoginActivity activity) {
        return activity.userAccount;
    }

    static String access$1202(UserLoginActivity activity, String value) {
        activity.userAccount = value;
        return value;
    }

    static CustomEditText access$1300(UserLoginActivity activity) {
        return activity.userCeAccount;
    }

    static String access$1400(UserLoginActivity activity) {
        return activity.smsCode;
    }

    static String access$1402(UserLoginActivity activity, String value) {
        activity.smsCode = value;
        return value;
    }

    static CustomEditText access$1500(UserLoginActivity activity) {
        return activity.userCeSmsCode;
    }

    static RoundCornerButton access$1600(UserLoginActivity activity) {
        return activity.beginUseBtn;
    }

    static void access$1700(UserLoginActivity activity, boolean status) {
        activity.setSmsCodeEnable(status);
    }

    static boolean access$1800(UserLoginActivity activity) {
        return activity.isOnTick;
    }

    static boolean access$1802(UserLoginActivity activity, boolean value) {
        activity.isOnTick = value;
        return value;
    }

    static String access$1900(UserLoginActivity activity) {
        return activity.accessToken;
    }

    static String access$1902(UserLoginActivity activity, String value) {
        activity.accessToken = value;
        return value;
    }

    static long access$200(UserLoginActivity activity) {
        return activity.lastClickTime;
    }

    static String access$2000(UserLoginActivity activity) {
        return activity.refreshToken;
    }

    static String access$2002(UserLoginActivity activity, String value) {
        activity.refreshToken = value;
        return value;
    }

    static long access$202(UserLoginActivity activity, long value) {
        activity.lastClickTime = value;
        return value;
    }

    static UserInfoEntity access$2100(UserLoginActivity activity) {
        return activity.userInfoEntity;
    }

    static UserInfoEntity access$2102(UserLoginActivity activity, UserInfoEntity value) {
        activity.userInfoEntity = value;
        return value;
    }

    static void access$2200(UserLoginActivity activity) {
        activity.isFirstLogin();
    }

    static int access$2302(UserLoginActivity activity, int value) {
        activity.smsLeftSecond = value;
        return value;
    }

    static int access$2402(UserLoginActivity activity, int value) {
        activity.voiceLeftSeconds = value;
        return value;
    }

    static int access$300(UserLoginActivity activity) {
        return activity.curClickTimes;
    }

    static int access$302(UserLoginActivity activity, int value) {
        activity.curClickTimes = value;
        return value;
    }

    static int access$308(UserLoginActivity activity) {
        // Post-increment returns the count before adding one, which is why UserLoginActivity$2
        // adds 1.
        return activity.curClickTimes++;
    }

    static void access$400(UserLoginActivity activity) {
        activity.sendSmsCode();
    }

    static void access$500(UserLoginActivity activity) {
        activity.sendVoiceCode();
    }

    static AboutMsgRes access$602(UserLoginActivity activity, AboutMsgRes value) {
        activity.aboutMsgRes = value;
        return value;
    }

    static void access$700(UserLoginActivity activity) {
        activity.setViewData();
    }

    static TextView access$800(UserLoginActivity activity) {
        return activity.userSmsCodeText;
    }

    static MessageCodeCount access$900(UserLoginActivity activity) {
        return activity.messageCodeCount;
    }

    static MessageCodeCount access$902(UserLoginActivity activity, MessageCodeCount value) {
        activity.messageCodeCount = value;
        return value;
    }

    /****************** 供监听类按名称调用的访问方法 END ***************/

    @Override
    protected int getLayoutId() {
        return R.layout.a1_user_activity_login;
    }

    @Override
    protected void initLayout() {
        // Registers with EventBus so onEventMainThread can receive UserAuditEvent. It is
        // unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Logo options: an empty or failed logo address shows app_icon, and loaded logos are
        // cached in memory.
        imageOption = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.app_icon)
                .showImageOnFail(R.drawable.app_icon)
                .cacheInMemory(true)
                .build();
        // The views are set up and the listeners attached before the product-info request, whose
        // reply writes the logo view and the agreement tag.
        initViewData();
        initViewOnClickListener();
        getProdInfoHttp();
    }

    @Override
    public void finish() {
        // Cancels any running countdowns so their ticks stop updating the views once the page is
        // leaving.
        if (messageCodeCount != null) {
            messageCodeCount.cancel();
        }
        if (voiceCodeCount != null) {
            voiceCodeCount.cancel();
        }
        super.finish();
    }

    /**
     * 帐号已登录（本页的单点登录或别处）：登录IM，然后判断是否首次登录
     */
    @Override
    public void onUserLogin() {
        // accessToken is set only by a successful SMS login on this page. When the login happened
        // elsewhere it is null, and the page just closes.
        if (accessToken != null) {
            loginImServer(accessToken, refreshToken);
        } else {
            finish();
        }
    }

    @Override
    public void onUserLogout() {
        // 本页就是登录页，退出登录时无需处理
    }


    /**
     * 初始化view的数据
     */
    private void initViewData() {
        CustomEditText.setPhoneEditText(userCeAccount);
        userCeAccount.addTextChangedListener(textWatcher);
        userCeSmsCode.addTextChangedListener(textWatcher);
        // Login starts disabled until the watcher sees both fields non-empty. The SMS-code text
        // starts enabled with its default label.
        beginUseBtn.setEnabled(false);
        setSmsCodeEnable(true);
    }

    /**
     * 初始控件监听事件
     */
    private void initViewOnClickListener() {
        // One listener serves both the agreement text and the help text, and tells them apart by
        // view id.
        UserLoginActivity$1 clickListener = new UserLoginActivity$1(this);
        userAgreementText.setOnClickListener(clickListener);
        userExplainText.setOnClickListener(clickListener);
        userLoginLogo.setOnClickListener(new UserLoginActivity$2(this));
        beginUseBtn.setOnClickListener(new UserLoginActivity$3(this));
        userSmsCodeText.setOnClickListener(new UserLoginActivity$4(this));
        userTvVoiceCode.setOnClickListener(new UserLoginActivity$5(this));
        userPasswordLoginText.setOnClickListener(new UserLoginActivity$6(this));
    }

    /**
     * 检验登录输入是否有效
     *
     * @return true:就是有效的，false:登录不通过
     */
    private boolean checkValidity() {
        // checkPhone also stores userAccount, so this check must run before singleLoginHttp, which
        // sends userAccount and smsCode.
        if (!checkPhone()) {
            return false;
        }
        // The code is trimmed before the emptiness test, so a code made only of spaces is
        // rejected.
        smsCode = userCeSmsCode.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            showToast(R.string.user_login_sms_code_empty);
            return false;
        }
        return true;
    }

    /**
     * 手机号已填且格式正确（不正确时提示）
     */
    private boolean checkPhone() {
        // Spaces are removed before the checks; for example, a field holding "12 34" gives
        // userAccount "1234". isPhoneReg is then asked of the field itself, not of this stripped
        // value.
        userAccount = userCeAccount.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(userAccount)) {
            showToast(R.string.user_login_phone_empty);
            return false;
        }
        if (!userCeAccount.isPhoneReg()) {
            showToast(R.string.user_login_phone_error);
            return false;
        }
        return true;
    }

    /*********************初始控件监听事件 End********************/


    /**
     * 设置界面显示数据
     */
    private void setViewData() {
        // Called with whatever the product-info reply held. A null reply leaves the default logo
        // and no agreement tag.
        if (aboutMsgRes == null) {
            return;
        }
        // An empty logo address is skipped, keeping the current image.
        if (!TextUtils.isEmpty(aboutMsgRes.getPrdLogo())) {
            ImageLoader.getInstance().displayImage(aboutMsgRes.getPrdLogo(), userLoginLogo, imageOption);
        }
        // 用户协议的内容随链接带着，点击时打开
        userAgreementText.setTag(aboutMsgRes.getProtocol());
    }

    /********************网络请求Http START********************/

    /**
     * 获取产品信息
     */
    private void getProdInfoHttp() {
        UserRequestManager.getProdInfo(this, new UserLoginActivity$7(this));
    }

    /**
     * 单点登录
     */
    private void singleLoginHttp() {
        // Disabled here so a second click cannot start another login. UserLoginActivity$11
        // re-enables it on every reply.
        beginUseBtn.setEnabled(false);
        UserRequestManager.smsLogin(this, userAccount, smsCode, new UserLoginActivity$11(this));
    }

    /**
     * 获取语音验证码
     */
    private void sendVoiceCode() {
        if (!checkPhone()) {
            return;
        }
        // The voice view stays disabled until the request fails, returns false, or the countdown
        // ends. No flag like isOnTick guards this path.
        userTvVoiceCode.setEnabled(false);
        UserRequestManager.sendLoginVoiceCode(this, userAccount, new UserLoginActivity$9(this));
    }

    /**
     * 获取短信验证码
     */
    private void sendSmsCode() {
        // isOnTick blocks repeats while the countdown runs. The phone check runs only when the
        // flag is false, so no toast appears during a countdown.
        if (isOnTick || !checkPhone()) {
            return;
        }
        // The label is kept while the text is disabled. UserLoginActivity$8 then either starts the
        // countdown or re-enables the text.
        setSmsCodeEnable(false);
        UserRequestManager.sendLoginSmsCode(this, userAccount, new UserLoginActivity$8(this));
    }

    /**
     * 登陆IM服务
     */
    private void loginImServer(String accessToken, String refreshToken) {
        // IM login with the account the backend gives for this login; UserLoginActivity$12 answers.
        MultimediaIMForNeteaseController.getInstance().login(this, new UserLoginActivity$12(this));
    }

    /**
     * 判断用户是否第一次登陆
     */
    private void isFirstLogin() {
        // UserLoginActivity$13 picks the next page from the reply's audit status.
        UserRequestManager.getLoginCount(this, new UserLoginActivity$13(this));
    }

    /********************网络请求Http END********************/


    /****************** 计时器处理 START ***************/

    /**
     * 短信验证码倒计时
     */
    public class MessageCodeCount extends CountDownTimer {
        static {
            fixHelper.fixfunc(new int[]{11636, 11637});
        }

        /**
         * Built with 60000 ms in total and a 1000 ms interval by UserLoginActivity$8.
         */
        public MessageCodeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates; for example, 59400 ms left shows 59 and 999 ms shows 0.
            smsLeftSecond = (int) (millisUntilFinished / 1000);
            userSmsCodeText.setText(getString(R.string.user_login_sms_code_count, smsLeftSecond));
        }

        @Override
        public void onFinish() {
            // isOnTick is cleared before the label is reset, so the next click can send again.
            isOnTick = false;
            setSmsCodeEnable(true);
        }
    }

    /**
     * 语音验证码倒计时
     */
    public class VoiceCodeCount extends CountDownTimer {
        static {
            fixHelper.fixfunc(new int[]{9802, 9803});
        }

        /**
         * Built with 60000 ms in total and a 1000 ms interval by UserLoginActivity$9.
         */
        public VoiceCodeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Same truncation as the SMS timer; the voice label shows the whole seconds left.
            voiceLeftSeconds = (int) (millisUntilFinished / 1000);
            userTvVoiceCode.setText(getString(R.string.user_login_voice_code_count, voiceLeftSeconds));
        }

        @Override
        public void onFinish() {
            // The voice view is re-enabled only here or after a failed send, never by a tick.
            userTvVoiceCode.setEnabled(true);
            userTvVoiceCode.setText(R.string.user_login_voice_code);
        }
    }

    /**
     * Enabling also restores the default label over the countdown text, while disabling keeps the
     * current text.
     */
    private void setSmsCodeEnable(boolean status) {
        userSmsCodeText.setEnabled(status);
        if (status) {
            userSmsCodeText.setText(R.string.user_login_get_sms_code);
        }
    }

    /****************** 计时器处理  END***************/


    @Override
    protected void onDestroy() {
        // Timers are cancelled here as well as in finish, which covers destruction that does not
        // go through finish.
        EventBus.getDefault().unregister(this);
        if (messageCodeCount != null) {
            messageCodeCount.cancel();
        }
        if (voiceCodeCount != null) {
            voiceCodeCount.cancel();
        }
        super.onDestroy();
    }

    public native void onEventMainThread(DocIMEvent docIMEvent);

    /**
     * Closes the login page once the audit flow posts UserAuditEvent. finish also cancels the
     * countdowns.
     */
    public void onEventMainThread(UserAuditEvent userAuditEvent) {
        // 审核流程已结束（进入了主页面）
        finish();
    }
}
