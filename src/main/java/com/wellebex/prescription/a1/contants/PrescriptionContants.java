/*
 * Shared keys and codes for the prescription screens. These are bundle and extra keys, request and
 * result codes for the drug and usage screens, two charset names with a separator, and a name for
 * drug list data. All are plain string and int literals, with nothing computed or read at run
 * time.
 */
package com.wellebex.prescription.a1.contants;

public class PrescriptionContants {

    /**
     * These are standard charset names, usable wherever Java takes a charset by name.
     */
    public static final String BUNDLE_DATA_UTF8_ACCOUD = "UTF-8";
    public static final String BUNDLE_DATA_ISO88591_ACCOUD = "ISO-8859-1";
    public static final String BUNDLE_DATA_AND_ACCOUD = "&";

    public static final String BUNDLE_DATA_PRESCRIPTION_DRUG = "drugData";
    /**
     * Has the same value, "drugPosition", as DRUG_LIST_POSITION, so both keys address the same
     * bundle entry.
     */
    public static final String BUNDLE_DATA_PRESCRIPTION_DRUG_POSITION = "drugPosition";
    public static final String BUNDLE_DATA_PRESCRIPTION_DRUG_USAGE = "drugUsageData";
    public static final String BUNDLE_DATA_PRESCRIPTION_DRUG_COUNT = "drugCount";
    public static final String BUNDLE_DATA_PRESCRIPTION_DRUG_TYPE_CODE = "drugTypeCode";
    public static final String BUNDLE_DATA_PRESCRIPTION_DIAGNOSIS_LIST = "diagnosisList";
    public static final String BUNDLE_DATA_DRUG_SELECTED = "drugSelected";

    public static final int REQUEST_CODE_PRESCRIPTION_DRUGS = 0x41;
    public static final int RESULT_CODE_PRESCRIPTION_DRUGS = 0x81;

    public static final int REQUEST_CODE_PRESCRIPTION_USAGE = 0x42;
    public static final int RESULT_CODE_PRESCRIPTION_USAGE = 0x82;

    public static final String XML_GET_DRUG_LIST = "drugList";

    /**
     * Keys of the drug order, drug order list and prescription detail screens.
     */
    public static final String CONSUILT_ID = "consId";
    public static final String CONSUILT_TYPE = "consType";
    public static final String CONS_DETAIL = "consDetail";
    public static final String DRUG_LIST_POSITION = "drugPosition";
    public static final String PSCRIPT_ID = "pscriptId";
    public static final String ACCESS_VISITID = "accessVisitId";
    public static final String PRESCRIPTIONDETAILPATID = "patId";
    public static final String PRESCRIPTIONBATCHNO = "batchNo";
}
