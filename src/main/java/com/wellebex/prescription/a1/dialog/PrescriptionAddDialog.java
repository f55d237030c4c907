package com.wellebex.prescription.a1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.ui.edittext.CustomEditText;

/**
 * Text-entry dialog. The entered text is reported through PrescriptionAddViewListener.onAdd.
 */
public class PrescriptionAddDialog extends Dialog {

    private CustomEditText editView;
    private TextView cancelTv;
    private TextView sureTv;

    private PrescriptionAddViewListener mListener;

    static {
        fixHelper.fixfunc(new int[]{1526, 1527, 1528});
    }

    // Accessors used by the click listener classes
    static CustomEditText access$000(PrescriptionAddDialog dialog) {
        return dialog.editView;
    }

    /**
     * Yields null if setListener was never called.
     */
    static PrescriptionAddViewListener access$100(PrescriptionAddDialog dialog) {
        return dialog.mListener;
    }

    /**
     * init runs inside the constructor, so its work is done before any setter can be called.
     */
    public PrescriptionAddDialog(Context context) {
        super(context, R.style.WellebexStyleAlertDialog);
        init();
    }

    private native void init();

    public native void setEditViewText(String data);

    public native void setListener(PrescriptionAddViewListener listener);

    public interface PrescriptionAddViewListener {

        void onAdd(String data);
    }
}
