package com.wellebex.user.a1.activity;

import android.support.v7.widget.Toolbar;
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

    /**
     * Injected fields have no initializer, so each stays null until injection sets it.
     */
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
     * Spelled provienceCode here and in CityListRequestListener; getAreaListHttp names its
     * parameter provinceCode.
     */
    private String 		      provienceCode;
    private CityRes selectedCity;
    private CityRes selectedArea;
    /**
     * Boxed, so it can be null; unboxing it while null throws NullPointerException.
     */
    private Long selectedHosId;

    // 本类本地方法的实现由 fixHelper 绑定
    static {
        // Runs once at class initialization, before any instance exists, so the native methods
        // declared below are bound before their first call.
        fixHelper.fixfunc(new int[]{7393, 7394, 7395, 7396, 7397, 7398, 7399});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    public native void getCityListHttp(String provienceCode);

    private native void getAreaListHttp(String provinceCode,boolean isFirstIn);

    private native void initViewListener();


    /**
     * As an anonymous class this holds a reference to the activity for as long as the spinner
     * keeps the listener.
     */
    private IUserCityAreaListener spinnerItemClickListener = new IUserCityAreaListener(){
        static {
            fixHelper.fixfunc(new int[]{9086, 9087});
        }

        @Override
        public native void onCitySelected(AdapterView<?> parent, View view,
                                   int position, long id);

        @Override
        public native void onAreaSelected(AdapterView<?> parent, View view,
                                   int position, long id);

    };

    private UserSelCityAreaSpinner.IOnDismissListener dismissListener = new UserSelCityAreaSpinner.IOnDismissListener(){
        static {
            fixHelper.fixfunc(new int[]{9060, 1});
        }

        @Override
        public native void onDismiss();
    };

    public native void getIntentData();

    /**
     * Paging callback from PagedListDataModel. The model supplies the page index, page size and
     * refresh flag.
     */
    @Override
    public native void loadData(final int pageIndex,int count,boolean isRefresh);
}
