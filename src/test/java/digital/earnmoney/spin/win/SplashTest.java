package digital.earnmoney.spin.win;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppConfig;
import unnamed.RemoteConfig;

public class SplashTest extends AppTestBase {

    private void remoteConfig(String versionCode) throws Exception {
        File file = File.createTempFile("remote", ".properties");
        file.deleteOnExit();
        Files.writeString(file.toPath(), "main_url=" + AppConfig.baseUrl + "\nfb_Native=native-1\nfb_init=fb-inter-1\n"
                + "admob_app_id=app-1\nadmob_init=inter-1\nadmob_banner=banner-1\nversioncode=" + versionCode
                + "\nlink_url=com.example.next\n");
        System.setProperty(RemoteConfig.FILE_PROPERTY, file.getPath());
    }

    @Test
    public void appStartsSplashAsItsLauncher() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof Spinorwin_App);
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Spinorwin_Splash.class.getName(), launcher.getComponent().getClassName());
    }

    @Test
    public void offlineShowsErrorDialogAndRetryStartsSplashAgain() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Spinorwin_Splash splash = open(Spinorwin_Splash.class);
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        press(dialog.findViewById(R.id.retry));
        assertEquals(Spinorwin_Splash.class, started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aValueThatCannotBeReadOffersRetry() throws Exception {
        File file = File.createTempFile("remote", ".properties");
        file.deleteOnExit();
        Files.writeString(file.toPath(), "main_url=" + AppConfig.baseUrl + "\n");
        System.setProperty(RemoteConfig.FILE_PROPERTY, file.getPath());
        Spinorwin_Splash splash = open(Spinorwin_Splash.class);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        press(dialog.findViewById(R.id.retry));
        assertEquals(Spinorwin_Splash.class, started(splash));
    }

    @Test
    public void readsEveryKeyAndOpensGuideWithoutSavedMobile() throws Exception {
        String url = AppConfig.baseUrl;
        remoteConfig("1");
        AppConfig.baseUrl = null;
        Spinorwin_Splash splash = open(Spinorwin_Splash.class);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url, AppConfig.baseUrl);
        assertEquals("native-1", AppConfig.fbNativeId);
        assertEquals("fb-inter-1", AppConfig.fbInterstitialId);
        assertEquals("app-1", AppConfig.admobAppId);
        assertEquals("inter-1", AppConfig.admobInterstitialId);
        assertEquals("banner-1", AppConfig.admobBannerId);
        assertEquals("1", AppConfig.latestVersionCode);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(Spinorwin_Guide.class, started(splash));
    }

    @Test
    public void savedMobileOpensDashboardThroughInterstitial() throws Exception {
        remoteConfig("1");
        prefs().edit().putString("mobile", "9876543210").commit();
        Spinorwin_Splash splash = open(Spinorwin_Splash.class);
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(Spinorwin_Dashboard.class, started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void newerVersionShowsUpdateDialogWhoseImageOpensTheStore() throws Exception {
        remoteConfig("2");
        Spinorwin_Splash splash = open(Spinorwin_Splash.class);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.updateImag).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.next", store.getDataString());
        assertFalse(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertNull(shadowOf(splash).peekNextStartedActivity());
    }
}
