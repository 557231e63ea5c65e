/*
 * Main menu screen: three buttons open the image slider, the browser screen and the system
 * downloads view, each gated by one shared interstitial, and an options menu offers rating,
 * sharing, clearing app data, an about box, a store search and a privacy page. The interstitial is
 * created and first loaded in onCreate. Each click shows the ad if it is ready and opens the
 * target from its close callback, otherwise it opens the target at once. Back opens BackActivity
 * and finishes this screen.
 */
package com.obnonix.fb.videodownloader;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.io.File;

public class StartActivity extends AppCompatActivity {

    private Button howToButton, browseButton, downloadsButton;

    AdView adView;

    InterstitialAd interstitialAd;

    /**
     * Deletes a file, or a directory depth-first, returning false as soon as one child fails,
     * which skips that directory's remaining children. A directory whose path contains
     * shared_prefs or databases keeps its children, so its own delete() fails while it still holds
     * files.
     */
    private boolean deleteRecursive(File fileOrDirectory) {
        if (fileOrDirectory != null && fileOrDirectory.isDirectory()) {
            String[] children = fileOrDirectory.list();
            // shared_prefs and databases folders are left in place
            if (!fileOrDirectory.toString().contains("shared_prefs") && !fileOrDirectory.toString().contains("databases")) {
                for (String child : children) {
                    if (!deleteRecursive(new File(fileOrDirectory,
                            child))) return false;
                }
            }
        }
        // Used for plain files and directories alike; a directory is removed only once it is
        // empty.
        return fileOrDirectory.delete();
    }

    private void initAds() {

        MobileAds.initialize(getApplicationContext(), getString(R.string.app_id));

        adView = new AdView(this);

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    /**
     * Treats the parent of the cache directory as the app's data root and passes each entry to
     * deleteRecursive, so one entry's failure does not stop the others. Example: with entries
     * cache, files and shared_prefs, the first two are emptied and removed, while shared_prefs
     * keeps its contents and returns false.
     */
    public void clearAppData(Context ctx) {
        File cache = ctx.getCacheDir();
        File appDir = new File(cache.getParent());
        if (appDir.exists()) {
            String[] children = appDir.list();
            for (String s : children) {
                File f = new File(appDir, s);
                if (deleteRecursive(f)) {
                    String.format("**************** DELETED -> (%s) *******************", f.getAbsolutePath());
                }
            }
        }

    }

    @Override
    public void onBackPressed() {
        // BackActivity starts before super.onBackPressed finishes this screen, so returning here
        // means BackActivity starts a new StartActivity.
        startActivity(new Intent(this, BackActivity.class));
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);


        OneSignal_class.getInstance();


        howToButton = findViewById(R.id.btn_htu);
        browseButton = findViewById(R.id.btn_b_fb);
        downloadsButton = findViewById(R.id.btn_downloads);
        // initAds looks up the banner in activity_start, so it runs after setContentView;
        // initInterstitial must run before any click handler below can fire.
        initAds();
        initInterstitial();

        howToButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Each button follows this pattern: when isLoaded() is false the target
                    // opens at once, otherwise it opens from the onAdClosed() callback after
                    // loadInterstitial.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();

                    } else {
                        // This screen is not finished, so back from the slider returns here.
                        startActivity(new Intent(StartActivity.this, SliderActivity.class));
                    }

