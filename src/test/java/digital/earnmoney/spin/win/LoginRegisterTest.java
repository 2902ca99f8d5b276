/*
 * Drives the register and login screens against the local backend. Each check types into fresh
 * screens and then reads three things: toasts, the backend's user row and saved preferences.
 * Warnings are shown before any post, and network failures show "Error.." while the screen stays
 * open.
 */
package digital.earnmoney.spin.win;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;

public class LoginRegisterTest extends AppTestBase {

    /**
     * Opens a new register screen for every call, so no text from an earlier attempt carries over.
     * Only the user name is fixed.
     */
    private Spinorwin_Login_Register fillRegister(String password, String confirm, String mobile) {
        Spinorwin_Login_Register register = open(Spinorwin_Login_Register.class);
        type(register, R.id.register_user, "Ravi");
        type(register, R.id.register_mobile, mobile);
        type(register, R.id.register_pass, password);
        type(register, R.id.register_confpass, confirm);
        return register;
    }

    private Spinorwin_MainActivity login(String mobile, String password) {
        Spinorwin_MainActivity login = open(Spinorwin_MainActivity.class);
        type(login, R.id.login_mobile, mobile);
        type(login, R.id.login_pass, password);
        click(login, R.id.login);
        return login;
    }

    @Test
    public void registrationThenLoginStoresTheUserAndOpensDashboard() throws Exception {
        // The backend starts with no rows, so this device's row can only come from this
        // registration.
        Spinorwin_Login_Register register = fillRegister("secret", "secret", "9876543210");
        click(register, R.id.register);
        assertEquals(Spinorwin_MainActivity.class, started(register));
        JSONObject row = row(DEVICE);
        assertEquals("Ravi", row.getString("username"));
        assertEquals("9876543210", row.getString("mobile"));
        assertEquals("secret", row.getString("password"));
        // A fresh row starts with a click count of "0".
        assertEquals("0", row.getString("click"));

        Spinorwin_MainActivity login = login("9876543210", "secret");
        assertEquals(Spinorwin_Dashboard.class, started(login));
        assertEquals("9876543210", prefs().getString("mobile", ""));
        assertEquals("Ravi", prefs().getString("loginusername", ""));
        // The referral code is assigned by the backend, so the expected value is read from its row
        // instead of being written in the test.
        assertEquals(row.getString("referalcode"), prefs().getString("loginreferalcode", ""));
    }

    @Test
    public void registerWarnsBeforePostingAndRefusesAKnownDevice() throws Exception {
        Spinorwin_Login_Register register = fillRegister("secret", "other", "9876543210");
        click(register, R.id.register);
        assertEquals("Password Mismatch....", ShadowToast.getTextOfLatestToast());

        register = fillRegister("secret", "secret", "98765");
        click(register, R.id.register);
        assertEquals("Enter 10 Digit Mobile Number.", ShadowToast.getTextOfLatestToast());
        // Both local checks fail before anything is posted, so the user list is still empty after
        // the two attempts.
        assertEquals(0, list("users").length());

        // A row already exists for this device. Registering again, even with another number, must
        // be refused, and the old password must stay.
        registerOnBackend(DEVICE, "9000000000", "old");
        register = fillRegister("secret", "secret", "9876543210");
        click(register, R.id.register);
        Spinorwin_Login_Register known = register;
        waitUntil(() -> "User Already Exist..".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(known).peekNextStartedActivity());
        assertEquals("old", row(DEVICE).getString("password"));
    }

    @Test
    public void registerThatCannotBePostedSaysSoAndStaysOnTheForm() throws Exception {
        // Every post whose path starts with "register" loses its connection, so the post fails the
        // way it would with no network.
        swapBackend("", "register");
        Spinorwin_Login_Register register = fillRegister("secret", "secret", "9876543210");
        click(register, R.id.register);
        waitUntil(() -> "Error..".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(register).peekNextStartedActivity());
        assertFalse(register.isFinishing());
    }

    @Test
    public void loginWarnsOnEmptyFieldsAndWrongPassword() throws Exception {
        // Empty fields fail the ten-digit check before any request is made.
        Spinorwin_MainActivity login = login("", "");
        assertEquals("Enter 10 Digit Mobile Number.", ShadowToast.getTextOfLatestToast());

        registerOnBackend(DEVICE, "9876543210", "secret");
        Spinorwin_MainActivity wrong = login("9876543210", "guess");
        waitUntil(() -> "Login Error....".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(wrong).peekNextStartedActivity());
        // A failed login must not save the mobile number, because a saved number skips login the
        // next time the screen opens.
        assertEquals("", prefs().getString("mobile", ""));
    }

    @Test
    public void savedMobileSkipsLogin() throws Exception {
        // Any saved mobile makes the login screen open the dashboard and finish without being
        // shown.
        prefs().edit().putString("mobile", "9876543210").commit();
        Spinorwin_MainActivity login = open(Spinorwin_MainActivity.class);
        assertEquals(Spinorwin_Dashboard.class, started(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void forgotPasswordChecksTheMatchThenResetsOnTheBackend() throws Exception {
        registerOnBackend(DEVICE, "9876543210", "old");
        Spinorwin_MainActivity login = open(Spinorwin_MainActivity.class);
        click(login, R.id.login_forgot);
        Dialog forgot = latestDialog();
        ((EditText) forgot.findViewById(R.id.number_forgot)).setText("9876543210");
        press(forgot.findViewById(R.id.send));
        // The reset dialog replaces the number dialog only after the backend answers, so the test
        // waits for a different dialog object.
        waitUntil(() -> latestDialog() != forgot);
        Dialog newPassword = latestDialog();
        EditText password = newPassword.findViewById(R.id.new_password);
        EditText confirm = newPassword.findViewById(R.id.conf_newpassword);

        password.setText("new1");
        confirm.setText("new2");
        press(newPassword.findViewById(R.id.send));
        assertEquals("Password Missmatch...", ShadowToast.getTextOfLatestToast());

        confirm.setText("new1");
        String url = AppConfig.baseUrl;
        // With no server answering, the reset post fails. The dialog stays open so the user can
        // try again.
        AppConfig.baseUrl = NO_SERVER;
        press(newPassword.findViewById(R.id.send));
        waitUntil(() -> "Error..".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(newPassword.isShowing());

        // Putting the real URL back lets the same dialog post again, and this time it closes on
        // success.
        AppConfig.baseUrl = url;
        press(newPassword.findViewById(R.id.send));
        waitUntil(() -> !newPassword.isShowing());
        assertEquals("new1", row(DEVICE).getString("password"));
    }
}
