/*
 * Walks a new doctor through the identity audit against the stub server. setUp starts the server
 * and logs in the new doctor. uploadLicence goes from the empty-submit toast, through an album
 * pick of a generated PNG, to a successful submit. Each audit test then lets
 * StubServer.decideAudit approve (null reason), leading to main, or refuse with a reason, which
 * appears numbered on the fail screen whose re-audit button reopens the upload. The last test logs
 * in the seed doctor instead and checks the audit screen's titles for states "1" and "0".
 */
package com.wellebex.user.a1.activity;

import static com.wellebex.user.a1.activity.UserAuthTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.R;
import com.wellebex.main.a1.activity.MainScreenTestSupport;
import com.wellebex.stubserver.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The identity audit: licence upload, waiting, approval or refusal and re-applying.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAuditFlowTest {

    /**
     * Server id of the account behind NEW_DOCTOR_PHONE; decideAudit is keyed by it.
     */
    private static final long NEW_DOCTOR_ID = 20002;

    @Before
    public void setUp() throws Exception {
        startServer();
        loginAs(NEW_DOCTOR_PHONE, SEED_PASSWORD);
    }

    private void uploadLicence() throws Exception {
        UserUploadLicenceActivity upload = Robolectric.buildActivity(UserUploadLicenceActivity.class).setup().get();
        // Submitting before any image is chosen is refused with a toast.
        click(upload, R.id.userSubmitText);
        waitForToast("请先上传图片");

        click(upload, R.id.userLicenceChangeText);
        // Item 1 of the source dialog picks from the album, which starts an ACTION_PICK for a
        // result.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        File photo = new File(upload.getCacheDir(), "licence.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Answers the pick with the PNG's Uri; the screen shows the image straight away.
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertNotNull(((ImageView) upload.findViewById(R.id.userLicenceImage)).getDrawable());

        // Submitting with an image uploads it, toasts success and closes the screen.
        click(upload, R.id.userSubmitText);
        waitForToast("提交成功");
        waitFor("back after submit", upload::isFinishing);
    }

    @Test
    public void uploadedLicenceWaitsForTheAuditAndAnApprovalOpensMain() throws Exception {
        uploadLicence();
        UserAuditingActivity waiting = Robolectric.buildActivity(UserAuditingActivity.class).setup().get();
        // Waits until every stub-server call is answered, so the screen staying open reflects the
        // server's pending answer.
        waitFor("audit answer", com.wellebex.netbus.v1.manager.StubServerSupport::allAnswered);
        assertTrue(!waiting.isFinishing());

        assertTrue(StubServer.decideAudit(NEW_DOCTOR_ID, null));
        // A new waiting screen checks again and, now that the audit is approved, starts main.
        UserAuditingActivity resumed = Robolectric.buildActivity(UserAuditingActivity.class).setup().get();
        waitForStarted(resumed, MAIN);
    }

    @Test
    public void aRefusedAuditShowsItsReasonsAndReApplyingOpensTheUpload() throws Exception {
        uploadLicence();
        assertTrue(StubServer.decideAudit(NEW_DOCTOR_ID, "执业证照片不清晰"));
        UserAuditingActivity waiting = Robolectric.buildActivity(UserAuditingActivity.class).setup().get();
        waitForStarted(waiting, UserAuditFailActivity.class.getName());

        UserAuditFailActivity fail = Robolectric.buildActivity(UserAuditFailActivity.class).setup().get();
        TextView reasons = (TextView) fail.findViewById(R.id.userAuditFailText);
        // Each reason is listed with a number, here a single line starting "1.".
        waitFor("reasons", () -> reasons.getText().toString().equals("1. 执业证照片不清晰"));
        click(fail, R.id.userReauditText);
        Intent upload = waitForStarted(fail, UserUploadLicenceActivity.class.getName());
        // The re-apply intent opens the upload screen, titled for uploading the licence.
        assertEquals("上传执业证", MainScreenTestSupport.barTitle(Robolectric.buildActivity(UserUploadLicenceActivity.class, upload).setup().get()));
    }

    @Test
    public void anApprovedDoctorSeesTheReadOnlyAuditInfo() throws Exception {
        // Logs in the seed doctor instead of the new one; state "1" opens the screen titled as
        // approved.
        loginAs(SEED_PHONE, SEED_PASSWORD);
        Intent intent = new Intent().putExtra(ReqConstants.STATE, "1");
        UserIdentityAuditActivity audit = Robolectric.buildActivity(UserIdentityAuditActivity.class, intent).setup().get();
        android.support.v7.widget.Toolbar toolbar = (android.support.v7.widget.Toolbar) audit.findViewById(R.id.wellebexToolBar);
        assertEquals("审核通过", toolbar.getTitle().toString());
        TextView name = (TextView) audit.findViewById(R.id.userNameEditText);
        waitFor("identity info", () -> "王医生".equals(name.getText().toString()));

        // refused: the screen's own setTitle reaches its toolbar
        UserIdentityAuditActivity refused = Robolectric.buildActivity(UserIdentityAuditActivity.class,
                new Intent().putExtra(ReqConstants.STATE, "0")).setup().get();
        assertEquals("审核不通过", ((android.support.v7.widget.Toolbar) refused.findViewById(R.id.wellebexToolBar)).getTitle().toString());
    }
}
