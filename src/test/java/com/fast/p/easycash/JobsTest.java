/*
 * Walks each user-facing job end to end on Robolectric, chaining screens the way a user meets
 * them. Most navigation checks go through leadsTo, which taps twice so that both the
 * interstitial-closed path and the direct path are covered. A test that needs an existing account
 * creates it through FirebaseAuth before opening any screen. The signed-out start comes from the
 * @Before in Screens.
 */
package com.fast.p.easycash;

import android.app.AlertDialog;
import android.app.Activity;
import android.webkit.WebView;

import com.google.android.gms.ads.AdView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** One test a job of the app, through its screens as the app joins them. */
public class JobsTest extends Screens {

    @Test
    public void start() {
        Main main = open(Main.class);
        assertTrue(main.findViewById(R.id.sign_in).isShown() && main.findViewById(R.id.sign_up).isShown());
        leadsTo(main, R.id.sign_in, LogIn.class);
        leadsTo(main, R.id.sign_up, Terms.class);
        // Going offline after the navigation checks means the sign-in tap must now stop at the
        // connectivity check: it toasts the offline text and opens nothing.
        offline();
        tap(main, R.id.sign_in);
        assertEquals(OFFLINE, toast());
        assertNull(opened(main));
    }

    @Test
    public void termsAndPrivacy() {
        leadsTo(open(Terms.class), R.id.btn, Privacy.class);
        Privacy privacy = open(Privacy.class);
        // The privacy screen loads its policy page into the WebView while it is being created, and
        // the shadow records the last URL asked for.
        assertEquals("https://policy.example/privacy_policy.html",
                shadowOf((WebView) privacy.findViewById(R.id.webView)).getLastLoadedUrl());
        leadsTo(privacy, R.id.cancel, Terms.class);
        leadsTo(privacy, R.id.cont, Language.class);
    }

    @Test
    public void signUp() {
        // Each step is filled with values that pass the rules RulesTest probes: non-blank names, a
        // ten-digit phone number and an eight-digit ID number.
        leadsTo(open(Language.class), R.id.next, SignUpA.class);
        SignUpA names = open(SignUpA.class);
        type(names, R.id.first_name, "Jane");
        type(names, R.id.second_name, "Doe");
        leadsTo(names, R.id.next, SignUpB.class);
        SignUpB phone = open(SignUpB.class);
        type(phone, R.id.phone_number, "0712345678");
        type(phone, R.id.id_number, "12345678");
        leadsTo(phone, R.id.next, Country.class);
        leadsTo(open(Country.class), R.id.next, Gender.class);
        leadsTo(open(Gender.class), R.id.next, SignUpC.class);

        SignUpC account = open(SignUpC.class);
        type(account, R.id.email, "signup@easy.cash");
        type(account, R.id.password, "secret12");
        type(account, R.id.confirm_password, "secret12");
        // A valid sign-up ends on LogIn rather than on a signed-in home screen.
        tap(account, R.id.signup);
        assertEquals(LogIn.class.getName(), opened(account));
        // The sign-up left the new user signed in, and its uid keys the Users record read back
        // below.
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<?, ?> user = (Map<?, ?>) FirebaseDatabase.getInstance().getReference().child("Users/" + uid).getValue();
        assertEquals("signup@easy.cash", user.get("email"));
        // The record's own uid field is asserted to differ from the auth uid, so a change that
        // makes them match fails here.
        assertNotEquals(uid, user.get("uid"));

        LogIn logIn = open(LogIn.class);
        // Opening LogIn while signed in forwards straight to MainActivity1 and finishes LogIn, so
        // it does not stay in the back stack.
        assertEquals(MainActivity1.class.getName(), opened(logIn));
        assertTrue(logIn.isFinishing());
    }

    @Test
    public void logIn() {
        // Creating the account also signs it in, so signing out is needed for LogIn to show its
        // form instead of forwarding.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("login@easy.cash", "password1");
        FirebaseAuth.getInstance().signOut();
        LogIn logIn = open(LogIn.class);
        type(logIn, R.id.email, "login@easy.cash");
        type(logIn, R.id.password, "password2");
        tap(logIn, R.id.signin);
        // Wrong password, unknown email and malformed email each give their own toast. The unknown
        // case is told apart from the wrong password case before any password is tried.
        assertEquals("Incorrect password.", toast());
        type(logIn, R.id.email, "nobody@easy.cash");
        tap(logIn, R.id.signin);
        assertEquals("your email is not registered, kindly sign up.", toast());
        // The trailing space gets past the screen's own email check, but FirebaseAuth's
        // fetchSignInMethodsForEmail rejects addresses containing whitespace, and its message is
        // toasted unchanged.
        type(logIn, R.id.email, "nobody@easy.cash ");
        tap(logIn, R.id.signin);
        assertEquals("The email address is badly formatted.", toast());
        // The progress dialog must be dismissed on the failure paths too, not only on success.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(opened(logIn));
        type(logIn, R.id.email, "login@easy.cash");
        type(logIn, R.id.password, "password1");
        tap(logIn, R.id.signin);
        // A fresh log-in goes to Confirm, unlike the already-signed-in open above, which skips it.
        assertEquals(Confirm.class.getName(), opened(logIn));
    }

