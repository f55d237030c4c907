package com.wellebex.referral.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.dialog.CommonSingleDialog;
import com.wellebex.bridge.entity.SysParamEntity;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.referral.a1.dialog.ReferralWheelDialog;

import java.util.List;

/**
 * Receives the result of the common single-wheel dialog, the result of the referral-reason wheel
 * dialog, and login changes.
 */
public class ReferralReasonActivity extends WellebexBaseActivity implements IUserStatusListener,
        CommonSingleDialog.ICommonSingleWheelListener, ReferralWheelDialog.IReferralReasonListener{

    // Registers the native method bodies with the hotfix helper
    static{fixHelper.fixfunc(new int[]{8334,8335,8336,8337,8338,8339,8340,8341,8342,8343,8344,8345,8346,8347,8348});}
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private ImageView referralBaseInfoIcon;
    @InjectView
    private ImageView referralIllnessIcon;
    @InjectView
    private TextView instructionTxt;
    @InjectView
    private TextView instructionHintTxt;
    @InjectView
    private TextView instructionRightTxt;
    @InjectView
    private TextView reasonContentTxt;
    @InjectView
    private ImageView referralSelectIcon;
    @InjectView
    private ImageView referralReasonIcon;
    @InjectView
    private CustomDetailInfoView reasonTxt;
    @InjectView
    private CustomDetailInfoView validTxt;
    @InjectView
    private TextView expectMustTxt;
    @InjectView
    private CustomDetailInfoView expectReferenceHintTxt;
    @InjectView
    private TextView expectReferenceTxt;

    /**
     * These three lists stay null until they are set through access$002, access$302 and
     * access$402.
     */
    private List<SysParamEntity> reasonSysParamList;
    private List<SysParamEntity> expectSysParamList;
    private List<SysParamEntity> expireSysParamList;
    /**
     * Both indexes start at 0, which is a valid index only once the matching list is non-empty.
     */
    private int expectIndex;
    private int expireIndex;
    private CommonSingleDialog currentDateDialog;
    private CommonSingleDialog expectDialog;
    private CommonSingleDialog expireDialog;

    private ReferralWheelDialog referralReasonDialog;

    /**
     * Each value equals its constant's name, so renaming a constant does not change its string.
     */
    private static final String PRP_REF_REASON = "PRP_REF_REASON";
    private static final String PRP_EXPECT_ADM_TIME = "PRP_EXPECT_ADM_TIME";
    private static final String PRP_TKT_EXPIRE_TIME = "PRP_TKT_EXPIRE_TIME";

    // Accessors called by name from the native bodies of the nested listeners
    static List access$000(ReferralReasonActivity activity) {
        return activity.reasonSysParamList;
    }

    /**
     * Stores and returns the list, so the caller can assign and use it in one expression.
     */
    static List access$002(ReferralReasonActivity activity, List value) {
        activity.reasonSysParamList = value;
        return value;
    }

    static void access$100(ReferralReasonActivity activity, String type, boolean needDialog) {
        activity.getSysParamCofnigHttp(type, needDialog);
    }

    static void access$1000(ReferralReasonActivity activity, String value) {
        activity.setDefaultViewData(value);
    }

    static void access$200(ReferralReasonActivity activity, String type) {
        activity.showWheelDialog(type);
    }

    static List access$300(ReferralReasonActivity activity) {
        return activity.expectSysParamList;
    }

    static List access$302(ReferralReasonActivity activity, List value) {
        activity.expectSysParamList = value;
        return value;
    }

    static List access$400(ReferralReasonActivity activity) {
        return activity.expireSysParamList;
    }

    static List access$402(ReferralReasonActivity activity, List value) {
        activity.expireSysParamList = value;
        return value;
    }

    static TextView access$500(ReferralReasonActivity activity) {
        return activity.instructionTxt;
    }

    static TextView access$600(ReferralReasonActivity activity) {
        return activity.expectReferenceTxt;
    }

    static TextView access$700(ReferralReasonActivity activity) {
        return activity.expectMustTxt;
    }

    static boolean access$800(ReferralReasonActivity activity) {
        return activity.checkFormDataVerify();
    }

    static void access$900(ReferralReasonActivity activity) {
        activity.getReferralCreateHttp();
    }

    /**
     * The 15 native methods of this class match, in count, the 15 ids in the static block above.
     * onMenuItemClick registers separately.
     */
    @Override
    protected native int getLayoutId();

    @Override
    protected native void onDestroy();

    @Override
    protected native void initLayout();

    private native void setDefaultViewData(String value);

    private native void initViewListener();

    private native void initViewData();

    private native boolean checkFormDataVerify();

    private native void getReferralCreateHttp();

    /**
     * 查询sysParam配置
     */
    private native void getSysParamCofnigHttp(String type, boolean needDialog);

    //Open Dialog
    private native void showWheelDialog(String type);

    @Override
    public native boolean onCommonWheelSelectResult(SysParamEntity referral);

    @Override
    public native boolean onReferralReasonSelectResult(SysParamEntity time);

    /**
     * Created as a field initializer, so it exists before any lifecycle method runs. Its anonymous
     * class registers its own native body.
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        static {
            fixHelper.fixfunc(new int[]{800, 1});
        }

        @Override
        public native boolean onMenuItemClick(MenuItem menuItem);
    };

    @Override
    protected native void onActivityResult(int requestCode, int resultCode, Intent data);

    @Override
    public native void onUserLogin();

    @Override
    public native void onUserLogout();
}
