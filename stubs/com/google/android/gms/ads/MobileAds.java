/*
 * Stand-in for the ads SDK's entry point: no ad network is reachable here, so starting the SDK
 * does nothing. Not the real SDK.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    /** Starts the SDK for the given app id. */
    public static void initialize(Context context, String applicationId) {
    }
}
