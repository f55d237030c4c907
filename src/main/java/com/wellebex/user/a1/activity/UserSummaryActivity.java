/*
 * Edits the current user's summary text and saves it through DocUpdateService. initLayout sets up
 * the toolbar, finds the view of the confirm item and then loads the stored summary into
 * userCeSummary. UserSummaryTextWatcher keeps confirm enabled and blue only while the field holds
 * text, and onCreateOptionsMenu applies the same rule whenever the menu is rebuilt. A confirm
 * click sends the text, and UserSummarySaveListener reports the answer and goes back on success.
 */
package com.wellebex.user.a1.activity;

import android.graphics.Color;
import android.support.v7.view.menu.ActionMenuItemView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

public class UserSummaryActivity extends WellebexBaseActivity implements IUserStatusListener{

    @InjectView
    private Toolbar wellebexToolBar;
 // 工具条

    @InjectView
    private  EditText userCeSummary; 

    /**
     * View of the confirm item on the toolbar, found in initLayout. The watcher recolours and
     * enables it, so it must be set before the first text change reaches the watcher.
     */
    private ActionMenuItemView actionMenuItemView;

    @Override
    protected int getLayoutId(){
        return R.layout.user_cc_summary;
    }

    @Override
    protected void initLayout(){
        setSupportActionBar(wellebexToolBar);
        // The confirm item is inflated here so that the lookup of action_Confirm just below can
        // find its view.
        wellebexToolBar.inflateMenu(R.menu.hs_ctb_confirm_menu);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.hs_ctb_back_icon);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        wellebexToolBar.setOnMenuItemClickListener(menuItemClickListener);
        
        //确认可点击状态
        actionMenuItemView = (ActionMenuItemView)wellebexToolBar.findViewById(R.id.action_Confirm);
        // Confirm starts disabled and grey. The first setText in initViewData then decides its
        // real state.
        actionMenuItemView.setEnabled(false);
        actionMenuItemView.setTextColor(Color.parseColor("#949494"));
        
        
        // This runs last because setText in initViewData fires the watcher, which reads
        // actionMenuItemView. Calling it before the lookup would hit a null field.
        initViewData();
    }
    
    /**
     * setSupportActionBar rebuilds the toolbar's menu through here (after initLayout): the confirm
     * item comes back, shown by the same ActionMenuItemView, which takes the item's enabled state.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.hs_ctb_confirm_menu, menu);
        menu.findItem(R.id.action_Confirm).setEnabled(!TextUtils.isEmpty(userCeSummary.getText()));
        return true;
    }

    private void initViewData(){
        // The watcher is attached before setText, so the stored summary already sets the button.
        // For example, a saved non-empty summary opens with confirm blue, while a null or empty
        // one leaves it grey.
        userCeSummary.addTextChangedListener(new UserSummaryTextWatcher(UserSummaryActivity.this));
        userCeSummary.setText(WellebexUserManager.getInstance().getCurrentUser().userSummary);
        
    }

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            int id = menuItem.getItemId();
            // When ContextUtil.isFastClick() returns false, the click is consumed and nothing is
            // sent.
            if (!ContextUtil.isFastClick()) {
                 return true;
            }
            if (id == R.id.action_Confirm) {
                //保存服务简介
                saveDocSummaryHttp();
            }
            // Every item click reports as handled, including items other than confirm.
            return true;
        }
    };

    
    /**
     * Sends the field's current text as the introduce value. The answer goes to
     * UserSummarySaveListener.
     */
    private void saveDocSummaryHttp(){
        DocUpdateService docUpdateService = new DocUpdateService();
        docUpdateService.setIntroduce(userCeSummary.getText().toString());
        new WellebexNetBusHttpRequest().sendRequest(this,docUpdateService,new UserSummarySaveListener(UserSummaryActivity.this)); 

    }
    
    
    @Override
    protected void onDestroy(){
        super.onDestroy();
    }

    @Override
    public void onUserLogin() {
        
    }

    @Override
    public void onUserLogout() {
        
    }

    /**
     * Static nested class that holds the activity in a field and reaches its private views through
     * it.
     */
    static class UserSummaryTextWatcher implements TextWatcher {

        final UserSummaryActivity activity;

        UserSummaryTextWatcher(UserSummaryActivity activity) {
            this.activity = activity;
        }

        /* (non-Javadoc)
         * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
         */
        @Override
        public void afterTextChanged(Editable s) {
        }

        /* (non-Javadoc)
         * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence, int, int, int)
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /* (non-Javadoc)
         * @see android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int, int, int)
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads the field itself rather than s. Any text turns confirm blue and enables its item
            // (the view follows the item); empty text makes it grey and disabled again.
            if(!TextUtils.isEmpty(activity.userCeSummary.getText())){
                activity.actionMenuItemView.setTextColor(Color.parseColor("#4061f6"));
                activity.actionMenuItemView.getItemData().setEnabled(true);
            }else{
                activity.actionMenuItemView.setTextColor(Color.parseColor("#949494"));
                activity.actionMenuItemView.getItemData().setEnabled(false);
            }
        }

    }

}
