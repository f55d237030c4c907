package com.wellebex.bridge.manager;

import com.wellebex.netbus.a1.response.doctor.DocBaseInfoRes;
import com.wellebex.netbus.a1.response.doctor.DocDefaultParamRes;
import com.wellebex.netbus.v1.manager.WellebexUserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The logged-in doctor's data the modules share: id, name, type, and the default consultation
 * parameters (prices per consultation type). Filled when the doctor's info arrives, cleared at
 * logout.
 */
public class WellebexDoctorManager {

    private static final WellebexDoctorManager INSTANCE = new WellebexDoctorManager();

    private String docId;
    private String docName;
    private int docType;
    private List<DocDefaultParamRes> defaultParamList = new ArrayList<DocDefaultParamRes>();
    private DocBaseInfoRes docBaseInfo;

    private WellebexDoctorManager() {
    }

    public static WellebexDoctorManager getInstance() {
        return INSTANCE;
    }

    /** The id the login gave (kept with the saved login), else the base info's. */
    public String getDocId() {
        WellebexUserManager.User user = WellebexUserManager.getInstance().getCurrentUser();
        return user == null || user.docId == null ? docId : user.docId;
    }

    public String getDocName() {
        return docName;
    }

    public int getDocType() {
        return docType;
    }

    public void setDoctor(String docId, String docName, int docType) {
        this.docId = docId;
        this.docName = docName;
        this.docType = docType;
    }

    public List<DocDefaultParamRes> getDefaultParamList() {
        return defaultParamList;
    }

    public void setDefaultParamList(List<DocDefaultParamRes> defaultParamList) {
        this.defaultParamList = defaultParamList == null ? new ArrayList<DocDefaultParamRes>() : defaultParamList;
    }

    /**
     * The doctor's base info as the server last gave it (name, hospital, QR code content, visit
     * status...), null until it arrives.
     */
    public DocBaseInfoRes getDocBaseInfo() {
        return docBaseInfo;
    }

    /**
     * Keeps the base info, and the id, name, type and default params it carries.
     */
    public void setDocBaseInfo(DocBaseInfoRes docBaseInfo) {
        this.docBaseInfo = docBaseInfo;
        if (docBaseInfo != null) {
            setDoctor(docBaseInfo.getDocId() == null ? null : String.valueOf(docBaseInfo.getDocId()),
                    docBaseInfo.getDocName(), docBaseInfo.getDocType());
            setDefaultParamList(docBaseInfo.getDefaultParamList());
        }
    }

    public void clear() {
        docBaseInfo = null;
        docId = null;
        docName = null;
        docType = 0;
        defaultParamList = new ArrayList<DocDefaultParamRes>();
    }
}
