/*
 * Shared base for the UI tests. It builds activities fully set up under Robolectric, types into
 * EditTexts, clicks views and then advances the main looper's clock, and reads back field errors,
 * toasts and started intents. The readers for toasts and started screens consume what they read,
 * so each assertion sees only what happened since the previous read.
 */
package com.fast.p.easycash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Drives the app's screens as a user does: open, type, tap, and read what comes back. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {
    /**
     * Texts that the screens toast, matched exactly, case and punctuation included.
     */
    static final String OFFLINE = "Error in connecting to the internet";
    static final String EMPTY_FIELDS = "please fill any empty fields!";

    /**
     * FirebaseAuth.getInstance returns one shared object, so without this a user signed in by an
     * earlier test could make LogIn forward past its form.
     */
    @Before
    public void signOut() {
        FirebaseAuth.getInstance().signOut();
    }

    static <T extends Activity> T open(Class<T> screen) {
        // setup drives the activity through create, start and resume, so its listeners and ad
        // loads are in place before the test touches it.
        return Robolectric.buildActivity(screen).setup().get();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    static CharSequence error(Activity screen, int id) {
        return ((EditText) screen.findViewById(id)).getError();
    }

    /** Taps the view and runs the main looper past the screen's 2000 or 3000 ms delay. */
    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // Without this, the delayed task posted by the click never runs on Robolectric's paused
        // main looper, and no screen would open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** The one screen that opened since the previous call, or null when none did. */
    static String opened(Activity screen) {
        // getNextStartedActivity pops from the shadow's queue. A second non-null pop means that
        // one tap started two screens, and it also leaves the queue empty for the next read.
        Intent last = shadowOf(screen).getNextStartedActivity();
        assertNull("a second screen opened", shadowOf(screen).getNextStartedActivity());
        return last == null ? null : last.getComponent().getClassName();
    }

    /** The first tap goes through the loaded interstitial's close, the second finds none loaded. */
    static void leadsTo(Activity screen, int id, Class<? extends Activity> next) {
        // The screen must not have served its interstitial yet, or the first tap takes the direct
        // path and the ad-close path goes untested.
        tap(screen, id);
        assertEquals(next.getName(), opened(screen));
        tap(screen, id);
        assertEquals(next.getName(), opened(screen));
    }

    /** The latest toast, once: a later call sees only toasts shown after this one. */
    static String toast() {
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    static void offline() {
        Context context = RuntimeEnvironment.getApplication();
        // With no active network, getActiveNetworkInfo returns null, which Internet.isOnline reads
        // as offline for the rest of the test.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }
}
