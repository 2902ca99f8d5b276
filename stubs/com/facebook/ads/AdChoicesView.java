/*
 * Plain stand-in for the Facebook Audience Network SDK, which is not rebuilt here: no network and
 * no real ads; it only lets the app's screens run.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {
    /**
     * Draws nothing, unlike the SDK's AdChoices icon.
     */
    public AdChoicesView(Context context, NativeAdBase nativeAd, boolean expandable) {
        super(context);
    }
}
