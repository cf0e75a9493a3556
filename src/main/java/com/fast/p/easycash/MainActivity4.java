/*
 * Screen with a banner ad, a continue button leading to CC, and a rate button that opens the
 * AppRate rating dialog. Each button has its own interstitial, loaded in onCreate. After its
 * loading delay, each button shows that ad if it is loaded, or otherwise performs its action
 * straight away. Each ad's close listener performs the same action, so the user reaches CC or the
 * rating dialog either way. Continue waits 2000 ms and rate waits 3000 ms.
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

import hotchemi.android.rate.AppRate;

public class MainActivity4 extends AppCompatActivity {

    /**
     * The first ad guards the path to CC, the second the rating dialog.
     */
    private InterstitialAd mInterstitialAd, mInterstitialAd1;

    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);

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

        Button cont=findViewById(R.id.cb);
        Button rateUs=findViewById(R.id.rate_us);
        // Inside these lambdas this is the activity, so new Intent(this, ...) works; the anonymous
        // listeners below must use MainActivity4.this instead.
        cont.setOnClickListener(view -> {
            showProgressDialog();
            new Handler().postDelayed(() -> {
                removeProgressDialog();
                if(mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }else {
                    startActivity(new Intent(this,CC.class));
                }
            }, 2000);

        });
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                startActivity(new Intent(MainActivity4.this,CC.class));
            }
        });

        rateUs.setOnClickListener(view -> {
            showProgressDialog();
            new Handler().postDelayed(() -> {
                removeProgressDialog();
                if(mInterstitialAd1.isLoaded()){
                    mInterstitialAd1.show();
                }else {
                    // showRateDialog is called directly rather than through a condition check, so
                    // every tap that reaches here opens the dialog.
                    AppRate.with(this)
                            .showRateDialog(MainActivity4.this);
                }
            }, 3000);

        });


        mInterstitialAd1.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                // MainActivity4.this is needed because inside the anonymous AdListener plain this
                // would refer to the listener, not the activity.
                AppRate.with(MainActivity4.this)
                        .showRateDialog(MainActivity4.this);
            }
        });

    }



    private void showProgressDialog() {
        progressDialog = ProgressDialog.show(MainActivity4.this, "",
                "Loading...", true);
    }

    private void removeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
