/*
 * Shows the terms screen with a banner ad. A button tap brings up a two-second loading dialog,
 * followed by either an interstitial ad or the Privacy screen. When the interstitial is shown, its
 * close callback opens Privacy, so both paths lead there.
 */
package com.fast.p.easycash;

import android.app.Activity;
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

public class Terms extends AppCompatActivity {

    private ProgressDialog progressDialog;

    private InterstitialAd mInterstitialAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);


        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        final Activity ctx =this;
        Button btn = findViewById(R.id.btn);
        // No input is checked here, so the tap goes straight to the dialog and the 2000 ms delay.
        btn.setOnClickListener(view -> {
            showProgressDialog();
            new Handler().postDelayed(() -> {
                removeProgressDialog();
                // An ad that has not loaded by the end of the delay is skipped, and Privacy opens
                // directly.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }else
                    startActivity(new Intent(ctx, Privacy.class));
            }, 2000);

        });

        // Without this listener a shown ad would close back onto this screen, because the tap path
        // does not start Privacy in that case.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(ctx, Privacy.class));
            }
        });
    }


    private void showProgressDialog()
    {
        progressDialog = ProgressDialog.show(this,
                "", "Loading...", true);
    }
    private void removeProgressDialog()
    {
            // The null check lets this run when no dialog exists, and clearing the field stops the
            // same dialog from being dismissed twice.
            if (progressDialog != null)
            {
                progressDialog.dismiss();
                progressDialog = null;
            }
    }
}
