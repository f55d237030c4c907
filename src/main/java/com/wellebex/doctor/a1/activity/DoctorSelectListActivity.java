package com.wellebex.doctor.a1.activity;

import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.doctor.a1.entity.DocVoResBean;
import com.wellebex.doctor.a1.listener.IDoctorSelectListener;
import com.wellebex.doctor.a1.view.DoctorHosSelectSpinner;
import com.wellebex.doctor.a1.view.DoctorSecSelectSpinner;
import com.wellebex.netbus.a1.response.doctor.DocVoRes;
import com.wellebex.netbus.a1.response.identity.SectionRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.List;

/**
 * Shows a paged doctor list with hospital and section spinners, a confirm button and a limit text.
 * It also receives login and logout events through IUserStatusListener.
 */
public class DoctorSelectListActivity extends WellebexBaseActivity implements
        PagedListDataModel.PagedListDataHandler, IUserStatusListener {


    static {
        // Runs once when the class is initialized, before any instance exists. The id list is
        // passed to fixHelper.fixfunc as is.
        fixHelper.fixfunc(new int[]{12180, 12181, 12182, 12183, 12184, 12185, 12186, 12187, 12188, 12189, 12190, 12191, 12192, 12193, 12194, 12195});
    }

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private DoctorHosSelectSpinner docHosSpinner;
    @InjectView
    private DoctorSecSelectSpinner docSecSpinner;
    @InjectView
    private Button docSelSureBtn;
    @InjectView
    private RefreshAndMoreListView docRefreshListView;
    @InjectView
    private TextView docSelMaxText;

    private PagedListDataModel<DocVoRes> pageListDataModel;
    private PagedListViewDataAdapter<DocVoRes> mAdapter;
    /**
     * These ids are boxed, so they are null until assigned. Unboxing one before that throws
     * NullPointerException.
     */
    private Long hosId;
    private Long pId;
    private Long conSectId;
    private String parentSectName;
    private String conSectName;
    private SectionRes parentSect;
    /**
     * Java starts int fields at 0, so this limit is 0 until it is assigned.
     */
    private int docMaxLimit;
    private List<DocVoResBean> intentDocList;
    /**
     * Despite the constant-style name, this field is not final. It is 0 until assigned and holds
     * whatever value is set at run time.
     */
    private int PAGE_SIZE;

    @Override
    public native void onUserLogout();

    @Override
    public native void onUserLogin();

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    private native void getBundleData();

    private native void initViewData();

    private native void getSelectDocList();

    private native void setSpinnerEnable(boolean enable);


    private native void initListAdapter();

    private native DisplayImageOptions getImageOption();

    /**
     * 在获取到的原有数据的基础上，进行选中数据的设置
     *
     * @param allDocList 加载的所有数据
     */
    private native void scanDataList(@NonNull List<DocVoRes> allDocList, int currentPersize, boolean isRefresh);

    private native void addIntentDocList(DocVoRes docVoRes);

    private native void removeIntentDocList(DocVoRes docVoRes);

    private native void refreshSureBtnState();

    /**
     * isRefresh is final so an anonymous listener created here can capture it.
     */
    @Override
    public native void loadData(int page, int pageSize, final boolean isRefresh);

    @Override
    protected native void onDestroy();

    /**
     * This anonymous class holds an implicit reference to the activity for as long as the listener
     * is reachable.
     */
    IDoctorSelectListener viewHolderListener = new IDoctorSelectListener() {
        static {
            fixHelper.fixfunc(new int[]{7884, 1});
        }

        @Override
        public native void onDoctorSelectRes(DocVoRes doc, View itemView);

    };
}
