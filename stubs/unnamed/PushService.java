/*
 * Plain stand-in for the push notification service, which is not rebuilt here: it keeps the
 * options the app sets and sends or receives nothing.
 */
package unnamed;

import android.content.Context;

public class PushService {
    public enum DisplayOption {
        Notification
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    public static class Builder {
        DisplayOption displayOption;
        boolean enabled;

        public Builder setDisplayOption(DisplayOption displayOption) {
            this.displayOption = displayOption;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public void init() {
        }
    }
}
