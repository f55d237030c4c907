/*
 * Screen for typing a rejection reason, with a toolbar save button that is enabled only while the
 * text is non-empty. Without a consultation id, saving stores the text in shared preferences under
 * CONSULTING_CHECK_FAIL_CONTENT and closes the screen. With an id, saving sends the reason through
 * DoctorService.checkFail, and CheckFailSaveListener closes the screen on success.
 * backConfirmEvent always stores the text, and initViewData reads that stored text back into the
 * field.
 */
package com.wellebex.doctor.a1.activity;

import android.os.Bundle;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.EditText;

import com.wellebex.netbus.a1.request.DoctorService;
import com.wellebex.netbus.a1.request.ConsulationOrderReq;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

/**
 * 驳回原因编辑
 */
public class DoctorCheckFailEditActivity extends WellebexBaseActivity implements IUserStatusListener {
	@InjectView
	private Toolbar wellebexToolBar;

	@InjectView
	private EditText checkFailEdit;
    private ActionMenuItemView actionMenuItemView;
    /**
     * Stays -1 when the extras carry no consultation id, and saveEditContent treats -1 as the
     * draft-only path.
     */
    private long consId = -1;
	//////////////////////////////////////////////////////////////////////////////////////////////////
	//-----------------------------------生命周期--------------------------------------------
	//////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	protected int getLayoutId() {
		return R.layout.a1_sco_activity_checkfail_edit;
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	@Override
	protected void initLayout() {
        // getBundleData runs first so that consId is set before any save can be clicked.
        getBundleData();
		wellebexToolBar.inflateMenu(R.menu.menu_save_item);
		wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
        // The save item's action view, if there is one, is kept for setMenuBtnState. When it is
        // absent that method does nothing, which is why initViewData runs only after this lookup.
        MenuItem item = wellebexToolBar.getMenu().findItem(R.id.wellebex_save_item);
        if (item != null) {
            actionMenuItemView = ((ActionMenuItemView) item.getActionView());
            if (actionMenuItemView != null) {
                actionMenuItemView.setText(R.string.save);
            }
        }
		initViewData();
	}
	//////////////////////////////////////////////////////////////////////////////////////////////////
    //-----------------------------------业务处理方法--------------------------------------------
    //////////////////////////////////////////////////////////////////////////////////////////////////
    private void initViewData(){
        // This restores the last stored draft, then sets the save state from it. The watcher is
        // added after this setText, so the restore itself does not call it.
        checkFailEdit.setText(SharedPreferenceUtils.getString(ProgramSharedPreference.CONSULTING_CHECK_FAIL_CONTENT));
        setMenuBtnState();
        checkFailEdit.addTextChangedListener(new CheckFailEditTextWatcher(this));
    }

    private void getBundleData(){
        Bundle bundle = getIntent().getExtras();
        // The id is read only when its key is present. Bundle.getLong on a missing key would give
        // 0, not the -1 marker.
        if (bundle != null && bundle.containsKey(ConstDefine.KEY_CONSULTATING_ID)){
            this.consId = bundle.getLong(ConstDefine.KEY_CONSULTATING_ID);
        }
    }

    private void saveEditContent(){
        // An empty reason is refused with a prompt, and nothing is stored or sent.
        if(checkFailEdit.getText().toString().equals("")) {
            mToastor.showToast("请输入驳回原因！");
            return;
        }
        // With consId -1 the text becomes the stored draft and the screen closes at once. Any
        // other id, even 0, sends it as a request.
        if (this.consId == -1){
            SharedPreferenceUtils.set(ProgramSharedPreference.CONSULTING_CHECK_FAIL_CONTENT, checkFailEdit.getText().toString());
            finish();
        }else{
            saveEditHttp(checkFailEdit.getText().toString());
        }
    }

    private void saveEditHttp(String content){
        // The request carries the consultation id and the reason text. The screen stays open until
        // the listener's onSuccess finishes it.
        ConsulationOrderReq req = new ConsulationOrderReq();
        req.setConsId(consId);
        req.setChkOpinion(content);

        DoctorService service = new DoctorService();
        CheckFailSaveListener listener = new CheckFailSaveListener(this);
        service.checkFail(req,listener);
    }

    private void setMenuBtnState(){
        if (actionMenuItemView != null) {
            // Empty text disables save: "" gives false and "x" gives true, and text of only spaces
            // still counts as non-empty.
            actionMenuItemView.setEnabled(!checkFailEdit.getText().toString().isEmpty());
        }
    }

    // 供同包的输入监听类更新保存按钮状态
    void updateMenuBtnState(){
        setMenuBtnState();
    }



    //////////////////////////////////////////////////////////////////////////////////////////////////
	//----------------------------------用户状态监听 （登录/登出）-------------------------------------
	//////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	public void onUserLogin() {

	}


	@Override
	public void onUserLogout() {
		toLoginJumpIntent();
		finish();
	}

    @Override
    protected void backConfirmEvent() {
        // The current text, even when empty, is stored under the same key before closing, so it
        // takes the place of the earlier draft.
        SharedPreferenceUtils.set(ProgramSharedPreference.CONSULTING_CHECK_FAIL_CONTENT, checkFailEdit.getText().toString());
        finish();
    }

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.wellebex_save_item){
                saveEditContent();
            }
            return false;
        }
    };
}
