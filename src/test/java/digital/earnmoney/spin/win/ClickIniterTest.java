/*
 * Checks the twelve-step task screen. Saved preferences set the current step before the screen
 * opens, then the test clicks step images and reads which screen was started and what was saved.
 * Steps are 0-based in "positionads" and 1-based in view ids, so step 0 is img1.
 */
package digital.earnmoney.spin.win;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;

public class ClickIniterTest extends AppTestBase {
    /**
     * Index i holds the image for step i; SCREENS[i] is the task that step opens, with the click
     * task at indices 1, 5, 8 and 11 and the view task everywhere else.
     */
    private static final int[] STEPS = {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6,
            R.id.img7, R.id.img8, R.id.img9, R.id.img10, R.id.img11, R.id.img12};
    private static final Class<?>[] SCREENS = {Spinorwin_Show_Init.class, Spinorwin_Show_Ads.class,
            Spinorwin_Show_Init.class, Spinorwin_Show_Init.class, Spinorwin_Show_Init.class,
            Spinorwin_Show_Ads.class, Spinorwin_Show_Init.class, Spinorwin_Show_Init.class,
            Spinorwin_Show_Ads.class, Spinorwin_Show_Init.class, Spinorwin_Show_Init.class,
            Spinorwin_Show_Ads.class};

    @Test
    public void eachStepOpensItsTaskAndOnlyTheCurrentStepReacts() throws Exception {
        // Each pass opens a fresh screen, so the step saved just before is the one the screen
        // reads.
        for (int step = 0; step < 12; step++) {
            prefs().edit().putInt("positionads", step).commit();
            Spinorwin_Click_Initer initer = open(Spinorwin_Click_Initer.class);
            // Clicking the next image first must start nothing. For step 11 the index wraps to 0,
            // so img1 is clicked and must also be ignored.
            click(initer, STEPS[(step + 1) % 12]);
            assertNull(shadowOf(initer).peekNextStartedActivity());
            click(initer, STEPS[step]);
            assertEquals("step " + (step + 1), SCREENS[step], started(initer));
        }
    }

    @Test
    public void firstStepStoresTheStartTime() throws Exception {
        Spinorwin_Click_Initer initer = open(Spinorwin_Click_Initer.class);
        click(initer, R.id.img1);
        // The saved start time must look like eight digits, an underscore and six digits, as in
        // 20240101_093000 (date, then time).
        assertTrue(prefs().getString("date_time", "").matches("\\d{8}_\\d{6}"));
    }

    @Test
    public void flagcountTwoShowsThePartnerDialogAndNativeAdIsBound() throws Exception {
        // With flagcount at 2 the screen shows a partner dialog as soon as it opens. Its ad button
        // starts a plain ACTION_VIEW intent and raises flagcount to 3.
        prefs().edit().putInt("flagcount", 2).commit();
        Spinorwin_Click_Initer initer = open(Spinorwin_Click_Initer.class);
        Dialog partner = latestDialog();
        assertTrue(partner.isShowing());
        press(partner.findViewById(R.id.btn_ad));
        assertEquals(Intent.ACTION_VIEW, shadowOf(initer).getNextStartedActivity().getAction());
        assertEquals(3, prefs().getInt("flagcount", 0));

        // The native ad loads off the main thread, so the test polls until exactly one inflated ad
        // view sits in the container.
        waitUntil(() -> ((ViewGroup) initer.findViewById(R.id.native_ad_container)).getChildCount() == 1);
        ViewGroup ad = (ViewGroup) ((ViewGroup) initer.findViewById(R.id.native_ad_container)).getChildAt(0);
        assertTrue(ad.findViewById(R.id.native_ad_title) != null);
    }

    @Test
    public void backAfterTwelveStepsResetsPositionAndOpensTheBooks() throws Exception {
        // A positionads of 12 means all twelve steps are done. Back then starts the book list and
        // resets the count to 0 so the next book starts at step 1.
        prefs().edit().putInt("positionads", 12).commit();
        Spinorwin_Click_Initer initer = open(Spinorwin_Click_Initer.class);
        initer.onBackPressed();
        assertEquals(Spinorwin_Earn_Book.class, started(initer));
        assertEquals(0, prefs().getInt("positionads", -1));
    }
}
