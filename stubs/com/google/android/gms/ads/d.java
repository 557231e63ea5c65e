/*
 * Stand-in for an ad request and its builder: no ad network is reachable here. Not the real SDK.
 */
package com.google.android.gms.ads;

public class d {

    /** Builds a request. */
    public static class a_2 {

        public d a() {
            return new d();
        }
    }
}
