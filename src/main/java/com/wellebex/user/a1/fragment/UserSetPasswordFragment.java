package com.wellebex.user.a1.fragment;

import android.view.View;

import com.ali.fixHelper;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.base.view.RoundCornerButton;
import com.wellebex.bridge.event.DocIMEvent;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.multimedia.a1.callback.MultimediaIMLoginCallBack;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.response.user.UserAccessTokenRes;
import com.wellebex.netbus.v1.response.user.UserInfoRes;
import com.wellebex.netbus.v1.response.user.UserResetPswRes;
import com.wellebex.ui.edittext.CustomEditText;

import java.util.List;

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
    private String password;
    private String passwordConfirm;
    private String phoneNumber; //手机号
    private String smsCode; //验证码
    private int callerCode; //请求的界面标识
    private String accessToken; //用户登录状态标识
    private String refreshToken; //刷新登录状态标识

    // 本类的native方法由热修复框架注册
    static {
        // Runs once when the fragment class is initialised, before any instance exists, and
        // registers the bodies of the native methods below with fixHelper. A native method called
        // before its body is registered throws UnsatisfiedLinkError, so this block must stay ahead
        // of any use.
        fixHelper.fixfunc(new int[]{94, 95, 96, 97, 98, 99, 100, 101, 102});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    private native boolean getBundleData();

    /**
     * Suppresses the warning for reaching a static member through an instance reference.
     */
    @SuppressWarnings("static-access")
    private native void initViewOnClickListener();

    /**
     * 检验密码合法性
     */
    private native boolean checkValidity();

    /** 设置密码请求 */
    private native void setPasswordHttp();
//********************************************重置密码请求回调************************************************

    IHttpRequestListener<UserResetPswRes> setPasswordListener = new IHttpRequestListener<UserResetPswRes>()
    {
        static {
            // This listener class has its own static block, so its native callbacks are registered
            // when the class is first initialised. That happens when the fragment's field
            // initialiser creates it, before any request can use it.
            fixHelper.fixfunc(new int[]{9664, 9665, 9666});
        }

        @Override
        public native void onSuccess(UserResetPswRes obj, List<UserResetPswRes> list, String message);

        @Override
        public native void onFail(String code, String message);
    };
    //******************************************获取登录状态回调************************************************
    IHttpRequestListener<UserAccessTokenRes> getTokenListener = new IHttpRequestListener<UserAccessTokenRes>()
    {
        static {
            fixHelper.fixfunc(new int[]{9626, 9627, 9628});
        }

        @Override
        public native void onSuccess(UserAccessTokenRes obj, List<UserAccessTokenRes> list, String message);

        @Override
        public native void onFail(String code, String message);

        //******************************************获取用户基本信息回调************************************************
        class UserInfoListener implements IHttpRequestListener<UserInfoRes> {

            static {
                // UserInfoListener is an inner class of the anonymous token listener. Each
                // instance therefore needs, and holds, an enclosing token-listener instance.
                fixHelper.fixfunc(new int[]{423, 424, 425});
            }

            @Override
            public native void onFail(String statusCode, String message);

            @Override
            public native void onSuccess(UserInfoRes obj, List<UserInfoRes> list, String message);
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
         * The body is registered by the static block above, together with this class's other
         * native entry.
         */
        @Override
        public native void onClickEffective(View v);
    }

    public native void onEventMainThread(DocIMEvent docIMEvent);

    private native void loginImServer(String userToken, String imToken);

    /**
     * IM登录回调
     */
    class ImLoginCallback implements MultimediaIMLoginCallBack {

        static {
            fixHelper.fixfunc(new int[]{9582, 1});
        }

        @Override
        public native void onResult(boolean resultState, String resultMsg);
    }

    @Override
    public native void onDestroy();
}
