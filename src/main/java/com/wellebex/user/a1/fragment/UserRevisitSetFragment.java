package com.wellebex.user.a1.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.netbus.a1.response.doctor.DocRevisitRes;
import com.wellebex.netbus.a1.response.doctor.DocRevisitSetRes;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.ui.switchbtn.ToggleButton;
import com.wellebex.user.a1.listener.IBackConfirmListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * @category 复诊咨询设置界面
 */
public class UserRevisitSetFragment extends WellebexBaseFragment implements IBackConfirmListener {

    /**
     * Private keys, so entries under these names are written and read through this class's methods
     * or its accessors.
     */
    private static final String REVISIT_TIMES = "revisitTimes";// 复诊次数用
    private static final String REVISIT_PRICE = "revisitPrice";// 医生自定义金额用
    private static final String DCBS_ID = "dcbsId";// 医生自定义项id用
    private static final String CHECKED_STATUS = "checkedStatus";// 被选中的选项
    // 医生自定义结果对象
    private JSONObject customJsonObj = new JSONObject();
    /**
     * Starts empty and non-null, so it can be iterated before any data has been added.
     */
    private List<JSONObject> revisitSetList = new ArrayList<JSONObject>();
    /**
     * Starts false; nested classes change it through access$602.
     */
    private boolean modifyFlag = false;// 是否修改过
    @InjectView
    private ToggleButton adviceToggleButton;// 项目开关按钮
    @InjectView
    private TextView adviceNameText;// 当前选中的项目名称
    @InjectView
    private TextView adviceIntroText;// 项目名称和按钮之间的提示文字
    @InjectView
    private TextView adviceSaveText;// 项目名称和按钮之间的修改提示文字
    @InjectView
    private LinearLayout customRevisitLayout;// 医生自定义区域
    @InjectView
    private CustomEditText customRevisitEtPrice;// 自定义的单次复诊咨询文本框
    @InjectView
    private CustomEditText customRevisitEtCount;// 自定义的服务次数文本框
    @InjectView
    private LinearLayout revisitDynamicLayout;
    @InjectView
    private LinearLayout revisitSetLayout;
    @InjectView
    private TextView customRevisitCheckBox;// 自定义项目的对勾
    /**
     * Stays null until assigned; nested classes read it through access$400, so a read before
     * assignment gets null.
     */
    private DocRevisitRes docRevisitRes;
    /**
     * Nested classes read it through access$100 and replace it through access$102.
     */
    private String dcbStatusTmp;// 医生团队服务开通状态备份

    // 注册本类native方法的实现
    static {
        fixHelper.fixfunc(new int[]{9755, 9756, 9757, 9758, 9759, 9760, 9761, 9762, 9763, 9764, 9765, 9766, 9767, 9768,
                9769, 9770});
    }

    /**
     * Static accessors let the nested listener classes reach private members; each takes the
     * fragment as x0.
     */
    static ToggleButton access$000(UserRevisitSetFragment x0) {
        return x0.adviceToggleButton;
    }

    static String access$100(UserRevisitSetFragment x0) {
        return x0.dcbStatusTmp;
    }

    static void access$1000(UserRevisitSetFragment x0, View x1, boolean x2) {
        x0.setCheckBox(x1, x2);
    }

    /**
     * Sets dcbStatusTmp and returns the new value, so a nested class can use the assignment as an
     * expression.
     */
    static String access$102(UserRevisitSetFragment x0, String x1) {
        x0.dcbStatusTmp = x1;
        return x1;
    }

    static boolean access$1100(UserRevisitSetFragment x0) {
        return x0.checkCustomCountValid();
    }

    static boolean access$1200(UserRevisitSetFragment x0) {
        return x0.checkRevisitList();
    }

    /**
     * access$1300 and access$1500 both just call endProgress.
     */
    static void access$1300(UserRevisitSetFragment x0) {
        x0.endProgress();
    }

    static void access$1400(UserRevisitSetFragment x0, DocRevisitRes x1) {
        x0.setViewData(x1);
    }

    static void access$1500(UserRevisitSetFragment x0) {
        x0.endProgress();
    }

    static void access$1600(UserRevisitSetFragment x0) {
        x0.getDocRevisitSetHttp();
    }

    /**
     * Exposes FAIL_VIEW, which is not declared in this class, to the nested classes.
     */
    static int access$1700() {
        return FAIL_VIEW;
    }

    static View access$1800(UserRevisitSetFragment x0, int x1) {
        return x0.setViewByStatus(x1);
    }

    /**
     * access$1900 through access$2200 and access$500 all return the same mParent.
     */
    static WellebexBaseActivity access$1900(UserRevisitSetFragment x0) {
        return x0.mParent;
    }

    static void access$200(UserRevisitSetFragment x0, boolean x1) {
        x0.setRevisitCardVisibility(x1);
    }

    static WellebexBaseActivity access$2000(UserRevisitSetFragment x0) {
        return x0.mParent;
    }

    static WellebexBaseActivity access$2100(UserRevisitSetFragment x0) {
        return x0.mParent;
    }

    static WellebexBaseActivity access$2200(UserRevisitSetFragment x0) {
        return x0.mParent;
    }

    static void access$300(UserRevisitSetFragment x0) {
        x0.saveDocRevisitSetHttp();
    }

    static DocRevisitRes access$400(UserRevisitSetFragment x0) {
        return x0.docRevisitRes;
    }

    static WellebexBaseActivity access$500(UserRevisitSetFragment x0) {
        return x0.mParent;
    }

    /**
     * Sets modifyFlag and returns the value given, in the same way as access$102.
     */
    static boolean access$602(UserRevisitSetFragment x0, boolean x1) {
        x0.modifyFlag = x1;
        return x1;
    }

    static JSONObject access$700(UserRevisitSetFragment x0) {
        return x0.customJsonObj;
    }

    static void access$800(UserRevisitSetFragment x0, JSONObject x1, String x2, Object x3) {
        x0.setJsonObjectData(x1, x2, x3);
    }

    static TextView access$900(UserRevisitSetFragment x0) {
        return x0.customRevisitCheckBox;
    }

    /**
     * Takes a plain View, so any view can be passed, not only a TextView.
     */
    private native void setCheckBox(View view, boolean isCheck);

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    private native void initViewData();

    // 初始化监听事件
    private native void initViewListener();

    private native void getDocRevisitSetHttp();

    // 拿动态设置界面
    private native void getRevisitDynamicCard();

    // 设置docRevisitRes数据
    private native void setViewData(DocRevisitRes data);

    // 设置自定义区域数据
    private native void setCustomCardData(DocRevisitSetRes data);

    // 显示或隐藏复诊模块
    private native void setRevisitCardVisibility(boolean isShow);

    /**
     * The value is an Object, so one method serves string and number entries; nested classes call
     * it through access$800.
     */
    private native void setJsonObjectData(JSONObject jsonObject, String key, Object value);

    // 判断自定义次数是否合法
    private native boolean checkCustomCountValid();

    // 检测复诊列表是否合法
    private native boolean checkRevisitList();

    // 保存用户对复诊咨询的设置
    private native void saveDocRevisitSetHttp();

    private native void showDialogConfirm(String content, boolean doubleKey);

    @Override
    public native void onBackConfirm();
}
