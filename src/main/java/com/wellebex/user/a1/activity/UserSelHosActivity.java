/*
 * Lets the user pick a hospital from a paged list narrowed first by city and then by area. Loading
 * runs as a chain of HTTP posts: the city list arrives in showCities, which picks the first city
 * and requests its areas. showAreas then starts the first hospital page, and the paged model calls
 * loadData for each page with the current city and area codes. Replies come back through the
 * listener classes, which call the package-private show and fail methods here. Tapping a hospital
 * returns its id and name as the activity result.
 */
package com.wellebex.user.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import com.wellebex.volley.RequestParams;
import com.wellebex.R;
import com.wellebex.netbus.v1.manager.WellebexHttpManager;
import com.wellebex.netbus.v1.manager.WellebexServerManager;
import com.wellebex.bridge.enums.SystemEnums;
import com.wellebex.core.app.WellebexJTApplication;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.netbus.a1.response.identity.CityRes;
import com.wellebex.netbus.a1.response.identity.HosRes;
import com.wellebex.user.a1.adapter.UserAreaListAdapter;
import com.wellebex.user.a1.adapter.UserCityListAdapter;
import com.wellebex.user.a1.listener.IUserCityAreaListener;
import com.wellebex.user.a1.view.UserSelCityAreaSpinner;

/**
 *
 * 就医用户--选择医院界面
 */
