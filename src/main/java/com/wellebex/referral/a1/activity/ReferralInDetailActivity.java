package com.wellebex.referral.a1.activity;

import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.event.ReferralInDetailRefreshEvent;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.bridge.view.CustomRadioGroupView;
import com.wellebex.bridge.view.ReferralImageGridView;
import com.wellebex.netbus.a1.response.referral.ReferralDetailRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.referral.a1.dialog.ReferralContactDialog;
import com.wellebex.referral.a1.entity.ReferralContactEntity;
import com.wellebex.ui.tageditview.TagCloudEditView;

public class ReferralInDetailActivity extends WellebexBaseActivity implements IUserStatusListener {

    /**
     * These ids are boxed and may be null. initFragment takes int, so both must be non-null and at
     * most 2147483647 before being passed.
     */
    private Long rrId;
    private Long rtId;
    private boolean isProcess;
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private LinearLayout patInfoContainer, inDetailContainer, diagnosisContainer, medReportContainer, suggestMedicalLayout, instructionContainer, telContainer, fromHosContainer,
            messageContainer, expectReferenceContainer, agreeContainer, refuseContainer, consultReceiptLayout;
    @InjectView
    private TextView referralIdTxt, statusTxt, patNameTxt, patSexTxt, patAgeTxt, typeTxt, reasonContentTxt, suggestMedicalText, fromHosText, expectReferenceTxt, consultOpinionText;
    @InjectView
    private CustomDetailInfoView validTxt, reasonTxt, suggestMedicalView, agreePhoneTxt, agreeDateTxt, agreeDocTxt, criticalLevelView;
    @InjectView
    private ReferralImageGridView medicalRecordGridView;
    @InjectView
    private TagCloudEditView diagnosisTcv, consultDiagnosisTcv;
    @InjectView
    private CustomRadioGroupView criticalLevelRadioGroup;
    @InjectView
    private TextView expectMustTxt, instructionRightTxt, refuseReasonDetailTxt, instructionTxt, instructionHintTxt, conditionTxt;
    @InjectView
    private CustomDetailInfoView refuseReasonHintTxt,conditionHintTxt, diagnosisHintTxt;
    /**
     * ActionMenuItemView comes from the support library's internal package, which is not part of
     * its public API.
     */
    private ActionMenuItemView toolbarAcceptBtn;
    private ReferralDetailRes detailRes;
    private ReferralContactDialog contactDialog;

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        static {
            // Runs at first initialization of this listener class, binding the native onItemClick
            // before any click can reach it.
            fixHelper.fixfunc(new int[]{11724, 1});
        }

        @Override
        public native void onItemClick(AdapterView<?> parent, View view, int position, long id);
    };
    View.OnClickListener clickListener = new View.OnClickListener() {
        static {
            fixHelper.fixfunc(new int[]{11894, 1});
        }

        @Override
        public native void onClick(View v);
    };
    /**
     * Unlike the other listeners this one is private, so only this activity can hand it to the
     * contact dialog.
     */
    private ReferralContactDialog.ContactItemClickListener contactItemClickListener = new ReferralContactDialog.ContactItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{11930, 1});
        }

        @Override
        public native void onItemClick(int position, ReferralContactEntity data);
    };

    // Registers the hot-fix implementations of the native methods below
    static {
        fixHelper.fixfunc(new int[]{5670, 5671, 5672, 5673, 5674, 5675, 5676, 5677, 5678, 5679, 5680, 5681, 5682, 5683,
                5684, 5685, 5686, 5687});
    }

    private native void acceptPatient();

    private native void addBarMenu();

    private native void dispatchReferralType();

    private native void dispatchReqStatus();

    private native boolean getBundleData();

    private native void getReferralInDetailRes();

    private native void initFragment(int rrId, int rtId);

    private native void initViewData();

    private native void setImageAdapter();

    private native void setViewData();

    private native void showReplyPopupWindow(ViewGroup parent, View anchor, int xOffset, int yOffset);

    /**
     * Overridden, so closing this screen by any call to finish, including the default back press,
     * passes through here.
     */
    @Override
    public native void finish();

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    @Override
    protected native void onDestroy();

    /**
     * Public so it can be invoked from outside the class with a ReferralInDetailRefreshEvent.
     */
    public native void onEventMainThread(ReferralInDetailRefreshEvent refreshEvent);

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();
}
