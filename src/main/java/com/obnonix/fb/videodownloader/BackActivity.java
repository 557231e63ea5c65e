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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.h;
import com.google.android.gms.ads.i;

/**
 * Confirmation screen opened when backing out of StartActivity: the yes view ends the app, and the
 * no view or another back press returns to StartActivity.
 */
public class BackActivity extends AppCompatActivity implements View.OnClickListener {


    private TextView yesButton, noButton;
    private Button moreAppsButton;
    private ImageView handImage;

    AdView adView;

    h interstitialAd;


    /**
     * Must run after setContentView, because R.id.adView is looked up in the inflated layout.
     */
    private void initAds() {

        i.a(getApplicationContext(), getString(R.string.app_id));

        adView = new AdView(this);

        adView = findViewById(R.id.adView);
        com.google.android.gms.ads.d adRequest = new com.google.android.gms.ads.d.a_2().a();
        adView.a(adRequest);

    }

    @Override
    public void onBackPressed() {
        try {
            // When b() is false, StartActivity starts at once. Otherwise navigation waits for the
            // a() callback set just below, which calls loadInterstitial before starting
            // StartActivity.
            if (interstitialAd.b()) {
                interstitialAd.c();

            } else {

                startActivity(new Intent(this, StartActivity.class));
                finish();
            }

            // This callback adds navigation to the reload done by the one set in initInterstitial.
            // It is set again on every back press.
            interstitialAd.a(new com.google.android.gms.ads.b_2() {

                @Override
                public void a() {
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
        switch (v.getId()) {
            case R.id.yess_indepn_t:

                // finishAffinity() closes every activity in this task, and System.exit(0) then
                // ends the process.
                finishAffinity();
                System.exit(0);
                break;
            case R.id.img_hand:
                intent = new Intent(android.content.Intent.ACTION_VIEW);
                // Same store search as btn_moreapps, so the hand image and the button lead to one
                // place.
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
                    // Same flow as onBackPressed: go straight on when b() is false, otherwise
                    // continue from the a() callback.
                    if (interstitialAd.b()) {
                        interstitialAd.c();

                    } else {

                        startActivity(new Intent(this, StartActivity.class));
                        finish();
                    }

                    interstitialAd.a(new com.google.android.gms.ads.b_2() {

                        @Override
                        public void a() {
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
        // Both ad setups need the layout already set. interstitialAd is created here, before any
        // listener that uses it is attached.
        initAds();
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

    public void initInterstitial() {
        interstitialAd = new h(this);
        interstitialAd.a(AdUnitIds.adUnitId);

        // Default callback, which only reloads. The click and back handlers register their own
        // callback that also navigates.
        interstitialAd.a(new com.google.android.gms.ads.b_2() {

            @Override
            public void a() {
                loadInterstitial();

            }
        });

        loadInterstitial();
    }

    /**
     * A fresh request is built on each call: once at setup and again from each a() callback.
     */
    protected void loadInterstitial() {

        com.google.android.gms.ads.d adRequest = new com.google.android.gms.ads.d.a_2().a();
        interstitialAd.a(adRequest);
    }

}