    @Test
    public void linksOnLogIn() {
        LogIn logIn = open(LogIn.class);
        leadsTo(logIn, R.id.forgotpassword, ForgotPassword.class);
        leadsTo(logIn, R.id.signup1, Terms.class);
    }

    @Test
    public void resetPassword() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("reset@easy.cash", "password1");
        ForgotPassword reset = open(ForgotPassword.class);
        // No email typed gives its own prompt rather than the shared empty-fields toast.
        tap(reset, R.id.reset_password);
        assertEquals("Please enter your registered email ID", toast());
        type(reset, R.id.f_email, "nobody@easy.cash");
        tap(reset, R.id.reset_password);
        assertEquals("Error in sending password reset email", toast());
        type(reset, R.id.f_email, "reset@easy.cash");
        tap(reset, R.id.reset_password);
        assertEquals("Password reset email sent", toast());
        assertEquals(LogIn.class.getName(), opened(reset));
        // Offline is tried only after a success, with a registered email still filled in, so the
        // failure can only come from the connectivity check.
        offline();
        tap(reset, R.id.reset_password);
        assertEquals(OFFLINE, toast());
        assertNull(opened(reset));
    }

    @Test
    public void confirmNumber() {
        Confirm confirm = open(Confirm.class);
        tap(confirm, R.id.next);
        assertEquals(EMPTY_FIELDS, toast());
        assertNull(opened(confirm));
        type(confirm, R.id.number001, "0712345678");
        leadsTo(confirm, R.id.next, MainActivity1.class);
    }

    @Test
    public void loanRequest() {
        MainActivity1 purpose = open(MainActivity1.class);
        type(purpose, R.id.edit, "School fees");
        // The purpose screen has two exits: cs opens MainActivity5, and start, with a purpose
        // typed, opens MainActivity2.
        tap(purpose, R.id.cs);
        assertEquals(MainActivity5.class.getName(), opened(purpose));
        tap(purpose, R.id.start);
        assertEquals(MainActivity2.class.getName(), opened(purpose));
        MainActivity2 repay = open(MainActivity2.class);
        type(repay, R.id.repay, "30 days");
        leadsTo(repay, R.id.start, MainActivity3.class);
        leadsTo(open(MainActivity3.class), R.id.c, MainActivity4.class);
        leadsTo(open(MainActivity4.class), R.id.cb, CC.class);
        leadsTo(open(CC.class), R.id.cc, MainActivity5.class);
    }

    @Test
    public void rateTheApp() {
        MainActivity4 screen = open(MainActivity4.class);
        tap(screen, R.id.rate_us);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Rate this app", shadowOf(dialog).getTitle());
    }

    @Test
    public void contactUs() {
        MainActivity5 screen = open(MainActivity5.class);
        // Two taps on got_it must open no screen at all.
        tap(screen, R.id.got_it);
        tap(screen, R.id.got_it);
        assertNull(opened(screen));
        leadsTo(screen, R.id.contact_us, ContactUs.class);
        ContactUs contact = open(ContactUs.class);
        type(contact, R.id.mobile_number, "0712345678");
        type(contact, R.id.message, "When is my loan paid out?");
        tap(contact, R.id.submit);
        assertEquals("Your message has been received", toast());
    }

    @Test
    public void everyScreenLoadsItsBanner() {
        for (Class<? extends Activity> screen : Arrays.asList(Main.class, LogIn.class, ForgotPassword.class,
                Terms.class, Privacy.class, Language.class, SignUpA.class, SignUpB.class, Country.class,
                Gender.class, SignUpC.class, Confirm.class, MainActivity1.class, MainActivity2.class,
                MainActivity3.class, MainActivity4.class, CC.class, MainActivity5.class, ContactUs.class)) {
            // A banner's isLoading stays true once loadAd has been called, so this checks that
            // each screen's creation requested a banner.
            assertTrue(screen.getName(), ((AdView) open(screen).findViewById(R.id.adView)).isLoading());
        }
    }
}
