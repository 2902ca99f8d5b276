/*
 * Checks the book list. "positionbook" is 0-based, so a value of 3 makes book4 the current book.
 * Only the current book opens the step screen and advances "flagcount", which runs from 1 to 5 and
 * then wraps.
 */
package digital.earnmoney.spin.win;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;

public class EarnBookTest extends AppTestBase {

    @Test
    public void onlyTheCurrentBookOpensTheStepsAndBumpsFlagcount() throws Exception {
        prefs().edit().putInt("positionbook", 3).putInt("flagcount", 2).commit();
        Spinorwin_Earn_Book book = open(Spinorwin_Earn_Book.class);
        // book3 is behind the current book and book5 is ahead of it. Neither click starts a screen
        // or changes flagcount.
        click(book, R.id.book3);
        click(book, R.id.book5);
        assertNull(shadowOf(book).peekNextStartedActivity());
        assertEquals(2, prefs().getInt("flagcount", 0));
        click(book, R.id.book4);
        assertEquals(Spinorwin_Click_Initer.class, started(book));
        assertEquals(3, prefs().getInt("flagcount", 0));
    }

    @Test
    public void flagcountWrapsFromFiveToOne() throws Exception {
        // positionbook 14 makes book15 current. Opening it moves flagcount from 5 back to 1
        // instead of up to 6.
        prefs().edit().putInt("positionbook", 14).putInt("flagcount", 5).commit();
        Spinorwin_Earn_Book book = open(Spinorwin_Earn_Book.class);
        click(book, R.id.book15);
        assertEquals(Spinorwin_Click_Initer.class, started(book));
        assertEquals(1, prefs().getInt("flagcount", 0));
    }

    @Test
    public void backOpensTheTaskBook() throws Exception {
        Spinorwin_Earn_Book book = open(Spinorwin_Earn_Book.class);
        book.onBackPressed();
        assertEquals(Spinorwin_TaskBook.class, started(book));
    }
}
