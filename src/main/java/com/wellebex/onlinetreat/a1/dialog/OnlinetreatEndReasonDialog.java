/*
 * Shows a dialog with one tappable row for each reason string, plus one extra row holding the
 * special text. Each reason row is tagged with its array index. Tapping a reason row dismisses the
 * dialog and passes the reason and its index to the listener. Tapping the special row only
 * dismisses the dialog.
 */
package com.wellebex.onlinetreat.a1.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.ali.fixHelper;
import android.widget.TextView;
import android.widget.LinearLayout;
import com.wellebex.R;
import com.wellebex.bridge.listener.IDialogSelectListener;

@SuppressWarnings("UnusedDeclaration")
public class OnlinetreatEndReasonDialog extends AlertDialog {

    private String[] selectDatas;

    private String specialData;

    private IDialogSelectListener listener;

    static {
        fixHelper.fixfunc(new int[]{10273, 1});
    }

    public OnlinetreatEndReasonDialog(Context context, String[] selectDatas, String specialData, IDialogSelectListener listener) {
        super(context, R.style.ThemeDialog);
        this.selectDatas = selectDatas;
        this.specialData = specialData;
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wellebex_onlinetreat_dialog_end_reason);
        LinearLayout container = (LinearLayout) findViewById(R.id.endReasonContainer);
        // An empty array leaves only the special row.
        for (int i = 0; i < selectDatas.length; i++) {
            TextView row = (TextView) getLayoutInflater().inflate(R.layout.wellebex_onlinetreat_item_end_reason, container, false);
            row.setText(selectDatas[i]);
            // The index is boxed to an Integer, which the click listener reads back as the
            // position in selectDatas.
            row.setTag(i);
            row.setOnClickListener(new OnlinetreatEndReasonFirstClickListener(this));
            container.addView(row);
        }
        TextView special = (TextView) findViewById(R.id.endReasonSpecial);
        special.setText(specialData);
        special.setOnClickListener(new OnlinetreatEndReasonSecondClickListener(this));
    }

    /**
     * These two static methods give the click listener classes the dialog's private reason array
     * and listener.
     */
    static String[] access$000(OnlinetreatEndReasonDialog dialog) {
        return dialog.selectDatas;
    }

    static IDialogSelectListener access$100(OnlinetreatEndReasonDialog dialog) {
        return dialog.listener;
    }
}
