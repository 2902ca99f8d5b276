/*
 * Plain stand-in for the Facebook Audience Network SDK, which is not rebuilt here: no network and
 * no real ads; it only lets the app's screens run.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/**
 * Reports onAdLoaded(itself) later on the main looper, never inside loadAd. Its texts are empty
 * and it has no call to action.
 */
public class NativeAd extends NativeAdBase {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private NativeAdListener listener;
    private View registeredView;

    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    /**
     * Texts are empty here; the SDK returns the loaded ad's content.
     */
    public String getAdSocialContext() {
        return "";
    }

    public String getAdCallToAction() {
        return "";
    }

    public boolean hasCallToAction() {
        return false;
    }

    public String getAdvertiserName() {
        return "";
    }

    public String getAdBodyText() {
        return "";
    }

    public String getSponsoredTranslation() {
        return "";
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView iconView, List<View> clickableViews) {
        // Only stores the view, unlike the SDK, which also wires ad clicks.
        registeredView = view;
    }

    public void setOnTouchListener(View.OnTouchListener touchListener) {
        if (registeredView != null) {
            registeredView.setOnTouchListener(touchListener);
        }
    }

    public void unregisterView() {
        if (registeredView != null) {
            registeredView.setOnTouchListener(null);
        }
        registeredView = null;
    }

    public void destroy() {
        unregisterView();
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }
}
