/*
 * Handles the reply that loads the tag editor. It stops the progress spinner, splits the doctor's
 * tags into the patient's own tags and the full set, stores both lists and maps on the activity,
 * and draws both tag clouds.
 */
package com.wellebex.patient.a1.activity;

import com.ali.fixHelper;
import java.util.LinkedHashMap;
import java.util.ArrayList;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.a1.response.tag.TagVoRes;

import java.util.List;

class PatientTagDetailActivity$5 implements IHttpRequestListener {
    final PatientTagDetailActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{4655, 4656, 4657});
    }

    PatientTagDetailActivity$5(final PatientTagDetailActivity patientTagDetailActivity) {
        this.this$0 = patientTagDetailActivity;
    }

    @Override
    public void onFail(final String code, final String msg) {
        // The spinner started in getAllLabelRes is stopped on failure as well, and the clouds stay
        // empty.
        this$0.endProgress();
        this$0.showToast(msg);
    }

    public void onSuccess(final TagVoRes tagVoRes, final List<TagVoRes> list, final String message) {
        this$0.endProgress();
        // The patient's tags above, all the doctor's below (his own checked).
        List<TagVoRes> all = list == null ? new ArrayList<TagVoRes>() : list;
        List<TagVoRes> mine = new ArrayList<TagVoRes>();
        LinkedHashMap<String, Boolean> tags = new LinkedHashMap<String, Boolean>();
        LinkedHashMap<String, Boolean> allTags = new LinkedHashMap<String, Boolean>();
        // A null list counts as empty and draws two empty clouds. For example, rows A (checked)
        // and B give mine [A], tags {A=false} and allTags {A=true, B=false}. A repeated name keeps
        // a single map entry, holding the value from its last row.
        for (TagVoRes tag : all) {
            if (tag.isChecked()) {
                mine.add(tag);
                tags.put(tag.getTagName(), false);
            }
            allTags.put(tag.getTagName(), tag.isChecked());
        }
        // The new maps replace the empty ones made in initLayout. The listeners read the fields on
        // every event, so they work on these new maps.
        this$0.setAllLabelList(all);
        this$0.setPatLabelList(mine);
        PatientTagDetailActivity.access$302(this$0, tags);
        PatientTagDetailActivity.access$602(this$0, allTags);
        // The patient cloud gets the delete and input listeners, and the full cloud gets the tap
        // listener.
        PatientTagDetailActivity.access$700(this$0, PatientTagDetailActivity.access$800(this$0), null, tags);
        PatientTagDetailActivity.access$900(this$0, PatientTagDetailActivity.access$1500(this$0), null, allTags);
    }

    @Override
    public void onSuccess(final Object data, final List list, final String message) {
        onSuccess((TagVoRes) data, (List<TagVoRes>) list, message);
    }
}
