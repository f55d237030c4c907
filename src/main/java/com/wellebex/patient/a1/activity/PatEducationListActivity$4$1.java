/*
 * Reply handler for a system-parameter request: the returned value decides whether the user goes
 * to an external viewer or sees the value in a dialog. A null body does nothing, and a failure
 * only toasts the error text.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import com.wellebex.ui.materialdialogs.MaterialDialog;
import android.net.Uri;
import android.content.Intent;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.system.SysParamRes;

import java.util.List;

class PatEducationListActivity$4$1  implements IHttpRequestListener {
    final PatEducationListActivity$4 this$1;

    static {
        fixHelper.fixfunc(new int[]{8280, 8281, 8282});
    }

    PatEducationListActivity$4$1(final PatEducationListActivity$4 this$1) {
        this.this$1 = this$1;
    }

    public void onSuccess(SysParamRes data, List<SysParamRes> dataList, String message) {
        if (data == null) {
            return;
        }
        // A link opens the page for writing; a text is shown as is.
        String value = data.getParamValue();
        // Only values starting with "http" are opened through ACTION_VIEW; a null value skips this
        // and reaches the dialog branch with null content.
        if (value != null && value.startsWith("http")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(value));
            this$1.this$0.startActivity(intent);
        } else {
            new MaterialDialog.Builder(this$1.this$0).content(value).positiveText(com.wellebex.R.string.pat_ok).show();
        }
    }

    @Override
    public void onSuccess(Object data, List dataList, String message) {
        onSuccess((SysParamRes) data, (List<SysParamRes>) dataList, message);
    }

    @Override
    public void onFail(String errorNo, String errorInfo) {
        this$1.this$0.showToast(errorInfo);
    }
}
