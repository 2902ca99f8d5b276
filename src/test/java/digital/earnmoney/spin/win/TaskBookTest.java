package digital.earnmoney.spin.win;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.Test;

public class TaskBookTest extends AppTestBase {

    /** Moves the local clock to hh:mm:00 today by choosing the default time zone's offset. */
    private static void localTime(int hour, int minute) {
        long now = System.currentTimeMillis() % 86_400_000L;
        int offset = (int) Math.floorMod(hour * 3_600_000L + minute * 60_000L - now, 86_400_000L);
        TimeZone.setDefault(new SimpleTimeZone(offset, "Test"));
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    /** Opens the task book with five counters at 3 and the given stored time; true when reset. */
    private static boolean resets(String storedDateTime) {
        prefs().edit().putInt("positionads", 3).putInt("positionbook", 3).putInt("impr_today", 3)
                .putInt("click_today", 3).putInt("referal_today", 3).putString("date_time", storedDateTime)
                .commit();
        Spinorwin_TaskBook book = open(Spinorwin_TaskBook.class);
        assertEquals("3", ((TextView) book.findViewById(R.id.impr_today)).getText().toString());
        int sum = 0;
        for (String key : new String[]{"positionads", "positionbook", "impr_today", "click_today", "referal_today"}) {
            sum += prefs().getInt(key, 0);
        }
        assertTrue(sum == 0 || sum == 15);
        return sum == 0;
    }

    @Test
    public void countersResetOnlyOnceTheStoredWindowHasPassed() {
        localTime(14, 30);
        assertTrue("other day, stored after noon, now past stored - 12h", resets("20000101_150000"));
        assertTrue("other day, stored before noon: a later day is past stored + 12h", resets("20000101_093000"));
        assertTrue("same day, stored before noon, now past stored + 12h", resets(today() + "_013000"));
        assertTrue("same day, stored before noon, now before stored + 12h", !resets(today() + "_093000"));
        assertTrue("same day, stored after noon", !resets(today() + "_130000"));
        localTime(2, 30);
        assertTrue("other day, stored after noon, now before stored - 12h", !resets("20000101_150000"));
        assertTrue("other day, stored before noon, in the morning", resets("20000101_093000"));
        localTime(22, 30);
        assertTrue("other day, stored before noon, now past stored + 12h", resets("20000101_093000"));
        localTime(16, 0);
        assertTrue("16:00 always resets", resets(today() + "_130000"));
    }

    @Test
    public void earnOpensTheEarnBookThroughTheInterstitial() throws Exception {
        Spinorwin_TaskBook book = open(Spinorwin_TaskBook.class);
        click(book, R.id.earn);
        assertEquals(Spinorwin_Earn_Book.class, started(book));
        assertTrue(book.isFinishing());
    }
}
