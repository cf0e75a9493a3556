/*
 * Repayment-period screen with a banner ad, one text field and a start button. A tap checks that
 * the field is not blank, then shows a loading dialog for 3000 ms. After that it shows the
 * preloaded interstitial, or opens MainActivity3 directly if the ad is not ready. Closing the ad
 * also opens MainActivity3. Unlike the earlier screens, no online check runs before proceeding.
 */
package com.fast.p.easycash;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity2 extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;
    /**
     * Repayment-period field read by isValidate; package-private, unlike the other fields.
     */
    EditText repay;


    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        Button start=findViewById(R.id.start);
        repay = findViewById(R.id.repay);

        start.setOnClickListener(view -> {
                // A blank field only raises a toast and the field error; no dialog or ad appears.
                if(isValidate()){
                    showProgressDialog();
                    new Handler().postDelayed(() -> {
                        removeProgressDialog();
                        if(mInterstitialAd.isLoaded()){
                            mInterstitialAd.show();
                        }else {
                            startActivity(new Intent(this,MainActivity3.class));
                        }
                    }, 3000);
                }else {
                    Toast.makeText(this, "please fill any empty fields!", Toast.LENGTH_SHORT).show();
                }

        });
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                startActivity(new Intent(MainActivity2.this,MainActivity3.class));
            }
        });
    }

    private void showProgressDialog() {
        progressDialog = ProgressDialog.show(MainActivity2.this, "",
                "Loading...", true);
    }

    private void removeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Fails only when the text is empty after trimming, and then marks the field with an error.
     * Any other entry passes, including non-numeric text such as "abc".
     */
    private boolean isValidate() {
        boolean valid = true;
        if (repay.getText().toString().trim().length() == 0) {
            repay.setError("Enter Repayment Period");
            valid = false;
        }

        return valid;
    }
}
