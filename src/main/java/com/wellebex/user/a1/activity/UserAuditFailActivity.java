/*
 * Shows why a doctor's audit failed and lets the doctor reapply. initLayout sets the toolbar,
 * wires the reapply text to UserAuditFailClickListener and requests the failure reasons.
 * UserAuditFailRequestListener writes the reasons into userAuditFailText through access$000.
 * Reapplying starts the auditing page with the licence upload page on top and closes this screen.
 */
package com.wellebex.user.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.request.UserRequestManager;

public class UserAuditFailActivity extends WellebexBaseActivity implements IUserStatusListener{

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private TextView userAuditFailText;
    @InjectView
    private TextView userReauditText;

    static {
        fixHelper.fixfunc(new int[]{12043, 12044, 12045, 12046, 12047, 12048, 12049});
    }

    /** 供监听类调用 */
    static TextView access$000(UserAuditFailActivity activity) {
        return activity.userAuditFailText;
    }

    /** 重新申请：上传执业证，提交后回到审核中页面 */
    static void access$100(UserAuditFailActivity activity) {
        // startActivities stacks the intents in order: UserUploadLicenceActivity shows first, and
        // going back from it lands on UserAuditingActivity.
        activity.startActivities(new Intent[]{new Intent(activity, UserAuditingActivity.class),
                new Intent(activity, UserUploadLicenceActivity.class)});
        // Closing this screen means going back from the auditing page does not return to the old
        // reasons.
        activity.finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_user_activity_audit_fail;
    }

    @Override
    protected void initLayout() {
        setWellebexToolBar(wellebexToolBar);
        wellebexToolBar.setTitle(R.string.user_audit_fail_title);
        initViewData();
        // The reasons are requested once, at layout time; the text stays empty until the reply
        // arrives.
        getAuditFailReasonHttp();
    }

    //初始化页面布局数据
    private void initViewData() {
        userReauditText.setOnClickListener(new UserAuditFailClickListener(this));
    }

    //从服务器上拿到失败原因列表数据
    private void getAuditFailReasonHttp() {
        UserRequestManager.getAuditFailReasons(this, new UserAuditFailRequestListener(this));
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        // Audit details belong to the logged-in doctor, so the screen closes on logout.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
