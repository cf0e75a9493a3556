/*
 * Screen with a banner ad and two buttons. Each button is gated by Internet's online check and
 * followed by a 2000 ms loading dialog. The got-it button shows its interstitial only when it is
 * loaded. The contact button shows its own interstitial, or opens ContactUs when that ad is not
 * ready, and the ad's close listener also opens ContactUs. Offline taps on either button show only
 * a toast.
 */
package com.fast.p.easycash;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity5 extends AppCompatActivity {
    /**
     * Interstitial shown by the got-it button.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Interstitial shown by the contact button; closing it opens ContactUs.
     */
    private InterstitialAd mInterstitialAd1;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main5);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd1 = new InterstitialAd(this);
        mInterstitialAd1.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd1.loadAd(new AdRequest.Builder().build());

        Button gotIt=findViewById(R.id.got_it);
        Button contactUs=findViewById(R.id.contact_us);

        gotIt.setOnClickListener(view -> {
            // Offline taps skip the dialog and the ad and show only the toast.
            if(Internet.getInstance(this).isOnline()) {
                showProgressDialog();
                new Handler().postDelayed(() -> {
                    removeProgressDialog();
                    // With no else branch, a tap while this ad is still loading just removes the
                    // dialog and leaves the user on this screen.
                    if(mInterstitialAd.isLoaded()){
                        mInterstitialAd.show();
                    }
                }, 2000);
            }else
            {
                Toast.makeText(this,"Error in connecting to the internet",Toast.LENGTH_SHORT).show();
            }});
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
            }
        });

        contactUs.setOnClickListener(view -> {
            if(Internet.getInstance(this).isOnline()) {
                showProgressDialog();
                new Handler().postDelayed(() -> {
                    removeProgressDialog();
                    // Falls back to opening ContactUs at once when the ad is not ready, so the
                    // contact path reaches ContactUs whether or not the ad appears.
                    if(mInterstitialAd1.isLoaded()){
                        mInterstitialAd1.show();
                    }else {
                        startActivity(new Intent(this, ContactUs.class));
                    }
                }, 2000);
            }else
            {
                Toast.makeText(this,"Error in connecting to the internet",Toast.LENGTH_SHORT).show();
            }

        });

        mInterstitialAd1.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                startActivity(new Intent(MainActivity5.this,ContactUs.class));
            }
        });
    }

    private void showProgressDialog() {
        progressDialog = ProgressDialog.show(MainActivity5.this, "",
                "Loading...", true);
    }

    /**
     * Does nothing when no dialog is recorded. After dismissing, it forgets the dialog so a later
     * call cannot dismiss it again.
     */
    private void removeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
