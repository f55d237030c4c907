package com.wellebex.doctor.a1.activity;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.entity.db.OnlineChatImageResDB;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

import java.util.ArrayList;

/**
 * Image picker screen. It pages OnlineChatImageResDB rows into a list, keeps the chosen image
 * strings in selectedImageList and uses imageMaxLimit as the cap. It also handles login state
 * changes and paged load requests.
 */
public class DoctorImageChooseActivity extends WellebexBaseActivity implements IUserStatusListener,
        PagedListDataModel.PagedListDataHandler {
    static {
        // The id array has ten entries, the same count as the native methods declared in this
        // class.
        fixHelper.fixfunc(new int[]{4033, 4034, 4035, 4036, 4037, 4038, 4039, 4040, 4041, 4042});
    }

    @Override
    native protected int getLayoutId();

    @Override
    native protected void initLayout();

    @Override
    native public void onUserLogin();

    @Override
    native public void onUserLogout();

    native private void initImageAdapter();

    @Override
    native public void loadData(int pageIndex, int pageSize,
                                boolean isReload);

    native private void getBundleData();

    /**
     * finish is overridden, so every close of this screen goes through it.
     */
    @Override
    native public void finish();


    native private void backMessage();

    @Override
    native protected void onDestroy();

    @InjectView
    private Toolbar wellebexToolBar;
    @InjectView
    private RefreshAndMoreListView imageListView;
    @InjectView
    private TextView imageSelMaxText;
    @InjectView
    private Button imageSelSureBtn;
    private PagedListViewDataAdapter<OnlineChatImageResDB> mAdapter;
    private PagedListDataModel<OnlineChatImageResDB> pageListDataModel;
    private ArrayList<String> selectedImageList;
    private int imageMaxLimit;
}
