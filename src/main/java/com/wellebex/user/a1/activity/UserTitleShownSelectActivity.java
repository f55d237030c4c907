/*
 * Shows a list of title options fetched from the server and returns the one the user taps.
 * initLayout reads the current code from the Intent, creates the adapter over an empty
 * titleShownList and sends the list request. UserTitleShownListListener passes the JSON string to
 * processTitleShownData, which fills titleShownList, flags the entry that matches the current code
 * and hands the list to the adapter. A tap returns the chosen UserTitleShownRes under "result"
 * with RESULT_OK and closes the screen.
 */
package com.wellebex.user.a1.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.wellebex.base.activity.WellebexBaseActivity;
import com.wellebex.base.annotation.InjectView;
import com.wellebex.core.adapter.ListViewDataAdapter;
import com.wellebex.core.listener.OnItemClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.titleshown.UserTitleShownRes;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class UserTitleShownSelectActivity extends WellebexBaseActivity {

    @InjectView
    private Toolbar wellebexToolBar;

    @InjectView
    private ListView titleShownListView;                     //展示列表

    private ListViewDataAdapter<UserTitleShownRes> mAdapter; //适配器

    private List<UserTitleShownRes> titleShownList = null;   //展示数据列表

    private int titleShownCode;                              //说明字段

    @Override
    protected int getLayoutId() {
        return R.layout.layout_titleshown_select;
    }

    @Override
    protected void initLayout() {
        wellebexToolBar.setTitle("个人资料");
        setSupportActionBar(wellebexToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.hs_ctb_back_icon);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getBundleData();
        // The adapter and titleShownList must exist before the request goes out, because
        // processTitleShownData appends to titleShownList.
        initListAdapter();
        getTitleShownListHttp();
        titleShownListView.setOnItemClickListener(itemClickListener);
    }

    /**
     * @describe 获取Bundle上达的数据
     */
    private void getBundleData() {
        // A missing "shownCode" extra gives 0.
        titleShownCode = this.getIntent().getIntExtra("shownCode", 0);
    }

    /**
     * @describe 请求数据接口
     */
    private void getTitleShownListHttp() {
        new WellebexNetBusHttpRequest().sendRequest(UserTitleShownSelectActivity.this, new UserTitleShownListService(),
                new UserTitleShownListListener(UserTitleShownSelectActivity.this));
    }

    /**
     * @describe 处理展示数据源
     */
    private void processTitleShownData(String result){
        //将数据串解析成对象
        try {
            // Expects a top-level array of objects. A missing title_code becomes 0 and a missing
            // title_name becomes "". For example, [{"title_code":3,"title_name":"A"}] yields one
            // entry with shownCode 3.
            JSONArray Json = new JSONArray(result);
            for (int i = 0; i < Json.length(); i++) {
                UserTitleShownRes titleShownRes = new UserTitleShownRes();
                JSONObject jsob1 = Json.getJSONObject(i);

                titleShownRes.shownCode = jsob1.optInt("title_code");
                titleShownRes.shownName = jsob1.optString("title_name");

                titleShownList.add(titleShownRes);
            }
        } catch (JSONException e) {
            // Entries parsed before the error stay in titleShownList but never reach the adapter,
            // so the list stays empty on screen.
            e.printStackTrace();
            showToast(R.string.hs_bis_opr_fail);
            return;
        }
        //重点匹配项
        for(int i=0;i<titleShownList.size();i++){
            // Only the first match is flagged. For codes 1, 3, 3 and a current code of 3, index 1
            // is flagged. With the default code 0, an entry without title_code also matches.
            if(titleShownList.get(i).shownCode==titleShownCode){
                titleShownList.get(i).selectFlag = true;
                break;
            }
        }
        //填充数据
        mAdapter.addList(titleShownList);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * @describe 初始化列表adapter
     */
    private void initListAdapter() {
        titleShownList = new ArrayList<UserTitleShownRes>();
        mAdapter = new ListViewDataAdapter<UserTitleShownRes>(new UserTitleShownViewHolderCreator(this));
        titleShownListView.setAdapter(mAdapter);
    }


    private OnItemClickEffectiveListener itemClickListener = new OnItemClickEffectiveListener() {
        @Override
        public void onItemClickEffective(AdapterView<?> parent, View view, int position, long id) {
            UserTitleShownRes shownRes;

            // Treats the row position as an index into titleShownList, which matches the order in
            // which the list was given to the adapter.
            shownRes = titleShownList.get(position);

            //返回上一个页面，刷新数据
            Intent intent = new Intent();
            intent.putExtra("result", shownRes);
            setResult(RESULT_OK, intent);

            finish();
        }
    };

    static class UserTitleShownListListener implements IHttpRequestListener {

        final  UserTitleShownSelectActivity activity;

        UserTitleShownListListener(UserTitleShownSelectActivity activity) {
            this.activity= activity;
        }

        @Override
        public void onFail(String errorCode, String errorInfo) {
            activity.showToast(errorInfo);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onSuccess(Object result, List resultList, String msg) {
            // Only a String result is parsed. Any other type is dropped without feedback.
            if (result instanceof String) {
                onSuccess((String) result, (List<String>) resultList, msg);
            }
        }

        public void onSuccess(String result, List<String> resultList, String msg) {
            activity.processTitleShownData(result);
        }
    }
}
