// Stand-in for Firebase Auth: the sign-in methods that an email has, none when it has no account.
package com.google.firebase.auth;

import java.util.List;

public interface SignInMethodQueryResult {
    List<String> getSignInMethods();
}
