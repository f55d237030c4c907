/*
 * Shows a doctor's identity-audit record as a read-only form whose title and buttons depend on the
 * audit state passed in the launching intent. initLayout injects the views, then initViewData
 * reads the STATE extra into titleShowCode, lays out the title and buttons from it, and posts the
 * first identity request. A non-null response is copied into the fields and text views and
 * triggers a second request of the same type, whose listener copies again and then loads the head
 * image; a null first response loads the head image straight away. needGetIdentityInfo is raised
 * by a licence-upload result and written to shared preferences in onDestroy.
 */
package com.wellebex.user.a1.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.bridge.view.CustomDetailInfoView;
import com.wellebex.core.listener.OnClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.identity.DocIdentityInfoRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.ui.edittext.CustomEditText;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import com.wellebex.ui.roundImageView.RoundedImageView;
import com.wellebex.user.a1.event.UserUploadLicenceEvent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

import org.json.JSONArray;

/**
 * 用户跳转到审核的界面
 * 
 */
public class UserIdentityAuditActivity extends WellebexBaseActivity implements IUserStatusListener {
    @InjectView
    private RoundedImageView userRoundImageHead; //头像
    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private View userHeadLayout;
    @InjectView
    private TextView userHeadHint;
    @InjectView
    private CustomEditText userNameEditText; // 真实姓名
    @InjectView
    private CustomEditText secAreaCodeEditText; // 座机 区号
    @InjectView
    private CustomEditText secAreaPhoneEditText; // 座机 号码 
    @InjectView
    private CustomDetailInfoView userWorkPointView; // 执业点
    @InjectView
    private CustomDetailInfoView userSectionView; // 科室（二级或三级）
    @InjectView
    private CustomDetailInfoView userMedLevelView; // 等级
    @InjectView
    private EditText userSummaryEditText; // 简介
    @InjectView
    private CustomDetailInfoView userGoodAtView; // 擅长
    @InjectView
    private TextView userUploadLicenceText; //上传证件
    @InjectView
    private TextView userNextStepText; //下一步
    @InjectView
    private TextView userAuditText; //审核不通过
    /**
     * Passed unchanged to ImageLoader as the image URI by displayHeadImage; when it is blank the
     * bundled default head drawable is set instead.
     */
    private String headPhotoBase64; //头像
    private String userHeadLocalPath; //头像路径
    private int titleShowCode = -1; //0 表示是审核通过  1 表示是审核不通过  -1 表示正在审核中
    /**
     * Once set to true in this instance it stays true; otherwise onDestroy falls back to the value
     * already stored in preferences.
     */
    private boolean needGetIdentityInfo; // 是否需要重新获取身份信息，当从上传证件页面返回到该页面的时候，需要重新获取服务器身份信息
    private boolean isIdentitySuccess = true; //是否审核通过

    private JSONArray goodAtList; // 擅长
    /**
     * checkMustViewData treats a null or empty list as a missing required 擅长 entry, so at least
     * one element is needed for the form to count as complete.
     */
    private List<String> goodAtStrList;

    private String docName; // 医生姓名
    private String secName; // 科室（二级科室名称或者三级科室名称）
    private String mediLevelName; //职称
    private String phoneAreaNo; // 区号
    private String phoneNo;     // 座机号码
    private String resume;      // 简介
    private long consSectParentId; // 父科室编码
    private long consSectChildId;  // 子科室编码
    private long hosId;   //执业点id
    private String hosName; // 执业点名称
    private int summaryLen; // 简介长度
    /**
     * Written only by onEventMainThread, and only with a nonzero ac_id, so it holds the last
     * nonzero value received.
     */
    private long acId; // 审核ID
    private DisplayImageOptions imageOption;

    /**
     * setContentViewAndInjectViews runs before any other setup because initViewData and
     * initViewListener both use the injected view fields straight away.
     */
    @Override
    protected void initLayout() {
        setContentViewAndInjectViews(getLayoutId());
        // initViewData replaces this text only in the approved state; the rejected and pending
        // states leave this title on the toolbar.
        wellebexToolBar.setTitle("审核中");
        initViewData();
        initViewListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_identity_audit_activity;
    }

