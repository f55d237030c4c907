/*
 * Toolbar menu handler for GroupConsultInDetailActivity, used both for the invited-state menu and
 * for the accepted-state opinion menu. The opinion item opens ConsultOpinionReportActivity in
 * opinion mode; any other item opens GroupConsultRefuseActivity. Both pages receive the
 * consultation id and the request id.
 */
package com.wellebex.referral.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import android.content.Intent;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.bridge.contants.BundleDataContants;

class GroupConsultInDetailActivity$1 implements Toolbar.OnMenuItemClickListener {
    final GroupConsultInDetailActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{5618, 1});
    }

    GroupConsultInDetailActivity$1(GroupConsultInDetailActivity activity) {
        this.this$0 = activity;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.a1_referral_opinion_item) {
            Intent intent = new Intent(this$0, ConsultOpinionReportActivity.class);
            intent.putExtra(BundleDataContants.BUNDLE_DATA_GROUP_CONS_ID, GroupConsultInDetailActivity.access$000(this$0));
            intent.putExtra(BundleDataContants.BUNDLE_DATA_GROUP_CONS_REQUEST_ID, GroupConsultInDetailActivity.access$100(this$0));
            intent.putExtra(BundleDataContants.BUNDLE_DATA_GROUP_CONS_OPINION_REPORT_TYPR, ConsultOpinionReportActivity.TYPE_OPINION);
            this$0.startActivity(intent);
            return true;
        }
        // Every item id other than the opinion item lands here, not only a refuse item.
        Intent intent = new Intent(this$0, GroupConsultRefuseActivity.class);
        intent.putExtra(BundleDataContants.BUNDLE_DATA_GROUP_CONS_ID, GroupConsultInDetailActivity.access$000(this$0));
        intent.putExtra(BundleDataContants.BUNDLE_DATA_GROUP_CONS_REQUEST_ID, GroupConsultInDetailActivity.access$100(this$0));
        this$0.startActivity(intent);
        return true;
    }
}
