/*
 * Settings screen for one consultation service: a switch turns it on or off, and when it is on, a
 * price is typed or picked from server options. initLayout reads the service record from the
 * arguments and sets up views and listeners. It then sends two requests: the current status,
 * applied by setViewData, and the price options, which feed the spinner. Toggle and price edits
 * change only the pending fields dcbStatusTmp and consPirce. The toolbar save checks and sends
 * them, and on success commits the status and posts a UserConsBizEvent, which makes
 * UserNaviFragment refetch.
 */
package com.wellebex.user.a1.fragment;

import com.wellebex.bridge.event.UserConsBizEvent;
import de.greenrobot.event.EventBus;
import com.wellebex.R;
import android.text.InputFilter;
import android.text.TextUtils;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.netbus.v1.request.UserRequestManager;
import java.math.BigDecimal;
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
     * A spinner choice goes through setPriceData, which writes both the edit box and the spinner's
     * initial price so the two agree.
     */
    private UserAdvicePriceSpinner.OnPriceSelectListener onPriceSelectListener = new UserAdvicePriceSpinner.OnPriceSelectListener() {
        static {
            fixHelper.fixfunc(new int[]{2511, 1});
        }

        @Override
        public void onSelectedRes(UserAdvicePriceRes entity) {
            setPriceData(entity.getPrice());
        }
    };

    // 按编号注册由 fixHelper 提供实现的本地方法
    static {
        fixHelper.fixfunc(new int[]{6148, 6149, 6150, 6151, 6152, 6153, 6154, 6155, 6156, 6157, 6158, 6159, 6160, 6161});
    }

    static ToggleButton access$000(UserPhotoTextSetFragment fragment) {
        return fragment.adviceToggleButton;
    }

    static String access$100(UserPhotoTextSetFragment fragment) {
        return fragment.dcbStatusTmp;
    }

    static void access$1000(UserPhotoTextSetFragment fragment) {
        fragment.endProgress();
    }

    /**
     * Setter used by the toggle listener; it returns the value it stored.
     */
    static String access$102(UserPhotoTextSetFragment fragment, String status) {
        fragment.dcbStatusTmp = status;
        return status;
    }

    static void access$1100(UserPhotoTextSetFragment fragment) {
        fragment.getDocStatusHttp();
    }

    static int access$1200() {
        return FAIL_VIEW;
    }

    static View access$1300(UserPhotoTextSetFragment fragment, int status) {
        return fragment.setViewByStatus(status);
    }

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
     * Setter used by the text listener; it returns the price it stored.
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
	private void getPriceListHttp() {
		// Requests the "CONS_PT_PRICE" enum list; UserPhotoTextSetFragment$6 turns it into price
		// options.
		UserRequestManager.getEnumList(mParent, "CONS_PT_PRICE", new UserPhotoTextSetFragment$6(this));
	}

	/**
	 * Runs after the options arrive. The spinner gets the same list object and the price known so
	 * far, and the picker shows only when the switch is on and the list is not empty.
	 */
	private void initSpinner() {
		advicePriceSpinner.setPriceList(priceList);
		advicePriceSpinner.setInitPrice(consPirce);
		advicePriceSpinner.setOnSelectedListener(onPriceSelectListener);
		setPriceLayoutVisible(adviceToggleButton.isToggleOn());
	}

    /**
     * 保存开关状态</br>
     */
    private void saveConsBizInfoHttp() {
        // The price is sent only when the pending status is NORMAL; pausing sends null.
        String price = UserEnums.DcbStatus.NORMAL.getStatus().equals(dcbStatusTmp) ? consPirce : null;
        UserRequestManager.saveConsBiz(mParent, consType, dcbStatusTmp, price, new UserPhotoTextSetFragment$8(this));
    }

    /**
     * 判断价格值是否合理</br>
     */
    private boolean isValidPrice() {
        // Empty, zero, negative or unparsable text is invalid: "", "0" and "." fail (the input
        // filter lets "." through), while "12.5" passes.
        if (TextUtils.isEmpty(consPirce)) {
            return false;
        }
        try {
            return Double.parseDouble(consPirce) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
	 * 根据医生状态设置开通或取消，补充价格</br>
	 */
	private void getDocStatusHttp() {
		// The progress starts here and is ended by UserPhotoTextSetFragment$7 in both outcomes.
		startProgress();
		UserRequestManager.getConsBiz(mParent, consType, new UserPhotoTextSetFragment$7(this));
	}

	private void setViewData(DocConsBizRes docConsBizRes) {
		this.docConsBizRes = docConsBizRes;
		dcbStatusTmp = docConsBizRes.getDcbStatus();
		// The switch shows on only for NORMAL; any other status, null included, shows it off.
		isInitToggleOn = UserEnums.DcbStatus.NORMAL.getStatus().equals(dcbStatusTmp);
		adviceToggleButton.setToggle(isInitToggleOn, false);
		if (docConsBizRes.getConsPrice() != null) {
			// stripTrailingZeros followed by toPlainString turns 20.50 into "20.5" and 100.00 into
			// "100" rather than "1E+2". A null price leaves the current text.
			setPriceData(new BigDecimal(docConsBizRes.getConsPrice().toString()).stripTrailingZeros().toPlainString());
		}
		setPriceLayoutVisible(isInitToggleOn);
	}

    /**
     * 设置价格状态</br>
     */
    private void setPriceData(String price) {
        consPirce = price;
        // setText runs only when the box's current text differs from the new price.
        if (!TextUtils.equals(adviceEtPrice.getText(), price)) {
            adviceEtPrice.setText(price);
        }
        advicePriceSpinner.setInitPrice(price);
    }

    private void setPriceLayoutVisible(boolean isVisible) {
        adviceEtPriceLayout.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        // The picker needs the switch on and at least one price option; the edit box needs only
        // the switch on.
        adviceSelPriceLayout.setVisibility(isVisible && !priceList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_user_fragment_photo_text_set;
    }

    @Override
    protected void initLayout() {
        getBundleData();
        initViewData();
        initViewListener();
        // getBundleData must run first, since it sets the consType this request sends.
        getDocStatusHttp();
        getPriceListHttp();
    }

    /**
     * 获得上一页传来的数据</br>
     */
    private void getBundleData() {
        if (getArguments() != null) {
            docConsBizRes = getArguments().getParcelable(UserTriageSetFragment.KEY_DOC_CONS_BIZ);
        }
        // Without arguments, the screen works on a fresh record of the Text type with no status.
        if (docConsBizRes == null) {
            docConsBizRes = new DocConsBizRes();
            docConsBizRes.setConsType(UserEnums.ConsType.Text.getCodeName());
        }
        consType = docConsBizRes.getConsType();
        dcbStatusTmp = docConsBizRes.getDcbStatus();
    }

    /**
     * 初始化界面元素</br>
     */
    private void initViewData() {
        setActionBarTitle(R.string.userjobs_photo_text_title);
        setActionBarRightTextView(R.string.userjobs_save);
        adviceNameText.setText(R.string.userjobs_photo_text_name);
        adviceIntroText.setText(R.string.userjobs_photo_text_intro);
        // setFilters takes a whole array, so this one filter replaces any filters set in the
        // layout.
        adviceEtPrice.setFilters(new InputFilter[]{new UserPhotoTextSetFragment$2(this)});
        // The price fields stay hidden until the status response shows the service as on.
        setPriceLayoutVisible(false);
    }

    /**
     * 初始化界面控件监听</br>
     */
    private void initViewListener() {
        adviceToggleButton.setOnClickListener(new UserPhotoTextSetFragment$1(this));
        adviceEtPrice.setAfterTextChangedListener(new UserPhotoTextSetFragment$3(this));
        // The save button is the host activity's toolbar view, so this listener is set on the
        // activity's view.
        mParent.getBaseToolBarRightView().setOnClickListener(new UserPhotoTextSetFragment$4(this));
    }

    /** 保存：开启时价格须有效 */
    static void access$1700(UserPhotoTextSetFragment fragment) {
        // A paused service needs no price; only an on status requires a valid price before saving.
        if (UserEnums.DcbStatus.NORMAL.getStatus().equals(fragment.dcbStatusTmp) && !fragment.isValidPrice()) {
            fragment.mParent.showToast(R.string.userjobs_price_invalid);
            return;
        }
        fragment.saveConsBizInfoHttp();
    }

    /** 价格档位到达 */
    static void access$1800(UserPhotoTextSetFragment fragment, List<UserAdvicePriceRes> prices) {
        // Refilled in place, so the same list object handed to the spinner holds the new options.
        fragment.priceList.clear();
        fragment.priceList.addAll(prices);
        fragment.initSpinner();
    }

    /** 已保存：当前状态即为初始状态 */
    static void access$1900(UserPhotoTextSetFragment fragment) {
        // After a save, the saved status becomes the baseline in isInitToggleOn and docConsBizRes.
        // The posted event makes UserNaviFragment fetch its config again.
        fragment.isInitToggleOn = UserEnums.DcbStatus.NORMAL.getStatus().equals(fragment.dcbStatusTmp);
        fragment.docConsBizRes.setDcbStatus(fragment.dcbStatusTmp);
        EventBus.getDefault().post(new UserConsBizEvent());
    }

    @Override
    public void onBackConfirm() {
        // Confirming the back action closes the host activity.
        mParent.finish();
    }
}
