/*
 * Builds a drug order for one consultation and submits it. The consultation id, type and optional
 * detail come from the intent; the detail is fetched over HTTP only when it was not passed, and
 * then fills the patient name and the attachment image grid. Drugs arrive from
 * PrescriptionAddDrugsActivity (request code 2). Tapping a row opens its detail screen (request
 * code 3), whose OK result removes that row, and a long press deletes a row after confirmation.
 * drugList holds the order, and refreshDrugList mirrors it into the adapter, the empty hint, the
 * add button label and the submit menu item. Submitting asks for confirmation, posts the summary,
 * and finishes the page on success.
 */
package com.wellebex.prescription.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.view.ReferralImageGridView;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.core.util.Handler_String;
import com.wellebex.base.util.ToastUtil;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.net.listener.IHttpRequestTimeListener;
import com.wellebex.netbus.a1.response.consult.ConsulationDetailRes;
import com.wellebex.netbus.a1.response.prescription.PrescriptionSummaryRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.prescription.a1.contants.PrescriptionContants;
import com.wellebex.prescription.a1.entity.PrescriptionDrugUsageBackRes;
import com.wellebex.prescription.a1.viewholder.DrugOrderCreateViewHolder;
import com.wellebex.ui.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 药品订单创建页面
 */
public class DrugOrderCreateActivity extends WellebexBaseActivity implements IUserStatusListener{

    @InjectView
    private ListView drugListView;
    @InjectView
    private TextView drugAddText;
    @InjectView
    private TextView drugOrderEmptyText;

    @InjectView
    private TextView patientNameText;
    @InjectView
    private ReferralImageGridView imageGridView;

    /**
     * Holds the drugs on the order. The adapter only holds a copy made by refreshDrugList, so
     * every change goes here first and is then followed by a refresh.
     */
    private List<PrescriptionDrugUsageBackRes> drugList = new ArrayList<PrescriptionDrugUsageBackRes>();

    private ListViewDataAdapter<PrescriptionDrugUsageBackRes> mAdapter;

