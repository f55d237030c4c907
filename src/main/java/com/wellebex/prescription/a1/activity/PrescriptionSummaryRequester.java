package com.wellebex.prescription.a1.activity;

/**
 * Submits PrescriptionListActivity's prescription (patient, diagnoses and drugs, read through its
 * access$ methods); PrescriptionSummaryCallback receives the answer. The issue that wires the
 * submit job gives it its request.
 */
class PrescriptionSummaryRequester {
    final PrescriptionListActivity this$0;

    PrescriptionSummaryRequester(PrescriptionListActivity outer) {
        this.this$0 = outer;
    }
}
