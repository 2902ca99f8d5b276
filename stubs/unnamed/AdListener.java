/*
 * Plain stand-in for the banner and interstitial ad SDK, which is not rebuilt here: no network and
 * no real ads; it only lets the app's screens run.
 */
package unnamed;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
