package com.wellebex.user.a1.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.base.BaseFragment;
import com.wellebex.user.a1.event.UserActivityFinishEvent;
import com.wellebex.user.a1.listener.IUserRegisterListener;

/**
 * 忘记密码
 */

public class UserForgetActivity extends WellebexBaseActivity implements IUserRegisterListener {

    @InjectView
    private Toolbar wellebexToolBar;

    /**
     * 忘记密码需要的业务字段
     */
    private boolean showAgreement = true; //是否显示用户协议
    /**
     * Starts at 0, so the flow opens on its first step until setSelectedStep moves it.
     */
    private int curStep = 0;                //当前是第几步
    private BaseFragment fragment;
    private FragmentManager fragmentManager;

    private String phoneNum;

    //上一个页面传过来的BizType
    private int userBizType;

    // 方法实现由 fixHelper 在类加载时按编号绑定
    static {
        // Eleven numbers, one per native method below; keep the list in step when a native method
        // is added or removed.
        fixHelper.fixfunc(new int[]{3394, 3395, 3396, 3397, 3398, 3399, 3400, 3401, 3402, 3403, 3404});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    private native void getBundleData();

    private native void initViewData();

    /**
     * Public so code outside this class can send the flow back to its first step.
     */
    public native void goBackFirstStep();

    /**
     * 设置Fragment
     */
    private native void switchFragment(BaseFragment targetFragment , String tag);

    /**
     * 设置是第几步
     * @param curStep
     * @param bundle
     */
    private native void setSelectedStep(int curStep , Bundle bundle);

    @Override
    public native void onDoRegisterEvent(Bundle bundle);

    @Override
    protected native void onDestroy();

    @Override
    public native void finish();

    /**
     * 处理注册流程中finish事件
     *
     * @param event
     */
    public native void onEventMainThread(UserActivityFinishEvent event);

}
