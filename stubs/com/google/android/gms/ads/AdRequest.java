/*
 * Stand-in for an ad request and its builder: no ad network is reachable here. Not the real SDK.
 */
package com.google.android.gms.ads;

public class AdRequest {

    /** Builds a request. */
    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
