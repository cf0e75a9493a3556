/*
 * Second sign-up screen. It collects a phone number and an ID number and, once both pass length
 * checks, opens Country, with a banner ad on the screen and an interstitial ad in between when one
 * has loaded. A tap on next validates, shows a loading dialog for two seconds, then either shows
 * the interstitial or starts Country directly. When the ad is shown, its close callback is what
 * starts Country.
 */
package com.fast.p.easycash;

import android.app.Activity;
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

public class SignUpB extends AppCompatActivity {

    private EditText id_number,phone_number;
    private ProgressDialog progressDialog;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_b);

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        phone_number=findViewById(R.id.phone_number);
        id_number= findViewById(R.id.id_number);
        TextView next= findViewById(R.id.next);
        final Activity ctx=this;
        next.setOnClickListener(view -> {
            if(isValidate()){
                showProgressDialog();
                // Runs on the main looper 2000 ms later. The dialog is removed before either
                // branch, so it does not stay over the ad or the next screen.
                new Handler().postDelayed(() -> {
                    removeProgressDialog();
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else
                        startActivity(new Intent(ctx, Country.class));
                }, 2000);

            }
            else
                Toast.makeText(ctx, "please fill any empty fields!", Toast.LENGTH_SHORT).show();
        });

        // Without this listener a shown interstitial would close back onto this screen, because
        // the tap handler does not start Country when the ad is shown.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(ctx, Country.class));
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
        // Guards dismiss, so a call with no dialog open does nothing and the same dialog is not
        // dismissed twice.
        if (progressDialog != null)
        {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Each field gets at most one error, since the empty case is checked before the length. For
     * example, a phone of "12345" (5 < 10) gets "Enter the correct Mobile Number", an empty ID
     * gets "Enter your ID Number", and false is returned. Only character counts after trimming are
     * checked.
     */
    private boolean isValidate() {

        String phone= phone_number.getText().toString().trim();
        String id_num= id_number.getText().toString().trim();


        boolean val=true;
        if(phone.length()==0){
            phone_number.setError("Enter your Mobile Number");
            val=false;
        }
        else if(phone.length()<10){
            phone_number.setError("Enter the correct Mobile Number");
            val=false;
        }
        if(id_num.length()==0){
            id_number.setError("Enter your ID Number");
            val=false;
        }
        else if(id_num.length()<8){
            id_number.setError("Enter the correct ID Number");
            val=false;
        }

        return val;
    }
}
