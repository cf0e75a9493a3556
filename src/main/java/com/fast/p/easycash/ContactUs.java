/*
 * Collects a mobile number and a message and, after a three-second "Loading..." dialog, confirms
 * receipt with a toast, showing an interstitial ad first when one has loaded. The click handler
 * checks connectivity through Internet.getInstance(this).isOnline() before validating, so offline
 * users get only an error toast. If validation fails, each bad field shows its own error and a
 * toast asks to fill the fields. The same confirmation toast is raised either directly or from
 * onAdClosed, so the user sees it in both branches.
 */
package com.fast.p.easycash;

import android.app.ProgressDialog;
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

public class ContactUs extends AppCompatActivity {
    private InterstitialAd mInterstitialAd;
    EditText mobile_number,message;
    private ProgressDialog progressDialog;
    String Mobile_number,Message;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        AdView adView = findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mobile_number=findViewById(R.id.mobile_number);
        message=findViewById(R.id.message);
        Button submit=findViewById(R.id.submit);
        submit.setOnClickListener(view->{
            if(Internet.getInstance(this).isOnline()) {
                if (isValidate()) {
                    showProgressDialog();
                    // The ad check runs only after this three-second delay, giving the
                    // interstitial extra time to load before isLoaded decides which branch runs.
                    new Handler().postDelayed(() -> {
                        removeProgressDialog();
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        else {
                            Toast.makeText(this, "Your message has been received", Toast.LENGTH_SHORT).show();
                        }
                    }, 3000);
                } else {
                    Toast.makeText(this, "please fill any empty fields!", Toast.LENGTH_SHORT).show();
                }
            }
            else{
                Toast.makeText(this, "Error in connecting to the internet", Toast.LENGTH_SHORT).show();
            }
        });
        mInterstitialAd.setAdListener(new AdListener() {
            public void onAdClosed() {
                Toast.makeText(ContactUs.this, "Your message has been received", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * Checks every field rather than stopping at the first failure, so each empty or short field
     * gets its own error from one tap. The number must be at least 10 characters after trimming:
     * "12345" gets the correct-number error while "0712345678" passes; length is the only test, so
     * letters would also pass. The message only needs to be non-blank.
     */
    private boolean isValidate() {
        boolean isValidate=true;
        Mobile_number=mobile_number.getText().toString().trim();
        Message=message.getText().toString().trim();
        if (Mobile_number.length()==0) {
            mobile_number.setError("Enter Mobile Number");
            isValidate = false;
        }
        else if(Mobile_number.length()< 10){
            mobile_number.setError("Please enter the correct Mobile Number");
            isValidate = false;
        }
        if (Message.length()==0) {
            message.setError("Enter Message");
            isValidate = false;
        }
        return isValidate;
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
