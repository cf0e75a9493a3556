/*
 * Asks for one value in the number001 field and, once it is not blank, moves to MainActivity1
 * behind a two-second "Saving..." dialog and an optional interstitial ad. The click handler
 * validates first; if that fails, the field gets an error and a toast is shown, and nothing else
 * happens. On success the delayed task dismisses the dialog and shows the interstitial if it has
 * loaded, otherwise it starts MainActivity1 directly. The ad listener starts MainActivity1 when
 * the shown ad is closed, so either branch reaches the same screen.
 */
package com.fast.p.easycash;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Confirm extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;
     private ProgressDialog progressDialog;
     private EditText number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm);
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        AdView adView = findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        number=findViewById(R.id.number001);
        TextView next=findViewById(R.id.next);
        next.setOnClickListener(view->{
            if(isValidate()) {
                showProgressDialog();
                new Handler().postDelayed(() -> {
                    removeProgressDialog();
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }
                    else {
                        startActivity(new Intent(Confirm.this, MainActivity1.class));
                    }
                }, 2000);
            }
            else {
                Toast.makeText(this,"please fill any empty fields!",Toast.LENGTH_SHORT).show();
            }
        });
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                startActivity(new Intent(Confirm.this, MainActivity1.class));
            }
        });
    }

    private void showProgressDialog() {

        progressDialog = ProgressDialog.show(this, "", "Saving...", true);

    }

    /**
     * Does nothing when no dialog is open, and nulls the field so that a repeated call has no
     * effect.
     */
    private void removeProgressDialog() {

        if (progressDialog != null) {

            progressDialog.dismiss();

            progressDialog = null;

        }
    }
    /**
     * Trims before checking the length, so input of only spaces counts as empty: "  " trims to ""
     * of length 0 and fails. Any non-blank text passes, with no other format check.
     */
    private boolean isValidate() {
        boolean isValidate = true;
        String num = number.getText().toString().trim();
        if (num.length()==0) {
            number.setError("Enter First Name");
            isValidate = false;
        }
        return isValidate;

    }
}
