/*
 * Shows the introduction page of one consultation service, together with its open/settings button.
 * initLayout reads the service record and type from the intent, disables the button and requests
 * the current record with UserRequestManager.getConsBiz. UserAdviceIntroRequestListener passes the
 * reply to setViewData. setViewData sets the button text and enabled state from the record's
 * status and loads an intro URL into the web view. A tap goes through UserAdviceIntroClickListener
 * to UserAdviceSettingActivity with the latest record, and every UserConsBizEvent triggers a new
 * request.
 */
package com.wellebex.user.a1.activity;

import com.wellebex.R;
import android.content.Intent;
import android.text.TextUtils;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.user.a1.fragment.UserTriageSetFragment;
import de.greenrobot.event.EventBus;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.event.UserConsBizEvent;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.netbus.a1.response.doctor.DocConsBizRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

public class UserAdviceIntroActivity extends WellebexBaseActivity implements IUserStatusListener{

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private FrameLayout adviceIntroGroupView;  //图文页面
    @InjectView
    private CustomWebView adviceWebView;  //加载页面

    @InjectView
    private TextView adviceOpenText; //开通按钮

    /**
     * Starts as the record from the intent, which may be null; each successful reply replaces it,
     * so clicks always pass on the newest one.
     */
    private DocConsBizRes docConsBizRes;

    //用来判断服务类型的
    private String consType;

    static {
        // Runs once on class initialization, before any method here can be called.
        fixHelper.fixfunc(new int[]{8730, 8731, 8732, 8733, 8734, 8735, 8736, 8737, 8738, 8739});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_user_activity_advice_intro;
    }

    @Override
    protected void initLayout() {
        setSupportActionBar(wellebexToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.hs_ctb_back_icon);
        // Registration lets onEventMainThread receive UserConsBizEvent; the unregister in
        // onDestroy must pair with it, or the bus keeps this activity.
        EventBus.getDefault().register(this);
        // The order matters: consType must be read before getDocConsInfoHttp sends it, and the
        // button is disabled before any reply can enable it.
        getBundleData();
        initViewData();
        getDocConsInfoHttp();
    }

    //获取跳转页面中携带的对象
    private void getBundleData() {
        // The intent's cons type wins. It is taken from the passed record only when absent, and
        // with neither present consType stays null and is sent as null.
        docConsBizRes = getIntent().getParcelableExtra(UserTriageSetFragment.KEY_DOC_CONS_BIZ);
        consType = getIntent().getStringExtra(BundleDataContants.BUNDLE_DATA_CONS_TYPE);
        if (consType == null && docConsBizRes != null) {
            consType = docConsBizRes.getConsType();
        }
    }

    //要先获取到提交方法所要的对象
    private void getDocConsInfoHttp() {
        // Each call makes a new listener; its success path ends in setViewData through access$000.
        UserRequestManager.getConsBiz(this, consType, new UserAdviceIntroRequestListener(this));
    }

    //初始化页面布局
    private void initViewData() {
        wellebexToolBar.setTitle(R.string.userjobs_advice_intro_title);
        // Stays disabled until a reply sets the state, so early taps are not delivered.
        adviceOpenText.setEnabled(false);
        adviceOpenText.setOnClickListener(new UserAdviceIntroClickListener(this));
    }

    //处理开通按钮提示
    private void setViewData(DocConsBizRes docConsBizRes) {
        // Replaces any record from the intent, so the settings page later receives the server's
        // version.
        this.docConsBizRes = docConsBizRes;
        String status = docConsBizRes.getDcbStatus();
        // STOPPED or FREEZE disables the button. NORMAL or PAUSE offers settings. Any other
        // status, including null (equals returns false for it), offers to open the service.
        if (UserEnums.DcbStatus.STOPPED.getStatus().equals(status) || UserEnums.DcbStatus.FREEZE.getStatus().equals(status)) {
            adviceOpenText.setText(R.string.userjobs_advice_stopped);
            adviceOpenText.setEnabled(false);
        } else if (UserEnums.DcbStatus.NORMAL.getStatus().equals(status) || UserEnums.DcbStatus.PAUSE.getStatus().equals(status)) {
            adviceOpenText.setText(R.string.userjobs_advice_setting);
            adviceOpenText.setEnabled(true);
        } else {
            adviceOpenText.setText(R.string.userjobs_advice_open);
            adviceOpenText.setEnabled(true);
        }
        // The open-intro URL is used only when it is non-empty and the button is enabled. For
        // example, a STOPPED record with both URLs set loads the introduction URL, while a NORMAL
        // one loads the open-intro URL.
        String url = TextUtils.isEmpty(docConsBizRes.getOpenIntrUrl()) || !adviceOpenText.isEnabled()
                ? docConsBizRes.getIntroductionUrl() : docConsBizRes.getOpenIntrUrl();
        // With an empty chosen URL nothing is loaded, and the web view keeps whatever it showed
        // before.
        if (!TextUtils.isEmpty(url)) {
            adviceWebView.loadUrl(url);
        }
    }

    /**
     * Lets UserAdviceIntroRequestListener reach the private setViewData.
     */
    static void access$000(UserAdviceIntroActivity activity, DocConsBizRes docConsBizRes) {
        activity.setViewData(docConsBizRes);
    }

    /** 开通/设置：到该服务的设置页 */
    static void access$100(UserAdviceIntroActivity activity) {
        // With no record from the intent or from a reply there is nothing to configure, so the tap
        // is ignored.
        if (activity.docConsBizRes == null) {
            return;
        }
        Intent intent = new Intent(activity, UserAdviceSettingActivity.class);
        intent.putExtra(UserTriageSetFragment.KEY_DOC_CONS_BIZ, activity.docConsBizRes);
        activity.startActivity(intent);
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
    }

    //支付回调处理方法
    public void onEventMainThread(final UserConsBizEvent bizEvent) {
        // The event's contents are not read; it only triggers a reload, which resets the button
        // and may reload the web page.
        getDocConsInfoHttp();
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching the activity once it is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
