/*
 * Privacy policy screen with a banner ad, a WebView that loads the policy page with JavaScript
 * enabled, and cancel and continue buttons. Cancel leads back to Terms and continue leads on to
 * Language. Each button waits 3000 ms behind a loading dialog, then shows its own interstitial if
 * loaded or otherwise opens its destination directly. Each ad's close listener opens the same
 * destination as its button, so both paths end on the same screen. Neither button checks the
 * connection first.
 */
package com.fast.p.easycash;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Privacy extends AppCompatActivity {
    /**
     * The first ad belongs to cancel and the second to continue, so each close listener has one
     * fixed destination.
     */
    private InterstitialAd mInterstitialAd, mInterstitialAd1;

    private ProgressDialog progressDialog;

    /**
     * Suppresses the lint warning raised by setJavaScriptEnabled(true) below.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);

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

        WebView webView = findViewById(R.id.webView);
        // Links tapped in the policy page load in this same WebView rather than being handed to
        // another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return false;
            }
        });

        WebSettings webSettings = webView.getSettings();
        // Lets the policy page run its scripts; with this off, any script-driven content on it
        // would not run.
        webSettings.setJavaScriptEnabled(true);
        webView.loadUrl("https://policy.example/privacy_policy.html");

        Button cancel=findViewById(R.id.cancel);
        Button cont=findViewById(R.id.cont);

        // Cancel returns to Terms, through the first ad when that ad is ready.
        cancel.setOnClickListener(view -> {
            showProgressDialog();
            new Handler().postDelayed(() -> {
                removeProgressDialog();
                if(mInterstitialAd.isLoaded()){
                    mInterstitialAd.show();
                }else {
                    startActivity(new Intent(this,Terms.class));
                }
            }, 3000);
        });

        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                // Privacy.this is required because inside the anonymous listener plain this is the
                // AdListener.
                startActivity(new Intent(Privacy.this, Terms.class));
            }
        });

        // Continue moves on to Language through the second ad, so the two buttons never share an
        // ad or a close listener.
        cont.setOnClickListener(view -> {
            showProgressDialog();
            new Handler().postDelayed(() -> {
                removeProgressDialog();
                if(mInterstitialAd1.isLoaded()){
                    mInterstitialAd1.show();
                }else {
                    startActivity(new Intent(this,Language.class));
                }
            }, 3000);

        });

        mInterstitialAd1.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                startActivity(new Intent(Privacy.this,Language.class));

            }
        });
    }

    private void showProgressDialog() {
        progressDialog = ProgressDialog.show(Privacy.this, "",
                "Loading...", true);
    }

    /**
     * Called first in each delayed runnable, so the dialog is gone before the ad or the next
     * screen appears; the null check covers the case where no dialog is recorded.
     */
    private void removeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
