/*
 * Screen that lists DctRewardAccountRes rows one page at a time, with pull-to-refresh and
 * load-more. The activity hands itself to PagedListDataModel as its PagedListDataHandler, and
 * loadData is the hook that sends each page request. BonusPoolLoadListener then pushes the reply
 * into the model, adapter and list view through the package getters. The toolbar add item opens
 * DoctorBonusPoolEditActivity, and a confirmed return reloads the list.
 */
package com.wellebex.doctor.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.wellebex.netbus.a1.request.DoctorService;
import com.wellebex.netbus.a1.request.DctRewardAccountListReq;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.netbus.a1.response.doctor.DctRewardAccountRes;
import com.wellebex.netbus.v1.listener.IUserStatusListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

/**
 * 奖金池列表
 */
public class DoctorBonusPoolListActivity extends WellebexBaseActivity implements IUserStatusListener, PagedListDataModel.PagedListDataHandler {

	@InjectView
	private Toolbar wellebexToolBar;

    @InjectView
    private RefreshAndMoreListView bonusPoolListView;

    // 分页数据Model,用于异步加载分页数据
    private PagedListDataModel<DctRewardAccountRes> pageListDataModel;

	// 申请记录适配器
	private PagedListViewDataAdapter<DctRewardAccountRes> mAdapter;

    //分页数据信息，用于异步加载分页数据，指定每页读取多少条记录
    private int PAGE_SIZE = SystemConfig.DEFAULT_PAGE_SIZE;

    // 供同包的回调类访问
    PagedListDataModel<DctRewardAccountRes> getPageListDataModel() {
        return pageListDataModel;
    }

    PagedListViewDataAdapter<DctRewardAccountRes> getPagedAdapter() {
        return mAdapter;
    }

    RefreshAndMoreListView getBonusPoolListView() {
        return bonusPoolListView;
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    // ----------------------------------- 生 命 周 期 --------------------------------------------//
    //////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	protected int getLayoutId() {
		return R.layout.a1_sco_activity_bonus_pool_list;
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	/**
	 * Request code for the edit screen. onActivityResult reloads only for this code together with
	 * RESULT_OK, so a cancelled edit leaves the list as it is.
	 */
	private static final int REQUEST_EDIT = 1;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_EDIT && resultCode == RESULT_OK) {
			// A confirmed save triggers the same firstLoadData call that pull-to-refresh and
			// start-up use.
			pageListDataModel.firstLoadData();
		}
	}

	@Override
	protected void initLayout() {

        // This layout brings its own wellebexToolBar, so the base toolbar is hidden. The title and
        // the add menu are set on wellebexToolBar instead.
        getBaseToolBar().setVisibility(View.GONE);
        wellebexToolBar.setTitle(R.string.title_bonus_pool);

		// The click handler below never checks the item id, so any menu item opens the edit
		// screen.
		wellebexToolBar.inflateMenu(R.menu.menu_add_item);
		wellebexToolBar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				Intent saveIntent = new Intent(DoctorBonusPoolListActivity.this, DoctorBonusPoolEditActivity.class);
				// Logged-out users go through startActivityWithLogin instead, and no REQUEST_EDIT
				// code goes with that call.
				if (WellebexUserManager.getInstance().isLogin()) {
					// Started for its result: a save reloads the pool.
					startActivityForResult(saveIntent, REQUEST_EDIT);
				} else {
					startActivityWithLogin(saveIntent);
				}
				// Returning false reports the click as not consumed.
				return false;
			}
		});

        // initAdapter creates pageListDataModel, which the refresh and load-more listeners added
        // by initViewData read each time they fire.
        initAdapter();
		initViewData();
	}

	//////////////////////////////////////////////////////////////////////////////////////////////////
    // ---------------------------------------- 业 务 方 法 ---------------------------------------//
    //////////////////////////////////////////////////////////////////////////////////////////////////
	// 初始化适配器（列表）
    private void initAdapter() {
        // 使用ListView的ViewHolder方式适配数据

        mAdapter = new PagedListViewDataAdapter<DctRewardAccountRes>(new BonusPoolItemHolderCreator(this));
        // 分页数据Model
        pageListDataModel = new PagedListDataModel<DctRewardAccountRes>(this);
        // 添加分页信息
        pageListDataModel.setPageSize(PAGE_SIZE);
        // 外部传递，用来更改数据源，通知 adapter 刷新数据
        mAdapter.setListDataModel(pageListDataModel);
        // ListView添加适配器
        bonusPoolListView.setAdapter(mAdapter);
        // 异步加载第一页
        pageListDataModel.firstLoadData();
    }

    /**
     * 加载历史变动列表（分页）
     * 状态 0:加入白名单1:未通过2:取消白名单3.已加入奖金池4:奖金池未通过
     * @param page 当前显示起始数页数
     * @param pageSize 当前显示页包含数据数量
     */
    @Override
    public void loadData(int page, int pageSize ,boolean isRefresh) {
        // A new service, request and listener are built on each call, so each page request carries
        // the isRefresh value of its own call.
        DoctorService doctorService = new DoctorService();
        DctRewardAccountListReq req = new DctRewardAccountListReq();
        // Every page request carries status "3", one of the codes listed above. Page and pageSize
        // are passed on unchanged.
        req.setStatus("3");
        req.setPage(page);
        req.setPageSize(pageSize);

        BonusPoolLoadListener listener = new BonusPoolLoadListener(DoctorBonusPoolListActivity.this, isRefresh);
        doctorService.getCrcRewardAccountList(req, listener);
    }


    // 更新UI(必须在主线程)
    private void initViewData(){
        // 更新"下拉刷新"数据(mListViewData)
        bonusPoolListView.setOnRefreshListener(new RefreshAndMoreListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh hands the reload to the model through firstLoadData, the same
                // call used at start-up and after a save.
                pageListDataModel.firstLoadData();
            }
        });
        // 更新"上拉加载更多"数据(mListViewData)
        bonusPoolListView.setOnLoadListener(new RefreshAndMoreListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 加载下一页数据
                pageListDataModel.loadData();
            }
        });
    }

	//////////////////////////////////////////////////////////////////////////////////////////////////
	// -------------------------------------- 用 户 状 态 监 听 （登录/登出） -------------------------------------//
	//////////////////////////////////////////////////////////////////////////////////////////////////

	@Override
	public void onUserLogin() {

	}

	@Override
	public void onUserLogout() {
		// On logout the login screen is requested first, then this screen is closed.
		toLoginJumpIntent();
		finish();
	}
}
