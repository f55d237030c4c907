package com.wellebex.prescription.a1.activity;

/**
 * Submits PrescriptionListActivity's prescription (patient, diagnoses and drugs, read through its
 * access$ methods); PrescriptionSummaryCallback receives the answer.
 */
class PrescriptionSummaryRequester {
    final PrescriptionListActivity this$0;

    PrescriptionSummaryRequester(PrescriptionListActivity outer) {
        this.this$0 = outer;
    }

    /** Sends the form: patient, diagnoses (names and codes), consultation and drugs with their usage. */
    void submit() {
        PrescriptionRequestManager.submitPrescription(this$0, PrescriptionListActivity.access$200(this$0), PrescriptionListActivity.access$300(this$0),
                PrescriptionListActivity.access$400(this$0), PrescriptionListActivity.access$500(this$0), PrescriptionListActivity.access$600(this$0),
                PrescriptionListActivity.access$000(this$0), new PrescriptionSummaryCallback(this));
    }
}
