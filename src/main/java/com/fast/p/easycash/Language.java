/*
 * Shows a spinner with two fixed entries and sends the user on to SignUpA after a two-second
 * "Loading..." dialog, showing an interstitial ad first when one has loaded. A tap opens the
 * dialog, the delayed task closes it and either shows the ad or starts SignUpA, and the ad
 * listener starts SignUpA when the ad is closed. The spinner choice is not read, so it has no
 * effect on where the user goes.
 */
package com.fast.p.easycash;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;
import java.util.List;

public class Language extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;
    private ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        AdView adView = findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        Spinner spinner = findViewById(R.id.spinner);
        List<String> categories = new ArrayList<>();
        // The first item is selected by default, so this entry is what the closed spinner shows at
        // first; it is still an ordinary item and can be picked like English.
        categories.add("Language");
        categories.add("English");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        TextView next=findViewById(R.id.next);
        next.setOnClickListener(view->{
                showProgressDialog();
                new Handler().postDelayed(() -> {
                    removeProgressDialog();
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                    else {
                        startActivity(new Intent(Language.this, SignUpA.class));
                    }
                }, 2000);
        });
        // Set once in onCreate, before any tap, so it is in place whenever show() is called from
        // the delayed task.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                startActivity(new Intent(Language.this, SignUpA.class));
            }
        });
    }

    private void showProgressDialog() {

        progressDialog = ProgressDialog.show(this, "", "Loading...", true);

    }

    private void removeProgressDialog() {

        if (progressDialog != null) {

            progressDialog.dismiss();

            progressDialog = null;

        }
    }
}
