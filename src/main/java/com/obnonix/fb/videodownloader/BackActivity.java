/*
 * Exit-confirmation screen that StartActivity opens on back: it shows a banner ad, keeps one
 * interstitial loaded, and lets the user quit, return or open a store search. Leaving by back or
 * by noButton goes through the same gate: if the interstitial is ready it is shown and
 * StartActivity opens from its close callback, otherwise StartActivity opens at once and this
 * screen finishes. onCreate must run initInterstitial before any click or back press, since both
 * use interstitialAd. After each close, loadInterstitial requests the next ad.
 */
package com.obnonix.fb.videodownloader;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class BackActivity extends AppCompatActivity implements View.OnClickListener {


    /**
     * Bound in onCreate; yesButton and noButton are TextViews used as buttons, and all four views
     * are routed to onClick by view id.
     */
    private TextView yesButton, noButton;
    private Button moreAppsButton;
    private ImageView handImage;

    AdView adView;

    /**
     * Shared by onBackPressed and onClick, which each install a listener on it so the close
     * callback knows which screen to open next.
     */
    InterstitialAd interstitialAd;


    private void initAds() {

        MobileAds.initialize(getApplicationContext(), getString(R.string.app_id));

        adView = new AdView(this);

        // The banner is looked up in the activity_back layout, so setContentView must come before
        // initAds.
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

    }

    @Override
    public void onBackPressed() {
        try {
            // When isLoaded() is false, StartActivity starts at once. Otherwise navigation waits
            // for onAdClosed(), set just below, which calls loadInterstitial before starting
            // StartActivity.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();

            } else {

                startActivity(new Intent(this, StartActivity.class));
                finish();
            }

            // The listener is installed even when StartActivity was already started, but it acts
            // only when a shown ad is later closed.
            interstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    loadInterstitial();
                    startActivity(new Intent(BackActivity.this, StartActivity.class));
                    finish();
                }
            });
        } catch (Exception e) {
            // super.onBackPressed() is never called: this screen finishes once StartActivity is
            // started. A failure here only prints the stack trace.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        Intent intent;
        // Dispatches on the clicked view's id; the hand image and moreAppsButton open the same
        // store search.
        switch (v.getId()) {
            case R.id.yess_indepn_t:

                // Finishes this activity and those beneath it in the task with the same affinity,
                // then ends the process.
                finishAffinity();
                System.exit(0);
                break;
            case R.id.img_hand:
                intent = new Intent(android.content.Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://search?q=pub: Sample Publisher"));
                startActivity(intent);

                break;
            case R.id.btn_moreapps:
                intent = new Intent(android.content.Intent.ACTION_VIEW);
                intent.setData(Uri.parse("market://search?q=pub: Sample Publisher"));
                startActivity(intent);
                break;

            case R.id.noo_indepn_t:

                try{
                    // Same flow as onBackPressed: go straight on when isLoaded() is false,
                    // otherwise continue from the onAdClosed() callback.
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();

                    } else {

                        startActivity(new Intent(this, StartActivity.class));
                        finish();
                    }

                    interstitialAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            loadInterstitial();
                            Intent intent = new Intent(BackActivity.this, StartActivity.class);
                            startActivity(intent);
                            finish();



                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_back);
        initAds();
        // interstitialAd must exist before the listeners below or a back press can use it.
        initInterstitial();


        yesButton = findViewById(R.id.yess_indepn_t);
        noButton = findViewById(R.id.noo_indepn_t);
        moreAppsButton = findViewById(R.id.btn_moreapps);
        handImage = findViewById(R.id.img_hand);

        Animation anim = AnimationUtils.loadAnimation(this, R.anim.fade_scale);
        moreAppsButton.startAnimation(anim);


        Animation anim_hand = AnimationUtils.loadAnimation(this, R.anim.blink);
        handImage.startAnimation(anim_hand);


        yesButton.setOnClickListener(this);
        noButton.setOnClickListener(this);
        moreAppsButton.setOnClickListener(this);
        handImage.setOnClickListener(this);


    }

    /**
     * Creates the interstitial with its first close listener, which only reloads; onBackPressed
     * and onClick later install listeners that also navigate.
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

        // The first request is sent at setup, so isLoaded() can turn true before the user leaves.
        loadInterstitial();
    }

    /**
     * A fresh request is built on each call: once at setup and again from each
     * onAdClosed() callback.
     */
    protected void loadInterstitial() {

        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

}
