/*
 * AlertDialog that shows a title and a ListView of contacts in its own layout. Picking a row
 * passes the position and the matching list entry to the listener, then closes the dialog. The
 * views are built in onCreate from the title and list given to the constructor.
 */
package com.wellebex.referral.a1.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.referral.a1.adapter.ReferralDialogContactAdapter;
import com.wellebex.referral.a1.entity.ReferralContactEntity;

import java.util.List;

/**
 * Description: 联系人列表选择；点中一行即回调并关闭
 */
public class ReferralContactDialog extends AlertDialog {

    public interface ContactItemClickListener {
        void onItemClick(int position, ReferralContactEntity data);
    }

    private String dailogTitle;
    /**
     * The click handler reads this same list by position, so a row's position must index the entry
     * the adapter drew for it.
     */
    private List<ReferralContactEntity> dataList;
    private ContactItemClickListener mListener;

    public ReferralContactDialog(Context context, String dailogTitle, List<ReferralContactEntity> dataList,
                                 ContactItemClickListener listener) {
        super(context, R.style.WellebexStyleAlertDialog);
        this.dailogTitle = dailogTitle;
        this.dataList = dataList;
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a1_referral_dialog_contact);
        ((TextView) findViewById(R.id.dialog_contact_title)).setText(dailogTitle);
        ListView listView = (ListView) findViewById(R.id.dialog_contact_list);
        listView.setAdapter(new ReferralDialogContactAdapter(dataList));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null listener is allowed; the dialog still closes on a tap.
                if (null != mListener) {
                    mListener.onItemClick(position, dataList.get(position));
                }
                // dismiss runs after the callback, so the listener is called while the dialog is
                // still showing.
                dismiss();
            }
        });
    }
}
