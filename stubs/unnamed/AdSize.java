/*
 * Plain stand-in for the banner and interstitial ad SDK, which is not rebuilt here: no network and
 * no real ads; it only lets the app's screens run.
 */
package unnamed;

public class AdSize {
    public static final AdSize BANNER = new AdSize(320, 50);

    final int height;

    AdSize(int width, int height) {
        this.height = height;
    }
}
