/*
 * Checks the two navigation screens. started() takes the intent it returns off the queue, so each
 * later call sees only the intent from the click just before it.
 */
package digital.earnmoney.spin.win;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class GuideDashboardTest extends AppTestBase {

    @Test
    public void guideButtonOpensLogin() throws Exception {
        Spinorwin_Guide guide = open(Spinorwin_Guide.class);
        click(guide, R.id.guide_next);
        assertEquals(Spinorwin_MainActivity.class, started(guide));
        // The guide must also finish so it leaves the back stack.
        assertTrue(guide.isFinishing());
    }

    @Test
    public void dashboardButtonsOpenTheirScreens() throws Exception {
        Spinorwin_Dashboard dashboard = open(Spinorwin_Dashboard.class);
        click(dashboard, R.id.task_book);
        assertEquals(Spinorwin_TaskBook.class, started(dashboard));
        click(dashboard, R.id.my_wallet);
        assertEquals(Spinorwin_My_Wallet.class, started(dashboard));
        click(dashboard, R.id.my_recharge);
        assertEquals(Spinorwin_My_Recharge.class, started(dashboard));
    }
}
