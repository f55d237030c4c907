/*
 * Lets the user search for a drug by text and pick one. Every text change sends a search, and the
 * results either replace the list or, when there are none, reveal a link to the drug catalogue.
 * Picking a drug opens the usage screen by default; when the intent flag turns usage off, the drug
 * goes straight back to the caller with RESULT_OK instead. The catalogue is opened for a result,
 * and an edit-usage OK result from it is passed on to this screen's caller before this screen
 * closes.
 */
package com.wellebex.prescription.a1.activity;

import android.content.Intent;
import com.wellebex.bridge.contants.BundleDataContants;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.core.util.Handler_String;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.prescription.PrescriptionDrugsListRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.prescription.a1.adapter.PrescriptionDrugsAdapter;
import com.wellebex.prescription.a1.listener.OnDrugAddListener;
import com.wellebex.ui.edittext.CustomEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 药品添加页面
 */
public class PrescriptionAddDrugsActivity extends WellebexBaseActivity implements
        IUserStatusListener,OnDrugAddListener{


    @InjectView
    private ListView drugsLv;
    @InjectView
    private CustomEditText drugETv;
    @InjectView
    private LinearLayout drugsLlDirectory;

    private List<PrescriptionDrugsListRes> drugsList = new ArrayList<PrescriptionDrugsListRes>();
    private PrescriptionDrugsListRes selDrug;

    private PrescriptionDrugsAdapter mAdapter;
    @InjectView
    private Toolbar wellebexToolBar;
    /**
     * Defaults to true when the extra is absent; addListener uses it to choose between the usage
     * screen and returning the drug directly.
     */
    private boolean addDrugWithUsage = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prescription_add_drugs;
    }

    @Override
    protected void initLayout() {
        setWellebexToolBar(wellebexToolBar);
        getBundleData();
        initViewData();
    }

    private void getBundleData(){
        addDrugWithUsage = getIntent().getBooleanExtra(HsActivityConsts.PRESCRIPTION_ADD_DRUG_WITH_USAGE,true);
    }

    private void initViewData(){
        // Every edit sends a new request, including edits that leave the field empty.
        drugETv.addTextChangedListener(new PrescriptionSearchTextWatcher(PrescriptionAddDrugsActivity.this));
        // The adapter starts with the empty list; search responses later replace its data.
        mAdapter = new PrescriptionDrugsAdapter(this,drugsList);
        drugsLv.setAdapter(mAdapter);
        drugsLlDirectory.setOnClickListener(new OnClickEffectiveListener() {
            @Override
            public void onClickEffective(View v) {
                // No match: the drug is looked up in the catalogue, which answers like the usage screen.
                Intent intent = new Intent(PrescriptionAddDrugsActivity.this, PrescriptionDrugDirectoryActivity.class);
                // Passes the same flag on, so the catalogue runs in the same with-usage or
                // without-usage mode.
                intent.putExtra(BundleDataContants.BUNDLE_DATA_ADD_DRUG_WITH_USAGE, addDrugWithUsage);
                startActivityForResult(intent, PrescriptionConsts.PRESCRIPTION_EDIT_USAGE);
            }
        });
    }

    /**
     * 搜索药品
     * @param key
     */
    private void searchDrugs(final String key){
        PrescriptionAddDrugsRequest.getPrescriptionDrugsList(key,new PrescriptionAddDrugsRequestListener(PrescriptionAddDrugsActivity.this));
    }


    @Override
    public void addListener(int position, PrescriptionDrugsListRes drug) {
        //根据flag判断是哪里调用的该页面，默认有用法界面
        if(addDrugWithUsage){
            Bundle arguBundle = new Bundle();
            arguBundle.putParcelable(PrescriptionConsts.MONITOR_INFO_DRUG, drug);
            Late.startActivity(PrescriptionAddDrugsActivity.this,
                    PrescriptionUsageActivity.class, BundleConsts.CHILDREN_DATE, arguBundle);
        } else {
            // Without usage, the raw drug is returned under PRESCRIPTION_ADD_DRUGS_TO_CONS with
            // RESULT_OK, and this screen closes.
            Intent intent = new Intent();
            intent.putExtra(HsActivityConsts.PRESCRIPTION_ADD_DRUGS_TO_CONS,drug);
            setResult(RESULT_OK, intent);
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case PrescriptionConsts.PRESCRIPTION_EDIT_USAGE:
                if (resultCode == PrescriptionConsts.PRESCRIPTION_EDIT_USAGE_OK) {
                    // the drug with its usage goes on to the caller
                    setResult(resultCode, data);
                }
                // RESULT_OK also closes this screen, but it sets no result here; only
                // PRESCRIPTION_EDIT_USAGE_OK forwards the data. Any other result code keeps the
                // screen open.
                if(resultCode == RESULT_OK || resultCode == PrescriptionConsts.PRESCRIPTION_EDIT_USAGE_OK){
                    finish();
                }
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {

    }

    @Override
    protected void onDestroy() {
        // Cancels the search requests started through PrescriptionAddDrugsRequest before teardown.
        PrescriptionAddDrugsRequest.cancel();
        super.onDestroy();
    }

    static class PrescriptionSearchTextWatcher implements TextWatcher {

        final PrescriptionAddDrugsActivity activity;

        PrescriptionSearchTextWatcher(PrescriptionAddDrugsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Sends the text exactly as typed, untrimmed.
            activity.searchDrugs(editable.toString());
        }
    }

    /**
     * Searches the trimmed field text, unlike the watcher, which sends the text as typed.
     */
    static class PrescriptionAddDrugsClickListener extends OnClickEffectiveListener {

        final PrescriptionAddDrugsActivity activity;

        PrescriptionAddDrugsClickListener(PrescriptionAddDrugsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClickEffective(View v) {
            activity.searchDrugs(activity.drugETv.getText().toString().trim());
        }
    }

    static class PrescriptionAddDrugsRequestListener implements IHttpRequestListener<PrescriptionDrugsListRes>{

        final PrescriptionAddDrugsActivity activity;

        PrescriptionAddDrugsRequestListener(PrescriptionAddDrugsActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onFail(String errorNo, String message) {
            // On failure the previous results stay on screen, and only a message is shown.
            activity.makeText(Handler_String.isEmpty(message) ? "请求数据失败，请稍后重试" : message);
        }

        @Override
        public void onSuccess(PrescriptionDrugsListRes t, List<PrescriptionDrugsListRes> ts, String message) {
            // The response list replaces the activity's list and must be non-null, since size() is
            // called on it. For example, zero matches hides the list and shows the catalogue link.
            activity.drugsList = ts;
            if(activity.drugsList.size() == 0){
                activity.drugsLv.setVisibility(View.GONE);
                activity.drugsLlDirectory.setVisibility(View.VISIBLE);
            } else {
                activity.drugsLv.setVisibility(View.VISIBLE);
                activity.drugsLlDirectory.setVisibility(View.GONE);
                activity.mAdapter.setDataListWithNotify(activity.drugsList);
                // Rebinds the list view to the adapter after its data has been replaced.
                activity.drugsLv.setAdapter(activity.mAdapter);
            }
        }

    }
}
