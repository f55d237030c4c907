/*
 * Fills the severity row from the TRIAGE_ILL_LEVEL enum list. On success it clears the activity's
 * degree list and the severity layout. Then, for each JSON item, it adds one entity and one
 * clickable TextView at the same index, so access$400 can map a tapped view's child index to
 * degreeList. A null result leaves both empty. On failure the row holds only a retry item, which
 * sends the request again.
 */
package com.wellebex.doctor.a1.activity;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.wellebex.R;
import com.wellebex.bridge.entity.PatientDegreeEntity;
import com.ali.fixHelper;
import com.wellebex.net.listener.IHttpRequestListener;

import java.util.List;

class DoctorTriageActivity$2 implements IHttpRequestListener<String> {
    static {
        fixHelper.fixfunc(new int[]{9536, 9537, 9538});
    }

    public void onSuccess(String result, List<String> resultList, String message) {
        // [{enumCode, enumText}]: one choice each
        List<PatientDegreeEntity> degrees = DoctorTriageActivity.access$200(activity);
        LinearLayout layout = DoctorTriageActivity.access$300(activity);
        // Clearing both lists first keeps the list index and the child index aligned when the
        // request is repeated after a retry.
        degrees.clear();
        layout.removeAllViews();
        JSONArray items = result == null ? new JSONArray() : JSON.parseArray(result);
        for (int i = 0; i < items.size(); i++) {
            PatientDegreeEntity degree = new PatientDegreeEntity();
            // enumCode is later parsed with Integer.valueOf in access$400 to become the submitted
            // degree.
            degree.setDegreeCode(items.getJSONObject(i).getString("enumCode"));
            degree.setDegreeName(items.getJSONObject(i).getString("enumText"));
            degrees.add(degree);
            TextView item = new TextView(activity);
            item.setText(degree.getDegreeName());
            item.setPadding(24, 12, 24, 12);
            // The listener holds this very view, so access$400 can find it among the layout's
            // children by identity.
            item.setOnClickListener(new DoctorTriageActivity$2$1(this, item));
            layout.addView(item);
        }
    }

    @Override
    public void onFail(String errorCode, String errorMsg) {
        LinearLayout layout = DoctorTriageActivity.access$300(activity);
        // Old options are removed so a tap cannot set a degree while the options are unknown.
        layout.removeAllViews();
        TextView retry = new TextView(activity);
        retry.setText(R.string.docjobs_triage_degree_retry);
        retry.setOnClickListener(new DoctorTriageActivity$2$2(this));
        layout.addView(retry);
    }

    DoctorTriageActivity$2(DoctorTriageActivity activity) {
        this.activity = activity;
    }

    final DoctorTriageActivity activity;
}
