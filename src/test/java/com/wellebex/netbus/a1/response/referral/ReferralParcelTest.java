package com.wellebex.netbus.a1.response.referral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The referral beans a screen puts into its intent reach the next screen as they were put.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralParcelTest {

    @Test
    public void theNextScreenReadsWhatThePreviousPut() {
        ReferralDocRes doc = new ReferralDocRes();
        doc.setDocId(7L);
        doc.setDocName("王医生");
        doc.setDocMidiLevel("主任医师");
        doc.setConFee(30.5);
        doc.setChecked(true);
        ReferralSectionRes section = new ReferralSectionRes();
        section.setSectId(3L);
        section.setSectName("心内科");
        section.setPrDocCount(4);
        ReferralSectionGroupRes sections = new ReferralSectionGroupRes();
        sections.setGroupId(2L);
        sections.setGroupName("内科");
        sections.setSections(Arrays.asList(section));
        ReferralAreaGroupRes area = new ReferralAreaGroupRes();
        area.setAreaName("杭州");
        area.setHospitals(Arrays.asList(new ReferralHosRes(11L, "一院", true), new ReferralHosRes(12L, "二院")));
        ReferralHosGroupRes hosGroup = new ReferralHosGroupRes();
        hosGroup.setGroupId(1L);
        hosGroup.setGroupName("医联体");
        hosGroup.setMemberCount(2);
        hosGroup.setAreaGroups(Arrays.asList(area));
        ReferralTicketRes image = new ReferralTicketRes();
        image.setResType(1);
        image.setResUrl("http://host/files/a.png");
        image.setRtrId(5L);
        image.setRtId(9L); // ctrId and ctId left null
        ReferralCreateRes created = new ReferralCreateRes();
        created.setRtId(9L);
        created.setRtNo("RT9");
        created.setCreateTime("2024-01-01 10:00");
        created.setExpireTime("2024-01-02 10:00");

        Intent sent = new Intent()
                .putParcelableArrayListExtra("docs", new ArrayList<>(Arrays.asList(doc)))
                .putExtra("hosGroup", hosGroup)
                .putExtra("sections", sections)
                .putExtra("image", image)
                .putExtra("created", created);
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        received.setExtrasClassLoader(ReferralDocRes.class.getClassLoader());

        ReferralDocRes gotDoc = received.<ReferralDocRes>getParcelableArrayListExtra("docs").get(0);
        assertEquals(Arrays.asList(7L, "王医生", "主任医师", 30.5, true),
                Arrays.asList(gotDoc.getDocId(), gotDoc.getDocName(), gotDoc.getDocMidiLevel(), gotDoc.getConFee(),
                        gotDoc.isChecked()));
        ReferralHosGroupRes gotGroup = received.getParcelableExtra("hosGroup");
        assertEquals(Arrays.asList(1L, "医联体", 2), Arrays.asList(gotGroup.getGroupId(), gotGroup.getGroupName(),
                gotGroup.getMemberCount()));
        ReferralAreaGroupRes gotArea = gotGroup.getAreaGroups().get(0);
        assertEquals("杭州", gotArea.getAreaName());
        List<ReferralHosRes> hospitals = gotArea.getHospitals();
        assertEquals(Arrays.asList(11L, "一院", true, 12L, "二院", false),
                Arrays.asList(hospitals.get(0).getHosId(), hospitals.get(0).getHosName(), hospitals.get(0).isChecked(),
                        hospitals.get(1).getHosId(), hospitals.get(1).getHosName(), hospitals.get(1).isChecked()));
        ReferralSectionGroupRes gotSections = received.getParcelableExtra("sections");
        ReferralSectionRes gotSection = gotSections.getSections().get(0);
        assertEquals(Arrays.asList(2L, "内科", 3L, "心内科", 4), Arrays.asList(gotSections.getGroupId(),
                gotSections.getGroupName(), gotSection.getSectId(), gotSection.getSectName(), gotSection.getPrDocCount()));
        ReferralTicketRes gotImage = received.getParcelableExtra("image");
        assertEquals(Arrays.asList(1, "http://host/files/a.png", 5L, 9L), Arrays.asList(gotImage.getResType(),
                gotImage.getResUrl(), gotImage.getRtrId(), gotImage.getRtId()));
        assertNull(gotImage.getCtrId());
        assertNull(gotImage.getCtId());
        ReferralCreateRes gotCreated = received.getParcelableExtra("created");
        assertEquals(Arrays.asList(9L, "RT9", "2024-01-01 10:00", "2024-01-02 10:00"), Arrays.asList(
                gotCreated.getRtId(), gotCreated.getRtNo(), gotCreated.getCreateTime(), gotCreated.getExpireTime()));
    }
}
