/*
 * Robolectric tests of BrowseActivity that call its WebViewClient directly instead of loading real
 * pages. They cover the start URL and the JavaScript setting, the split between an .mp4 link that
 * is queued for download and a page link that is loaded, and back stepping through history before
 * finishing. The WebView and DownloadManager shadows record loads, requests and goBack calls for
 * the assertions.
 */
package com.obnonix.fb.videodownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.os.Environment;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BrowseActivityTest {

    private BrowseActivity activity;
    private WebView webView;
    private ShadowWebView shadowWebView;
    private WebViewClient client;
    private ShadowDownloadManager downloads;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(BrowseActivity.class).setup().get();
        webView = activity.findViewById(R.id.webView);
        shadowWebView = shadowOf(webView);
        // The client set in onCreate, fetched from the shadow so the tests can call
        // shouldOverrideUrlLoading as the WebView would.
        client = shadowWebView.getWebViewClient();
        downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    @Test
    public void loadsTheSiteWithJavaScript() {
        assertEquals("https://m.facebook.com/", shadowWebView.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void videoLinkIsSavedToDownloadsAndPageLinkStaysInTheWebView() {
        String video = "https://video.example/v/clip.mp4?token=1";
        // The query string after .mp4 still passes the substring test, and true means the client
        // handled the load.
        assertTrue(client.shouldOverrideUrlLoading(webView, video));
        assertEquals(1, downloads.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(downloads.getRequest(0));
        assertEquals(video, request.getUri().toString());
        assertTrue(request.getDestination().getPath().endsWith(
                Environment.DIRECTORY_DOWNLOADS + "/clip.mp4"));
        assertEquals(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED, request.getNotificationVisibility());
        // The last loaded URL is still the start page, so the video link was not also loaded into
        // the WebView.
        assertEquals("https://m.facebook.com/", shadowWebView.getLastLoadedUrl());

        assertTrue(client.shouldOverrideUrlLoading(webView, "https://m.facebook.com/watch/"));
        // The count stays at 1, because the page link queued no second download.
        assertEquals(1, downloads.getRequestCount());
        assertEquals("https://m.facebook.com/watch/", shadowWebView.getLastLoadedUrl());
    }

    @Test
    public void backStepsThroughPagesBeforeLeaving() {
        // The shadow keeps no history of its own: record the two pages that the WebView visited.
        shadowWebView.pushEntryToHistory("https://m.facebook.com/");
        shadowWebView.pushEntryToHistory("https://m.facebook.com/watch/");
        // With two entries, canGoBack is true, so back calls goBack instead of finishing.
        activity.onBackPressed();
        assertEquals(1, shadowWebView.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // After one goBack the shadow reports no earlier page, so back falls through to the
        // default and finishes.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
