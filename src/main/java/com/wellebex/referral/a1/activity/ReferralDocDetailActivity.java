/*
 * Shows one doctor's detail page. The doctor id, name and bottom-bar flag come from the launching
 * intent, and the detail is then requested from the server. The response fills the header, the
 * hospital and department line, the skills, the avatar and, when the bottom bar is shown, the
 * paid-opinion price and the group-consult button. The "more" toolbar button stays disabled until
 * a response arrives, and the view click listener ignores taps while docData is null, so referral
 * and group consult only start after a successful load. Login triggers a new fetch and logout
 * jumps to login.
 */
package com.wellebex.referral.a1.activity;

import android.content.Intent;
import android.os.Build;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.bridge.contants.BundleDataContants;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.entity.PopMenuEntity;
import com.wellebex.bridge.view.PopMenuSpinner;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.core.util.ComponentUtil;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.request.AddressBooksRequestManager;
import com.wellebex.netbus.a1.response.referral.ReferralDocDetailRes;
import com.wellebex.netbus.a1.response.referral.ReferralDocRes;
import com.wellebex.netbus.a1.response.referral.ReferralTransfer;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.ui.roundImageView.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 医生详情页面
 */
public class ReferralDocDetailActivity extends WellebexBaseActivity implements IUserStatusListener {
    /**
     * Built in initViewData and used by successOperation for the avatar, so initViewData has to
     * run before the first response is handled.
     */
    private DisplayImageOptions imageOption;
    /**
     * Defaults to true and is overwritten from the intent extra, which also defaults to true, so
     * only an explicit false hides the bottom bar.
     */
    private boolean showBottom = true;
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private LinearLayout docDetailBottomLayout;
    @InjectView
    private RoundedImageView docRoundImageHead;
    @InjectView
    private TextView docNameText;
    @InjectView
    private TextView docMedlevelText;
    @InjectView
    private TextView docAuthIconText;
    @InjectView
    private TextView docSectName;
    @InjectView
    private TextView docHosName;
    @InjectView
    private LinearLayout docLlIntroductionMore;
    @InjectView
    private TextView docTvSkill;
    @InjectView
    private TextView docTvIntroduction;
    @InjectView
    private LinearLayout docLlInitiateReferral;
    @InjectView
    private LinearLayout docGroupConsultLayout;
    @InjectView
    private TextView groupConsultInText;
    @InjectView
    private TextView referralInText;//转诊权益费
    @InjectView
    private RelativeLayout referralOpinionPriceLayout;//专家意见价格栏
    @InjectView
    private TextView referralOpinionPriceText;// 专家意见的价格
    @InjectView
    private FrameLayout doctorDetailGroupView;

