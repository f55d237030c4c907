/*
 * Dialog with one edit box plus cancel and confirm buttons, for entering a line of text. The
 * constructor builds the views straight away, so setEditViewText works before the dialog is shown.
 * The confirm button hands the text to the PrescriptionAddViewListener set by setListener, and
 * both buttons dismiss the dialog.
 */
package com.wellebex.prescription.a1.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;
import com.wellebex.ui.edittext.CustomEditText;

public class PrescriptionAddDialog extends Dialog {

    private CustomEditText editView;
    private TextView cancelTv;
    private TextView sureTv;

    /**
     * Null until setListener is called; confirm then only dismisses the dialog.
     */
    private PrescriptionAddViewListener mListener;

    static {
        fixHelper.fixfunc(new int[]{1526, 1527, 1528});
    }

    // Accessors used by the click listener classes
    static CustomEditText access$000(PrescriptionAddDialog dialog) {
        return dialog.editView;
    }

    static PrescriptionAddViewListener access$100(PrescriptionAddDialog dialog) {
        return dialog.mListener;
    }

    public PrescriptionAddDialog(Context context) {
        super(context, R.style.WellebexStyleAlertDialog);
        // Views are built in the constructor, not in onCreate, so setters called before show
        // already find them.
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_prescription_add);
        editView = (CustomEditText) findViewById(R.id.editView);
        cancelTv = (TextView) findViewById(R.id.cancelTv);
        sureTv = (TextView) findViewById(R.id.sureTv);
        cancelTv.setOnClickListener(new PrescriptionAddDialog$1(this));
        sureTv.setOnClickListener(new PrescriptionAddDialog$2(this));
    }

    public void setEditViewText(String data) {
        editView.setText(data);
    }

    public void setListener(PrescriptionAddViewListener listener) {
        this.mListener = listener;
    }

    public interface PrescriptionAddViewListener {

        void onAdd(String data);
    }
}