    private void initViewListener() {
        // Each touch target gets its own listener instance; the touch listener only swaps pressed
        // and released backgrounds and returns false, so the click listeners set below still
        // receive the tap.
        userRoundImageHead.setOnTouchListener(new UserIdentityAuditTouchListener(this));
        userHeadLayout.setOnTouchListener(new UserIdentityAuditTouchListener(this));
        userUploadLicenceText.setOnTouchListener(new UserIdentityAuditTouchListener(this));
        userNextStepText.setOnTouchListener(new UserIdentityAuditTouchListener(this));
        userAuditText.setOnTouchListener(new UserIdentityAuditTouchListener(this));

        // Attaching a click listener makes a view clickable, which is why the read-only block
        // below turns clickability off only after these calls; reversing the order would let the
        // head layout open its action again.
        userUploadLicenceText.setOnClickListener(new UserIdentityAuditClickListener1(this));
        userHeadLayout.setOnClickListener(new UserIdentityAuditClickListener2(this));
        userNextStepText.setOnClickListener(new UserIdentityAuditClickListener3(this));
        userAuditText.setOnClickListener(new UserIdentityAuditClickListener4(this));

        //控制审核页的信息不可修改
        userHeadLayout.setClickable(false);
        userNameEditText.setDoNotEdit(false);
        userWorkPointView.setClickable(false);
        userSectionView.setClickable(false);
        userMedLevelView.setClickable(false);
        userGoodAtView.setClickable(false);
        // Without focus the summary box cannot be typed into, while its text can still be set from
        // the server response.
        userSummaryEditText.setFocusable(false);
        userSummaryEditText.setOnTouchListener(null);
        secAreaCodeEditText.setDoNotEdit(false);
        secAreaPhoneEditText.setDoNotEdit(false);
    }

    private void initViewData() {
        // Must run first because it sets titleShowCode, which the branch below reads; it also
        // posts the identity request when extras are present.
        getBundleData();
        imageOption = getImageOptions();
        // 控制标题栏显示内容
        if (titleShowCode == 0) {
            // State code 0 means the audit passed: the upload and audit buttons are hidden and the
            // main button reads 完成.
            wellebexToolBar.setTitle("审核通过");
            userUploadLicenceText.setVisibility(View.GONE);
            userAuditText.setVisibility(View.GONE);
            userNextStepText.setText("完成");
        } else if (titleShowCode == 1) {
            // Code 1 means the audit was rejected: only this state makes the upload button
            // visible, and the main button reads 重新申请.
            wellebexToolBar.setTitle("审核中");
            setTitle("审核不通过");
            userAuditText.setVisibility(View.GONE);
            userUploadLicenceText.setVisibility(View.VISIBLE);
            userNextStepText.setText("重新申请");
        } else {
            // Code -1 covers the pending state and also the case with no extras at all; both extra
            // buttons are hidden.
            userAuditText.setVisibility(View.GONE);
            userUploadLicenceText.setVisibility(View.GONE);
            userNextStepText.setText("完成");
        }
        setBackcolorAndInformStatusBar(R.color.wellebex_blue, true);
        // 说明是必填项，不填不能提交
        BaseUtil.setIntroductionStrSpan(this, userSectionView.getTitleView(), true, "科室");
        BaseUtil.setIntroductionStrSpan(this, userMedLevelView.getTitleView(), true, "职称");
        BaseUtil.setIntroductionStrSpan(this, userGoodAtView.getTitleView(), true, "擅长");
        // 初始化真实姓名
        userNameEditText.setText("");
        userNameEditText.clearTextWatcher();
        userNameEditText.setTextWatcher(new UserIdentityAuditTextWatcher(this));
        userNameEditText.setEditHint("真实姓名");
        // The watcher is added before setText(""), so that reset already fires afterTextChanged
        // with empty text and disables the next-step button; setDocIdentityInfo later enables it
        // only if the returned resume is non-empty.
        userSummaryEditText.addTextChangedListener(new UserIdentityAuditTextWatcher(this));
        userSummaryEditText.setText("");
        userSummaryEditText.setHint("本人所擅长的科目，病种的经验特长 ");

        secAreaCodeEditText.setText("");
        secAreaCodeEditText.setEditHint("区号");

        secAreaPhoneEditText.setText("");
        secAreaPhoneEditText.setEditHint("座机号码");
    }