public class UserSelHosActivity extends WellebexBaseActivity implements
        PagedListDataModel.PagedListDataHandler {

    @InjectView
    private Toolbar		wellebexToolBar;

    @InjectView
    private TextView citySpinner;
    @InjectView
    private UserSelCityAreaSpinner areaSpinner;
    @InjectView
    private RefreshAndMoreListView hosListLv;
    private PagedListDataModel<HosRes> pagedListDataModel;
    private PagedListViewDataAdapter<HosRes> mAdapter;
    private UserCityListAdapter cityAdapter;
    private UserAreaListAdapter areaAdapter;

    /**
     * Province whose cities are listed. It is set by getIntentData before any request reads it.
     */
    private String 		      provienceCode;
    /**
     * Current city and area; null means none chosen yet, and loadData sends an empty code for each
     * null one.
     */
    private CityRes selectedCity;
    private CityRes selectedArea;
    private Long selectedHosId;

    // 本类本地方法的实现由 fixHelper 绑定
    static {
        // Runs once at class initialization, before any instance exists, so the ids of the methods
        // declared below are registered before their first call.
        fixHelper.fixfunc(new int[]{7393, 7394, 7395, 7396, 7397, 7398, 7399});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_user_activity_sel_hos;
    }

    @Override
    protected void initLayout() {
        setSupportActionBar(wellebexToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.hs_ctb_back_icon);
        wellebexToolBar.setTitle("选择医院");
        // Must run before initViewListener and getCityListHttp, because both read provienceCode.
        getIntentData();
        // The page size comes from a resource integer. Through setPageListDataHandler, the model
        // calls loadData back to fetch each page.
        pagedListDataModel = new PagedListDataModel<HosRes>(getResources().getInteger(R.integer.wellebex_default_page_size));
        pagedListDataModel.setPageListDataHandler(this);
        mAdapter = new PagedListViewDataAdapter<HosRes>(pagedListDataModel, hosListLv, new HosViewHolderCreator(this));
        hosListLv.setAdapter(mAdapter);
        initViewListener();
        // Starts the chain. The first hospital page loads only after both the city reply and the
        // area reply have arrived.
        getCityListHttp(provienceCode);
    }

    public void getCityListHttp(String provienceCode) {
        RequestParams params = new RequestParams();
        // A null province code is sent as an empty string.
        params.put("provinceCode", provienceCode == null ? "" : provienceCode);
        WellebexHttpManager.post(this, WellebexServerManager.getWellebexRestBusUrl(), "system.getCityList", params,
                new CityListRequestListener(this, provienceCode));
    }

    /**
     * Callers pass a city's code here. isFirstIn travels on the listener and tells showAreas
     * whether to start the hospital list.
     */
    private void getAreaListHttp(String provinceCode,boolean isFirstIn) {
        RequestParams params = new RequestParams();
        params.put("code", provinceCode);
        WellebexHttpManager.post(this, WellebexServerManager.getWellebexRestBusUrl(), "system.getAreaList", params,
                new AreaListRequestListener(this, isFirstIn));
    }

    private void initViewListener() {
        areaSpinner.setOnItemClickListener(spinnerItemClickListener);
        areaSpinner.setOnDismissListener(dismissListener);
        // The request listener stores the province code current at this moment. A later tap on the
        // city text repeats the city request for that code.
        citySpinner.setOnClickListener(new CityListItemClickListener(new CityListRequestListener(this, provienceCode)));
        hosListLv.setOnItemClickListener(new HosItemClickListener(this));
    }


    private IUserCityAreaListener spinnerItemClickListener = new IUserCityAreaListener(){
        static {
            fixHelper.fixfunc(new int[]{9086, 9087});
        }

        @Override
        public void onCitySelected(AdapterView<?> parent, View view,
                                   int position, long id) {
            // Picking a city clears the old area and requests the new city's areas with isFirstIn
            // false. The hospitals are therefore reloaded only when the spinner closes, through
            // dismissListener.
            selectedCity = (CityRes) cityAdapter.getItem(position);
            cityAdapter.setSelectedPos(position);
            citySpinner.setText(selectedCity.getName());
            selectedArea = null;
            areaSpinner.setText("");
            getAreaListHttp(selectedCity.getCode(), false);
        }

        @Override
        public void onAreaSelected(AdapterView<?> parent, View view,
                                   int position, long id) {
            selectedArea = (CityRes) areaAdapter.getItem(position);
            areaAdapter.setSelectedPos(position);
            areaAdapter.notifyDataSetChanged();
            areaSpinner.setText(selectedArea.getName());
            // the spinner's own click closes its open popup; onDismiss then reloads the hospitals
            areaSpinner.performClick();
        }

    };

    private UserSelCityAreaSpinner.IOnDismissListener dismissListener = new UserSelCityAreaSpinner.IOnDismissListener(){
        static {
            fixHelper.fixfunc(new int[]{9060, 1});
        }

        @Override
        public void onDismiss() {
            // Closing the spinner before any city is known does nothing. Otherwise the hospital
            // list restarts from its first page for the current city and area.
            if (selectedCity != null) {
                mAdapter.reLoadRefresh();
            }
        }
    };

    public void getIntentData() {
        provienceCode = getIntent().getStringExtra("provienceCode");
        if (provienceCode == null) {
            // Without the extra, an area code read from the server configuration is used instead.
            provienceCode = WellebexServerManager.getServerConfig(this, SystemEnums.ParamCode.SELECT_HOS_AREACODE.getParamCode());
        }
    }

    @Override
    public void loadData(final int pageIndex,int count,boolean isRefresh) {
        RequestParams params = new RequestParams();
        params.put("cityCode", selectedCity == null ? "" : selectedCity.getCode());
        params.put("areaCode", selectedArea == null ? "" : selectedArea.getCode());
        // page and pageSize are the values the paged model passed in.
        params.put("page", pageIndex);
        params.put("pageSize", count);
        WellebexHttpManager.post(this, WellebexServerManager.getWellebexRestBusUrl(), "system.getHospitalList", params,
                new HosListRequestListener(this, isRefresh));
    }

    /** The chosen hospital goes back to the caller (hosId, hosName). */
    void selectHospital(HosRes hos) {
        selectedHosId = hos.getHosId();
        // The id is stored as a primitive long, and the caller receives it as hosId along with
        // hosName.
        setResult(RESULT_OK, new Intent().putExtra("hosId", selectedHosId.longValue()).putExtra("hosName", hos.getHosName()));
        finish();
    }

    void showCities(java.util.List<CityRes> cities) {
        // The adapter is rebuilt on every reply. The first city is auto-selected only while no
        // city is chosen, so a repeated request keeps the current city and area. A null or empty
        // list selects nothing and sends no area request, so the hospitals do not load on that
        // path.
        cityAdapter = new UserCityListAdapter(cities);
        areaSpinner.setAdapter(cityAdapter);
        if (selectedCity == null && cities != null && !cities.isEmpty()) {
            selectedCity = cities.get(0);
            cityAdapter.setSelectedPos(0);
            citySpinner.setText(selectedCity.getName());
            getAreaListHttp(selectedCity.getCode(), true);
        }
    }

    void showAreas(java.util.List<CityRes> areas, boolean isFirstIn) {
        areaAdapter = new UserAreaListAdapter(areas);
        areaSpinner.setChildAdapter(areaAdapter);
        // This is true on the chain from showCities or on a retry of it. A city picked by hand
        // waits for the spinner to close instead.
        if (isFirstIn) {
            mAdapter.reLoadRefresh();
        }
    }

    void showHospitals(java.util.List<HosRes> list, int total, boolean isRefresh) {
        // A refresh stores the reply as page 1; otherwise it becomes the page after the one the
        // model holds. For example, while holding page 2, a load-more reply is stored as page 3.
        int page = isRefresh ? 1 : pagedListDataModel.getListPageInfo().getPage() + 1;
        pagedListDataModel.loadSuccess(list, total, page, isRefresh);
        mAdapter.reLoadRefreshAndShowLoadResultStatus(WellebexJTApplication.getInstance(), this, isRefresh);
    }

    void reloadAreas(boolean isFirstIn) {
        // Without a chosen city there is no code to request with, so the retry is ignored.
        if (selectedCity != null) {
            getAreaListHttp(selectedCity.getCode(), isFirstIn);
        }
    }

    void hospitalsFailed() {
        // Only the paged model records the failure; no message is shown here.
        pagedListDataModel.loadFail();
    }
}
