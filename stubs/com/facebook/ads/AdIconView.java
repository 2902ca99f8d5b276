/*
 * Plain stand-in for the Facebook Audience Network SDK, which is not rebuilt here: no network and
 * no real ads; it only lets the app's screens run.
 */
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdIconView extends View {
    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
