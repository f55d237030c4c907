/*
 * Screen for querying patient images. It builds a grid of type cells from a string array, tracks
 * the chosen types in eimgCache, and keeps a start and end date through two reusable DateDialogs.
 * On submit it packs the form into an Intent for EimgWebActivity. Listener classes in the same
 * package reach its private state through the static access$ methods. eimgTypeAll records whether
 * every cell is selected and decides the select button's label, and a logout sends the user to
 * login and closes the screen.
 */
package com.wellebex.station.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.enums.ReportEnums;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.core.util.Handler_Time;
import com.wellebex.eimg.a1.activity.EimgWebActivity;
import com.wellebex.eimg.a1.contants.EimgContants;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.station.a1.contants.StationContants;
import com.wellebex.station.a1.dialog.DateDialog;
import com.wellebex.station.a1.listener.IDateFillterListener;
import com.wellebex.ui.edittext.CustomEditText;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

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
     * Cells per grid row; row is derived from it and the number of types.
     */
    private int column = 4;
    private int row;
    private int itemWidth;

    /**
     * Names of the chosen types in selection order; an empty list blocks submit, and a non-empty
     * one is sent comma-joined.
     */
    private List<String> eimgCache = new ArrayList<>();

    /**
     * Maps each cell's icon to its type name; the LinkedHashMap keeps array order, so select-all
     * fills eimgCache in display order.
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

    /**
     * The dialog opened last; onDateSelectResult compares it by identity to tell a start pick from
     * an end pick.
     */
    private DateDialog currentDateDialog;

    static {
        fixHelper.fixfunc(new int[]{12009, 12010, 12011, 12012, 12013, 12014, 12015, 12016, 12017, 12018, 12019, 12020});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_station_activity_query_eimg;
    }

    @Override
    protected void initLayout() {
        initViewData();
        createEimgTypeView();
    }

    @Override
    public void onUserLogout() {
        toLoginJumpIntent();
        finish();
    }

    @Override
    public void onUserLogin() {
    }

    /**
     * 动态生成影像类型图标
     */
    private void createEimgTypeView() {
        eimgTypes = getResources().getStringArray(R.array.wellebex_station_eimg_types);
        // Ceiling division: 10 types with 4 columns give (10 + 3) / 4 = 3 rows, and an empty array
        // gives 0.
        row = (eimgTypes.length + column - 1) / column;
        // Clearing both the layout and the map lets a rebuild start fresh without stale icons left
        // in the map.
        eimgTypeDynamicLayout.removeAllViews();
        eimgTypeMap.clear();
        LinearLayout rowLayout = null;
        for (int i = 0; i < eimgTypes.length; i++) {
            // A new row starts at every multiple of column, so rowLayout is set before its first
            // addView.
            if (i % column == 0) {
                rowLayout = new LinearLayout(this);
                rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                eimgTypeDynamicLayout.addView(rowLayout);
            }
            View item = getLayoutInflater().inflate(R.layout.a1_station_item_eimg_type, rowLayout, false);
            // Width 0 with weight 1 splits each row evenly among its cells.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            ImageView icon = (ImageView) item.findViewById(R.id.eimgTypeIcon);
            ((TextView) item.findViewById(R.id.eimgTypeName)).setText(eimgTypes[i]);
            item.setOnClickListener(new EimgItemClickListener(this, icon, eimgTypes[i]));
            eimgTypeMap.put(icon, eimgTypes[i]);
            rowLayout.addView(item, params);
        }
        // The last row keeps its cells as wide as the full rows'.
        for (int i = eimgTypes.length; i < row * column; i++) {
            // With 10 types and 4 columns, 12 − 10 = 2 blank weighted views pad the last row.
            rowLayout.addView(new View(this), new LinearLayout.LayoutParams(0, 1, 1));
        }
    }

    /**
     * 初始化View
     */
    private void initViewData() {
        wellebexToolBar.setTitle(R.string.docjobs_station_query_title);
        startDateView.setTitleText(getString(R.string.docjobs_station_start_date));
        endDateView.setTitleText(getString(R.string.docjobs_station_end_date));
        // The end date shows today as yyyy-MM-dd, the same shape onDateSelectResult writes, so
        // plain string comparison orders the two dates.
        currentStartTime = StationContants.BUNDLE_DATA_START_DATE_VALUE;
        startDateView.setContentText(currentStartTime);
        endDateView.setContentText(new SimpleDateFormat(DATE_FORMAT, Locale.CHINA).format(new Date()));
        startDateView.setOnClickListener(new EimgClickListener1(this));
        endDateView.setOnClickListener(new EimgClickListener2(this));
        selectBtn.setOnClickListener(new EimgClickListener3(this));
        submitBtn.setOnClickListener(new EimgClickListener4(this));
    }

    /**
     * 提交查询信息
     */
    private void submitQueryInfo() {
        String patId = patIdEdit.getText().toString().trim();
        // Only an all-digit id passes, which Long.parseLong relies on below.
        if (patId.isEmpty() || !patId.matches("\\d+")) {
            showToast(R.string.docjobs_station_need_pat_id);
            return;
        }
        if (eimgCache.isEmpty()) {
            showToast(R.string.docjobs_station_need_type);
            return;
        }
        Intent intent = new Intent(this, EimgWebActivity.class);
        // The source type falls back to the HosCloudDisk code when the launching intent carries
        // none.
        intent.putExtra(EimgContants.BUNDLE_DATA_MODULE_SRC_TYPE, getIntent().getIntExtra(StationContants.BUNDLE_DATA_MODULE_SRC_TYPE, ReportEnums.ReportModuleSrcType.HosCloudDisk.getCode()));
        intent.putExtra(EimgContants.BUNDLE_DATA_PATIENT_ID, Long.parseLong(patId));
        intent.putExtra(EimgContants.BUNDLE_DATA_SHEET_ID, sheetIdEdit.getText().toString().trim());
        intent.putExtra(StationContants.BUNDLE_DATA_PATIENT_NAME, patNameEdit.getText().toString().trim());
        intent.putExtra(StationContants.BUNDLE_DATA_START_DATE, currentStartTime);
        intent.putExtra(StationContants.BUNDLE_DATA_END_DATE, endDateView.getContentText().toString());
        // Types go out as one string, e.g. chosen types A and B become "A,B".
        intent.putExtra(StationContants.BUNDLE_DATA_SUB_TYPE, TextUtils.join(",", eimgCache));
        startActivity(intent);
    }

    /**
     * 全选或取消全选影像类型
     */
    private void setAllEimgType(boolean selectAll) {
        eimgTypeAll = selectAll;
        // eimgCache is rebuilt from scratch, so no name repeats; deselecting leaves it empty.
        eimgCache.clear();
        for (Map.Entry<ImageView, String> type : eimgTypeMap.entrySet()) {
            type.getKey().setSelected(selectAll);
            if (selectAll) {
                eimgCache.add(type.getValue());
            }
        }
        // The label names the next action: with everything selected it offers select-none.
        selectBtn.setText(selectAll ? R.string.docjobs_station_select_none : R.string.docjobs_station_select_all);
    }

    /**
     * 移除选中的影像类型
     */
    private void removeEimgType(String name) {
        // The flag drops because the type just removed is now unselected.
        eimgCache.remove(name);
        eimgTypeAll = false;
        selectBtn.setText(R.string.docjobs_station_select_all);
    }

    /**
     * 保存选中的影像类型
     */
    private void saveEimgType(String name) {
        // The duplicate guard keeps the size check counting distinct names; e.g. with 8 cells the
        // flag turns true only when 8 names are held.
        if (!eimgCache.contains(name)) {
            eimgCache.add(name);
        }
        eimgTypeAll = eimgCache.size() == eimgTypeMap.size();
        selectBtn.setText(eimgTypeAll ? R.string.docjobs_station_select_none : R.string.docjobs_station_select_all);
    }

    @Override
    public boolean onDateSelectResult(String dateType, String startDate, String endDate) {
        // The dialog gives year, month and day; the rows show yyyy-MM-dd.
        String date = String.format(Locale.CHINA, "%s-%02d-%02d", dateType, Integer.parseInt(startDate), Integer.parseInt(endDate));
        // The identity check picks which bound to test; a start after the shown end, or an end
        // before currentStartTime, is rejected with a toast and false. Zero-padding makes the text
        // compare in date order, as month 9 becomes 09 and sorts before 10.
        if (currentDateDialog == startDateDialog) {
            if (date.compareTo(endDateView.getContentText().toString()) > 0) {
                showToast(R.string.docjobs_station_date_order);
                return false;
            }
            currentStartTime = date;
            startDateView.setContentText(date);
        } else {
            if (date.compareTo(currentStartTime) < 0) {
                showToast(R.string.docjobs_station_date_order);
                return false;
            }
            endDateView.setContentText(date);
        }
        return true;
    }

    private static final String DATE_FORMAT = "yyyy-MM-dd";

    /** Opens the start (or end) date dialog, ranging from the default start date to today. */
    void showDateDialog(boolean start) {
        // Both dialogs get the same range, from the default start date to now; it is computed on
        // each call but used only when a dialog is first created.
        long from = Handler_Time.getInstance(StationContants.BUNDLE_DATA_START_DATE_VALUE).getTimeInMillis();
        long to = System.currentTimeMillis();
        if (start) {
            // Each dialog is built once and reused on later opens.
            if (startDateDialog == null) {
                startDateDialog = new DateDialog(this, getString(R.string.docjobs_station_start_date), from, to, this);
            }
            // currentDateDialog is set before show so the result callback knows which row to
            // update.
            currentDateDialog = startDateDialog;
        } else {
            if (endDateDialog == null) {
                endDateDialog = new DateDialog(this, getString(R.string.docjobs_station_end_date), from, to, this);
            }
            currentDateDialog = endDateDialog;
        }
        currentDateDialog.show();
    }

    // 以下 access 方法供同包的监听类访问私有成员
    static boolean access$000(StationQueryEimgActivity activity) {
        return activity.eimgTypeAll;
    }

    static void access$100(StationQueryEimgActivity activity, boolean selectAll) {
        activity.setAllEimgType(selectAll);
    }

    static void access$200(StationQueryEimgActivity activity) {
        activity.submitQueryInfo();
    }

    static List<String> access$300(StationQueryEimgActivity activity) {
        // Returns the list itself, so the item listener's contains check sees the current
        // selection.
        return activity.eimgCache;
    }

    static void access$400(StationQueryEimgActivity activity, String name) {
        activity.removeEimgType(name);
    }

    static void access$500(StationQueryEimgActivity activity, String name) {
        activity.saveEimgType(name);
    }

    @Override
    protected void onDestroy() {
        // Only the dialog opened last is checked and dismissed before the activity is destroyed.
        if (currentDateDialog != null && currentDateDialog.isShowing()) {
            currentDateDialog.dismiss();
        }
        super.onDestroy();
    }
}
