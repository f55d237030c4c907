package com.wellebex.bridge.activity.a1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;

import com.wellebex.R;
import com.wellebex.ui.chatwidget.listener.OnClickEffectiveListener;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.StubServerSupport;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * A request the server holds back for a picture code ("403") opens the verification screen: the
 * server's picture, a wrong code brings a new picture, the right one closes it and the request goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageVerificationTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> answers = new ArrayList<>();

    private void sendSmsCode() throws InterruptedException {
        int before = answers.size();
        UserRequestManager.sendLoginSmsCode(app, "13800000001", new IHttpRequestListener<Boolean>() {
            @Override
            public void onSuccess(Boolean result, List<Boolean> resultList, String message) {
                answers.add(String.valueOf(result));
            }

            @Override
            public void onFail(String errorCode, String errorMsg) {
                answers.add(errorCode);
            }
        });
        StubServerSupport.idleUntil(() -> answers.size() > before);
    }

    private void enter(Dialog dialog, String code) throws Exception {
        ((EditText) dialog.findViewById(R.id.image_code_edittext)).setText(code);
        assertTrue(dialog.findViewById(R.id.image_code_ok).isEnabled());
        // past the double-click window (it reads the wall clock)
        com.wellebex.ClickWindow.open();
        dialog.findViewById(R.id.image_code_ok).performClick();
    }

    @Test
    public void theRightPictureCodeLetsTheRequestGoOn() throws Exception {
        StubServerSupport.start();
        for (int i = 0; i < 4; i++) {
            sendSmsCode(); // three free codes an hour, then the picture code
        }
        assertEquals("403", answers.get(3));
        Intent verify = shadowOf(app).getNextStartedActivity();
        assertEquals(ImageVerificationActivity.class.getName(), verify.getComponent().getClassName());

        ImageVerificationActivity activity = Robolectric.buildActivity(ImageVerificationActivity.class, verify).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView picture = (ImageView) dialog.findViewById(R.id.image_code_view);
        StubServerSupport.idleUntil(() -> picture.getDrawable() != null);
        assertEquals(120, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());

        String first = StubServer.lastCode("image");
        enter(dialog, first.equals("0000") ? "1111" : "0000");
        EditText input = (EditText) dialog.findViewById(R.id.image_code_edittext);
        StubServerSupport.idleUntil(() -> "验证码不正确，请重新输入".contentEquals(input.getHint()));
        StubServerSupport.idleUntil(() -> !first.equals(StubServer.lastCode("image")));
        assertTrue(dialog.isShowing());

        enter(dialog, StubServer.lastCode("image"));
        StubServerSupport.idleUntil(() -> !dialog.isShowing());
        assertTrue(activity.isFinishing());
        sendSmsCode();
        assertEquals("true", answers.get(4));
    }
}
