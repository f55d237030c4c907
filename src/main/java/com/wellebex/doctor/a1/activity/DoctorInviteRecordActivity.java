package com.wellebex.doctor.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.netbus.a1.response.doctor.DocInviteRecordRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * Shows invite counts in four CustomDetailInfoView rows: director, vice director, attending and
 * resident.
 */
public class DoctorInviteRecordActivity extends WellebexBaseActivity implements IUserStatusListener {

    static {
        // Seven ids, the same count as the native methods in this class.
        fixHelper.fixfunc(new int[]{3259, 3260, 3261, 3262, 3263, 3264, 3265});
    }

    @Override
    native protected int getLayoutId();

    @Override
    native protected void initLayout();

    @Override
    native public void onUserLogin();

    @Override
    native public void onUserLogout();


    native private void setViewData(DocInviteRecordRes detailRes);


    native private void getDocInviteRecordHttp();


    @Override
    native protected void onDestroy();


    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private CustomDetailInfoView docDirectorView;
    @InjectView
    private CustomDetailInfoView docViceDirectorView;
    @InjectView
    private CustomDetailInfoView docAttendingView;
    @InjectView
    private CustomDetailInfoView docResidentView;


    /**
     * Unit label "人", meaning persons.
     */
    private final String unit = "人";
}
