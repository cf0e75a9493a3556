/*
 * Intermediate screen with a banner ad and a single continue button. A tap shows a loading dialog
 * for 2000 ms, then shows the interstitial loaded in onCreate, or starts MainActivity4 when that
 * ad is not ready. The ad's close listener also starts MainActivity4, so both paths end on the
 * same screen. No input or online check is made.
 */
package com.fast.p.easycash;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity3 extends AppCompatActivity {

    private InterstitialAd mInterstitialAd;


    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main3);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        Button cont=findViewById(R.id.c);
        cont.setOnClickListener(view -> {
            showProgressDialog();
            // The dialog stays up for the full 2000 ms even if the ad loaded earlier, since
            // isLoaded is only read when the delay ends.
            new Handler().postDelayed(() -> {
                removeProgressDialog();
                if(mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }else {
                    startActivity(new Intent(this,MainActivity4.class));
                }
            }, 2000);

        });

        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                startActivity(new Intent(MainActivity3.this,MainActivity4.class));
            }
        });
    }

    /**
     * Stores a new dialog with an empty title and the text Loading...; the true argument makes the
     * spinner indeterminate.
     */
    private void showProgressDialog() {
        progressDialog = ProgressDialog.show(MainActivity3.this, "",
                "Loading...", true);
    }

    /**
     * Called first in the delayed runnable, so the dialog is gone before the ad or the next screen
     * appears.
     */
    private void removeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
