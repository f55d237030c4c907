/*
 * Opens the online service page from the 我的 tab and checks what that page shows. The test logs in,
 * switches the main screen to the tab, waits for the menu to fill, clicks its fifth row, and
 * builds the web screen from the intent that click starts. It then checks the bar title, the URL
 * loaded into the inner WebView, and that the back arrow leaves the page.
 */
package com.wellebex.bridge.activity.a1;

import static com.wellebex.main.a1.activity.MainScreenTestSupport.SEED_PHONE;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.backsOut;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.barTitle;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.click;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.logIn;
import static com.wellebex.main.a1.activity.MainScreenTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.ClickWindow;
import com.wellebex.R;
import com.wellebex.bridge.view.CustomWebView;
import com.wellebex.main.a1.activity.MainActivity;
import com.wellebex.main.a1.activity.MainScreenTestSupport;
import com.wellebex.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The generic web page: 我的 → 在线客服 opens it with the service URL of the server's parameter,
 * titled and loading that page; its back arrow closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomWebActivityTest {

    @Test
    public void theOnlineServiceOpensAsATitledWebPage() throws Exception {
        MainScreenTestSupport.startServer();
        logIn(SEED_PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The third child of the bottom bar is the tab whose click fills the user menu.
        click(((LinearLayout) main.findViewById(R.id.mainBarGroup)).getChildAt(2));
        ListView menu = (ListView) main.findViewById(R.id.userMenuListView);
        // More than four rows must be present before position 4 can be clicked.
        waitFor("the menu", () -> menu.getAdapter() != null && menu.getAdapter().getCount() > 4);
        // The tab was clicked only just before, so the click window is opened again or the row
        // click would be dropped.
        ClickWindow.open();
        menu.performItemClick(null, 4, 4);   // 在线客服
        Intent[] started = new Intent[1];
        // The one-element array lets the lambda keep the intent it takes, because
        // getNextStartedActivity removes it from the queue.
        waitFor("the web page", () -> (started[0] = shadowOf(main).getNextStartedActivity()) != null);

        CustomWebActivity page = Robolectric.buildActivity(CustomWebActivity.class, started[0]).setup().get();
        assertEquals("在线客服", barTitle(page));
        WebView web = ((CustomWebView) page.findViewById(R.id.articleWebView)).getWebView();
        // The expected URL is built from the stub server's base address, the service page address
        // that server hands out.
        assertEquals(StubServer.baseUrl() + "/files/service.html", shadowOf(web).getLastLoadedUrl());
        backsOut(page);
    }
}
