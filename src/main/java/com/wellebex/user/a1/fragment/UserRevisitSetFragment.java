/*
 * Edits a doctor's revisit consultation settings: an on/off service status, fixed packages built
 * as cards from the server list, and one custom package with its own count and price. Loading goes
 * through getDocRevisitSetHttp and setViewData, which rebuild revisitSetList and customJsonObj.
 * The listener classes edit those JSON objects in place and set modifyFlag. Saving runs
 * checkCustomCountValid and then checkRevisitList, after which saveDocRevisitSetHttp sends every
 * object as one JSON array with the pending status. On back, unsaved changes raise a
 * save-or-discard dialog.
 */
package com.wellebex.user.a1.fragment;

import com.wellebex.R;
import android.text.InputFilter;
import android.view.LayoutInflater;
import com.wellebex.bridge.enums.UserEnums;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import java.math.BigDecimal;
import org.json.JSONArray;
import org.json.JSONException;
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
     * These key strings are also written as literals in the listener classes, so renaming one here
     * means changing them there too.
     */
    private static final String REVISIT_TIMES = "revisitTimes";// 复诊次数用
    private static final String REVISIT_PRICE = "revisitPrice";// 医生自定义金额用
    private static final String DCBS_ID = "dcbsId";// 医生自定义项id用
    private static final String CHECKED_STATUS = "checkedStatus";// 被选中的选项
    // 医生自定义结果对象
    private JSONObject customJsonObj = new JSONObject();
    /**
     * Holds one JSON object per fixed package card, in display order. Each object has dcbsId,
     * revisitTimes, revisitPrice (as text) and checkedStatus. The list is rebuilt on every load
     * and sent as-is on save.
     */
    private List<JSONObject> revisitSetList = new ArrayList<JSONObject>();
    /**
     * Every edit listener sets this flag, and only setViewData clears it, after a load or a
     * successful save; onBackConfirm reads it.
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
     * The last settings object received from a load or a save.
     */
    private DocRevisitRes docRevisitRes;
    /**
     * Starts as the loaded status, is overwritten by the toggle and is sent with the save.
     */
    private String dcbStatusTmp;// 医生团队服务开通状态备份

    // 注册本类native方法的实现
    static {
        fixHelper.fixfunc(new int[]{9755, 9756, 9757, 9758, 9759, 9760, 9761, 9762, 9763, 9764, 9765, 9766, 9767, 9768,
                9769, 9770});
    }

    /**
     * Static accessors like this one let the separate listener classes read or write private
     * members. The ones ending in 02 are setters that return the value written.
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

    static int access$1700() {
        return FAIL_VIEW;
    }

    static View access$1800(UserRevisitSetFragment x0, int x1) {
        return x0.setViewByStatus(x1);
    }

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
     * Precondition: view must be a TextView. Selection state and the check-mark text are set
     * together so the look and the text stay in step.
     */
    private void setCheckBox(View view, boolean isCheck) {
        view.setSelected(isCheck);
        ((TextView) view).setText(isCheck ? "✓" : "");
    }

    /** 医生自定义的复诊项（其余为平台给定次数的套餐） */
    static final String CUSTOM_UNIT = "CUSTOM";

    @Override
    protected int getLayoutId() {
        return R.layout.a1_user_fragment_revisit_set;
    }

    @Override
    protected void initLayout() {
        initViewData();
        initViewListener();
        getDocRevisitSetHttp();
    }

    private void initViewData() {
        setActionBarTitle(R.string.userjobs_revisit_title);
        adviceNameText.setText(R.string.userjobs_revisit_name);
        adviceIntroText.setText(R.string.userjobs_revisit_intro);
        adviceSaveText.setText(R.string.userjobs_save);
        // The custom price accepts two decimals, while the custom count accepts at most five
        // digits.
        customRevisitEtPrice.setFilters(new InputFilter[]{new UserRevisitSetFragment$5(this)});
        customRevisitEtCount.setFilters(new InputFilter[]{new UserRevisitSetFragment$10(this)});
        // Keys are set to JSON null rather than left out, so the object has a defined shape before
        // any data loads.
        setJsonObjectData(customJsonObj, REVISIT_TIMES, null);
        setJsonObjectData(customJsonObj, CHECKED_STATUS, false);
        // The package area stays hidden until a load reports the service as NORMAL.
        setRevisitCardVisibility(false);
    }

    // 初始化监听事件
    private void initViewListener() {
        adviceToggleButton.setOnClickListener(new UserRevisitSetFragment$2(this));
        adviceSaveText.setOnClickListener(new UserRevisitSetFragment$1(this));
        customRevisitEtPrice.setAfterTextChangedListener(new UserRevisitSetFragment$3(this));
        customRevisitEtCount.setAfterTextChangedListener(new UserRevisitSetFragment$4(this));
        customRevisitCheckBox.setOnClickListener(new UserRevisitSetFragment$6(this));
        customRevisitLayout.setOnClickListener(new UserRevisitSetFragment$7(this));
    }

    /**
     * The load listener ends the progress started here on either outcome.
     */
    private void getDocRevisitSetHttp() {
        startProgress();
        UserRequestManager.getRevisitSet(mParent, new UserRevisitSetFragment$8(this));
    }

    // 拿动态设置界面
    private void getRevisitDynamicCard() {
        // Views and list are cleared first so that a reload, such as after a save, does not
        // duplicate cards.
        revisitDynamicLayout.removeAllViews();
        revisitSetList.clear();
        // With no list from the server, no cards are built and revisitSetList stays empty.
        if (docRevisitRes.getRevisitSetList() == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(mParent);
        for (DocRevisitSetRes item : docRevisitRes.getRevisitSetList()) {
            // The custom item goes to the fixed custom area through setCustomCardData instead.
            if (CUSTOM_UNIT.equals(item.getRevisitUnit())) {
                continue;
            }
            JSONObject jsonObject = new JSONObject();
            setJsonObjectData(jsonObject, DCBS_ID, item.getDcbsId());
            setJsonObjectData(jsonObject, REVISIT_TIMES, item.getRevisitTimes());
            // Prices are stored as text via priceText, the same form the price listeners write.
            setJsonObjectData(jsonObject, REVISIT_PRICE, item.getRevisitPrice() == null ? null : priceText(item.getRevisitPrice()));
            setJsonObjectData(jsonObject, CHECKED_STATUS, Boolean.TRUE.equals(item.getCheckedStatus()));
            revisitSetList.add(jsonObject);
            View card = inflater.inflate(R.layout.a1_user_item_revisit_card, revisitDynamicLayout, false);
            ((TextView) card.findViewById(R.id.revisitCardTimes)).setText(getString(R.string.userjobs_revisit_times, item.getRevisitTimes()));
            CustomEditText price = (CustomEditText) card.findViewById(R.id.revisitCardPrice);
            // The card price field uses the digits-only filter, which allows at most five digits.
            price.setFilters(new InputFilter[]{new UserRevisitSetFragment$10(this)});
            price.setText(item.getRevisitPrice() == null ? "" : priceText(item.getRevisitPrice()));
            // The card's listeners capture this same jsonObject, so their edits land in
            // revisitSetList.
            price.setAfterTextChangedListener(new UserRevisitSetFragment$9(this, jsonObject));
            TextView check = (TextView) card.findViewById(R.id.revisitCardCheck);
            setCheckBox(check, Boolean.TRUE.equals(item.getCheckedStatus()));
            check.setOnClickListener(new UserRevisitSetFragment$11(this, item, jsonObject, check));
            revisitDynamicLayout.addView(card);
        }
    }

    /**
     * Goes through Double.toString so the decimal matches what the double prints. Stripping zeros
     * and printing plain turns 30.0 into "30", 12.50 into "12.5", and 100.0 into "100" rather than
     * "1E+2".
     */
    private static String priceText(Double price) {
        return new BigDecimal(price.toString()).stripTrailingZeros().toPlainString();
    }

    // 设置docRevisitRes数据
    private void setViewData(DocRevisitRes data) {
        // Called after a load and after a successful save.
        docRevisitRes = data;
        dcbStatusTmp = data.getDcbStatus();
        // Only the NORMAL status counts as on. Any other value, including null, shows the toggle
        // off and hides the packages.
        boolean on = UserEnums.DcbStatus.NORMAL.getStatus().equals(dcbStatusTmp);
        adviceToggleButton.setToggle(on, false);
        getRevisitDynamicCard();
        DocRevisitSetRes custom = null;
        if (data.getRevisitSetList() != null) {
            // The loop does not stop at a match, so if several items are CUSTOM the last one fills
            // the custom area; if none is, the area is left empty.
            for (DocRevisitSetRes item : data.getRevisitSetList()) {
                if (CUSTOM_UNIT.equals(item.getRevisitUnit())) {
                    custom = item;
                }
            }
        }
        setCustomCardData(custom);
        setRevisitCardVisibility(on);
        // Cleared last so the page counts as unmodified right after loading, whatever the steps
        // above triggered.
        modifyFlag = false;
    }

    // 设置自定义区域数据
    private void setCustomCardData(DocRevisitSetRes data) {
        // A fresh object on each load. Listeners reach it through the accessor, so none keeps the
        // old one.
        customJsonObj = new JSONObject();
        setJsonObjectData(customJsonObj, DCBS_ID, data == null ? null : data.getDcbsId());
        customRevisitEtCount.setText(data == null || data.getRevisitTimes() == null ? "" : String.valueOf(data.getRevisitTimes()));
        customRevisitEtPrice.setText(data == null || data.getRevisitPrice() == null ? "" : priceText(data.getRevisitPrice()));
        // The JSON values are written after the setText calls, so they hold the server values even
        // if text listeners also wrote to the object.
        setJsonObjectData(customJsonObj, REVISIT_TIMES, data == null ? null : data.getRevisitTimes());
        setJsonObjectData(customJsonObj, REVISIT_PRICE, data == null || data.getRevisitPrice() == null ? null : priceText(data.getRevisitPrice()));
        // A null item or a null checked flag means unchecked.
        boolean checked = data != null && Boolean.TRUE.equals(data.getCheckedStatus());
        setJsonObjectData(customJsonObj, CHECKED_STATUS, checked);
        setCheckBox(customRevisitCheckBox, checked);
    }

    // 显示或隐藏复诊模块
    private void setRevisitCardVisibility(boolean isShow) {
        revisitSetLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    private void setJsonObjectData(JSONObject jsonObject, String key, Object value) {
        try {
            // JSONObject.put with a null value removes the key, so null is stored as
            // JSONObject.NULL to keep the key present.
            jsonObject.put(key, value == null ? JSONObject.NULL : value);
        } catch (JSONException e) {
            // A JSONException, for example from a NaN or infinite double, is rethrown as an
            // unchecked exception.
            throw new IllegalArgumentException(e);
        }
    }

    // 判断自定义次数是否合法
    private boolean checkCustomCountValid() {
        // An unchecked custom package is not validated and never blocks saving.
        if (!customJsonObj.optBoolean(CHECKED_STATUS)) {
            return true;
        }
        // Missing or JSON null values read as 0, so an empty field fails the check.
        int times = customJsonObj.optInt(REVISIT_TIMES, 0);
        double price = customJsonObj.optDouble(REVISIT_PRICE, 0);
        // Example: count 3 with price "20" passes, while count 0, count 100 or price "0" shows the
        // error dialog. !(price > 0) also rejects NaN.
        if (times < 1 || times > MAX_CUSTOM_TIMES || !(price > 0)) {
            showDialogConfirm(getString(R.string.userjobs_revisit_custom_invalid, MAX_CUSTOM_TIMES), false);
            return false;
        }
        return true;
    }

    /** 自定义复诊次数的上限 */
    private static final int MAX_CUSTOM_TIMES = 99;

    // 检测复诊列表是否合法
    private boolean checkRevisitList() {
        // While the service is paused, packages are not validated at all.
        if (!UserEnums.DcbStatus.NORMAL.getStatus().equals(dcbStatusTmp)) {
            return true;
        }
        // A checked custom package alone already meets the need for at least one selected package.
        boolean any = customJsonObj.optBoolean(CHECKED_STATUS);
        for (JSONObject item : revisitSetList) {
            if (!item.optBoolean(CHECKED_STATUS)) {
                continue;
            }
            // Unchecked packages are skipped, so only checked ones need a price above 0.
            if (!(item.optDouble(REVISIT_PRICE, 0) > 0)) {
                showDialogConfirm(getString(R.string.userjobs_revisit_price_invalid), false);
                return false;
            }
            any = true;
        }
        // Example: with the service on and neither a card nor the custom package checked, the
        // none-selected dialog appears.
        if (!any) {
            showDialogConfirm(getString(R.string.userjobs_revisit_none), false);
            return false;
        }
        return true;
    }

    // 保存用户对复诊咨询的设置
    private void saveDocRevisitSetHttp() {
        // Every fixed package is sent, checked or not.
        JSONArray list = new JSONArray();
        for (JSONObject item : revisitSetList) {
            list.put(item);
        }
        // The custom object is sent only if it has a count above 0 or is checked. It is tagged
        // with revisitUnit CUSTOM, and the tag stays on the object until the next load replaces
        // it.
        if (customJsonObj.optInt(REVISIT_TIMES, 0) > 0 || customJsonObj.optBoolean(CHECKED_STATUS)) {
            setJsonObjectData(customJsonObj, "revisitUnit", CUSTOM_UNIT);
            list.put(customJsonObj);
        }
        // The list goes out as a JSON array string together with the pending service status.
        UserRequestManager.saveRevisitSet(mParent, dcbStatusTmp, list.toString(), new UserRevisitSetFragment$12(this));
    }

    /**
     * doubleKey false gives a single acknowledge button for check errors, and true adds a discard
     * button for the unsaved-changes prompt. The callback acts only in the two-button case.
     */
    private void showDialogConfirm(String content, boolean doubleKey) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(mParent).content(content)
                .positiveText(doubleKey ? "保存" : "知道了").callback(new UserRevisitSetFragment$13(this, doubleKey));
        if (doubleKey) {
            builder.negativeText("不保存");
        }
        builder.show();
    }

    @Override
    public void onBackConfirm() {
        // Leaving with changes asks first. The dialog's buttons then either discard and finish, or
        // check and save.
        if (modifyFlag) {
            showDialogConfirm(getString(R.string.userjobs_revisit_unsaved), true);
        } else {
            mParent.finish();
        }
    }
}
