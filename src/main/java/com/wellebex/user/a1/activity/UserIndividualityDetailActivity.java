/*
 * Edits one personalized service, either a new one or an existing one named by the id extra.
 * initLayout reads the id, wires listeners and snapshots the blank form. For an existing id it
 * requests the service, whose response fills the name, the introduction and up to three
 * frequency-price rows. Each row is a container with a check view and three fields, and only
 * checked rows are read back and sent. Back compares a fresh form snapshot with the one taken
 * after loading to decide whether to ask about saving, and save and delete responses post a
 * refresh event and close the screen.
 */
package com.wellebex.user.a1.activity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.wellebex.netbus.a1.response.individual.IndividualServiceRes;
import com.wellebex.R;
import android.view.Menu;
import com.wellebex.netbus.v1.request.UserRequestManager;
import java.math.BigDecimal;
import java.util.ArrayList;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.a1.response.individual.FrequencyPriceRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.materialdialogs.MaterialDialog;

import java.util.List;

/**
 * 功能：个性化服务详情
 */
public class UserIndividualityDetailActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;
    private ActionMenuItemView deleteMenu;

    @InjectView
    private EditText serviceNameEt;
    @InjectView
    private EditText serviceIntroEt;
    private String serviceName;
    private String serviceIntroduction;
    /**
     * Null for a new service. When set, the screen loads that service and shows the delete menu,
     * and the id is sent with the save.
     */
    private String dcbId;

    //频率价格列表
    private List<FrequencyPriceRes> frequencyPriceList;
    //保存按钮
    @InjectView
    private TextView saveBtn;
    //频率价格容器1
    @InjectView
    private LinearLayout freqPriceContainerOne;
    //频率价格容器2
    @InjectView
    private LinearLayout freqPriceContainerTwo;
    //频率价格容器3
    @InjectView
    private LinearLayout freqPriceContainerThree;

    /**
     * Kept so that finish can dismiss whichever dialog is still showing.
     */
    private MaterialDialog saveRemindDialog;
    private MaterialDialog deleteRemindDialog;

    /**
     * Attached to both text fields, so any edit of the name or introduction re-evaluates whether
     * save is enabled.
     */
    TextWatcher textWatcher = new TextWatcher() {
        // 向热修复运行时登记本类的方法编号
        static {
            fixHelper.fixfunc(new int[]{1523, 1524, 1525});
        }

        @Override
        public void afterTextChanged(Editable editable) {
            setAddBtnStatus();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    };

    InputFilter[] inputFilters = {new InputFilter() {
        // 向热修复运行时登记本类的方法编号
        static {
            fixHelper.fixfunc(new int[]{1401, 1});
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // 价格：数字和一个小数点，小数点后最多两位
            String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                    + dest.subSequence(dend, dest.length());
            // Builds the text the field would hold after the edit. It returns null to keep the
            // edit, or empty text to reject the whole edit. For example, typing 4 into 12.3 gives
            // 12.34, which is kept, while typing 5 into 12.34 gives 12.345, which is rejected. A
            // lone point also passes, but getFreqPrice then reads it as a null price.
            return result.matches("\\d*(\\.\\d{0,2})?") ? null : "";
        }
    }};

    /**
     * Handles the save button and the row check views. A check view must be an ImageView to
     * toggle, because other view types fall through both branches and do nothing.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        // 向热修复运行时登记本类的方法编号
        static {
            fixHelper.fixfunc(new int[]{1413, 1});
        }

        @Override
        public void onClick(View view) {
            if (view == saveBtn) {
                // Validation first reads the form into the fields, so the save uses exactly the
                // values just checked.
                if (checkInfo()) {
                    saveOrUpdataIndividualService();
                }
            } else if (view instanceof ImageView) {
                setImageView((ImageView) view);
            }
        }
    };

    // 向热修复运行时登记本类的方法编号
    static {
        // Works like the other registration blocks: every method id of this class depends on
        // this block having run first.
        fixHelper.fixfunc(new int[]{7324, 7325, 7326, 7327, 7328, 7329, 7330, 7331, 7332, 7333, 7334, 7335, 7336, 7337,
                7338, 7339, 7340, 7341, 7342, 7343, 7344, 7345, 7346, 7347});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_user_activity_individuality_detail;
    }

    @Override
    protected void initLayout() {
        wellebexToolBar.setTitle("个性化服务");
        setSupportActionBar(wellebexToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.hs_ctb_back_icon);
        // The id is read before the load check below, which uses it to choose between loading a
        // service and keeping a blank form.
        getBundleData();
        // initViewData also takes the first snapshot. For an existing service, that snapshot is
        // replaced once the loaded data fills the form.
        initViewData();
        if (dcbId != null) {
            getIndividualService();
        }
        // Sets the save button's enabled state for the blank form; the loaded form sets it again
        // when it arrives.
        setAddBtnStatus();
    }

    /** 要编辑的服务ID的键（新建时没有） */
    public static final String KEY_DCB_ID = "dcbId";

    /** 载入（或新建）时表单的内容，用来判断是否有未保存的修改 */
    private String loadedForm;

    /** 当前表单内容 */
    private String formSnapshot() {
        // Reading the form also refreshes serviceName, serviceIntroduction and frequencyPriceList
        // as a side effect.
        getIndiServiceData();
        // Joins the name, the introduction and, for each row, its check state and the raw texts of
        // count, days and price. A blank form gives the string ||false,,,|false,,,|false,,, and
        // typing then deleting text restores an equal string.
        StringBuilder sb = new StringBuilder(serviceName).append('|').append(serviceIntroduction);
        for (LinearLayout container : new LinearLayout[]{freqPriceContainerOne, freqPriceContainerTwo, freqPriceContainerThree}) {
            sb.append('|').append(getCheckStatus(container));
            for (int id : new int[]{R.id.freqPriceNum, R.id.freqPriceDays, R.id.freqPricePrice}) {
                sb.append(',').append(((EditText) container.findViewById(id)).getText());
            }
        }
        return sb.toString();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 已有的服务可删除
        if (dcbId != null) {
            getMenuInflater().inflate(R.menu.a1_user_menu_individuality_delete, menu);
        }
        return true;
    }

    /**
     * Trims the text fields and rebuilds the list of checked rows. checkInfo, formSnapshot and the
     * save all rely on these fields being refreshed this way.
     */
    private void getIndiServiceData() {
        serviceName = serviceNameEt.getText().toString().trim();
        serviceIntroduction = serviceIntroEt.getText().toString().trim();
        frequencyPriceList = getFreqPriceList();
    }

    private void getIndividualService() {
        UserRequestManager.getIndividualService(this, dcbId, new IndividualServiceDetailCallback(this));
    }

    /**
     * Fills the form from the fields set by access$300. A row beyond the end of a shorter or null
     * list gets null, which clears and unchecks it, and a fourth or later entry has no row.
     */
    private void setIndiServiceData() {
        serviceNameEt.setText(serviceName);
        serviceIntroEt.setText(serviceIntroduction);
        LinearLayout[] containers = {freqPriceContainerOne, freqPriceContainerTwo, freqPriceContainerThree};
        for (int i = 0; i < containers.length; i++) {
            setFreqPrice(containers[i], frequencyPriceList != null && i < frequencyPriceList.size() ? frequencyPriceList.get(i) : null);
        }
        setAddBtnStatus();
        // Taking the snapshot after filling means back asks about saving only when the user
        // changes something after loading.
        loadedForm = formSnapshot();
    }

    private void setFreqPrice(LinearLayout freqPriceContainer, FrequencyPriceRes priceRes) {
        // The row's server id is kept in the container tag, so an edited row is sent back with its
        // id, while a row that was empty keeps a null tag.
        freqPriceContainer.setTag(priceRes == null ? null : priceRes.getDcbsId());
        // A row is checked exactly when it has data. Null numbers become empty text, and the price
        // drops trailing zeros, so 30.0 shows as 30.
        freqPriceContainer.findViewById(R.id.freqPriceCheck).setSelected(priceRes != null);
        ((EditText) freqPriceContainer.findViewById(R.id.freqPriceNum)).setText(priceRes == null || priceRes.getServiceNum() == null ? "" : String.valueOf(priceRes.getServiceNum()));
        ((EditText) freqPriceContainer.findViewById(R.id.freqPriceDays)).setText(priceRes == null || priceRes.getServiceDays() == null ? "" : String.valueOf(priceRes.getServiceDays()));
        ((EditText) freqPriceContainer.findViewById(R.id.freqPricePrice)).setText(priceRes == null || priceRes.getServicePrice() == null ? ""
                : new BigDecimal(priceRes.getServicePrice().toString()).stripTrailingZeros().toPlainString());
    }

    private FrequencyPriceRes getFreqPrice(LinearLayout freqPriceContainer) {
        // An unchecked row yields null, so its typed values are never sent, whatever they contain.
        if (!getCheckStatus(freqPriceContainer)) {
            return null;
        }
        FrequencyPriceRes res = new FrequencyPriceRes();
        // A row not filled from the server has a null tag and therefore a null id.
        res.setDcbsId((Long) freqPriceContainer.getTag());
        try {
            // Empty or non-numeric text, or a count too large for int, becomes null rather than an
            // error, and checkInfo then rejects the row.
            res.setServiceNum(Integer.valueOf(((EditText) freqPriceContainer.findViewById(R.id.freqPriceNum)).getText().toString()));
        } catch (NumberFormatException e) {
            res.setServiceNum(null);
        }
        try {
            res.setServiceDays(Integer.valueOf(((EditText) freqPriceContainer.findViewById(R.id.freqPriceDays)).getText().toString()));
        } catch (NumberFormatException e) {
            res.setServiceDays(null);
        }
        try {
            res.setServicePrice(Double.valueOf(((EditText) freqPriceContainer.findViewById(R.id.freqPricePrice)).getText().toString()));
        } catch (NumberFormatException e) {
            res.setServicePrice(null);
        }
        return res;
    }

    /**
     * Keeps the rows in order one, two, three and skips unchecked ones, so the list holds zero to
     * three entries.
     */
    private List<FrequencyPriceRes> getFreqPriceList() {
        List<FrequencyPriceRes> list = new ArrayList<FrequencyPriceRes>();
        for (LinearLayout container : new LinearLayout[]{freqPriceContainerOne, freqPriceContainerTwo, freqPriceContainerThree}) {
            FrequencyPriceRes res = getFreqPrice(container);
            if (res != null) {
                list.add(res);
            }
        }
        return list;
    }

    private boolean getCheckStatus(LinearLayout freqPriceContainer) {
        return freqPriceContainer.findViewById(R.id.freqPriceCheck).isSelected();
    }

    /**
     * Save is enabled only with a non-blank name and at least one checked row. The introduction
     * and the row values are checked later by checkInfo.
     */
    private void setAddBtnStatus() {
        boolean checked = getCheckStatus(freqPriceContainerOne) || getCheckStatus(freqPriceContainerTwo)
                || getCheckStatus(freqPriceContainerThree);
        saveBtn.setEnabled(serviceNameEt.getText().toString().trim().length() > 0 && checked);
    }

    private void setImageView(ImageView imageView) {
        imageView.setSelected(!imageView.isSelected());
        setAddBtnStatus();
    }

    /**
     * Stops at the first problem and shows one toast for it. The order is name, introduction, at
     * least one checked row, then a positive count, days and price in every checked row; for
     * example, a checked row with days 0 fails.
     */
    private boolean checkInfo() {
        getIndiServiceData();
        if (serviceName.length() == 0) {
            showToast("请输入服务名称");
            return false;
        }
        if (serviceIntroduction.length() == 0) {
            showToast("请输入服务介绍");
            return false;
        }
        if (frequencyPriceList.isEmpty()) {
            showToast("请至少设置一项服务频率及价格");
            return false;
        }
        for (FrequencyPriceRes res : frequencyPriceList) {
            if (res.getServiceNum() == null || res.getServiceNum() <= 0 || res.getServiceDays() == null
                    || res.getServiceDays() <= 0 || res.getServicePrice() == null || res.getServicePrice() <= 0) {
                showToast("请完整填写服务次数、天数和价格");
                return false;
            }
        }
        return true;
    }

    /**
     * Sends each checked row as a JSON object with its id, count, days and price, all as one JSON
     * string, together with the service id, which is null for a new service. Must run after a
     * passing checkInfo, which fills frequencyPriceList.
     */
    private void saveOrUpdataIndividualService() {
        JSONArray list = new JSONArray();
        for (FrequencyPriceRes res : frequencyPriceList) {
            JSONObject row = new JSONObject();
            row.put("dcbsId", res.getDcbsId());
            row.put("serviceNum", res.getServiceNum());
            row.put("serviceDays", res.getServiceDays());
            row.put("servicePrice", res.getServicePrice());
            list.add(row);
        }
        UserRequestManager.saveIndividualService(this, dcbId, serviceName, serviceIntroduction, list.toJSONString(),
                new IndividualServiceSaveCallback(this));
    }

    private void deleteIndividualService() {
        UserRequestManager.deleteIndividualService(this, dcbId, new StringListCallback(this));
    }

    /**
     * The save button and each row's check view share onClickListener. Only the price fields get
     * the input filter; count and days are parsed later in getFreqPrice.
     */
    private void initViewData() {
        wellebexToolBar.setOnMenuItemClickListener(new DetailMenuItemClickListener(this));
        serviceNameEt.addTextChangedListener(textWatcher);
        serviceIntroEt.addTextChangedListener(textWatcher);
        saveBtn.setOnClickListener(onClickListener);
        for (LinearLayout container : new LinearLayout[]{freqPriceContainerOne, freqPriceContainerTwo, freqPriceContainerThree}) {
            container.findViewById(R.id.freqPriceCheck).setOnClickListener(onClickListener);
            ((EditText) container.findViewById(R.id.freqPricePrice)).setFilters(inputFilters);
        }
        loadedForm = formSnapshot();
    }

    private boolean isNeedSaveRemind() {
        return !formSnapshot().equals(loadedForm);
    }

    /**
     * Asks about saving only when the form differs from the last snapshot; an unchanged form
     * closes at once.
     */
    @Override
    protected void backConfirmEvent() {
        if (isNeedSaveRemind()) {
            saveRemind();
        } else {
            finish();
        }
    }

    private void saveRemind() {
        saveRemindDialog = new MaterialDialog.Builder(this).content("服务信息已修改，是否保存？")
                .positiveText("保存").negativeText("不保存").callback(new SaveRemindCallback(this)).show();
    }

    private void deleteRemind() {
        deleteRemindDialog = new MaterialDialog.Builder(this).content("确定删除该服务吗？")
                .positiveText("删除").negativeText("取消").callback(new DeleteRemindCallback(this)).show();
    }

    static void access$000(UserIndividualityDetailActivity activity) {
        activity.deleteRemind();
    }

    static void access$100(UserIndividualityDetailActivity activity) {
        activity.deleteIndividualService();
    }

    /** 提示保存时选了保存：信息完整才保存 */
    static void access$200(UserIndividualityDetailActivity activity) {
        if (activity.checkInfo()) {
            activity.saveOrUpdataIndividualService();
        }
    }

    /**
     * Copies the loaded service into the fields before setIndiServiceData writes them to the
     * views. The list is used as returned, so it may be null.
     */
    static void access$300(UserIndividualityDetailActivity activity, IndividualServiceRes res) {
        activity.serviceName = res.getServiceName();
        activity.serviceIntroduction = res.getServiceIntroduction();
        activity.frequencyPriceList = res.getFrequencyPriceList();
        activity.setIndiServiceData();
    }

    private void getBundleData() {
        // Null when no extra is given, as when the add button starts this screen.
        dcbId = getIntent().getStringExtra(KEY_DCB_ID);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        // Open dialogs are dismissed before closing, so none outlives the screen when a response
        // finishes it while a dialog is up.
        if (saveRemindDialog != null && saveRemindDialog.isShowing()) {
            saveRemindDialog.dismiss();
        }
        if (deleteRemindDialog != null && deleteRemindDialog.isShowing()) {
            deleteRemindDialog.dismiss();
        }
        super.finish();
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
    }
}
