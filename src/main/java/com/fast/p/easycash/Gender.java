/*
 * Collects a gender on a two-entry spinner and, when next is tapped, shows a progress dialog for
 * 2000 ms before moving to SignUpC. The interstitial is loaded once, in onCreate. SignUpC is
 * started from one of two places: the delayed task starts it itself when no ad is ready, and
 * otherwise show() hands the move to onAdClosed. The progressDialog field is the only state shared
 * between the tap handler and its delayed task.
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

/**
 * Shows a gender spinner, then opens SignUpC, with an interstitial in between when one has loaded.
 */
public class Gender extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;
    private ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        AdView adView = findViewById(R.id.adView);
        adView.loadAd(new AdRequest.Builder().build());
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        Spinner spinner = findViewById(R.id.spinner);
        List<String> categories = new ArrayList<>();
        categories.add("Male");
        categories.add("Female");
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, categories);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(dataAdapter);
        TextView next=findViewById(R.id.next);
        next.setOnClickListener(view->{
                showProgressDialog();
                // new Handler() binds to the looper of the thread running the click, which is the
                // main one, so the dismiss and the screen start run on the UI thread once the 2000
                // ms have passed.
                new Handler().postDelayed(() -> {
                    removeProgressDialog();
                    // Nothing here loads the interstitial again, so once it has served, every
                    // later tap relies on the else branch to reach SignUpC.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                    else {
                        startActivity(new Intent(Gender.this, SignUpC.class));
                    }
                }, 2000);
        });
        // Set after the click listener but still within onCreate, so it is in place before any tap
        // can reach show(). Without it, a loaded ad would leave the user on this screen.
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                startActivity(new Intent(Gender.this, SignUpC.class));
            }
        });
    }

    private void showProgressDialog() {
        // The fourth argument makes the spinner indeterminate. Keeping the dialog in the field
        // lets the delayed task dismiss it.
        progressDialog = ProgressDialog.show(this, "", "Saving...", true);
    }

    /**
     * The null check makes a second call harmless, and clearing the field lets the next tap create
     * a fresh dialog.
     */
    private void removeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
