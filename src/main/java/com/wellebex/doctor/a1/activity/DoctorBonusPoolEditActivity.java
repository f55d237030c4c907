/*
 * Lets the doctor enter a name and an amount and save them as a reward account. The layout's own
 * toolbar carries a save menu item whose click runs save, which checks both fields, fills a
 * DctRewardAccountReq and sends it through DoctorService. BonusPoolSaveListener then closes the
 * page with RESULT_OK, or shows the server error and keeps the page open.
 */
package com.wellebex.doctor.a1.activity;

import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.request.DctRewardAccountReq;
import com.wellebex.netbus.a1.request.DoctorService;

import java.util.List;

/**
 * 加入奖金池(名称、金额)
 */
public class DoctorBonusPoolEditActivity extends WellebexBaseActivity {

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private EditText bonusPoolNameEdit;

    @InjectView
    private EditText bonusPoolAmountEdit;

    @Override
    protected int getLayoutId() {
        return R.layout.a1_sco_activity_bonus_pool_edit;
    }

    @Override
    protected void initLayout() {
        // Like the pool list, this layout brings its own toolbar.
        getBaseToolBar().setVisibility(View.GONE);
        wellebexToolBar.setTitle(R.string.prescription2_bonus_pool_edit_title);
        wellebexToolBar.inflateMenu(R.menu.menu_save_item);
        wellebexToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.wellebex_save_item) {
                    save();
                }
                return false;
            }
        });
    }

    private void save() {
        String name = bonusPoolNameEdit.getText().toString().trim();
        // The name is trimmed first, so a name of only spaces counts as empty and is refused.
        if (name.isEmpty()) {
            mToastor.showToast("请输入名称！");
            return;
        }
        // Any text Double.valueOf accepts passes, for example "12.5" gives 12.5; an empty field
        // throws NumberFormatException and shows the amount toast instead of sending.
        Double amount;
        try {
            amount = Double.valueOf(bonusPoolAmountEdit.getText().toString().trim());
        } catch (NumberFormatException e) {
            mToastor.showToast("请输入金额！");
            return;
        }
        DctRewardAccountReq req = new DctRewardAccountReq();
        req.setName(name);
        req.setAmount(amount);
        // The listener gets this activity so it can close the page or show the error when the
        // reply arrives.
        new DoctorService().saveRewardAccount(req, new BonusPoolSaveListener(this));
    }

    /**
     * Success closes the page; on failure it stays open with the typed values.
     */
    static class BonusPoolSaveListener implements IHttpRequestListener<Boolean> {

        final DoctorBonusPoolEditActivity activity;

        BonusPoolSaveListener(DoctorBonusPoolEditActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(Boolean result, List<Boolean> list, String message) {
            // RESULT_OK tells a screen that started this one for a result that a pool was saved,
            // before finish closes the page.
            activity.setResult(RESULT_OK);
            activity.finish();
        }

        @Override
        public void onFail(String errorNo, String errorInfo) {
            // No field is cleared, so the doctor can correct the input and tap save again.
            activity.getToastor().showErrorMessage(errorNo, errorInfo, false);
        }
    }
}
