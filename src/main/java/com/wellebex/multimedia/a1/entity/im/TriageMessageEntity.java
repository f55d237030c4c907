/*
 * Represents a triage pre-check form as a custom chat message that can carry a list of recommended
 * doctors. toJsonString writes the form fields under data. When a doctor list is set, it
 * serializes each doctor through that doctor's own toJsonString and nests the results as a JSON
 * array.
 */
package com.wellebex.multimedia.a1.entity.im;

import com.wellebex.abs.param.BaseJSONObject;
import com.wellebex.bridge.entity.BaseCustomMessageEntity;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 分诊（预检单）
 */
public class TriageMessageEntity extends BaseCustomMessageEntity implements Serializable {

    private static final long serialVersionUID = 160723530168382066L;

    private String title;
    private String triageId;
    private String patName;
    /** 推荐的医生 */
    private List<TriageDoctorEntity> docList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTriageId() {
        return triageId;
    }

    public void setTriageId(String triageId) {
        this.triageId = triageId;
    }

    public String getPatName() {
        return patName;
    }

    public void setPatName(String patName) {
        this.patName = patName;
    }

    public List<TriageDoctorEntity> getDocList() {
        return docList;
    }

    public void setDocList(List<TriageDoctorEntity> docList) {
        this.docList = docList;
    }

    @Override
    public String toJsonString() {
        BaseJSONObject param = new BaseJSONObject();
        param.put("event", this.event);
        param.put("classType", this.classType);
        BaseJSONObject data = new BaseJSONObject();
        data.put("title", this.title);
        data.put("triageId", this.triageId);
        data.put("patName", this.patName);
        // A null list leaves the docList key out entirely, while an empty list yields an empty
        // array.
        if (this.docList != null) {
            JSONArray docs = new JSONArray();
            try {
                for (TriageDoctorEntity doc : this.docList) {
                    // Each doctor's JSON string is parsed back into an object, so it nests as
                    // structured JSON rather than as an escaped string.
                    docs.put(new BaseJSONObject(doc.toJsonString()));
                }
            } catch (JSONException e) {
                // The checked parse failure is rethrown as an unchecked exception, so toJsonString
                // need not declare it.
                throw new IllegalArgumentException(e);
            }
            data.put("docList", docs);
        }
        param.put("data", data);
        return param.toString();
    }
}
