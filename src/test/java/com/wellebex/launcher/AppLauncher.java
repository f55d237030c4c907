/*
 * Runs the app's launcher flow as a command-line program. main passes an optional phone and
 * password to a JUnit run of the nested Robolectric test through a system property. The test can
 * point all server addresses at a given port and save a logged-in user, then starts the splash
 * activity and follows up to five screens that are started one after another. It prints the last
 * screen and its visible texts, or the traces of any failure, and exits with 0 on success and 1
 * otherwise.
 */
package com.wellebex.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.base.util.SharedPreferencesUtil;
import com.wellebex.core.app.Ioc;
import com.wellebex.core.app.WellebexJTApplication;
import com.wellebex.net.listener.IHttpRequestListener;
import com.wellebex.netbus.v1.manager.WellebexUserManager;
import com.wellebex.netbus.v1.request.UserRequestManager;
import com.wellebex.netbus.v1.response.user.UserAccessTokenRes;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

/**
 * Starts the app in its host (Robolectric): the launcher activity from the manifest, lets
 * start-up run, follows the screens it opens, and prints the screen reached and its texts.
 * Run through the README's start command. With the arguments {@code <phone> <password>} it first
 * logs that account in through the running replacement server, as an earlier run of the app would
 * have (the user saved, the guide pages seen), so start-up goes on to the main screen. The app
 * talks to the servers of its config (port 18080); the server's own port setting
 * (wellebex.stubserver.port / WELLEBEX_STUBSERVER_PORT), when given, points it at that port instead.
 */
public class AppLauncher {

    /**
     * System property that carries "phone password" from main into the test, since JUnit runs the
     * test without arguments. The two are joined with one space and split again on spaces.
     */
    private static final String LOGIN = "wellebex.launcher.login";

    public static void main(String[] args) {
        // With any other number of arguments no login is done, and start-up finds no user saved by
        // this launcher.
        if (args.length == 2) {
            System.setProperty(LOGIN, args[0] + " " + args[1]);
        }
        // Runs only the nested Host test class, in a new JUnit run.
        Result result = new JUnitCore().run(Host.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        // Prints each failure's trace before exiting, so the exit code is 0 only when launch
        // passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(application = WellebexJTApplication.class)
    public static class Host {

        @Test
        public void launch() throws Exception {
            // The system property wins; the environment variable is only its default value. With
            // neither set, the app's own config stays in force.
            String port = System.getProperty("wellebex.stubserver.port", System.getenv("WELLEBEX_STUBSERVER_PORT"));
            if (port != null) {
                pointAt("http://127.0.0.1:" + port);
            }
            if (System.getProperty(LOGIN) != null) {
                logIn(System.getProperty(LOGIN).split(" "));
            }
            // The component names the splash activity directly, so nothing has to be resolved from
            // the manifest.
            Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setClassName("com.wellebex.hospitalcloud.clinic.yuntai.doctor",
                            "com.wellebex.main.a1.activity.SplashActivity");
            Activity screen = start(launch);
            // Follows at most five screens. Each screen is built and idled, then the intent it
            // started is followed. The loop stops early when a screen starts nothing. For example,
            // splash then main is one hop, ending on main.
            for (int hops = 0; hops < 5; hops++) {
                Intent next = shadowOf(screen).getNextStartedActivity();
                if (next == null) {
                    break;
                }
                Class<? extends Activity> nextClass = load(next.getComponent().getClassName());
                // A started class that cannot be loaded ends the run here with its name, and no
                // texts are printed.
                if (nextClass == null) {
                    System.out.println("screen reached: " + next.getComponent().getClassName()
                            + " (not in the build yet)");
                    return;
                }
                screen = start(next);
            }
            System.out.println("screen reached: " + screen.getClass().getName());
            printTexts(screen.getWindow().getDecorView());
        }

        /** The servers saved in the app's settings (the wellebexServer preferences override its config). */
        private static void pointAt(String server) {
            Application app = RuntimeEnvironment.getApplication();
            // All eight server keys get the same base address, so every service goes to the one
            // server.
            SharedPreferences.Editor editor = app.getSharedPreferences("wellebexServer", Context.MODE_PRIVATE).edit();
            for (String key : new String[]{"restServer", "publicRestServer", "referralRestServer", "feeRestServer",
                    "udbAuthServer", "udbServer", "payServer", "pushServer"}) {
                editor.putString(key, server);
            }
            // commit writes synchronously, so initServer reads the new addresses right after.
            editor.commit();
            Ioc.getIoc().getServerManager().initServer(app);
        }

        /** The saved login of an earlier run: the account's token from the server, and the guide seen. */
        private static void logIn(String[] account) throws Exception {
            // Single-element arrays let the anonymous listener pass its result out to this method.
            UserAccessTokenRes[] token = new UserAccessTokenRes[1];
            String[] refused = new String[1];
            UserRequestManager.getAccessToken(RuntimeEnvironment.getApplication(), account[0], account[1],
                    new IHttpRequestListener<UserAccessTokenRes>() {
                        @Override
                        public void onSuccess(UserAccessTokenRes result, List<UserAccessTokenRes> list, String msg) {
                            token[0] = result;
                        }

                        @Override
                        public void onFail(String errorCode, String errorMsg) {
                            refused[0] = errorCode + " " + errorMsg;
                        }
                    });
            // Polls up to 500 times at 20 ms, about 10 seconds, and idles the main looper each
            // time so the listener's callback can run. It stops at the first success or failure.
            for (int i = 0; i < 500 && token[0] == null && refused[0] == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Both a refusal and a timeout throw. After a timeout refused[0] is still null, and
            // the message shows "null".
            if (token[0] == null) {
                throw new IllegalStateException("login refused: " + refused[0] + " (is the replacement server running?)");
            }
            WellebexUserManager.User user = new WellebexUserManager.User();
            // The user record is filled from the token reply; docId stays null when the account
            // has no doctor id.
            user.usId = String.valueOf(token[0].getUsId());
            user.token = token[0].getAccessToken();
            user.refreshToken = token[0].getRefreshToken();
            user.mobileNum = account[0];
            user.docId = token[0].getDocId() == null ? null : String.valueOf(token[0].getDocId());
            // Saves the user as the current one, so splash finds a logged-in account.
            WellebexUserManager.getInstance().saveCurrentUser(user);
            SharedPreferencesUtil.setData("isFirstRuned", true); // SplashActivity.KEY_FIRST_RUNED
            System.out.println("logged in " + account[0]);
        }

        private static Activity start(Intent intent) throws Exception {
            Class<? extends Activity> c = load(intent.getComponent().getClassName());
            System.out.println("start " + c.getName());
            Activity activity = Robolectric.buildActivity(c, intent).setup().get();
            // Idles the main looper for 5 seconds of simulated time, so delayed work such as the
            // splash delay runs before the next started intent is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            return activity;
        }

        @SuppressWarnings("unchecked")
        private static Class<? extends Activity> load(String name) {
            try {
                return (Class<? extends Activity>) Class.forName(name);
            } catch (ClassNotFoundException e) {
                return null;
            }
        }

        /**
         * Walks the view tree depth first. A view that is not VISIBLE is skipped with its whole
         * subtree, and only non-empty texts are printed.
         */
        private static void printTexts(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                System.out.println("  text: " + ((TextView) view).getText());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    printTexts(group.getChildAt(i));
                }
            }
        }
    }
}
