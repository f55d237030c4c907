package com.wellebex.referral.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.event.ReferralOverEvent;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.netbus.a1.response.doctor.DocVoRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.referral.a1.listener.IConsultDoctorListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 发起多家会诊1/2
 */
public class GroupConsultStartActivity extends WellebexBaseActivity implements IUserStatusListener, IConsultDoctorListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private TextView groupConsultStepOneNextText;
    @InjectView
    private ListView groupConsultDoctorListView;
    @InjectView
    private TextView groupConsultDoctorSelectText;
    @InjectView
    private ImageView referralStepOneImage;

    /**
     * Declared as ArrayList rather than List, and null until assigned.
     */
    private ArrayList<DocVoRes> intentDocList;
    private ArrayList<DocVoRes> totalDocList;
    private ListViewDataAdapter<DocVoRes> doctorListAdapter;

    /**
     * Initialised to an empty list, so it is non-null from construction, unlike the two lists
     * above.
     */
    private List<Long> docIdList = new ArrayList<>();

    // Binds the native method bodies of this class
    static {
        // Runs once at class initialisation, before any instance exists, so before any native
        // method here can be called. Every method in this class is declared native and has no Java
        // body.
        fixHelper.fixfunc(new int[]{1065, 1066, 1067, 1068, 1069, 1070, 1071, 1072, 1073, 1074, 1075, 1076, 1077, 1078,
                1079});
    }

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();

    @Override
    protected native int getLayoutId();

    @Override
    protected native void onDestroy();


    @Override
    protected native void initLayout();

    /******************************************************************************
     ******************************private methods********************************
     ******************************************************************************/


    private native void initViewData();

    private native boolean checkListVerify();


    private native void updateDoctorSelectCount();

    private native void getBundleData();

    private native void doResultDocList(List<DocVoRes> docList);

    private native void showWarningDialog(String title);





    /******************************************************************************
     ******************************事件************************************
     ******************************************************************************/
    @Override
    public native void onConsultDoctorSelect(DocVoRes doc, boolean isDoctorSelected);

    /**
     * Declared native like the rest of the class. Any handling of requestCode and resultCode
     * therefore has no Java body here.
     */
    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    protected native void backConfirmEvent();


    /******************************************************************************
     ******************************回调************************************
     ******************************************************************************/

    /**
     * 转诊结束退出事件
     *
     * @param event 退出会诊事件
     */
    public native void onEventMainThread(ReferralOverEvent event);


}
