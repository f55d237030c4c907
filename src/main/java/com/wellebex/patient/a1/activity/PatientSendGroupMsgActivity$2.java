/*
 * Long-pressing a chosen group opens a prompt asking whether to remove that group from the send
 * list.
 */
package com.wellebex.patient.a1.activity;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.wellebex.netbus.a1.response.tag.TagVoRes;

class PatientSendGroupMsgActivity$2 implements AdapterView.OnItemLongClickListener {
    final PatientSendGroupMsgActivity this$0;

    static {
        fixHelper.fixfunc(new int[]{11925, 1});
    }

    PatientSendGroupMsgActivity$2(final PatientSendGroupMsgActivity patientSendGroupMsgActivity) {
        this.this$0 = patientSendGroupMsgActivity;
    }

    @Override
    public boolean onItemLongClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        // ListView positions include the header added in initViewData, so subtracting the header
        // count gives the adapter index. With one header, position 0 becomes -1 and position 1
        // becomes item 0.
        int index = position - PatientSendGroupMsgActivity.access$000(this$0).getHeaderViewsCount();
        // A long press on the header, or on an index outside the adapter, returns false and leaves
        // the press unhandled.
        if (index < 0 || index >= PatientSendGroupMsgActivity.access$600(this$0).getCount()) {
            return false;
        }
        PatientSendGroupMsgActivity.access$100(this$0, (TagVoRes) PatientSendGroupMsgActivity.access$600(this$0).getItem(index));
        // Returning true consumes the long press once the prompt is open.
        return true;
    }
}
