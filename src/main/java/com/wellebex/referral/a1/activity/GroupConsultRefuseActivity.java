package com.wellebex.referral.a1.activity;

import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.event.GroupConsultEvent;
import com.wellebex.netbus.a1.request.GroupConsultRequestManager;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

import de.greenrobot.event.EventBus;

/**
 * 描述:会诊拒绝页面
 */

public class GroupConsultRefuseActivity extends WellebexBaseActivity implements IUserStatusListener {
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private EditText refuseReasonEdit;

    /**
     * Before assignment, ctId and ctrId read 0 rather than null, because they are primitive longs.
     * An unset id therefore looks the same as an id of 0.
     */
    private String refuseReason;
    private long ctId;
    private long ctrId;

    // registers the method ids of this class
    static {
        // Runs once at class initialisation, before any instance can call these methods.
        fixHelper.fixfunc(new int[]{6, 7, 8, 9, 10, 11, 12, 13});
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        toLoginJumpIntent();
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_referral_activity_group_consult_refuse;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initLayout() {
        getBundleData();
        wellebexToolBar.setTitle(R.string.a1_referral_title_group_consult_refuse);
        setToolBarMenu();
    }

    /** The toolbar's submit (GroupConsultRefuseMenuListener): the reason is required. */
    void submit() {
        refuseReason = refuseReasonEdit.getText().toString().trim();
        if (refuseReason.isEmpty()) {
            showToast(R.string.a1_referral_cons_need_refuse_reason);
            return;
        }
        subRefuseReasonHttp();
    }

    /** The answer of the refusal (GroupConsultRefuseRequestListener). */
    void onRefused(Boolean result, String message) {
        endProgress();
        if (Boolean.TRUE.equals(result)) {
            EventBus.getDefault().post(new GroupConsultEvent());
            finish();
        } else {
            showToast(message);
        }
    }


    /**
     * 设置相关参数
     */
    public void getBundleData() {
        ctId = getIntent().getLongExtra(BundleDataContants.BUNDLE_DATA_GROUP_CONS_ID, 0);
        ctrId = getIntent().getLongExtra(BundleDataContants.BUNDLE_DATA_GROUP_CONS_REQUEST_ID, 0);
    }




    /*********************************************************
     * private method
     ********************************************************/


    private void setToolBarMenu() {
        wellebexToolBar.inflateMenu(R.menu.menu_save_item);
        wellebexToolBar.setOnMenuItemClickListener(new GroupConsultRefuseMenuListener(this));
    }

    private void subRefuseReasonHttp() {
        startProgress();
        GroupConsultRequestManager.refuseCons(this, ctId, ctrId, refuseReason, new GroupConsultRefuseRequestListener(this));
    }


}
