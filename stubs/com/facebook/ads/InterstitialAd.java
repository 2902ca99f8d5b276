/*
 * Plain stand-in for the Facebook Audience Network SDK, which is not rebuilt here: no network and
 * no real ads; it only lets the app's screens run.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Loads when asked; when shown it reports displayed and then dismissed on the main looper.
 */
public class InterstitialAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void loadAd() {
        // Loaded at once with no onAdLoaded call; the SDK reports onAdLoaded or onError.
        loaded = true;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void show() {
        loaded = false;
        final InterstitialAdListener shown = listener;
        if (shown == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                shown.onInterstitialDisplayed(InterstitialAd.this);
                shown.onInterstitialDismissed(InterstitialAd.this);
            }
        });
    }

    public void destroy() {
        loaded = false;
        handler.removeCallbacksAndMessages(null);
    }
}
