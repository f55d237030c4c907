/*
 * Shows the timeline entries of one referral or group consultation as rows stacked in a
 * LinearLayout. getInstance puts the id and the source into the arguments. initLayout reads them,
 * stops if the id is 0, and requests the consultation timeline for SOURCE_GROUP_CONSULT or the
 * referral timeline otherwise. Either listener ends in onDynamics, which stores the total and the
 * process flag and rebuilds the rows. addViewData with insert set to true later puts a single
 * entry on top and keeps firstCreateTime and total current.
 */
package com.wellebex.referral.a1.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.netbus.a1.request.GroupConsultRequestManager;
import com.wellebex.netbus.a1.request.ReferralRequestManager;
import com.wellebex.netbus.a1.response.referral.ReferralDynamicRes;

import java.util.ArrayList;
import java.util.List;

public class ReferralDetailDynamicListFragment extends WellebexBaseFragment {

    @InjectView
    private LinearLayout dynamicContainer;
    private int total = 0;
    private String lastCreateTime;
    private boolean isProcess = false;
    private long rtId;
    private String firstCreateTime;
    private int source;

    // The method ids are registered with the hotfix loader
    static {
        fixHelper.fixfunc(new int[]{8839, 8840, 8841, 8842, 8843, 8844, 8845});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_referral_fragment_detail_dynamic_list;
    }

    /** A fragment for the timeline of referral rtId, or of consultation rtId when source is SOURCE_GROUP_CONSULT. */
    public static ReferralDetailDynamicListFragment getInstance(long rtId, int source) {
        ReferralDetailDynamicListFragment fragment = new ReferralDetailDynamicListFragment();
        Bundle args = new Bundle();
        args.putLong(BundleDataContants.BUNDLE_DATA_REFERRAL_RTID, rtId);
        args.putInt(BundleDataContants.BUNDLE_DATA_SOURCE, source);
        fragment.setArguments(args);
        return fragment;
    }

    /** The timeline arrived (DynamicListHttpListener / DynamicHttpListener). */
    void onDynamics(List<ReferralDynamicRes> dataList, Integer total, Boolean isProcess) {
        // A missing server total falls back to the list size: the consultation reply passes null,
        // so 7 entries give a total of 7, while a failure passes 0. A null flag counts as false.
        this.total = total == null ? (dataList == null ? 0 : dataList.size()) : total;
        this.isProcess = Boolean.TRUE.equals(isProcess);
        // A null list becomes empty, so the container is still cleared.
        initViewData(dataList == null ? new ArrayList<ReferralDynamicRes>() : dataList);
    }

    @Override
    protected void initLayout() {
        if (!getBundleData()) {
            return;
        }
        if (source == BundleDataContants.SOURCE_GROUP_CONSULT) {
            getConsGroupDynamicListRes();
        } else {
            getReferralDynamicListRes();
        }
    }

    private boolean getBundleData() {
        Bundle args = getArguments();
        if (args == null) {
            return false;
        }
        rtId = args.getLong(BundleDataContants.BUNDLE_DATA_REFERRAL_RTID);
        source = args.getInt(BundleDataContants.BUNDLE_DATA_SOURCE);
        // getLong returns 0 when the key is absent; an id of 0 means initLayout sends no request.
        return rtId != 0;
    }

    private void getReferralDynamicListRes() {
        ReferralRequestManager.getReferralDynamicList(mParent, rtId, new DynamicListHttpListener(this));
    }

    private void getConsGroupDynamicListRes() {
        GroupConsultRequestManager.getConsGroupDynamicList(mParent, rtId, new DynamicHttpListener(this));
    }

    private void initViewData(List<ReferralDynamicRes> dataList) {
        // Every reply rebuilds the rows from nothing, so repeated replies never leave duplicate
        // rows.
        dynamicContainer.removeAllViews();
        for (ReferralDynamicRes info : dataList) {
            addViewData(info, false);
        }
        // The times of the list's two ends are kept in the order given; with no entries both
        // become null.
        firstCreateTime = dataList.isEmpty() ? null : dataList.get(0).getCreateTime();
        lastCreateTime = dataList.isEmpty() ? null : dataList.get(dataList.size() - 1).getCreateTime();
    }

    public void addViewData(ReferralDynamicRes info, boolean insert) {
        // Newest first: a pushed dynamic goes on top.
        View row = LayoutInflater.from(mParent).inflate(R.layout.a1_referral_detail_dynamic_item, dynamicContainer, false);
        ((TextView) row.findViewById(R.id.dynamicTitleText)).setText(info.getTitle());
        ((TextView) row.findViewById(R.id.dynamicContentText)).setText(info.getContent());
        ((TextView) row.findViewById(R.id.dynamicTimeText)).setText(info.getCreateTime());
        if (insert) {
            dynamicContainer.addView(row, 0);
            firstCreateTime = info.getCreateTime();
            // Only an insert raises total, because rows appended during a rebuild are already
            // counted by onDynamics.
            total++;
        } else {
            dynamicContainer.addView(row);
        }
    }
}
