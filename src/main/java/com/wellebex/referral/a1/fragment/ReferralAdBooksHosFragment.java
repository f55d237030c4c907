/*
 * Lists the address book's hospitals grouped by city, and opens a hospital's doctor list on tap.
 * initLayout sets up the adapter and the click listener and calls getHosListHttp, which shows
 * progress and sends the request. AdBooksHosHttpListener ends the progress and then either calls
 * showCities or shows a fail view whose click calls getHosListHttp again. showCities flattens the
 * reply into one list in which each city's header row is followed by its hospitals. A hospital tap
 * swaps ReferralAdBooksDocFragment into this fragment's container.
 */
package com.wellebex.referral.a1.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.fragment.WellebexBaseFragment;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.netbus.a1.request.AddressBooksRequestManager;
import com.wellebex.netbus.a1.response.referral.ReferralCityRes;
import com.wellebex.netbus.a1.response.referral.ReferralHosRes;
import com.wellebex.referral.a1.adapter.ReferralAdBooksHosListAdapter;
import com.wellebex.referral.a1.entity.ReferralAdBooksHosLocalRes;

import java.util.ArrayList;
import java.util.List;

public class ReferralAdBooksHosFragment extends WellebexBaseFragment {

    @InjectView
    private ListView hosLvList;
    private ReferralAdBooksHosListAdapter mAdapter;

    // The method bodies are bound natively by the hotfix loader
    static {
        fixHelper.fixfunc(new int[]{7905, 7906, 7907, 7908});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_referral_fragment_hos;
    }

    @Override
    protected void initLayout() {
        mAdapter = new ReferralAdBooksHosListAdapter();
        hosLvList.setAdapter(mAdapter);
        hosLvList.setOnItemClickListener(itemClickListener);
        getHosListHttp();
    }

    /**
     * 设置界面显示UI
     */
    private void initViewData() {
        // Filled by AdBooksHosHttpListener through showCities.
    }

    /** 每个城市一行标题，其下是它的医院 */
    void showCities(List<ReferralCityRes> cities) {
        List<ReferralAdBooksHosLocalRes> rows = new ArrayList<ReferralAdBooksHosLocalRes>();
        // Null city or hospital lists are read as empty. Example: two cities with 3 and 0
        // hospitals give 5 rows: a header, 3 hospitals, then the second header.
        for (ReferralCityRes city : cities == null ? new ArrayList<ReferralCityRes>() : cities) {
            ReferralAdBooksHosLocalRes cityRow = new ReferralAdBooksHosLocalRes();
            // City rows carry only the name and the flag; hospital rows also repeat their city's
            // name, and the click listener uses the flag to skip headers.
            cityRow.setCity(true);
            cityRow.setCityName(city.getCityName());
            rows.add(cityRow);
            for (ReferralHosRes hos : city.getHospitals() == null ? new ArrayList<ReferralHosRes>() : city.getHospitals()) {
                ReferralAdBooksHosLocalRes hosRow = new ReferralAdBooksHosLocalRes();
                hosRow.setCityName(city.getCityName());
                hosRow.setHosId(hos.getHosId());
                hosRow.setHosName(hos.getHosName());
                rows.add(hosRow);
            }
        }
        mAdapter.setDataListWithNotify(rows);
        // The list is empty only when no city came back, because every city adds its own header
        // row.
        setViewByStatus(rows.isEmpty() ? EMPTY_VIEW : SUCCESS_VIEW);
    }

    /** item点击监听 */
    private OnItemClickEffectiveListener itemClickListener = new OnItemClickEffectiveListener() {
        static {
            fixHelper.fixfunc(new int[]{6844, 1});
        }

        @Override
        public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
            // getItemAtPosition is used instead of the adapter, so any header rows in the list are
            // already accounted for.
            ReferralAdBooksHosLocalRes row = (ReferralAdBooksHosLocalRes) parent.getItemAtPosition(position);
            if (row == null || row.isCity()) {
                return;
            }
            // The hospital's doctors take this list's place; back returns to it.
            ReferralAdBooksDocFragment docFragment = new ReferralAdBooksDocFragment();
            Bundle args = new Bundle();
            args.putLong(BundleDataContants.BUNDLE_DATA_HOS_ID, row.getHosId());
            args.putString(BundleDataContants.BUNDLE_DATA_HOS_NAME, row.getHosName());
            // Marks the doctor list as opened from the address book; the doctor fragment stores it
            // as its source.
            args.putInt(BundleDataContants.BUNDLE_DATA_SOURCE, BundleDataContants.SOURCE_ADDRESS_BOOKS);
            docFragment.setArguments(args);
            // getId() is the container holding this fragment, so the doctor list takes exactly
            // this fragment's place.
            getFragmentManager().beginTransaction().replace(getId(), docFragment).addToBackStack(null).commit();
        }
    };

    public void getHosListHttp() {
        // Progress starts before the request, and both replies in AdBooksHosHttpListener end it.
        startProgress();
        AddressBooksRequestManager.getCityHosList(mParent, new AdBooksHosHttpListener(this));
    }

}
