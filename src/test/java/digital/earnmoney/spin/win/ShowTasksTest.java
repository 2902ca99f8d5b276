/*
 * Checks the view task and the click task. Each one counts a step only after its timer runs out on
 * a screen that is still active, and a counted step advances the saved positions and daily
 * counters and updates this device's backend row. The timers run on the main looper, so the tests
 * move time forward with idleFor instead of sleeping. The backend posts finish off the main
 * thread, so the tests poll the row.
 */
package digital.earnmoney.spin.win;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;

public class ShowTasksTest extends AppTestBase {

    private static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Sets the step and book positions and puts both daily counters at 2, so a counted task shows
     * up as a 3.
     */
    private static void positions(int ads, int book) {
        prefs().edit().putInt("positionads", ads).putInt("positionbook", book).putInt("impr_today", 2)
                .putInt("click_today", 2).commit();
    }

    /**
     * The main looper is idled first so the banner is in place. Its first child is then pressed as
     * the user's ad click.
     */
    private static void clickBanner(android.app.Activity task) {
        shadowOf(Looper.getMainLooper()).idle();
        press(((ViewGroup) task.findViewById(R.id.adView1)).getChildAt(0));
    }

    /**
     * Polls until this device's row has the expected numbers. A null row means the device has not
     * been written yet.
     */
    private void waitForRow(String impr, String click, String totalrs) throws Exception {
        waitUntil(() -> {
            JSONObject row = row(DEVICE);
            return row != null && impr.equals(row.getString("impr")) && click.equals(row.getString("click"))
                    && totalrs.equals(row.getString("totalrs"));
        });
    }

    @Test
    public void viewTaskCountsAfterTheCountdownAndUpdatesTheRow() throws Exception {
        registerOnBackend(DEVICE, "9876543210", "secret");
        positions(11, 4);
        Spinorwin_Show_Init task = open(Spinorwin_Show_Init.class);
        shadowOf(Looper.getMainLooper()).idle();
        // At 14 seconds the step is still not counted. By 16 seconds it is, so the view timer ends
        // somewhere between the two.
        idleFor(14);
        assertEquals(11, prefs().getInt("positionads", 0));
        idleFor(2);
        // Step 11 becomes 12, which finishes the book, so the book position moves from 4 to 5.
        assertEquals(12, prefs().getInt("positionads", 0));
        assertEquals(5, prefs().getInt("positionbook", 0));
        assertEquals(3, prefs().getInt("impr_today", 0));
        // One view adds 1 impression and 0.05 to the total.
        waitForRow("1", "0", "0.05");

        Dialog done = latestDialog();
        assertTrue(shows(done.getWindow().getDecorView(), "Done. This step has been counted."));
        press(done.findViewById(R.id.pos_ok));
        // Closing the dialog after the twelfth step opens the book list and sets the step back to
        // 0.
        assertEquals(Spinorwin_Earn_Book.class, started(task));
        assertEquals(0, prefs().getInt("positionads", -1));
    }

    @Test
    public void viewTaskCreatesTheRowOfAnUnknownDevice() throws Exception {
        // The backend holds only another device's row, so the task must create a row for this
        // device instead of updating one.
        registerOnBackend("other-device", "9000000000", "secret");
        positions(0, 0);
        open(Spinorwin_Show_Init.class);
        shadowOf(Looper.getMainLooper()).idle();
        idleFor(16);
        assertEquals(1, prefs().getInt("positionads", 0));
        waitForRow("1", "0", "0.05");
    }

