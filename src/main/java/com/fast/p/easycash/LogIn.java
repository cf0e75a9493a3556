/*
 * Signs users in with Firebase email and password, and routes to the forgot-password and sign-up
 * screens behind interstitial ads. An auth-state listener, registered in onStart and removed in
 * onStop, sends an already signed-in user straight to MainActivity1. Tapping sign in checks
 * connectivity, validates the fields into Email and Password, then calls Signin, which detaches
 * that listener so a success leads only to Confirm. A failed sign-in falls through to checkEmail,
 * which asks Firebase for the address's sign-in methods to tell an unregistered email from a wrong
 * password.
 */
package com.fast.p.easycash;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LogIn extends AppCompatActivity implements View.OnClickListener {
    EditText email, password;
    TextView signup,forgotpassword;
    Button signin;
    String Email, Password;
    private FirebaseAuth mAuth;
    /**
     * Opens MainActivity1 whenever Firebase reports a current user; it is attached only between
     * onStart and onStop, and Signin removes it early.
     */
    private FirebaseAuth.AuthStateListener mAuthListener;
    /**
     * Shown during sign-in; every completion path (success, lookup error, unregistered email,
     * wrong password) dismisses it.
     */
    private ProgressDialog mProgress;
    /**
     * One interstitial per navigation link, so each link has its own loaded ad and its own close
     * listener.
     */
    private InterstitialAd mInterstitialAd,mInterstitialAd1;
    @Override
    protected void onStart() {
        super.onStart();
        mAuth.addAuthStateListener(mAuthListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mAuth.removeAuthStateListener(mAuthListener);
    }

    private ProgressDialog progressDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_log_in);
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        AdView adView = findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd1 = new InterstitialAd(this);
        // set the ad unit ID
        mInterstitialAd1.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        mInterstitialAd1.loadAd(new AdRequest.Builder().build());
        email = findViewById(R.id.email);
        password = findViewById(R.id.password);
        signup = findViewById(R.id.signup1);
        signin = findViewById(R.id.signin);
        forgotpassword=findViewById(R.id.forgotpassword);
        mAuth = FirebaseAuth.getInstance();
        mProgress= new ProgressDialog(this);
        mProgress.setMessage("Logging in...");
        mProgress.setCanceledOnTouchOutside(false);
        // Firebase calls this when it is registered and on each auth state change, so a user with
        // a saved session skips the login form entirely.
        mAuthListener = firebaseAuth -> {
            if (firebaseAuth.getCurrentUser()!= null){
                startActivity(new Intent(LogIn.this, MainActivity1.class));
                finish();
            }
        };

        signin.setOnClickListener(view -> {
            if(Internet.getInstance(this).isOnline()) {
                if (isValidate()) {
                    Signin();
                } else {
                    Toast.makeText(this, "please fill any empty fields!", Toast.LENGTH_SHORT).show();
                }
            }
            else {
                Toast.makeText(this, "Error in connecting to the internet", Toast.LENGTH_SHORT).show();
            }
        });
        forgotpassword.setOnClickListener(this);
        signup.setOnClickListener(this);

    }


    /**
     * Reads Email and Password as set by isValidate, so it must run only after a passing
     * validation.
     */
    private void Signin() {
        mProgress.show();
        // A sign-in here leads to Confirm, so the listener must not open MainActivity1 as well.
        mAuth.removeAuthStateListener(mAuthListener);
        mAuth.signInWithEmailAndPassword(Email, Password).addOnCompleteListener(task -> {
            if (task.isSuccessful()){
                startActivity(new Intent(LogIn.this, Confirm.class));
                finish();
                mProgress.dismiss();
            } else{
                   // On failure the dialog stays open while checkEmail makes a second request;
                   // that method dismisses it once it has picked a message.
                   checkEmail();

            }
        });
    }

    /**
     * Fills Email and Password from the trimmed fields and checks both, so both can show errors
     * from one tap. An empty email gets the "Enter Email!" error; a non-empty one must pass
     * Utility.isValidEmail. The password is trimmed too, so one typed as spaces only counts as
     * empty.
     */
    private boolean isValidate() {
        boolean isValidate = true;
        Email = email.getText().toString().trim();
        Password = password.getText().toString().trim();

        if (Email.length()==0) {
            email.setError("Enter Email!");
            isValidate = false;
        }
        else if (!Utility.isValidEmail(Email)) {
            email.setError("Please enter a valid Email Id");
            isValidate = false;
        }
        if (Password.length()==0) {
            password.setError("Enter Password!");
            isValidate = false;
        }
        return isValidate;
    }

    private static class Utility {
        static boolean isValidEmail(String email) {
            Pattern pattern;
            Matcher matcher;
            String EMAIL_PATTERN ="^[\\w.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
            pattern = Pattern.compile(EMAIL_PATTERN, Pattern.CASE_INSENSITIVE);
            matcher = pattern.matcher(email);
            return matcher.matches();
        }
    }

    @Override
    public void onClick(View v) {
            // Handles only the two links registered with this listener; the sign-in button uses
            // its own lambda, so its id never reaches this switch.
            int id = v.getId();
            switch (id) {
                case R.id.forgotpassword:
                    showProgressDialog();
                    new Handler().postDelayed(() -> {
                        removeProgressDialog();
                        if (mInterstitialAd.isLoaded()) {
                            mInterstitialAd.show();
                        }
                        else {
                            startActivity(new Intent(LogIn.this, ForgotPassword.class));
                        }
                    }, 2000);
                    // The close listener is set right after the delay is posted, before the
                    // delayed task can call show(), so closing the ad still opens ForgotPassword.
                    mInterstitialAd.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            startActivity(new Intent(LogIn.this, ForgotPassword.class));
                        }
                    });
                    break;
                case R.id.signup1:
                    showProgressDialog();
                    new Handler().postDelayed(() -> {
                        removeProgressDialog();
                        if (mInterstitialAd1.isLoaded()) {
                            mInterstitialAd1.show();
                        }
                        else {
                            startActivity(new Intent(LogIn.this, Terms.class));
                        }
                    }, 2000);
                    mInterstitialAd1.setAdListener(new AdListener() {
                        public void onAdClosed() {
                            startActivity(new Intent(LogIn.this, Terms.class));
                        }
                    });
                    break;
            }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    public void checkEmail() {

        mAuth.fetchSignInMethodsForEmail(email.getText().toString())
                .addOnCompleteListener(task -> {
                    if (!task.isSuccessful()) {
                        // A failed lookup shows Firebase's own error text and returns, so neither
                        // of the messages below is shown.
                        Toast.makeText(this, Objects.requireNonNull(task.getException()).getMessage(), Toast.LENGTH_SHORT).show();
                        mProgress.dismiss();
                        return;
                    }
                    // An empty list of sign-in methods is taken to mean the email is not
                    // registered. Any other list is reported as a wrong password.
                    boolean isNewUser = Objects.requireNonNull(task.getResult()).getSignInMethods().isEmpty();
                    if (isNewUser)
                    {
                        Toast.makeText(this, "your email is not registered, kindly sign up.", Toast.LENGTH_SHORT).show();
                        mProgress.dismiss();
                    }
                    else
                    {
                        Toast.makeText(this, "Incorrect password.", Toast.LENGTH_SHORT).show();
                        mProgress.dismiss();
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
