/*
 * Shows one switch for the consultation service named by the consType of a DocConsBizRes. That
 * object comes from the arguments or is created for triage consultation. On start the fragment
 * fetches the server's setting and shows ON when the status is NORMAL. A click stores the opposite
 * status as pending and saves it. Only a TRUE save result copies the pending status into
 * docConsBizRes and posts UserConsBizEvent, and every save reply redraws the switch from
 * docConsBizRes. A failed fetch turns the failure view into a retry button.
 */
package com.wellebex.user.a1.fragment;

import com.wellebex.bridge.event.UserConsBizEvent;
import de.greenrobot.event.EventBus;
import com.wellebex.R;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.netbus.v1.request.UserRequestManager;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.doctor.DocConsBizRes;
import com.wellebex.ui.switchbtn.ToggleButton;

import java.util.List;

/**
 * 接诊设置界面
 */
public class UserTriageSetFragment extends WellebexBaseFragment {
    @InjectView
    private ToggleButton adviceToggleButton; //接收图文咨询开关按钮

    @InjectView
    private TextView adviceNameText; //图文咨询名称文字

    @InjectView
    private TextView adviceIntroText; //图文咨询介绍文字

    /**
     * Set from docConsBizRes by setViewData, overwritten with the requested status on each click,
     * and copied back into docConsBizRes only after a successful save.
     */
    private String dcbStatusTmp; //接诊状态
    /**
     * Holds the last confirmed setting. Its consType selects the service that both requests act
     * on.
     */
    private DocConsBizRes docConsBizRes;

    // 本类的native方法由热修复框架注册
    static {
        // Runs once when the class is initialised and registers the method ids with the hotfix runtime below
        // with fixHelper. They are registered before any call.
        fixHelper.fixfunc(new int[]{1201, 1202, 1203, 1204, 1205, 1206, 1207, 1208});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_user_fragment_triage_set;
    }

    @Override
    protected void initLayout() {
        // The arguments are read first so that getDocStatusHttp already has a consType. The texts
        // and the click listener are set before the request goes out.
        getBundleData();
        initViewData();
        initViewListener();
        getDocStatusHttp();
    }

    private void getBundleData() {
        if (getArguments() != null) {
            // getParcelable gives null when the key is absent, which leads to the default below.
            docConsBizRes = getArguments().getParcelable(KEY_DOC_CONS_BIZ);
        }
        if (docConsBizRes == null) {
            docConsBizRes = new DocConsBizRes();
            // The default object has only a consType. dcbStatusTmp stays null until the fetch
            // answers and setViewData runs.
            docConsBizRes.setConsType(UserEnums.ConsType.TRIAGE_CONSULT.getCodeName());
        }
    }

    /** 宿主页面传入的服务信息的键 */
    public static final String KEY_DOC_CONS_BIZ = "docConsBizRes";

    /**
     * 初始化界面数据
     */
    private void initViewData() {
        setActionBarTitle(R.string.userjobs_triage_title);
        adviceNameText.setText(R.string.userjobs_triage_name);
        adviceIntroText.setText(R.string.userjobs_triage_intro);
    }

    private void initViewListener() {
        adviceToggleButton.setOnClickListener(new AdviceClickListener());
    }

    private void getDocStatusHttp() {
        // Also called again by the retry listener on the failure view, with a new callback each
        // time.
        UserRequestManager.getConsBiz(mParent, docConsBizRes.getConsType(), new DocConsBizListener());
    }

    /**
     * 修改配置信息Http请求
     */
    private void saveConsBizInfoHttp() {
        // Sends the pending status, not the confirmed one.
        UserRequestManager.saveConsBiz(mParent, docConsBizRes.getConsType(), dcbStatusTmp, null, new SaveResultListener());
    }

//**********************************************更新回调**************************************************************
    /**
     * 获取配置信息回调
     */
    class DocConsBizListener implements IHttpRequestListener<DocConsBizRes>{

        static {
            fixHelper.fixfunc(new int[]{2966, 2967, 2968});
        }

        @Override
        public void onSuccess(DocConsBizRes obj, List<DocConsBizRes> list, String message) {
            // A null body keeps the previous docConsBizRes, so the switch still reflects the last
            // known setting.
            setViewByStatus(SUCCESS_VIEW);
            if (obj != null) {
                docConsBizRes = obj;
            }
            setViewData(docConsBizRes);
        }

        @Override
        public void onFail(String statusCode, String message) {
            // The view returned for the failure state becomes a retry button that fetches the
            // setting again.
            setViewByStatus(FAIL_VIEW).setOnClickListener(new DocConsBizClickListener());
        }

        /**
         * 获取配置信息回调中使用的点击监听
         */
        private class DocConsBizClickListener extends OnClickEffectiveListener{

            static {
                fixHelper.fixfunc(new int[]{6378, 1});
            }

            @Override
            public void onClickEffective(View v) {
                getDocStatusHttp();
            }
        }
    }

    private void setViewData(DocConsBizRes docConsBizRes) {
        dcbStatusTmp = docConsBizRes.getDcbStatus();
        // The switch is on only when the status equals NORMAL. Any other value, null included,
        // shows it off.
        adviceToggleButton.setToggle(UserEnums.DcbStatus.NORMAL.getStatus().equals(dcbStatusTmp), false);
    }

    /**
     * 修改配置信息回调
     */
    class SaveResultListener implements IHttpRequestListener<Boolean>{

        static {
            fixHelper.fixfunc(new int[]{3022, 3023, 3024});
        }

        @Override
        public void onSuccess(Boolean obj, List<Boolean> list, String message) {
            // Only TRUE commits the change. For example, with NORMAL confirmed, a click requests
            // PAUSE. If the reply is FALSE or null, docConsBizRes stays NORMAL, and setViewData
            // resets dcbStatusTmp to NORMAL and the switch to on.
            if (Boolean.TRUE.equals(obj)) {
                docConsBizRes.setDcbStatus(dcbStatusTmp);
                mParent.showToast(R.string.userjobs_save_success);
                EventBus.getDefault().post(new UserConsBizEvent());
            }
            setViewData(docConsBizRes);
        }

        @Override
        public void onFail(String statusCode, String message) {
            mParent.showToast(message);
            // A failed request also redraws from the unchanged docConsBizRes, which discards the
            // pending status.
            setViewData(docConsBizRes);
        }
    }
    /**
     * ClickListener
     */
    private class TriageClickListener extends OnClickEffectiveListener
    {
        static {
            fixHelper.fixfunc(new int[]{2896, 1});
        }

        @Override
        public void onClickEffective(View v) {
            getDocStatusHttp();
        }
    }

    /**
     * 文字咨询开关接口
     */
    private class AdviceClickListener implements View.OnClickListener{

        static {
            fixHelper.fixfunc(new int[]{2916, 1});
        }

        @Override
        public void onClick(View v) {
            // 开着则暂停，否则开启
            dcbStatusTmp = adviceToggleButton.isToggleOn() ? UserEnums.DcbStatus.PAUSE.getStatus()
                    : UserEnums.DcbStatus.NORMAL.getStatus();
            // The switch state is read at the moment of the click: on requests PAUSE and off
            // requests NORMAL. docConsBizRes stays as it was until the save reply arrives.
            saveConsBizInfoHttp();
        }
    }
}