    @Test
    public void viewTaskCountdownStartsAgainAfterLeavingAndStopsWithTheScreen() throws Exception {
        positions(1, 0);
        ActivityController<Spinorwin_Show_Init> controller = Robolectric.buildActivity(Spinorwin_Show_Init.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        idleFor(5);
        controller.pause().resume();
        idleFor(16);
        assertEquals(2, prefs().getInt("positionads", 0));

        positions(1, 0);
        controller = Robolectric.buildActivity(Spinorwin_Show_Init.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        // A screen destroyed before its timer runs out counts nothing, even after 16 more seconds.
        controller.pause().stop().destroy();
        idleFor(16);
        assertEquals(1, prefs().getInt("positionads", 0));
    }

    /** Runs the view or click task against these rows while its stats post is dropped. */
    private void postFails(Class<? extends android.app.Activity> screen, String rows) throws Exception {
        // The flag and the toast record are cleared so one run's "Error.." or success cannot leak
        // into the next.
        AppConfig.statsUpdated = false;
        ShadowToast.reset();
        // Only posts under "stats/" are dropped. The GET of the stats list still returns the given
        // rows, so both the update path and the insert path are tried.
        swapBackend(rows, "stats/");
        positions(1, 0);
        android.app.Activity task = open(screen);
        if (screen == Spinorwin_Show_Ads.class) {
            clickBanner(task);
        }
        // 21 seconds covers the timer of either task.
        idleFor(21);
        waitUntil(() -> "Error..".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(AppConfig.statsUpdated);
    }

    @Test
    public void tasksSayWhenTheirStatsCannotBePosted() throws Exception {
        // Covers both tasks, once with an existing row for this device and once with none.
        postFails(Spinorwin_Show_Init.class, statsRow(DEVICE, "1.00"));
        postFails(Spinorwin_Show_Init.class, statsRow("other-device", "1.00"));
        postFails(Spinorwin_Show_Ads.class, statsRow(DEVICE, "1.00"));
        postFails(Spinorwin_Show_Ads.class, statsRow("other-device", "1.00"));
    }

    @Test
    public void clickTaskCountsOnlyAfterABannerClickAndItsCountdown() throws Exception {
        registerOnBackend(DEVICE, "9876543210", "secret");
        positions(11, 4);
        Spinorwin_Show_Ads task = open(Spinorwin_Show_Ads.class);
        // Without a banner click, 25 seconds pass and nothing is counted.
        idleFor(25);
        assertEquals(11, prefs().getInt("positionads", 0));
        clickBanner(task);
        idleFor(21);
        assertEquals(12, prefs().getInt("positionads", 0));
        assertEquals(5, prefs().getInt("positionbook", 0));
        assertEquals(3, prefs().getInt("click_today", 0));
        // One click adds 1 click and 0.20 to the total, and no impressions.
        waitForRow("0", "1", "0.20");

        Dialog done = latestDialog();
        // The done dialog also loads a native ad, and the test waits for it before closing the
        // dialog.
        waitUntil(() -> ((ViewGroup) done.findViewById(R.id.native_ad_container)).getChildCount() == 1);
        press(done.findViewById(R.id.pos_ok));
        assertEquals(Spinorwin_Earn_Book.class, started(task));
    }

    @Test
    public void clickTaskCreatesTheRowOfAnUnknownDevice() throws Exception {
        registerOnBackend("other-device", "9000000000", "secret");
        positions(1, 0);
        Spinorwin_Show_Ads task = open(Spinorwin_Show_Ads.class);
        clickBanner(task);
        idleFor(21);
        // A new row made by the click task is expected to hold 3 impressions, 0 clicks and 0.60.
        waitForRow("3", "0", "0.60");
    }

    @Test
    public void comingBackAfterLeavingShowsTheOtherDialogAndCountsNothing() throws Exception {
        positions(1, 0);
        ActivityController<Spinorwin_Show_Ads> controller = Robolectric.buildActivity(Spinorwin_Show_Ads.class).setup();
        clickBanner(controller.get());
        // Returning to the screen right after the banner click shows the "not counted" dialog. The
        // step stays at 1 even after the full timer.
        controller.pause().resume();
        assertTrue(shows(latestDialog().getWindow().getDecorView(), "This step was not counted."));
        idleFor(21);
        assertEquals(1, prefs().getInt("positionads", 0));

        controller = Robolectric.buildActivity(Spinorwin_Show_Ads.class).setup();
        clickBanner(controller.get());
        // This time the timer runs out while the screen is paused. The step is counted and the
        // done dialog is shown by the time resume returns.
        controller.pause();
        idleFor(21);
        controller.resume();
        assertEquals(2, prefs().getInt("positionads", 0));
        assertTrue(shows(latestDialog().getWindow().getDecorView(), "Done. This step has been counted."));
    }
}
