/*
 * Shows the doctor bonus explanation screen: a toolbar, the doctor's bonus balance, a rule text
 * and a list of reward missions, and a tap on the balance area opens the bonus pool list.
 * initLayout draws the screen once with no data and then sends two requests, one for the reminder
 * text and one for the reward pool. The response listeners reach private members through the
 * static access methods. A pool result is stored in dctRewardPoolRes, and setViewData runs again
 * to fill the list and the balance; a failure offers a retry that repeats the pool request.
 */
package com.wellebex.doctor.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.view.FixedListView;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.core.adapter.ViewHolderBase;
import com.wellebex.netbus.a1.request.DoctorService;
import com.wellebex.netbus.a1.response.doctor.DctRewardMissionRes;
import com.wellebex.netbus.a1.response.doctor.DctRewardPoolRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * 类描述：分红说明
 */

public class DoctorWorkForBonusActivity extends WellebexBaseActivity implements IUserStatusListener{

    @InjectView
    private View doctorBonusDetailLayout;
    @InjectView
    private TextView activeExplainText;
    @InjectView
    private TextView doctorBonusText;
    @InjectView
    private FixedListView missionMenuListView;
    @InjectView
    private Toolbar wellebexToolBar;

    /**
     * Latest reward pool from the server. It is null until the first successful response, and
     * setViewData fills the list and the balance only when it is set.
     */
    private DctRewardPoolRes dctRewardPoolRes;

    /**
     * A new adapter is created on every setViewData call and set on the list view.
     */
    private ListViewDataAdapter<DctRewardMissionRes> missionMenuAdapter;

    static {
        fixHelper.fixfunc(new int[]{7003, 7004, 7005, 7006, 7007, 7008, 7009, 7010});
    }

    /**
     * Static bridges that let the listener classes call this activity's private members and read
     * its view-status constants; each one forwards a single call or field access.
     */
    static void access$000(DoctorWorkForBonusActivity activity) {
        activity.endProgress();
    }

    static DctRewardPoolRes access$102(DoctorWorkForBonusActivity activity, DctRewardPoolRes res) {
        activity.dctRewardPoolRes = res;
        return res;
    }

    static void access$200(DoctorWorkForBonusActivity activity) {
        activity.setViewData();
    }

    static int access$300() {
        return EMPTY_VIEW;
    }

    static View access$400(DoctorWorkForBonusActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    static void access$500(DoctorWorkForBonusActivity activity) {
        activity.endProgress();
    }

    static void access$600(DoctorWorkForBonusActivity activity) {
        activity.getActiveBonusInfoHttp();
    }

    static int access$700() {
        return FAIL_VIEW;
    }

    static View access$800(DoctorWorkForBonusActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    static TextView access$900(DoctorWorkForBonusActivity activity) {
        return activity.activeExplainText;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_doctor_work_for_bonus;
    }


    @Override
    protected void initLayout() {
        // My bonus leads to the entries of the bonus pool.
        doctorBonusDetailLayout.setOnClickListener(new com.wellebex.core.listener.OnClickEffectiveListener() {
            @Override
            public void onClickEffective(View v) {
                startActivityWithLogin(new android.content.Intent(DoctorWorkForBonusActivity.this, DoctorBonusPoolListActivity.class));
            }
        });
        // Draws the toolbar and an empty mission list before any data arrives; it runs again once
        // a pool response has been stored.
        setViewData();
        // The reminder request starts no progress indicator; only the pool request below starts
        // one, and its listener ends it on success or failure.
        getReminderHttp();
        getActiveBonusInfoHttp();
    }

    /**
     * Each call sets up the toolbar and a new list adapter. Only when a pool result is present
     * does it also load the result's missions and format its balance.
     */
    private void setViewData(){
        wellebexToolBar.setTitle("分红说明");
        setSupportActionBar(wellebexToolBar);
        wellebexToolBar.setNavigationOnClickListener(new DoctorWorkForBonusActivity$2(this));
        missionMenuAdapter = new ListViewDataAdapter<>(new DoctorWorkForBonusActivity$1(this));
        missionMenuListView.setAdapter(missionMenuAdapter);
        if (dctRewardPoolRes != null) {
            missionMenuAdapter.refreshData(dctRewardPoolRes.getDctRewardMissions());
            // The balance is shown with two decimals under the China locale, so 12.5 becomes
            // 12.50, and a null balance prints 0.00.
            doctorBonusText.setText(String.format(java.util.Locale.CHINA, "我的分红：%.2f元", dctRewardPoolRes.getBalance() == null ? 0d : dctRewardPoolRes.getBalance()));
        }
    }

    private void getReminderHttp() {
        new DoctorService().getRewardReminder(new DoctorWorkForBonusActivity$4(this));
    }

    /**
     * 我的分红
     */
    private void getActiveBonusInfoHttp() {
        // Progress starts here, and the response listener ends it in both outcomes; this holds for
        // retries from the failure view as well.
        startProgress();
        new DoctorService().getRewardPool(new DoctorWorkForBonusActivity$3(this));
    }


    /**
     * 类描述：每日指南（内置类）
     */
    class ActiveRulesListViewHolder extends ViewHolderBase<DctRewardMissionRes>{

        /**
         * Row views found once in createView and reused by showData for each item this holder
         * renders.
         */
        View rules_layout;

        TextView ruleDetailText;

        TextView ruleCountText;

        ImageView finishFlagImage;

        @Override
        public View createView(LayoutInflater layoutInflater) {
            final View convertView = layoutInflater.inflate(R.layout.active_rules_list_item, null);
            rules_layout = convertView.findViewById(R.id.rules_layout);
            ruleDetailText = (TextView) convertView.findViewById(R.id.ruleDetailText);
            ruleCountText = (TextView) convertView.findViewById(R.id.ruleCountText);
            finishFlagImage = (ImageView) convertView.findViewById(R.id.finishFlagImage);
            return convertView;
        }

        @Override
        public void showData(int position, final DctRewardMissionRes itemData, View convertView) {

            // Each text is updated only when the item carries a value for it.
            if (null != itemData.getMissionDetail()) {
                // 规则内容
                ruleDetailText.setText(itemData.getMissionDetail());
            }
            if (null != itemData.getNowNum()) {
                //完成数量
                ruleCountText.setText(itemData.getNowNum());
            }

            // Only a flag equal to 1 counts as finished, and null or any other value shows the
            // unfinished image. The null check comes first because comparing a null wrapper with 1
            // would unbox it and throw.
            if (null != itemData.getMissionFinishFlag() && itemData.getMissionFinishFlag() == 1) {
                // 完成标识
                finishFlagImage.setImageResource(R.drawable.fencheng_btn_finish);
            } else {
                finishFlagImage.setImageResource(R.drawable.fencheng_btn_unfinished);
            }

            // The dashed background is applied to every row, whatever the item data.
            rules_layout.setBackgroundResource(R.drawable.dash_line_gray);

        }

    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
