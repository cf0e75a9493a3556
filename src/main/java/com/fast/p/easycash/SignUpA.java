/*
 * Collects a first and second name and, once both are non-blank, opens SignUpB, with a banner ad
 * on the screen and an interstitial ad in between when one has loaded. A tap on next validates the
 * fields, shows a loading dialog for two seconds, then either shows the interstitial or starts
 * SignUpB at once. When the ad is shown, its close callback starts SignUpB instead. The names are
 * not put into the Intent.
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

public class SignUpA extends AppCompatActivity {

    private EditText firstname,secondname;
    private ProgressDialog progressDialog;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_a);

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());


        firstname = findViewById(R.id.first_name);
        secondname = findViewById(R.id.second_name);
        TextView next = findViewById(R.id.next);
        final Activity ctx = this;
        next.setOnClickListener(view -> {
            if(isValidate()){
                showProgressDialog();
                // A Handler made on the UI thread posts to the main looper, so the dismissal and
                // navigation run there 2000 ms after the tap.
                new Handler().postDelayed(() -> {
                    removeProgressDialog();
                    // An ad that is still loading at this point is skipped rather than waited for.
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    }else
                        startActivity(new Intent(ctx,SignUpB.class));
                }, 2000);

            }
            else
                Toast.makeText(ctx, "please fill any empty fields!", Toast.LENGTH_SHORT).show();
        });

        // Registered in onCreate, before any tap can call show, so closing a shown ad leads on to
        // SignUpB.
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                startActivity(new Intent(ctx,SignUpB.class));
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
        // The null check makes a call with no open dialog do nothing, and clearing the field keeps
        // a dismissed dialog from being dismissed again.
        if (progressDialog != null)
        {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    private boolean isValidate() {

        // Trimming makes whitespace-only input count as empty. Both fields are checked so each can
        // show its own error: "  " and "Ali" marks only the first field and returns false.
        String f_name= firstname.getText().toString().trim();
        String s_name= secondname.getText().toString().trim();


        boolean val=true;
        if(f_name.length()==0){
            firstname.setError("Enter First Name");
            val=false;
        }
        if(s_name.length()==0){
            secondname.setError("Enter Second Name");
            val=false;
        }

        return val;
    }
}
