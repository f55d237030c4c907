/*
 * Hosts the settings screen of one consultation service and chooses the fragment by the service's
 * cons type. The record comes from the intent; when none is sent, one is built from the intent's
 * cons type and status. initFragment maps the type code to the triage, photo-text, revisit or
 * great-patient settings fragment. It passes that fragment the record and the consult time, and
 * finishes the activity for any other code. backConfirmEvent leaves the decision to the fragment
 * when it implements IBackConfirmListener, and otherwise finishes.
 */
package com.wellebex.user.a1.activity;

import com.wellebex.user.a1.fragment.UserRevisitSetFragment;
import com.wellebex.user.a1.fragment.UserPhotoTextSetFragment;
import com.wellebex.R;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.user.a1.fragment.UserGreatPatSetFragment;
import com.wellebex.user.a1.fragment.UserTriageSetFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.a1.response.doctor.DocConsBizRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.user.a1.listener.IBackConfirmListener;

public class UserAdviceSettingActivity extends WellebexBaseActivity implements IUserStatusListener{

    @InjectView
    private Toolbar wellebexToolBar;
    private FragmentManager fragmentManager;

    private DocConsBizRes docConsBizRes;

    /**
     * Set only in initFragment: the shown fragment when it implements IBackConfirmListener,
     * otherwise null.
     */
    private IBackConfirmListener backConfirmListener;

    static {
        fixHelper.fixfunc(new int[]{7663, 7664, 7665, 7666, 7667, 7668, 7669, 7670, 7671});
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
    }

    @Override
    protected void backConfirmEvent() {
        // A fragment can hold the user here, for example to confirm unsaved changes; without one
        // the screen simply closes.
        if (backConfirmListener != null) {
            backConfirmListener.onBackConfirm();
        } else {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_user_activity_advice_setting;
    }

    @Override
    protected void initLayout() {
        // 标题栏用页面框架的：Fragment 设置标题（及保存），返回键走 backConfirmEvent
        getBaseToolBar().setVisibility(View.VISIBLE);
        getBaseToolBar().setNavigationIcon(R.drawable.hs_ctb_back_icon);
        getBundleData();
        initViewData();
    }

    //获取参数对象
    private void getBundleData() {
        // UserAdviceIntroActivity passes a full record. UserAdviceOrderRecordActivity passes only
        // strings, so a bare record is built and its status may be null.
        docConsBizRes = getIntent().getParcelableExtra(UserTriageSetFragment.KEY_DOC_CONS_BIZ);
        if (docConsBizRes == null) {
            docConsBizRes = new DocConsBizRes();
            docConsBizRes.setConsType(getIntent().getStringExtra(BundleDataContants.BUNDLE_DATA_CONS_TYPE));
            docConsBizRes.setDcbStatus(getIntent().getStringExtra(BundleDataContants.BUNDLE_DATA_DCB_STATUS));
        }
    }

    //初始化布局数据以及对应的Fragment
    private void initViewData() {
        fragmentManager = getSupportFragmentManager();
        // The type name becomes a code through UserEnums.ConsType.getCodeByName; the consult time
        // extra may be absent and then arrives as null.
        initFragment(UserEnums.ConsType.getCodeByName(docConsBizRes.getConsType()), getIntent().getStringExtra(KEY_CONSULT_TIME));
    }

    /** 咨询时长（复诊设置用）的键 */
    public static final String KEY_CONSULT_TIME = "consultTime";

    //初始化Fragment
    private void initFragment(int position, String consultTime) {
        Fragment fragment;
        // A code that matches none of the four types finishes the activity without adding a
        // fragment.
        if (position == UserEnums.ConsType.TRIAGE_CONSULT.getCode()) {
            fragment = new UserTriageSetFragment();
        } else if (position == UserEnums.ConsType.Text.getCode()) {
            fragment = new UserPhotoTextSetFragment();
        } else if (position == UserEnums.ConsType.REVISIT.getCode()) {
            fragment = new UserRevisitSetFragment();
        } else if (position == UserEnums.ConsType.GREAT_PAT.getCode()) {
            fragment = new UserGreatPatSetFragment();
        } else {
            finish();
            return;
        }
        // Every fragment gets the same arguments: the record under UserTriageSetFragment's key and
        // the consult time, which may be null.
        Bundle args = new Bundle();
        args.putParcelable(UserTriageSetFragment.KEY_DOC_CONS_BIZ, docConsBizRes);
        args.putString(KEY_CONSULT_TIME, consultTime);
        fragment.setArguments(args);
        // Recomputed on each call, so the listener always belongs to the fragment just placed.
        backConfirmListener = fragment instanceof IBackConfirmListener ? (IBackConfirmListener) fragment : null;
        // replace removes any fragment already in the container.
        fragmentManager.beginTransaction().replace(R.id.adviceSettingContainer, fragment).commit();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
