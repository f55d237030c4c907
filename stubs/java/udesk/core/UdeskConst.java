package udesk.core;

/**
 * Stand-in for the Udesk customer-service SDK's UdeskConst (the SDK is not served by a registry).
 * Only what the app calls: init keeps the app name the SDK shows in its screens.
 */
public class UdeskConst {

    private static String appName;

    public static void init(String name) {
        appName = name;
    }

    public static String getAppName() {
        return appName;
    }
}
