/*
 * Stand-in for the banner ad view: a plain View, so that layouts can hold it. No ad network is
 * reachable here, so loading a request shows no ad. Not the real SDK.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * loadAd does nothing here, while the SDK's AdView fetches and shows a banner.
 */
public class AdView extends View {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request. */
    public void loadAd(AdRequest request) {
    }
}
