/*
 * Shows one drug from a drug order and lets the doctor remove it. The caller passes the drug as a
 * Parcelable PrescriptionDrugDetailsRes and its index in the order list. Deleting does not change
 * any list here: it returns RESULT_OK with the same index, and the caller removes that row.
 * Leaving without deleting returns no OK result.
 */
package com.wellebex.prescription.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.prescription.a1.contants.PrescriptionContants;

/**
 * 药品订单中一个药品的详情；删除时把它在列表中的位置交回
 */
public class PrescriptionDrugDetailsActivity extends WellebexBaseActivity {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private TextView drugNameText;
    @InjectView
    private TextView drugSpecText;
    @InjectView
    private TextView drugManufaturerText;
    @InjectView
    private TextView drugNumText;
    @InjectView
    private TextView drugUsageText;
    @InjectView
    private TextView drugDeleteText;

    private int position;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prescription_drug_details;
    }

    @Override
    protected void initLayout() {
        setWellebexToolBar(wellebexToolBar);
        // A missing extra gives 0, so the delete would name the first drug in the list.
        position = getIntent().getIntExtra(PrescriptionContants.DRUG_LIST_POSITION, 0);
        // Without the extra the text views keep their layout text, but the delete button still
        // works.
        PrescriptionDrugDetailsRes drug = getIntent().getParcelableExtra(HsActivityConsts.PRESCRIPTION_DRUG_DETAILS);
        if (drug != null) {
            drugNameText.setText(drug.getDrugName());
            drugSpecText.setText(drug.getDrugSpec());
            drugManufaturerText.setText(drug.getDrugManufaturer());
            drugNumText.setText(drug.getDrugNum());
            drugUsageText.setText(drug.getDrugUsage());
        }
        drugDeleteText.setOnClickListener(new OnClickEffectiveListener() {
            @Override
            public void onClickEffective(View v) {
                Intent intent = new Intent();
                // The index is returned unchanged, so the caller's list must not have been
                // reordered in the meantime.
                intent.putExtra(PrescriptionContants.DRUG_LIST_POSITION, position);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
