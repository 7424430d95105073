/*
 * Stand-in for Google Sign-In (the sign-in service is not rebuilt here): no account until a sign-in
 * result names one (AccountManager.KEY_ACCOUNT_NAME); that account stays signed in, kept in the app's
 * shared preferences.
 */
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private final String displayName;

    public GoogleSignInAccount(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
