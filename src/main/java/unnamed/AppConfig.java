/*
 * Static values shared by every screen, set once and then read, with no instances and no locking.
 * The remote ids and versions stay null until set at startup; tests set baseUrl straight to a
 * local server.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Values shared between screens. Spinorwin_Splash fills the remote ones; the paths name the
 * backend's endpoints under baseUrl.
 */
public class AppConfig {
    public static String baseUrl;
    public static String fbNativeId;
    public static String fbInterstitialId;
    public static String admobAppId;
    public static String admobInterstitialId;
    public static String admobBannerId;
    public static String latestVersionCode;
    public static String updatePackageName;

    public static final String usersUrl = "users";
    public static final String registerUrl = "register";
    public static final String resetUrl = "reset";
    public static final String earningsPath = "stats";
    public static final String updateStatsPath = "stats/update";
    public static final String insertImpressionPath = "stats/insert";
    public static final String rechargeListPath = "recharges";
    public static final String rechargeRequestPath = "recharge/request";
    public static final String saveRechargePath = "recharge/save";

    /**
     * Flags and images that pass state between screens; the stats tests reset statsUpdated to
     * false and expect it to stay false when the stats post is dropped.
     */
    public static boolean statsUpdated;
    public static boolean earningsUpdated;

    public static boolean pickingPaytmImage;
    public static Bitmap paytmBitmap;
    public static Bitmap reviewBitmap;
    public static String paytmImageBase64;
    public static String reviewImageBase64;
}
