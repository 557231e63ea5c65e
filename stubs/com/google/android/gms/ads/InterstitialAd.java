/*
 * Stand-in for the interstitial ad: no ad network is reachable here, so a load makes an ad ready
 * at once. Showing it takes it out of the ready state; it closes later on the main thread and
 * calls the listener set at that time. Not the real SDK.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdListener listener;
    private boolean ready;

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id. */
    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the listener told when the ad closes. */
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad, after which one is ready. */
    public void loadAd(AdRequest request) {
        // Ready at once if an id is set, whereas the SDK loads over the network.
        ready = adUnitId != null;
    }

    /** Whether an ad is ready to show. */
    public boolean isLoaded() {
        return ready;
    }

    /** Shows the ready ad; it closes afterwards on the main thread. */
    public void show() {
        if (!ready) {
            return;
        }
        ready = false;
        // Closes on the next main-looper turn, whereas in the SDK it closes when the user
        // dismisses it.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }
}
