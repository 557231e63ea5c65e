/*
 * Stand-in for the ad listener: the app overrides a(), which is called when an interstitial
 * closes. Not the real SDK.
 */
package com.google.android.gms.ads;

public class b_2 {

    /** Called when the ad closes. */
    public void a() {
    }
}
