/*
 * Start screen with a banner ad and two buttons. Each button first asks Internet whether the
 * device is online, then shows a loading dialog for 2000 ms. After that delay it shows its own
 * preloaded interstitial, or opens the next screen at once if that ad is not loaded yet. Sign-in
 * leads to LogIn and sign-up to Terms. Each interstitial's close listener opens the same screen as
 * its button, so the user lands there whether or not the ad appeared.
 */
package com.fast.p.easycash;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Main extends AppCompatActivity {
    /**
     * Interstitial for the sign-in path; kept apart from the sign-up ad so each close listener has
     * one fixed destination.
     */
    private InterstitialAd mInterstitialAd;
    private InterstitialAd mInterstitialAd1;

    /**
     * Dialog currently on screen, or null when none; written by showProgressDialog and cleared by
     * removeProgressDialog.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Loading starts in onCreate, so the ad has the 2000 ms delay plus the user's idle time to
        // become ready; isLoaded is checked only when the delay ends.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd1 = new InterstitialAd(this);
        mInterstitialAd1.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd1.loadAd(new AdRequest.Builder().build());


        final TextView sign_in=findViewById(R.id.sign_in);
        final TextView sign_up=findViewById(R.id.sign_up);


        sign_in.setOnClickListener(view -> {
            if(Internet.getInstance(this).isOnline()){
                showProgressDialog();
                new Handler().postDelayed(() -> {
                    removeProgressDialog();
                    // When the ad is not ready, LogIn opens directly and the close listener below
                    // does not fire for this tap.
                    if(mInterstitialAd.isLoaded()){
                        mInterstitialAd.show();
                    }else {
                        startActivity(new Intent(this,LogIn.class));
                    }
                }, 2000);
            }else{
                Toast.makeText(this,"Error in connecting to the internet",Toast.LENGTH_SHORT).show();
            }
        });

        // Attached inside onCreate before any click can run, so it is in place by the time show is
        // called.
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                startActivity(new Intent(Main.this,LogIn.class));
            }
        });

        sign_up.setOnClickListener(view -> {
            if(Internet.getInstance(this).isOnline()){
                showProgressDialog();
                new Handler().postDelayed(() -> {
                    removeProgressDialog();
                    if(mInterstitialAd1.isLoaded()){
                        mInterstitialAd1.show();
                    }else {
                        startActivity(new Intent(this,Terms.class));
                    }
                }, 2000);

            }else{
                Toast.makeText(this,"Error in connecting to the internet",Toast.LENGTH_SHORT).show();
            }
        });

        mInterstitialAd1.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                startActivity(new Intent(Main.this, Terms.class));
            }
        });
    }

    private void showProgressDialog() {
        progressDialog = ProgressDialog.show(Main.this, "",
                "Loading...", true);
    }

    private void removeProgressDialog() {
        // The null check lets this be called when no dialog is showing; clearing the field stops a
        // later call from dismissing the same dialog again.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
