package com.wellebex.referral.a1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.adapter.ReferralImageViewAdapter;
import com.wellebex.bridge.event.ReferralOverEvent;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.bridge.view.ReferralImageGridView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDiagnosisListRes;
import com.wellebex.netbus.a1.response.referral.ReferralTicketRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.tageditview.TagCloudEditView;

import java.util.ArrayList;

/**
 * 转诊申请界面
 */
public class ReferralIllnessActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private ImageView referralBaseInfoIcon, referralIllnessIcon, referralSelectIcon;
    @InjectView
    private ReferralImageGridView inspectReportIg, checkReportIg, medReportIg, otherReportIg;
    @InjectView
    private TextView conditionTxt;
    @InjectView
    private CustomDetailInfoView diagnosisHintTxt, checkReportTxt, inspectReportTxt, medReportTxt, otherReportTxt, conditionHintTxt;
    @InjectView
    private TagCloudEditView diagnosisTcv;

    private String referralGuideUrl;
    private ArrayList<PrescriptionDiagnosisListRes> diagListTmp;

    private TextView conditionView, conditionCountView, checkReportView, inspectReportView, medReportView, otherReportView;
    /**
     * One camera output path per report grid. These exist only as fields, so they are lost when
     * the activity is recreated unless written in onSaveInstanceState.
     */
    private String checkTakePhotoPath, inspectTakePhotoPath, medTakePhotoPath, otherTakePhotoPath;
    private int uploadImageNum;
    private ReferralImageViewAdapter checkAdapter, inspectAdapter, medAdapter, otherAdapter;
    @InjectView
    private TextView diagnosisHintText;

    AdapterView.OnItemClickListener itemImageClickListener = new AdapterView.OnItemClickListener() {
        static {
            // Runs when this listener class is first initialized, which is before any onItemClick
            // can reach it, so the native method is bound before first use.
            fixHelper.fixfunc(new int[]{9936, 1});
        }

        @Override
        public native void onItemClick(AdapterView<?> parent, View view, int position, long id);
    };

    AdapterView.OnItemLongClickListener itemImageLongClickListener = new AdapterView.OnItemLongClickListener() {
        static {
            // Binds the long-click listener the same way; a native method called without a bound
            // body throws UnsatisfiedLinkError.
            fixHelper.fixfunc(new int[]{9772, 1});
        }

        // Returning true consumes the long press, so the plain item click does not also fire.
        @Override
        public native boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id);
    };

    OnClickEffectiveListener viewOnClickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{9812, 1});
        }

        @Override
        public native void onClickEffective(View v);
    };

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{11303, 1});
        }

        // Returning true marks the toolbar item as handled.
        @Override
        public native boolean onMenuItemClick(MenuItem item);
    };

    // Registers the hot-fix implementations of the native methods below
    static {
        fixHelper.fixfunc(new int[]{8946, 8947, 8948, 8949, 8950, 8951, 8952, 8953, 8954, 8955, 8956, 8957, 8958, 8959,
                8960, 8961, 8962, 8963, 8964, 8965, 8966, 8967, 8968, 8969, 8970, 8971});
    }

    /**
     * resType is a boxed Integer, the same type the upload callback captures for its result.
     */
    private native void addPhoto(String filePath, Integer resType);

    private native boolean checkFromDataVerify();

    /**
     * The argument order is resultCode, then requestCode. This is the reverse of onActivityResult,
     * and selectPhoto and showGetPictureDialog use the same order.
     */
    private native void dealOnItemClick(View parent, int resultCode, int requestCode);

    private native void dealOnItemLongClick(View parent);

    private native void dealTakePhotoPath(String path, Integer resType);

    private native void deleteReportImage(ReferralTicketRes item);

    private native void doDianosisResult(ArrayList<PrescriptionDiagnosisListRes> diagList);

    private native void doPhotoListResult(ArrayList<String> returnPaths, int requestCode);

    private native void getReferralGuideHttp();

    private native void initAdapterData(ReferralImageViewAdapter adapter, ReferralImageGridView gridView);

    private native void initViewData();

    private native void initViewListener();

    private native void selectPhoto(int resultCode, int requestCode, int type);

    private native void setCondistionHint(String lenghNum, TextView contLimitTxt);

    private native void showGetPictureDialog(int resultCode, int requestCode);

    private native void startReferralGuideActivity();

    private native void updataImageList(ReferralTicketRes items, boolean isAddData);

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initBundle(Bundle savedInstanceState);

    @Override
    protected native void initLayout();

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    protected native void onDestroy();

    public native void onEventMainThread(ReferralOverEvent overEvent);

    /**
     * Anything not written to outState here is unavailable when the system recreates this
     * activity.
     */
    @Override
    public native void onSaveInstanceState(Bundle outState);

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();
}
