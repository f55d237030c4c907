package com.wellebex.doctor.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.doctor.a1.dialog.DoctorSectDialog;
import com.wellebex.doctor.a1.entity.CooperationPriceRes;
import com.wellebex.doctor.a1.view.DoctorCooperationPriceSpinner;
import com.wellebex.netbus.a1.response.doctor.PrpDocBizRes;
import com.wellebex.netbus.a1.response.referral.ReferralSectionRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.ui.switchbtn.ToggleButton;

import java.util.LinkedList;
import java.util.List;

/**
 * Settings screen for referral department, group consultation price and the two toggles; every
 * method body is native and bound in the static block below.
 */
public class DoctorCooperationSetActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView private Toolbar wellebexToolBar;

    @InjectView private View referralOfficeLayout;
    @InjectView private TextView referralOfficeText;

    @InjectView private View groupConsultPriceLayout;
    @InjectView private TextView groupConsultIntroText;

    @InjectView private View groupConsultPriceSetLayout;
    @InjectView private DoctorCooperationPriceSpinner groupConsultPriceSpinner;
    @InjectView private CustomEditText groupConsultPriceEdit;

    @InjectView private View referralOtherLayout;
    @InjectView private TextView referralIntroText;

    @InjectView private ToggleButton referralToggle;
    @InjectView private ToggleButton groupConsultToggle;

    /**
     * sectId and serviceFee are boxed and start null, so unboxing either before it is assigned
     * throws NullPointerException.
     */
    private Long sectId;
    private String serviceFeeStr;
    private Double serviceFee;

    /**
     * Null until assigned, unlike priceList.
     */
    private List<ReferralSectionRes> sectList;
    private DoctorSectDialog doctorSectDialog; // 科室选择框

    private PrpDocBizRes prpDocBizRes;
    /**
     * Starts as an empty list rather than null.
     */
    private List<CooperationPriceRes> priceList = new LinkedList<>();

    /**
     * Both flags start at 0 and viewError at false until set.
     */
    private int enableReferral;
    private int enableConsult;
    private boolean viewError;

    // 注册由热修复加载实现的本地方法
    static {
        // Sixteen ids, matching the sixteen native methods declared below.
        fixHelper.fixfunc(new int[]{3512, 3513, 3514, 3515, 3516, 3517, 3518, 3519, 3520, 3521, 3522, 3523, 3524, 3525,
                3526, 3527});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    private native void initViewOnClickListener();

    private native void initSpinner();

    private native void getPriceListHttp();

    private native void getPrpDocBizHttp();

    private native void getSectListHttp(boolean isBackground);

    private native void savePrpDocBizHttp();

    private native void setPriceData(String price);

    @Override
    protected native void onDestroy();

    private native void setViewData(PrpDocBizRes bizRes);

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();

    private native void showNoPowerDialog();

    @Override
    protected native void backConfirmEvent();

    private native void showSectDialog();

}