    /**
     * Zero when the extra is missing; getIntentData rejects any value of zero or less, so the page
     * then makes no request.
     */
    private Long docId;// 医生的id
    /**
     * May be null from the intent; successOperation replaces a null or empty name with the name
     * from the server.
     */
    private String docName;// 医生的name
    /**
     * Null until a successful response; the click listener and both start methods rely on it being
     * set.
     */
    private ReferralDocDetailRes docData;
    /**
     * While true, successOperation hides the group-consult button even when the doctor has consult
     * enabled.
     */
    private boolean isGroupConsultStart;
    /**
     * Disabled in initViewData and enabled only in successOperation, so the popup menu cannot open
     * before data is loaded.
     */
    private ActionMenuItemView menuBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.a1_referral_activity_doc_detail;
    }

    @Override
    public void onUserLogin() {
        // Re-requests the detail so the page reflects the newly logged-in user.
        getDocDetailHttp();
    }

    @Override
    public void onUserLogout() {
        toLoginJumpIntent();
    }

    @Override
    protected void initLayout() {
        //获取intent传的数据
        if (!getIntentData()) {
            // With no valid doctor id the method returns before the toolbar menu, the listeners
            // and the request are set up.
            return;
        }
        // Runs before the request so that imageOption and menuBtn exist when the response is
        // handled.
        initViewData();
        getDocDetailHttp();
    }

    private void initViewData() {
        wellebexToolBar.inflateMenu(R.menu.a1_doc_detail_menu);
        // The cast assumes the inflated "more" item is laid out as an action item view in the
        // toolbar.
        menuBtn = (ActionMenuItemView) findViewById(R.id.a1_more_item);
        menuBtn.setEnabled(false);
        wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
        // Without the bottom bar, the referral and group-consult buttons get no listener, so only
        // the introduction link stays clickable.
        if (showBottom) {
            docDetailBottomLayout.setVisibility(View.VISIBLE);
            doctorDetailGroupView.setVisibility(View.VISIBLE);
            docGroupConsultLayout.setOnClickListener(viewClickListener);
            docLlInitiateReferral.setOnClickListener(viewClickListener);
            docLlIntroductionMore.setOnClickListener(viewClickListener);
        } else {
            docDetailBottomLayout.setVisibility(View.GONE);
            doctorDetailGroupView.setVisibility(View.GONE);
            docLlIntroductionMore.setOnClickListener(viewClickListener);
        }
        // The same default head image is used while loading, on failure and for an empty URI, with
        // both memory and disk caching.
        imageOption = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).showImageForEmptyUri(R.drawable.a1_referral_default_person_small).
                showImageOnFail(R.drawable.a1_referral_default_person_small).showImageOnLoading(R.drawable.a1_referral_default_person_small).build();
        // Shows the intent name at once; successOperation sets the title again once the server
        // name is known.
        wellebexToolBar.setTitle(docName);
    }

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.a1_home_item:
                    // Opens the main screen with tab argument 2 and every optional part hidden.
                    RouteManager.openMain(getActContext(), 2, RouteManager.HIDE_ALL);
                    break;
                case R.id.a1_more_item:
                    // On API 21 and above the popup is placed over doctorDetailGroupView; below
                    // that it is anchored to menuBtn.
                    showMenuPopupWindow(doctorDetailGroupView, menuBtn, 0, 0);
                    break;
                default:
                    break;
            }
            return true;
        }
    };


    private OnClickEffectiveListener viewClickListener = new OnClickEffectiveListener() {
        @Override
        public void onClickEffective(View v) {

            // Taps before a successful load are ignored, so the intents and transfers below never
            // see a null docData.
            if (docData == null) {

                return;
            }
            if (v == docLlIntroductionMore) {
                // The description page receives the name and resume from the server response, not
                // from the intent.
                Intent introducationIntent = new Intent(ReferralDocDetailActivity.this, com.wellebex.referral.a1.activity.ReferralDocDescriptionActivity.class);
                introducationIntent.putExtra(BundleDataContants.BUNDLE_DATA_DOCTOR_NAME, docData.getDocName());
                introducationIntent.putExtra(Constant.INTENT_DOC_INTRODUCTION, docData.getResume());
                startActivity(introducationIntent);
            } else if (v == docLlInitiateReferral) {
                startReferral();
            } else if (v == docGroupConsultLayout) {
                startGroupConsult();
            }
        }
    };

    /**
     * Builds the entries in a fixed order: appointment list, home page, messages, history and
     * change login. The message and change-login entries are added only when a user is logged in,
     * giving 5 entries when logged in and 3 otherwise.
     */
    private void showMenuPopupWindow(ViewGroup parent, View v, int anchorX, int anchorY) {

        List<PopMenuEntity> menuList = new ArrayList<PopMenuEntity>();

        menuList.add(setMenuItem(PopMenuSpinner.ITEM_APPOINTMENT_LIST, R.string.a1_pop_menu_appointment_list));
        menuList.add(setMenuItem(PopMenuSpinner.ITEM_HOME_PAGE, R.string.a1_pop_menu_home_page));
        if (WellebexUserManager.getInstance().isLogin())
            menuList.add(setMenuItem(PopMenuSpinner.ITEM_MSG, R.string.d1_main_menu_msg));
        menuList.add(setMenuItem(PopMenuSpinner.ITEM_HISTORY, R.string.h5_pop_menu_history));
        if (WellebexUserManager.getInstance().isLogin())
            menuList.add(setMenuItem(PopMenuSpinner.ITEM_CHANGE_LOGIN, R.string.a1_pop_menu_change_login));

        if (menuList != null && menuList.size() > 0) {
            // Each selection routes to its screen, and every case except change login also records
            // a tracking event.
            PopMenuSpinner menuSpinner = new PopMenuSpinner(this, menuList, new PopMenuSpinner.OnPopMenuItemSelectListener() {
                @Override
                public void onPopMenuItemSelect(PopMenuEntity item) {
                    switch (item.getItemId()) {

                        case PopMenuSpinner.ITEM_MSG:
                            RouteManager.openMessageTab(ReferralDocDetailActivity.this);
                            B1BuryPointImpl.getInstance().getMessagePointer().eventWithMessageListMainContent_float(null);
                            break;
                        case PopMenuSpinner.ITEM_APPOINTMENT_LIST:
                            RouteManager.openAppointmentList(ReferralDocDetailActivity.this);
                            B1BuryPointImpl.getInstance().getReferralPointer().eventWithReferralList(null);
                            break;
                        case PopMenuSpinner.ITEM_HISTORY:
                            RouteManager.openDialogue(ReferralDocDetailActivity.this);
                            B1BuryPointImpl.getInstance().getReferralPointer().eventWithReferralList(null);
                            break;
                        case PopMenuSpinner.ITEM_CHANGE_LOGIN:
                            RouteManager.openChangeLogin(ReferralDocDetailActivity.this, true);
                            break;
                        case PopMenuSpinner.ITEM_HOME_PAGE:
                            RouteManager.openMain(getActContext(), 2, RouteManager.HIDE_ALL);
                            B1BuryPointImpl.getInstance().getReferralPointer().eventWithReferralList(null);
                            break;
                        default:
                            break;
                    }
                }
            });

            // The popup width is fixed to the dimension resource rather than measured from its
            // content.
            menuSpinner.setWidth(getResources().getDimensionPixelSize(R.dimen.a1_spinner_pmw_width), MeasureSpec.EXACTLY);
            menuSpinner.backgroundColor = getResources().getColor(android.R.color.white);
            menuSpinner.showHoverDivider = true;

//------------------造影出来的动画
            if (Build.VERSION.SDK_INT >= 21) {
                // On API 21 and above the popup overlaps its anchor and uses the top-right
                // animation at offset 0,0 in parent. Older versions anchor it to v with the given
                // padding, which is 0,0 from the toolbar listener.
                menuSpinner.setOverlapAnchor(true);
                menuSpinner.setAnimationStyle(R.style.pop_animation_show_top_right);
                menuSpinner.show(parent, 0, 0);

            } else {
                menuSpinner.setAnchorPadding(anchorX, anchorY);
                menuSpinner.show(v, Gravity.START, PopMenuSpinner.ITEM_SELECT_VIEW, Gravity.CENTER_HORIZONTAL);

            }
        }
    }

    /**
     * staticId is the value onPopMenuItemSelect switches on; the label comes from
     * WellebexResourceManager by resource id.
     */
    private PopMenuEntity setMenuItem(int staticId, int i18resId) {
        // The label is resolved with getString when the popup is built, so it follows the current
        // locale.
        PopMenuEntity item = new PopMenuEntity();
        item.setItemId(staticId);
        item.setItemStr(ReferralDocDetailActivity.this.getString(
                i18resId));
        return item;
    }


    /**
     * 获取医生的intent传的数据
     */
    @SuppressWarnings("unused")
    public boolean getIntentData() {

        if (getIntent() != null) {
            // A missing extra yields 0, which the check below turns into a false result.
            docId = getIntent().getLongExtra(BundleDataContants.BUNDLE_DATA_DOCTOR_ID, 0);
            docName = getIntent().getStringExtra(BundleDataContants.BUNDLE_DATA_DOCTOR_NAME);
            showBottom = getIntent().getBooleanExtra(BundleDataContants.BUNDLE_DATA_SHOW_BOTTOM, true);
            if (docId <= 0) {

                return false;
            }
            return true;

        } else {
            return false;
        }
    }

    public void getDocDetailHttp() {

        // A success with a null body shows the empty view. A failure shows a toast and the fail
        // view, whose click runs this method again, so each retry issues a fresh request.
        AddressBooksRequestManager.getDocDetailRes(this, docId, new IHttpRequestListener<ReferralDocDetailRes>() {
            @Override
            public void onSuccess(ReferralDocDetailRes referralDocDetailRes, List<ReferralDocDetailRes> list, String message) {
                docData = referralDocDetailRes;
                // The progress indicator is ended before switching the view state on both paths.
                endProgress();
                if (docData != null) {
                    setViewByStatus(SUCCESS_VIEW);
                    successOperation(docData);
                } else {
                    setViewByStatus(EMPTY_VIEW);
                }
            }

            @Override
            public void onFail(String errorNo, String errorInfo) {
                endProgress();
                showToast("获取详情失败，请稍后再试");
                // 点击失败页面重新加载
                setViewByStatus(FAIL_VIEW).setOnClickListener(new OnClickEffectiveListener() {
                    @Override
                    public void onClickEffective(View v) {
                        getDocDetailHttp();
                    }
                });
            }
        });
    }

    private void successOperation(ReferralDocDetailRes docData) {

        if (docData == null) {

            return;
        }
        //首先还是赋值界面
        if (docName == null || docName.isEmpty()) {
            docName = docData.getDocName();
        }


        wellebexToolBar.setTitle(docName);

        // The resource decides the order of the combined line: "0" gives "Hospital | Department",
        // and any other value gives "Department | Hospital".
        String hosFirst = getString(R.string.a1_referral_doc_name_hosname);
        String optionStr;

        if (hosFirst.equals("0")) {
            optionStr = docData.getHosName() + " | " + docData.getSectName();
        } else {
            optionStr = docData.getSectName() + " | " + docData.getHosName();
        }
        docNameText.setText(docName);

        docMedlevelText.setText(docData.getDocMidiLevel());
        // The level text is set but kept invisible, so it still takes its space in the layout; the
        // auth icon is removed entirely.
        docMedlevelText.setVisibility(View.INVISIBLE);
        docAuthIconText.setVisibility(View.GONE);
        docSectName.setText(optionStr);
        docHosName.setText(docData.getHosName());
        docTvIntroduction.setText(docData.getGoodAtLabels());
        //获取图片路径
        if (!docData.getHeadPhoto().equalsIgnoreCase(docRoundImageHead.getTag() + "")) {
            docRoundImageHead.setTag(docData.getHeadPhoto());
            ImageLoader.getInstance().displayImage(docData.getHeadPhoto(), docRoundImageHead, imageOption);
        }
        menuBtn.setEnabled(true);

        findViewById(R.id.a1_doc_detail_initiate_referral).setEnabled(true);
        if (showBottom) {
            //是否开启问专家，专家意见价格
            findViewById(R.id.a1_doc_detail_group_consult).setEnabled(true);
            // The price row shows only when opinions are enabled and the fee is positive. For
            // example, 2 free questions and a fee of 50 gives the green "free for related cases, 2
            // left, others 50 yuan" text, while 0 free gives the orange "about 50 yuan".
            if (docData.isOpinionEnable() && docData.getServiceFee() > 0) {
                if (docData.getFreeQuesSum() > 0) {
                    // 有剩余免费数量
                    String str = "<font color='#06c1ae'>" + "相关病例免费问（剩余" + docData.getFreeQuesSum() + "次）" + "</font>" + "<font color='#16b7a8'>" + "，其它" + docData.getServiceFee() + "元" + "</font>";
                    referralOpinionPriceText.setText(Html.fromHtml(str));
                } else {
                    // 没有剩余免费数量
                    String str = "<font color='#ff7200'>" + "约" + docData.getServiceFee() + "元" + "</font>";
                    referralOpinionPriceText.setText(Html.fromHtml(str));
                }
                referralOpinionPriceLayout.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the row's height, so the layout below does not
                // shift.
                referralOpinionPriceLayout.setVisibility(View.INVISIBLE);
            }

            // Comparing with Integer.valueOf(1).equals treats a null consult flag as off without
            // unboxing it. When consult is on, the referral button gets a 140dp base width with
            // weight 1 and shares the row with the consult button.
            if (Integer.valueOf(1).equals(docData.getEnableConsult()) && !isGroupConsultStart) {

                //Button.SetWidth默认参数为单位px，我们需要在运行中动态设置组件的宽度，转化公式为dips = pixs / density
                docLlInitiateReferral.setLayoutParams(new LinearLayout.LayoutParams(ComponentUtil.dip2px(this, 140), LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
                docGroupConsultLayout.setVisibility(View.VISIBLE);
            } else {

                // Otherwise the existing params are widened to match parent, and the consult
                // button is removed so referral fills the row.
                LinearLayout.LayoutParams linerParams = (LinearLayout.LayoutParams) docLlInitiateReferral.getLayoutParams();
                if (linerParams != null)
                    linerParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
                docLlInitiateReferral.setLayoutParams(linerParams);
                docGroupConsultLayout.setVisibility(View.GONE);
            }


            docNameText.setText(docName);
            // Shows how many ask-while-diagnosing uses remain, taken from the server response.
            groupConsultInText.setText("（剩余" + docData.getTimes() + "次边问边诊）");
        }
    }


    /**
     * 发起转诊
     */
    private void startReferral() {
        // Builds an expert referral to this single doctor with one-element id and name arrays.
        // isOpenDoc becomes 1 only when the consult flag equals 1.
        ReferralTransfer referralTransfer = new ReferralTransfer();
        referralTransfer.setSectType(ReferralDataUtil.TYPE_EXPERT);
        referralTransfer.setToDocId(new Long[]{docId});
        referralTransfer.setToDocName(new String[]{docName});
        referralTransfer.setToHosName(docData.getHosName());
        referralTransfer.setIsOpenDoc(Integer.valueOf(1).equals(docData.getEnableConsult()) ? 1 : 0);
         referralTransfer.setTemplateId( docData.getTemplateId());
        ReferralTransfer.sendReferral(this, referralTransfer, true, docData);
    }

    /**
     * 开启分组会诊
     */
    private void startGroupConsult() {
        // Builds an expert-group consult whose doctor list holds only this doctor. The name is
        // taken from the server response rather than from the possibly intent-supplied docName.
        ReferralTransfer referralTransfer = new ReferralTransfer();
        referralTransfer.setSectType(ReferralDataUtil.TYPE_EXPERT_GROUP);
        referralTransfer.setToSectName("问专家");
        referralTransfer.setTemplateId( docData.getTemplateId());
        List<ReferralDocRes> docList = new ArrayList<>();
        ReferralDocRes docRes = new ReferralDocRes();
        docRes.setDocId(docId);
        docRes.setDocPht(docData.getHeadPhoto());
        docRes.setBusyReminder(docData.getBusyReminder());
        docRes.setDocName(docData.getDocName());
        docList.add(docRes);
        referralTransfer.setDocList(docList);
        ReferralTransfer.sendGroupConsult(this, referralTransfer, true, docData);
    }


    /**
     * Only delegates to the superclass; this activity removes no listeners itself.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


}
