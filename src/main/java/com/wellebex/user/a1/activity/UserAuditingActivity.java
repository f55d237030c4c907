/*
 * A waiting screen shown while a doctor's audit is pending. Each onResume asks the server for the
 * audit status, and UserAuditingRequestListener passes the reply to handleAcResultRes through
 * access$000. An acResult of 1 opens the main activity, posts UserAuditEvent and finishes. An
 * auditStatus of "0" opens UserAuditFailActivity and finishes. Any other reply leaves the screen
 * up until the next resume.
 */
package com.wellebex.user.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.a1.response.identity.AcResultRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.user.a1.event.UserAuditEvent;

import de.greenrobot.event.EventBus;

public class UserAuditingActivity extends WellebexBaseActivity implements IUserStatusListener{

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private TextView userLogoutText;

    static {
        fixHelper.fixfunc(new int[]{6188, 6189, 6190, 6191, 6192, 6193, 6194, 6195, 6196});
    }

    /** 供监听类调用 */
    static void access$000(UserAuditingActivity activity, AcResultRes acResultRes) {
        activity.handleAcResultRes(acResultRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_user_activity_auditing;
    }

    @Override
    protected void initLayout() {
        setWellebexToolBar(wellebexToolBar);
        wellebexToolBar.setTitle(R.string.user_auditing_title);
        initViewListener();
    }

    //从服务器上拿到当前医生审核结果
    private void getAuditResultHttp() {
        UserRequestManager.getAuditStatus(this, new UserAuditingRequestListener(this));
    }

    //初始化控件的监听事件
    private void initViewListener() {
        userLogoutText.setOnClickListener(new UserAuditingClickListener(this));
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        finish();
    }

    //根据审核结果的状态来确定是否进行页面跳转
    private void handleAcResultRes(AcResultRes acResultRes) {
        // A null reply changes nothing; the next onResume asks again.
        if (acResultRes == null) {
            return;
        }
        // The null check keeps a null acResult from being unboxed. acResult is tested first, so a
        // reply with acResult 1 and status "0" still goes to the main page.
        if (acResultRes.getAcResult() != null && acResultRes.getAcResult() == 1) {
            // 审核通过：进入主页面，审核流程结束
            Intent intent = new Intent();
            // The target is named by a string, so a wrong class name fails only when the activity
            // is started.
            intent.setClassName(this, "com.wellebex.main.a1.activity.MainActivity");
            startActivity(intent);
            // Posted after the main page is started and before this screen finishes.
            EventBus.getDefault().post(new UserAuditEvent());
            finish();
        } else if ("0".equals(acResultRes.getAuditStatus())) {
            // 审核不通过：查看原因
            startActivity(UserAuditFailActivity.class);
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Polling on every resume means that returning from the licence upload page checks the
        // status again.
        getAuditResultHttp();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
