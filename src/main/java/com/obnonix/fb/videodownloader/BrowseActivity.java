/*
 * Opens the mobile site in a WebView with JavaScript on, and sends every link the page follows
 * through one client. A URL that contains ".mp4" anywhere is queued with the system
 * DownloadManager, and any other URL is loaded back into the same WebView. Back steps through the
 * WebView's history and closes the screen only when no earlier page is left.
 */
package com.obnonix.fb.videodownloader;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Browses the site in a WebView. A video link is saved to the Downloads folder instead of opened.
 */
public class BrowseActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse);

        webView = findViewById(R.id.webView);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The test is a plain substring match, so ".mp4" in the path or the query both
                // count. Both branches return true, so the client always handles the load itself
                // and the WebView never loads the URL on its own.
                if (url.contains(".mp4")) {
                    downloadVideo(url);
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        webView.loadUrl("https://m.facebook.com/");
    }

    private void downloadVideo(String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                URLUtil.guessFileName(url, null, null));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        downloadManager.enqueue(request);
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