    @InjectView
    private Toolbar wellebexToolBar;
    private long consId;
    private String consType;
    private ConsulationDetailRes detailRes;
    /**
     * Reset to false when the intent is read, and set true whenever a returned result adds or
     * removes a drug.
     */
    private boolean addDrugFromDoctor;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drug_order_create;
    }

    @Override
    protected void initLayout() {
        setWellebexToolBar(wellebexToolBar);
        // Submit starts hidden because the list starts empty; refreshDrugList shows it once at
        // least one drug is present.
        setSubmitMenu(false);
        getBundleData();
        // If the detail came in the intent, this fills the patient name at once; otherwise the
        // view is filled later, when the detail request's listener calls setViewData.
        getConsDetailHttp();
        initViewData();
        setDrugListAdapter();
        // Does nothing while detailRes is still null; in that case setViewData calls it again once
        // the detail has loaded.
        setImageAdapter();
        SystemBarTintManager.setCompat(DrugOrderCreateActivity.this, wellebexToolBar);
    }

    private void getBundleData(){
        // Falls back to 0 when no id extra was sent; the detail request is still made with that
        // value.
        consId = getIntent().getLongExtra(PrescriptionContants.CONSUILT_ID,0);
        consType = getIntent().getStringExtra(PrescriptionContants.CONSUILT_TYPE);
        // May be null, and a null value makes getConsDetailHttp fetch the detail by consId.
        detailRes = getIntent().getParcelableExtra(PrescriptionContants.CONS_DETAIL);
        addDrugFromDoctor = false;
    }

    @Override
    protected void backConfirmEvent(){
        // Status "4" asks whether to end the consultation; any other status, or no detail yet,
        // warns that the prescription is unfinished. Confirming either leaves the page.
        String content = detailRes != null && "4".equals(detailRes.getConsStatus())?"是否结束咨询？":"您的处方填写还未完成，确认要离开吗？";
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.content(content).negativeText(WellebexResourceUtils.getInstance().getResouceIdByName("string","wellebex_su_actionbar_cancel"))
                .positiveText(WellebexResourceUtils.getInstance().getResouceIdByName("string","wellebex_su_actionbar_yes"))
                .callback(new DrugOrderBackConfirmCallback(this))
                .widgetColor(WellebexResourceUtils.getInstance().getResouceIdByName("color","wellebex_base_main_color"))
                .show();
    }


    /**
     * Also serves as the retry action behind the fail view, through DrugOrderSubmitClickListener.
     */
    private void getConsDetailHttp(){
        if(detailRes == null){
            DrugOrderCreateRequest.consulationDetailRequest(consId,new DrugOrderConsDetailListener(DrugOrderCreateActivity.this));
        } else {
            setViewData(detailRes);
        }
    }

    private void initViewData(){
        drugAddText.setOnClickListener(new OnClickEffectiveListener() {
            @Override
            public void onClickEffective(View v) {
                // The limit is checked before the picker opens. For example, with 5 drugs already
                // listed a toast says each prescription may hold at most 5 drugs, and nothing is
                // started.
                if(drugList.size() >= 5){
                    ToastUtil.showCustomToast(DrugOrderCreateActivity.this,"每张处方单最多开5种药品");
                    return;
                }
                // Request code 2 is matched in onActivityResult together with
                // PRESCRIPTION_EDIT_USAGE_OK.
                Late.startActivityForResult(DrugOrderCreateActivity.this,PrescriptionAddDrugsActivity.class,2);
            }
        });
        drugListView.setOnItemClickListener(new DrugOrderItemClickListener(DrugOrderCreateActivity.this));
        drugListView.setOnItemLongClickListener(new DrugOrderItemLongClickListener(DrugOrderCreateActivity.this));
    }

    private void setDrugListAdapter(){
        mAdapter = new ListViewDataAdapter<>(new DrugOrderViewHolderCreator(DrugOrderCreateActivity.this));
        // The new adapter starts empty; drugs reach it only through refreshDrugList.
        mAdapter.getDataList().clear();
        drugListView.setAdapter(mAdapter);
    }

    /**
     * Has no effect while detailRes is null. The grid is hidden unless the patient id begins with
     * "IN" and there is at least one attachment file. The id must be non-null and at least two
     * characters long, or substring throws. For example, id "IN12" with two files shows two image
     * URLs in three columns.
     */
    private void setImageAdapter(){
        if(detailRes != null){
            if(!"IN".equals(detailRes.getPATIENT_ID().substring(0, 2))
                    || (detailRes.getATTACHMENT()==null)
                    || (ListUtils.isEmpty(detailRes.getATTACHMENT().getFiles()))){
                imageGridView.setVisibility(View.GONE);
            }else{
                // The converted beans supply the URLs handed to the grid, in file order.
                final List<FileBean> filebeans = BeanUtils.convertFileBean(detailRes.getATTACHMENT().getFiles());

                List<String> imagePaths = new ArrayList<String>();
                for(FileBean filebean : filebeans){
                    imagePaths.add(filebean.getFILE_URL());
                }

                imageGridView.setPadding(0, 0, 0, 0);
                imageGridView.setNumColumns(3);
                imageGridView.setPicturesUrls(imagePaths);
            }
        }
    }

    /**
     * Keeps the fetched detail so that the submit request and the back prompt can read it later.
     */
    private void setViewData(ConsulationDetailRes detail){
        detailRes = detail;
        patientNameText.setText(detail.getPatName());
        setImageAdapter();
    }


    /**
     * Clears the adapter and copies drugList into it in order, so row positions always match
     * drugList indexes. The null check covers any call made before setDrugListAdapter has run.
     */
    private void refreshDrugList(){
        if(mAdapter != null){
            mAdapter.getDataList().clear();
            mAdapter.getDataList().addAll(drugList);
            mAdapter.notifyDataSetChanged();
        }
        // An empty list shows the empty hint, labels the button "添加药品" and hides submit. A
        // non-empty list hides the hint, labels the button "再添加药品" and shows submit.
        if(drugList.size() == 0){
            drugOrderEmptyText.setVisibility(View.VISIBLE);
            drugAddText.setText("添加药品");
            setSubmitMenu(false);
        } else {
            drugOrderEmptyText.setVisibility(View.GONE);
            drugAddText.setText("再添加药品");
            setSubmitMenu(true);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //Result from prescription activity.
        if (requestCode == 2 && resultCode == PrescriptionConsts.PRESCRIPTION_EDIT_USAGE_OK) {
            // PrescriptionAddDrugsActivity (with usage, its default) hands on the usage screen's drug
            PrescriptionDrugUsageBackRes selDrug = data.getParcelableExtra(PrescriptionContants.BUNDLE_DATA_PRESCRIPTION_DRUG_USAGE);
            // The drug is appended at the end, which keeps adapter positions equal to drugList
            // indexes; request code 3 depends on this when it removes a row.
            drugList.add(selDrug);
            refreshDrugList();
            addDrugFromDoctor = true;
        } else if(requestCode == 3 && resultCode == RESULT_OK){
            // The row position returns in the same extra that DrugOrderItemClickListener sent, and
            // is 0 if absent. remove(int) throws if the index is outside the list.
            int position = data.getIntExtra(PrescriptionContants.DRUG_LIST_POSITION, 0);
            drugList.remove(position);
            refreshDrugList();
            addDrugFromDoctor = true;
        }
    }

    /**
     * Showing inflates the toolbar menu when it has no submit item, otherwise it re-shows the
     * submit item. Hiding removes the submit item by id.
     */
    private void setSubmitMenu(boolean visible) {
        if (visible) {
            // The menu is inflated only when the submit item is absent, because hiding removes the
            // item outright rather than making it invisible.
            if (wellebexToolBar.getMenu().findItem(R.id.referral_submit) == null) {
                wellebexToolBar.inflateMenu(
                        R.menu.referral_menu);
                wellebexToolBar
                        .setOnMenuItemClickListener(menuItemClickListener);
            } else {
                MenuItem item = wellebexToolBar.getMenu().findItem(
                        R.id.referral_submit);
                item.setVisible(true);
            }
        } else {
            if (wellebexToolBar.getMenu().findItem(R.id.referral_submit) != null) {
                wellebexToolBar.getMenu().removeItem(
                        R.id.referral_submit);
            }

        }
    }

    /**
     * Handles only the submit item, but returns true for every item, so each click counts as
     * consumed.
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener  = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.referral_submit:
                    String content = PrescriptionUtils.getPrescriptionSubmitText(DrugOrderCreateActivity.this);
                    MaterialDialog.Builder builder = new MaterialDialog.Builder(DrugOrderCreateActivity.this).content(content).positiveText("确定").negativeText(WellebexResourceUtils.getInstance().getResouceIdByName("string","wellebex_su_actionbar_cancel")).callback(new DrugOrderConfirmCallback(DrugOrderCreateActivity.this));
                    // Users whose type equals User_Type_JMZY get the jmzy_main_color widget
                    // colour; all other users get the base colour.
                    if(RegisterUser.User_Type_JMZY.equals(IntegrationGlobal.getRegisterUser().getUser_Type())){
                        builder.widgetColor(WellebexResourceUtils.getInstance().getResouceIdByName("color","jmzy_main_color"));
                    } else {
                        builder.widgetColor(WellebexResourceUtils.getInstance().getResouceIdByName("color","wellebex_base_main_color"));
                    }
                    builder.show();
                    break;
            }
            return true;
        }
    };

    /**
     * Reads the birthday, doctor id and consultation id from detailRes, so the detail and its
     * child basic info must be loaded. Submit is only reachable while the list is non-empty.
     */
    private void submitDrugOrderHttp(){
        // DrugOrderSummaryListener dismisses this loading dialog on both success and failure.
        WellebexLoadingDialog.show(this,"正在提交");
        DrugOrderCreateRequest.prescriptionSummaryRequest(detailRes.getBDT_PATIENT_CHILD_BASICINFO().getBIRTHDAY(), drugList, detailRes.getDOCTOR_ID(), detailRes.getConsId(),new DrugOrderSummaryListener(DrugOrderCreateActivity.this));
    }



    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {

    }

    @Override
    protected void onDestroy() {
        // Cancels the requests started through DrugOrderCreateRequest before the activity is torn
        // down.
        DrugOrderCreateRequest.cancel();
        super.onDestroy();
    }

    /**
     * Opens the drug detail screen for the tapped row and passes the row position along, so a
     * RESULT_OK under request code 3 can remove that same row.
     */
    static class DrugOrderItemClickListener implements
            android.widget.AdapterView.OnItemClickListener {

        final DrugOrderCreateActivity activity;

        DrugOrderItemClickListener(DrugOrderCreateActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            //药品项目点击事件，跳转到药品详情页
            PrescriptionDrugUsageBackRes dataRes = (PrescriptionDrugUsageBackRes) parent
                    .getAdapter().getItem(position);
            Intent intent = new Intent(activity, PrescriptionDrugDetailsActivity.class);
            PrescriptionDrugDetailsRes drugDetail = PrescriptionUtils
                    .getPrescriptionDrugDetail(dataRes);
            intent.putExtra(HsActivityConsts.PRESCRIPTION_DRUG_DETAILS, drugDetail);
            intent.putExtra(PrescriptionContants.DRUG_LIST_POSITION, position);
            activity.startActivityForResult(intent, 3);
        }
    }

    static class DrugOrderViewHolderCreator implements ViewHolderCreator<PrescriptionDrugUsageBackRes> {

        final DrugOrderCreateActivity activity;

        DrugOrderViewHolderCreator(DrugOrderCreateActivity activity) {
            this.activity = activity;
        }

        @Override
        public ViewHolderBase<PrescriptionDrugUsageBackRes> createViewHolder(
                int position) {
            return new DrugOrderCreateViewHolder();
        }
    }

    static class DrugOrderDeleteConfirmCallback extends MaterialDialog.ButtonCallback {

        final DrugOrderItemLongClickListener parent;
        /**
         * The position is captured at long-press time, and stays correct only if drugList does not
         * change before the user confirms.
         */
        final int position;

        DrugOrderDeleteConfirmCallback(DrugOrderItemLongClickListener parent, int position) {
            this.parent = parent;
            this.position = position;
        }

        @Override
        public void onPositive(MaterialDialog dialog) {
            // Removes the drug from the order itself and then refreshes, which also hides submit
            // when the last drug goes.
            parent.activity.drugList.remove(position);
            parent.activity.refreshDrugList();
        }
    }

    static class DrugOrderItemLongClickListener implements
            android.widget.AdapterView.OnItemLongClickListener {

        final DrugOrderCreateActivity activity;

        DrugOrderItemLongClickListener(DrugOrderCreateActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
            //长按删除确认
            MaterialDialog.Builder builder = new MaterialDialog.Builder(activity);
            builder.content("是否确认删除药品？").negativeText(WellebexResourceUtils.getInstance().getResouceIdByName("string","wellebex_su_actionbar_cancel"))
                    .positiveText("确定")
                    .callback(new DrugOrderDeleteConfirmCallback(DrugOrderItemLongClickListener.this, position))
                    .widgetColor(WellebexResourceUtils.getInstance().getResouceIdByName("color","wellebex_base_main_color"))
                    .show();
            // Returning true consumes the long press, so no item click fires after it.
            return true;
        }
    }

    /**
     * Retry action for the fail view: it reissues the consultation detail request.
     */
    static class DrugOrderSubmitClickListener extends OnClickEffectiveListener {

        final DrugOrderConsDetailListener parent;

        DrugOrderSubmitClickListener(DrugOrderConsDetailListener parent) {
            this.parent = parent;
        }

        @Override
        public void onClickEffective(View v) {
            parent.activity.getConsDetailHttp();
        }
    }

    static class DrugOrderConsDetailListener implements IHttpRequestTimeListener<ConsulationDetailRes>{

        final DrugOrderCreateActivity activity;

        DrugOrderConsDetailListener(DrugOrderCreateActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFail(String errorNo, String message) {
            activity.endProgress();
            activity.makeText(Handler_String.isEmpty(message) ? "请求数据失败，请稍后重试" : message);
            // The server message is shown, or a default "please retry later" text when the message
            // is empty, and the fail view is wired so that a tap retries.
            activity.setViewByStatus(FAIL_VIEW).setOnClickListener(new DrugOrderSubmitClickListener(this));
        }

        @Override
        public void onSuccess(ConsulationDetailRes t, List<ConsulationDetailRes> ts,
                              String message, String total, String serverTime) {
            activity.endProgress();
            if (t != null) {
                activity.setViewData(t);
            } else {
                // A null body shows the empty view and leaves detailRes unset.
                activity.setViewByStatus(EMPTY_VIEW);
            }
        }

    }

    static class DrugOrderSummaryListener implements IHttpRequestListener<PrescriptionSummaryRes>{

        final DrugOrderCreateActivity activity;

        DrugOrderSummaryListener(DrugOrderCreateActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFail(String errorNo, String message) {
            WellebexLoadingDialog.dismiss(activity);
            // On failure the page stays open with drugList intact, so the user can submit again.
            activity.makeText(Handler_String.isEmpty(message) ? "请求数据失败，请稍后重试" : message);
        }

        @Override
        public void onSuccess(PrescriptionSummaryRes t,
                              List<PrescriptionSummaryRes> ts, String message) {
            WellebexLoadingDialog.dismiss(activity);
            activity.makeText("提交成功");
            // A successful submission closes the order page.
            activity.finish();
        }

    }

    static class DrugOrderConfirmCallback extends MaterialDialog.ButtonCallback {

        final DrugOrderCreateActivity activity;

        DrugOrderConfirmCallback(DrugOrderCreateActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPositive(MaterialDialog dialog) {
            // The summary request is sent only after the user confirms the submit prompt.
            activity.submitDrugOrderHttp();
        }
    }

    /**
     * Confirming the back prompt leaves the page.
     */
    static class DrugOrderBackConfirmCallback extends MaterialDialog.ButtonCallback {

        final DrugOrderCreateActivity activity;

        DrugOrderBackConfirmCallback(DrugOrderCreateActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPositive(MaterialDialog dialog) {
            activity.finish();
        }
    }

}
