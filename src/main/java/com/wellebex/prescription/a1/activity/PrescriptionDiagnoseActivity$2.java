/*
 * Watches the search box and switches between the common-disease panel and the search result list
 * as the text goes between blank and non-blank, sending a search request on every non-blank
 * change.
 */
package com.wellebex.prescription.a1.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;
import android.view.View;

    /**
     * Only afterTextChanged does work; the other two TextWatcher callbacks are left empty.
     */
    class PrescriptionDiagnoseActivity$2 implements TextWatcher {
        final PrescriptionDiagnoseActivity this$0;

        static {
            fixHelper.fixfunc(new int[]{8836, 8837, 8838});
        }

        PrescriptionDiagnoseActivity$2(PrescriptionDiagnoseActivity this$0) {
            this.this$0 = this$0;
        }

        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // A keyword searches; an empty box shows the common diseases again.
            boolean searching = editable.toString().trim().length() > 0;
            PrescriptionDiagnoseActivity.access$500(this$0).setVisibility(searching ? View.GONE : View.VISIBLE);
            PrescriptionDiagnoseActivity.access$800(this$0).setVisibility(searching ? View.VISIBLE : View.GONE);
            if (searching) {
                // getDiseaseHttp(false) reads the box's current trimmed text itself, so each edit
                // searches for the whole keyword and not just the changed characters.
                PrescriptionDiagnoseActivity.access$400(this$0, false);
            }
        }
    }
