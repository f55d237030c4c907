/*
 * Shows one prescription's detail in a list. The visit id, patient id and batch number are read
 * from the intent, and the detail request is sent only when all three are present and non-empty or
 * non-zero. Each response is placed into a new PrescriptionDetailAdapter. A failed request shows
 * the fail view, which retries on tap, and a null body shows the empty view.
 */
package com.wellebex.prescription.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.core.util.Handler_String;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDetailRes;
import com.wellebex.prescription.a1.adapter.PrescriptionDetailAdapter;
import com.wellebex.prescription.a1.contants.PrescriptionContants;

import java.util.List;

public class PrescriptionDetailActivity extends WellebexBaseActivity {
    @InjectView
    private ListView prescriptionDetailLv;

    @InjectView
    private Toolbar wellebexToolBar;
    private String accessVisitId;
    private Long patId;
    private Long batchNo;//处方编号

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prescription_detail_list;
    }

    @Override
    protected void initLayout() {
        setWellebexToolBar(wellebexToolBar);
        // When the extras are invalid, no request is sent and the list stays empty.
        if (getIntentData()) {
            getPrescriptionDetail();
        }
    }

    /**
     * Returns false when there are no extras, when the visit id is an empty string, or when either
     * number is 0, which is also the value used when it is missing; in those cases the fields stay
     * unset. The visit id extra must be present, since equals is called on it.
     */
    public boolean getIntentData(){
        if(getIntent().getExtras() == null){
            return false;
        }else {
            if(getIntent().getStringExtra(PrescriptionContants.ACCESS_VISITID).equals("")||getIntent().getLongExtra(PrescriptionContants.PRESCRIPTIONDETAILPATID,0L)==0||getIntent().getLongExtra(PrescriptionContants.PRESCRIPTIONBATCHNO,0L)==0){
                return false;
            }else {
                accessVisitId = getIntent().getStringExtra(PrescriptionContants.ACCESS_VISITID);
                patId = getIntent().getLongExtra(PrescriptionContants.PRESCRIPTIONDETAILPATID, 0L);
                batchNo = getIntent().getLongExtra(PrescriptionContants.PRESCRIPTIONBATCHNO,0);
            }
        }
        return true;
    }

    public void getPrescriptionDetail(){
        // Uses the fields that getIntentData set; the fail view's retry calls this same method
        // again.
        PrescriptionDetailRequest.getPrescriptionDetail(accessVisitId, patId, batchNo, new PrescriptionDetailRequestListener(PrescriptionDetailActivity.this));
    }

    static class PrescriptionDetailClickListener extends OnClickEffectiveListener {

        final PrescriptionDetailRequestListener parent;

        PrescriptionDetailClickListener(PrescriptionDetailRequestListener parent) {
            this.parent = parent;
        }

        @Override
        public void onClickEffective(View v) {
            parent.activity.getPrescriptionDetail();
        }
    }

    static class PrescriptionDetailRequestListener implements IHttpRequestListener<PrescriptionDetailRes>{

        final PrescriptionDetailActivity activity;

        PrescriptionDetailRequestListener(PrescriptionDetailActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFail(String errorNo, String message) {
            activity.endProgress();
            activity.makeText(Handler_String.isEmpty(message) ? "请求数据失败，请稍后重试" : message);
            activity.setViewByStatus(FAIL_VIEW).setOnClickListener(new PrescriptionDetailClickListener(this));
        }

        @Override
        public void onSuccess(PrescriptionDetailRes t, List<PrescriptionDetailRes> ts, String message) {
            activity.endProgress();
            if (t != null) {
                // A new adapter is built for each response, so a retry replaces the rows instead
                // of appending to them.
                activity.prescriptionDetailLv.setAdapter(new PrescriptionDetailAdapter(activity,t));
            } else {
                // A null body shows the empty view instead of the list.
                activity.setViewByStatus(EMPTY_VIEW);
            }
        }

    }

}
