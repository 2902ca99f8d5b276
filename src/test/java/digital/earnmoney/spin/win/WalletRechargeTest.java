package digital.earnmoney.spin.win;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;

public class WalletRechargeTest extends AppTestBase {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void walletShowsTheRowsEarningsAndPostsTheTotalBack() throws Exception {
        registerOnBackend(DEVICE, "9876543210", "secret");
        call(AppConfig.updateStatsPath, "sendimpr=10&sendclick=5&sendreferal=1&totalrs=2.3456&device_id=" + DEVICE);
        Locale.setDefault(Locale.GERMANY);
        Spinorwin_My_Wallet wallet = open(Spinorwin_My_Wallet.class);
        waitUntil(() -> text(wallet, R.id.myearning).equals("2.35"));
        assertEquals("1.0", text(wallet, R.id.totalclick));
        assertEquals("0.5", text(wallet, R.id.totalimpr));
        assertEquals("0.3", text(wallet, R.id.totalreferal));
        assertEquals("2.35", prefs().getString("totalearning", ""));
        waitUntil(() -> row(DEVICE).getString("totalrs").equals("2.35"));
        assertEquals(1, ((ViewGroup) wallet.findViewById(R.id.native_ad_container)).getChildCount());
    }

    private static Spinorwin_My_Recharge recharge(String wallet, String mobile, String amount) {
        prefs().edit().putString("totalearning", wallet).putString("loginusername", "Ravi").commit();
        Spinorwin_My_Recharge recharge = open(Spinorwin_My_Recharge.class);
        type(recharge, R.id.recharge_mobile, mobile);
        type(recharge, R.id.recharge_amount, amount);
        return recharge;
    }

    @Test
    public void rechargeWarnsOnEmptyFieldsSmallAmountsAndALowWallet() throws Exception {
        click(recharge("60.00", "", "50"), R.id.recharge_now);
        assertEquals("Enter Details.....", ShadowToast.getTextOfLatestToast());
        click(recharge("60.00", "9876543210", "40"), R.id.recharge_now);
        assertEquals("Recharge Maximum 50 Rs.", ShadowToast.getTextOfLatestToast());
        click(recharge("40.00", "9876543210", "50"), R.id.recharge_now);
        assertEquals("Your Wallet Amount is Low...", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        click(recharge("60.00", "9876543210", "70"), R.id.recharge_now);
        assertEquals("Your Wallet Amount is Low...", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(AppConfig.rechargeListPath).length());
    }

    private static void pick(Spinorwin_My_Recharge recharge, int id, String name) {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/" + name);
        shadowOf(recharge.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        click(recharge, id);
        Intent pick = shadowOf(recharge).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(recharge).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
    }

    @Test
    public void rechargeSendsTheRequestWithBothImagesToTheBackend() throws Exception {
        Spinorwin_My_Recharge recharge = recharge("60.00", "9876543210", "50");
        assertEquals("60.0", text(recharge, R.id.wallet_amount));
        pick(recharge, R.id.img_paytm, "1");
        pick(recharge, R.id.img_review, "2");
        click(recharge, R.id.recharge_now);
        waitUntil(() -> list(AppConfig.rechargeListPath).length() == 1);
        JSONObject stored = list(AppConfig.rechargeListPath).getJSONObject(0);
        assertEquals("9876543210", stored.getString("mo_nu"));
        assertEquals("50", stored.getString("recharge_amt"));
        assertEquals("Ravi", stored.getString("usernm"));
        assertEquals(DEVICE, stored.getString("device_id"));
        assertEquals(AppConfig.paytmImageBase64, stored.getString("abcpaytm"));
        assertEquals(AppConfig.reviewImageBase64, stored.getString("abcrevie"));
    }

    @Test
    public void eachRechargeIsTakenFromTheWalletThatTheLastOneLeft() throws Exception {
        registerOnBackend(DEVICE, "9876543210", "secret");
        Spinorwin_My_Recharge recharge = recharge("120.00", "9876543210", "50");
        click(recharge, R.id.recharge_now);
        waitUntil(() -> "70.0".equals(prefs().getString("totalearning", "")));
        assertEquals("70.0", text(recharge, R.id.wallet_amount));
        click(recharge, R.id.recharge_now);
        waitUntil(() -> "20.0".equals(prefs().getString("totalearning", "")));
        assertEquals("20.0", row(DEVICE).getString("totalrs"));
        assertEquals(2, list(AppConfig.rechargeListPath).length());
    }

    /** Recharges the wallet of 60 by 50 and waits for the error. */
    private static void failedRecharge() throws Exception {
        ShadowToast.reset();
        click(recharge("60.00", "9876543210", "50"), R.id.recharge_now);
        waitUntil(() -> "Error..".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(latestDialog().isShowing());
        assertEquals("60.00", prefs().getString("totalearning", ""));
    }

    @Test
    public void aRechargeThatFailsSaysSoAndTakesNothingFromTheWallet() throws Exception {
        AppConfig.baseUrl = NO_SERVER;
        failedRecharge();
        swapBackend("", "recharge/");
        failedRecharge();
        AppConfig.statsUpdated = false;
        swapBackend(statsRow(DEVICE, "60.00"), "stats/update");
        failedRecharge();
        assertFalse(AppConfig.statsUpdated);
    }
}
