/*
 * Lets a user who arrives with a phone number and SMS code from the fragment arguments choose a
 * new login password and then signs them in. A valid click sends the set-password request. Its
 * success callback logs in with the phone number and the new password. The token callback saves
 * the current user and asks for the profile, and either profile outcome leads to the IM login.
 * ImLoginCallback then opens the main activity and posts UserActivityFinishEvent. The fields carry
 * the password and tokens from one asynchronous step to the next, and the fragment stays on
 * EventBus from initLayout until onDestroy.
 */
package com.wellebex.user.a1.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.multimedia.a1.controller.impl.MultimediaIMForNeteaseController;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.bridge.event.DocIMEvent;
import com.wellebex.core.app.WellebexJTApplication;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.multimedia.a1.callback.MultimediaIMLoginCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.netbus.v1.response.user.UserAccessTokenRes;
import com.wellebex.netbus.v1.response.user.UserInfoRes;
import com.wellebex.netbus.v1.response.user.UserResetPswRes;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.user.a1.event.UserActivityFinishEvent;

import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 用户设置登录密码页面
 */
public class UserSetPasswordFragment extends WellebexBaseFragment {
    /** 密码 */
    @InjectView
    private CustomEditText userCePassword;

    /** 确认密码 */
    @InjectView
    private CustomEditText userCePasswordConfirm;

    /**下一步按钮 */
    @InjectView
    private RoundCornerButton userBtnNext;
    /**
     * Filled by checkValidity on every click. The same password is sent by setPasswordHttp and
     * reused as the login password in setPasswordListener, so nothing may change it between those
     * calls.
     */
    private String password;
    private String passwordConfirm;
    /**
     * phoneNumber is also the login name in the token request and becomes mobileNum of the saved
     * user.
     */
    private String phoneNumber; //手机号
    private String smsCode; //验证码
    /**
     * Read with Bundle.getInt, so it is 0 when the argument is absent. It is sent to the server as
     * its decimal string.
     */
    private int callerCode; //请求的界面标识
    /**
     * Both tokens are written by getTokenListener before the profile request starts, and both
     * UserInfoListener callbacks read them to start the IM login.
     */
    private String accessToken; //用户登录状态标识
    private String refreshToken; //刷新登录状态标识

    // 本类的native方法由热修复框架注册
    static {
        // Runs once when the fragment class is initialised, before any instance exists, and
        // registers the ids of the methods below with fixHelper.
        fixHelper.fixfunc(new int[]{94, 95, 96, 97, 98, 99, 100, 101, 102});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_user_fragment_set_password;
    }

    @Override
    protected void initLayout() {
        // This registration is paired with the unregister in onDestroy. While registered, posted
        // DocIMEvent objects reach onEventMainThread.
        EventBus.getDefault().register(this);
        getBundleData();
        initViewOnClickListener();
    }

    /**
     * With no arguments it returns false and leaves phoneNumber and smsCode null and callerCode 0.
     */
    private boolean getBundleData() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return false;
        }
        phoneNumber = bundle.getString("phoneNumber");
        smsCode = bundle.getString("smsCode");
        callerCode = bundle.getInt("callerCode");
        return true;
    }

    @SuppressWarnings("static-access")
    private void initViewOnClickListener() {
        userBtnNext.setOnClickListener(new PasswordClickListener());
    }

    /**
     * 检验密码合法性
     */
    private boolean checkValidity() {
        password = userCePassword.getText().toString();
        passwordConfirm = userCePasswordConfirm.getText().toString();
        // The checks run in a fixed order: blank, then format, then match. The first one that
        // fails shows its own toast and returns false, so no request is sent.
        if (StringUtils.isBlank(password)) {
            mParent.showToast(R.string.user_set_password_empty);
            return false;
        }
        // 8-16 位，须有大写和小写字母，不能全是数字
        if (password.length() < ConfigUtils.getDefaultStartNewCount() || password.length() > 16
                || password.equals(password.toUpperCase()) || password.equals(password.toLowerCase())
                || password.equals(CommonUtils.getNumberText(password))) {
            // Reached when the length is below ConfigUtils.getDefaultStartNewCount() or above 16,
            // or when the password equals its upper-case form (no lower-case letter), its
            // lower-case form (no upper-case letter) or CommonUtils.getNumberText of itself. For
            // example, "abcd1234" equals its lower-case form and is rejected, while "Abcd1234"
            // differs from both forms and passes the case tests. The minimum length is also the
            // format argument of the toast.
            mParent.showToast(String.format(getString(R.string.f1_user_login_password_error),
                    ConfigUtils.getDefaultStartNewCount()));
            return false;
        }
        // The confirmation is compared only after the password itself has passed, so a mismatch
        // toast always refers to a valid password.
        if (!StringUtils.equals(password, passwordConfirm)) {
            mParent.showToast(R.string.user_set_password_mismatch);
            return false;
        }
        return true;
    }

    /** 设置密码请求 */
    private void setPasswordHttp() {
        // This depends on password having been filled by a checkValidity call that returned true.
        UserRequestManager.setPassword(mParent, phoneNumber, smsCode, password, String.valueOf(callerCode),
                setPasswordListener);
    }
