/*
 * Opens the detail screen for the tapped row. It passes that service's id under KEY_DCB_ID, so the
 * detail screen loads and edits the existing service rather than starting a new one.
 */
package com.wellebex.user.a1.activity;

import android.content.Intent;
import com.wellebex.netbus.a1.response.individual.IndividualServiceRes;
import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;

/**
 * 功能：服务列表点击事件
 */
class ServiceItemClickListener implements AdapterView.OnItemClickListener {
    final UserIndividualityActivity activity;

    // 向热修复运行时登记本类的方法编号
    static {
        fixHelper.fixfunc(new int[]{10665, 1});
    }

    ServiceItemClickListener(UserIndividualityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        // The position indexes the adapter's current data, so this relies on the adapter having
        // been built by a list response, which is the only way rows exist to tap.
        IndividualServiceRes service = UserIndividualityActivity.access$100(activity).getItem(position);
        Intent intent = new Intent(activity, UserIndividualityDetailActivity.class);
        intent.putExtra(UserIndividualityDetailActivity.KEY_DCB_ID, service.getDcbId());
        activity.startActivity(intent);
    }
}
