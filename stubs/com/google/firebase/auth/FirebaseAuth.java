// Stand-in for Firebase Auth: email and password accounts kept in this JVM's memory, with no
// server. Its tasks come from the real play-services-tasks, whose listeners run on the main looper.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private final List<AuthStateListener> listeners = new ArrayList<>();
    private FirebaseUser currentUser;

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth firebaseAuth);
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    /** The listener is told at once, and again on every sign-in and sign-out. */
    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        listener.onAuthStateChanged(this);
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    /** Creates the account and signs it in; fails when the email has one already. */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        // Any password length is accepted here, unlike Firebase, which rejects passwords under six
        // characters. A taken email fails with a plain IllegalStateException instead of Firebase's
        // collision exception.
        if (users.containsKey(email)) {
            return Tasks.forException(new IllegalStateException("The email address is already in use"));
        }
        users.put(email, new FirebaseUser(UUID.randomUUID().toString()));
        passwords.put(email, password);
        return signInWithEmailAndPassword(email, password);
    }

    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!password.equals(passwords.get(email))) {
            return Tasks.forException(new IllegalArgumentException("The email or the password is wrong"));
        }
        FirebaseUser user = users.get(email);
        changeUser(user);
        return Tasks.forResult(() -> user);
    }

    /** Fails, as the server does, for an address with spaces or without one "@". */
    public Task<SignInMethodQueryResult> fetchSignInMethodsForEmail(String email) {
        if (!email.matches("[^@\\s]+@[^@\\s]+")) {
            return Tasks.forException(new IllegalArgumentException("The email address is badly formatted."));
        }
        List<String> methods = users.containsKey(email)
                ? Collections.singletonList("password") : Collections.emptyList();
        return Tasks.forResult(() -> methods);
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        if (!users.containsKey(email)) {
            return Tasks.forException(new IllegalArgumentException("There is no user with this email"));
        }
        return Tasks.forResult(null);
    }

    public void signOut() {
        changeUser(null);
    }

    /**
     * Listeners run synchronously inside the sign-in or sign-out call, whereas Firebase delivers
     * auth-state callbacks on the main thread afterwards.
     */
    private void changeUser(FirebaseUser user) {
        currentUser = user;
        for (AuthStateListener listener : new ArrayList<>(listeners)) {
            listener.onAuthStateChanged(this);
        }
    }
}
