/*
 * Shows a hint message in a custom dialog layout. setMessage may be called before or after the
 * dialog is created: the text is stored in msg, and onCreate applies the stored text once the
 * TextView exists.
 */
package com.wellebex.base.wigdet;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.ali.fixHelper;
import com.wellebex.R;

/**
 * An AlertDialog carrying a hint TextView and a message string, both set through its methods.
 */
public class ProgressInfoDialog extends AlertDialog {
    private String msg;
    private TextView wellebexTvHint;

    static {
        fixHelper.fixfunc(new int[]{5564, 5565});
    }

    public ProgressInfoDialog(Context context, int theme){
        super(context, theme);
    }

    public ProgressInfoDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wellebex_progress_info_dialog);
        wellebexTvHint = (TextView) findViewById(R.id.wellebexTvHint);
        // Applies any message set before the dialog was first shown.
        wellebexTvHint.setText(msg);
    }

    public void setMessage(String msg) {
        this.msg = msg;
        // The TextView is null until onCreate, so an earlier message is only stored.
        if (wellebexTvHint != null) {
            wellebexTvHint.setText(msg);
        }
    }
}