                    interstitialAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            loadInterstitial();
                            startActivity(new Intent(StartActivity.this, SliderActivity.class));
                        }

                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


        browseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();

                    } else {
                        startActivity(new Intent(StartActivity.this, BrowseActivity.class));
                    }

                    interstitialAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            loadInterstitial();
                            startActivity(new Intent(StartActivity.this, BrowseActivity.class));
                        }

                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        });

        downloadsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();

                    } else {
                        // Opens the system downloads view by action string; on the direct path, a
                        // missing handler throws inside the try and the exception is only printed.
                        startActivity(new Intent("android.intent.action.VIEW_DOWNLOADS"));
                    }

                    interstitialAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            loadInterstitial();
                            startActivity(new Intent("android.intent.action.VIEW_DOWNLOADS"));
                        }

                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_album supplies the item ids handled in onOptionsItemSelected.
        getMenuInflater().inflate(R.menu.menu_album, menu);

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // One ACTION_VIEW intent is built up front; the rate, store-search and privacy cases set
        // its data before starting it, and the other cases leave it unused.
        Intent intent = new Intent(android.content.Intent.ACTION_VIEW);

        switch (menuItem.getItemId()) {


            case R.id.menu_rate:


                // The rate item opens the store page for this app's own package id.
                intent.setData(Uri.parse("market://details?id=com.obnonix.fb.videodownloader"));
                startActivity(intent);

                return true;

            case R.id.Share_This_App:
                shareApp();
                return true;

            case R.id.clear_app_data:


                // Data is cleared only from the YES button; No just dismisses the dialog.
                final AlertDialog.Builder clearBuilder = new AlertDialog.Builder(StartActivity.this);
                clearBuilder.setTitle("Clear App Data?");
                clearBuilder.setMessage("Do you Really want to clear Application " +
                        "Data ?This will clear App Data but will not delete Databases!");

                clearBuilder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The application context is passed, so clearAppData resolves the app's
                        // data directory from it rather than from this activity.
                        clearAppData(getApplicationContext());
                    }
                });

                clearBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                    }
                });


                clearBuilder.show();
                return true;


            case R.id.About:
                showAbout();
                return true;

            case R.id.MoreApps:

                intent.setData(Uri.parse("market://search?q=pub: Sample Publisher"));
                startActivity(intent);
                return true;


            case R.id.privacy_policy:
                intent.setData(Uri.parse("https://policy.example/privacy"));
                startActivity(intent);
                return true;


            default:
                return super.onOptionsItemSelected(menuItem);
        }

    }

    /**
     * Creates the interstitial with the shared ad unit id and a close listener that only reloads;
     * the button handlers install listeners that also navigate.
     */
    public void initInterstitial() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AdUnitIds.adUnitId);

        interstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdClosed() {
                loadInterstitial();

            }
        });

        // The first request goes out at setup, so an ad may be ready by the first click.
        loadInterstitial();
    }

    /**
     * A fresh request is built on every call: once at setup and after each onAdClosed()
     * callback.
     */
    protected void loadInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Sends a plain-text share, a subject plus a body ending in the store link, through a chooser;
     * any exception is caught and ignored.
     */
    public void shareApp() {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            String mSubject = "Facebook Video Downloader";
            intent.putExtra(Intent.EXTRA_SUBJECT, mSubject);
            String mBody = "\nDo you want to Download Facebook Videos ? Install this App , Its Amazing :). \n\n"
                    + "https://play.google.com/store/apps/details?id=com.obnonix.fb.videodownloader";
            intent.putExtra(Intent.EXTRA_TEXT, mBody);
            startActivity(Intent.createChooser(intent, "Share this App"));

        } catch (Exception e) {

        }

    }

    /**
     * Builds the about dialog from the about layout, sets its three text views to dark gray and
     * fills the description, then shows it under the app icon and name.
     */
    public void showAbout() {
        View messageView = getLayoutInflater().inflate(R.layout.about, null, false);

        TextView textView = messageView.findViewById(R.id.title);
        TextView textView1 = messageView.findViewById(R.id.about_credits);
        TextView tv = messageView.findViewById(R.id.textView2);
        textView.setTextColor(Color.DKGRAY);
        textView1.setTextColor(Color.DKGRAY);
        tv.setTextColor(Color.DKGRAY);


        tv.setText("Facebook Video Downloader enables you to download videos from facebook while browsing directly to your device while taking your minimal storage." +
                "\nPlay videos at a later time , share the videos through whatsapp , gmail with your friends .\n\nIf you like it, share with your friends .\n\nThis App is Not Associated to Facebook Organization in any form .Any Unauthorized downloading or re-uploading of contents and/or violations of intellectual property rights is the sole responsibility of the user .\n " +
                "\nHappy Browsing :) ");
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.app_icon);
        builder.setTitle(R.string.app_name);
        builder.setView(messageView);
        builder.create();
        builder.show();
    }


}
