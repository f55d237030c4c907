/*
 * Shows the drugs of one existing prescription, read-only. The prescription id comes from the
 * intent and is used to request the prescription detail; the response fills the recipient name and
 * adds the items to the list adapter. A failed request shows the fail view, which retries on tap,
 * and a null body shows the empty view.
 */
package com.wellebex.prescription.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.core.adapter.ViewHolderCreator;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.core.util.Handler_String;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.prescription.OltPrescriptionMedDetailDto;
import com.wellebex.netbus.a1.response.prescription.PscriptVo;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.prescription.a1.contants.PrescriptionContants;
import com.wellebex.prescription.a1.viewholder.DrugOrderListViewHolder;

import java.util.List;

public class DrugOrderListActivity extends WellebexBaseActivity implements IUserStatusListener{

    @InjectView
    private ListView drugListView;
    @InjectView
    private TextView patientNameText;

    @InjectView
    private Toolbar wellebexToolBar;
    /**
     * Falls back to 0 when the intent has no id; the request is still sent with that value.
     */
    private long pscriptId;
    private PscriptVo pscriptVo;
    private ListViewDataAdapter<OltPrescriptionMedDetailDto> mAdapter;

    /**
     * 解析页面跳转过来的intent数据
     */
    private void getBundleData() {
        pscriptId = getIntent().getLongExtra(PrescriptionContants.PSCRIPT_ID, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drug_order_list;
    }

    @Override
    protected void initLayout() {
        setWellebexToolBar(wellebexToolBar);
        getBundleData();
        // The request is issued before setDrugListAdapter creates mAdapter. setViewData uses
        // mAdapter, so the response must be handled only after initLayout has returned.
        getDrugOrderHttp();
        initViewData();
        setDrugListAdapter();
        SystemBarTintManager.setCompat(DrugOrderListActivity.this, wellebexToolBar);
    }

    private void initViewData(){
    }

    private void getDrugOrderHttp(){
        DrugOrderListRequest.pscriptDetail(pscriptId,new DrugOrderListRequestListener(DrugOrderListActivity.this));
    }

    private void setDrugListAdapter(){
        mAdapter = new ListViewDataAdapter<>(new DrugOrderListViewHolderCreator(DrugOrderListActivity.this));
        mAdapter.getDataList().clear();
        drugListView.setAdapter(mAdapter);
    }

    /**
     * Appends the items without clearing the adapter first, so a second successful response adds
     * its rows after those already shown. A null or empty item list leaves the rows unchanged, but
     * the adapter is still notified.
     */
    private void setViewData(PscriptVo pscriptVo){
        // The name is prefixed with "收件人：" (recipient).
        patientNameText.setText("收件人：" + pscriptVo.getPatName());
        if(!ListUtils.isEmpty(pscriptVo.getItems())){
            mAdapter.getDataList().addAll(pscriptVo.getItems());
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Cancels the requests started through DrugOrderListRequest before teardown.
        DrugOrderListRequest.cancel();
        super.onDestroy();
    }


    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {

    }

    static class DrugOrderListViewHolderCreator implements ViewHolderCreator<OltPrescriptionMedDetailDto> {

        final DrugOrderListActivity activity;

        DrugOrderListViewHolderCreator(DrugOrderListActivity activity) {
            this.activity = activity;
        }

        @Override
        public ViewHolderBase<OltPrescriptionMedDetailDto> createViewHolder(
                int position) {
            return new DrugOrderListViewHolder();
        }

    }

    /**
     * Retry action for the fail view: it sends the prescription detail request again with the same
     * id.
     */
    static class DrugOrderListClickListener extends OnClickEffectiveListener {

        final DrugOrderListRequestListener parent;

        DrugOrderListClickListener(DrugOrderListRequestListener parent) {
            this.parent = parent;
        }

        @Override
        public void onClickEffective(View v) {
            parent.activity.getDrugOrderHttp();
        }
    }

    static class DrugOrderListRequestListener implements IHttpRequestListener<PscriptVo>{

        final DrugOrderListActivity activity;

        DrugOrderListRequestListener(DrugOrderListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFail(String errorNo, String message) {
            activity.endProgress();
            activity.makeText(Handler_String.isEmpty(message) ? "请求数据失败，请稍后重试" : message);
            // Shows the server message, or a default retry text when the message is empty, and
            // wires the fail view to retry.
            activity.setViewByStatus(FAIL_VIEW).setOnClickListener(new DrugOrderListClickListener(this));
        }

        @Override
        public void onSuccess(PscriptVo t, List<PscriptVo> ts, String message) {
            activity.endProgress();
            if (t != null) {
                activity.setViewData(t);
            } else {
                // A null body shows the empty view and leaves the list unfilled.
                activity.setViewByStatus(EMPTY_VIEW);
            }
        }

    }
}
