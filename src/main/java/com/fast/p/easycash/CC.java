/*
 * Shows a screen with a banner ad and one button; a tap shows a blocking "Loading..." dialog for
 * two seconds, then either shows the preloaded interstitial ad or, if it has not finished loading,
 * opens MainActivity5 at once. When the interstitial is shown, the listener set in onCreate opens
 * MainActivity5 after the user closes it, so both paths end at the same screen. The progressDialog
 * field is shared by the show and remove helpers, which run in that order around the delay.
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

public class CC extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cc);
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        AdView adView = findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        // The interstitial is requested as soon as the screen is created, so it has the time
        // before the tap plus the two-second delay to finish loading before isLoaded is checked.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        final Button cc=findViewById(R.id.cc);
        cc.setOnClickListener(view->{
            showProgressDialog();
            new Handler().postDelayed(() -> {
                removeProgressDialog();
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                }
                else {
                    startActivity(new Intent(CC.this,MainActivity5.class));
                }
            }, 2000);
        });
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                startActivity(new Intent(CC.this,MainActivity5.class));
            }
        });
    }
    private void showProgressDialog() {

        progressDialog = ProgressDialog.show(this, "", "Loading...", true);

    }

    /**
     * Does nothing when no dialog is open, and clearing the field after dismiss means a second
     * call is also a no-op.
     */
    private void removeProgressDialog() {

        if (progressDialog != null) {

            progressDialog.dismiss();

            progressDialog = null;

        }

    }
}
