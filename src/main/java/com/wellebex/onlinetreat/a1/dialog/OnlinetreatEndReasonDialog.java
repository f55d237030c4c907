package com.wellebex.onlinetreat.a1.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.bridge.listener.IDialogSelectListener;

/**
 * Dialog for choosing a reason to end treatment.
 */
@SuppressWarnings("UnusedDeclaration")
public class OnlinetreatEndReasonDialog extends AlertDialog {

    private String[] selectDatas;

    private String specialData;

    private IDialogSelectListener listener;

    static {
        fixHelper.fixfunc(new int[]{10273, 1});
    }

    /**
     * The array and listener are stored by reference, not copied; changing the array later changes
     * what the dialog shows.
     */
    public OnlinetreatEndReasonDialog(Context context, String[] selectDatas, String specialData, IDialogSelectListener listener) {
        super(context, R.style.ThemeDialog);
        this.selectDatas = selectDatas;
        this.specialData = specialData;
        this.listener = listener;
    }


    @Override
    protected native void onCreate(Bundle savedInstanceState);
}
