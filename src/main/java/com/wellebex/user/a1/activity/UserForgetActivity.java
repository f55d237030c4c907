/*
 * Hosts a step-by-step phone flow (enter phone, SMS code, set password) that serves both password
 * recovery and registration, showing one step fragment at a time in a single container. The
 * launching Intent picks the mode and the first step. onDoRegisterEvent, the IUserRegisterListener
 * callback, moves to the step after curStep and passes that step's bundle on. The mode is also
 * written to the shared DoctorDataCenter singleton so later steps can read it. A
 * UserActivityFinishEvent posted on EventBus closes the page, so the register in initLayout is
 * paired with the unregister in onDestroy.
 */
package com.wellebex.user.a1.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.base.BaseFragment;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.user.a1.fragment.DoctorDataCenter;
import com.wellebex.user.a1.fragment.UserInputPhoneFragment;
import com.wellebex.user.a1.fragment.UserSendSmsFragment;
import com.wellebex.user.a1.fragment.UserSetPasswordFragment;
import com.wellebex.user.a1.event.UserActivityFinishEvent;
import com.wellebex.user.a1.listener.IUserRegisterListener;

import de.greenrobot.event.EventBus;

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
     * Holds the step code last passed to setSelectedStep; onDoRegisterEvent computes the next step
     * as curStep + 1, so the order of the RegForpswFlowStep codes decides the order of the steps.
     */
    private int curStep = 0;                //当前是第几步
    private BaseFragment fragment;
    private FragmentManager fragmentManager;

    private String phoneNum;

    //上一个页面传过来的BizType
    private int userBizType;

    // 方法实现由 fixHelper 在类加载时按编号绑定
    static {
        // Eleven numbers, one per method below whose body the packer stripped.
        fixHelper.fixfunc(new int[]{3394, 3395, 3396, 3397, 3398, 3399, 3400, 3401, 3402, 3403, 3404});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_user_activity_forget;
    }

    @Override
    protected void initLayout() {
        // Registered before any step is shown, so a finish event posted by a step can reach this
        // activity.
        EventBus.getDefault().register(this);
        setWellebexToolBar(wellebexToolBar);
        getBundleData();
        initViewData();
    }

    private void getBundleData() {
        // Without a "userBizType" extra the page runs as registration.
        userBizType = getIntent().getIntExtra("userBizType", UserEnums.UserBizType.Register.getCode());
        phoneNum = getIntent().getStringExtra("phoneNum");
        showAgreement = getIntent().getBooleanExtra("showAgreement", true);
        // 流程中的页面共用：0 注册，1 找回密码
        DoctorDataCenter.getInstance().callerCode = userBizType == UserEnums.UserBizType.Forget.getCode() ? 1 : 0;
    }

    private void initViewData() {
        wellebexToolBar.setTitle(userBizType == UserEnums.UserBizType.Forget.getCode()
                ? R.string.user_forget_title : R.string.user_register_title);
        fragmentManager = getSupportFragmentManager();
        // 输入手机号页已发出验证码（带着 callerCode 打开本页）时，从验证码这一步开始
        if (!TextUtils.isEmpty(phoneNum) && getIntent().hasExtra("callerCode")) {
            Bundle bundle = new Bundle();
            bundle.putString("phoneNumber", phoneNum);
            // The SMS step reads the mode from the singleton set in getBundleData, which is why
            // getBundleData has to run before initViewData.
            bundle.putInt("callerCode", DoctorDataCenter.getInstance().callerCode);
            setSelectedStep(UserEnums.RegForpswFlowStep.SendSms.getCode(), bundle);
        } else {
            setSelectedStep(UserEnums.RegForpswFlowStep.InputPhone.getCode(), null);
        }
    }

    public void goBackFirstStep() {
        setSelectedStep(UserEnums.RegForpswFlowStep.InputPhone.getCode(), null);
    }

    /**
     * 设置Fragment
     */
    private void switchFragment(BaseFragment targetFragment , String tag) {
        fragment = targetFragment;
        // commitAllowingStateLoss lets the swap go through even after the activity state has been
        // saved, at the cost of the swap being lost if the activity is later restored from that
        // state.
        fragmentManager.beginTransaction().replace(R.id.userForgetContainer, targetFragment, tag)
                .commitAllowingStateLoss();
    }

    /**
     * 设置是第几步
     * @param curStep
     * @param bundle
     */
    private void setSelectedStep(int curStep , Bundle bundle) {
        this.curStep = curStep;
        BaseFragment target;
        if (curStep == UserEnums.RegForpswFlowStep.SendSms.getCode()) {
            target = new UserSendSmsFragment();
        } else if (curStep == UserEnums.RegForpswFlowStep.SetPassword.getCode()) {
            target = new UserSetPasswordFragment();
        } else {
            // Any code other than SendSms or SetPassword lands here; the passed bundle is
            // discarded and replaced with the stored phone number and callerCode 0.
            target = new UserInputPhoneFragment();
            bundle = new Bundle();
            bundle.putString("user_account", phoneNum);
            bundle.putInt("callerCode", 0);
        }
        target.setArguments(bundle);
        // The step code doubles as the fragment tag; for example, a step code of 1 gives the tag
        // "1".
        switchFragment(target, String.valueOf(curStep));
    }

    @Override
    public void onDoRegisterEvent(Bundle bundle) {
        // The bundle from the finished step becomes the arguments of the next step's fragment.
        setSelectedStep(curStep + 1, bundle);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 处理注册流程中finish事件
     *
     * @param event
     */
    public void onEventMainThread(UserActivityFinishEvent event) {
        finish();
    }

}
