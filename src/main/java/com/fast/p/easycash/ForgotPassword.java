/*
 * Sends a Firebase password reset email to the address the user types and returns to LogIn on
 * success. The click handler checks connectivity first, then rejects a blank entry with a toast
 * before calling sendPasswordResetEmail. The result arrives asynchronously in the completion
 * listener: on success it finishes this screen and starts LogIn; on failure it shows a toast and
 * stays, so the user can correct the address and try again.
 */
package com.fast.p.easycash;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.auth.FirebaseAuth;

public class ForgotPassword extends AppCompatActivity {
    private EditText mEmail;
    private FirebaseAuth mAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        AdView adView = findViewById(R.id.adView);
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        mEmail   = findViewById(R.id.f_email);

        Button button=  findViewById(R.id.reset_password);
        mAuth = FirebaseAuth.getInstance();
        button.setOnClickListener(this ::onClick);
    }
    private void onClick(View view) {
        if(Internet.getInstance(this).isOnline()) {
            String userInput = mEmail.getText().toString().trim();
            // The input was trimmed, so an entry of only spaces counts as blank; there is no
            // format check here, so any rejection of the address comes back as a failed task
            // below.
            if (userInput.equals("")) {
                Toast.makeText(this, "Please enter your registered email ID", Toast.LENGTH_SHORT).show();
            } else {
                mAuth.sendPasswordResetEmail(userInput)
                        .addOnCompleteListener(task -> {
                            if (task.isSuccessful()) {
                                Toast.makeText(ForgotPassword.this, "Password reset email sent", Toast.LENGTH_SHORT).show();
                                finish();
                                startActivity(new Intent(ForgotPassword.this, LogIn.class));
                            } else {
                                Toast.makeText(this, "Error in sending password reset email", Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        }
        else {
            Toast.makeText(this, "Error in connecting to the internet", Toast.LENGTH_SHORT).show();
        }
    }

}
