/*
 * Plain stand-in for the banner and interstitial ad SDK, which is not rebuilt here: no network and
 * no real ads; it only lets the app's screens run.
 */
package unnamed;

import android.content.Context;

public class AdInitializer {
    public static void initialize(Context context) {
    }
}
