/*
 * Drives the referral and group-consultation screens under Robolectric against an in-process stub
 * server, then checks each UI action against what the server holds afterwards. setUp starts the
 * server, logs in the seed phone and keeps the token. answer() and images() use that token to read
 * ticket details straight from the server. The static helpers addPicture and waitSaved push a
 * generated JPEG through a grid's add cell by camera or album, then wait until ReferralManager
 * holds the server's id for every image. Tests build drafts with ReferralJobsTest helpers, start
 * screens with its start(), and assert on views, toasts, started intents and server JSON.
 */
package com.wellebex.referral.a1.activity;

import static com.wellebex.main.a1.activity.MainScreenTestSupport.SEED_PHONE;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.click;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.logIn;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.waitFor;
import static com.wellebex.referral.a1.activity.ReferralJobsTest.answer;
import static com.wellebex.referral.a1.activity.ReferralJobsTest.clickInLatestDialog;
import static com.wellebex.referral.a1.activity.ReferralJobsTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.wellebex.ClickWindow;
import com.wellebex.R;
import com.wellebex.bridge.activity.a1.ImageZoomActivity;
import com.wellebex.bridge.view.CustomRadioGroupView;
import com.wellebex.main.a1.activity.MainScreenTestSupport;
import com.wellebex.referral.a1.manager.ReferralManager;
import com.wellebex.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The record images of referral and consultation tickets (job 8), against the in-process server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralRecordJobsTest {

    /**
     * Login token from setUp, passed on every direct server read, so those reads only work after
     * setUp has logged in.
     */
    private String token;

    @Before
    public void setUp() throws Exception {
        // The stub server must be up before logIn, whose returned token the later server reads
        // depend on.
        MainScreenTestSupport.startServer();
        token = logIn(SEED_PHONE);
        ClickWindow.open();
    }

    /** Taps the grid's add cell, picks camera (0) or album (1) and hands back a picture. */
    static void addPicture(Activity screen, ViewGroup grid, int source) throws Exception {
        // The add cell is taken as the grid's last child, so the count before adding both locates
        // it and gives the expected count after: an empty grid has 1 child, and the helper waits
        // for 2.
        int cells = grid.getChildCount();
        click(grid.getChildAt(cells - 1));
        // Dialog item 0 is camera and 1 is album; source is passed as both position and id.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, source, source);
        // Takes the picker the screen started for a result, keeping its intent to answer it below.
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        // Camera writes to the EXTRA_OUTPUT Uri the screen put in its capture intent; album writes
        // a cache file named by the cell count, so two album picks in one test get different
        // names.
        File picture = source == 0 ? new File(((Uri) pick.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath())
                : new File(screen.getCacheDir(), "record" + cells + ".jpg");
        // The folder behind the camera Uri may not exist yet.
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 40×30 JPEG, so the screen gets an image it can decode, show and upload.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A camera result carries no data, because the picture already sits at the agreed path; an
        // album result returns the file's Uri as its data.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, source == 0 ? null : new Intent().setData(Uri.fromFile(picture)));
        // One more cell than before means the new thumbnail is in.
        waitFor("the thumbnail", () -> grid.getChildCount() == cells + 1);
    }

    /** Until the screen holds the server's answer to saving its n images (each with its id). */
    static void waitSaved(int n, boolean referral) {
        // Done only when ReferralManager's list has exactly n entries and each carries the
        // server's id (rtrId for a referral, ctrId for a consultation), so an image added locally
        // but not yet saved does not count.
        waitFor("the saved images", () -> {
            java.util.List<com.wellebex.netbus.a1.response.referral.ReferralTicketRes> held = ReferralManager.getInstance().getImageResList();
            return held.size() == n && held.stream().allMatch(i -> (referral ? i.getRtrId() : i.getCtrId()) != null);
        });
    }

    /**
     * Reads a detail by server method and form, for example referral.getOutDetail with rtId=…, and
     * returns its medicalRecords; an absent array becomes an empty one, so callers can call size()
     * directly.
     */
    static JSONArray images(String detail, String form, String token) throws Exception {
        JSONArray images = answer(detail, form, token).getJSONObject("data").getJSONArray("medicalRecords");
        return images == null ? new JSONArray() : images;
    }

    @Test
    public void recordImagesAreAddedFromCameraAndAlbumViewedAndDeletedOnTheServerToo() throws Exception {
        Intent toRecord = ReferralJobsTest.referralDraft();
        long rtId = toRecord.getLongExtra("rtId", 0);
        ReferralMedicalRecordActivity record = start(ReferralMedicalRecordActivity.class, toRecord);
        ViewGroup grid = (ViewGroup) record.findViewById(R.id.medicalRecordGridView);
        // A new record grid holds only the add cell.
        assertEquals(1, grid.getChildCount());
        // Album first, then camera; each add waits for the save, so the saved count goes 1, then
        // 2.
        addPicture(record, grid, 1);
        waitSaved(1, true);
        addPicture(record, grid, 0);
        waitSaved(2, true);
        assertEquals(2, images("referral.getOutDetail", "rtId=" + rtId, token).size());
        // URL of the first image, used to match the zoom screen's extra and to tell which image
        // the delete removed.
        String first = images("referral.getOutDetail", "rtId=" + rtId, token).getJSONObject(0).getString("resUrl");

        // Tapping an image cell, not the add cell, starts the zoom screen with that image's server
        // URL.
        click(grid.getChildAt(0));
        Intent zoom = shadowOf(record).getNextStartedActivity();
        assertEquals(ImageZoomActivity.class.getName(), zoom.getComponent().getClassName());
        assertEquals(first, zoom.getStringExtra("imageUrl"));

        ClickWindow.open();
        // A long press asks before deleting; the positive button removes the image on the server
        // as well as in the grid.
        grid.getChildAt(0).performLongClick();
        clickInLatestDialog(R.id.md_button_positive);
        // Two images plus the add cell become one image plus the add cell.
        waitFor("the deletion", () -> grid.getChildCount() == 2);
        JSONArray left = images("referral.getOutDetail", "rtId=" + rtId, token);
        assertEquals(1, left.size());
        // The image that remains is not the first one, so the delete hit the cell that was
        // pressed.
        assertTrue(!first.equals(left.getJSONObject(0).getString("resUrl")));
    }

    @Test
    public void consultationRecordImagesGoToTheConsultationOnTheServer() throws Exception {
        Intent toRecord = ReferralJobsTest.consultDraft();
        long ctId = toRecord.getLongExtra("ctId", 0);
        // The consultation's record screen saves images under ctrId, and they are read back from
        // groupconsult.getOutDetail.
        GroupConsultMedicalRecordActivity record = start(GroupConsultMedicalRecordActivity.class, toRecord);
        ViewGroup grid = (ViewGroup) record.findViewById(R.id.medicalRecordGridView);
        addPicture(record, grid, 1);
        String form = "ctId=" + ctId;
        waitSaved(1, false);
        assertEquals(1, images("groupconsult.getOutDetail", form, token).size());
        ClickWindow.open();
        grid.getChildAt(0).performLongClick();
        clickInLatestDialog(R.id.md_button_positive);
        // One image plus the add cell drops to the add cell alone.
        waitFor("the deletion", () -> grid.getChildCount() == 1);
        assertEquals(0, images("groupconsult.getOutDetail", form, token).size());
    }

    @Test
    public void aDraftReferralIsCompletedInPlaceOnItsDetailAndSubmittedToThePayStep() throws Exception {
        long rtId = ReferralJobsTest.referralDraft().getLongExtra("rtId", 0);
        ReferralOutDetailActivity detail = start(ReferralOutDetailActivity.class, new Intent().putExtra("rtId", rtId));
        CustomRadioGroupView critical = (CustomRadioGroupView) detail.findViewById(R.id.criticalLevelRadioGroup);
        CustomRadioGroupView expiry = (CustomRadioGroupView) detail.findViewById(R.id.expiryDateRadioGroup);
        // Waits until both option groups are filled from the server before any option is clicked.
        waitFor("the draft's pickers", () -> critical.getChildCount() > 0 && expiry.getChildCount() > 0);
        TextView submit = (TextView) detail.findViewById(R.id.detailNextStepText);
        // A draft shows the submit-referral label.
        assertEquals("提交转诊单", submit.getText().toString());
        click(detail.findViewById(R.id.referralGuideText));
        // peek waits for the guide page without taking it; the next line takes it and checks its
        // bizUrl points at the stub server's guide file.
        waitFor("the guide page", () -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(StubServer.baseUrl() + "/files/referral_guide.html", shadowOf(detail).getNextStartedActivity().getStringExtra("bizUrl"));
        // Nothing is filled in yet, so submitting asks for a diagnosis first.
        click(submit);
        assertEquals("请添加诊断", ShadowToast.getTextOfLatestToast());

        click(detail.findViewById(R.id.diagnosisContainer));
        ReferralJobsTest.pickDiagnosis(detail, "原发性高血压");

        // The condition is saved to the ticket by the editor at once.
        click(detail.findViewById(R.id.conditionContainer));
        // The condition row starts the editor for a result; the test starts that editor itself
        // from the captured intent.
        ShadowActivity.IntentForResult toEdit = shadowOf(detail).getNextStartedActivityForResult();
        ReferralCommonEditActivity edit = start(ReferralCommonEditActivity.class, toEdit.intent);
        ((EditText) edit.findViewById(R.id.commonEdit)).setText("胸闷加重三天");
        ((Toolbar) edit.findViewById(R.id.wellebexToolBar)).getMenu().performIdentifierAction(R.id.wellebex_save_item, 0);
        // The editor finishes only after saving; the server already holds the text before the
        // detail gets the result back.
        waitFor("the saved condition", edit::isFinishing);
        assertEquals("胸闷加重三天", answer("referral.getOutDetail", "rtId=" + rtId, token).getJSONObject("data").getString("conditionDesc"));
        shadowOf(detail).receiveResult(toEdit.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals("胸闷加重三天", ((TextView) detail.findViewById(R.id.conditionTxt)).getText().toString());

        waitFor("the reasons", () -> MainScreenTestSupport.hasItems(detail, "reasonSysParamList")); // the reason wheel opens only then
        click(detail.findViewById(R.id.reasonLayout));
        // Confirms the reason wheel as it opens.
        clickInLatestDialog(R.id.dialog_common_confirm);
        click(critical.findViewWithTag(0));
        click(submit);
        // With diagnosis, condition, reason and critical level set, submitting now asks for the
        // validity period.
        assertEquals("请选择转诊单有效期", ShadowToast.getTextOfLatestToast());
        click(expiry.findViewWithTag(0));

        // Leaving with changes not yet submitted asks first.
        detail.finish();
        // finish() is held back while unsubmitted changes exist; the negative button closes the
        // question, and the screen stays for the submit.
        assertTrue(!detail.isFinishing());
        clickInLatestDialog(R.id.md_button_negative);

        // After the shared submit helper runs, the server shows the ticket as awaiting payment
        // with the chosen diagnosis.
        ReferralJobsTest.submitToPay(detail, submit);
        com.alibaba.fastjson.JSONObject ticket = answer("referral.getOutDetail", "rtId=" + rtId, token).getJSONObject("data");
        assertEquals("待支付", ticket.getString("statusDesc"));
        assertEquals("原发性高血压", ticket.getJSONArray("diagnosis").getJSONObject(0).getString("icdName"));
        // Once submitted, the button is hidden and finish() goes through without asking.
        waitFor("the submitted detail", () -> submit.getVisibility() == android.view.View.GONE);
        detail.finish();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aDraftConsultationIsCompletedOnItsDetailWithAnImageSubmittedAndPaidFromThere() throws Exception {
        long ctId = ReferralJobsTest.consultDraft().getLongExtra("ctId", 0);
        GroupConsultOutDetailActivity detail = start(GroupConsultOutDetailActivity.class, new Intent().putExtra("ctId", ctId));
        CustomRadioGroupView expiry = (CustomRadioGroupView) detail.findViewById(R.id.expiryDateRadioGroup);
        waitFor("the draft's validities", () -> expiry.getChildCount() > 0);
        TextView submit = (TextView) detail.findViewById(R.id.outDetailSubmitText);
        assertEquals("提交会诊单", submit.getText().toString());
        click(submit);
        assertEquals("请添加诊断", ShadowToast.getTextOfLatestToast());

        click(detail.findViewById(R.id.diagnosisContainer));
        ReferralJobsTest.pickDiagnosis(detail, "原发性高血压");
        // Each text embeds its container's resource id, so the server's purpose field can be
        // matched to the target row.
        for (int id : new int[]{R.id.conditionContainer, R.id.consultTargetLayout}) {
            click(detail.findViewById(id));
            ReferralJobsTest.editText(detail, "内容" + id);
        }
        click(submit);
        assertEquals("请选择会诊有效期", ShadowToast.getTextOfLatestToast());
        click(expiry.findViewWithTag(0));
        // The image goes in through the detail's own grid; waitSaved requires its ctrId.
        addPicture(detail, (ViewGroup) detail.findViewById(R.id.medicalRecordGridView), 1);
        waitSaved(1, false);

        Intent toPay = ReferralJobsTest.submitToPay(detail, submit);
        // The pay step is started with source 2001.
        assertEquals(2001, toPay.getIntExtra("source", 0));
        com.alibaba.fastjson.JSONObject consultation = answer("groupconsult.getOutDetail", "ctId=" + ctId, token).getJSONObject("data");
        assertEquals("待支付", consultation.getString("statusDesc"));
        assertEquals("内容" + R.id.consultTargetLayout, consultation.getString("purpose"));
        assertEquals(1, consultation.getJSONArray("medicalRecords").size());

        // The submitted consultation is paid from its detail, and the server's push shows it.
        TextView payStatus = (TextView) detail.findViewById(R.id.payStatusText);
        // The pay status must read unpaid before the pay row is tapped.
        waitFor("the unpaid detail", () -> payStatus.getText().toString().startsWith("未支付"));
        click(detail.findViewById(R.id.consultPayStatusLayout));
        // The pay row starts the pay-code screen, which has to load its QR image.
        ReferralPayCodeActivity pay = start(ReferralPayCodeActivity.class, shadowOf(detail).getNextStartedActivity());
        waitFor("the QR code", () -> ((android.widget.ImageView) pay.findViewById(R.id.payCodeImage)).getDrawable() != null);

        // The IM login comes before the order is marked paid, because the pay screen learns of
        // payment by push.
        MainScreenTestSupport.imLogIn();
        ReferralJobsTest.runningTask(pay);
        // The order id is read from the consultation's detail on the server.
        long orderId = answer("groupconsult.getOutDetail", "ctId=" + ctId, token).getJSONObject("data").getLongValue("orderId");
        assertTrue(StubServer.markOrderPaid(orderId));
        waitFor("the pay push", () -> "支付成功".equals(((TextView) pay.findViewById(R.id.payCodeResultText)).getText().toString()));
        // The detail, still open under the pay screen, turns to paid.
        waitFor("the paid detail", () -> payStatus.getText().toString().startsWith("已支付"));
    }

    @Test
    public void aHospitalsDoctorListTicksDoctorsAndOpensAProfileWithoutItsButtons() {
        ReferralHosListActivity hospitals = start(ReferralHosListActivity.class, new Intent());
        android.widget.ListView rows = (android.widget.ListView) hospitals.findViewById(R.id.hosLvList);
        waitFor("the hospitals", () -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0);
        // Renders every hospital row and clicks the one with the matching name, which starts its
        // doctor list.
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            android.view.View hospital = rows.getAdapter().getView(i, null, rows);
            if ("宁波市中心医院".equals(((TextView) hospital.findViewById(R.id.itemTvHosName)).getText().toString())) {
                click(hospital);
            }
        }
        ReferralDocListActivity list = start(ReferralDocListActivity.class, shadowOf(hospitals).getNextStartedActivity());
        android.widget.ListView doctors = ReferralJobsTest.waitForRows(list, R.id.docLvList);
        // The first row after the header views is the first doctor.
        android.view.View row = doctors.getAdapter().getView(doctors.getHeaderViewsCount(), null, doctors);
        assertEquals("赵医生", ((TextView) row.findViewById(R.id.item_doc_tv_name)).getText().toString());
        click(row);
        // Ticking one doctor sets the count label to one selected, and the toolbar offers the
        // submit item.
        assertEquals("已选1位医生", ((TextView) list.findViewById(R.id.docTvSelNum)).getText().toString());
        assertTrue(((Toolbar) list.findViewById(R.id.wellebexToolBar)).getMenu().findItem(R.id.a1_submit_item) != null);

        // The row's detail link opens doctor 20003's profile with showBottom false.
        click(row.findViewById(R.id.item_doc_tv_detail));
        Intent profile = shadowOf(list).getNextStartedActivity();
        assertEquals(ReferralDocDetailActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(20003L, profile.getLongExtra("docId", 0));
        assertTrue(!profile.getBooleanExtra("showBottom", true));
    }
}
