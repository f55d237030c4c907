/*
 * Lets the user pick images from the chat images stored in the local database, up to a limit, and
 * hands the chosen urls back to the caller. initLayout reads the extras, wires the confirm button
 * and the list, then starts the first load. loadData reads every row sorted by id and gives the
 * paged model one page-sized slice of it. A row tap goes through ImageItemClickListener to
 * toggleImage, which edits selectedImageList; ImageViewHolderCreator gives that same list object
 * to each view holder, so notifyDataSetChanged redraws the marks from it. The confirm button puts
 * the list into the result and finishes.
 */
package com.wellebex.doctor.a1.activity;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.TextView;

import com.ali.fixHelper;
import java.util.List;
import com.wellebex.core.db.sqlite.Selector;
import com.wellebex.core.app.Ioc;
import com.wellebex.R;
import android.content.Intent;
import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.base.view.RefreshAndMoreListView;
import com.wellebex.bridge.entity.db.OnlineChatImageResDB;
import com.wellebex.core.adapter.PagedListDataModel;
import com.wellebex.core.adapter.PagedListViewDataAdapter;
import com.wellebex.netbus.v1.listener.IUserStatusListener;

import java.util.ArrayList;

public class DoctorImageChooseActivity extends WellebexBaseActivity implements IUserStatusListener,
        PagedListDataModel.PagedListDataHandler {
    static {
        // The id array has ten entries, the same count as the methods the packer stripped in this
        // class.
        fixHelper.fixfunc(new int[]{4033, 4034, 4035, 4036, 4037, 4038, 4039, 4040, 4041, 4042});
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a1_doctor_activity_image_choose;
    }

    /** Extras: the images already chosen (ArrayList of urls) and how many may be chosen. */
    public static final String KEY_SELECTED_IMAGE_LIST = "selectedImageList";
    public static final String KEY_IMAGE_MAX_LIMIT = "imageMaxLimit";

    @Override
    protected void initLayout() {
        // getBundleData must run first: refreshSelCount and the view holders built by the adapter
        // both read selectedImageList, which is null until this call fills it.
        getBundleData();
        wellebexToolBar.setTitle(R.string.docjobs_image_choose_title);
        imageSelSureBtn.setOnClickListener(new ImageSureClickListener(this));
        initImageAdapter();
        refreshSelCount();
    }

    @Override
    public void onUserLogin() {
    }

    @Override
    public void onUserLogout() {
        // On logout the screen routes to login and closes without setting a result.
        toLoginJumpIntent();
        finish();
    }

    private void initImageAdapter() {
        mAdapter = new PagedListViewDataAdapter<OnlineChatImageResDB>(new ImageViewHolderCreator(this));
        pageListDataModel = new PagedListDataModel<OnlineChatImageResDB>(this);
        pageListDataModel.setPageSize(SystemConfig.DEFAULT_PAGE_SIZE);
        mAdapter.setListDataModel(pageListDataModel);
        imageListView.setAdapter(mAdapter);
        imageListView.setOnRefreshAndLoadMoreListener(this);
        imageListView.setOnItemClickListener(new ImageItemClickListener(this));
        pageListDataModel.firstLoadData();
    }

    @Override
    public void loadData(int pageIndex, int pageSize,
                                boolean isReload) {
        // The chat images kept on this device, latest first, one page of them.
        List<OnlineChatImageResDB> all = Ioc.getIoc().getDb().findAll(Selector.from(OnlineChatImageResDB.class).orderBy("id", true));
        if (all == null) {
            all = new ArrayList<>();
        }
        // pageIndex starts at 1. With pageSize 20 and 45 stored rows, page 3 gives from = 40 and
        // an end of min(60, 45) = 45, so five rows. Page 4 gives from = min(60, 45) = 45 and an
        // empty slice. Both Math.min calls keep subList from throwing IndexOutOfBoundsException
        // past the end.
        int from = Math.min((pageIndex - 1) * pageSize, all.size());
        // subList is only a view of the full list, so the slice is copied into its own ArrayList.
        // The full row count is passed as the total, so the model can tell when no more pages
        // remain.
        pageListDataModel.loadSuccess(new ArrayList<>(all.subList(from, Math.min(from + pageSize, all.size()))), all.size(), pageIndex, isReload);
        // Stops whichever spinner started this load: the pull-to-refresh one on a reload, the
        // load-more one otherwise.
        if (isReload) {
            imageListView.onRefreshComplete();
        } else {
            imageListView.onLoadMoreComplete();
        }
    }

    private void getBundleData() {
        // A missing extra gives an empty list. The limit falls back to 9 when its extra is absent.
        selectedImageList = getIntent().getStringArrayListExtra(KEY_SELECTED_IMAGE_LIST);
        if (selectedImageList == null) {
            selectedImageList = new ArrayList<>();
        }
        imageMaxLimit = getIntent().getIntExtra(KEY_IMAGE_MAX_LIMIT, 9);
    }

    @Override
    public void finish() {
        super.finish();
    }


    /**
     * The result carries the same list object the screen edited. If nothing was toggled, it is
     * just the list passed in.
     */
    private void backMessage() {
        Intent data = new Intent();
        data.putStringArrayListExtra(KEY_SELECTED_IMAGE_LIST, selectedImageList);
        setResult(RESULT_OK, data);
        finish();
    }

    private void refreshSelCount() {
        // The count label shows the number chosen against the limit, for example 3 of 9.
        imageSelMaxText.setText(getString(R.string.docjobs_image_choose_count, selectedImageList.size(), imageMaxLimit));
    }

    // 供同包的监听类调用
    /** A tap on a row chooses its image, or unchooses it; no more than imageMaxLimit. */
    void toggleImage(int position) {
        // The list position counts header rows, so they are subtracted to get the adapter index.
        // Taps on headers or footers fall outside 0..count-1 and are ignored.
        position = position - imageListView.getHeaderViewsCount();
        if (position < 0 || position >= mAdapter.getCount()) return;
        String url = mAdapter.getItem(position).getImageUrl();
        // Urls are matched with String equals, and remove drops the first match. With the limit at
        // 9 and 9 chosen, a tap on a chosen row still removes it. A tap on an unchosen row shows
        // the toast and returns without redrawing.
        if (selectedImageList.contains(url)) {
            selectedImageList.remove(url);
        } else if (selectedImageList.size() >= imageMaxLimit) {
            showToast(getString(R.string.docjobs_image_choose_max, imageMaxLimit));
            return;
        } else {
            selectedImageList.add(url);
        }
        // Redraws the rows so each holder reads the updated list, then updates the count label.
        mAdapter.notifyDataSetChanged();
        refreshSelCount();
    }

    void sureClicked() {
        backMessage();
    }

    /**
     * Returns the live field, not a copy; view holders read changes to it directly.
     */
    ArrayList<String> getSelectedImageList() {
        return selectedImageList;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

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
    /**
     * Chosen image urls. This is the same object the view holders read and the one returned in the
     * result.
     */
    private ArrayList<String> selectedImageList;
    /**
     * Maximum number of images that toggleImage allows to be chosen.
     */
    private int imageMaxLimit;
}
