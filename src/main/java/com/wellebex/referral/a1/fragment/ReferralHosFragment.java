/*
 * Fetches hospital groups for a given type, flattens every group's area groups into one hospital
 * list and shows it with checkboxes. Each tap flips a hospital's checked flag, redraws the list
 * and forwards the hospital to the host activity when the host implements ReferralHosInterface.
 * getHosList exposes the same list, with those flags, for the host to read.
 */
package com.wellebex.referral.a1.fragment;

import android.view.View;
import android.widget.ListView;

import com.wellebex.R;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.request.ReferralRequestManager;
import com.wellebex.netbus.a1.response.referral.ReferralAreaGroupRes;
import com.wellebex.netbus.a1.response.referral.ReferralHosGroupRes;
import com.wellebex.netbus.a1.response.referral.ReferralHosRes;
import com.wellebex.referral.a1.adapter.ReferralHosListAdapter;
import com.wellebex.referral.a1.listener.ReferralHosInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * 医院列表（按分组、地区），可勾选
 */
public class ReferralHosFragment extends WellebexBaseFragment implements ReferralHosListAdapter.OnHosSelListener {

    /** 科室类型 */
    private int type;

    @InjectView
    private ListView hosLvList;

    private ReferralHosListAdapter mAdapter;

    /** 所有分组下的医院 */
    private List<ReferralHosRes> hosList = new ArrayList<ReferralHosRes>();

    /**
     * 按科室类型创建医院列表
     */
    public static ReferralHosFragment getInstance(int type) {
        ReferralHosFragment fragment = new ReferralHosFragment();
        fragment.type = type;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_referral_fragment_hos;
    }

    @Override
    protected void initLayout() {
        mAdapter = new ReferralHosListAdapter(this);
        hosLvList.setAdapter(mAdapter);
        getHosListHttp();
    }

    private void getHosListHttp() {
        startProgress();
        ReferralRequestManager.getHosGroups(mParent, type, new IHttpRequestListener<ReferralHosGroupRes>() {
            @Override
            public void onSuccess(ReferralHosGroupRes result, List<ReferralHosGroupRes> list, String message) {
                endProgress();
                // Cleared before refilling, so a retry after a failure does not duplicate entries.
                hosList.clear();
                if (list != null) {
                    for (ReferralHosGroupRes group : list) {
                        // Null groups, null area lists, null areas and null hospital lists are
                        // skipped. A group holding areas with 2 and 3 hospitals adds 5 rows, while
                        // the group and area headings are dropped.
                        if (group == null || group.getAreaGroups() == null) {
                            continue;
                        }
                        for (ReferralAreaGroupRes area : group.getAreaGroups()) {
                            if (area != null && area.getHospitals() != null) {
                                hosList.addAll(area.getHospitals());
                            }
                        }
                    }
                }
                mAdapter.setDataListWithNotify(hosList);
                // An all-empty or null response shows the empty view rather than a blank list.
                setViewByStatus(hosList.isEmpty() ? EMPTY_VIEW : SUCCESS_VIEW);
            }

            @Override
            public void onFail(String code, String msg) {
                endProgress();
                setViewByStatus(FAIL_VIEW).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getHosListHttp();
                    }
                });
            }
        });
    }

    /**
     * 已加载的医院（含勾选状态）
     */
    public List<ReferralHosRes> getHosList() {
        // Returns the field itself rather than a copy, so checked flags set by taps are visible to
        // the caller, and a reload clears it.
        return hosList;
    }

    @Override
    public void onSelHos(int position, ReferralHosRes hos) {
        // The flag is flipped on the object held in hosList, which is what getHosList later
        // reports.
        hos.setChecked(!hos.isChecked());
        mAdapter.notifyDataSetChanged();
        if (mParent instanceof ReferralHosInterface) {
            ((ReferralHosInterface) mParent).onSelectHos(hos);
        }
    }
}
