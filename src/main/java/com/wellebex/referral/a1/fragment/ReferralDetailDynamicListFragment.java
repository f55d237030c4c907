package com.wellebex.referral.a1.fragment;

import android.widget.LinearLayout;

import com.ali.fixHelper;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.netbus.a1.response.referral.ReferralDynamicRes;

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

    // The method bodies are bound natively by the hotfix loader
    static {
        fixHelper.fixfunc(new int[]{8839, 8840, 8841, 8842, 8843, 8844, 8845});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    /**
     * Returns a boolean, unlike the void getBundleData of the other fragments, so callers can
     * branch on it.
     */
    private native boolean getBundleData();

    private native void getReferralDynamicListRes();

    private native void getConsGroupDynamicListRes();

    private native void initViewData(List<ReferralDynamicRes> dataList);

    /**
     * Takes a single item plus an insert flag, where initViewData takes a whole list.
     */
    public native void addViewData(ReferralDynamicRes info, boolean insert);
}
