/*
 * Stand-in for the interstitial ad: no ad network is reachable here, so a load makes an ad ready
 * at once. Showing it takes it out of the ready state; it closes later on the main thread and
 * calls the listener set at that time. Not the real SDK.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class h {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private b_2 listener;
    private boolean ready;

    public h(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Sets the listener told when the ad closes. */
    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad, after which one is ready. */
    public void a(d request) {
        ready = adUnitId != null;
    }

    /** Whether an ad is ready to show. */
    public boolean b() {
        return ready;
    }

    /** Shows the ready ad; it closes afterwards on the main thread. */
    public void c() {
        if (!ready) {
            return;
        }
        ready = false;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.a();
                }
            }
        });
    }
}
