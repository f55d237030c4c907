/*
 * Shows one consultation's detail and lets the user take the consultation. initLayout reads the
 * id, type and patient name from the intent, titles the toolbar, wires the action button and
 * requests the detail. The detail reply stores consData and calls setViewData, which fills in the
 * complaint text, a grid of pictures and the doctor's words. Tapping the button sends the receive
 * request, and its reply opens the chat room. The listener classes reach private members through
 * the static access$ methods.
 */
package com.wellebex.patient.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.bridge.activity.a1.ImageZoomActivity;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.core.util.Handler_Image;
import com.wellebex.netbus.a1.request.ConsultationRequestManager;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.netbus.a1.response.consult.ConsulationDetailRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

import java.util.List;

/**
 * 功能描述：医嘱
 */
public class PatientReadmeActivity extends WellebexBaseActivity implements IUserStatusListener {

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private LinearLayout readmeDocWrodsLayout;
    @InjectView
    private TextView readmeTextView;
    @InjectView
    private LinearLayout readmeImageLayout;
    @InjectView
    private TextView readmeImageTitle;
    @InjectView
    private TextView readmeDoWorkBtn;
    @InjectView
    private TextView readmeDocWrodsText;


    /**
     * Pictures per row in createImageView, and also the divisor of the screen width that gives
     * each picture's height.
     */
    private int column = 4;

    /**
     * Parsed in getBundleData and sent with both the detail request and the receive request.
     */
    private long consId;

    private String consType;
    private String patName;

    /**
     * The latest detail reply; null until the detail request succeeds, and reset to null by an
     * empty reply.
     */
    private ConsulationDetailRes consData;

    // 方法体由热修复框架在类加载时绑定
    static {
        fixHelper.fixfunc(new int[]{9996, 9997, 9998, 9999, 10000, 10001, 10002, 10003, 10004, 10005, 10006, 10007});
    }

    // 供热修复后的内部类访问私有成员
    static void access$000(PatientReadmeActivity activity) {
        activity.receiveTreatHttps();
    }

    static long access$100(PatientReadmeActivity activity) {
        return activity.consId;
    }

    static void access$1000(PatientReadmeActivity activity) {
        activity.getAdviceDetailHttp();
    }

    /**
     * This and access$400 and access$700 hand the base class's view-status constants to the reply
     * handlers.
     */
    static int access$1100() {
        return FAIL_VIEW;
    }

    static View access$1200(PatientReadmeActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    static ConsulationDetailRes access$200(PatientReadmeActivity activity) {
        return activity.consData;
    }

    static ConsulationDetailRes access$202(PatientReadmeActivity activity, ConsulationDetailRes data) {
        activity.consData = data;
        return data;
    }

    static void access$300(PatientReadmeActivity activity) {
        activity.endProgress();
    }

    static int access$400() {
        return SUCCESS_VIEW;
    }

    static View access$500(PatientReadmeActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    static void access$600(PatientReadmeActivity activity) {
        activity.setViewData();
    }

    static int access$700() {
        return EMPTY_VIEW;
    }

    static View access$800(PatientReadmeActivity activity, int status) {
        return activity.setViewByStatus(status);
    }

    static void access$900(PatientReadmeActivity activity) {
        activity.endProgress();
    }

    @Override
    protected void initLayout() {
        // getBundleData must run first, because initViewData reads patName and getAdviceDetailHttp
        // reads consId and consType.
        getBundleData();
        initViewData();
        initViewListener();
        getAdviceDetailHttp();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_patient_activity_readme;
    }


    private void getBundleData() {
        // the consultation list passes the id as text, as it does to the chat
        consId = Long.parseLong(getIntent().getStringExtra(BundleDataContants.BUNDLE_DATA_CONS_ID));
        consType = getIntent().getStringExtra(BundleDataContants.BUNDLE_DATA_CONS_TYPE);
        patName = getIntent().getStringExtra(BundleDataContants.BUNDLE_DATA_PAT_NAME);
    }

    private void initViewListener() {
        readmeDoWorkBtn.setOnClickListener(new PatientReadmeActivity$1(this));
    }

    private void initViewData() {
        wellebexToolBar.setTitle(patName);
    }

    /**
     * One instance per picture; it remembers that picture's URL and opens ImageZoomActivity with
     * it.
     */
    private class NaviItemOnClickListener extends OnClickEffectiveListener {
        private String picUrl;

        static {
            fixHelper.fixfunc(new int[]{4123, 1});
        }

        public NaviItemOnClickListener(String picUrl){
            this.picUrl = picUrl;
        }

        @Override
        public void onClickEffective(View v) {
            Intent intent = new Intent(PatientReadmeActivity.this, ImageZoomActivity.class);
            intent.putExtra(BundleDataContants.BUNDLE_DATA_IMAGE_URL, picUrl);
            startActivity(intent);
        }
    }

    private void setViewData() {
        // Only called by the detail reply after it has checked that consData is not null.
        readmeTextView.setText(consData.getChiefComplaint());
        List<String> pics = consData.getPics();
        // A null or empty picture list hides both the picture title and the grid.
        boolean hasPics = pics != null && !pics.isEmpty();
        readmeImageTitle.setVisibility(hasPics ? View.VISIBLE : View.GONE);
        readmeImageLayout.setVisibility(hasPics ? View.VISIBLE : View.GONE);
        if (hasPics) {
            createImageView(pics);
        }
        readmeDocWrodsText.setText(consData.getDocWords());
        // The words block is hidden when getDocWords is null or empty; setText above still runs
        // with that value.
        readmeDocWrodsLayout.setVisibility(consData.getDocWords() == null || consData.getDocWords().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /** The pictures in rows of column, each square; a tap shows it zoomed. */
    private void createImageView(List<String> imageList) {
        // Clears rows built by an earlier successful reply, so a retry does not duplicate the
        // pictures.
        readmeImageLayout.removeAllViews();
        // Example: with a screen width of 1080 px and 4 columns, each picture is 270 px high; its
        // width comes from weight 1 out of the row's weight sum of 4.
        int side = getResources().getDisplayMetrics().widthPixels / column;
        LinearLayout row = null;
        for (int i = 0; i < imageList.size(); i++) {
            // A new row starts at indexes 0, 4, 8 and so on; 6 pictures make two rows, the second
            // holding 2 pictures.
            if (i % column == 0) {
                row = new LinearLayout(this);
                // Fixing the weight sum at column keeps a short last row's pictures at a quarter
                // width instead of stretching them.
                row.setWeightSum(column);
                readmeImageLayout.addView(row);
            }
            ImageView image = new ImageView(this);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Handler_Image.bindImage(image, imageList.get(i), Handler_Image.getImageOptions(R.drawable.wellebex_image_default_pic));
            image.setOnClickListener(new NaviItemOnClickListener(imageList.get(i)));
            row.addView(image, new LinearLayout.LayoutParams(0, side, 1));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void getAdviceDetailHttp() {
        // The reply handlers end this progress on both success and failure.
        startProgress();
        ConsultationRequestManager.getConsultDetailRes(this, consId, consType, new PatientReadmeActivity$3(this));
    }

    private void receiveTreatHttps() {
        startProgress();
        // Uses the same id and type as the detail request; on success the reply moves to the chat
        // room.
        ConsultationRequestManager.receiveConsult(this, consId, consType, new PatientReadmeActivity$2(this));
    }

    @Override
    public void onUserLogout() {
        toLoginJumpIntent();
        finish();
    }

    @Override
    public void onUserLogin() {
    }
}
