package digital.earnmoney.spin.win;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app as its host would: Robolectric creates the Application named in the manifest,
 * then this starts the launcher screen, runs the main looper, follows every screen the app starts
 * and prints what each one shows, until the app waits for the user. Not part of the test run:
 * start it with mvn -q test -Dtest=LaunchApp (the backend replacement running first).
 */
@RunWith(AppTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        // The launcher gets an id of its own, so its rows are told apart from the tests' DEVICE
        // rows.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "launcher-device");
        Activity screen = Robolectric.buildActivity(Spinorwin_Splash.class).setup().get();
        while (true) {
            Intent next = null;
            // Each screen gets up to 100 rounds of 100 ms looper time plus a 20 ms real sleep:
            // about 10 s of looper time and at least 2 s of wall time to start the next screen.
            for (int i = 0; i < 100 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(20);
                next = shadowOf(screen).getNextStartedActivity();
            }
            print(screen);
            // Running out of time, or getting an implicit intent with no component, such as a
            // browser view, ends the walk.
            if (next == null || next.getComponent() == null) {
                System.out.println("(waiting for the user)");
                return;
            }
            Class<? extends Activity> nextScreen = Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class);
            // The intent is passed along so its extras reach the new screen. The previous screen
            // is never destroyed.
            screen = Robolectric.buildActivity(nextScreen, next).setup().get();
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        texts(screen.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The latest dialog may belong to an earlier screen, so it is printed only when this
        // screen owns it.
        if (dialog != null && dialog.isShowing() && dialog.getOwnerActivity() == screen) {
            System.out.println("   [dialog]");
            texts(dialog.getWindow().getDecorView());
        }
    }

    private static void texts(View view) {
        // A hidden view is skipped together with all its children.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty EditText prints its hint in brackets, so form fields still show up in the
            // output.
            CharSequence shown = text.getText().length() == 0 && text instanceof EditText ? "[" + text.getHint() + "]" : text.getText();
            if (shown != null && shown.length() > 0) {
                System.out.println("   " + shown);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
