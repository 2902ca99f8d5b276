package digital.earnmoney.spin.win;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;
import unnamed.AppConfig;

/**
 * Runs each test against a fresh backend replacement on a free port of 127.0.0.1, with this
 * device's ANDROID_ID set as a device would have it.
 */
@RunWith(AppTestRunner.class)
public abstract class AppTestBase {
    /**
     * This is the ANDROID_ID that startBackend writes, so rows the app posts for "this device" are
     * found with row(DEVICE).
     */
    static final String DEVICE = "device-1";
    /** A base URL where no server answers, as with the network gone. */
    static final String NO_SERVER = "http://127.0.0.1:1/";
    /**
     * The default zone and locale are captured per instance, because JUnit builds a new one for
     * each test. stopBackend restores them after tests that change them.
     */
    private final TimeZone zone = TimeZone.getDefault();
    private final Locale locale = Locale.getDefault();
    HttpServer backend;

    @Before
    public void startBackend() throws IOException {
        // Port 0 lets the OS pick a free port. baseUrl is then built from the port that was
        // actually bound.
        backend = BackendServer.start(0);
        AppConfig.baseUrl = "http://127.0.0.1:" + backend.getAddress().getPort() + "/";
        // The id is written after the backend starts and before any screen opens, so the app reads
        // DEVICE as its device id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, DEVICE);
    }

    @After
    public void stopBackend() {
        backend.stop(0);
        TimeZone.setDefault(zone);
        Locale.setDefault(locale);
    }

    /**
     * Swaps the backend for one whose lists hold these rows and which takes every post but drops
     * the connection of those to paths that start with dropped, as a lost network would.
     */
    void swapBackend(String rows, String dropped) throws IOException {
        // The old server is stopped first. The new one binds a fresh port, which is why baseUrl is
        // rewritten below.
        backend.stop(0);
        backend = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        backend.createContext("/", exchange -> {
            // Dropping the leading "/" lets the path compare directly with AppConfig paths such as
            // "stats/update".
            String path = exchange.getRequestURI().getPath().substring(1);
            // A POST under dropped never gets headers; the exchange is only closed, so the client
            // sees a lost connection. For example, "stats/" drops stats/update and stats/insert,
            // while GET stats is still served. An empty dropped drops every POST.
            if (!"POST".equals(exchange.getRequestMethod()) || !path.startsWith(dropped)) {
                // A GET returns the rows under "earnmoney", and an empty rows string gives an
                // empty list. Any other method gets the success message.
                byte[] body = ("GET".equals(exchange.getRequestMethod()) ? "{\"earnmoney\":[" + rows + "]}"
                        : "{\"msg\":\"success\"}").getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        backend.start();
        AppConfig.baseUrl = "http://127.0.0.1:" + backend.getAddress().getPort() + "/";
    }

    /** A backend row of this device with these stats. */
    static String statsRow(String device, String totalrs) {
        // The backend sends values as strings, and click and impr are fixed at "1". totalrs is
        // inserted unescaped, so it must not contain quotes.
        return "{\"device_id\":\"" + device + "\",\"click\":\"1\",\"impr\":\"1\",\"referal\":\"0\",\"totalrs\":\""
                + totalrs + "\"}";
    }

    static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    interface Condition {
        boolean holds() throws Exception;
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    static void waitUntil(Condition condition) throws Exception {
        // The deadline is wall-clock time. idle() runs only queued main-thread work, and
        // background requests finish on their own threads, hence the sleep between checks.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.holds()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            Thread.sleep(10);
        }
    }

    /** The screen this one started, waiting for the app's own work to start it. */
    static Class<?> started(Activity activity) throws Exception {
        // getNextStartedActivity consumes the intent, so the next call to started() sees the
        // screen started after this one.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // An implicit intent, such as ACTION_VIEW, has no component and gives null.
        return intent.getComponent() == null ? null : classOf(intent);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void click(Activity activity, int id) {
        press(activity.findViewById(id));
    }

    static void press(View view) {
        // idle() runs what the click posted to the main looper. Background work it started is not
        // awaited.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** True when some TextView under the view shows this text. */
    static boolean shows(View view, String text) {
        // contentEquals compares characters, so a Spannable or other CharSequence in the view
        // still matches.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    String call(String path, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(AppConfig.baseUrl + path).openConnection();
        // A null form sends a GET. A non-null form is posted URL-encoded, and that switches the
        // method to POST.
        if (form != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
        }
        // A dropped connection or an error status throws IOException here.
        try (InputStream in = connection.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The backend's list at this path. */
    JSONArray list(String path) throws Exception {
        return new JSONObject(call(path, null)).getJSONArray("earnmoney");
    }

    /** This device's row on the backend, or null. */
    JSONObject row(String device) throws Exception {
        JSONArray rows = list(AppConfig.usersUrl);
        for (int i = 0; i < rows.length(); i++) {
            // If several rows share a device id, the first one wins.
            if (device.equals(rows.getJSONObject(i).getString("device_id"))) {
                return rows.getJSONObject(i);
            }
        }
        return null;
    }

    /** Registers a user straight on the backend, as an earlier install would have. */
    void registerOnBackend(String device, String mobile, String password) throws IOException {
        // The values go into the form unencoded, so they must be URL-safe. The referral code is
        // left empty.
        call(AppConfig.registerUrl, "user=Asha&mobile=" + mobile + "&password=" + password
                + "&device_id=" + device + "&refercode=");
    }
}
