package com.wellebex.referral.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.dialog.CommonSingleDialog;
import com.wellebex.bridge.dialog.DateDialog;
import com.wellebex.bridge.dialog.SexDialog;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

import java.util.List;

/**
 * Screen for viewing and editing a patient's details. Choosing the fee type goes through the
 * single-wheel dialog callback onCommonWheelSelectResult.
 */
public class ReferralPatInfoActivity extends WellebexBaseActivity implements IUserStatusListener, CommonSingleDialog.ICommonSingleWheelListener {

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private EditText patNameEt;

    @InjectView
    private TextView patSexTxt;

    @InjectView
    private TextView patAgeTxt;

    @InjectView
    private EditText patPhoneEt;

    @InjectView
    private EditText patIdCardEt;

    @InjectView
    private TextView feeTypeTxt;

    @InjectView
    private EditText patAddressEt;

    @InjectView
    private View userOptionalLayout;

    @InjectView
    private RelativeLayout userPayTypeLayout;

    @InjectView
    private RelativeLayout userMedCardLayout;

    @InjectView
    private RelativeLayout userIdEditLayout;

    @InjectView
    private RelativeLayout userAdressLayout;

    @InjectView
    private EditText medCardEt;

    private List<SysParamEntity> payTypeList;

    private CommonSingleDialog commonDialog;

    private SexDialog sexDialog;

    private DateDialog dateDialog;

    /**
     * Plain int, so it is 0 until assigned.
     */
    private int source;

    private String patName;
    /**
     * Boxed so that null can stand for "not yet set", which a primitive int cannot. Unboxing a
     * null here throws.
     */
    private Integer patSex;
    private Integer patAge;
    private String patPhone;
    private String patIdCard;
    private Integer feeTypeEdit;
    private String feeTypeDesc;
    private String patAddress;
    private String medCard;

    /**
     * The date is held as a string in year-month-day order, not as a date object.
     */
    private static final String DATE_START_TIME = "1900-01-01";

    /**
     * Boxed Long, so it can be null. Unboxing it to long throws in that case.
     */
    private Long rtId;

    //注册本类native方法的实现
    static {
        // Registers the native bodies when the class is initialized, before any of them can run.
        // Keep the list unchanged.
        fixHelper.fixfunc(new int[]{1578, 1579, 1580, 1581, 1582, 1583, 1584, 1585, 1586, 1587, 1588, 1589, 1590});
    }

    /**
     * Lets nested listeners submit the edit through the private subPatEdit.
     */
    static void access$000(ReferralPatInfoActivity activity) {
        activity.subPatEdit();
    }

    static TextView access$100(ReferralPatInfoActivity activity) {
        return activity.patSexTxt;
    }

    static void access$1000(ReferralPatInfoActivity activity) {
        activity.getPayTypeSysCofnigHttp();
    }

    static void access$1100(ReferralPatInfoActivity activity) {
        activity.showCommonDialog();
    }

    static TextView access$200(ReferralPatInfoActivity activity) {
        return activity.patAgeTxt;
    }

    static SexDialog access$300(ReferralPatInfoActivity activity) {
        return activity.sexDialog;
    }

    /**
     * Stores the dialog and returns that same instance, so a nested class can create, store and
     * use it in one expression.
     */
    static SexDialog access$302(ReferralPatInfoActivity activity, SexDialog dialog) {
        activity.sexDialog = dialog;
        return dialog;
    }

    static Integer access$400(ReferralPatInfoActivity activity) {
        return activity.patSex;
    }

    static SexDialog.ISexFillterListener access$500(ReferralPatInfoActivity activity) {
        return activity.sexSelectListener;
    }

    static DateDialog access$600(ReferralPatInfoActivity activity) {
        return activity.dateDialog;
    }

    /**
     * Same assign-and-return pattern as access$302, for the date dialog.
     */
    static DateDialog access$602(ReferralPatInfoActivity activity, DateDialog dialog) {
        activity.dateDialog = dialog;
        return dialog;
    }

    static DateDialog.IDateFillterListener access$700(ReferralPatInfoActivity activity) {
        return activity.dateSelectListener;
    }

    static TextView access$800(ReferralPatInfoActivity activity) {
        return activity.feeTypeTxt;
    }

    static List access$900(ReferralPatInfoActivity activity) {
        return activity.payTypeList;
    }

    /**
     * Replaces the whole list reference rather than its contents. Callers holding the old list
     * keep the old data.
     */
    static List access$902(ReferralPatInfoActivity activity, List list) {
        activity.payTypeList = list;
        return list;
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    private native void initDataView();

    private native void setViewEditable(View view, boolean isEdite);

    private native void subPatEdit();

    private native void getPayTypeSysCofnigHttp();

    private native boolean getBundleData();

    @Override
    protected native void backConfirmEvent();

    @Override
    protected native void onDestroy();

    //点击监听
    private OnClickEffectiveListener viewOnclickListener = new OnClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{2519, 1});
        }

        @Override
        public native void onClickEffective(View view);
    };

    /**
     * Created at construction and handed out through access$700, so it is never null when a date
     * dialog is built.
     */
    private DateDialog.IDateFillterListener dateSelectListener = new DateDialog.IDateFillterListener() {
        static {
            fixHelper.fixfunc(new int[]{2499, 1});
        }

        @Override
        public native boolean onDateSelectResult(String selected, String start, String now);
    };

    /**
     * Created at construction and handed out through access$500 for the sex dialog.
     */
    private SexDialog.ISexFillterListener sexSelectListener = new SexDialog.ISexFillterListener() {
        static {
            fixHelper.fixfunc(new int[]{2471, 1});
        }

        @Override
        public native boolean onSexSelectResult(String selected);
    };

    private native void showCommonDialog();

    @Override
    public native boolean onCommonWheelSelectResult(SysParamEntity selected);


    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();
}
