package com.wellebex.station.a1.activity;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.station.a1.dialog.DateDialog;
import com.wellebex.station.a1.listener.IDateFillterListener;
import com.wellebex.ui.edittext.CustomEditText;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Query screen for eimg records. It reacts to login and logout and to date-filter results, and it
 * builds the type icons at runtime.
 */
public class StationQueryEimgActivity extends WellebexBaseActivity implements IUserStatusListener, IDateFillterListener {

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private LinearLayout patNameLayout;

    @InjectView
    private CustomEditText patNameEdit;

    @InjectView
    private LinearLayout patIdLayout;

    @InjectView
    private CustomEditText patIdEdit;

    @InjectView
    private LinearLayout sheetIdLayout;

    @InjectView
    private CustomEditText sheetIdEdit;


    @InjectView
    private CustomDetailInfoView startDateView;

    @InjectView
    private CustomDetailInfoView endDateView;

    @InjectView
    private LinearLayout eimgTypeDynamicLayout;

    @InjectView
    private LinearLayout eimgTypeLayout;

    @InjectView
    private TextView selectBtn;

    @InjectView
    private Button submitBtn;

    /**
     * Type icons start at four per row. row and itemWidth stay 0 until they are assigned.
     */
    private int column = 4;
    private int row;
    private int itemWidth;

    /**
     * Holds names as strings, kept apart from the icon map below.
     */
    private List<String> eimgCache = new ArrayList<>();

    /**
     * LinkedHashMap keeps icons in the order they were put in, so iterating visits them in
     * creation order.
     */
    private Map<ImageView, String> eimgTypeMap = new LinkedHashMap<>();

    private String[] eimgTypes;
    //开始时间
    private String currentStartTime;
    //开始时间
    private DateDialog startDateDialog;
    //结束时间
    private DateDialog endDateDialog;
    //是否选中所有类型
    private boolean eimgTypeAll;

    private DateDialog currentDateDialog;

    static {
        // Runs once when the class loads, before any instance exists.
        fixHelper.fixfunc(new int[]{12009, 12010, 12011, 12012, 12013, 12014, 12015, 12016, 12017, 12018, 12019, 12020});
    }

    @Override
    protected native int getLayoutId();

    @Override
    protected native void initLayout();

    @Override
    public native void onUserLogout();

    @Override
    public native void onUserLogin();

    /**
     * 动态生成影像类型图标
     */
    private native void createEimgTypeView();

    /**
     * 初始化View
     */
    private native void initViewData();

    /**
     * 提交查询信息
     */
    private native void submitQueryInfo();

    /**
     * 全选或取消全选影像类型
     */
    private native void setAllEimgType(boolean selectAll);

    /**
     * 移除选中的影像类型
     */
    private native void removeEimgType(String name);

    /**
     * 保存选中的影像类型
     */
    private native void saveEimgType(String name);

    @Override
    public native boolean onDateSelectResult(String dateType, String startDate, String endDate);

    @Override
    protected native void onDestroy();
}
