/*
 * Plain stand-in for the banner and interstitial ad SDK, which is not rebuilt here: no network and
 * no real ads; it only lets the app's screens run.
 */
package unnamed;

public class AdRequest {
    public static class Builder {
        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
