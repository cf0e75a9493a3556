/*
 * Loan-purpose screen with a banner ad, a text field and two buttons that share one interstitial.
 * Start needs the online check and a non-blank purpose, then goes to MainActivity2 after a 2000 ms
 * loading dialog. The other button needs only the online check and goes to MainActivity5. Because
 * one ad serves both buttons, each handler writes its destination into adTarget just before show,
 * and the single close listener opens whatever adTarget holds then. When the ad is not loaded, the
 * handler starts its destination directly and leaves adTarget unchanged.
 */
package com.fast.p.easycash;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class MainActivity1 extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;
    private EditText purpose;
    // Activity opened once the shared interstitial is closed
    private Class<?> adTarget = MainActivity2.class;

    private ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main1);
        // Stops the soft keyboard from opening on its own when this screen appears.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        AdView mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        Button start=findViewById(R.id.start);
        final Button cs=findViewById(R.id.cs);
        purpose=findViewById(R.id.edit);



        start.setOnClickListener(view -> {
            if(Internet.getInstance(this).isOnline()) {
                // Validation runs only after the online check, so offline users see the connection
                // toast, not the field error.
                if(isValidate()) {
                    showProgressDialog();
                    new Handler().postDelayed(() -> {
                        removeProgressDialog();
                        if(mInterstitialAd.isLoaded()){
                            // Set right before show so the shared close listener opens
                            // MainActivity2 for this tap.
                            adTarget = MainActivity2.class;
                            mInterstitialAd.show();
                        }else {
                            startActivity(new Intent(this, MainActivity2.class));
                        }
                    }, 2000);
                }else{
                    Toast.makeText(this,"please fill any empty fields!",Toast.LENGTH_SHORT).show();
                }
            }else
            {
                Toast.makeText(this,"Error in connecting to the internet",Toast.LENGTH_SHORT).show();
            }
        });

        cs.setOnClickListener(view -> {
            if(Internet.getInstance(this).isOnline())
                {showProgressDialog();
                new Handler().postDelayed(() -> {
                    removeProgressDialog();
                    if(mInterstitialAd.isLoaded()){
                        // Points the shared close listener at MainActivity5 for this tap. Without
                        // it, the listener would open whichever screen the last ad-showing tap
                        // chose.
                        adTarget = MainActivity5.class;
                        mInterstitialAd.show();
                    }else {
                        startActivity(new Intent(this, MainActivity5.class));
                    }
                }, 2000);
            }else{
                    Toast.makeText(this,"Error in connecting to the internet",Toast.LENGTH_SHORT).show();
                }});
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                // Reads adTarget when the ad closes, not when the listener was created, so it
                // follows the most recent assignment.
                startActivity(new Intent(MainActivity1.this, adTarget));
            }
        });

    }

    private void showProgressDialog() {
        progressDialog = ProgressDialog.show(MainActivity1.this, "",
                "Loading...", true);
    }

    private void removeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Fails and puts an error on the field when the purpose is empty after trimming. For example,
     * "   " trims to length 0 and fails, while " car " passes.
     */
    private boolean isValidate() {
        boolean valid = true;
        if (purpose.getText().toString().trim().length() == 0) {
            purpose.setError("Enter the purpose for the loan");
            valid = false;
        }

        return valid;

    }
}