    /**
     * 获取Bundle传递过来的参数
     */
    private void getBundleData() {
        // With no extras nothing below runs: titleShowCode stays -1 and no identity request is
        // sent, so the form keeps the empty texts set in initViewData.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            //对应到服务器的审核状态
            String state = bundle.getString(ReqConstants.STATE);
            // 审核通过需要展示审核信息
            if (BaseUtil.compareString(state, "1")) {
                // STATE "1" maps to titleShowCode 0, "0" maps to 1 and any other value to -1; for
                // example state "0" gives the rejected layout with the upload button and 重新申请.
                isIdentitySuccess = true;
                titleShowCode = 0;
                userGoodAtView.setClickable(false);
            } else if (BaseUtil.compareString(state, "0")) {
                isIdentitySuccess = false;
                titleShowCode = 1;
            } else {
                isIdentitySuccess = false;
                titleShowCode = -1;
            }
            // The request is posted for every state, so approved, rejected and pending audits all
            // fill the form from the server.
            setDocIdentityInfoHttp();
        }
    }

    @Override
    public void onUserLogin() {

    }

    @Override
    public void onUserLogout() {

    }

    /**
     * 头像显示
     */
    private void displayHeadImage() {
        // Called only from the HTTP listeners, after headPhotoBase64 has been set from a response
        // or, when the first response is null, left as it was.
        if (!BaseUtil.isBlank(headPhotoBase64)) {
            ImageLoader.getInstance().displayImage(headPhotoBase64, userRoundImageHead, imageOption,
                new UserIdentityAuditImageLoadingListener(this));
        } else {
            userRoundImageHead.setImageResource(R.drawable.wellebex_theme_default_user_head);
        }
    }

    /**
     * 将服务器返回的身份信息填充到界面
     */
    private void setDocIdentityInfo(DocIdentityInfoRes docIdentityInfoRes) {
        // Copies each response value into its field but puts only four of them on screen;
        // hospital, section, level and head photo are just stored here, and the head image is
        // drawn later by displayHeadImage.
        headPhotoBase64 = docIdentityInfoRes.getHeadPhoto();
        docName = docIdentityInfoRes.getDocName();
        hosId = docIdentityInfoRes.getHosId();
        hosName = docIdentityInfoRes.getHosName();
        consSectParentId = docIdentityInfoRes.getConsSectParentId();
        consSectChildId = docIdentityInfoRes.getConsSectChildId();
        secName = docIdentityInfoRes.getSectName();
        mediLevelName = docIdentityInfoRes.getMediLevelName();
        phoneAreaNo = docIdentityInfoRes.getPhoneAreaNo();
        phoneNo = docIdentityInfoRes.getPhoneNo();
        resume = docIdentityInfoRes.getResume();
        userNameEditText.setText(docName);
        secAreaCodeEditText.setText(phoneAreaNo);
        secAreaPhoneEditText.setText(phoneNo);
        userSummaryEditText.setText(resume);
    }

    /**
     * 获取身份信息
     */
    private void setDocIdentityInfoHttp() {
        // First of the two requests; its listener chains into getDocIdentityInfoHttp only when the
        // response body is non-null.
        DocIdentityInfo req = new DocIdentityInfo(this, new UserIdentityAuditHttpListener1(this));
        req.post();
    }

    /**
     * 获取上次的填写情况
     */
    private void getDocIdentityInfoHttp() {
        // Second request, sent only after the first returned data; its listener loads the head
        // image even when this response body is null.
        DocIdentityInfo req = new DocIdentityInfo(this, new UserIdentityAuditHttpListener2(this));
        req.post();
    }

    /**
     * 检查是否已经完成必要项目的填写
     * 
     * @param isNecessarySuccess
     *            是否需要必须全部填写完整
     */
    private boolean checkMustViewData(boolean isNecessarySuccess) {
        // Strict mode only toggles the next-step button and always returns true; a blank name
        // disables the button without looking at the phone fields.
        if (isNecessarySuccess) {
            String afterText = userNameEditText.getText().toString();
            if (BaseUtil.isBlank(afterText)) {
                userNextStepText.setEnabled(false);
            } else {
                phoneAreaNo = secAreaCodeEditText.getText().toString();
                phoneNo = secAreaPhoneEditText.getText().toString();
                // The phone pair passes when both parts are blank or both are filled; area "010"
                // with an empty number fails, shows the toast and leaves the button state as it
                // was.
                if (((BaseUtil.isBlank(phoneAreaNo) && BaseUtil.isBlank(phoneNo)) || (BaseUtil.isNoStrBlank(phoneAreaNo, phoneNo)))) {
                    docName = afterText;
                    String nailIdentityLicenseUrl = SharePreferenceManager.getNailIdentityLicense(UserIdentityAuditActivity.this);
                    resume = userSummaryEditText.getText().toString();
                    boolean isHasGoodAt = goodAtStrList != null && goodAtStrList.size() >= 1;
                    // The button is enabled only when every listed value is non-blank, including
                    // the licence URL stored in shared preferences, and at least one good-at entry
                    // exists.
                    if (BaseUtil.isNoStrBlank(consSectChildId + "", consSectParentId + "", hosId + "", docName, mediLevelName, nailIdentityLicenseUrl)
                        && isHasGoodAt) {
                        userNextStepText.setEnabled(true);
                    } else {
                        userNextStepText.setEnabled(false);
                    }
                } else {
                    AppToast.makeText(UserIdentityAuditActivity.this, "请完整填写区号和座机号码！").show();
                }
            }
            return true;
        } else {
            // Lenient mode changes no view state and reports completeness only through its return
            // value; it checks secName where strict mode checks docName, and requires a trimmed
            // name of at least one character.
            String nailIdentityLicense = SharePreferenceManager.getNailIdentityLicense(this);
            phoneAreaNo = secAreaCodeEditText.getText().toString();
            phoneNo = secAreaPhoneEditText.getText().toString();
            if (((BaseUtil.isBlank(phoneAreaNo) && BaseUtil.isBlank(phoneNo)) || (BaseUtil.isNoStrBlank(phoneAreaNo, phoneNo)))) {
                boolean isHasGoodAt = goodAtStrList != null && goodAtStrList.size() >= 1;
                if (!BaseUtil.isNoStrBlank(consSectChildId + "", consSectParentId + "", hosId + "", secName, mediLevelName, nailIdentityLicense) || !isHasGoodAt
                    || BaseUtil.getTrimString(userNameEditText.getText().toString()).length() < 1) {
                    return false;
                }
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 获取ImageOption
     */
    private DisplayImageOptions getImageOptions() {
        // Empty URIs and failed loads both show the default head, images are cached in memory and
        // on disk, EXIF orientation is applied, and RGB_565 decodes at two bytes per pixel with no
        // alpha channel.
        return new DisplayImageOptions.Builder()
            .showImageForEmptyUri(R.drawable.wellebex_theme_default_user_head)
            .showImageOnFail(R.drawable.wellebex_theme_default_user_head)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .build();
    }

    @Override
    protected void backConfirmEvent() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A true flag from onActivityResult wins; otherwise the stored value is carried over.
        // Saving after clearAuthIdentityParams means the stored flag ends up holding this value.
        if (!needGetIdentityInfo) {
            needGetIdentityInfo = SharePreferenceManager.needGetIdentityInfo(this);
        }
        SharePreferenceManager.clearAuthIdentityParams(this);
        SharePreferenceManager.saveNeedGetIdentityInfo(this, needGetIdentityInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the licence-upload result code for this request code raises the flag; any other
        // result leaves it as it was.
        if (requestCode == HdsConstants.AuditRefuseIdentifyRequestCode && resultCode == HdsConstants.UserUploadLicenseResultCode) {
            needGetIdentityInfo = true;
        }
    }

    public void onEventMainThread(UserUploadLicenceEvent event) {
        // A null event or an ac_id of 0 is ignored, so acId keeps its last nonzero value.
        if (event != null && event.getAc_id() != 0) {
            acId = event.getAc_id();
        }
    }

    static class UserIdentityAuditClickListener1 extends OnClickEffectiveListener {

        final UserIdentityAuditActivity activity;

        UserIdentityAuditClickListener1(UserIdentityAuditActivity paramUserIdentityAuditActivity) {
            this.activity = paramUserIdentityAuditActivity;
        }

        @Override
        public void onClickEffective(View view) {
            // Opens the licence upload screen; initViewData makes this button visible only in the
            // rejected state.
            if (view.getId() == R.id.userUploadLicenceText) {
                activity.startActivity(UserUploadLicenceActivity.class);
            }
        }
    }

    static class UserIdentityAuditClickListener2 extends OnClickEffectiveListener {

        final UserIdentityAuditActivity activity;

        UserIdentityAuditClickListener2(UserIdentityAuditActivity paramUserIdentityAuditActivity) {
            this.activity = paramUserIdentityAuditActivity;
        }

        @Override
        public void onClickEffective(View view) {
            if (view.getId() == R.id.userHeadLayout) {
                WellebexPhotoUtil.getImgSelDialog(this.activity);
            }
        }
    }

    static class UserIdentityAuditClickListener3 extends OnClickEffectiveListener {

        final UserIdentityAuditActivity activity;

        UserIdentityAuditClickListener3(UserIdentityAuditActivity paramUserIdentityAuditActivity) {
            this.activity = paramUserIdentityAuditActivity;
        }

        @Override
        public void onClickEffective(View view) {
            // The main button closes the page in every state, whatever label initViewData gave it.
            if (view.getId() == R.id.userNextStepText) {
                activity.finish();
            }
        }
    }

    static class UserIdentityAuditClickListener4 extends OnClickEffectiveListener {

        final UserIdentityAuditActivity activity;

        UserIdentityAuditClickListener4(UserIdentityAuditActivity paramUserIdentityAuditActivity) {
            this.activity = paramUserIdentityAuditActivity;
        }

        @Override
        public void onClickEffective(View view) {
            if (view.getId() == R.id.userAuditText) {
                // Builds a two-button dialog, recolors its content text and attaches a callback
                // whose buttons both defer to the default ButtonCallback handling.
                MaterialDialog materialDialog = WellebexDialogFragment.getMaterialDialog(this.activity, "审核不通过提示", "您的审核未通过，确定现在就编辑么？", "现在就编辑", "稍后编辑");
                ((TextView) materialDialog.getCustomView().findViewById(R.id.dialog_content)).setTextColor(this.activity.getResources().getColor(R.drawable.wellebex_theme_is_not_digit));
                materialDialog.setCallback(new UserIdentityAuditButtonCallback(this.activity));
                materialDialog.show();
            }
        }
    }

    /**
     * Shared by the name and summary fields, so whichever changes last decides the button state:
     * any non-empty text, even spaces, enables it and empty text disables it.
     */
    static class UserIdentityAuditTextWatcher implements TextWatcher {

        final UserIdentityAuditActivity activity;

        UserIdentityAuditTextWatcher(UserIdentityAuditActivity paramUserIdentityAuditActivity) {
            this.activity = paramUserIdentityAuditActivity;
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (editable.length() != 0) {
                activity.userNextStepText.setEnabled(true);
            } else {
                activity.userNextStepText.setEnabled(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }
    }

    static class UserIdentityAuditTouchListener implements View.OnTouchListener {

        final UserIdentityAuditActivity activity;

        UserIdentityAuditTouchListener(UserIdentityAuditActivity paramUserIdentityAuditActivity) {
            this.activity = paramUserIdentityAuditActivity;
        }

        @Override
        public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
            // Gives pressed feedback by swapping backgrounds on down, tracking on move whether the
            // finger is still inside the view, and restoring on up; the final false leaves the
            // event for the click listeners.
            switch (paramMotionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    switch (paramView.getId()) {
                        case R.id.userRoundImageHead: {
                            activity.userHeadHint.setBackgroundColor(activity.getResources().getColor(R.drawable.wellebex_theme_gray));
                        }
                        case R.id.userHeadLayout: {
                            activity.userHeadHint.setBackgroundColor(activity.getResources().getColor(R.drawable.wellebex_theme_gray));
                            break;
                        }
                        case R.id.userUploadLicenceText: {
                            activity.userUploadLicenceText.setBackgroundResource(R.drawable.wellebex_main_red_shape);
                            break;
                        }
                        case R.id.userNextStepText: {
                            activity.userNextStepText.setBackgroundResource(R.drawable.wellebex_main_blue_shape);
                            break;
                        }
                        case R.id.userAuditText: {
                            activity.userAuditText.setBackgroundResource(R.drawable.wellebex_main_gray_shape);
                            break;
                        }
                    }
                }
                // Leaving the view's bounds shows the released background and coming back shows
                // the pressed one, so the look follows whether lifting the finger would count as a
                // tap.
                case MotionEvent.ACTION_MOVE: {
                    switch (paramView.getId()) {
                        case R.id.userRoundImageHead: {
                            if (BaseUtil.isPointInViewScope(paramMotionEvent.getRawX(), paramMotionEvent.getRawY(), paramView)) {
                                activity.userHeadHint.setBackgroundColor(activity.getResources().getColor(R.drawable.wellebex_theme_gray));
                            } else {
                                activity.userHeadHint.setBackgroundColor(activity.getResources().getColor(R.drawable.wellebex_theme_black_alpha));
                            }
                        }
                        case R.id.userHeadLayout: {
                            if (BaseUtil.isPointInViewScope(paramMotionEvent.getRawX(), paramMotionEvent.getRawY(), paramView)) {
                                activity.userHeadHint.setBackgroundColor(activity.getResources().getColor(R.drawable.wellebex_theme_gray));
                            } else {
                                activity.userHeadHint.setBackgroundColor(activity.getResources().getColor(R.drawable.wellebex_theme_black_alpha));
                            }
                            break;
                        }
                        case R.id.userUploadLicenceText: {
                            if (BaseUtil.isPointInViewScope(paramMotionEvent.getRawX(), paramMotionEvent.getRawY(), paramView)) {
                                activity.userUploadLicenceText.setBackgroundResource(R.drawable.wellebex_main_red_shape);
                            } else {
                                activity.userUploadLicenceText.setBackgroundResource(R.drawable.wellebex_main_blue_shape);
                            }
                            break;
                        }
                        case R.id.userNextStepText: {
                            if (BaseUtil.isPointInViewScope(paramMotionEvent.getRawX(), paramMotionEvent.getRawY(), paramView)) {
                                activity.userNextStepText.setBackgroundResource(R.drawable.wellebex_main_blue_shape);
                            } else {
                                activity.userNextStepText.setBackgroundResource(R.drawable.wellebex_main_dark_gray_shape);
                            }
                            break;
                        }
                        case R.id.userAuditText: {
                            if (BaseUtil.isPointInViewScope(paramMotionEvent.getRawX(), paramMotionEvent.getRawY(), paramView)) {
                                activity.userAuditText.setBackgroundResource(R.drawable.wellebex_main_red_shape);
                            } else {
                                activity.userAuditText.setBackgroundResource(R.drawable.wellebex_main_gray_shape);
                            }
                            break;
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    switch (paramView.getId()) {
                        case R.id.userRoundImageHead: {
                            activity.userHeadHint.setBackgroundColor(activity.getResources().getColor(R.drawable.wellebex_theme_black_alpha));
                        }
                        case R.id.userHeadLayout: {
                            activity.userHeadHint.setBackgroundColor(activity.getResources().getColor(R.drawable.wellebex_theme_black_alpha));
                            break;
                        }
                        case R.id.userUploadLicenceText: {
                            activity.userUploadLicenceText.setBackgroundResource(R.drawable.wellebex_main_blue_shape);
                            break;
                        }
                        case R.id.userNextStepText: {
                            activity.userNextStepText.setBackgroundResource(R.drawable.wellebex_main_dark_gray_shape);
                            break;
                        }
                        case R.id.userAuditText: {
                            activity.userAuditText.setBackgroundResource(R.drawable.wellebex_main_gray_shape);
                            break;
                        }
                    }
                }
            }
            return false;
        }
    }

    static class UserIdentityAuditHttpListener1 implements IHttpRequestListener<DocIdentityInfoRes> {

        final UserIdentityAuditActivity activity;

        UserIdentityAuditHttpListener1(UserIdentityAuditActivity paramUserIdentityAuditActivity) {
            this.activity = paramUserIdentityAuditActivity;
        }

        @Override
        public void onFail(String errorCode, String msg) {
            // Both failure paths show the same error text with titleShowCode as the third
            // argument, and the form keeps the empty values set by initViewData.
            AppToast.showErrorToast(activity, BaseUtil.getWellebexString(activity, R.string.error_request_info), activity.titleShowCode);
        }

        @Override
        public void onSuccess(DocIdentityInfoRes docIdentityInfoRes, List<DocIdentityInfoRes> paramList, String message) {
            // A null body skips the second request and goes straight to displayHeadImage with
            // whatever headPhotoBase64 held before.
            if (docIdentityInfoRes != null) {
                activity.setDocIdentityInfo(docIdentityInfoRes);
                activity.getDocIdentityInfoHttp();
            } else {
                activity.displayHeadImage();
            }
        }
    }

    static class UserIdentityAuditHttpListener2 implements IHttpRequestListener<DocIdentityInfoRes> {

        final UserIdentityAuditActivity activity;

        UserIdentityAuditHttpListener2(UserIdentityAuditActivity paramUserIdentityAuditActivity) {
            this.activity = paramUserIdentityAuditActivity;
        }

        @Override
        public void onFail(String errorCode, String msg) {
            AppToast.showErrorToast(activity, BaseUtil.getWellebexString(activity, R.string.error_request_info), activity.titleShowCode);
        }

        @Override
        public void onSuccess(DocIdentityInfoRes docIdentityInfoRes, List<DocIdentityInfoRes> paramList, String message) {
            if (docIdentityInfoRes != null) {
                activity.setDocIdentityInfo(docIdentityInfoRes);
            }
            activity.displayHeadImage();
        }
    }

    static class UserIdentityAuditImageLoadingListener implements ImageLoadingListener {

        final UserIdentityAuditActivity activity;

        UserIdentityAuditImageLoadingListener(UserIdentityAuditActivity paramUserIdentityAuditActivity) {
            this.activity = paramUserIdentityAuditActivity;
        }

        @Override
        public void onLoadingCancelled(String paramString, View paramView) {}

        @Override
        public void onLoadingComplete(String paramString, View paramView, Bitmap paramBitmap) {}

        @Override
        public void onLoadingFailed(String paramString, View paramView, FailReason paramFailReason) {}

        @Override
        public void onLoadingStarted(String paramString, View paramView) {}
    }

    static class UserIdentityAuditButtonCallback extends MaterialDialog.ButtonCallback {

        final UserIdentityAuditActivity activity;

        UserIdentityAuditButtonCallback(UserIdentityAuditActivity paramUserIdentityAuditActivity) {
            this.activity = paramUserIdentityAuditActivity;
        }

        @Override
        public void onNegative(MaterialDialog dialog) {
            // Both buttons only defer to the default ButtonCallback behaviour, so neither choice
            // changes any state of this page.
            super.onNegative(dialog);
        }

        @Override
        public void onPositive(MaterialDialog dialog) {
            super.onPositive(dialog);
        }
    }
}
