/*
 * Hosts a doctor-selection fragment for a department or hospital and keeps one ReferralTransfer
 * that carries the doctors picked so far. The transfer is taken from saved state first, then from
 * the intent extra, and otherwise created empty. getIntentData copies its fields and refreshes the
 * toolbar menu, showing a complete menu when doctors are picked and a cancel menu otherwise. The
 * fragment calls onSelectDoc after a change. Submit, back confirmation and a failed restore all go
 * through callBackDocList, which returns the transfer as the result and finishes.
 */
package com.wellebex.referral.a1.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.wellebex.core.app.WellebexJTApplication;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.a1.response.referral.ReferralDocRes;
import com.wellebex.netbus.a1.response.referral.ReferralTransfer;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.referral.a1.fragment.ReferralDocFragment;
import com.wellebex.referral.a1.listener.ReferralDocInterface;
import com.wellebex.ui.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生列表
 */
public class ReferralDocListActivity extends WellebexBaseActivity implements IUserStatusListener,
        ReferralDocInterface {

    /**
     * 源目录
     */
    private int source;
    /**
     * 医院id
     */
    private Long hosId;
    /**
     * 医院名称
     */
    private String hosName;

    /**
     * 科室id
     */
    private Long sectId;
    /**
     * 科室名称
     */
    private String sectName;

    /**
     * 科室分类
     */
    private int sectType;
    /**
     * 医生列表
     */
    private List<ReferralDocRes> docList;

    /**
     * Points at the transfer's doctor list; it is reassigned each time initSelectDocList runs, and
     * the fragment reads it through getSelectDocList.
     */
    private List<ReferralDocRes> docListTmp;

    private Long parentId;
    private String parentName;
    private Long childId;
    private String childName;
    /**
     * Created once by initFragment, whether the activity was restored or newly laid out.
     */
    private com.wellebex.referral.a1.fragment.ReferralDocFragment docSelectHandler;
    private FragmentManager fragmentManager;
    /**
     * Shared with the fragment through getReferralTransfer and written to the saved state, so
     * selections survive recreation.
     */
    private com.wellebex.netbus.a1.response.referral.ReferralTransfer referralTransfer;

    @InjectView
    private Toolbar wellebexToolBar;

    @Override
    protected int getLayoutId() {
        return R.layout.a1_referral_activity_doc_list;
    }

    @Override
    public void onUserLogin() {
        // Only rebuilds the toolbar menu from the current selection.
        initSelectDocList();
    }

    @Override
    public void onUserLogout() {
    }

    @Override
    public void onSelectDoc(ReferralDocRes docRes) {

        // The docRes argument is not read; the menu state comes from referralTransfer's doctor
        // list, after which the fragment is told to refresh.
        initSelectDocList();
        if (docSelectHandler != null)
            docSelectHandler.refreshData();
    }

    /**
     * 初始化已经添加的医生列表
     */
    private void initSelectDocList() {
        // Joins the picked names with "、" and drops the trailing separator, so A and B give "A、B".
        // The text only decides which menu to show: a non-empty result shows complete, and
        // anything else shows cancel. A single doctor with an empty name leaves length 0 and shows
        // cancel.
        StringBuffer docBuffer = null;
        docListTmp = referralTransfer.getDocList();
       
       if (docListTmp != null && !docListTmp.isEmpty()) {
           docBuffer = new StringBuffer();
          
           for (ReferralDocRes docRes : docListTmp) {
               docBuffer.append(docRes.getDocName()).append("、");
          }
           docBuffer.delete(docBuffer.length() - 1, docBuffer.length());
       }
       if (docBuffer != null && docBuffer.length() > 0) {
            setCompleteMenu();
       } else {
            setCancelMenu();
       }
        
    }
    public void setCancelMenu(){
        // Clearing first keeps the inflated items from stacking on repeated calls.
        wellebexToolBar.getMenu().clear();
        wellebexToolBar.inflateMenu(R.menu.a1_doc_cancel_menu);
    }
    public void setCompleteMenu(){
        wellebexToolBar.getMenu().clear();
        wellebexToolBar.inflateMenu(R.menu.a1_doc_complete_menu);
        // Only the complete menu attaches the submit listener; the cancel menu inflates none.
        wellebexToolBar.setOnMenuItemClickListener(menuItemOnclickListener);      
    
    }

    @Override
    protected void initBundle(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Taking the saved transfer first makes getIntentData keep it, since the intent extra
            // has already been removed by the earlier run.
            referralTransfer = savedInstanceState.getParcelable(BundleDataContants.BUNDLE_DATA_REFERRAL_TRANSFER);
            if (!getIntentData()) {
                // If the intent is gone, the cancel result is set and the activity closes.
                callBackDocList(false);
                finish();
                return;
            }
            initFragment(R.id.a1_referral_doc_content, sectType);
        }
    }

    private Toolbar.OnMenuItemClickListener menuItemOnclickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.a1_submit_item:
                    // Copies the transfer's current list into docList so callBackDocList writes it
                    // back before returning RESULT_OK.
                    docList = getReferralTransfer().getDocList();
                    callBackDocList(true);
                    break;
                default:
                    break;
            }
            return true;
        }
    };

    @SuppressWarnings("unused")
    private boolean getIntentData() {
        if (getIntent() != null) {

            // A transfer already restored from saved state is kept and not replaced by the intent
            // extra.
            if (referralTransfer == null)
                referralTransfer = getIntent().getParcelableExtra(BundleDataContants.BUNDLE_DATA_REFERRAL_TRANSFER);

            if (referralTransfer == null)
                referralTransfer = new ReferralTransfer();
            sectType = referralTransfer.getSectType();
            parentId = referralTransfer.getToConsSectId1();
            childId = referralTransfer.getToSectId();
            parentName = referralTransfer.getToConsSectName1();
            sectName = referralTransfer.getToSectName();
            childName = referralTransfer.getToConsSectName2();
            hosId = referralTransfer.getToHosId();
            hosName = referralTransfer.getToHosName();
            docList = referralTransfer.getDocList();
            docListTmp = docList;
            if (docListTmp == null)
                docListTmp = new ArrayList<>();
            // Defaults to TYPE_NORMAL, which the title logic in initLayout treats as the
            // add-number case.
            source = getIntent().getIntExtra(BundleDataContants.BUNDLE_DATA_SOURCE, ReferralDataUtil.TYPE_NORMAL);
            // The transfer is read once; a later call in this instance keeps the transfer it
            // already holds.
            getIntent().removeExtra(BundleDataContants.BUNDLE_DATA_REFERRAL_TRANSFER);
//初始化数据
            initSelectDocList();
            return true;

        } else {
            return false;
        }
    }

    @Override
    protected void initLayout() {

        if (!getIntentData()) {

            return;
        }

        // Without a parent department, the title is the hospital name plus an action suffix, and
        // TO_MODIFY replaces it with "select ... doctors". Any "null" after the start is cut off:
        // with a null hosName, TO_MODIFY gives "选择null医生", which becomes "选择". All spaces are then
        // removed.
        if (parentName == null || parentName.isEmpty()) {
            String title = hosName == null ? "" : hosName;
            if (source == ReferralDataUtil.TO_REFERRAL)
                title += "发起转诊";
            else if (source == ReferralDataUtil.TO_CHAT)
                title += "发起聊天";
            else if (source == ReferralDataUtil.TO_MODIFY)
                title = "选择" + hosName + "医生";
            else
                title += "加号";
            if (title.lastIndexOf("null") > 0)
                title = title.substring(0, title.lastIndexOf("null"));
            wellebexToolBar.setTitle(title.replace(" ", ""));
        } else {
            // The child department is appended unless it is null, empty or the general department.
            // Because spaces are removed afterwards, the result reads "Parent|Child".
            String title = parentName;
            if (childName != null && !"综合科".equals(childName) && !"".equals(childName))
                title += " | " + childName;
            wellebexToolBar.setTitle(title.replace(" ", ""));

        }
        setCancelMenu();
        initFragment(R.id.a1_referral_doc_content, sectType);
    }

    private void initFragment(int contentId, int sectType) {
        // The fragment is added only once, so calls from both initBundle and initLayout do not
        // replace it.
        if (docSelectHandler == null) {
            docSelectHandler = ReferralDocFragment.getInstance(sectType);
            fragmentManager = getSupportFragmentManager();
            ReferralDocFragment docFragment = docSelectHandler;
            fragmentManager.beginTransaction().replace(contentId, docFragment)
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity as a user status listener when it is destroyed.
        WellebexJTApplication.getInstance().removeUserStatusListener(this);
    }

    /**
     * 当前已选医生的数量
     */
    public int getSelectDocNum() {
        // Returns the larger of the transfer's list size and docListTmp's size; for example, 2 and
        // 3 give 3, and a null docListTmp gives 0.
        if (docListTmp == null) {

            return 0;
        }
        int transferDocCount = referralTransfer.getDocList() == null ? 0 : referralTransfer.getDocList().size();

        return Math.max(transferDocCount, docListTmp.size());
    }

    public List<ReferralDocRes> getSelectDocList() {
        return docListTmp;
    }

    /**
     * 显示医生为空的提示框
     */
    private void showDocEmptyDialog(String title, String content, String confirm) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.title(title);
        builder.content(content);
        // The positive button carries the cancel text and only dismisses. The negative button
        // carries the confirm text and leaves with a cancel result.
        builder.positiveText(getString(R.string.d1_common_cancel));
        builder.negativeText(confirm);
        builder.callback(new MaterialDialog.ButtonCallback() {

            @Override
            public void onPositive(MaterialDialog dialog) {
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }

            @Override
            public void onNegative(MaterialDialog dialog) {

                callBackDocList(false);
                finish();
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
            }
        });
        MaterialDialog docsEmmpyDialog = builder.build();
        docsEmmpyDialog.show();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // All three values are written, but initBundle reads back only the transfer; source and
        // sectType are rebuilt from the transfer and the intent.
        outState.putInt(BundleDataContants.BUNDLE_DATA_SOURCE, source);
        outState.putInt(BundleDataContants.BUNDLE_DATA_SECT_TYPE, sectType);
        outState.putParcelable(BundleDataContants.BUNDLE_DATA_REFERRAL_TRANSFER, referralTransfer);

    }

    public ReferralTransfer getReferralTransfer() {
        return referralTransfer;
    }

    @Override
    protected void backConfirmEvent() {
        // Backing out returns the current transfer with RESULT_CANCELED.
        callBackDocList(false);
    }

    /**
     * 返回医生列表
     *
     * @param islistEmpty true表示选择了医生,false表示没有选择医生返回的
     */
    private void callBackDocList(boolean islistEmpty) {
        // docList replaces the transfer's list only when it is non-empty, so an empty or null
        // docList keeps whatever the transfer already holds. A true argument yields RESULT_OK, and
        // false yields RESULT_CANCELED.
        if (docList != null && docList.size() > 0) {
            referralTransfer.setDocList(docList);
        }
        Intent docListIntent = new Intent();
        docListIntent.putExtra(BundleDataContants.BUNDLE_DATA_REFERRAL_TRANSFER, referralTransfer);
        if (islistEmpty) {
            setResult(RESULT_OK, docListIntent);
        } else {
            setResult(RESULT_CANCELED, docListIntent);
        }
        finish();
    }
}
