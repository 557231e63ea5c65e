/*
 * Stand-in for the ad listener: the app overrides onAdClosed(), which is called when an
 * interstitial closes. Not the real SDK.
 */
package com.google.android.gms.ads;

public class AdListener {

    /** Called when the ad closes. */
    public void onAdClosed() {
    }
}
