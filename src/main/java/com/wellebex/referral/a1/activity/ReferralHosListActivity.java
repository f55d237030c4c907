/*
 * Shows a hospital picker fragment chosen by referral type and titles it by source. With the
 * referral source, a tap on a hospital immediately returns a one-item list holding its id and
 * name. With other sources, the tap goes to ReferralTransfer.sendReferral with the current
 * selection. The submit item instead collects every checked hospital from the fragment and returns
 * them with RESULT_OK. Source and referral type are saved for recreation and read back in
 * initBundle.
 */
package com.wellebex.referral.a1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.a1.response.referral.ReferralHosRes;
import com.wellebex.netbus.a1.response.referral.ReferralTransfer;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.referral.a1.fragment.ReferralHosFragment;
import com.wellebex.referral.a1.listener.ReferralHosInterface;

import java.util.ArrayList;
import java.util.List;

/*********
 *
 * 医院列表
 *
 *********/
public class ReferralHosListActivity extends WellebexBaseActivity implements IUserStatusListener,
        ReferralHosInterface {

    /**
     * 源目录
     */
    private int source;
    /**
     * 转诊类型
     */
    private int referralType;
    /**
     * 已选的医院列表
     */
    private ArrayList<ReferralTransfer> selHosList;

    /**
     * Created once by initFragment; getHosList and filterSelHosList read the fragment's list
     * through it.
     */
    private ReferralHosFragment referralHosFragment;
    private FragmentManager fragmentManager;

    @InjectView
    private Toolbar wellebexToolBar;



    @Override
    protected int getLayoutId() {
        return R.layout.a1_referral_activity_hos_list;
    }

    @Override
    public void onUserLogin() {
        getBundleData();
    }

    @Override
    public void onUserLogout() {
    }

    @Override
    protected void initLayout() {
        // The submit listener is attached before the bundle data is read; the title and fragment
        // come from getBundleData.
        wellebexToolBar.setOnMenuItemClickListener(menuItemOnclickListener);
        getBundleData();
    }

    @SuppressWarnings("unused")
    public boolean getBundleData() {
        if (getIntent() != null) {
            String title;
            // Both values fall back to TYPE_NORMAL, so a missing source gives the add-number
            // title.
            source = getIntent().getIntExtra(BundleDataContants.BUNDLE_DATA_SOURCE, ReferralDataUtil.TYPE_NORMAL);
            referralType = getIntent().getIntExtra(BundleDataContants.BUNDLE_DATA_REFERRALTYPE, ReferralDataUtil.TYPE_NORMAL);
            if (source == ReferralDataUtil.TO_REFERRAL) {
                title = "选择转诊医院";
            } else if (source == ReferralDataUtil.TO_CHAT) {
                title = "选择聊天医院";
            } else {
                title = "选择加号医院";
            }
            wellebexToolBar.setTitle(title);
            // The fragment is built for the referral type only on the first call; later calls such
            // as a login keep it.
            initFragment(R.id.a1_referral_hos_list_page_content, referralType);
            return true;
        } else {
            return false;
        }
    }

    /**
     * 初始化选中的医院
     */
    private ArrayList<ReferralTransfer> filterSelHosList() {
        // Checked hospitals are appended to what selHosList already holds, and clearHosList is the
        // only reset. For example, 2 checked out of 5 add two transfers with id and name. If the
        // fragment has no list, the previous selection, possibly null, is returned.
        List<ReferralHosRes> hosList = referralHosFragment.getHosList();
        if (hosList == null || hosList.size() == 0) {
            return selHosList;
        }

        for (ReferralHosRes hos : hosList) {
            if (selHosList == null) {
                selHosList = new ArrayList<ReferralTransfer>();
            }
            if (hos != null && hos.isChecked()) {
                ReferralTransfer referralTransfer = new ReferralTransfer();
                referralTransfer.setToHosId(hos.getHosId());
                referralTransfer.setToHosName(hos.getHosName());
                selHosList.add(referralTransfer);
            }
        }
        return selHosList;
    }

    @Override
    public void onSelectHos(ReferralHosRes hos) {
        if (hos == null) {
            return;
        }

        // For referral, a single tap ends the picker. Other sources stay open and pass the tapped
        // hospital, a title resource and the current selection on.
        if (source == ReferralDataUtil.TO_REFERRAL) {
            ReferralTransfer transfer = new ReferralTransfer();
            transfer.setToHosId(hos.getHosId());
            transfer.setToHosName(hos.getHosName());
            ArrayList<ReferralTransfer> referralTransList = new ArrayList<>();
            referralTransList.add(transfer);
            // The launching intent is reused as the result, so its original extras are returned
            // along with the list.
            Intent intent = getIntent();
            intent.putExtra(Constant.INTENT_REFERRAL_TRANSFER_LIST, referralTransList);
            setResult(RESULT_OK, intent);
            finish();
        }else{
            ReferralTransfer.sendReferral(this, hos, R.string.a1_referral_hos, false, selHosList);
        }
    }

    /**
     * 清空已选的医院
     */
    public void clearHosList() {
        // Empties the list in place, so references held elsewhere also see it empty.
        if (selHosList != null) {
            selHosList.clear();
        }
    }

    @Override
    protected void initBundle(Bundle bundle) {
        // Restores the same title and fragment as getBundleData, but from the saved values rather
        // than the intent.
        if (bundle != null) {
            source = bundle.getInt(BundleDataContants.BUNDLE_DATA_SOURCE, ReferralDataUtil.TYPE_NORMAL);
            referralType = bundle.getInt(BundleDataContants.BUNDLE_DATA_REFERRALTYPE, ReferralDataUtil.TYPE_NORMAL);

            String title;
            if (source == ReferralDataUtil.TO_REFERRAL) {
                title = "选择转诊医院";
            } else if (source == ReferralDataUtil.TO_CHAT) {
                title = "选择聊天医院";
            } else {
                title = "选择加号医院";
            }

            wellebexToolBar.setTitle(title);
            wellebexToolBar.setOnMenuItemClickListener(menuItemOnclickListener);
            initFragment(R.id.a1_referral_hos_list_page_content, referralType);
        }
    }

    /**
     * 医院list
     */
    public List<ReferralHosRes> getHosList() {
        // Null until the fragment exists.
        return referralHosFragment == null ? null : referralHosFragment.getHosList();
    }

    /**
     * 初始化 数据源
     */
    private void initFragment(int contentId, int type) {
        // The fragment is added only once, so calls from both initBundle and getBundleData do not
        // replace it.
        if (null == referralHosFragment) {
            referralHosFragment = ReferralHosFragment.getInstance(type);

            fragmentManager = getSupportFragmentManager();
            ReferralHosFragment hosFragment = referralHosFragment;

            fragmentManager.beginTransaction().replace(contentId, hosFragment)
                    .commit();
        }
    }

    Toolbar.OnMenuItemClickListener menuItemOnclickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.a1_submit_item:
                    Intent intent = new Intent();
                    ArrayList<ReferralTransfer> selList = filterSelHosList();

                    // With nothing checked the tap is consumed and the picker stays open.
                    if(selList == null || selList.isEmpty()){
                        //就像没有数据呀，请选定呀
                        return true;
                    }
                    intent.putExtra(Constant.INTENT_REFERRAL_TRANSFER_LIST,selList);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(BundleDataContants.BUNDLE_DATA_SOURCE, source);
        // Only source and referral type are saved; the checked state comes back only through the
        // fragment.
        outState.putInt(BundleDataContants.BUNDLE_DATA_REFERRALTYPE, referralType);
    }
}
