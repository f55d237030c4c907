/*
 * Shows how many doctors the user has invited at each of four titles. initLayout labels the four
 * rows and sends the request. DoctorInviteRecordCallback reports back through showInviteRecord or
 * through the empty and fail views. A tap on the fail view calls reloadInviteRecord, which sends
 * the request again.
 */
package com.wellebex.doctor.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.netbus.a1.request.DoctorService;
import com.wellebex.netbus.a1.response.doctor.DocInviteRecordRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

public class DoctorInviteRecordActivity extends WellebexBaseActivity implements IUserStatusListener {

    static {
        fixHelper.fixfunc(new int[]{3259, 3260, 3261, 3262, 3263, 3264, 3265});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_doctor_activity_invite_record;
    }

    @Override
    protected void initLayout() {
        wellebexToolBar.setTitle(R.string.docjobs_invite_record_title);
        setWellebexToolBar(wellebexToolBar);
        docDirectorView.setTitleText("主任医师");
        docViceDirectorView.setTitleText("副主任医师");
        docAttendingView.setTitleText("主治医师");
        docResidentView.setTitleText("住院医师");
        getDocInviteRecordHttp();
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        toLoginJumpIntent();
        finish();
    }


    /**
     * Level 4 fills the director row, level 3 the vice-director row, level 2 the attending row and
     * level 1 the resident row.
     */
    private void setViewData(DocInviteRecordRes detailRes) {
        docDirectorView.setContentText(count(detailRes.getMediLevel4Num()));
        docViceDirectorView.setContentText(count(detailRes.getMediLevel3Num()));
        docAttendingView.setContentText(count(detailRes.getMediLevel2Num()));
        docResidentView.setContentText(count(detailRes.getMediLevel1Num()));
    }

    /**
     * A null count shows as 0. The conditional unboxes num only when it is not null, so there is
     * no NullPointerException; 3 becomes "3人".
     */
    private String count(Integer num) {
        return (num == null ? 0 : num) + unit;
    }


    private void getDocInviteRecordHttp() {
        // The progress stays up until the callback calls endProgress, on success or on failure.
        startProgress();
        new DoctorService().getDocInviteRecord(new DoctorInviteRecordCallback(this));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 供同包的回调类访问
    void showInviteRecord(DocInviteRecordRes detailRes) {
        // Switches to the content view before filling the rows.
        setViewByStatus(SUCCESS_VIEW);
        setViewData(detailRes);
    }

    void reloadInviteRecord() {
        getDocInviteRecordHttp();
    }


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


    private final String unit = "人";
}
