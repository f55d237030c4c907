package com.wellebex.user.a1.fragment;

import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.netbus.a1.response.doctor.DocConsBizRes;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.ui.switchbtn.ToggleButton;
import com.wellebex.user.a1.entity.UserAdvicePriceRes;
import com.wellebex.user.a1.listener.IBackConfirmListener;
import com.wellebex.user.a1.view.UserAdvicePriceSpinner;

import java.util.LinkedList;
import java.util.List;

/**
 * 图文设置 </br>
 */
public class UserPhotoTextSetFragment extends WellebexBaseFragment implements IBackConfirmListener {

    /** 名称 */
    @InjectView
    private TextView adviceNameText;
    /** 介绍 */
    @InjectView
    private TextView adviceIntroText;

    /** 开关 */
    @InjectView
    private ToggleButton adviceToggleButton;

    /** 价格编辑框 */
    @InjectView
    private CustomEditText adviceEtPrice;
    /** 价格编辑框根布局 */
    @InjectView
    private View adviceEtPriceLayout;
    /** 价格选择框根布局 */
    @InjectView
    private View adviceSelPriceLayout;
    /** 价格选择框 */
    @InjectView
    private UserAdvicePriceSpinner advicePriceSpinner;

    /** 是否初始化开关 */
    private boolean isInitToggleOn;

    /** 价格列表 */
    private List<UserAdvicePriceRes> priceList = new LinkedList<UserAdvicePriceRes>();

    /** 开通状态 */
    private String dcbStatusTmp;
    /** 咨询类型 */
    private String consType;
    /** 咨询价格 */
    private String consPirce;
    /** 医生业务数据 */
    private DocConsBizRes docConsBizRes;

    /**
     * Built during field initialisation, so it exists before initLayout or any spinner setup runs.
     * It is bound to this fragment instance.
     */
    private UserAdvicePriceSpinner.OnPriceSelectListener onPriceSelectListener = new UserAdvicePriceSpinner.OnPriceSelectListener() {
        static {
            fixHelper.fixfunc(new int[]{2511, 1});
        }

        @Override
        public native void onSelectedRes(UserAdvicePriceRes entity);
    };

    // 按编号注册由 fixHelper 提供实现的本地方法
    static {
        // Runs once at class load, ahead of any instance. The methods below have no Java body, and
        // an unregistered one throws UnsatisfiedLinkError when called.
        fixHelper.fixfunc(new int[]{6148, 6149, 6150, 6151, 6152, 6153, 6154, 6155, 6156, 6157, 6158, 6159, 6160, 6161});
    }

    /**
     * Static pass-throughs giving code outside this class body access to private fields and
     * methods. Renaming a target member means updating its pass-through too.
     */
    static ToggleButton access$000(UserPhotoTextSetFragment fragment) {
        return fragment.adviceToggleButton;
    }

    static String access$100(UserPhotoTextSetFragment fragment) {
        return fragment.dcbStatusTmp;
    }

    /**
     * Does the same thing as the pass-through further down that also calls endProgress.
     */
    static void access$1000(UserPhotoTextSetFragment fragment) {
        fragment.endProgress();
    }

    /**
     * Assigns the status and returns it, so a caller can use the assignment as an expression.
     */
    static String access$102(UserPhotoTextSetFragment fragment, String status) {
        fragment.dcbStatusTmp = status;
        return status;
    }

    static void access$1100(UserPhotoTextSetFragment fragment) {
        fragment.getDocStatusHttp();
    }

    /**
     * Static and without arguments because FAIL_VIEW does not depend on any fragment instance.
     */
    static int access$1200() {
        return FAIL_VIEW;
    }

    /**
     * Returns whatever view setViewByStatus produces for the given status.
     */
    static View access$1300(UserPhotoTextSetFragment fragment, int status) {
        return fragment.setViewByStatus(status);
    }

    /**
     * This one and the next two, plus access$500, all return the same mParent field.
     */
    static WellebexBaseActivity access$1400(UserPhotoTextSetFragment fragment) {
        return fragment.mParent;
    }

    static WellebexBaseActivity access$1500(UserPhotoTextSetFragment fragment) {
        return fragment.mParent;
    }

    static WellebexBaseActivity access$1600(UserPhotoTextSetFragment fragment) {
        return fragment.mParent;
    }

    static void access$200(UserPhotoTextSetFragment fragment, boolean isVisible) {
        fragment.setPriceLayoutVisible(isVisible);
    }

    static String access$300(UserPhotoTextSetFragment fragment) {
        return fragment.consPirce;
    }

    /**
     * Assigns the price and returns it, matching the pattern of access$102.
     */
    static String access$302(UserPhotoTextSetFragment fragment, String price) {
        fragment.consPirce = price;
        return price;
    }

    static DocConsBizRes access$400(UserPhotoTextSetFragment fragment) {
        return fragment.docConsBizRes;
    }

    static WellebexBaseActivity access$500(UserPhotoTextSetFragment fragment) {
        return fragment.mParent;
    }

    static View access$600(UserPhotoTextSetFragment fragment) {
        return fragment.adviceEtPriceLayout;
    }

    static void access$700(UserPhotoTextSetFragment fragment, String price) {
        fragment.setPriceData(price);
    }

    static void access$800(UserPhotoTextSetFragment fragment) {
        fragment.endProgress();
    }

    static void access$900(UserPhotoTextSetFragment fragment, DocConsBizRes res) {
        fragment.setViewData(res);
    }

    /**
	 * 获取价格信息</br>
	 */
	private native void getPriceListHttp();

	private native void initSpinner();

    /**
     * 保存开关状态</br>
     */
    private native void saveConsBizInfoHttp();

    /**
     * 判断价格值是否合理</br>
     */
    private native boolean isValidPrice();

    /**
	 * 根据医生状态设置开通或取消，补充价格</br>
	 */
	private native void getDocStatusHttp();

	/**
	 * The parameter shadows the docConsBizRes field, so reaching the field inside needs this.
	 */
	private native void setViewData(DocConsBizRes docConsBizRes);

    /**
     * 设置价格状态</br>
     */
    private native void setPriceData(String price);

    private native void setPriceLayoutVisible(boolean isVisible);

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    /**
     * 获得上一页传来的数据</br>
     */
    private native void getBundleData();

    /**
     * 初始化界面元素</br>
     */
    private native void initViewData();

    /**
     * 初始化界面控件监听</br>
     */
    private native void initViewListener();

    @Override
    public native void onBackConfirm();
}
