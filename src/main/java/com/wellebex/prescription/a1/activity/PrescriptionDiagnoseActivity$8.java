package com.wellebex.prescription.a1.activity;

import com.wellebex.core.listener.OnClickEffectiveListener;

/**
 * The named form of PrescriptionDiagnoseActivity's viewOnClickListener (the anonymous class that
 * PrescriptionDiagnoseActivity$8$1 and $8$2 belong to): it carries the outer instance for its
 * nested listeners.
 */
abstract class PrescriptionDiagnoseActivity$8 extends OnClickEffectiveListener {
    final PrescriptionDiagnoseActivity this$0;

    PrescriptionDiagnoseActivity$8(PrescriptionDiagnoseActivity outer) {
        this.this$0 = outer;
    }
}
