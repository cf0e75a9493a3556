/*
 * Lets the user pick a country from a fixed spinner list, then moves on to Gender after a
 * two-second "Saving..." dialog and, when one has loaded, an interstitial ad. onCreate sets up the
 * banner and interstitial, fills the spinner and wires the next view. The click handler dismisses
 * the dialog after the delay and shows the ad or starts Gender directly, and the ad listener
 * starts Gender once the ad is closed, so both branches end on the same screen.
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

public class Country extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;
     private ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        AdView adView = findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        Spinner spinner = findViewById(R.id.spinner);
        // The list order is the display order, and the first entry, Kenya, is what the spinner
        // shows as selected until the user changes it.
        List<String> categories = new ArrayList<>();
        categories.add("Kenya");
        categories.add("Uganda");
        categories.add("Tanzania");
        categories.add("Philippines");
        categories.add("Rwanda");
        categories.add("Ethiopia");
        categories.add("Burundi");
        // simple_spinner_item draws the closed spinner and simple_spinner_dropdown_item the rows
        // of the open list; both are platform layouts with a single text view filled from each
        // string.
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
                        startActivity(new Intent(Country.this, Gender.class));
                    }
                }, 2000);
        });
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                startActivity(new Intent(Country.this, Gender.class));
            }
        });
    }
    private void showProgressDialog() {

        progressDialog = ProgressDialog.show(this, "", "Saving...", true);

    }

    /**
     * Checks and clears the field so the delayed task can call this even when no dialog remains
     * open.
     */
    private void removeProgressDialog() {

        if (progressDialog != null) {

            progressDialog.dismiss();

            progressDialog = null;

        }
    }
}
