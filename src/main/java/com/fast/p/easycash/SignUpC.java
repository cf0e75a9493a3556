/*
 * Final sign-up step. It validates an email, a password and its confirmation, and asks Firebase
 * Auth whether the email already has sign-in methods. It then creates the account, signs in with
 * it, writes a record under Users/<uid> in the Realtime Database, opens LogIn and finishes. A tap
 * on signup goes through a connectivity check, isValidate, checkEmail and Signup in that order,
 * and isValidate fills the Email and Password fields that Signup later reads. A failure in
 * creation or sign-in ends with a "Network error" toast and leaves the screen open.
 */
package com.fast.p.easycash;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

public class SignUpC extends AppCompatActivity {

    private EditText email,password,cPassword;
    private ProgressDialog mProgress;
    /**
     * Set by isValidate as trimmed text and read inside Signup's asynchronous callbacks, so they
     * hold the values from the last validation.
     */
    private String Email,Password;
    private FirebaseAuth mAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up_c);

        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");
        AdView adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        email=findViewById(R.id.email);
        password=findViewById(R.id.password);
        cPassword=findViewById(R.id.confirm_password);
        Button signup = findViewById(R.id.signup);

        mAuth = FirebaseAuth.getInstance();
        // One dialog is reused for every attempt, and taps outside it cannot dismiss it while
        // account creation is pending.
        mProgress = new ProgressDialog(this);
        mProgress.setMessage("Signing up...");
        mProgress.setCanceledOnTouchOutside(false);

        final Activity ctx=this;
        signup.setOnClickListener(view -> {
            // Connectivity is checked before validation, so with no connection the fields get no
            // error marks.
            if(Internet.getInstance(ctx).isOnline()){
                if(isValidate()){
                    checkEmail();
                }
                else
                    Toast.makeText(ctx, "please fill any empty fields!", Toast.LENGTH_SHORT).show();
            }
            else
                Toast.makeText(ctx, "Error in connecting to the internet", Toast.LENGTH_SHORT).show();
        });
    }

    public void Signup(){

        mProgress.show();
        final Activity ctx=this;
        mAuth.createUserWithEmailAndPassword(Email, Password).addOnCompleteListener(createTask -> {
            // Dismissed as soon as account creation completes, so the sign-in and the database
            // write run without the dialog.
            mProgress.dismiss();
            if(createTask.isSuccessful()) {
                final FirebaseUser user = createTask.getResult().getUser();
                // A successful creation that returns no user is handled like a failure.
                if (user != null)
                    mAuth.signInWithEmailAndPassword(Email, Password).addOnCompleteListener(task -> {
                        if (task.isSuccessful()) {
                            // Store the new account's email under Users/<uid> with a fresh push key
                            DatabaseReference mDataRef = FirebaseDatabase.getInstance().getReference().child("Users");
                            // keepSynced(true) keeps the Users node cached and synced on the
                            // device.
                            mDataRef.keepSynced(true);
                            mDataRef = mDataRef.child(user.getUid());
                            // push() makes a new unique key on the client. That key, not the auth
                            // uid that names the node, is what gets stored under "uid".
                            String  id= mDataRef.push().getKey();
                            Map<String, String> record = new HashMap<>();
                            record.put("email", Email);
                            record.put("uid",id);
                            // setValue replaces anything already at Users/<uid> with this
                            // two-entry map. It is not awaited, so LogIn opens without waiting for
                            // the write, and finish drops this screen from the back stack.
                            mDataRef.setValue(record);
                            startActivity(new Intent(ctx, LogIn.class));
                            finish();
                        }
                        else
                            Toast.makeText(ctx, "Network error", Toast.LENGTH_SHORT).show();
                    });
                else
                    Toast.makeText(ctx, "Network error", Toast.LENGTH_SHORT).show();
            }
            else
                Toast.makeText(ctx, "Network error", Toast.LENGTH_SHORT).show();
        });
    }

    private boolean isValidate() {

        // For example, a password of "abc1234" (7 characters) gets "8 characters minimum!", while
        // "abc12345" passes. The confirmation must equal the trimmed password exactly, and every
        // field is checked so all errors show at once.
        Email = email.getText().toString().trim();
        Password = password.getText().toString().trim();
        String c_password = cPassword.getText().toString().trim();


        boolean val=true;
        if(Email.length()==0){
            email.setError("Enter Email");
            val=false;
        }
        else if(!Utility.isValidEmail(Email)){
            email.setError("Please enter a valid Email Id");
            val = false;
        }

        if(Password.length()==0){
            password.setError("Enter Password");
            val=false;
        }
        else if(Password.length()< 8){
            password.setError("8 characters minimum!");
            val=false;
        }


        if(c_password.length()==0){
            cPassword.setError("Required");
            val=false;
        }
        else if(!c_password.equals(Password)){
            cPassword.setError("Password don't match");
            val=false;
        }

        return val;
    }
    public void checkEmail() {
        final Activity ctx=this;
        // An empty list of sign-in methods means no account uses the email, so Signup runs. A
        // non-empty list means the email is taken, and a failed lookup toasts the exception
        // message.
        mAuth.fetchSignInMethodsForEmail(email.getText().toString()).addOnCompleteListener(task -> {
            if(!task.isSuccessful())
                Toast.makeText(ctx, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
            else if(!task.getResult().getSignInMethods().isEmpty())
                Toast.makeText(ctx, "Email already exist!", Toast.LENGTH_SHORT).show();
            else
                Signup();
        });
    }

    private static class Utility {
        static boolean isValidEmail(String email){
            // The local part is word characters, dots and hyphens. It is followed by one or more
            // domain labels that each end in a dot, then at least two letters. CASE_INSENSITIVE
            // lets [A-Z] match lowercase letters, and "a@b" fails because its domain has no dot.
            String EMAIL_STRING = "^[\\w.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$";
            return Pattern.compile(EMAIL_STRING,Pattern.CASE_INSENSITIVE).matcher(email).matches();
        }
    }
}
