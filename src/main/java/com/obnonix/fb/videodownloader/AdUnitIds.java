/*
 * Holds the single ad unit id, which other classes read as a static constant.
 */
package com.obnonix.fb.videodownloader;

/**
 * Ad unit ids. The value is a placeholder: the ads stand-in in stubs/ reaches no ad network.
 */
public class AdUnitIds {

    public static final String adUnitId = "ca-app-pub-0000000000000000/0000000000";
}