//********************************************重置密码请求回调************************************************

    IHttpRequestListener<UserResetPswRes> setPasswordListener = new IHttpRequestListener<UserResetPswRes>()
    {
        static {
            // This listener class has its own static block, so its callbacks' ids are registered
            // when the class is first initialised. That happens when the fragment's field
            // initialiser creates it, before any request can use it.
            fixHelper.fixfunc(new int[]{9664, 9665, 9666});
        }

        // The response body is ignored. Success only triggers the login with the phone number and
        // the password that was just set.
        @Override
        public void onSuccess(UserResetPswRes obj, List<UserResetPswRes> list, String message) {
            // 密码已设置：用新密码登录
            UserRequestManager.getAccessToken(mParent, phoneNumber, password, getTokenListener);
        }

        @Override
        public void onFail(String code, String message) {
            // The flow stops here with the server's message, and the next valid click starts it
            // again from the set-password request.
            mParent.showToast(message);
        }
    };
    //******************************************获取登录状态回调************************************************
    IHttpRequestListener<UserAccessTokenRes> getTokenListener = new IHttpRequestListener<UserAccessTokenRes>()
    {
        static {
            fixHelper.fixfunc(new int[]{9626, 9627, 9628});
        }

        @Override
        public void onSuccess(UserAccessTokenRes obj, List<UserAccessTokenRes> list, String message) {
            // A null body ends the flow silently: no user is saved and no toast is shown.
            if (obj == null) {
                return;
            }
            accessToken = obj.getAccessToken();
            refreshToken = obj.getRefreshToken();
            WellebexUserManager.User user = new WellebexUserManager.User();
            // The null check keeps a missing id as null. Without it, String.valueOf would store
            // the text "null".
            user.usId = obj.getUsId() == null ? null : String.valueOf(obj.getUsId());
            user.token = accessToken;
            user.refreshToken = refreshToken;
            user.mobileNum = phoneNumber;
            user.docId = obj.getDocId() == null ? null : String.valueOf(obj.getDocId());
            // The user is saved before getUserInfo runs because UserInfoListener.onSuccess reads
            // this stored user back and extends it.
            WellebexUserManager.getInstance().saveCurrentUser(user);
            UserRequestManager.getUserInfo(mParent, accessToken, new UserInfoListener());
        }

        @Override
        public void onFail(String code, String message) {
            mParent.showToast(message);
        }

        //******************************************获取用户基本信息回调************************************************
        class UserInfoListener implements IHttpRequestListener<UserInfoRes> {

            static {
                fixHelper.fixfunc(new int[]{423, 424, 425});
            }

            /**
             * A failed profile request still continues to the IM login with the tokens already
             * stored.
             */
            @Override
            public void onFail(String statusCode, String message) {
                // 用户信息取不到不影响登录
                loginImServer(accessToken, refreshToken);
            }

            @Override
            public void onSuccess(UserInfoRes obj, List<UserInfoRes> list, String message) {
                // The name, summary and expression are merged into the stored user only when both
                // the response and the stored user exist. The IM login follows in every case.
                WellebexUserManager.User user = WellebexUserManager.getInstance().getCurrentUser();
                if (obj != null && user != null) {
                    user.name = obj.getUserName();
                    user.userSummary = obj.getUserSummary();
                    user.expression = obj.getExpression();
                    WellebexUserManager.getInstance().saveCurrentUser(user);
                }
                loginImServer(accessToken, refreshToken);
            }
        }
    };

    /**
     * ClickListener
     */
    private class PasswordClickListener extends OnClickEffectiveListener
    {
        static {
            fixHelper.fixfunc(new int[]{9716, 1});
        }

        PasswordClickListener()
        {
            super();
        }

        /**
         * Its id is registered by the static block above, together with this class's other
         * entry.
         */
        @Override
        public void onClickEffective(View v) {
            // Each click that passes validation sends a new set-password request.
            if (checkValidity()) {
                setPasswordHttp();
            }
        }
    }

    /**
     * By EventBus convention, a method named onEventMainThread receives each posted DocIMEvent on
     * the main thread while the fragment is registered.
     */
    public native void onEventMainThread(DocIMEvent docIMEvent);

    private void loginImServer(String userToken, String imToken) {
        // IM login with the account the backend gives for this login; ImLoginCallback answers.
        MultimediaIMForNeteaseController.getInstance().login(getActivity(), new ImLoginCallback());
    }

    /**
     * IM登录回调
     */
    class ImLoginCallback implements MultimediaIMLoginCallBack {

        static {
            fixHelper.fixfunc(new int[]{9582, 1});
        }

        @Override
        public void onResult(boolean resultState, String resultMsg) {
            // A failed IM login only shows a toast when a message is given, and then the flow
            // still continues into the main activity.
            if (!resultState && resultMsg != null) {
                mParent.showToast(resultMsg);
            }
            // 已登录：进入主页面，关闭注册/找回密码流程
            WellebexJTApplication.getInstance().loginProcess();
            Intent intent = new Intent();
            intent.setClassName(mParent, "com.wellebex.main.a1.activity.MainActivity");
            startActivity(intent);
            // Posted after the main activity is started, so subscribers react once the main screen
            // has been requested.
            EventBus.getDefault().post(new UserActivityFinishEvent());
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy stops EventBus from keeping a reference to the
        // destroyed fragment and delivering events to it.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
