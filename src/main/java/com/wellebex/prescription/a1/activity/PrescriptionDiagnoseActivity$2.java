package com.wellebex.prescription.a1.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

    /**
     * Under the TextWatcher contract only afterTextChanged may edit the text. Any edit there calls
     * the watcher again, so a change must be guarded against recursion.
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
        public native void beforeTextChanged(CharSequence text, int start, int count, int after);

        @Override
        public native void onTextChanged(CharSequence text, int start, int before, int count);

        @Override
        public native void afterTextChanged(Editable editable);
    }
