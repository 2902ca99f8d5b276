/*
 * Starts the push service when the app process launches, enabled straight away and showing
 * incoming messages as notifications.
 */
package digital.earnmoney.spin.win;

import android.app.Application;

import unnamed.PushService;

public class Spinorwin_App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        PushService.startInit(this).setDisplayOption(PushService.DisplayOption.Notification).setEnabled(true).init();
    }
}
